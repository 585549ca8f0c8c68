/*
 * A Swing table model that shows drilling capital cost objects as rows and lets the user edit some
 * of their fields. Rows live in the costs vector; columns 2, 4 and 6 carry a label chosen by the
 * row's exact class, and the column to the right of each label carries the matching value.
 * isCellEditable uses the same class checks to decide which cells the user may type in. setValueAt
 * parses the edited text through ggscProjectCon, writes it into the cost object and reports the
 * change with makeChange("3"). addCost and removeRow notify the model's own listener list.
 */
package de.jallalin.ggsc.view;

import de.jallalin.ggsc.controller.GgscProjectCon;
import de.jallalin.ggsc.data.AcceptDeccideType;
import de.jallalin.ggsc.model.CapexCostUnit;
import de.jallalin.ggsc.model.CapexCostUnitInjectionWellDrillinCost;
import de.jallalin.ggsc.model.CapexCostUnitProdWellDrillingCost;
import de.jallalin.ggsc.model.CapexCostUnitWellFieldDrillinInsurance;
import de.jallalin.ggsc.model.CapexCostUnitWellfieldDrilling;
import de.jallalin.ggsc.model.CapexCostUnitWellfieldDrillingFix;
import de.jallalin.ggsc.model.CapexCostUnitWellfieldDrillingPump;
import de.jallalin.ggsc.model.CapexCostUnitWellfieldDrillingSite;
import de.jallalin.ggsc.model.CapexCostUnitWellfieldDrillingStimulationFracturing;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

class CapexWellFileDrillingModell extends AbstractTableModel {
 
/**
 * When true, setValueAt prints each edit and then a dump of all rows to standard output.
 */
private boolean DEBUG = true;
	private static final long serialVersionUID = 1L;
	/**
	 * Column headers; their count is the column count, so the columns 0 to 9 that getValueAt knows
	 * appear only as far as titles have been added.
	 */
	private Vector<Object> titels = new Vector<Object>();
	/**
	 * One cost object per row. The first constructor stores the caller's vector itself, so later
	 * adds and removals are shared between this model and the caller.
	 */
	private Vector<? super CapexCostUnit> costs = new Vector<Object>();
	/**
	 * The model keeps its own listener list; addTableModelListener and removeTableModelListener
	 * use it, and addCost and removeRow notify it directly.
	 */
	private Vector<TableModelListener> listeners = new Vector<TableModelListener>();
  
	 NumberFormat numberFormat;
	/**
	 * Provides the formatter (getFrm), the parser (getPars), the year lookup and the change notice
	 * used by getValueAt and setValueAt.
	 */
	private GgscProjectCon ggscProjectCon;
	
	
	/**
	 * Takes the given title and cost vectors as they are, without copying them.
	 */
	public CapexWellFileDrillingModell (Vector<Object> titels, Vector<CapexCostUnit> costs, GgscProjectCon ggscProjectCon){

		// A percent format with at least two fraction digits, so 0.125 prints as 12.50% in an
		// English locale.
		numberFormat = NumberFormat.getPercentInstance();
		numberFormat.setMinimumFractionDigits(2);
		
		this.ggscProjectCon=ggscProjectCon;
		this.costs = costs;
		this.titels = titels;
	}

	/**
	 * Starts with empty title and cost vectors, which addTitels and addCost fill later.
	 */
	public CapexWellFileDrillingModell (GgscProjectCon ggscProjectCon){
		this.ggscProjectCon=ggscProjectCon;
		numberFormat = NumberFormat.getPercentInstance();
		numberFormat.setMinimumFractionDigits(2);
	}
	
	/**
	 * No event is sent here, so a table that already shows the model is not told of the new
	 * column.
	 */
	public void addTitels(Object titel) {
		titels.add(titel);
	}
	
	/**
	 * Appends the cost as the last row and reports a one-row insert; with three rows present, the
	 * new row gets index 3 and the event covers rows 3 to 3 in all columns.
	 */
	public void addCost(CapexCostUnit capexCostUnit) {
		 int index = costs.size();
		  costs.addElement(capexCostUnit);
		  TableModelEvent e = new TableModelEvent(this, index, index,TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT);
		    int n = listeners.size();
		    for (int i = 0; i < n; i++) {
		    	listeners.get(i).tableChanged(e);
		    }
	  }
	@Override
	public int getRowCount() {
		return costs.size();
	}

