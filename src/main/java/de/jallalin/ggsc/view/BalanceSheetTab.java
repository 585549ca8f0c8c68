/*
 * Shows a read-only balance-sheet table with one column per project year, rebuilt when the
 * observed model sends the notification "8" or "all". The constructor only lays out empty north
 * and center panels. setContent clears the center panel and builds column names from the project
 * duration. It then fills rowData row by row through putRow and wraps it in a non-editable model
 * via getStyleTable. Finally it places the header and a FrozenTablePane in the center. Each cell
 * value is fetched per year from the balance-sheet controller and formatted by the project's
 * formatter. An ArithmeticException for one year shows "####" in that cell instead of aborting the
 * whole table.
 */
package de.jallalin.ggsc.view;

import de.jallalin.ggsc.controller.GgscProjectCon;
import de.jallalin.ggsc.model.Year;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

public class BalanceSheetTab extends MainPanel  implements Observer {

	private static final long serialVersionUID = 1L;

	private JComponent panelNorth;
	private JComponent panelCener;
	private GridBagLayout gbl;
	private GridBagConstraints gbc;

	private JTable table;
	/**
	 * Rows of the current table. The field is replaced on every setContent, appended to by putRow
	 * and read by getStyleTable when it builds the model.
	 */
	private Vector<Vector> rowData;

	public BalanceSheetTab(GgscProjectCon ggscProject) {
		super(ggscProject);
		setLayout(new BorderLayout());

		panelNorth = new JPanel();
		panelCener = new JPanel();

		panelNorth.setLayout(
				new BorderLayout());
		panelCener.setLayout(new BorderLayout());

		add(panelCener, BorderLayout.CENTER);
		add(panelNorth, BorderLayout.NORTH);

		setVisible(true);
	}

