/*
 * Serves a grid of rows, each a label cell, a funding cell and one cell per year, to a JTable. It
 * can act as the scrolling year columns (mainTable true) or as the fixed first two columns
 * (false). In main mode every view column index is shifted by two before it reaches the titles and
 * rows, so both views can share one row vector. Edits to funding cells are written straight into
 * the project's Year objects, cost units or controller, followed by makeChange("5"); no table
 * event is fired for them here. Which cells are editable depends on fixed row numbers laid out by
 * FinanceTab.
 */
package de.jallalin.ggsc.view;

import de.jallalin.ggsc.controller.GgscProjectCon;
import de.jallalin.ggsc.data.FundingType;
import de.jallalin.ggsc.model.CapexCostUnit;
import de.jallalin.ggsc.model.Year;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

class FinanceModell extends AbstractTableModel {
	/**
	 * When true, every setValueAt call prints its coordinates and value to standard output.
	 */
	private boolean DEBUG = true;
	private static final long serialVersionUID = 1L;
	private Vector<String> titels = new Vector<String>();
	/**
	 * True shows titles from index 2 on, the years, and shifts each column index by two; false
	 * shows exactly the first two columns.
	 */
	private boolean mainTable;
	private Vector<Vector<Object>> items = new Vector<Vector<Object>>();

	/**
	 * add/removeTableModelListener are overridden to use this list, so every event fired in this
	 * class goes through these loops rather than the superclass's listener list.
	 */
	private Vector<TableModelListener> listeners = new Vector<TableModelListener>();

	private GgscProjectCon ggscProjectCon;

	/**
	 * setItems fires events here, but the listener list is still empty during construction, so
	 * none is delivered.
	 */
	public FinanceModell(Vector<Vector<Object>> items2,
			Vector<String> vector2, GgscProjectCon project, boolean mainTaibale) {
		this.ggscProjectCon = project;
		  this.setTitels(vector2);
		  this.setItems(items2);
		  mainTable = mainTaibale;

	}

	/**
	 * Leaves titles and rows empty; the caller must supply them before a table queries the model,
	 * since getColumnName would index an empty vector and in main mode getColumnCount would return
	 * 0 - 2 = -2.
	 */
	public FinanceModell(GgscProjectCon ggscProjectCon2, boolean mainTaibale) {
		this.ggscProjectCon = ggscProjectCon2;
		mainTable = mainTaibale;
	}

	public void addTitels(String titel) {
		titels.add(titel);

	}

	/**
	 * Announces a single-row INSERT at the new row's index, e.g. a model holding 5 rows reports
	 * row 5.
	 */
	public void addIem(Vector<Object> item) {
		int index = items.size();
		items.addElement(item);
		TableModelEvent e = new TableModelEvent(this, index, index,
				TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT);
		int n = listeners.size();
		for (int i = 0; i < n; i++) {
			listeners.get(i).tableChanged(e);
		}
	}

	public boolean isMainTable() {
		return mainTable;
	}

	public Vector<Vector<Object>> getItems() {
		return items;
	}

	public Vector<String> getTitels() {
		return titels;
	}

	public void setTitels(Vector<String> titels) {
		this.titels = titels;
	}

