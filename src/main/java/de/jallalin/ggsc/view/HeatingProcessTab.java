/*
 * Shows the heat-flow figures of a project as a small read-only two-column table and rebuilds that
 * table whenever the observed project sends the key "12" or "all". Each rebuild empties
 * panelCenter, then showContent reads six values from the heating-process and power-plant
 * controllers, formats them with frm.nToS and puts them in a fresh JTable, which is placed on the
 * west side. setContent writes the same six values as plain text into the separate fields label
 * grid. The flag heatUtilizationAfterPowerPlant is only stored and read through its accessors.
 */
package de.jallalin.ggsc.view;

import de.jallalin.ggsc.controller.GgscProjectCon;
import de.jallalin.ggsc.data.AcceptDeccideType;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

/**
 * This class represents the Panels with the heat flow
 *
 */
public class HeatingProcessTab extends MainPanel implements Observer {

	private static final long serialVersionUID = 1L;

	
	/**
	 * Starts as NO and is only changed through setHeatUtilizationAfterPowerPlant.
	 */
	private AcceptDeccideType heatUtilizationAfterPowerPlant = AcceptDeccideType.NO;
	/**
	 * Six rows, one per figure in the order setContent uses; column 1 receives the value text.
	 */
	private JComponent[][] fields; // Main table
	private JTable table;
	/**
	 * Holds the current table; it is cleared and refilled on every relevant update.
	 */
	private JComponent panelCenter;
	private GridBagLayout gbl;
	private GridBagConstraints gbc;
	public HeatingProcessTab (GgscProjectCon ggscProject) {
		super(ggscProject);
		// Index 0 to 5 matches the six figures, so adding a figure means growing this array and
		// setContent together.
		fields = new JComponent[6][2];
		for (JComponent[] row : fields) {
			row[0] = new JLabel();
			row[1] = new JLabel();
		}
		setLayout(new BorderLayout());
		// panelCenter is not added here; showContent adds it, so the tab stays empty until the
		// first update with "12" or "all".
		panelCenter = new JPanel();
		
		setVisible(true);
	}
	
	public AcceptDeccideType getHeatUtilizationAfterPowerPlant() {
		return heatUtilizationAfterPowerPlant;
	}
	
	
	public void setHeatUtilizationAfterPowerPlant(
			AcceptDeccideType heatUtilizationAfterPowerPlant) {
		this.heatUtilizationAfterPowerPlant = heatUtilizationAfterPowerPlant;
	}

	public Number getFlowRate_in_Ls() {
		return null;
	}

	public void setFlowRate_in_Ls(Number flowRate_in_Ls) {
	}

