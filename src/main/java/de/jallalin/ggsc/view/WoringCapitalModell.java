/*
 * Table model for the working-capital grid, holding rows as a vector of row vectors and column
 * titles in a separate vector. Reads come straight from the row vectors. Edits to a few fixed
 * cells are not stored in the rows; they are written to the GgscProjectCon and flagged with change
 * key "9". The model keeps its own listener list, which addIem, setItems and removeRow notify
 * directly.
 */
package de.jallalin.ggsc.view;

import de.jallalin.ggsc.controller.GgscProjectCon;
import de.jallalin.ggsc.data.PayablesReferType;

import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

class WoringCapitalModell extends AbstractTableModel {
	private boolean DEBUG = true;
	private static final long serialVersionUID = 1L;
	private GgscProjectCon ggscProjectCon;
	private Vector<String> titels = new Vector<String>();
	private Vector<Vector<Object>> items = new Vector<Vector<Object>>();
	/**
	 * This replaces the base class's listener storage, so only the events fired by hand in this
	 * class reach these listeners.
	 */
	private Vector<TableModelListener> listeners = new Vector<TableModelListener>();

	/**
	 * setItems runs before any listener can be registered, so building a model this way fires no
	 * events.
	 */
	public WoringCapitalModell(Vector<Vector<Object>> items,Vector<String> titels,GgscProjectCon ggscProjectCon) {
		this.ggscProjectCon=ggscProjectCon; 
		this.setTitels(titels);
		this.setItems(items);
	}
	public WoringCapitalModell(GgscProjectCon ggscProjectCon) {
		this.ggscProjectCon=ggscProjectCon;
	}
	public void addTitels(String titel) {
		this.titels.add(titel);
	}

	/**
	 * Appends the row at the end and sends one INSERT event for that new last index to each
	 * listener; -1 marks the event as covering all columns.
	 */
	public void addIem(Vector<Object> item) {
		TableModelEvent e;
		int n;
		int index = this.items.size();
		this.items.addElement(item);
		e = new TableModelEvent(this, index, index, -1, TableModelEvent.INSERT);
		n = this.listeners.size();
		for (int i = 0; i < n; i++)
			this.listeners.get(i).tableChanged(e);
	}

	public void setTitels(Vector<String> titels) {
		this.titels = titels;
	}

	/**
	 * Replaces the row list, then sends one INSERT event per cell rather than per row, so a row of
	 * 6 cells is announced 6 times. indexOf returns the first equal row, so two equal rows are
	 * both reported at the first one's index.
	 */
	public void setItems(Vector<Vector<Object>> items) {
		TableModelEvent e;
		int n;
		this.items = items;
		for (Vector<Object> vectorOfObjects : items) {
			for (Object object : vectorOfObjects) {
				e = new TableModelEvent(this, items.indexOf(vectorOfObjects), items.indexOf(vectorOfObjects), -1, TableModelEvent.INSERT);
				n = this.listeners.size();
				for (int i = 0; i < n; i++)
				{
					this.listeners.get(i).tableChanged(e);
				}
			}
		}
	}
	private void addItemToItems(Vector<Object> item) {
		this.items.addElement(item);
	}

	public int getRowCount() {
		return this.items.size();
	}

	public int getColumnCount() {
		return this.titels.size();
	}

	public String getColumnName(int columnIndex) {
		return this.titels.get(columnIndex).toString();
	}

	public Class<?> getColumnClass(int columnIndex) {
		// Column 0 is reported as text and every other column as Integer, whatever the cells
		// actually hold.
		if (columnIndex > 0) return Integer.class;
		return String.class;
	}

	public boolean isCellEditable(int rowIndex, int columnIndex) {
		// Row 0 must exist or get throws. Rows of a single cell, like the one-column label table,
		// are never editable. Otherwise only row 1 column 0, row 5 column 0 and row 5 column 2 can
		// be edited.
		if (this.items.get(0).size() > 1)
		{
			if ((columnIndex == 0 && (rowIndex == 1 || rowIndex == 5)) || (columnIndex == 2 && rowIndex == 5))
			{
				return true;
			}
			return false;
		}
		return false;
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		return this.items.get(rowIndex).get(columnIndex);
	}
	/**
	 * Edits never go back into the row vectors. A value reaches the controller, and raises key
	 * "9", only when it differs from the stored one. Day cells go through Integer.parseInt, so
	 * non-numeric text throws NumberFormatException.
	 */
	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
		if (rowIndex == 1 && columnIndex == 0) {
			Integer result = Integer.parseInt(aValue.toString());
			if (!result.equals(this.ggscProjectCon.getReceivablesDaysOfrepayment())) {
				this.ggscProjectCon.setReceivablesDaysOfrepayment(result);
				this.ggscProjectCon.makeChange("9");
			}
		}
		else if (rowIndex == 5 && columnIndex == 0) {
			Integer result = Integer.parseInt(aValue.toString());
			if (!result.equals(this.ggscProjectCon.getPayablesDaysOfrepayment())) {
				this.ggscProjectCon.setPayablesDaysOfrepayment(result);
				this.ggscProjectCon.makeChange("9");
			}
		}else if (!((PayablesReferType) aValue).equals(ggscProjectCon.getPayablesReferTo())) {
			ggscProjectCon.setPayablesReferTo((PayablesReferType) aValue);
			ggscProjectCon.makeChange("9");
		}

	}

	public void addTableModelListener(TableModelListener l) {
		this.listeners.add(l);
	}

	public void removeTableModelListener(TableModelListener l) {
		this.listeners.remove(l);
	}
	/**
	 * Notifies listeners with a whole-table change event rather than a row deletion event.
	 */
	public void removeRow(int row) {
		this.items.removeElementAt(row);
		for (TableModelListener l : this.listeners) {
			l.tableChanged(new TableModelEvent(this));
		}
	}

	private void printDebugData() {
		int numRows = getRowCount();
		int numCols = getColumnCount();
		for (int i = 0; i < numRows; i++) {
			System.out.print("    row " + i + ":");
			for (int j = 0; j < numCols; j++) {
				System.out.print("  " + this.items.get(i));
			}
			System.out.println();
		}
		System.out.println("--------------------------");
	}
}