	/**
	 * Stores the given vector itself, so another model handed the same vector sees every later
	 * change to it. Events go only to this class's own listener list.
	 */
	public void setItems(Vector<Vector<Object>> items) {
		this.items = items;
		// Fires one INSERT event per cell rather than per row, each carrying the row index found
		// by indexOf; because indexOf uses equals, rows with equal contents, such as FinanceTab's
		// blank spacer rows, are all reported at the first such index.
		for (Vector<Object> vectorOfObjects : items) {

			for (Object object : vectorOfObjects) {
				TableModelEvent e = new TableModelEvent(this,
						items.indexOf(vectorOfObjects),
						items.indexOf(vectorOfObjects),
						TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT);
				int n = listeners.size();
				for (int i = 0; i < n; i++) {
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
	 * In main mode the two label columns are hidden, so 2 + 5 year titles give 5 columns; the
	 * frozen view always has 2.
	 */
	public int getColumnCount() {
		if (mainTable) {
			return titels.size() - 2;
		} else {
			return 2;
		}
	}

	@Override
	public String getColumnName(int columnIndex) {
		if (mainTable) {
			columnIndex += 2;
		}
		return titels.get(columnIndex).toString();
	}

	/**
	 * Unlike the other accessors this does not shift the index in main mode. Column 0 takes its
	 * class from getValueAt(1, 0), which does shift, so it needs a second row with a non-null
	 * value there.
	 */
	public Class<?> getColumnClass(int columnIndex) {
		if (columnIndex > 1) {
			return Integer.class;
		} else if (columnIndex == 1) {
			return String.class;
		} else
			return getValueAt(1, columnIndex).getClass();
	}

	/**
	 * After the main-mode shift, editable cells are the year cells of rows 3 and 6
	 * (conditionally), column 1 of row 4, and column 1 of any row holding a CapexCostUnit; column
	 * 1 is reachable only in the frozen view.
	 */
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		if (mainTable) {
			columnIndex += 2;
		}
		Object object = items.get(rowIndex).get(columnIndex);
		// A year's funding choice in row 3 or 6 is editable only when the amount directly above it
		// parses to non-zero with the project's number format; a "0" amount locks the cell, and an
		// unparsable one prints the stack trace and also locks it.
		if (columnIndex > 1 && (rowIndex == 3 || rowIndex == 6)) {

			Number relatedValue = new BigDecimal("0");
			try {
				relatedValue = ggscProjectCon.getPars().getStringToNumber()
						.parse((String) (items.get(rowIndex - 1).get(columnIndex)));

				if (relatedValue.doubleValue() == 0) {
					return false;
				} else {
					return true;
				}

			} catch (ParseException e) {
				e.printStackTrace();
			}
			return false;
		} else if (columnIndex == 1 && rowIndex == 4) {
			return true;
		} else if (columnIndex == 1 && object instanceof CapexCostUnit)
			return true;
		return false;
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		if (mainTable) {
			columnIndex += 2;
		}
		// Cost-unit rows hold the same CapexCostUnit in columns 0 and 1, shown as its name and its
		// funding type; in main mode the shifted index is at least 2, so this unwrapping happens
		// only in the frozen view.
		Object object = items.get(rowIndex).get(columnIndex);
		if (object instanceof CapexCostUnit
				&& (columnIndex == 0 || columnIndex == 1)) {
			CapexCostUnit capexCostUnit = (CapexCostUnit) object;
			if (columnIndex == 0)
				return capexCostUnit.getCostName();
			else
				return capexCostUnit.getFundingType();
		} else
			return items.get(rowIndex).get(columnIndex);
	}

	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
		if (mainTable) {
			columnIndex += 2;
		}
		// Every editing branch casts aValue to FundingType, so the cell editor must deliver one;
		// row 3 sets a year's reinvestment funding, row 6 its loan repayment funding.
		if (columnIndex > 1 && (rowIndex == 3)) {
			String titelsCheck = titels.get(columnIndex);

			// the column title must be a year number
			Integer.parseInt(titelsCheck);

			// Maps model column to calendar year by offset: with a project start of 2020, model
			// column 4 gives 4 - 2 + 2020 = 2022.
			int yearOfColumForYear = columnIndex - 2
					+ ggscProjectCon.getYearProjectStart().intValue();

			FundingType result = (FundingType) aValue;

			Year year = ggscProjectCon.findYear(yearOfColumForYear);
			// makeChange("5") runs only when the stored type actually differs; "5" is the key
			// FinanceTab.update reacts to.
			if (!result.equals(year.getReinvestmentFundingTypeOftheYear())) {
				year.setReinvestmentFundingTypeOftheYear(result);
				ggscProjectCon.makeChange("5");
			}
		} else if (columnIndex > 1 && (rowIndex == 6)) {
			String titelsCheck = titels.get(columnIndex);

			// the column title must be a year number
			Integer.parseInt(titelsCheck);

			int yearOfColumForYear = columnIndex - 2
					+ ggscProjectCon.getYearProjectStart().intValue();

			FundingType result = (FundingType) aValue;

			Year year = ggscProjectCon.findYear(yearOfColumForYear);
			if (!result.equals(year.getLoanRepaimentOftheYear())) {
				year.setLoanRepaimentOftheYear(result);
				ggscProjectCon.makeChange("5");
			}
		} else if (columnIndex == 1) {
			if (rowIndex == 4) {
				FundingType result = (FundingType) aValue;
				if (!result.equals(ggscProjectCon.getFundingNegativeOperatingCashflow())) {

					ggscProjectCon.setFundingNegativeOperatingCashflow(result);
					ggscProjectCon.makeChange("5");

				}
			} else {
				// Any other column-1 cell is changed only when it holds a cost unit, and the new
				// type is written into that unit.
				Object object = items.get(rowIndex).get(columnIndex);
				if (object instanceof CapexCostUnit && columnIndex == 1) {

					FundingType result = (FundingType) aValue;
					CapexCostUnit capexCostUnit = (CapexCostUnit) object;

					if (!result.equals(capexCostUnit.getFundingType())) {

						capexCostUnit.setFundingType(result);
						ggscProjectCon.makeChange("5");
					}

				}
			}
		}

		if (DEBUG) {
			System.out.println("Setting value at " + rowIndex + "," + columnIndex
					+ " to " + aValue + " (an instance of "
					+ (aValue == null ? null : aValue.getClass()) + ")");
		}

	}

	public void addTableModelListener(TableModelListener l) {
		listeners.add(l);

	}

	public void removeTableModelListener(TableModelListener l) {
		listeners.remove(l);
	}
	
	// Removes the row at the given index from the model and notifies listeners.
    public void removeRow(int row)
    {
        // Sends a whole-table change rather than a deletion event, so listeners re-read every row.
        items.removeElementAt(row);
        for (TableModelListener l : listeners) {
            l.tableChanged(new TableModelEvent(this));
        }
    }

	@SuppressWarnings("unused")
	private void printDebugData() {
		// For each row, prints the whole row vector once per visible column.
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
