/*
 * Table model over a list of capital cost units of two kinds,
 * CapexCostUnitInterconnectionHeatingProc and CapexCostUnitInterconnectionHeatingProcFix, with the
 * column names taken from titels. getValueAt maps columns 0 to 6 onto the cost unit, and
 * isCellEditable opens a different set of columns for each kind. setValueAt parses or casts the
 * edited value, writes it into the cost unit and calls makeChange("3") on the project controller.
 * Listeners live in the model's own vector, and addCost and removeRow notify them directly.
 */
package de.jallalin.ggsc.view;

import de.jallalin.ggsc.controller.GgscProjectCon;
import de.jallalin.ggsc.model.CapexCostUnit;
import de.jallalin.ggsc.model.CapexCostUnitInterconnectionHeatingProc;
import de.jallalin.ggsc.model.CapexCostUnitInterconnectionHeatingProcFix;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

/**
 * Table model for the interconnection costs of the heating process.
 * For fix costs the columns 2 and 3 show the cost in case of heating utilization.
 *
 */
class InterconnectionHeatinModell extends AbstractTableModel {
        
		/**
		 * While true, every setValueAt call prints the row, column and value to standard output.
		 */
		private boolean DEBUG = true;
        private static final long serialVersionUID = 1L;
        private Vector <Object>titels = new Vector <Object>();
        /**
         * The lower-bounded wildcard allows adding any CapexCostUnit, but elements come back as
         * Object and are cast per column.
         */
        private Vector <? super CapexCostUnit>costs = new Vector<CapexCostUnit>();    
        /**
         * Replaces the listener list of AbstractTableModel; the overridden add and remove methods
         * work on this vector.
         */
        private Vector <TableModelListener> listeners = new Vector<TableModelListener>();
        private GgscProjectCon ggscProjectCon;
                
        
        
        
        /**
         * Both vectors are stored as passed, so changes the caller makes to them later show up in
         * the model.
         */
        public InterconnectionHeatinModell(Vector<Object> titels, Vector<CapexCostUnit> costs, GgscProjectCon ggscProjectCon) {
        	this.ggscProjectCon = ggscProjectCon;
        	this.costs = costs;
        	this.titels = titels;
        }
       
        /**
         * Starts with empty titles and costs, to be filled through addTitels and addCost.
         */
        public InterconnectionHeatinModell(GgscProjectCon ggscProjectCon) {
        	this.ggscProjectCon = ggscProjectCon;
        }
        /**
         * Fires no event, so a table already showing this model is not told about the new column.
         */
        public void addTitels(Object titel) {      	
    		titels.add(titel);
    	}
       
