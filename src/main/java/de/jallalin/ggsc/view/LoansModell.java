/*
 * Serves one grid of loan cells to two JTables at once. With mainTable set, it hides column 0 and
 * shifts every column index up by one. Without it, only column 0 is shown. This lets a frozen left
 * table and a main table share the same row vectors. A row whose cell 0 holds a Loan is a loan
 * settings row, and its cells 3 to 11 map to that loan's properties. Edits parse the entered text,
 * write changed values into the Loan and report the change to the controller with the code "6".
 */
package de.jallalin.ggsc.view;

import de.jallalin.ggsc.controller.GgscProjectCon;
import de.jallalin.ggsc.data.KindOfLoanType;
import de.jallalin.ggsc.model.Loan;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

/**
 * Prepare the data model for the loans table
 */
class LoansModell extends AbstractTableModel {                                                                                 
	/**
	 * When true, every setValueAt call prints the current rows to standard output afterwards.
	 */
	private boolean DEBUG = true;
	private static final long serialVersionUID = 1L;
	/**
	 * True in the main table, which leaves column 0 to the frozen table; false in the frozen
	 * table, which shows only column 0.
	 */
	private boolean mainTable;
    private Vector<String> titels = new Vector<>();
    private Vector<Vector<Object>> items = new Vector<>();
    /**
     * Replaces the listener list of AbstractTableModel, because addTableModelListener and
     * removeTableModelListener are overridden below. Registered tables are therefore notified only
     * by the loops in this class.
     */
    private Vector<TableModelListener> listeners = new Vector<>();
    private GgscProjectCon ggscProjectCon;

    /**
     * Titles and rows are set before any table can register, so the insert events fired by
     * setItems reach no listener at this point.
     */
    public LoansModell(Vector<Vector<Object>> items, Vector<String> titels, GgscProjectCon ggscProjectCon, boolean mainTable) {
    	this.ggscProjectCon = ggscProjectCon;
        this.setTitels(titels);
        this.setItems(items);
        this.mainTable = mainTable;
    }
    
    /**
     * Starts with empty titles and rows; LoansTab fills them afterwards through setItems and
     * setTitels.
     */
    public LoansModell(GgscProjectCon ggscProjectCon, boolean mainTable) {
    	this.ggscProjectCon = ggscProjectCon;
    	this.mainTable = mainTable;
    }

    public void addTitels(String titel) {
        titels.add(titel);
    }

    /**
     * Appends one row and fires an INSERT event for just that row: with 5 rows already present,
     * the new row and the event index are both 5.
     */
    public void addIem(Vector<Object> item) {
        int index = items.size();
        items.addElement(item);
        // notify Table about change
        TableModelEvent e = new TableModelEvent(this, index, index,
                TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT);
        for (int i = 0, n = listeners.size(); i < n; i++) {
            ((TableModelListener) listeners.get(i)).tableChanged(e);
        }
    }

    public void setTitels(Vector<String> titels) {
        this.titels = titels;
    }

    public Vector<String> getTitels() {
        return this.titels;
    }

    public Vector<Vector<Object>> getItems() {
        return this.items;
    }

    /**
     * Keeps the given vector by reference, so another model holding the same vector sees the same
     * rows. It then fires one INSERT event per cell, not per row, each naming the row index that
     * indexOf finds; a row equal to an earlier row reports the earlier index.
     */
    public void setItems(Vector<Vector<Object>> items) {
        this.items = items;
        for (Vector<Object> vectorOfObjects : items) {
			for (Object o : vectorOfObjects) {
				// notify Table about change
				TableModelEvent e = new TableModelEvent(this,
						items.indexOf(vectorOfObjects),
						items.indexOf(vectorOfObjects),
						TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT);
				for (int i = 0, n = listeners.size(); i < n; i++) {
					listeners.get(i).tableChanged(e);
				}
			}
		}
    }

    private void addItemToItems(Vector<Object> item) {
        items.addElement(item);
    }

    public int getRowCount() {
        return items.size();
    }

