/*
 * Builds a read-only, year-by-year capital cost table for the project and shows it in the centre
 * panel, and rebuilds it whenever the project notifies this observer with "10" or "all".
 * setContent walks the capex controller's cost lists four times, once per section: investment,
 * reinvestment, depreciation of investment and depreciation of reinvestment. Each section has a
 * heading row, a row per category, rows for each cost unit and a totals row. Balance-sheet rows
 * for accumulated assets, interest, depreciation and residual follow. All rows go into a
 * DefaultTableModel shown through MyJTable inside a FrozenTablePane.
 */
package de.jallalin.ggsc.view;

import de.jallalin.ggsc.controller.GgscProjectCon;
import de.jallalin.ggsc.model.CapexCostUnit;
import de.jallalin.ggsc.model.CapexCostUnitWellfieldDrillingPump;
import de.jallalin.ggsc.model.Year;

import java.awt.BorderLayout;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

//Zeigt eine Übersicht über die Kosten eines Projektes. 
public class CapexDetailsTab extends MainPanel implements Observer {

	private static final long serialVersionUID = 1L;
	private JComponent panelNorth;
	private JComponent panelCener;
	private JTable table;
	/**
	 * Scratch row being filled; rowData keeps a reference to each vector it receives, so a new
	 * Vector must be assigned after every addElement(row), otherwise the next cells would be
	 * appended to a row already in the table.
	 */
	Vector<Object> row;

	

	/**
	 * Returns null until setContent has run once; each rebuild replaces the table, so a reference
	 * taken earlier points to a table no longer displayed.
	 */
	public JTable getTable() {
		return table;
	}

	/**
	 * Only lays out the two panels; no table exists until setContent runs, which update does on a
	 * matching notification.
	 */
	public CapexDetailsTab(GgscProjectCon ggscProject) {
		// Ein JPanel zum eingeben und ein JPanel zum anzeigen der Zahlentabelle
		super(ggscProject);
		this.setLayout(new BorderLayout());
		panelNorth = new JPanel();
		panelCener = new JPanel();
		panelNorth.setLayout(new BorderLayout());
		panelCener.setLayout(new BorderLayout());
		this.add(panelCener, BorderLayout.CENTER);
		this.add(panelNorth, BorderLayout.NORTH);
		this.setVisible(true);
	}

