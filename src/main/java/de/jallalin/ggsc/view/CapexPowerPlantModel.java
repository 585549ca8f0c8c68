/*
 * Table model for power plant capital costs, where each row is a cost unit and the column headers
 * come from the titels list. Row 0 is shown as the fixed power plant unit, with its per-MWel ORC
 * and Kalina rates in columns 3 and 5 labelled in columns 2 and 4. Later rows show only name, unit
 * cost, year and service life. Edits are written straight into the cost unit and reported with
 * makeChange("3"). The model keeps its own listener list and notifies it itself when rows are
 * added or removed.
 */
package de.jallalin.ggsc.view;

import de.jallalin.ggsc.controller.GgscProjectCon;
import de.jallalin.ggsc.model.CapexCostUnit;
import de.jallalin.ggsc.model.CapexCostUnitFixPowerPlant;
import de.jallalin.ggsc.model.CapexCostUnitPowerPlant;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

class CapexPowerPlantModel extends AbstractTableModel {

	private boolean DEBUG = true;

	private static final long serialVersionUID = 1L;
	private Vector<Object> titels = new Vector<Object>();
	/**
	 * Elements are read back as Object, hence the casts in every accessor.
	 */
	private Vector<? super CapexCostUnit> costs = new Vector<CapexCostUnit>();
	/**
	 * Replaces AbstractTableModel's listener list because add/removeTableModelListener are
	 * overridden; the inherited fireTable methods would not reach listeners registered here, so
	 * changes must be announced through this vector.
	 */
	private Vector<TableModelListener> listeners = new Vector<TableModelListener>();
	private GgscProjectCon ggscProjectCon;
	public CapexPowerPlantModel(Vector<Object> titels , Vector<CapexCostUnit> costs,GgscProjectCon ggscProjectCon){
		this.ggscProjectCon  = ggscProjectCon;
		this.costs = costs;
		this.titels = titels;
	}
	/**
	 * Starts with no columns and no rows; addTitels and addCost fill them.
	 */
	public CapexPowerPlantModel(GgscProjectCon ggscProjectCon) {
		this.ggscProjectCon  = ggscProjectCon;
	}
	/**
	 * Adding a title sends no event to listeners.
	 */
	public void addTitels(Object titel){
		titels.add(titel);
	}
	public void addCost(CapexCostUnit capexCostUnit){
		// Example: with two rows the new unit lands at index 2, and listeners get an INSERT event
		// for rows 2 to 2.
		int index = costs.size();
		costs.addElement(capexCostUnit);
		TableModelEvent e = new TableModelEvent(this, index, index,
                TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT);

        // Fire the event.
        int n = listeners.size();
        for (int i = 0; i < n; i++) {
            ((TableModelListener)listeners.get(i)).tableChanged(e);
        }
	}
	public int getRowCount() { return costs.size(); }
	public int getColumnCount() { return titels.size(); }
	public String getColumnName(int columnIndex){ return (titels.get(columnIndex).toString());}
	public Class<?> getColumnClass(int columnIndex) {return String.class;}
	/**
	 * Editability depends on the row's exact class: fixed power plant rows allow every column
	 * except 0, 1, 2, 4 and 6 (so 3, 5, 7 and 8), and other rows allow only 0, 1, 7 and 8.
	 */
	public boolean isCellEditable(int rowIndex, int columnIndex){
		Object object = costs.get(rowIndex);
		if (object.getClass().equals(CapexCostUnitFixPowerPlant.class)) {
			if (columnIndex == 0 || columnIndex == 1 || columnIndex == 2 || columnIndex == 4 || columnIndex == 6) {
				return false;
			} else
				return true;
		} else {
			if (columnIndex == 2 || columnIndex == 3 || columnIndex == 4 || columnIndex == 5 || columnIndex == 6) {
				return false;
			} else
				return true;
		}

	}
	public Object getValueAt(int rowIndex, int columnIndex) {
		// Only row 0 shows the ORC and Kalina columns and is cast to CapexCostUnitFixPowerPlant,
		// so the fixed unit has to be the first cost; isCellEditable decides by class instead.
		if(rowIndex==0){
			switch (columnIndex) {
			case 0:
				return ((CapexCostUnit) costs.get(rowIndex)).getCostName();
			case 1:
				return (ggscProjectCon.getFrm().nToSMoney(((CapexCostUnit) costs
						.get(rowIndex)).getUnit()));
				//hier kommt nun cost per mwel dazu!
			case 2:
				return new String("cost per MWel \"ORC\"");
			case 3:
				return (ggscProjectCon.getFrm().nToSMoney(((CapexCostUnitFixPowerPlant)costs
						.get(rowIndex)).getCostPerMwelORC()));
			case 4:
				return new String("cost per MWel \"Kalina\"");
			case 5:
				return (ggscProjectCon.getFrm().nToSMoney(((CapexCostUnitFixPowerPlant)costs
						.get(rowIndex)).getCostPerMwelKalina()));
			case 6:
				return new String("");
			case 7:
				return ((CapexCostUnit) costs.get(rowIndex)).getCostToyear().getYear();
			case 8:
				return ((CapexCostUnit) costs.get(rowIndex)).getServiceLife();
			}
		}else{
		switch (columnIndex) {
		case 0:
			return ((CapexCostUnit) costs.get(rowIndex)).getCostName();
		case 1:
			return (ggscProjectCon.getFrm().nToSMoney(((CapexCostUnit) costs
					.get(rowIndex)).getUnit()));
		case 2:
			return new String("");
		case 3:
			return new String("");
		case 4:
			return new String("");
		case 5:
			return new String("");
		case 6:
			return new String("");
		case 7:
			return ((CapexCostUnit) costs.get(rowIndex)).getCostToyear().getYear();
		case 8:
			return ((CapexCostUnit) costs.get(rowIndex)).getServiceLife();
		}
		}
		// Reached for any column above 8.
		return new String("");
	}
	/**
	 * Text cells are parsed with the project's parser into BigDecimal; a ParseException leaves the
	 * unit unchanged and sends no change notice. Column 7 expects an Integer year to look up, and
	 * column 8 a BigDecimal service life. Any row that is not exactly CapexCostUnitFixPowerPlant
	 * is cast to CapexCostUnitPowerPlant.
	 */
	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
		Object cost = costs.get(rowIndex);
		if(cost.getClass().equals(CapexCostUnitFixPowerPlant.class)){
			CapexCostUnitFixPowerPlant capexCostUnitFixPowerPlant = (CapexCostUnitFixPowerPlant)cost;
			if (columnIndex == 0) {
				capexCostUnitFixPowerPlant.setCostName((String) aValue);
				ggscProjectCon.makeChange("3");
			} else if (columnIndex == 3) {
				try {
					BigDecimal result = ggscProjectCon.getPars().ston((String) aValue);
					capexCostUnitFixPowerPlant.setCostPerMwelORC(result);
					ggscProjectCon.makeChange("3");
				} catch (ParseException e) {
					e.printStackTrace();
				}
			} else if (columnIndex == 5) {
				try {
					BigDecimal result = ggscProjectCon.getPars().ston((String) aValue);
					capexCostUnitFixPowerPlant.setCostPerMwelKalina(result);
					ggscProjectCon.makeChange("3");
				} catch (ParseException e) {
					e.printStackTrace();
				}
			} else if (columnIndex == 7) {
				capexCostUnitFixPowerPlant.setCostToyear(ggscProjectCon.findYear((Integer) aValue));
				ggscProjectCon.makeChange("3");
			} else if (columnIndex == 8) {
				capexCostUnitFixPowerPlant.setServiceLife((BigDecimal) aValue);
				ggscProjectCon.makeChange("3");
			}
		}else{
			CapexCostUnitPowerPlant capexCostUnitFixPowerPlant = (CapexCostUnitPowerPlant)cost;
			if (columnIndex == 0) {
			capexCostUnitFixPowerPlant.setCostName((String) aValue);
			ggscProjectCon.makeChange("3");
		} else if (columnIndex == 1) {
			try {
				BigDecimal result = ggscProjectCon.getPars().ston((String) aValue);
				capexCostUnitFixPowerPlant.setUnit(result);
				ggscProjectCon.makeChange("3");
			} catch (ParseException e) {
				e.printStackTrace();
			}
		} else if (columnIndex == 7) {
			capexCostUnitFixPowerPlant.setCostToyear(ggscProjectCon.findYear((Integer) aValue));
			ggscProjectCon.makeChange("3");
		} else if (columnIndex == 8) {
			capexCostUnitFixPowerPlant.setServiceLife((BigDecimal) aValue);
			ggscProjectCon.makeChange("3");
		}
		}
		
		// With DEBUG set, every edit dumps the model to standard output.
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
	public void removeRow(int row) {
		costs.removeElementAt(row);
		// die Listener werden selbst verwaltet, daher hier direkt benachrichtigen
		TableModelEvent e = new TableModelEvent(this);
		for (int i = 0; i < listeners.size(); i++) {
			listeners.get(i).tableChanged(e);
		}
	}
	/**
	 * For each row, prints the row's cost object once per column rather than the individual cell
	 * values.
	 */
	private void printDebugData() {
		int numRows = getRowCount();
		int numCols = getColumnCount();

		for (int i = 0; i < numRows; i++) {
			System.out.print("    row " + i + ":");
			for (int j = 0; j < numCols; j++) {
				System.out.print("  " + costs.get(i));
			}
			System.out.println();
		}
		System.out.println("--------------------------");
	}
}
