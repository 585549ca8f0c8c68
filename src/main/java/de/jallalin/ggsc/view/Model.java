/*
 * Serves a Swing table model over rows of Object vectors. A row whose single element is an
 * OpexCostUnit is shown as a name, a basis value and one percentage per later column. The
 * mainTable flag shifts every column index by one, so the main table hides the name column and the
 * other table shows only the name column. Edits are parsed through the controller's parser and
 * written into the cost unit, and the controller's makeChange("4renew") is called only when a
 * value really changes. addCost appends a row and sends an insert event to each registered
 * listener.
 */
package de.jallalin.ggsc.view;

import de.jallalin.ggsc.controller.GgscProjectCon;
import de.jallalin.ggsc.model.OpexCostUnit;
import de.jallalin.ggsc.model.OpexCostUnitBasisInPercentFix;
import de.jallalin.ggsc.model.OpexCostUnitFix;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

class Model implements TableModel {

	/**
	 * When true, the name column is hidden and visible column k maps to model column k+1.
	 */
	private boolean mainTable;
	
	private Vector <Object> titels = new Vector <>();
	/**
	 * Each inner vector is one table row; editable rows hold exactly one OpexCostUnit at position
	 * 0.
	 */
	private Vector <Vector<Object>> costs = new Vector <Vector<Object>>();
	
	private Vector <TableModelListener> listeners = new Vector<>();
	
	private NumberFormat numberFormat;

	private GgscProjectCon ggscProjectCon;
	
	public Model(GgscProjectCon ggscProjectCon, boolean mainTable) {
		this.mainTable = mainTable;
		this.ggscProjectCon = ggscProjectCon;
		numberFormat = NumberFormat.getPercentInstance();
		numberFormat.setMinimumFractionDigits(2);
	}
	
	public void addTitels(Object titel) {
		titels.add(titel);	
	}
	
	public void addCost(Vector<Object> opexCostUnit) {
		// The new row's index is the size before adding; for example, with 3 rows the event
		// reports row 3 as inserted.
		int index = costs.size();
		costs.addElement(opexCostUnit);
		
		TableModelEvent e = new TableModelEvent(this, index, index,
	            TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT);

	    // Alarmiere alle Listener, daß dieser Table sich geändert hat
	    int n = listeners.size();
	    for (int i=0; i<n; i++)
	    	listeners.get(i).tableChanged(e);
	}

	@Override
	public int getRowCount() {
		return costs.size();
	}

	@Override
	public int getColumnCount() {
		// The first title belongs to the hidden name column, so the main table shows one column
		// fewer than there are titles; the other table shows one column.
		if (mainTable) {
			return titels.size()-1;
		} else {
			return 1;
		}
	}

	@Override
	public String getColumnName(int columnIndex) {
		if (mainTable)
			columnIndex++;
		return titels.get(columnIndex).toString();
	}

	@Override
	public Class<?> getColumnClass(int columnIndex) {
		return String.class;
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		// Only rows whose first element is an OpexCostUnit can be edited; every column of such a
		// row is editable.
		if (!(costs.get(rowIndex).get(0) instanceof  OpexCostUnit))
			 return false;
		
		return true;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		if (mainTable)
			columnIndex++;
		// Example for the main table: visible column 0 becomes model column 1 (basis), and visible
		// column 2 becomes model column 3, which reads percentage entry 1.
		if (costs.get(rowIndex).size() == 1 && costs.get(rowIndex).get(0) instanceof  OpexCostUnit) {
			if (columnIndex == 0)
				return (((OpexCostUnit)costs.get(rowIndex).get(columnIndex)).getCostName());
			if (columnIndex == 1) {
				// Rows 1 to 3 are fixed by position to show their basis as a percentage; every
				// other row shows it as money.
				if (rowIndex == 1 || rowIndex == 2 || rowIndex == 3)		
				{
					// Get as %
					Object cost = costs.get(rowIndex).get(0);
					if (cost.getClass().equals(OpexCostUnitBasisInPercentFix.class))
						return ggscProjectCon.getFrm().pToS(((OpexCostUnitBasisInPercentFix)cost).getBasis());
					else 
						return ggscProjectCon.getFrm().pToS(((OpexCostUnit) costs.get(rowIndex).get(0)).getBasis()); 
				}
				// Get as euro
				return ggscProjectCon.getFrm().nToSMoney(((OpexCostUnit) costs.get(rowIndex).get(0)).getBasis()); 
			}
			// Get as percentage
			return ggscProjectCon.getFrm().pToS(((OpexCostUnit) costs.get(rowIndex).get(0)).getPercentage_of_the_year().get(columnIndex-2));
		}
		// Rows that are not a single cost unit return their raw element at the shifted column
		// index.
		return costs.get(rowIndex).get(columnIndex);
	}