	public void setContent() {
		
		// ********************************************************************************************************************
					// erzeuge Tabelle aus anderen Elementen
		panelCener.removeAll();
		// Four fixed columns (label, service life, depreciation year, unit) followed by one column
		// per project year: with a three-year project the table has 7 columns and each ordinary
		// cost-unit row fills exactly 7 cells.
		Vector<String> columnNames = new Vector<String>();
		columnNames.addElement(new String(" "));
		columnNames.addElement(new String("Service life"));
		columnNames.addElement(new String("depreciat. year"));
		columnNames.addElement(new String("unit"));
		
		Vector<Vector> rowData = new Vector<Vector>();
		for (Year y : this.getGgscProject().getProjectDuration()) {
			columnNames.addElement(y.getYear().toString());
		}
		// Überschriftszeile Investment
		row = new Vector<Object>();
		row.addElement(new String("INVESTMENT"));
		// Heading rows get the label plus one blank per column, one cell more than the column
		// count; setDataVector later resizes every row to the column count, which evens out this
		// row and the short spacer rows.
		for (int i = 0; i < columnNames.size(); i++) {
			row.addElement(new String());
		}
		rowData.addElement(row);

		// Den Inverstmentkosten
		row = new Vector<Object>();
		// An empty cost list adds no rows at all; for a non-empty list only the first unit's
		// category is shown as the category label.
		for (List<CapexCostUnit>  costs : this.getGgscProject().getCapexCon().getAllcosts()) {
			if (!costs.isEmpty()) {
				row.addElement(new String(costs.get(0).getCategory()));
				for (int i = 0; i < columnNames.size(); i++) {
					row.addElement(new String(" "));
				}
				rowData.add(row);
				row = null;
				row = new Vector<Object>();
			}
			// mache die unterkategorien
			for (CapexCostUnit cpu : costs) {
				row.addElement(cpu.getCostName());
				row.addElement(cpu.getServiceLife().toString());
				// The depreciation-year cell is filled only for units with a positive unit cost;
				// in the investment section it is simply the year operation begins.
				if (cpu.getUnit().doubleValue() > 0) {
					row.addElement(
							this.getGgscProject().getYearBegingOfOperation().toString());
				} else {
					row.add(new String(" "));
				}

				// The unit column holds the unit cost itself, and each year column holds the
				// controller's value for this unit in that project year.
				row.addElement(frm.nToSMoney(cpu.getUnit()));
				for (Year y : this.getGgscProject().getProjectDuration()) {
					row.addElement(frm
							.nToSMoney(this.getGgscProject().getCapexCon()
									.getCostUnitToYearOfInvestment(cpu, y)));
				}
				rowData.addElement(row);
				row = new Vector<Object>();
			}
			row = null;
			row = new Vector<Object>();
			if (!costs.isEmpty()) {
				// Category subtotal: label in column 0, the sum of the list's costs in the unit
				// column (index 3), year columns blank.
				row.addElement(new String("sum " + costs.get(0).getCategory()));
				row.addElement(new String(" "));
				row.addElement(new String(" "));
				row.addElement(frm.nToSMoney(this.getGgscProject().getCapexCon()
						.getSummCapexCosts(costs)));

				for (Year y : this.getGgscProject().getProjectDuration()) {
					row.addElement(new String(" "));
				}
				rowData.addElement(row);
				row = null;
				row = new Vector<Object>();
			}
		}

		// die Gesamt Kosten für Investment
		row = null;
		row = new Vector<Object>();
		// Section total: "total: " sits in the unit column and each year column holds the
		// controller's investment sum for that year.
		row.addElement(new String(" "));
		row.addElement(new String(" "));
		row.addElement(new String(" "));
		row.addElement(new String("total: "));
		for (Year y : this.getGgscProject().getProjectDuration()) {
			row.addElement(frm.nToSMoney(this.getGgscProject().getCapexCon()
					.getSummOftheYearCosts(y.getYear().intValue())));

		}
		rowData.addElement(row);
		// Ausgabe Reinvestment
		// Überschriftszeile Reinvestment
		row = new Vector<Object>();
		row.addElement(new String("REINVESTMENT"));
		for (int i = 0; i < columnNames.size(); i++) {
			row.addElement(new String(" "));
		}
		rowData.addElement(row);
		// Den Reinvestmentkosten
		row = new Vector<Object>();
		for (List<CapexCostUnit> costs : this.getGgscProject().getCapexCon().getAllcosts()) {
			if (!costs.isEmpty()) {
				row.addElement(new String(costs.get(0).getCategory()));
				for (int i = 0; i < columnNames.size(); i++) {
					row.addElement(new String(" "));
				}
				rowData.add(row);
				row = new Vector<Object>();
			}
			// mache die unterkategorien
			for (CapexCostUnit cpu : costs) {
				row.addElement(cpu.getCostName());
				row.addElement(cpu.getServiceLife().toString());
				// Unlike the investment section, the depreciation year here comes from the unit's
				// getDepricatedYear, computed from the year operation begins.
				if (cpu.getUnit().doubleValue() > 0) {
					row.addElement(cpu
							.getDepricatedYear(this.getGgscProject().getYearBegingOfOperation()).toString());
				} else {
					row.add(new String(" "));
				}

				// The unit column shows the controller's reinvestment sum for this unit, not its
				// unit cost.
				row.addElement(frm.nToSMoney(this.getGgscProject().getCapexCon()
						.get_Reinvestment_Depricated_Sum_of_CostYear(cpu)));
				for (Year y : this.getGgscProject().getProjectDuration()) {
					row.addElement(frm.nToSMoney(this.getGgscProject().getCapexCon()
							.getReinvestmentCostToYear(cpu, y.getYear()
									.intValue())));
				}
				rowData.addElement(row);
				row = null;
				row = new Vector<Object>();
			}
			row = null;
			row = new Vector<Object>();
			// Reinvestment categories end with a four-cell blank spacer instead of a subtotal.
			if (!costs.isEmpty()) {
				row.addElement(new String());
				row.addElement(new String());
				row.addElement(new String());
				row.addElement(new String());
				rowData.addElement(row);
				row = null;
				row = new Vector<Object>();
			}
		}

		// die Gesamt Kosten für ReInvestment
		row = null;
		row = new Vector<Object>();
		row.addElement(new String());
		row.addElement(new String());
		row.addElement(new String());
		row.addElement(new String("total: "));
		for (Year y : this.getGgscProject().getProjectDuration()) {
			row.addElement(frm.nToSMoney(this.getGgscProject().getCapexCon()
					.getReinvestment_Summ_of_Cost(y.getYear().intValue())));
		}
		rowData.addElement(row);

		// One-cell blank row separating sections; setDataVector pads it to full width.
		row = new Vector<Object>();
		row.addElement(new String());
		rowData.addElement(row);
		// Deprication of investment
		row = new Vector<Object>();
		row.addElement(new String("DEPRECIATION OF INVESTMENT"));
		for (int i = 0; i < columnNames.size(); i++) {
			row.addElement(new String(" "));
		}
		rowData.addElement(row);
		// Den Investmentkosten
		row = new Vector<Object>();
		for (List<CapexCostUnit>  costs : this.getGgscProject().getCapexCon().getAllcosts()) {
			
			if (!costs.isEmpty()) {
				row.addElement(new String(costs.get(0).getCategory()));
				for (int i = 0; i < columnNames.size(); i++) {
					row.addElement(new String(""));
				}
				rowData.add(row);
				row = null;
				row = new Vector<Object>();
			}
			// mache die unterkategorien
			for (CapexCostUnit cpu : costs) {
				row.addElement(cpu.getCostName());
				row.addElement(cpu.getServiceLife().toString());
				if (cpu.getUnit().doubleValue() > 0) {
					row.addElement(
							this.getGgscProject().getYearBegingOfOperation());
				} else {
					row.addElement(new String(""));
				}

				// Unit column: this unit's depreciation summed over all years; year columns: its
				// depreciation in each single year.
				row.addElement(frm
						.nToSMoney(this.getGgscProject().getCapexCon()
								.get_sum_Deprication_of_Investment_of_Cost_to_all_Year(cpu)));
				for (Year y : this.getGgscProject().getProjectDuration()) {
					row.addElement(frm
							.nToSMoney(this.getGgscProject().getCapexCon()
									.get_Deprication_of_Investment_of_Cost_to_Year(
											cpu, y.getYear().intValue())));
				}
				rowData.addElement(row);
				row = new Vector<Object>();
			}
			row = null;
			row = new Vector<Object>();
			if (!costs.isEmpty()) {
				row.addElement(new String());
				row.addElement(new String());
				row.addElement(new String());
				row.addElement(new String());
				rowData.addElement(row);
				row = null;
				row = new Vector<Object>();
			}
		}
		// die Gesamt Abschreibung für Investment
		row = null;
		row = new Vector<Object>();
		row.addElement(new String(""));
		row.addElement(new String(""));
		row.addElement(new String(""));
		row.addElement(new String("total: "));
		for (Year y : this.getGgscProject().getProjectDuration()) {
			row.addElement(frm
					.nToSMoney(this.getGgscProject().getCapexCon()
							.get_Sum_Deprication_of_Investment_of_Cost_to_Year(y.getYear()
									.intValue())));
		}
		rowData.addElement(row);

		row = new Vector<Object>();
		row.addElement(new String(""));
		rowData.addElement(row);
		// Deprication of reinvestment
		row = new Vector<Object>();
		row.addElement(new String("DEPRECIATION OF REINVESTMENT"));
		for (int i = 0; i < columnNames.size(); i++) {
			row.addElement(new String(""));
		}
		rowData.addElement(row);
		// Die Abschreibung der Reinvestmentkosten
		row = new Vector<Object>();
		for (List<CapexCostUnit>  costs : this.getGgscProject().getCapexCon().getAllcosts()) {
			row = new Vector<Object>();
			if (!costs.isEmpty()) {
				row.addElement(new String(costs.get(0).getCategory()));
				for (int i = 0; i < columnNames.size(); i++) {
					row.addElement(new String(""));
				}
				rowData.add(row);
				row = null;
				row = new Vector<Object>();
			}
			// mache die unterkategorien
			for (CapexCostUnit cpu : costs) {
				// Exact class match, so subclasses of the pump unit take the ordinary branch. A
				// pump unit gets one row per project year, each year taken as a reinvestment year:
				// with a three-year project one pump unit yields three rows of three year cells,
				// where cell y holds depreciation in y of the reinvestment made in yearForPump.
				if (cpu.getClass().equals(CapexCostUnitWellfieldDrillingPump.class)){
					//hier mache die Kosten dann für jedes Jahr der Projektlaufzeit eine eigene Zeile.
					for (Year yearForPump : this.getGgscProject().getProjectDuration()) {
						row.addElement(cpu.getCostName());
						row.addElement(cpu.getServiceLife().toString());
						// The depreciation-year cell comes from the controller for this
						// reinvestment year, and the unit column stays blank.
						row.addElement(this.getGgscProject().getCapexCon().get_depricated_Year_of_deliveri_pumps_Reinvestment_of_deprication(cpu , yearForPump));
						row.addElement(new String(""));
						for (Year y: this.getGgscProject().getProjectDuration()){
						row.addElement(this.getGgscProject().getFrm().nToSMoney(this.getGgscProject().getCapexCon().get_Deprication_of_reinvestment_of_costToYear(cpu, yearForPump.getYear().intValue(), y)));
						}
						rowData.addElement(row);
						row = new Vector<Object>();
					}
				}else{
					row.addElement(cpu.getCostName());
					row.addElement(cpu.getServiceLife().toString());
					// Non-pump units always show their depreciation year, without the
					// positive-unit-cost check used in the other sections.
					row
							.addElement(cpu
									.getDepricatedYear(this.getGgscProject().getYearBegingOfOperation()));

					row.addElement(frm
							.nToSMoney(this.getGgscProject().getCapexCon()
									.get_sum_of_Deprication_of_reinvestment_of_Cost_of_all_the_year(cpu)));
					for (Year y : this.getGgscProject().getProjectDuration()) {
						// For non-pump units, the reinvestment year passed in equals the display
						// year.
						row.addElement(frm.nToSMoney(this.getGgscProject().getCapexCon()
								.get_Deprication_of_reinvestment_of_costToYear(cpu,
										y.getYear().intValue(), y)));
					}
					rowData.addElement(row);
					row = new Vector<Object>();
				}
			}
			row = null;
			row = new Vector<Object>();
			if (!costs.isEmpty()) {
				row.addElement(new String(""));
				row.addElement(new String(""));
				row.addElement(new String(""));
				row.addElement(new String(""));
				rowData.addElement(row);
				row = null;
				row = new Vector<Object>();
			}

		}
		// die Gesamt Abschreibung für ReInvestment
		row = new Vector<Object>();
		row.addElement(new String(""));
		row.addElement(new String(""));
		row.addElement(new String(""));
		row.addElement(new String("total: "));
		// Per-year total of reinvestment depreciation, taken from the controller for all costs of
		// that year.
		for (Year y : this.getGgscProject().getProjectDuration()) {
			row.addElement(frm
					.nToSMoney(this.getGgscProject().getCapexCon()
							.get_sum_of_Deprication_of_reinvestment_of_all_Cost_of_the_year(y.getYear()
									.intValue())));
		}
		rowData.addElement(row);

		// Hier nun die liste für die Bilanz: Z.B. Anlagevermögen...

		row = new Vector<Object>();
		row.addElement(new String());
		rowData.addElement(row);
		// Full-width blank row; these balance-sheet rows size themselves from the project duration
		// instead of relying on padding.
		row = new Vector<Object>();
		row.addElement(new String());
		row.addElement(new String());
		row.addElement(new String());
		row.addElement(new String());
		for (Year y : this.getGgscProject().getProjectDuration()) {
			row.addElement(new String());
		}
		rowData.addElement(row);
		row = new Vector<Object>();
		row.addElement(new String("assets develompent for balance sheet"));
		row.addElement(new String());
		row.addElement(new String());
		row.addElement(new String());
		for (Year y : this.getGgscProject().getProjectDuration()) {
			row.addElement(new String());
		}
		rowData.addElement(row);
		// Each balance-sheet row leaves columns 1 to 3 blank and takes one controller value per
		// project year.
		row = new Vector<Object>();
		row.addElement(new String(
				"assets (investment/reinvestment) accumulated"));
		row.addElement(new String());
		row.addElement(new String());
		row.addElement(new String());
		for (Year y : this.getGgscProject().getProjectDuration()) {
			row.addElement(frm
					.nToSMoney(this.getGgscProject().getCapexCon()
							.getAssets_investment_reinvestment_accumulated(y.getYear()
									.intValue())));
		}
		rowData.addElement(row);

		row = new Vector<Object>();
		row.addElement(new String("construction interest accumulated"));
		row.addElement(new String());
		row.addElement(new String());
		row.addElement(new String());
		for (Year y : this.getGgscProject().getProjectDuration()) {
			row.addElement(frm
					.nToSMoney(this.getGgscProject().getCapexCon()
							.getConstructionInterestAccumulated(y.getYear().intValue())));
		}
		rowData.addElement(row);

		row = new Vector<Object>();
		row.addElement(new String("depreciation of assets accumulated"));
		row.addElement(new String());
		row.addElement(new String());
		row.addElement(new String());
		for (Year y : this.getGgscProject().getProjectDuration()) {
			row
					.addElement(frm
							.nToSMoney(this.getGgscProject().getCapexCon()
									.getDepreciation_of_assets_accumulated(y.getYear()
											.intValue())));
		}
		rowData.addElement(row);

		row = new Vector<Object>();
		row
				.addElement(new String("depreciation of construction interest  p.a."));
		row.addElement(new String());
		row.addElement(new String());
		row.addElement(new String());
		for (Year y : this.getGgscProject().getProjectDuration()) {
			row
					.addElement(frm
							.nToSMoney(this.getGgscProject().getCapexCon()
									.getDepreciation_of_construction_interestPA(y.getYear()
											.intValue())));
		}
		rowData.addElement(row);

		row = new Vector<Object>();
		row.addElement(new String(
				"depreciation of construction interest  accumulated"));
		row.addElement(new String());
		row.addElement(new String());
		row.addElement(new String());
		for (Year y : this.getGgscProject().getProjectDuration()) {
			row
					.addElement(frm
							.nToSMoney(this.getGgscProject().getCapexCon()
									.getDepreciation_of_construction_interest_accumulated(y
											.getYear().intValue())));
		}
		rowData.addElement(row);

		row = new Vector<Object>();
		row.addElement(new String("residual"));
		row.addElement(new String());
		row.addElement(new String());
		row.addElement(new String());
		for (Year y : this.getGgscProject().getProjectDuration()) {
			row.addElement(frm
					.nToSMoney(this.getGgscProject().getCapexCon().get_Residual(y.getYear()
							.intValue())));
		}
		rowData.addElement(row);

		row = new Vector<Object>();
		// ********************************************************************************************************************
		// nun erzeuge das Model und Übergebe Daten
		DefaultTableModel tableModel = new DefaultTableModel() {

			private static final long serialVersionUID = 115729501098868065L;

			public boolean isCellEditable(int row, int column) {
				return false;
			}

			public Class<?> getColumnClass(int columnIndex) {
				if (columnIndex > 0) {
					return Integer.class;
				} else
					return String.class;
			}
		};
		// setDataVector resizes each row vector to the column count, padding short rows with nulls
		// and cutting off extra cells.
		tableModel.setDataVector(rowData, columnNames);
		// erzeuge die Tabelle
		table = new MyJTable(tableModel , this, this.getGgscProject()
				.getProjectDuration().size());
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table.setEnabled(true);
		JTableHeader header = table.getTableHeader();
		TableColumnModel columnModel = table.getColumnModel();
		// With auto-resize off, the first column gets a fixed wide width so the long labels fit.
		columnModel.getColumn(0).setPreferredWidth(300);

		FrozenTablePane scrollPane = new FrozenTablePane(table, 1, this
				,this.getGgscProject()
				.getProjectDuration().size());
		panelCener.add(header, BorderLayout.NORTH);
		panelCener.add(scrollPane, BorderLayout.CENTER);
		// Components were removed and added after the panel was shown, so revalidate is needed for
		// the new table to be laid out.
		panelCener.revalidate();

	}

	/**
	 * Only "10" and "all" trigger a rebuild, and each one rebuilds the whole table. arg must be a
	 * String: any other type throws ClassCastException, and null throws NullPointerException at
	 * equals.
	 */
	public void update(Observable o, Object arg) {

		String observerNots = (String) arg;
		if (observerNots.equals("10")||observerNots.equals("all")) {
			System.out.println("Rechne Capex details tab aus");
			this.setContent();
		}

	}

	@Override
	public int getMyWidth() {
		return 0;
	}

	@Override
	public int getMyHigh() {
		return 0;
	}

}
