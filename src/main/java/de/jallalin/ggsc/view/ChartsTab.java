/*
 * Shows a project's yearly financial figures as two line charts, a table of the charted values and
 * a table of project evaluation figures (IRRs, net present value of equity, WACC). update passes
 * the notifications "1" and "all" on to setContent. setContent rebuilds the whole layout through
 * init only when the values table is missing or its year columns no longer match the project
 * duration. It then overwrites the evaluation cells, the yearly cells and both chart datasets with
 * fresh values from the project controllers. The row positions laid down in init are the fixed
 * addresses that changeProjectEvaluation and changeTablesValues write to, so these methods must
 * change together.
 */
package de.jallalin.ggsc.view;

import de.jallalin.ggsc.controller.GgscProjectCon;
import de.jallalin.ggsc.model.Year;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.NumberTickUnit;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * Tab with two charts and a table with the data which were used in the charts
 *
 */
public class ChartsTab extends MainPanel implements Observer {

	private static final long serialVersionUID = -3925535799430357586L;

	/**
	 * Holds the yearly values table; placed in the CENTER of this tab and emptied by init before
	 * each rebuild.
	 */
	private JPanel panel;
	/**
	 * Top area, filled by init in this order: the optional liquidity warning, the evaluation
	 * table, then both charts.
	 */
	private JPanel content;
	/**
	 * Built by init and kept between updates; setContent gives these charts new datasets instead
	 * of creating new charts.
	 */
	private JFreeChart chart;
	private JFreeChart chart2;
	private ChartPanel chartPanel;
	private ChartPanel chartPanel2;
	/**
	 * Datasets the charts were built with in init; later refreshes hand new datasets straight to
	 * the plots, so these fields keep the init-time data.
	 */
	private XYDataset firstChart;
	private XYDataset secondChart;
	/**
	 * Null until the first init; setContent uses null and this table's column names to decide
	 * whether a rebuild is needed.
	 */
	private JTable tableResults;
	private DefaultTableModel resultsModel;

	private Vector<Object> projectEvaluationTitels;
	/**
	 * Seven rows, with the label in column 0 and the formatted value in column 1; the row order is
	 * fixed because changeProjectEvaluation writes by row index.
	 */
	private Vector<Vector<Object>> projectEvaluationData;
	private DefaultTableModel projectEvaluationModel;
	private JTable projectEvaluationTable;

	/**
	 * Header: "Data for charts" followed by one entry per project year, as text.
	 */
	private Vector<Object> chartsModelTitels;
	/**
	 * Sixteen rows of the values table; indexes 4 to 6 are blank spacer rows.
	 */
	private Vector<Vector<Object>> chartsModelData;

	private JPanel chartsValuesTable;

	private JPanel projectEvaluations;

	/**
	 * Replaced in init by a panel with a red warning when at least one year fails the liquidity
	 * check.
	 */
	private JPanel notificationForBadResults;

	private boolean resultsAreBad = false;

	/**
	 * Only lays out the two empty containers; the tables and charts are created later by init, so
	 * nothing is shown until the first update reaches setContent.
	 */
	public ChartsTab(GgscProjectCon ggscProject) {
		super(ggscProject);
		this.panel = new JPanel(new BorderLayout());
		content = new JPanel();
		projectEvaluations = new JPanel();
		this.setLayout(new BorderLayout());

		notificationForBadResults = new JPanel();

		this.setLayout(new BorderLayout());
		this.add(content, BorderLayout.NORTH);
		this.add(panel, BorderLayout.CENTER);
		this.setVisible(true);

	}