	@Override
	public int getColumnCount() {
		return titels.size();
	}

	public String getColumnName(int columnIndex) {
		return titels.get(columnIndex).toString();
	}
	
		@Override
		public Class<?> getColumnClass(int columnIndex) {
			return String.class;
		}
		
	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		Object cost=costs.get(rowIndex);
		// Classes are compared with equals, so a subclass of any listed type matches no branch and
		// falls through to the final false.
		if(cost.getClass().equals(CapexCostUnitProdWellDrillingCost.class) || cost.getClass().equals(CapexCostUnitInjectionWellDrillinCost.class))
		{
			// Production and injection well rows accept edits in every other column, among them 5
			// (cost per 1000 m MD), 8 and 9.
			if(columnIndex== 0||columnIndex== 1||columnIndex== 2||columnIndex== 3||columnIndex== 4||columnIndex== 6||columnIndex== 7){
			return false;
			}
			else
				return true;
		}
		else if(cost.getClass().equals(CapexCostUnitWellfieldDrillingSite.class))
		{
			// Drilling site rows accept edits to cost per well, year and service life.
			if(columnIndex== 5||columnIndex== 8||columnIndex== 9){
			return true;
			}
			else
				return false;
		}
		else if(cost.getClass().equals(CapexCostUnitWellfieldDrillingFix.class)){
			// Fixed-cost rows accept edits to name, unit, year and service life.
			if(columnIndex== 0||columnIndex== 1||columnIndex== 8||columnIndex== 9){
			return true;
			}
			else
				return false;
		}
		else if(cost.getClass().equals(CapexCostUnitWellfieldDrillingStimulationFracturing.class)){
			// Stimulation rows accept edits to the EGS cost, year and service life.
			if(columnIndex== 3||columnIndex== 8||columnIndex== 9){
			return true;
			}
			else
				return false;
		}
		else if(cost.getClass().equals(CapexCostUnitWellFieldDrillinInsurance.class)){
			// Insurance rows accept edits to the percent (3), insurance tax (5), the for-all-wells
			// choice (7), year and service life.
			if(columnIndex== 0||columnIndex== 1||columnIndex== 2||columnIndex== 4||columnIndex== 6){
			return false;
			}
			else
				return true;
		}
		else if(cost.getClass().equals(CapexCostUnitWellfieldDrillingPump.class)){
			// Pump rows accept edits to unit, year and service life.
			if(columnIndex== 1||columnIndex== 8||columnIndex== 9){
			return true;
			}
			else
				return false;
		}
		else if(cost.getClass().equals(CapexCostUnitWellfieldDrilling.class)){
			// Plain drilling rows accept edits to name, unit, year and service life.
			if(columnIndex== 0||columnIndex== 1||columnIndex== 8||columnIndex== 9){
			return true;
			}
			else
				return false;
		}
		else
			return false;
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
	