	@Override
	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
		if (mainTable)
			columnIndex++;
		
		// Model column 0 renames the controller's cost unit at the same row index, not the object
		// stored in this model's row.
		switch (columnIndex) {
		case 0: {
			
			((OpexCostUnit)ggscProjectCon.getOpexCostsCon().getOpexCostUnits().get(rowIndex)).setCostName(aValue.toString());
			break;
		}
		case 1: {			
				// Any cost unit whose exact class is neither OpexCostUnit nor OpexCostUnitFix
				// takes its basis as a percentage; those two classes take a plain number.
				if (!costs.get(rowIndex).get(0).getClass().equals(OpexCostUnit.class) && !costs.get(rowIndex).get(0).getClass().equals(OpexCostUnitFix.class)) {
					try {
						BigDecimal result = ggscProjectCon.getPars().stop(aValue.toString());
						OpexCostUnit opx = (OpexCostUnit)costs.get(rowIndex).get(0);
						// The comparison uses double values, so 0.10 and 0.1 count as equal and do
						// not trigger a recalculation.
						if (result.doubleValue() != ((BigDecimal)opx.getBasis()).doubleValue() ) {
							opx.setBasis(result);
							ggscProjectCon.makeChange("4renew");							
						}						
						opx.setBasis(result);
					} catch (ParseException e) {
						// On a parse error the stack trace is printed and the stored value stays
						// as it was.
						e.printStackTrace();;
					}
				} else {
					try {
						BigDecimal result = ggscProjectCon.getPars().ston(aValue.toString());
						
						OpexCostUnit opx = (OpexCostUnit)costs.get(rowIndex).get(0);
						
						if (result.doubleValue() != ((BigDecimal)opx.getBasis()).doubleValue() ) {
							opx.setBasis(result);
							ggscProjectCon.makeChange("4renew");							
						}
					} catch (ParseException e) {
						e.printStackTrace();
					}
					
				}				
			}
		// Case 1 has no break, so it continues into default and leaves the switch.
		default: {
			break;
		}
		}
		
		// Columns from 2 on map to percentage entries at columnIndex-2; for example, model column
		// 4 updates entry 2.
		if (columnIndex > 1)
			try {				
				BigDecimal result = ggscProjectCon.getPars().stop((String)aValue);
				BigDecimal oldPercent = ((OpexCostUnit)(costs.get(rowIndex).get(0))).getPercentage_of_the_year().get(columnIndex-2);
				if (result.doubleValue() != oldPercent.doubleValue() ) {
					((OpexCostUnit)(costs.get(rowIndex).get(0))).getPercentage_of_the_year().set(columnIndex-2, result);
					ggscProjectCon.makeChange("4renew");
				}
			} catch (ParseException e1) {
				e1.printStackTrace();
			}	
	}

	@Override
	public void addTableModelListener(TableModelListener l) {
		// Listeners are kept in the order they are added, and addCost notifies them in that order.
		listeners.add(l);		
	}

	@Override
	public void removeTableModelListener(TableModelListener l) {
		listeners.remove(l);		
	}

	public Vector<Object> getTitels() {
		return titels;
	}

	public Vector<Vector<Object>> getItems() {
		return costs;
	}

	public void setTitels(Vector<Object> titels) {
		this.titels = titels;
	}

	public void setCosts(Vector<Vector<Object>> costs) {
		this.costs = costs;
	}

}