	public void setContent() {
		// Clearing first keeps a refresh from stacking a second table below the previous one.
		panelCener.removeAll();

		Vector<String> columnNames = new Vector<String>();
		// The first column holds the row labels; one column per year follows.
		columnNames.addElement("Balance sheet to 31.12");
		rowData = new Vector<Vector>();
		
		for (Year y : this.getGgscProject().getProjectDuration()) {
			columnNames.addElement(y.getYear().toString());
		} 
		
		// Section heading row: a label followed by one empty string per column name.
		Vector<String> row = new Vector<String>();
		row.addElement(new String("Balance sheet"));
		for (int i = 0; i < columnNames.size(); i++) {
			row.addElement(new String(""));
		}
		// putRow stores this vector in rowData and returns a fresh one. The reassignment keeps
		// later addElement calls from changing a row that is already stored.
		row = putRow(row);
		
		row.addElement(new String("ASSET"));
		for (int i = 0; i < columnNames.size(); i++) {
			row.addElement(new String(""));
		}
		row = putRow(row);

		row.addElement("Fixed assets");
		// One cell is added per year in the project duration. For the years 2020, 2021 and 2022
		// the row is the label plus three formatted amounts, four cells for four column names.
		for (Year year : this.getGgscProject().getProjectDuration()) {
			try {
				row.addElement(this.getGgscProject().getFrm()
						.nToSMoney(this.getGgscProject().getBalanceSheetCon().getFixedAsseets(year.getYear().intValue())));
			} catch (ArithmeticException ari) {
				// The placeholder keeps the cell count per row equal, so later years do not shift
				// one column left.
				row.addElement("####");
			}		
		}
		row = putRow(row);

		row.addElement("Capitalised Financial Expenses");
		for (Year year : this.getGgscProject().getProjectDuration()) {
			try {
				row.addElement(this.getGgscProject().getFrm().nToSMoney(
						this.getGgscProject().getBalanceSheetCon().getCapitalisedFinancialExpenses(year.getYear().intValue())));
			} catch (ArithmeticException ari) {
				row.addElement("####");
			}		
			
		}
		row = putRow(row);

		row.addElement("Receivables/operating Reserve");
		for (Year year : this.getGgscProject().getProjectDuration()) {
			try {
				row.addElement(this.getGgscProject().getFrm().nToSMoney(
						this.getGgscProject().getBalanceSheetCon().getReceivablesOperatingReserve(year.getYear().intValue())));
			} catch (ArithmeticException ari) {
				row.addElement("####");
			}					
		}
		row = putRow(row);

		row.addElement("Liquid funds");
		for (Year year : this.getGgscProject().getProjectDuration()) {
			try {
				row.addElement(this.getGgscProject().getFrm().nToSMoney(
						this.getGgscProject().getBalanceSheetCon().getLiquidFunds(year.getYear().intValue())));
			} catch (ArithmeticException ari) {
				row.addElement("####");
			}					
		}
		row = putRow(row);

		row.addElement("Total assets");
		for (Year year : this.getGgscProject().getProjectDuration()) {
			try {
				row.addElement(this.getGgscProject().getFrm().nToSMoney(
						this.getGgscProject().getBalanceSheetCon().getTotalAssets(year.getYear().intValue())));
			} catch (ArithmeticException ari) {
				row.addElement("####");
			}					

		}
		row = putRow(row);

		row.addElement("LIABILITIES");
		for (int i = 0; i < columnNames.size(); i++) {
			row.addElement(new String(""));
		}
		row = putRow(row);

		row.addElement("Equity");
		for (Year year : this.getGgscProject().getProjectDuration()) {
			try {
				row.addElement(this.getGgscProject().getFrm()
						.nToSMoney(this.getGgscProject().getBalanceSheetCon().getEqutiy(year.getYear().intValue())));
			} catch (ArithmeticException ari) {
				row.addElement("####");
			}					

		}
		row = putRow(row);

		row.addElement("Capital stock/reserves");
		for (Year year : this.getGgscProject().getProjectDuration()) {
			try {
				row.addElement(this.getGgscProject().getFrm()
						.nToSMoney(this.getGgscProject().getBalanceSheetCon().getCapitalStockReserves(year.getYear().intValue())));
			} catch (ArithmeticException ari) {
				row.addElement("####");
			}					

		}
		row = putRow(row);

		row.addElement("Loss carried forward/retained income");
		for (Year year : this.getGgscProject().getProjectDuration()) {
			try {
				row.addElement(this.getGgscProject().getFrm().nToSMoney(
						this.getGgscProject().getBalanceSheetCon().getLossCarriedForwardRetainedIncome(year.getYear().intValue())));
			} catch (ArithmeticException ari) {
				row.addElement("####");
			}					

		}
		row = putRow(row);

		row.addElement("Payables");
		for (Year year : this.getGgscProject().getProjectDuration()) {
			try {
				row.addElement(this.getGgscProject().getFrm()
						.nToSMoney(this.getGgscProject().getBalanceSheetCon().getPayables(year.getYear().intValue())));
			} catch (ArithmeticException ari) {
				row.addElement("####");
			}					

		}
		row = putRow(row);

		row.addElement("Current liabilities");
		for (Year year : this.getGgscProject().getProjectDuration()) {
			try {
				row.addElement(this.getGgscProject().getFrm()
						.nToSMoney(this.getGgscProject().getBalanceSheetCon().getCurrentLiabilities(year.getYear().intValue())));
			} catch (ArithmeticException ari) {
				row.addElement("####");
			}					

		}
		row = putRow(row);

		row.addElement("Long-term liabilities");
		for (Year year : this.getGgscProject().getProjectDuration()) {
			try {
				row.addElement(this.getGgscProject().getFrm()
						.nToSMoney(this.getGgscProject().getBalanceSheetCon().getLongTermLiabilities(year.getYear().intValue())));
			} catch (ArithmeticException ari) {
				row.addElement("####");
			}					
		}
		row = putRow(row);

		row.addElement("Total liabilities");
		for (Year year : this.getGgscProject().getProjectDuration()) {
			try {
				row.addElement(this.getGgscProject().getFrm()
						.nToSMoney(this.getGgscProject().getBalanceSheetCon().getTotalLiabilities(year.getYear().intValue())));
			} catch (ArithmeticException ari) {
				row.addElement("####");
			}					

		}
		row = putRow(row);

		row.addElement("agreed");
		for (Year year : this.getGgscProject().getProjectDuration()) {
			try {
				row.addElement(
						this.getGgscProject().getFrm().nToSMoney(this.getGgscProject().getBalanceSheetCon().getAgreed(year.getYear().intValue())));
			} catch (ArithmeticException ari) {
				row.addElement("####");
			}					

		}
		row = putRow(row);

		// This ratio is formatted with pNatToS instead of the money formatter used by the rows
		// above.
		row.addElement("Equity ratio");
		for (Year year : this.getGgscProject().getProjectDuration()) {
			try {
				row.addElement(this.getGgscProject().getFrm()
						.pNatToS(this.getGgscProject().getBalanceSheetCon().getEquityRatio(year.getYear().intValue())));
			} catch (ArithmeticException ari) {
				row.addElement("####");
			}					

		}
		row = putRow(row);

		// getStyleTable reads rowData, so it must run only after every row has been put.
		JTable tableCashFlowRecap = getStyleTable(columnNames);

		JTableHeader header = tableCashFlowRecap.getTableHeader();
		TableColumnModel columnModel = tableCashFlowRecap.getColumnModel();
		// Widens the label column to 300 pixels; the year columns keep their default width.
		columnModel.getColumn(0).setPreferredWidth(300);

		FrozenTablePane scrollPane = new FrozenTablePane(tableCashFlowRecap, 1,
				this, this.getGgscProject().getProjectDuration().size());
		// The header is added on its own above the scroll pane.
		panelCener.add(header, BorderLayout.NORTH);
		panelCener.add(scrollPane, BorderLayout.CENTER);

		// Needed after removeAll and add so Swing lays out the new children.
		panelCener.revalidate();

	}

