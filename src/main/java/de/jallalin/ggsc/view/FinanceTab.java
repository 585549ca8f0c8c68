/*
 * Builds a fixed-layout finance sheet for the current project: uses-of-funds, sources-of-funds and
 * liquidity rows, then one row per capex cost unit, each with a label column, a funding or total
 * column and one column per project year. The rows go into one vector that two FinanceModell
 * instances share, one showing the year columns and one the first two columns, combined in a
 * FrozenTablePane. As an Observer, the tab discards and rebuilds the whole table when notified
 * with "5" or "all". FinanceModell relies on the row order built here, notably rows 3, 4 and 6.
 */
package de.jallalin.ggsc.view;

import de.jallalin.ggsc.controller.GgscProjectCon;
import de.jallalin.ggsc.data.FundingType;
import de.jallalin.ggsc.model.CapexCostUnit;
import de.jallalin.ggsc.model.Year;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingWorker;
import javax.swing.table.JTableHeader;

public class FinanceTab extends MainPanel implements Observer {
	private static final long serialVersionUID = 1L;

	/**
	 * Holds the header and the frozen pane; emptied and refilled on every rebuild.
	 */
	private JComponent panelCener;
	private JComponent panelSouth;
	private JComponent panelLast;

	private JTable table;

	private FrozenTablePane scrollPane;

	/**
	 * Rows of the sheet; replaced by each setContent call and appended to only through putRow.
	 */
	private Vector<Vector<Object>> rowData;

	private JcomboBoxRendered<FundingType> fundingType;
	private DefaultCellEditor jcomboFundEditor;

	/**
	 * Choices offered for negative operating cash flow, limited to equity and loan.
	 */
	private FundingType[] valuesFundingTypeNegativOperationCf = new FundingType[2];
	private JcomboBoxRendered<FundingType> fundingTypeNegativOperationCf;
	private DefaultCellEditor jcomboFundEditorNegativOperationCf;

	/**
	 * Creates only the empty centre panel and the combo editors; the table first appears once
	 * update or the worker calls setContent.
	 */
	public FinanceTab(GgscProjectCon project) {
		super(project);
		setLayout(new BorderLayout());
		panelCener = new JPanel();
		panelCener.setLayout(new BorderLayout());
		add(panelCener, BorderLayout.CENTER);

		fundingType = new JcomboBoxRendered<FundingType>(FundingType.values());
		jcomboFundEditor = new DefaultCellEditor(fundingType);
		valuesFundingTypeNegativOperationCf[0] = FundingType.equity;
		valuesFundingTypeNegativOperationCf[1] = FundingType.loan;
		fundingTypeNegativOperationCf = new JcomboBoxRendered<FundingType>(
				valuesFundingTypeNegativOperationCf);
		jcomboFundEditorNegativOperationCf = new DefaultCellEditor(
				fundingTypeNegativOperationCf);

		this.setVisible(true);
	}