    /**
     * In the main table the first title belongs to the frozen column, so it is not counted. For
     * example, titles "", "SUM", "2020", "2021" give 3 columns. The frozen table always has one
     * column.
     */
    public int getColumnCount() {
    	if (mainTable)
    		return titels.size()-1;
    	else
    		return 1;
    }

    /**
     * In the main table, view column 0 reads title 1, so with the titles above it is named "SUM".
     */
    public String getColumnName(int columnIndex) {
    	if (mainTable)
    		columnIndex++;
        return titels.get(columnIndex).toString();
    }

    /**
     * The class comes from row 0 alone, so the model needs at least one row, and row 0 needs a
     * non-null cell in every visible column.
     */
    public Class<?> getColumnClass(int columnIndex) {
        return getValueAt(0, columnIndex).getClass();
    }

    /**
     * Only loan rows in model columns 3 to 11 are editable; in the main table these are view
     * columns 2 to 10. Cell 2 must hold the loan value as a String. If that value parses to 0, or
     * fails to parse, the whole row stays read-only, so a loan value of 0 blocks editing and 1000
     * allows it.
     */
    public boolean isCellEditable(int rowIndex, int columnIndex) {
    	if (mainTable)
    		columnIndex++;
    	Object object = items.get(rowIndex).get(0);
    	if (object instanceof Loan ) {
    		if (columnIndex > 2 && columnIndex <= 11) {
    			String relatedValue = (String) items.get(rowIndex).get(2);
    			Number valuePlain = new BigDecimal("0");
    			try {
    				valuePlain = ggscProjectCon.getPars()
							.getStringToNumber().parse(relatedValue);
    				if (valuePlain.doubleValue() == 0) {
    					return false;
    				} else {
    					return true;
    				}
    			} catch (ParseException e) {
    				e.printStackTrace();
    				return false;
    			}
    		} else {
    			return false; 
    		}    		
    	} else {
    		return false;
    	}
        }

    /**
     * Cell 0 of a loan row holds the Loan itself, so that cell shows the loan's simple class name.
     * Every other cell is returned as stored.
     */
    public Object getValueAt(int rowIndex, int columnIndex) {
    	if (mainTable)
    		columnIndex++;
    	Object object = items.get(rowIndex).get(0);
    	if (object instanceof Loan && columnIndex == 0) {
			Loan resLoan = (Loan) object;
			return resLoan.getClass().getSimpleName();
		} else {
			return items.get(rowIndex).get(columnIndex);
		}
    }
    