	/**
	 * Returns the table built by the last setContent, or null before the first one.
	 */
	public JTable getTable() {
		return this.table;
	}

	/**
	 * Builds the table model from the rowData field and the given column names; setContent calls
	 * it after all rows exist.
	 */
	private JTable getStyleTable(final Vector<String> columnNames) {
		DefaultTableModel cashFlowModel = new DefaultTableModel(rowData,
				columnNames) {
			private static final long serialVersionUID = 4525580664233813725L;

			@Override
			public boolean isCellEditable(int rowIndex, int columnIndex) {
				return false;
			}
		};

		table = new MyJTable(cashFlowModel, this,
				this.getGgscProject().getProjectDuration().size());

		// With auto-resize off, the preferred widths set in setContent are kept and wide tables
		// scroll horizontally.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		table.setEnabled(true);
		table.setGridColor(Color.black);
		table.setSelectionForeground(Color.white);

		return table;

	}

	// Stores the finished row and hands back an empty one for the next line
	private Vector<String> putRow(Vector<String> row) {
		rowData.addElement(row);
		return new Vector<String>();
	}

	public void update(Observable o, Object arg) {
		// The argument must be a String; any other type throws a ClassCastException, and null
		// fails at the equals call.
		String observerNots = (String) arg;

		if (observerNots.equals("8") || observerNots.equals("all")) {
			System.out.println("Rechne balane sheet tab aus");
			setContent();
		}

	}
	
	/**
	 * Waits about two seconds off the event thread and then rebuilds the table in done, which
	 * SwingWorker runs on the event dispatch thread.
	 */
	class ClockPrecision extends SwingWorker<Long, Object> {
		
		public Long doInBackground() {
			long startNano = System.nanoTime();
			try {
				// An interruption only ends the wait early; it is otherwise ignored.
				Thread.sleep(2*1000);
			} catch (InterruptedException e) {
			}
			// The nanosecond start time is converted to milliseconds, so 5,000,000,000 ns becomes
			// 5000.
			return startNano / 1000000;
		}

		protected void done() {
			try {
				setContent();

			} catch (Exception ignore) {
				ignore.printStackTrace();
			}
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
