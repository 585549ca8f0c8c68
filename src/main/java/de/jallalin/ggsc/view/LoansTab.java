/*
 * Shows a project's loan schedule as one table whose first column is frozen while the year columns
 * beside it move. setContent rebuilds everything from the controller in order: year titles, a row
 * of loan values, a loan settings block, one block of yearly figures per loan, and a summary
 * block. Each row is finished by putRow. The rows then go into two LoansModell instances that
 * share them, placed in a FrozenTablePane. update reruns setContent when notified with "6" or
 * "all"; "6" is the code LoansModell passes to makeChange after an edit.
 */
package de.jallalin.ggsc.view;

import de.jallalin.ggsc.controller.GgscProjectCon;
import de.jallalin.ggsc.data.KindOfLoanType;
import de.jallalin.ggsc.model.Loan;
import de.jallalin.ggsc.model.Year;

import java.awt.BorderLayout;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingWorker;
import javax.swing.table.JTableHeader;

/**
 * This panel show the requirements and the results.
 *
 */
public class LoansTab extends MainPanel implements Observer {
    /**
     * Holds the header and the frozen pane; setContent empties and refills it on every rebuild.
     */
    private JComponent panelCener;
	private JComboBox<KindOfLoanType> funding;
    /**
     * Editor built on the combo box of every KindOfLoanType value, the type that
     * LoansModell.setValueAt casts the kind column to.
     */
    private DefaultCellEditor jcomboFundEditor;
	private JTable table;
	private LoansModell model;
    /**
     * Rows of the current build. setContent replaces this vector, putRow appends to it, and both
     * table models read the same vector.
     */
    private Vector<Vector<Object>> rowData;
	private static final long serialVersionUID = 1L;

    /**
     * LoansTab constructor
     * builds the empty panel
     */
    public LoansTab(GgscProjectCon ggscProject) {
        super(ggscProject);
        this.setLayout(new BorderLayout());
        
        panelCener = new JPanel();
        panelCener.setLayout(new BorderLayout());
        
        this.add(panelCener, BorderLayout.CENTER);
        
        funding = new JComboBox<KindOfLoanType>(KindOfLoanType.values());
        jcomboFundEditor = new DefaultCellEditor(funding);
        
        this.setVisible(true);
    }
    