	/**
	 * Builds a line chart with an empty title, a legend, and no tooltips or URLs, for either
	 * dataset. Per-series settings are made for the series present now; the datasets set later
	 * keep the same count and order, so these settings still apply.
	 */
	private JFreeChart createChart(final XYDataset dataset) {

		final JFreeChart result = ChartFactory.createXYLineChart("", "YEAR", "VALUE", dataset,
				PlotOrientation.VERTICAL, true, false, false);

		XYPlot plot = result.getXYPlot();
		plot.setBackgroundPaint(Color.white);
		plot.setDomainGridlinePaint(Color.lightGray);
		plot.setRangeGridlinePaint(Color.lightGray);
		XYLineAndShapeRenderer renderer = new XYLineAndShapeRenderer();

		// Lines only, no point markers, for each series index.
		for (int i = 0; i < dataset.getSeriesCount(); i++) {
			renderer.setSeriesLinesVisible(i, true);
			renderer.setSeriesShapesVisible(i, false);
		}
		plot.setRenderer(renderer);
		NumberAxis rangeAxis = (NumberAxis) plot.getRangeAxis();

		// Domain values are year numbers: one tick per year, with a pattern that has no grouping,
		// so 2021.0 is labelled "2021" rather than "2,021".
		NumberAxis domainAxis = (NumberAxis) result.getXYPlot().getDomainAxis();
		domainAxis.setTickUnit(new NumberTickUnit(1));

		DecimalFormat format = new DecimalFormat("####");

		domainAxis.setNumberFormatOverride(format);

		// Labels are turned sideways so that the labels of neighbouring years do not run into each
		// other.
		domainAxis.setVerticalTickLabels(true);
		// The value axis picks among integer tick sizes only.
		rangeAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());