	private void setContent() {
		// Starting from an empty panel means each call replaces the previous table and models
		// instead of updating them.
		panelCener.removeAll();
		GgscProjectCon project = getGgscProject();
		Vector<Year> years2 = project.getProjectDuration();
		Vector<String> columnNames = new Vector<String>();

		// Without a project duration nothing is rebuilt, leaving the panel empty.
		if (years2 != null) {

			// Titles are a blank label column, "funding", then each year as text, e.g. 7 years
			// give 9 titles; FinanceModell parses titles from index 2 on as year numbers.
			columnNames.addElement("");
			columnNames.addElement("funding");

			for (Year y : years2) {

				columnNames.addElement(y.getYear().toString());

			}
			rowData = new Vector<Vector<Object>>();
			Vector<Object> row = new Vector<Object>();

			// *************************************************************
			// Uses of funds
			// *************************************************************
			row.addElement(new String("Uses of funds"));
			// Each data row has the same shape as the titles: label, total or funding cell, then
			// one value per year.
			row.addElement("");

			for (Year y : years2) {
				row.addElement("");
			}
			row = putRow(row);

			// *************************************************************
			// Investment
			// *************************************************************
			row.addElement(new String("Investment"));
			// Each figure is formatted separately; any exception puts "####" in just that cell, so
			// one failing figure does not stop the rest of the sheet.
			try {
				row.addElement(getGgscProject().getFrm().nToSMoney(
						project.getFinanceCon().getInvestmentSumme()));

			} catch (Exception e) {
				row.addElement("####");
			}
			for (Year y : years2) {
				try {
					row.addElement(getGgscProject()
							.getFrm()
							.nToSMoney(
									project.getFinanceCon()
											.getInvestmentOfTheYear(
													y.getYear())));
				} catch (Exception e) {
					row.addElement("####");
				}
			}

			row = putRow(row);

			// *************************************************************
			// Reinvestment
			// *************************************************************
			row.addElement(new String("Reinvestment"));
			try {
				row.addElement(getGgscProject().getFrm().nToSMoney(
						project.getFinanceCon().getSumOfAllReinvestment()));
			} catch (Exception e) {
				row.addElement("####");
			}
			for (Year y : years2) {
				try {
					row.addElement(getGgscProject().getFrm()
							.nToSMoney(
									project.getFinanceCon()
											.getReinvestment_Summ_of_Cost(
													y.getYear())));

				} catch (Exception e) {
					row.addElement("####");
				}

			}
			row = putRow(row);

			// *************************************************************
			// Reinvestment combobox
			// *************************************************************
			row.addElement("");
			row.addElement("");

			// Row 3 holds each year's reinvestment FundingType object rather than text;
			// FinanceModell lets it be edited when row 2's amount above is non-zero and writes the
			// choice back to the Year.
			for (Year y : years2) {
				try {
					row.addElement(y.getReinvestmentFundingTypeOftheYear());

				} catch (Exception e) {
					row.addElement("####");
				}

			}
			row = putRow(row);

			// *************************************************************
			// Negative operating Cashflow
			// *************************************************************
			row.addElement(new String("Negative operating Cashflow"));
			// Row 4 carries the project's funding type for negative operating cash flow in column
			// 1, editable in the frozen view; its year cells are amounts.
			try {
				row.addElement(getGgscProject()
						.getFundingNegativeOperatingCashflow());
			} catch (Exception e) {
				row.addElement("####");
			}

			for (Year y : years2) {
				try {
					row.addElement(getGgscProject()
							.getFrm()
							.nToSMoney(
									project.getFinanceCon()
											.getNegativeoperatingCashflow(
													y.getYear())));

				} catch (Exception e) {
					row.addElement("####");
				}

			}
			row = putRow(row);

			// *************************************************************
			// Loan repayments
			// *************************************************************
			row.addElement(new String("Loan repayments"));
			try {
				row.addElement(getGgscProject().getFrm().nToSMoney(
						project.getFinanceCon().getSumLoanRepayments()));
			} catch (Exception e) {
				row.addElement("####");
			}
			for (Year y : years2) {
				try {
					row.addElement(getGgscProject()
							.getFrm()
							.nToSMoney(
									project.getFinanceCon().getLoanRepayment(
											y.getYear())));

				} catch (Exception e) {
					row.addElement("####");
				}

			}
			row = putRow(row);
			// *************************************************************
			// Loan repayments combobox
			// *************************************************************
			row.addElement("");
			row.addElement("");

			// Row 6 holds each year's loan repayment FundingType, paired with the amounts in row 5
			// above it.
			for (Year y : years2) {
				row.addElement(y.getLoanRepaimentOftheYear());

			}
			row = putRow(row);

			// *************************************************************
			// Negativ WC movement
			// *************************************************************
			row.addElement(new String("Negative WC movement"));
			try {
				row.addElement(getGgscProject()
						.getFrm()
						.nToSMoney(
								project.getFinanceCon()
										.getSummeNegativeWCMovement()));
			} catch (Exception e) {
				row.addElement("####");
			}
			for (Year y : years2) {
				try {
					row.addElement(getGgscProject()
							.getFrm()
							.nToSMoney(
									project.getFinanceCon()
											.getNegativeWCMovement(y.getYear())));
				} catch (Exception e) {
					row.addElement("####");
				}
			}
			row = putRow(row);

			// *************************************************************
			// Distribution of profit
			// *************************************************************
			row.addElement(new String("Distribution of profits"));
			try {
				row.addElement(getGgscProject().getFrm().nToSMoney(
						project.getFinanceCon().getSummeDistributionOfProfits()));
			} catch (Exception e) {
				row.addElement("####");
			}
			for (Year y : years2) {
				try {
					row.addElement(getGgscProject()
							.getFrm()
							.nToSMoney(
									project.getFinanceCon()
											.getDistributionOfProfits(
													y.getYear())));
				} catch (Exception e) {
					row.addElement("####");
				}
			}
			row = putRow(row);

			// *************************************************************
			// Corporate Taxes
			// *************************************************************
			row.addElement(new String("Corporate taxes"));
			try {

				row.addElement(getGgscProject().getFrm().nToSMoney(
						project.getFinanceCon().getSummeCorporateTaxes()));
			} catch (Exception e) {
				row.addElement("####");
			}
			for (Year y : years2) {
				try {
					row.addElement(getGgscProject()
							.getFrm()
							.nToSMoney(
									project.getFinanceCon().getCorporateTaxe(
											y.getYear())));
				} catch (Exception e) {
					row.addElement("####");
				}
			}
			row = putRow(row);

			// *************************************************************
			// Total uses of funds
			// *************************************************************
			row.addElement(new String("Total  Uses of funds"));
			// Total rows leave column 1 blank and give only per-year totals.
			row.addElement("");
			for (Year y : years2) {

				try {
					row.addElement(getGgscProject().getFrm().nToSMoney(
							project.getFinanceCon().getTotalUsesOfFunds(
									y.getYear())));
				} catch (Exception e) {
					row.addElement("####");
				}

			}
			row = putRow(row);
			// Two blank spacer rows of normal length separate uses from sources.
			for (int i = 0; i < 2; i++) {

				row.addElement(new String(""));
				row.addElement("");
				for (Year y : years2) {

					row.addElement("");

				}
				row = putRow(row);
			}

			// *************************************************************
			// Sources of funds
			// *************************************************************
			row.addElement(new String("Sources of funds"));
			row.addElement("");
			for (Year y : years2) {

				row.addElement(new String(""));

			}
			row = putRow(row);

			// *************************************************************
			// Equity
			// *************************************************************
			row.addElement(new String("Equity"));
			try {
				row.addElement(getGgscProject().getFrm().nToSMoney(
						project.getFinanceCon().getSumEquity()));
			} catch (Exception e) {
				row.addElement("####");
			}
			for (Year y : years2) {
				try {
					row.addElement(getGgscProject()
							.getFrm()
							.nToSMoney(
									project.getFinanceCon().getEquity(
											y.getYear())));
				} catch (Exception e) {
					row.addElement("####");
				}
			}
			row = putRow(row);

			// *************************************************************
			// Loans
			// *************************************************************
			row.addElement(new String("Loans"));
			row.addElement("");
			for (Year y : years2) {
				try {
					row.addElement(getGgscProject().getFrm()
							.nToSMoney(project.getFinanceCon().getSourceOfFundsLoanToYear(y)));
				} catch (Exception e) {
					row.addElement("####");
				}

			}
			row = putRow(row);

			// *************************************************************
			// therefore for construction phase
			// *************************************************************
			row.addElement(new String("therefore for construction phase"));
			row.addElement("");
			for (Year y : years2) {
				try {
					row.addElement(getGgscProject().getFrm().nToSMoney(
							project.getFinanceCon()
									.getThereforeForConstructionPhase(y)));
				} catch (Exception e) {
					row.addElement("####");
				}

			}
			row = putRow(row);

			// *************************************************************
			// therefore for operation phase
			// *************************************************************
			row.addElement(new String("therefore for operating phase"));
			row.addElement("");
			for (Year y : years2) {
				try {
					row.addElement(getGgscProject().getFrm().nToSMoney(
							project.getFinanceCon()
									.getThereforeForOperatingPhase(y)));
				} catch (Exception e) {
					row.addElement("####");
				}

			}
			row = putRow(row);
			// *************************************************************
			// WC movement positive
			// *************************************************************
			row.addElement(new String("Positive WC movement"));
			row.addElement("");
			for (Year y : years2) {
				try {
					row.addElement(getGgscProject().getFrm().nToSMoney(
							project.getFinanceCon().getPositiveWCmovement(y)));
				} catch (Exception e) {
					row.addElement("####");
				}

			}
			row = putRow(row);
			// *************************************************************
			// operation cash flow positive
			// *************************************************************
			row.addElement(new String("Positive operating Cashflow"));
			row.addElement("");
			for (Year y : years2) {
				try {
					row.addElement(getGgscProject().getFrm().nToSMoney(
							project.getFinanceCon().getPositiveOperatingCashflow(
									y)));
				} catch (Exception e) {
					row.addElement("####");
				}

			}
			row = putRow(row);
			// *************************************************************
			// total sources
			// *************************************************************
			row.addElement(new String("Total  Sources of funds"));
			row.addElement("");
			for (Year y : years2) {
				try {
					row.addElement(getGgscProject().getFrm().nToSMoney(
							project.getFinanceCon().getTotalSourcesOfFunds(y)));
				} catch (Exception e) {
					row.addElement("####");
				}

			}
			row = putRow(row);

			// *************************************************************
			// current development
			// *************************************************************
			row.addElement(new String("current development"));
			row.addElement("");
			for (Year y : years2) {
				try {
					row.addElement(getGgscProject().getFrm().nToSMoney(
							project.getFinanceCon().getCurrentDevelopment(y)));
				} catch (Exception e) {
					row.addElement("####");
				}

			}
			row = putRow(row);
			// *************************************************************
			// development accumulated
			// *************************************************************
			row.addElement(new String("development accumulated"));
			row.addElement("");
			for (Year y : years2) {
				try {
					row.addElement(getGgscProject().getFrm().nToSMoney(
							project.getFinanceCon().getDevelopmentAccumulated(
									y.getYear())));
				} catch (Exception e) {
					row.addElement("####");
				}

			}
			row = putRow(row);
			// *************************************************************
			// sufficient check
			// *************************************************************
			row.addElement(new String(""));
			row.addElement("");
			for (Year y : years2) {
				try {
					row.addElement(getGgscProject().getFrm().nToSMoney(
							project.getFinanceCon().getSufficlentCheck(
									y.getYear())));
				} catch (Exception e) {
					row.addElement("####");
				}

			}
			row = putRow(row);
			// *************************************************************
			// sufficient liquidity
			// *************************************************************
			row.addElement(new String("sufficient liquidity"));
			row.addElement("");
			for (Year y : years2) {

				try {
					// Stores the raw value from getSufficientLiquidity rather than a
					// money-formatted string.
					row.addElement(project.getFinanceCon()
							.getSufficientLiquidity(y));
				} catch (Exception e) {
					row.addElement("####");
				}

			}
			row = putRow(row);
			// Each of these three spacer rows holds one blank plus one per title, one cell longer
			// than the titles; the extra cell lies past every column either model shows.
			for (int j = 0; j < 3; j++) {

				row.addElement(new String(""));
				for (int i = 0; i < columnNames.size(); i++) {

					row.addElement(new String(""));
				}
				row = putRow(row);
			}

			// *************************************************************
			// INVESTMENT
			// *************************************************************
			row.addElement(new String("INVESTMENT"));

			// Like the spacers, this heading row is one cell longer than the titles.
			for (int i = 0; i < columnNames.size(); i++) {
				row.addElement("");
			}
			row = putRow(row);

			// One row per cost unit across all cost groups, in the order getAllcosts returns them.
			List<ArrayList<CapexCostUnit>> allCosts = getGgscProject()
					.getAllcosts();

			for (ArrayList<CapexCostUnit> costs : allCosts) {

				for (CapexCostUnit cpu : costs) {

					// The unit goes into both column 0 and column 1; FinanceModell shows its name
					// and funding type there, and edits through the column-1 copy change the
					// unit's funding type.
					row.addElement(cpu);
					row.addElement(cpu);
					for (Year y : getGgscProject().getProjectDuration()) {
						try {
							row.addElement(getGgscProject()
									.getFrm()
									.nToSMoney(
											getGgscProject()
													.getCapexCon()
													.getCostUnitToYearOfInvestment(
															cpu, y)));

						} catch (Exception e) {
							row.addElement("####");
						}
					}
					row = putRow(row);
				}
			}

			// Closing row with the capex total of each year.
			row.addElement("total: ");
			row.addElement("");
			for (Year y : getGgscProject().getProjectDuration()) {
				try {
					row.addElement(getGgscProject()
							.getFrm()
							.nToSMoney(
									getGgscProject().getCapexCon()
											.getSummOftheYearCosts(y.getYear())));
				} catch (Exception e) {
					row.addElement("####");
				}
			}
			row = putRow(row);

			// The main model (mainTable true) exposes only the year columns.
			FinanceModell financeModell = new FinanceModell(rowData,
					columnNames, getGgscProject(), true);

			table = new MyJTable(financeModell, this, getGgscProject()
					.getProjectDuration().size());

			table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

			table.setEnabled(true);
			table.setGridColor(Color.black);
			table.setSelectionForeground(Color.white);

			// The frozen model gets the very same row and title vectors, so both tables read
			// identical cells; its setItems events reach no listener because no table is attached
			// yet.
			FinanceModell freezModel = new FinanceModell(getGgscProject(), false);
			freezModel.setItems(financeModell.getItems());
			freezModel.setTitels(financeModell.getTitels());

			MyJTable freezTable = new MyJTable(freezModel, this, getGgscProject()
					.getProjectDuration().size());

			// Preferred widths for the frozen label and funding columns.
			freezTable.getColumnModel().getColumn(1).setPreferredWidth(100);
			freezTable.getColumnModel().getColumn(0).setPreferredWidth(200);

			// The main table's header is placed separately above the pane.
			JTableHeader header = table.getTableHeader();

			FrozenTablePane scrollPane1 = new FrozenTablePane(freezTable, table,
					this);

			panelCener.add(header, BorderLayout.NORTH);

			panelCener.add(scrollPane1, BorderLayout.CENTER);

			// Needed after removeAll and add so the panel lays out the new components.
			panelCener.revalidate();

		}

	}