        public void addCost(CapexCostUnit capexCostUnit) {
        	// The size before appending is the new row's index; with three rows the new row is 2+1
        	// = 3 and the insert event covers rows 3 to 3.
        	int index = costs.size();
        	costs.addElement(capexCostUnit);
        	 TableModelEvent e = new TableModelEvent(this, index,
                     index, TableModelEvent.ALL_COLUMNS,
                     TableModelEvent.INSERT);
        	 int n = listeners.size();
             for (int i=0; i<n; i++) {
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

        @Override
        public String getColumnName(int columnIndex) {
            return titels.get(columnIndex).toString();
        }
        @Override
        public Class<?> getColumnClass(int columnIndex) {
            // Takes the class of the value in row 0, so it needs at least one row; with no costs
            // Vector.get(0) throws ArrayIndexOutOfBoundsException.
            return getValueAt(0, columnIndex).getClass();
        }

       
        @Override
        public boolean isCellEditable(int rowIndex, int columnIndex) {
       	
        	// Rows of CapexCostUnitInterconnectionHeatingProc allow editing of columns 0, 1, 5 and
        	// 6; every other row allows only 3, 5 and 6.
        	Object cost= costs.get(rowIndex);
        	if(cost.getClass().equals(CapexCostUnitInterconnectionHeatingProc.class)) {
        		if( columnIndex== 2 || columnIndex== 3 || columnIndex== 4 )
            		 return false;
	           else
	        	   return true;
        	}
        	else {// For CapexCostUnitInterconnectionHeatingProcFix
        		if( columnIndex== 0 || columnIndex == 1 || columnIndex== 2 || columnIndex == 4 )
           		 return false;
	           else
	        	   return true;
        	}      	
         }

        @Override
       
            public Object getValueAt(int rowIndex, int columnIndex) {
        	// Columns 0 and 1 give the name and the money-formatted unit, 2 and 3 the
        	// heating-utilization label and cost of fix rows, 4 is always empty, 5 the year and 6
        	// the service life; any higher column yields an empty string.
        	switch (columnIndex) {			
				
				case 0: return ((CapexCostUnitInterconnectionHeatingProc)costs.get(rowIndex)).getCostName();				
											
				case 1: return ggscProjectCon.getFrm().nToSMoney(((CapexCostUnitInterconnectionHeatingProc)costs.get(rowIndex)).getUnit());
				
				// For a row that is not a fix cost, this case continues into case 3, which also
				// returns an empty string.
				case 2: if(costs.get(rowIndex).getClass().equals(CapexCostUnitInterconnectionHeatingProcFix.class))
							return new String("cost in case of heating utilization:");
						else
							new String("");
						
				case 3: if(costs.get(rowIndex).getClass().equals(CapexCostUnitInterconnectionHeatingProcFix.class))
							return ggscProjectCon.getFrm().nToSMoney(((CapexCostUnitInterconnectionHeatingProcFix)costs.get(rowIndex)).getCostInCaseOfHeatingUtilization());
						else
							return new String("");
							
				
				case 4: return new String("");//We do not need
				
				case 5: return ((CapexCostUnit)costs.get(rowIndex)).getCostToyear().getYear();
				
				case 6: return ((CapexCostUnit)costs.get(rowIndex)).getServiceLife();			
				
			}
			return new String("");
            
        }
        
        @Override
        public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
            if (DEBUG) {
                System.out.println("Setting value at " + rowIndex + "," + columnIndex
                                + " to " + aValue  + " (an instance of "
                                + (aValue == null ? null : aValue.getClass()) + ")");
            }                      
            // Picks the branch by exact class; a row of any other class is left unchanged and no
            // change is reported.
            Object objectCost = costs.get(rowIndex);
            if(objectCost.getClass().equals(CapexCostUnitInterconnectionHeatingProc.class)) {
            	CapexCostUnitInterconnectionHeatingProc cost = (CapexCostUnitInterconnectionHeatingProc)objectCost;
            	if(columnIndex==0) { //Cost name
            		cost.setCostName((String)aValue);
            		// makeChange("3") follows each successful write, so the controller hears about
            		// every edited cell.
            		ggscProjectCon.makeChange("3");
            	}            	
            	else if(columnIndex==1) { //Unit
            		try {
						// ston turns the typed text into a BigDecimal; on a ParseException the
						// stack trace is printed, the unit stays as it was and no change is
						// reported.
						BigDecimal result = ggscProjectCon.getPars().ston((String)aValue);
						cost.setUnit(result);
						ggscProjectCon.makeChange("3");
					} catch (ParseException e) {
						e.printStackTrace();
					}
            		           		
            	}
            	else if(columnIndex==5) {//costsToyear
                	// The edited year must arrive as an Integer; findYear turns it into the year
                	// object the cost stores.
                	cost.setCostToyear(ggscProjectCon.findYear((Integer)aValue));
                	ggscProjectCon.makeChange("3");
                }
                else if(columnIndex==6) { //servicelife
                	// The edited service life must arrive as a BigDecimal, otherwise the cast
                	// throws ClassCastException.
                	cost.setServiceLife((BigDecimal)aValue);
                	ggscProjectCon.makeChange("3");
                }
            }//End of if Instance of CapexCostUnitInterconnectionHeatingProc
            else if(objectCost.getClass().equals(CapexCostUnitInterconnectionHeatingProcFix.class)) {
            	CapexCostUnitInterconnectionHeatingProcFix cost = (CapexCostUnitInterconnectionHeatingProcFix)objectCost;
            	if(columnIndex==0) { //Cost name
            		cost.setCostName((String)aValue);
            		ggscProjectCon.makeChange("3");
            	}            	
            	else if(columnIndex==3) { //Cost in case of heating utilization
					try {
						// Parsed the same way as the unit in column 1; text that does not parse
						// leaves the old cost in place.
						BigDecimal result = ggscProjectCon.getPars().ston((String)aValue);
						cost.setCostInCaseOfHeatingUtilization(result);
						ggscProjectCon.makeChange("3");
					} catch (ParseException e) {
						e.printStackTrace();
					}
            		           		
            	}
            	else if(columnIndex==5) {//costsToyear
                	cost.setCostToyear(ggscProjectCon.findYear((Integer)aValue));
                	ggscProjectCon.makeChange("3");
                }
                else if(columnIndex==6) { //servicelife
                	cost.setServiceLife((BigDecimal)aValue);
                	ggscProjectCon.makeChange("3");
                }
            }

        }                
       
        @Override
        public void addTableModelListener(TableModelListener l) {
            // Vector allows duplicates, so a listener added twice gets every event twice.
            listeners.add(l);
        }
        
        @Override
        public void removeTableModelListener(TableModelListener l) {
            // Removes only the first occurrence of the listener.
            listeners.remove(l);
        }
        public void removeRow(int row) {
        	// An index out of range throws here, before any listener is told.
        	costs.removeElementAt(row);
   		 fireTableDataChanged();
   		 // listeners are kept in the own list, so notify them directly
   		 TableModelEvent e = new TableModelEvent(this);
   		 int n = listeners.size();
   		 for (int i=0; i<n; i++) {
   			 listeners.get(i).tableChanged(e);
   		 }
   	}
       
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