	public Number getUsableTemperatureDifferenceForHeatSuplly() {
		return null;
	}
	
	
	/**
	 * Uses toString on each controller value with no guard, so a null value ends the method with a
	 * NullPointerException and leaves the later labels unchanged.
	 */
	public void setContent()
	{
		
		((JLabel)fields[0][1]).setText(getGgscProject().getHeatingProcessCon().getFlowRateInLs_Of_HeatProcess().toString());
		((JLabel)fields[1][1]).setText(getGgscProject().getHeatingProcessCon().getuUsable_temperature_difference_for_heat_supply_inK().toString());
		((JLabel)fields[2][1]).setText(getGgscProject().getPowerPlantCon().getSpecificHeatCapacityOfWaterInKJ().toString());
		((JLabel)fields[3][1]).setText(getGgscProject().getHeatingProcessCon().getPotential_for_heat_generation_in_kWth().toString());				
		((JLabel)fields[4][1]).setText(getGgscProject().getPowerPlantCon().getOperatingHours().toString());
		((JLabel)fields[5][1]).setText(getGgscProject().getHeatingProcessCon().getPotential_for_heat_sales_in_MWh().toString());
	
	}
	/**
	 * Builds a fresh table on each call in the same row order as setContent; each row is a label
	 * followed by the formatted value.
	 */
	private void showContent()
	{										

		// Two empty titles give two columns; the header does not show because the table is added
		// straight to a panel and not to a scroll pane.
		Vector<String> titels = new Vector<String>();
		titels.addElement(new String());
		titels.addElement(new String());
	
		Vector<Object> item = new Vector<Object>();
		Vector<Vector<Object>> items = new Vector<Vector<Object>>();
		
		item.addElement("flow rate in l/s");
		// Any exception while reading or formatting a value, such as a null figure, puts "####" in
		// that row and lets the other rows still be built.
		try {
			item.addElement(frm.nToS(getGgscProject().getHeatingProcessCon().getFlowRateInLs_Of_HeatProcess()));
		}
		catch(Exception e) {
			item.addElement("####");
		}
		items.addElement(item);
		
		item = new Vector<Object>();
		item.addElement("usable temperature difference for heat supply in K");
		try {
			item.addElement(frm.nToS(getGgscProject().getHeatingProcessCon().getuUsable_temperature_difference_for_heat_supply_inK()));
		}
		catch(Exception e) {
			item.addElement("####");
		}
		items.addElement(item);
		
		
		item = new Vector<Object>();
		item.addElement("specific heat capacity of water in kJ/(Kg*K)");
		try {
			item.addElement(frm.nToS(getGgscProject().getPowerPlantCon().getSpecificHeatCapacityOfWaterInKJ()));
		}
		catch(Exception e) {
			item.addElement("####");
		}
		items.addElement(item);
		
		item = new Vector<Object>();
		item.addElement("potential for heat generation in kWth");
		try {
			item.addElement(frm.nToS(getGgscProject().getHeatingProcessCon().getPotential_for_heat_generation_in_kWth()));
		}
		catch(Exception e) {
			item.addElement("####");
		}
		items.addElement(item);
		
		item = new Vector<Object>();
		item.addElement("utilization hours");
		try {
			item.addElement(frm.nToS(getGgscProject().getPowerPlantCon().getOperatingHours()));
		}
		catch(Exception e) {
			item.addElement("####");
		}
		items.addElement(item);
		
		item = new Vector<Object>();		
		item.addElement("potential for heat sales in MWh");
		try {
			item.addElement(frm.nToS(getGgscProject().getHeatingProcessCon().getPotential_for_heat_sales_in_MWh()));
		}
		catch(Exception e) {
			item.addElement("####");
		}
		items.addElement(item);		

		item = new Vector<Object>();
		
		// Every cell reports not editable, so the table is display only.
		DefaultTableModel model = new DefaultTableModel(items, titels){
			@Override
		      public boolean isCellEditable(int row, int column)
		        {
		            return false;
		        }  
		};							
		table =new JTable (model) {
			
			private static final long serialVersionUID = 1L;

			@Override
	        public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
			// The renderer component is shared by all cells, so each branch below sets the
			// background again to keep one row's colour from carrying over to the next.
			Component c = super.prepareRenderer(renderer, row, column);
			Font font = c.getFont();
			// Highlighting goes by view row number, not by the row's label.
			// Rows 3 (heat generation potential) and 5 (heat sales potential) are the results and
			// are drawn bold; row 5 also turns yellow, overriding any selection color.
			if(row==3) {
				c.setFont(font.deriveFont(Font.BOLD));
				c.setBackground(Color.LIGHT_GRAY);
			}
			else if(row==5) {
				c.setBackground(Color.YELLOW);
				c.setFont(font.deriveFont(Font.BOLD));
			}
			else  if (isRowSelected(row))
				c.setBackground(Color.gray);
			else 
				c.setBackground(Color.LIGHT_GRAY);
			return c;
		}

		@Override
	    public TableCellRenderer getCellRenderer(int row, int column) {
	  
			// Column 0 keeps the default renderer; every other column gets a new right-aligned
			// renderer on each call so the numbers line up on the right.
			TableCellRenderer c = super.getCellRenderer(row, column);
	        DefaultTableCellRenderer rightAligned = new DefaultTableCellRenderer();	      
	        if(column==0) {
	        	return c;
	        }
	        else{	      
	        	rightAligned.setHorizontalAlignment(JLabel.RIGHT);
	        	return rightAligned;
	        }	       	         
			
	      
	    }			
			   
        };

		table.getTableHeader();
		TableColumnModel tcm = table.getColumnModel();
		// Widens the label column so the long descriptions fit.
		tcm.getColumn(0).setPreferredWidth(300);
        panelCenter.add(table);
	    // BorderLayout.WEST keeps the table at its preferred width instead of stretching it.
	    add(panelCenter, BorderLayout.WEST);									
	}


	/**
	 * This method calls showContent
	 */
	@Override
	public void update(Observable o, Object arg) {
			
		// The notification must be a String; "12" addresses this tab and "all" addresses every
		// tab.
		String observerNots =(String) arg;
		if (observerNots.equals("12") || observerNots.equals("all")) {
			System.out.println("Rechne heating process aus");
				// removeAll drops the previous table before a new one is added, and revalidate
				// lays out the new one.
				panelCenter.removeAll();
				showContent();
				panelCenter.revalidate();
		}				
	}
	public JTable getTable() {
		return table;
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