	@Override
	public void update(Observable arg0, Object arg1) {
		// arg1 must be a String: any other type throws ClassCastException, and null throws
		// NullPointerException at equals.
		String observerNots = (String) arg1;

		// "5" is the key FinanceModell.setValueAt passes to makeChange; either key rebuilds the
		// whole sheet synchronously in this call, and other keys leave the table as it is.
		if (observerNots.equals("5")
				|| observerNots.equals("all")) {
			System.out.println("Rechne finance tab aus");
			setContent();
		}
	}

	// Rebuilds the table content after a two-second delay.
	class ClockPrecision extends SwingWorker<Long, Object> {
		@Override
		public Long doInBackground() {
			// Returns the start time in milliseconds derived from nanoTime, which done does not
			// use; an interrupt ends the wait early.
			long startNano = System.nanoTime();
			try {
				Thread.sleep(2000);
			} catch (InterruptedException ignore) {
			}
			return startNano / 1000000;
		}

		@Override
		protected void done() {
			// SwingWorker runs done on the event dispatch thread, so the rebuild touches Swing
			// components there; any exception is swallowed.
			try {
				setContent();
			} catch (Exception ignore) {
			}
		}
	}

	/**
	 * Stores the finished row and returns a fresh vector; callers must reassign row to it, or
	 * later cells would be appended to the row already stored.
	 */
	private Vector<Object> putRow(Vector<Object> row) {
		rowData.addElement(row);
		return row = new Vector<Object>();
	}

	public JTable getTable() {
		return table;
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