		return result;

	}

	/**
	 * First chart: revenues, EBITDA, EBT and debt service per year, read from the profit and loss
	 * statement controller, with the year number as x. Without a project or duration, each series
	 * gets a single point at (0, 0), so the chart still has its four series and legend entries.
	 */
	private XYDataset createDataset() {
		XYSeries series1 = new XYSeries("REVENUES");
		XYSeries series2 = new XYSeries("EBITDA");
		XYSeries series3 = new XYSeries("EBT");
		XYSeries series4 = new XYSeries("debt service");

		if (getGgscProject() != null && getGgscProject().getProjectDuration() != null) {

			for (Year year : getGgscProject().getProjectDuration()) {
				series1.add(year.getYear().intValue(), getGgscProject().getProfitAndLostStatementCon()
						.getRevenues(year.getYear().intValue()));
				series2.add(year.getYear().intValue(),
						getGgscProject().getProfitAndLostStatementCon().getEbitda(year.getYear().intValue()));
				series3.add(year.getYear().intValue(),
						getGgscProject().getProfitAndLostStatementCon().getEBT(year.getYear().intValue()));
				series4.add(year.getYear().intValue(), getGgscProject().getProfitAndLostStatementCon()
						.getDebtService(year.getYear().intValue()));
			}
		} else {
			series1.add(0.0, 0.0);
			series2.add(0.0, 0.0);
			series3.add(0.0, 0.0);
			series4.add(0.0, 0.0);
		}

		final XYSeriesCollection dataset = new XYSeriesCollection();
		dataset.addSeries(series1);
		dataset.addSeries(series2);
		dataset.addSeries(series3);
		dataset.addSeries(series4);

		return dataset;
	}

	/**
	 * Second chart: eight cost and result lines per year from the charts controller, with the same
	 * (0, 0) fallback as createDataset. The series order matches rows 7 to 14 of the values table.
	 */
	private XYDataset createDatasetForSecondChart() {

		XYSeries series1 = new XYSeries("interest expense");
		XYSeries series2 = new XYSeries("depreciation");
		XYSeries series3 = new XYSeries("other oper. costs");
		XYSeries series4 = new XYSeries("labour costs, insurances");
		XYSeries series5 = new XYSeries("maintenance");
		XYSeries series6 = new XYSeries("material / energy");
		XYSeries series7 = new XYSeries("revenues");
		XYSeries series8 = new XYSeries("earnings befor tax");

		if (getGgscProject() != null && getGgscProject().getProjectDuration() != null) {

			for (Year year : getGgscProject().getProjectDuration()) {
				series1.add(year.getYear().intValue(),
						getGgscProject().getChartsCon().getInterestExpense(year.getYear().intValue()));
				series2.add(year.getYear().intValue(),
						getGgscProject().getChartsCon().getDeprication(year.getYear().intValue()));
				series3.add(year.getYear().intValue(),
						getGgscProject().getChartsCon().getOtherOperCosts(year.getYear().intValue()));
				series4.add(year.getYear().intValue(),
						getGgscProject().getChartsCon().getlabourCostsIinsurances(year.getYear().intValue()));
				series5.add(year.getYear().intValue(),
						getGgscProject().getChartsCon().getMaintenance(year.getYear().intValue()));
				series6.add(year.getYear().intValue(),
						getGgscProject().getChartsCon().getMaterialAndEnergy(year.getYear().intValue()));
				series7.add(year.getYear().intValue(),
						getGgscProject().getChartsCon().getRevenues(year.getYear().intValue()));
				series8.add(year.getYear().intValue(),
						getGgscProject().getChartsCon().getEarningsBeforTax(year.getYear().intValue()));
			}
		} else {
			series1.add(0.0, 0.0);
			series2.add(0.0, 0.0);
			series3.add(0.0, 0.0);
			series4.add(0.0, 0.0);
			series5.add(0.0, 0.0);
			series6.add(0.0, 0.0);
			series7.add(0.0, 0.0);
			series8.add(0.0, 0.0);
		}
		final XYSeriesCollection dataset = new XYSeriesCollection();
		dataset.addSeries(series1);
		dataset.addSeries(series2);
		dataset.addSeries(series3);
		dataset.addSeries(series4);
		dataset.addSeries(series5);
		dataset.addSeries(series6);
		dataset.addSeries(series7);
		dataset.addSeries(series8);

		return dataset;
	}

	/**
	 * Rebuilds both tables, the warning and both charts from scratch for the current project
	 * duration. Numeric cells start as placeholders (0 in the values table, a formatted zero in
	 * the evaluation table); setContent fills them right afterwards through
	 * changeProjectEvaluation and changeTablesValues. The project duration must be non-null,
	 * because it is iterated without a check.
	 */
	public void init() {

		// a project of other years is built anew, not beside the old tables and charts
		this.content.removeAll();
		this.panel.removeAll();
		chartsModelTitels = new Vector<Object>(); // Kopfzelle definieren
		chartsModelData = new Vector<Vector<Object>>(); // Datenbereich
		// definieren
		chartsModelTitels.add(new String("Data for charts"));

		// datenzeilen
		// dar sind die vektoren für jede zeile
		chartsModelData.addElement(putNameRow("REVENUES")); // 1
		chartsModelData.addElement(putNameRow("EBITDA")); // 2
		chartsModelData.addElement(putNameRow("EBT")); // 3
		chartsModelData.addElement(putNameRow("debt service")); // 4
		// Rows with an empty label act as spacers between the two chart groups; they receive empty
		// cells below and changeTablesValues never writes to them.
		chartsModelData.addElement(putNameRow( "")); // 5
		chartsModelData.addElement(putNameRow("")); // 6
		chartsModelData.addElement(putNameRow("")); // 7
		chartsModelData.addElement(putNameRow("interest expense")); // 8
		chartsModelData.addElement(putNameRow("depreciation")); // 9
		chartsModelData.addElement(putNameRow("other oper. costs")); // 10
		chartsModelData.addElement(putNameRow("labour costs, insurances")); // 11
		chartsModelData.addElement(putNameRow("maintenance")); // 12
		chartsModelData.addElement(putNameRow("material / energy")); // 13
		chartsModelData.addElement(putNameRow("revenues")); // 14
		chartsModelData.addElement(putNameRow("earnings befor tax")); // 15
		// Row 15 is filled from getControl and has no line in either chart.
		chartsModelData.addElement(putNameRow("control: ")); // 16

		// TODO //das hier in eine eigene methode auslagern und LAENGE der jahre
		// beachten
		boolean projectResultsBad = false;
		// One pass per year both adds the year column and checks liquidity; a single failing year
		// is enough to show the warning.
		for (Year y : getGgscProject().getProjectDuration()) {

			if (getGgscProject().getChartsCon().checkSufficientLiquidityOfTheYear(y.getYear().intValue()) == false) {
				// bad results! --> nachricht wird über den charts angezeigt

				// TODO spöter dürfen unten nur die zelen bacgn rot werden, wo
				// nicht sufficient ist!

				projectResultsBad = true;

			}

			// The year text becomes the column name; setContent compares column 1 with the first
			// year to detect a changed project period.
			this.chartsModelTitels.add(y.getYear().toString()); // spaltenkopf
			// anlegen
			for (Vector s : this.chartsModelData) {
				// Each row grows by one cell per year so that every row matches the header length;
				// spacer rows get an empty string and the others a 0 placeholder.
				if (s.get(0).toString().equalsIgnoreCase("")) {
					s.add("");
				} else {
					s.add(0);
				}
			}

		}

		// Read-only model; the values are changed only by code.
		this.resultsModel = new DefaultTableModel(chartsModelData, chartsModelTitels) {

			private static final long serialVersionUID = -4350911921455805029L;

			// Methode für die Erkennung, welche Zellen editierbar sein sollen
				@Override
				public boolean isCellEditable(int row, int column) {
					return false;
				}
			};
			this.tableResults = new JTable(resultsModel) { // Tabelle generieren

			private static final long serialVersionUID = 473799840424296478L;

			@Override
				public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
					// The model reports no cell as editable, so every unselected cell is painted
					// in this light grey and the cells of selected rows in yellow.
					Color colorBlocked = new Color(238, 238, 238);

					Component c = super.prepareRenderer(renderer, row, column);
					boolean iseditable = getModel().isCellEditable(row, column);

					if (isRowSelected(row)) {
						c.setBackground(Color.yellow);

					} else if (iseditable == false) {
						c.setBackground(colorBlocked);
					} else {
						c.setBackground(Color.WHITE);
					}

					return c;

				}

				// Methode um die Ausrichtung der Zellen Inhalte zu setzen
					@Override
					public TableCellRenderer getCellRenderer(int row, int column) {
						// Column 0 keeps the default renderer; each value column gets a new
						// right-aligned renderer on every call.
						TableCellRenderer c = super.getCellRenderer(row, column);
						DefaultTableCellRenderer rightAligned = new DefaultTableCellRenderer();
						if (column == 0) {
							return c;
						} else {
							rightAligned.setHorizontalAlignment(SwingConstants.RIGHT);
						}

						return rightAligned;

					}
				};

				///////////////////// tabelle für FCF IRRs WACC etc ////////////

				projectEvaluationData = new Vector<Vector<Object>>(); // Datenbereich
				projectEvaluationTitels = new Vector<Object>();

				projectEvaluationTitels.addElement(new String(""));
				projectEvaluationTitels.addElement(new String(""));

				// Row 0 is a subheading with no value; rows 1 to 6 hold the six figures that
				// changeProjectEvaluation writes at those indexes.
				projectEvaluationData
						.addElement(putNameRow("(without any terminal value)"));
				projectEvaluationData
						.addElement(putNameRow("pre-tax IRR of FCF to Project"));
				projectEvaluationData
						.addElement(putNameRow("after-tax IRR of FCF to Project"));
				projectEvaluationData
						.addElement(putNameRow("pre-tax IRR of FCF to Equity "));

				projectEvaluationData
						.addElement(putNameRow("after-tax IRR of FCF to Equity "));
				
				
				// The label includes the discount rate, formatted by pDecToS when the table is
				// built, so a changed rate appears only after the next init.
				projectEvaluationData.addElement(putNameRow("\"Net present value of Equity @ \""
						+ getGgscProject().getFrm().pDecToS(
								getGgscProject().getCashFlowCon().getPercentForNetpresentValueOfEquity())));

				projectEvaluationData
						.addElement(putNameRow("Weighted Average Cost of Capital after tax (WACC)"));

				// aber leere datens nun auch anhängen weil ein feldname ohne
				// wert muss ja bleiben
				for (Vector s : this.projectEvaluationData) {
					// indexOf compares rows by content; all labels differ, so only the subheading
					// row matches index 0 and stays blank, while the others get a formatted zero.
					if (projectEvaluationData.indexOf(s) == 0) {
						s.addElement(new String(""));
					} else {
						 s.addElement(getGgscProject().getFrm()
								 .nToSMoney(new BigDecimal("0")));
					}

				}
				this.projectEvaluationModel = new DefaultTableModel(projectEvaluationData, projectEvaluationTitels) {

					private static final long serialVersionUID = 705251060336141877L;

					// Methode für die Erkennung, welche Zellen editierbar sein
					// sollen
					@Override
					public boolean isCellEditable(int row, int column) {
						return false;
					}
				};

				this.projectEvaluationTable = new JTable(projectEvaluationModel) { // Tabelle

					private static final long serialVersionUID = 55907144224724452L;

					@Override
					public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
						// Same colouring and alignment rules as the values table.
						Color colorBlocked = new Color(238, 238, 238);

						Component c = super.prepareRenderer(renderer, row, column);
						boolean iseditable = getModel().isCellEditable(row, column);

						if (isRowSelected(row)) {
							c.setBackground(Color.yellow);

						} else if (iseditable == false) {
							c.setBackground(colorBlocked);
						} else {
							c.setBackground(Color.WHITE);
						}

						return c;

					}

					// Methode um die Ausrichtung der Zellen Inhalte zu setzen
					@Override
					public TableCellRenderer getCellRenderer(int row, int column) {
						TableCellRenderer c = super.getCellRenderer(row, column);
						DefaultTableCellRenderer rightAligned = new DefaultTableCellRenderer();
						if (column == 0) {
							return c;
						} else {
							rightAligned.setHorizontalAlignment(SwingConstants.RIGHT);
						}

						return rightAligned;

					}
				};

				// Neither table sits in a scroll pane, which would show the header on its own, so
				// each header is added to its panel by hand.
				JTableHeader headerProjectEvaluation = projectEvaluationTable.getTableHeader(); // Header Zeile

				// The label column is 300 px wide and the value column 150 px.
				TableColumnModel columnModel = this.projectEvaluationTable.getColumnModel(); // Tabellenspalten
				columnModel.getColumn(0).setPreferredWidth(300); // Breite 1.
				// Spalte
				columnModel.getColumn(1).setPreferredWidth(150); // Breite 2.
				// Spalte

				// Die Überschrift soll aber von der Breite her darüber passen
				JLabel titelProjectEvaluation = new JLabel("Project evaluations / results / figures");

				titelProjectEvaluation.setHorizontalAlignment(SwingConstants.CENTER);
				Font font = new Font("Calibri", Font.BOLD, 24);
				titelProjectEvaluation.setFont(font);

				// überschrift, header und tabelle zusammensetzen
				projectEvaluations = new JPanel(new BorderLayout());
				projectEvaluations.add(titelProjectEvaluation, BorderLayout.NORTH);
				projectEvaluations.add(headerProjectEvaluation, BorderLayout.CENTER);
				projectEvaluations.add(projectEvaluationTable, BorderLayout.SOUTH);

				// The warning is added to content first, so it appears above the evaluation table.
				if (projectResultsBad == true) {
					notificationForBadResults = new JPanel(new FlowLayout());

					JLabel text = new JLabel("Check the sufficiency of liquidity");
					Font fontFoText = new Font("Calibri", Font.BOLD, 18);
					text.setFont(fontFoText);
					text.setForeground(new Color(255, 0, 0));
					notificationForBadResults.add(text);

					this.content.add(notificationForBadResults);

				}

				this.content.add(projectEvaluations);

				TableColumnModel columnModelCahrtsValues = this.tableResults.getColumnModel(); // Tabellenspalten

				columnModelCahrtsValues.getColumn(0).setPreferredWidth(300); // Breite

				JTableHeader header = tableResults.getTableHeader();

				chartsValuesTable = new JPanel(new BorderLayout());

				this.chartsValuesTable.add(header, BorderLayout.NORTH);
				this.chartsValuesTable.add(tableResults, BorderLayout.CENTER);

				// A plain JPanel has FlowLayout, which keeps the table at its preferred size
				// instead of stretching it over the center area.
				JPanel resultPan = new JPanel();
				resultPan.add(this.chartsValuesTable);

				panel.add(resultPan, BorderLayout.CENTER);

				// The charts are built here with current data; setContent replaces their datasets
				// again right after init returns.
				this.firstChart = this.createDataset();
				this.chart = this.createChart(this.firstChart);

				this.secondChart = this.createDatasetForSecondChart();
				this.chart2 = this.createChart(this.secondChart);

				this.chartPanel = new ChartPanel(chart);

				this.chartPanel.setPreferredSize(new Dimension(500, 270));
				this.chartPanel2 = new ChartPanel(chart2);

				this.chartPanel2.setPreferredSize(new Dimension(500, 270));

				JPanel allChartsPanel = new JPanel();
				allChartsPanel.add(this.chartPanel);
				allChartsPanel.add(this.chartPanel2);

				this.content.add(allChartsPanel);

			}

			/**
			 * Fills column 1 of rows 1 to 6 of the evaluation table from the cash flow controller:
			 * four IRRs and the WACC formatted by pToS, and the net present value of equity by
			 * nToSMoney. These indexes must match the order in which init added the rows; row 0
			 * stays a blank subheading.
			 */
			private void changeProjectEvaluation() {

				String result = getGgscProject().getFrm()
						.pToS(getGgscProject().getCashFlowCon().getPreTaxIrrOfFcf());

				this.projectEvaluationTable.setValueAt(result, 1, 1);

				result = getGgscProject().getFrm()
						.pToS(getGgscProject().getCashFlowCon().getAfterTaxIrrOfFcf());

				this.projectEvaluationTable.setValueAt(result, 2, 1);

				result = getGgscProject().getFrm()
						.pToS(getGgscProject().getCashFlowCon().getPreTaxIRRofFCFtoEquity());

				this.projectEvaluationTable.setValueAt(result, 3, 1);

				result = getGgscProject().getFrm()
						.pToS(getGgscProject().getCashFlowCon().getAfterTaxIRRofFCFtoEquity());

				this.projectEvaluationTable.setValueAt(result, 4, 1);

				result = getGgscProject().getFrm()
						.nToSMoney(getGgscProject().getCashFlowCon().getNetPresentValueOfEquity());

				this.projectEvaluationTable.setValueAt(result, 5, 1);

				result = getGgscProject().getFrm().pToS(getGgscProject().getCashFlowCon().getWACC());

				this.projectEvaluationTable.setValueAt(result, 6, 1);

			}

			/**
			 * Writes each year's formatted values into the values table: four rows for the first
			 * chart group, then nine rows from interest expense to control, all read from the
			 * charts controller. Cells are set directly in the row vectors, and setting an element
			 * does not notify the model's listeners, so each change is announced with
			 * fireTableCellUpdated to make the table repaint.
			 */
			private void changeTablesValues() {
				// TODO LENGTH!!!
				for (Year year : getGgscProject().getProjectDuration()) {
					// spalte 0 ist die bezeichnung, danach ein jahr pro spalte
					int i = ((year.getYear().intValue() - getGgscProject().getYearProjectStart().intValue() + 1));

					// revenues

					this.chartsModelData.get(0).setElementAt(
							getGgscProject().getFrm()
									.nToSMoney(getGgscProject().getChartsCon().getRevenues(year.getYear().intValue())),
							i);
					// The column i is the year minus the start year plus 1, since column 0 holds
					// the label: with a start in 2020, year 2022 goes to column 3. The duration
					// must therefore list consecutive years from the start year, matching the
					// columns that init added.
					this.resultsModel.fireTableCellUpdated(0, i);

					// EBITDA
					this.chartsModelData.get(1).setElementAt(
							getGgscProject().getFrm()
									.nToSMoney(getGgscProject().getChartsCon().getEbitda(year.getYear().intValue())),
							i);
					this.resultsModel.fireTableCellUpdated(1, i);

					// EBT
					this.chartsModelData.get(2).setElementAt(
							getGgscProject().getFrm()
									.nToSMoney(getGgscProject().getChartsCon().getEbt(year.getYear().intValue())),
							i);
					this.resultsModel.fireTableCellUpdated(2, i);

					// debt service
					this.chartsModelData.get(3).setElementAt(getGgscProject().getFrm()
							.nToSMoney(getGgscProject().getChartsCon().getDebtSerivice(year.getYear().intValue())), i);
					this.resultsModel.fireTableCellUpdated(3, i);

					// interest expense //7
					this.chartsModelData.get(7).setElementAt(getGgscProject().getFrm()
							.nToSMoney(getGgscProject().getChartsCon().getInterestExpense(year.getYear().intValue())),
							i);
					// Rows 4 to 6 are spacers with no values, so the cost group is written from
					// row 7 onwards.
					this.resultsModel.fireTableCellUpdated(7, i);

					// depreciation
					this.chartsModelData.get(8).setElementAt(
							getGgscProject().getFrm()
									.nToSMoney(getGgscProject().getChartsCon().getDeprication(year.getYear().intValue())),
							i);
					this.resultsModel.fireTableCellUpdated(8, i);

					// other oper. costs
					this.chartsModelData.get(9).setElementAt(getGgscProject().getFrm()
							.nToSMoney(getGgscProject().getChartsCon().getOtherOperCosts(year.getYear().intValue())), i);
					this.resultsModel.fireTableCellUpdated(9, i);

					// labour costs, insurances
					this.chartsModelData.get(10).setElementAt(getGgscProject().getFrm()
							.nToSMoney(getGgscProject().getChartsCon().getlabourCostsIinsurances(year.getYear().intValue())), i);
					this.resultsModel.fireTableCellUpdated(10, i);

					// maintenance
					this.chartsModelData.get(11).setElementAt(getGgscProject().getFrm()
							.nToSMoney(getGgscProject().getChartsCon().getMaintenance(year.getYear().intValue())), i);
					this.resultsModel.fireTableCellUpdated(11, i);

					// material / energy
					this.chartsModelData.get(12).setElementAt(getGgscProject().getFrm()
							.nToSMoney(getGgscProject().getChartsCon().getMaterialAndEnergy(year.getYear().intValue())), i);
					this.resultsModel.fireTableCellUpdated(12, i);

					// revenues
					this.chartsModelData.get(13).setElementAt(
							getGgscProject().getFrm()
									.nToSMoney(getGgscProject().getChartsCon().getRevenues(year.getYear().intValue())),
							i);
					this.resultsModel.fireTableCellUpdated(13, i);

					// earnings befor tax
					this.chartsModelData.get(14).setElementAt(getGgscProject().getFrm()
							.nToSMoney(getGgscProject().getChartsCon().getEarningsBeforTax(year.getYear().intValue())),
							i);
					this.resultsModel.fireTableCellUpdated(14, i);

					// control
					this.chartsModelData.get(15).setElementAt(getGgscProject().getFrm()
							.nToSMoney(getGgscProject().getChartsCon().getControl(year.getYear().intValue())), i);
					// Row 15 is the control value; it appears only in the table.
					this.resultsModel.fireTableCellUpdated(15, i);

				}

			}

			/**
			 * Reports the width of the values table, which exists only after init has run.
			 */
			@Override
			public int getMyWidth() {
				return this.tableResults.getWidth();
			}

			/**
			 * Height of the whole tab.
			 */
			@Override
			public int getMyHigh() {
				return this.getHeight();
			}

			/**
			 * Starts a table row with its label as the first cell; the values are appended later.
			 */
			private Vector<Object> putNameRow(String name) {
				Vector<Object> row = new Vector<Object>();

				row.addElement(name);
				return row;
			}

			/**
			 * Refreshes the tab in a fixed order: an optional rebuild, then the evaluation cells,
			 * the yearly cells and both chart datasets. A project from 2020 to 2024 needs 6
			 * columns with column 1 named "2020"; if it becomes 2021 to 2024, both the count check
			 * and the name check fail, and init runs first.
			 */
			private void setContent() {
				// The table and charts are built lazily on the first update, and again when the
				// project's years differ from the table's. Only after that can the later calls rely
				// on tableResults, the models and chart being non-null.
				if (this.tableResults == null
						|| this.tableResults.getColumnCount() != getGgscProject().getProjectDuration().size() + 1
						|| !this.tableResults.getColumnName(1).equals(getGgscProject().getProjectDuration().get(0).getYear().toString()))
					init();
				changeProjectEvaluation();
				changeTablesValues();

				// A freshly built dataset with the same series order replaces the old one, so the
				// per-series renderer settings still fit; fireChartChanged notifies listeners such
				// as the chart panel so that it redraws.
				this.chart.getXYPlot().setDataset(createDataset());
				this.chart.fireChartChanged();

				this.chart2.getXYPlot().setDataset(createDatasetForSecondChart());
				this.chart2.fireChartChanged();

			}

			/**
			 * Observer callback. arg must be a String; the notifications "1" and "all" recompute
			 * the tab, and any other string is ignored.
			 */
			@Override
			public void update(Observable o, Object arg) {

				String observerNots = (String) arg;

				if (observerNots.equals("1") || observerNots.equals("all")) {
					System.out.println("Rechne chart tab aus");
					setContent();

				}
			}

			/**
			 * Background worker that waits two seconds off the event thread, then refreshes the
			 * tab with setContent in done, which SwingWorker runs on the event thread; exceptions
			 * are printed instead of passed on.
			 */
			class ClockPrecision extends SwingWorker<Long, Object> {
				@Override
				public Long doInBackground() {
					long startNano = System.nanoTime();
					try {
						// An interrupt only prints the stack trace; the method still returns, and
						// done still runs.
						Thread.sleep(2000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					// Returns the start time in milliseconds (5,000,000,000 ns gives 5000); done
					// does not read this value.
					return startNano / 1000000;
				}

				@Override
				protected void done() {
					try {

						setContent();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

		}