    private void setContent() {
    	
    	// The old header and pane are removed first; otherwise each rebuild would add another set
    	// beside them.
    	panelCener.removeAll();
    	Vector<String> columnNames = new Vector<String>();
    	// Titles start with a label column and a "SUM" column; one title per project year follows,
    	// as every row holds one cell per project year.
    	columnNames.addElement("");
    	columnNames.addElement("SUM");
    	
    	rowData = new Vector<Vector<Object>>();
    	for (Year y : getGgscProject().getProjectDuration()) {
			columnNames.addElement(y.getYear().toString());
		}
    	
    	// Row 0 holds the loan value per year, with placeholder text under SUM. Because
    	// LoansModell.getColumnClass reads row 0 only, these cells decide each column's class.
    	Vector<Object> row = new Vector<Object>();
    	row.addElement("Loans");
    	row.addElement("should be a value of loan");
    	for (Year y :getGgscProject().getProjectDuration()) {
    		row.addElement(getGgscProject().getFrm().nToSMoney(getGgscProject().getLoansCon().getValueOfTheLoan(y.getYear().intValue())));
		}
    	// Every putRow result must be assigned back to row; otherwise the next cells would land in
    	// the row already stored.
    	row = putRow(row);
    	
    	// columnNames1 stays empty, so each padding loop below runs duration + 1 times. With 3
    	// project years, each padded row gets 4 extra empty strings.
    	Vector<String> columnNames1 = new Vector<String>();
    	// Row of labels for the loan settings. Cells 1 to 11 line up with the cells of each loan
    	// row below, the order that LoansModell.isCellEditable and setValueAt rely on.
    	row.addElement(" ");
    	row.addElement("in the year");
    	row.addElement("value");
        row.addElement("kind");
    	row.addElement("term");
        row.addElement("grace period");
        row.addElement("years of repayment");
        row.addElement("value (unscheduled repayment)");
        row.addElement("year (unscheduled repayment)");
        row.addElement("fixed interest period");
        row.addElement("interest rate 1");
        row.addElement("interest rate 2 (after fixed period)");
        //spaceing
		for (int i = 0; i <= getGgscProject().getProjectDuration().size()-columnNames1.size(); i++) {
			row.addElement(new String(""));
		}
		row = putRow(row);
		// One settings row per loan. Cell 0 holds the Loan object, which marks the row as editable
		// in LoansModell. Cell 2 holds the loan value of the loan's year as money text; a value of
		// 0 there keeps the row read-only.
		for (Loan loan : getGgscProject().getLoansCon().getLoans()) {
			row.addElement(loan);
			row.addElement(loan.getInTheYear().getYear().toString());
			row.addElement(getGgscProject().getFrm().nToSMoney(getGgscProject().getLoansCon().getValueOfTheLoan(loan.getInTheYear().getYear().intValue())));
			row.addElement(loan.getKind());
			row.addElement(loan.getTerm().toString());
			row.addElement(loan.getGracePeriod().toString());
			row.addElement(loan.getYearsOfRepayment().toString());
			row.addElement(loan.getUnscheduledRepaymentValue());
			row.addElement(loan.getUnscheduledRepaymentYear());
			row.addElement(loan.getFixedInterestPeriod().toString());
			// Both interest rates are written as percent text, which LoansModell parses back with
			// stop.
			row.addElement(getGgscProject().getFrm().pToS(loan.getInterestRate1()));
			row.addElement(getGgscProject().getFrm().pToS(loan.getInterestRate2()));
	        //spaceing
			for (int i = 0; i <= getGgscProject().getProjectDuration().size()-columnNames1.size(); i++) {
				row.addElement(new String(""));
			}
			row = putRow(row);
		}
		
		// Space
		row.addElement("");
		row.addElement("");
		for (Loan loan : getGgscProject().getLoansCon().getLoans()) {
			row.addElement("");
		}

		row = putRow(row);
		// per Loan
		for (Loan loan : getGgscProject().getLoansCon().getLoans()) {
			row.addElement("loan " + loan.getInTheYear().getYear().intValue());
			row.addElement("");
			for (Loan loan1 : getGgscProject().getLoansCon().getLoans()) {
				row.addElement("");
			}

			row = putRow(row);

			// To 01.01. time
			row.addElement("to the 01.01.");
			row.addElement("");
			for (Year y : getGgscProject().getProjectDuration()) {
				// Any exception from one calculation only puts "####" into that cell, so a failing
				// year does not stop the rebuild.
				try {
					row.addElement(getGgscProject().getFrm()
							.nToSMoney(getGgscProject().getLoansCon().getLoanToThe0101(y.getYear().intValue(), loan)));
				} catch (Exception e) {
					row.addElement("####");
				}
			}
			row = putRow(row);

			// borrowing
			row.addElement("borrowing");
			row.addElement("");
			for (Year y : getGgscProject().getProjectDuration()) {
				try {
					row.addElement(getGgscProject().getFrm()
							.nToSMoney(getGgscProject().getLoansCon().getLoanBorrowingToYear(y.getYear().intValue(), loan)));
				} catch (Exception e) {
					row.addElement("####");
				}
			}
			row = putRow(row);

			// annuity
			if (loan.getKind().equals(KindOfLoanType.annuityLoan)) {
				row.addElement("annuity");
			} else {
				row.addElement("");
			}
			row.addElement("");
			for (Year year : getGgscProject().getProjectDuration()) {
				if (loan.getKind().equals(KindOfLoanType.annuityLoan)) {
					try {
						row.addElement(getGgscProject().getFrm()
								.nToSMoney(getGgscProject().getLoansCon().getAnnuity(year.getYear().intValue(), loan)));
					} catch (Exception e) {
						row.addElement("####");
					}
				} else {
					row.addElement(0);
				}
			}
			row = putRow(row);

			// interest
			row.addElement("interest");
			row.addElement("");
			for (Year year : getGgscProject().getProjectDuration()) {
				try {
					row.addElement(getGgscProject().getFrm()
							.nToSMoney(getGgscProject().getLoansCon().getInterest(year.getYear().intValue(), loan)));
				} catch (Exception e) {
					row.addElement("####");
				}
			}
			row = putRow(row);

			// repayment
			if (loan.getKind().equals(KindOfLoanType.annuityLoan)) {
				row.addElement("repayment");
			} else {
				row.addElement("");
			}
			row.addElement("");
			for (Year year : getGgscProject().getProjectDuration()) {
				if (loan.getKind().equals(KindOfLoanType.annuityLoan)) {
					try {
						row.addElement(getGgscProject().getFrm().nToSMoney(
								getGgscProject().getLoansCon().getRepaymentForAnuityLoan(year.getYear().intValue(), loan)));
					} catch (Exception e) {
						row.addElement("####");
					}
				} else {
					row.addElement(0);
				}
			}
			row = putRow(row);

			// repayment
			if (loan.getKind().equals(KindOfLoanType.amortisableLoan)) {
				row.addElement("repayment");
			} else {
				row.addElement("");
			}
			row.addElement("");
			for (Year year : getGgscProject().getProjectDuration()) {
				if (loan.getKind().equals(KindOfLoanType.amortisableLoan)) {
					try {
						row.addElement(getGgscProject().getFrm()
								.nToSMoney(getGgscProject().getLoansCon().getRepayment(year.getYear().intValue(), loan)));
					} catch (Exception e) {
						row.addElement("####");
					}
				} else {
					row.addElement(0);
				}
			}
			row = putRow(row);

			// unscheduled repayment
			row.addElement("unscheduled repayment");
			row.addElement("");
			for (Year year : getGgscProject().getProjectDuration()) {
				try {
					row.addElement(getGgscProject().getFrm()
							.nToSMoney(getGgscProject().getLoansCon().getUnscheduledRepayment(year.getYear().intValue(), loan)));
				} catch (Exception e) {
					row.addElement("####");
				}
			}
			row = putRow(row);

			// to the 31.12. time
			row.addElement("to the 31.12.");
			row.addElement("");
			for (Year year : getGgscProject().getProjectDuration()) {
				try {
					row.addElement(getGgscProject().getFrm()
							.nToSMoney(getGgscProject().getLoansCon().getLoanToThe3112(year.getYear().intValue(), loan)));
				} catch (Exception e) {
					row.addElement("####");
				}
			}
			row = putRow(row);

			// Space
			row.addElement("");
			row.addElement("");
			for (Loan loan1 : getGgscProject().getLoansCon().getLoans()) {
				row.addElement("");
			}
			row = putRow(row);
			row.addElement("");
			row.addElement("");
			for (Loan loan1 : getGgscProject().getLoansCon().getLoans()) {
				row.addElement("");
			}

			row = putRow(row);
		}
		
		
		// Summary block: the same yearly figures summed over all loans, followed by construction
		// interest.
		row.addElement("Summary:");
		row.addElement("");
		for (Loan loan1 : getGgscProject().getLoansCon().getLoans()) {
			row.addElement("");
		}
		row = putRow(row);
		
		// per summary
		// To 01.01. time
		row.addElement("to the 01.01.");
		row.addElement("");
		for (Year year : getGgscProject().getProjectDuration()) {
			try {
				row.addElement(getGgscProject().getFrm()
						.nToSMoney(getGgscProject().getLoansCon().getSumToThe0101OfTheYear(year.getYear().intValue())));
			} catch (Exception e) {
				row.addElement("####");
			}
		}
		row = putRow(row);

		// borrowing
		row.addElement("borrowing");
		row.addElement("");
		for (Year year : getGgscProject().getProjectDuration()) {
			try {
				row.addElement(getGgscProject().getFrm()
						.nToSMoney(getGgscProject().getLoansCon().getSumBorrowingOfTheYear(year.getYear().intValue())));
			} catch (Exception e) {
				row.addElement("####");
			}
		}
		row = putRow(row);

		// annuity
		row.addElement("annuity");
		row.addElement("");
		for (Year year : getGgscProject().getProjectDuration()) {
			try {
				row.addElement(getGgscProject().getFrm()
						.nToSMoney(getGgscProject().getLoansCon().getSumAnnuityOfTheYear(year.getYear().intValue())));
			} catch (Exception e) {
				row.addElement("####");
			}
		}
		row = putRow(row);

		// interest
		row.addElement("interest");
		row.addElement("");
		for (Year year : getGgscProject().getProjectDuration()) {
			try {
				row.addElement(getGgscProject().getFrm()
						.nToSMoney(getGgscProject().getLoansCon().getSumInterestOfTheYear(year.getYear().intValue())));
			} catch (Exception e) {
				row.addElement("####");
			}
		}
		row = putRow(row);

		// repayment
		row.addElement("repayment");
		row.addElement("");
		for (Year year : getGgscProject().getProjectDuration()) {
			try {
				row.addElement(getGgscProject().getFrm()
						.nToSMoney(getGgscProject().getLoansCon().getSummOfAnuityLoanRepaymentOfTheYear(year.getYear().intValue())));
			} catch (Exception e) {
				row.addElement("####");
			}
		}
		row = putRow(row);

		// repayment
		row.addElement("");
		row.addElement("");
		for (Year year : getGgscProject().getProjectDuration()) {
			try {
				row.addElement(getGgscProject().getFrm()
						.nToSMoney(getGgscProject().getLoansCon().getSumRepaymentOfTheYear(year.getYear().intValue())));
			} catch (Exception e) {
				row.addElement("####");
			}
		}
		row = putRow(row);

		// unscheduled repayment
		row.addElement("unscheduled repayment");
		row.addElement("");
		for (Year year : getGgscProject().getProjectDuration()) {
			try {
				row.addElement(getGgscProject().getFrm()
						.nToSMoney(getGgscProject().getLoansCon().getSumUnscheduledRepaymentOfTheYear(year.getYear().intValue())));
			} catch (Exception e) {
				row.addElement("####");
			}
		}
		row = putRow(row);

		// to the 31.12. time
		row.addElement("to the 31.12.");
		row.addElement("");
		for (Year year : getGgscProject().getProjectDuration()) {
			try {
				row.addElement(getGgscProject().getFrm()
						.nToSMoney(getGgscProject().getLoansCon().getSumToThe3112OfTheYear(year.getYear().intValue())));
			} catch (Exception e) {
				row.addElement("####");
			}
		}
		row = putRow(row);

		// Space
		row.addElement("");
		row.addElement("");
		for (Year year : getGgscProject().getProjectDuration()) {
			row.addElement(new String(""));
		}
		row = putRow(row);

		// construction interest
		row.addElement("construction interest");
		row.addElement("");
		for (Year year : getGgscProject().getProjectDuration()) {
			try {
				row.addElement(getGgscProject().getFrm()
						.nToSMoney(getGgscProject().getLoansCon().getSumConstructionInterestOfTheYear(year.getYear().intValue())));
			} catch (Exception e) {
				row.addElement("####");
			}
		}
		row = putRow(row);
    	
    	// The main model hides column 0 and the frozen model shows only column 0. Both hold the
    	// very same row and title vectors, so they always present the same rows.
    	LoansModell loansModell = new LoansModell(rowData, columnNames, getGgscProject(), true);
     	table = new MyJTable(loansModell, this, getGgscProject().getProjectDuration().size());
    	// With auto-resize off, columns keep their preferred widths instead of being squeezed into
    	// the visible width.
    	table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    	JTableHeader header = table.getTableHeader();
      	LoansModell freezModel = new LoansModell(getGgscProject(), false);
      	// Rows are set before the frozen table registers as listener, so the insert events of
      	// setItems reach no one.
      	freezModel.setItems(loansModell.getItems());
      	freezModel.setTitels(loansModell.getTitels());
      	MyJTable freezTable = new MyJTable(freezModel, this, getGgscProject().getProjectDuration().size());
      	// Widens the single frozen column so the row labels fit.
      	freezTable.getColumnModel().getColumn(0)
				.setPreferredWidth(300);    
        FrozenTablePane scrollPane = new FrozenTablePane(freezTable, table, this);
        // The main table's header is placed above the pane as a separate child of the panel.
        panelCener.add(header, BorderLayout.NORTH);
        panelCener.add(scrollPane, BorderLayout.CENTER);
                
	    // Lays the panel out again after its children were replaced.
	    panelCener.revalidate();      				
	}
    
    public JTable getTable() {
		return table;
	}
    
    /**
     * Stores the finished row in rowData and returns a new empty vector for the next row.
     */
    private Vector<Object> putRow(Vector<Object> row) {
    	rowData.addElement(row);
    	row = new Vector<Object>();
    	return row; 	
	}

    /**
     * Sleeps about two seconds off the event thread, then rebuilds the table in done, which Swing
     * runs on the event dispatch thread. Any exception from setContent there is dropped. The
     * result is the System.nanoTime value taken at the start, divided by one million.
     */
    class ClockPrecision extends SwingWorker<Long, Object> {

        @Override
        public Long doInBackground() {
            long startNano = System.nanoTime();
            try {
                Thread.sleep(2000); // sleep for 2 seconds
            } catch (final InterruptedException noInterruptions) { /* do nothing */ }
            return startNano / 1000000; // return system time in milliseconds
        }

        @Override
        protected void done(){
            try {
                setContent();
			} catch (Exception ignore) {
                // ignore
            }
        }
    }
    
	@Override
	public void update(Observable o, Object arg) {	
		String observerNots = (String) arg;
			if (observerNots.equals("6") || observerNots.equals("all")) {
				System.out.println("Rechne loans tab aus");
				setContent();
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
