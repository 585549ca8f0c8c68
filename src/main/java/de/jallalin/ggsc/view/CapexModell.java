package de.jallalin.ggsc.view;

import de.jallalin.ggsc.controller.GgscProjectCon;
import de.jallalin.ggsc.model.CapexCostUnit;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * Table model for the project development / land costs. Seven columns: name, unit, three label
 * columns, investment year and service life.
 */
class CapexModell extends AbstractTableModel {

	private static final long serialVersionUID = 1L;
	/**
	 * The column count follows these titles, so the table has no columns until the caller adds
	 * them.
	 */
	private Vector<Object> titels = new Vector<Object>();
	private Vector<CapexCostUnit> costs = new Vector<CapexCostUnit>();
	private GgscProjectCon ggscProjectCon;

	public CapexModell(GgscProjectCon ggscProjectCon) {
		this.ggscProjectCon = ggscProjectCon;
	}

	public void addTitels(Object titel) {
		titels.add(titel);
	}

	public void addCost(CapexCostUnit capexCostUnit) {
		costs.addElement(capexCostUnit);
		// Only the new last row is announced, so the table repaints without a full refresh.
		fireTableRowsInserted(costs.size() - 1, costs.size() - 1);
	}

	public int getRowCount() { return costs.size(); }
	public int getColumnCount() { return titels.size(); }
	public String getColumnName(int columnIndex) { return titels.get(columnIndex).toString(); }

	/**
	 * Name, unit, investment year and service life are editable; columns 2 to 4 are labels.
	 */
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return columnIndex < 2 || columnIndex > 4;
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		CapexCostUnit cost = costs.get(rowIndex);
		switch (columnIndex) {
		case 0:
			return cost.getCostName();
		case 1:
			// The unit is shown as formatted money; setValueAt parses the same text back with the
			// project's parser.
			return ggscProjectCon.getFrm().nToSMoney(cost.getUnit());
		case 5:
			return cost.getCostToyear().getYear();
		case 6:
			return cost.getServiceLife();
		}
		// Columns 2 to 4 show an empty label.
		return new String("");
	}

	/**
	 * An unit that cannot be parsed is only printed; the old value stays and no change is signalled.
	 */
	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
		CapexCostUnit cost = costs.get(rowIndex);
		if (columnIndex == 0) {
			// The casts expect a String for columns 0 and 1, an Integer for 5 and a BigDecimal for
			// 6; any other type throws ClassCastException.
			cost.setCostName((String) aValue);
		} else if (columnIndex == 1) {
			try {
				cost.setUnit(ggscProjectCon.getPars().ston((String) aValue));
			} catch (ParseException e) {
				e.printStackTrace();
				return;
			}
		} else if (columnIndex == 5) {
			// The cost keeps the project's year object found for this number, not the number
			// itself.
			cost.setCostToyear(ggscProjectCon.findYear((Integer) aValue));
		} else if (columnIndex == 6) {
			cost.setServiceLife((BigDecimal) aValue);
		} else {
			// Other columns return before makeChange, so they never mark the project as changed.
			return;
		}
		ggscProjectCon.makeChange("3");
	}
}