		// Each case reads the row again from costs and branches on its exact class; a class with
		// no entry for a column shows an empty string.
		switch (columnIndex) {
				// Name and unit are read through a cast to CapexCostUnitWellfieldDrilling, so
				// every row class must be assignable to it.
				case 0: return ((CapexCostUnitWellfieldDrilling) costs.get(rowIndex)).getCostName();
				
				case 1: return ggscProjectCon.getFrm().nToSMoney(((CapexCostUnitWellfieldDrilling) costs.get(rowIndex)).getUnit());
				
				// Label column for column 3; the label text depends only on the row's class.
				case 2: if(costs.get(rowIndex).getClass().equals(CapexCostUnitWellFieldDrillinInsurance.class)){
							return new String("%:");
							}
						else if(costs.get(rowIndex).getClass().equals(CapexCostUnitProdWellDrillingCost.class) || costs.get(rowIndex).getClass().equals(CapexCostUnitInjectionWellDrillinCost.class))
							{return new String("number of wells:");
							}
						else if (costs.get(rowIndex).getClass().equals(CapexCostUnitWellfieldDrillingSite.class))
							{ return new String("cost per well:");
							}
						else if(costs.get(rowIndex).getClass().equals(CapexCostUnitWellfieldDrillingStimulationFracturing.class)){
							return new String("cost for EGS:");
							}
						else
							{return new String("");
							} 
				case 3: if( costs.get(rowIndex).getClass().equals(CapexCostUnitWellFieldDrillinInsurance.class))
							{BigDecimal result = ((CapexCostUnitWellFieldDrillinInsurance) costs.get(rowIndex)).getSomePercent();
							return ggscProjectCon.getFrm().pToS(result);
							}
						else if(costs.get(rowIndex).getClass().equals(CapexCostUnitProdWellDrillingCost.class) || costs.get(rowIndex).getClass().equals(CapexCostUnitInjectionWellDrillinCost.class))
							{if (rowIndex==0){
								return ((CapexCostUnitProdWellDrillingCost) costs.get(rowIndex)).getGgscProject().getNumberOfProductionWells();
								}
							else {
								return ((CapexCostUnitInjectionWellDrillinCost) costs.get(rowIndex)).getGgscProject().getNumberOfInjectionWells();
								}
							}
						 else if (costs.get(rowIndex).getClass().equals(CapexCostUnitWellfieldDrillingSite.class))
									{
					    			BigDecimal result = ((CapexCostUnitWellfieldDrillingSite) costs.get(rowIndex)).getCostPerWell();
					    			return ggscProjectCon.getFrm().nToSMoney(result);															
									}
						 else if (costs.get(rowIndex).getClass().equals(CapexCostUnitWellfieldDrillingStimulationFracturing.class))	
							 {
							 	BigDecimal result = ((CapexCostUnitWellfieldDrillingStimulationFracturing) costs.get(rowIndex)).getcostForEgs();
							 	return ggscProjectCon.getFrm().nToSMoney(result);
							   	
							 }
						else 
							return new String("");
				
				case 4: if(costs.get(rowIndex).getClass().equals(CapexCostUnitWellFieldDrillinInsurance.class))
							{
							return new String("insurance tax:");
							}
						else if(costs.get(rowIndex).getClass().equals(CapexCostUnitProdWellDrillingCost.class) || costs.get(rowIndex).getClass().equals(CapexCostUnitInjectionWellDrillinCost.class))
							{return new String("cost per 1000m MD:");
							}
						else if (costs.get(rowIndex).getClass().equals(CapexCostUnitWellfieldDrillingSite.class))
							{ return new String("cost per well:");
							}
						else
							{return new String("");
							}
				// Value column for the label in column 4: insurance tax as a percent, cost per
				// 1000 m MD for the well rows (again picked by row 0) or cost per well for the
				// site row.
				case 5: if(costs.get(rowIndex).getClass().equals(CapexCostUnitWellFieldDrillinInsurance.class))
							{
							BigDecimal result = ((CapexCostUnitWellFieldDrillinInsurance) costs.get(rowIndex)).getInsuranceTax();
							return ggscProjectCon.getFrm().pToS(result);
							}
						else if(costs.get(rowIndex).getClass().equals(CapexCostUnitProdWellDrillingCost.class) || costs.get(rowIndex).getClass().equals(CapexCostUnitInjectionWellDrillinCost.class))
							{
							if (rowIndex==0){
							BigDecimal result = ((CapexCostUnitProdWellDrillingCost) costs.get(rowIndex)).getcostPer1000mMd();
							return ggscProjectCon.getFrm().nToSMoney(result);
							}
							else
							{
							BigDecimal result = ((CapexCostUnitInjectionWellDrillinCost) costs.get(rowIndex)).getcostPer1000mMd();
							return ggscProjectCon.getFrm().nToSMoney(result);
							}
							}
						else if (costs.get(rowIndex).getClass().equals(CapexCostUnitWellfieldDrillingSite.class))
							{
	    					BigDecimal result = ((CapexCostUnitWellfieldDrillingSite) costs.get(rowIndex)).getCostPerWell();
	    					return ggscProjectCon.getFrm().nToSMoney(result);
							}
						else
							{ 
							return new String("");
							}
					
				case 6: if(costs.get(rowIndex).getClass().equals(CapexCostUnitWellFieldDrillinInsurance.class))
							{
							return new String("for all wells:");
							}
						else 
							{return new String("");
							}
				// Returns the stored choice object itself, not text, although the column is
				// declared String.
				case 7:	if(costs.get(rowIndex).getClass().equals(CapexCostUnitWellFieldDrillinInsurance.class))
							{
							return ((CapexCostUnitWellFieldDrillinInsurance) costs.get(rowIndex)).getForAllWells();
							}
				
						else
							{
							return new String("");
							}
				// Shows the year number of the year object the cost is booked to; setValueAt maps
				// an Integer back to such an object.
				case 8: return ((CapexCostUnit) costs.get(rowIndex)).getCostToyear().getYear();
				
				case 9: return ((CapexCostUnit) costs.get(rowIndex)).getServiceLife();

				// Columns beyond 9 have no content.
				default:
			return null;
		}
	}

	/**
	 * Writes an edited cell back into the row's cost object. When parsing throws a ParseException,
	 * the stack trace is printed, the old value stays and makeChange is not called.
	 */
	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
		if (DEBUG) {
       		System.out.println("Setting value at " + rowIndex + "," + columnIndex
                           + " to " + aValue
                           + " (an instance of "
                           + (aValue == null ? null : aValue.getClass()) + ")");
		}
		Object objectCost=costs.get(rowIndex);		
		AcceptDeccideType resType;
		BigDecimal result;
		
		// Columns 2, 4 and 6 have no case because no row class lets them be edited; a call for
		// them only produces the debug output.
		switch (columnIndex) {
			case 0: 
				((CapexCostUnit) costs.get(rowIndex)).setCostName((String)aValue);
				ggscProjectCon.makeChange("3");
				break;
			case 1: 
				try {
					((CapexCostUnit) costs.get(rowIndex)).setUnit(ggscProjectCon.getPars().ston((String)aValue));
					ggscProjectCon.makeChange("3");
				} catch (ParseException e) {
					e.printStackTrace();
				}
				break;
			// Column 3 parses the insurance percent with stop and the EGS cost with ston; rows of
			// any other class are left unchanged.
			case 3: if(objectCost.getClass().equals(CapexCostUnitWellFieldDrillinInsurance.class))
				 	{
				 	CapexCostUnitWellFieldDrillinInsurance cost = (CapexCostUnitWellFieldDrillinInsurance) objectCost;
					try { 
						result = ggscProjectCon.getPars().stop(aValue.toString());
						((CapexCostUnitWellFieldDrillinInsurance) cost).setSomePercent(result);
						ggscProjectCon.makeChange("3");
					} 
					catch (ParseException e) {
						e.printStackTrace();
						}				 				
			 		}
		 			
				else if(objectCost.getClass().equals(CapexCostUnitWellfieldDrillingStimulationFracturing.class))
					{
		 			CapexCostUnitWellfieldDrillingStimulationFracturing cost = (CapexCostUnitWellfieldDrillingStimulationFracturing) objectCost;
					try {
						result = ggscProjectCon.getPars().ston(aValue.toString());
						((CapexCostUnitWellfieldDrillingStimulationFracturing) cost).setcostForEgs(result);
						ggscProjectCon.makeChange("3");
					} catch (ParseException e) {
						e.printStackTrace();
						}
		 			}
				break;
			// Unlike getValueAt, the well rows here are told apart by class rather than by row
			// index, so production and injection costs each go to their own setter.
			case 5: if(objectCost.getClass().equals(CapexCostUnitWellFieldDrillinInsurance.class))
						{
						CapexCostUnitWellFieldDrillinInsurance cost = (CapexCostUnitWellFieldDrillinInsurance) objectCost;
						try {
							result = ggscProjectCon.getPars().stop((String)aValue);
							((CapexCostUnitWellFieldDrillinInsurance) cost).setInsuranceTax(result);
							ggscProjectCon.makeChange("3");
							} 
						catch (ParseException e) {
							e.printStackTrace();
							}
						 
					} 
					else if(objectCost.getClass().equals(CapexCostUnitProdWellDrillingCost.class ))
					{
		 			CapexCostUnitProdWellDrillingCost cost = (CapexCostUnitProdWellDrillingCost) objectCost;
					try {
							result = ggscProjectCon.getPars().ston((String)aValue);
							((CapexCostUnitProdWellDrillingCost) cost).setcostPer1000mMd(result);
							ggscProjectCon.makeChange("3");
						} catch (ParseException e) {
							e.printStackTrace();
						}
					}
					else if(objectCost.getClass().equals(CapexCostUnitWellfieldDrillingSite.class ))
					{
		 			CapexCostUnitWellfieldDrillingSite cost = (CapexCostUnitWellfieldDrillingSite) objectCost;
					try {
							result = ggscProjectCon.getPars().ston((String)aValue);
							((CapexCostUnitWellfieldDrillingSite) cost).setCostPerWell(result);
							ggscProjectCon.makeChange("3");
						} catch (ParseException e) {
							e.printStackTrace();
						}
					}
					else if(objectCost.getClass().equals(CapexCostUnitInjectionWellDrillinCost.class ))
					{
		 			CapexCostUnitInjectionWellDrillinCost cost = (CapexCostUnitInjectionWellDrillinCost) objectCost;
					try {
						result = ggscProjectCon.getPars().ston((String)aValue);
						((CapexCostUnitInjectionWellDrillinCost) cost).setcostPer1000mMd(result);
						ggscProjectCon.makeChange("3");
					} catch (ParseException e) {
						e.printStackTrace();
					 }
			        }
				break;
			case 7: 
				// The row is cast to the insurance type and the value to AcceptDeccideType; only
				// insurance rows allow this column to be edited.
				CapexCostUnitWellFieldDrillinInsurance cost = (CapexCostUnitWellFieldDrillinInsurance) objectCost;
				resType = (AcceptDeccideType) aValue;
				((CapexCostUnitWellFieldDrillinInsurance) cost).setForAllWells(resType);
				ggscProjectCon.makeChange("3");
				break;
			case 8: 
				((CapexCostUnit) costs.get(rowIndex)).setCostToyear(ggscProjectCon.findYear((Integer)aValue));
				ggscProjectCon.makeChange("3");
				break;
			case 9: 
				((CapexCostUnit) costs.get(rowIndex)).setServiceLife((BigDecimal)aValue);
				ggscProjectCon.makeChange("3");
				break;
			default:
				break;
		}
		
		if (DEBUG) {
		       	System.out.println("New value of data:");
		      	printDebugData();
			}
		}
	  	
	/**
	 * Registers the listener in this model's own list, which addCost and removeRow notify.
	 */
	public void addTableModelListener(TableModelListener l) {
    	listeners.add(l);
    }
    
    public void removeTableModelListener(TableModelListener l) {
        listeners.remove(l);
    }
     
    /**
     * Rows after the removed one shift down by one. The whole table is then reported as changed
     * to the listeners of the own list.
     */
    public void removeRow(int row) {
    	// Vector throws ArrayIndexOutOfBoundsException for an index outside 0 to size-1, before
    	// any listener is told.
    	costs.removeElementAt(row);
       
        for (TableModelListener l : listeners) {
            // An event built from the source alone means all rows changed, so a JTable reads the
            // row count and the data again.
            l.tableChanged(new TableModelEvent(this));
        }
    }
    
    /**
     * Prints each row's toString once per column, so 3 rows and 10 titles give 30 prints in 3
     * lines.
     */
    private void printDebugData() {
    	 int numRows = getRowCount();
    	 int numCols = getColumnCount();

    	for (int i=0; i < numRows; i++) {
    		System.out.print("    row " + i + ":");
    	    for (int j=0; j < numCols; j++) {
    	    	System.out.print("  " + costs.get(i));
    	    }
     	  System.out.println();
    	}
    	System.out.println("--------------------------");
    }

}