    /**
     * Columns 3 to 11 of a loan row map in order to kind, term, grace period, years of repayment,
     * unscheduled repayment value and year, fixed interest period, and the two interest rates.
     * Columns 4 to 9 parse with ston; columns 10 and 11 parse with stop, matching the percent text
     * LoansTab writes there. A value is stored, and makeChange("6") called, only when
     * BigDecimal.equals finds a difference. That comparison includes scale, so 5 and 5.0 count as
     * different. Text that fails to parse leaves the loan unchanged.
     */
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
    	if (mainTable)
    		columnIndex++;
		Object object = items.get(rowIndex).get(0);
		if (object instanceof Loan && columnIndex == 3) {			       					
			Loan resLoan = (Loan) object;
			// aValue must be a KindOfLoanType here; any other type throws ClassCastException.
			KindOfLoanType result = (KindOfLoanType) aValue;
			if (!result.equals(resLoan.getKind())) {						
				resLoan.setKind(result);
				// "6" is the code that LoansTab.update answers by rebuilding its whole table.
				ggscProjectCon.makeChange("6");
			}		
    	} else if (object instanceof Loan && columnIndex == 4) {			       					
			Loan resLoan = (Loan) object;
			BigDecimal result = resLoan.getTerm();
			try {
				result = ggscProjectCon.getPars().ston(aValue.toString());
				if (!result.equals(resLoan.getTerm())) {						
					resLoan.setTerm(result);
					ggscProjectCon.makeChange("6");
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
    	} else if (object instanceof Loan && columnIndex == 5) {			       					
			Loan resLoan = (Loan) object;
			BigDecimal result = resLoan.getGracePeriod();
			try {
				result = ggscProjectCon.getPars().ston(aValue.toString());
				if (!result.equals(resLoan.getGracePeriod())) {						
					resLoan.setGracePeriod(result);
					ggscProjectCon.makeChange("6");
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
    	} else if (object instanceof Loan && columnIndex == 6) {			       					
			Loan resLoan = (Loan) object;
			BigDecimal result = resLoan.getYearsOfRepayment();
			try {
				result = ggscProjectCon.getPars().ston(aValue.toString());
				if (!result.equals(resLoan.getYearsOfRepayment())) {						
					resLoan.setYearsOfRepayment(result);
					ggscProjectCon.makeChange("6");
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
    	} else if (object instanceof Loan && columnIndex == 7) {			       					
			Loan resLoan = (Loan) object;
			BigDecimal result = resLoan.getUnscheduledRepaymentValue();
			try {
				result = ggscProjectCon.getPars().ston(aValue.toString());
				if (!result.equals(resLoan.getUnscheduledRepaymentValue())) {						
					resLoan.setUnscheduledRepaymentValue(result);
					ggscProjectCon.makeChange("6");
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
    	} else if (object instanceof Loan && columnIndex == 8) {			       					
			Loan resLoan = (Loan) object;
			BigDecimal result = resLoan.getUnscheduledRepaymentYear();
			try {
				result = ggscProjectCon.getPars().ston(aValue.toString());
				if (!result.equals(resLoan.getUnscheduledRepaymentYear())) {						
					resLoan.setUnscheduledRepaymentYear(result);
					ggscProjectCon.makeChange("6");
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
    	} else if (object instanceof Loan && columnIndex == 9) {			       					
			Loan resLoan = (Loan) object;
			BigDecimal result = resLoan.getFixedInterestPeriod();
			try {
				result = ggscProjectCon.getPars().ston(aValue.toString());
				if (!result.equals(resLoan.getFixedInterestPeriod())) {						
					resLoan.setFixedInterestPeriod(result);
					ggscProjectCon.makeChange("6");
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
    	} else if (object instanceof Loan && columnIndex == 10) {			       					
			Loan resLoan = (Loan) object;
			BigDecimal result = resLoan.getInterestRate1();
			try {
				result = ggscProjectCon.getPars().stop(aValue.toString());
				if (!result.equals(resLoan.getInterestRate1())) {						
					resLoan.setInterestRate1(result);
					ggscProjectCon.makeChange("6");
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
    	} else if (object instanceof Loan && columnIndex == 11) {			       					
			Loan resLoan = (Loan) object;
			BigDecimal result = resLoan.getInterestRate2();
			try {
				result = ggscProjectCon.getPars().stop(aValue.toString());
				if (!result.equals(resLoan.getInterestRate2())) {						
					resLoan.setInterestRate2(result);
					ggscProjectCon.makeChange("6");
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
    	} 
        if (DEBUG) {
            System.out.println("New value of data:");
            printDebugData();
        }
    }

    public void addTableModelListener(TableModelListener l) {
        listeners.add(l);
    }

    public void removeTableModelListener(TableModelListener l) {
        listeners.remove(l);
    }
    
    /**
     * Fires an event with no row range, which tells each listener that the whole table may have
     * changed.
     */
    public void removeRow(int row) {
		items.removeElementAt(row);
		for (TableModelListener l : listeners) {
			l.tableChanged(new TableModelEvent(this));
		}
	}

    /**
     * Prints the whole row vector once per visible column, so in the frozen model each row appears
     * exactly once.
     */
    private void printDebugData() {
        int numRows = getRowCount();
        int numCols = getColumnCount();

        for (int i = 0; i < numRows; i++) {
            System.out.print("    row " + i + ":");
            for (int j = 0; j < numCols; j++) {
                System.out.print("  " + items.get(i));
            }
            System.out.println();
        }
        System.out.println("--------------------------");
    }
}
