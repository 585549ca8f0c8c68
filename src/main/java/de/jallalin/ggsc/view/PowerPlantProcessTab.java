/*
 * Shows a project's power plant process results as a four-column Swing table. The table is built
 * only when update is notified with "11" or "all". update then clears the centre panel and calls
 * showContent. showContent re-reads every value from the project and its power plant controller
 * into row vectors, wraps them in a MyModellPowerPlant model and adds the new table on the west
 * side. A value lookup that throws shows "####" in its cell, and the rest of the table still
 * builds. Separately, setContent copies many of the same values into the 21-by-2 label grid that
 * the constructor creates, so it must run after construction.
 */
package de.jallalin.ggsc.view;

import de.jallalin.ggsc.controller.GgscProjectCon;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.text.NumberFormat;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

/**
 * Panel for the results of the power plant process.
 */
public class PowerPlantProcessTab extends MainPanel implements Observer {

    private static final long serialVersionUID = 1L;
    private JPanel panelNorth;
    private JPanel panelWest;
    private JPanel panelEast;
    private JPanel panelCenter;
    private JScrollPane scrollNorth;
    private GridBagLayout gbl;
    private GridBagConstraints gbc;
    /**
     * Holds the table from the most recent showContent call and is replaced on every rebuild.
     */
    private JTable table;     
    
    /**
     * Double-Array with the input/output of the programm.
     */

    private JComponent fields[][] = new JComponent[21][2];
    /**
     * The percent format multiplies by 100 before formatting; the constructor sets its decimals.
     */
    private NumberFormat defaultFormat = NumberFormat.getPercentInstance();
    

    /**
     * Constructor of the panel for the results of the power plant process.
     * 
     * @param ggscProject
     */
    public PowerPlantProcessTab(GgscProjectCon ggscProject) {
	super(ggscProject);
	
        // A percent instance shows no decimals by default, and raising the minimum above the
        // maximum lifts the maximum too, so both become one; in an English locale 0.1234 would
        // print as 12.3%.
        defaultFormat.setMinimumFractionDigits(1);
	// setContent writes into these labels
	for (JComponent[] row : fields) {
		// Both columns get a JLabel so no cell is null; setContent casts only column 1 to JLabel
		// and writes its text, which leaves the column 0 labels with empty text.
		row[0] = new JLabel();
		row[1] = new JLabel();
	}

	// Of these four panels, only panelCenter receives content in this class, and that happens in
	// showContent; nothing is shown until the first matching update.
	this.panelNorth = new JPanel();
	this.panelWest = new JPanel();
	this.panelEast = new JPanel();
	this.panelCenter = new JPanel();

	// BorderLayout is required because showContent adds panelCenter with the BorderLayout.WEST
	// constraint.
	this.setLayout(new BorderLayout());
	this.setVisible(true);
    }

    /**
     * Update the labels with the results of the power plant process.
     * 
     */
    public void setContent() {
			

	// Fill the Double-Array with the input/output of the programm
	( (javax.swing.JLabel) fields[0][1]).setText("");

	( (javax.swing.JLabel) fields[1][1]).setText(this.getGgscProject().getFlowRateInLS().toString());

	( (javax.swing.JLabel) fields[1][1]).setText(this.getGgscProject().getFlowRateInLS().toString());

	( (javax.swing.JLabel) fields[2][1]).setText(this.getGgscProject().getPowerPlantCon().getWaterDensity().toString());

	( (javax.swing.JLabel) fields[3][1]).setText(this.getGgscProject().getPowerPlantCon().getMassFlowInKgs().toString());

	( (javax.swing.JLabel) fields[4][1]).setText(this.getGgscProject().getInletTemperatureInCelsius().toString());

	( (javax.swing.JLabel) fields[5][1]).setText(this.getGgscProject().getTemperatureAfterPowerPlantProcessInCelsius().toString());

	( (javax.swing.JLabel) fields[6][1]).setText(this.getGgscProject().getPowerPlantCon().getHeatCapacityOfWaterInKJ().toString());

	( (javax.swing.JLabel) fields[7][1]).setText(this.getGgscProject().getPowerPlantCon().getGeothermalCapacityInKW().toString());

	( (javax.swing.JLabel) fields[8][1]).setText(this.getGgscProject().getPowerPlantCon().efficiencyOfPowerPlant()
		.toString());

	( (javax.swing.JLabel) fields[9][1]).setText(this.getGgscProject().getPowerPlantCon().getGrossPowerInKWel().toString());

	( (javax.swing.JLabel) fields[10][1]).setText(this.getGgscProject().getPowerPlantCon().getOperatingHours().toString());

	( (javax.swing.JLabel) fields[11][1]).setText(this.getGgscProject().getPowerPlantCon()
		.getGross_Electricity_Production_In_MWh().toString());

	( (javax.swing.JLabel) fields[12][1]).setText(this.getGgscProject().getPowerPlantCon()
		.getElectricity_consumption_in_MWh()
		.toString());

	( (javax.swing.JLabel) fields[13][1]).setText(this.getGgscProject().getDeliveryHeadInM().toString());

	( (javax.swing.JLabel) fields[14][1]).setText(this.getGgscProject().getEfficiencyOfDeliveryPumpInM()
		.toString());

	( (javax.swing.JLabel) fields[15][1]).setText(this.getGgscProject().getPowerPlantCon()
		.getCapacity_delivery_pump_in_kW()
		.toString());

	( (javax.swing.JLabel) fields[16][1]).setText("");

	( (javax.swing.JLabel) fields[17][1]).setText(this.getGgscProject().getPowerPlantCon()
		.getElectricity_consumption_of_power_plant_in_kW()
		.toString());

	( (javax.swing.JLabel) fields[18][1]).setText(this.getGgscProject().getPowerPlantCon()
		.getOwn_electricity_consumption_in_W()
		.toString());

	( (javax.swing.JLabel) fields[19][1]).setText(this.getGgscProject().getPowerPlantCon().getOperatingHours()
		.toString());

	( (javax.swing.JLabel) fields[20][1]).setText(this.getGgscProject().getPowerPlantCon()
		.getElectricity_consumption_in_MWh()
		.toString());
    }

    /**
     * Build the result table and add it to the panel.
     * 
     */
    private void showContent() {


	// Four empty titles give one per column, and every row vector below is padded to exactly four
	// elements to match; a shorter row would leave cells without a value.
	Vector titels = new Vector();
	titels.addElement(new String());
	titels.addElement(new String());
	titels.addElement(new String());
	titels.addElement(new String());
	Vector item;
	// Rows are appended in display order, and the renderer below highlights rows by their fixed
	// position in this list, so the order of these blocks matters.
	Vector items = new Vector();

	// Row 0 is a section heading whose label sits in column 0 with three blank cells.
	item = new Vector();
	item.addElement("powerproduction in MWh/a");
	item.addElement(new String());
	item.addElement(new String());
	item.addElement(new String());
	items.addElement(item);

	item = new Vector();
	item.addElement(new String());
	item.addElement(new String());
	item.addElement(new String());
	item.addElement(new String());
	items.addElement(item);

	item = new Vector();
	item.addElement("flow rate in l/s before heat output");
	// Each lookup has its own try, so an exception from one getter puts "####" in that cell and
	// the remaining rows are still built.
	try {
	    item.addElement(frm.nToS(this.getGgscProject().getFlowRateInLS()));
	}
	catch (Exception e) {
	    item.addElement("####");
	}
	item.addElement(new String());
	item.addElement(new String());
	items.addElement(item);

	item = new Vector();
	item.addElement("water density (typed) kg/l");
	try {
	    item.addElement(frm.nToS(this.getGgscProject().getPowerPlantCon().getWaterDensity()));
	}
	catch (Exception e) {
	    item.addElement("####");
	}
	item.addElement(new String());
	item.addElement(new String());
	items.addElement(item);

	item = new Vector();
	item.addElement("mass flow in kg/s");
	try {
	    item.addElement(frm
		    .nToS(this.getGgscProject().getPowerPlantCon().getMassFlowInKgs()));
	}
	catch (Exception e) {
	    item.addElement("####");
	}
	item.addElement(new String());
	item.addElement(new String());
	items.addElement(item);

	item = new Vector();
	item.addElement("inlet temperature in °C");
	try {
	    item.addElement(frm.nToS(this.getGgscProject().getInletTemperatureInCelsius()));
	}
	catch (Exception e) {
	    item.addElement("####");
	}
	item.addElement(new String());
	item.addElement(new String());
	items.addElement(item);

	item = new Vector();
	item.addElement("temperature after power plant process in °C");
	try {
	    item.addElement(frm.nToS(this.getGgscProject().getTemperatureAfterPowerPlantProcessInCelsius()));
	}
	catch (Exception e) {
	    item.addElement("####");
	}
	item.addElement(new String());
	item.addElement(new String());
	items.addElement(item);

	item = new Vector();
	item.addElement("heat capacity of water in kJ/(Kg*K)");
	try {
	    item.addElement(frm.nToS(this.getGgscProject().getPowerPlantCon()
		    .getHeatCapacityOfWaterInKJ()));
	}
	catch (Exception e) {
	    item.addElement("####");
	}
	item.addElement(new String());
	item.addElement(new String());
	items.addElement(item);

	item = new Vector();
	item.addElement("geothermal capacity in kW");
	try {
	    item.addElement(frm.nToS(this.getGgscProject().getPowerPlantCon()
		    .getGeothermalCapacityInKW()));
	}
	catch (Exception e) {
	    item.addElement("####");
	}
	item.addElement(new String());
	item.addElement(new String());
	items.addElement(item);

	item = new Vector();
	item.addElement("efficiency of power plant");
	// The efficiency goes through pToS, whereas the plain quantities above go through nToS.
	try {
	    item.addElement(frm
		    .pToS(this.getGgscProject().getPowerPlantCon().efficiencyOfPowerPlant()));
	}
	catch (Exception e) {
	    item.addElement("####");
	}
	item.addElement(new String());
	item.addElement(new String());
	items.addElement(item);

	item = new Vector();
	item.addElement("gross power in kWel");
	try {
	    item.addElement(frm.nToS(this.getGgscProject().getPowerPlantCon()
		    .getGrossPowerInKWel()));
	}
	catch (Exception e) {
	    item.addElement("####");
	}
	item.addElement(new String());
	item.addElement(new String());
	items.addElement(item);

	item = new Vector();
	item.addElement("operating hours");
	try {
	    item.addElement(frm.nToS(this.getGgscProject().getPowerPlantCon()
		    .getOperatingHours()));
	}
	catch (Exception e) {
	    item.addElement("####");
	}
	item.addElement(new String());
	item.addElement(new String());
	items.addElement(item);

	item = new Vector();
	item.addElement("(gross) electricity production in MWh");
	try {
	    item.addElement(frm.nToS(this.getGgscProject().getPowerPlantCon()
		    .getGross_Electricity_Production_In_MWh()));
	}
	catch (Exception e) {
	    item.addElement("####");
	}
	item.addElement(new String());
	item.addElement(new String());
	items.addElement(item);

	// A blank row 13 separates the production block from the consumption heading that follows at
	// row 14.
	item = new Vector();
	item.addElement(new String());
	item.addElement(new String());
	item.addElement(new String());
	item.addElement(new String());
	items.addElement(item);

	item = new Vector();
	item.addElement("electricity consumption in MWh/a");
	item.addElement(new String());
	item.addElement(new String());
	item.addElement(new String());
	items.addElement(item);

	item = new Vector();
	item.addElement(new String());
	item.addElement(new String());
	item.addElement(new String());
	item.addElement(new String());
	items.addElement(item);

	item = new Vector();
	item.addElement("delivery head in m");
	try {
	    item.addElement(frm.nToS(this.getGgscProject().getDeliveryHeadInM()));
	}
	catch (Exception e) {
	    item.addElement("####");
	}
	item.addElement(new String());
	item.addElement(new String());
	items.addElement(item);

	item = new Vector();
	item.addElement("efficiency of delivery pump");
	try {
	    item.addElement(frm.pToS(this.getGgscProject().getEfficiencyOfDeliveryPumpInM()));
	}
	catch (Exception e) {
	    item.addElement("####");
	}
	item.addElement(new String());
	item.addElement(new String());
	items.addElement(item);

	item = new Vector();
	item.addElement("capacity delivery pump in kW");
	try {
	    item.addElement(frm.nToS(this.getGgscProject().getPowerPlantCon()
		    .getCapacity_delivery_pump_in_kW()));
	}
	catch (Exception e) {
	    item.addElement("####");
	}
	item.addElement(new String());
	item.addElement(new String());
	items.addElement(item);

	// No value is looked up for further geothermal pumps, so row 19 carries only its label.
	item = new Vector();
	item.addElement("capacity of further geothermal pumps in kW");
	item.addElement(new String());
	item.addElement(new String());
	item.addElement(new String());
	items.addElement(item);

	item = new Vector();
	// Unlike its neighbours, this percentage is read from the project itself rather than from its
	// power plant controller.
	item.addElement("electricity consumption of power plant in %");
	try {
	    item.addElement(frm
		    .pToS(this.getGgscProject().getElectricityConsumptionOfPowerPlantInPercent()));
	}
	catch (Exception e) {
	    item.addElement("####");
	}
	item.addElement(new String());
	item.addElement(new String());
	items.addElement(item);

	item = new Vector();
	item.addElement("own electricity consumption in kW");
	try {
	    item.addElement(frm.nToS(this.getGgscProject().getPowerPlantCon()
		    .getOwn_electricity_consumption_in_W()));
	}
	catch (Exception e) {
	    item.addElement("####");
	}
	item.addElement(new String());
	item.addElement(new String());
	items.addElement(item);

	item = new Vector();
	item.addElement("operating hours");
	try {
	    item.addElement(frm.nToS(this.getGgscProject().getPowerPlantCon()
		    .getOperatingHours()));
	}
	catch (Exception e) {
	    item.addElement("####");
	}
	item.addElement(new String());
	item.addElement(new String());
	items.addElement(item);

	item = new Vector();
	// Row 23 holds two values, the MWh/a figure in column 1 and its percentage in column 2, so it
	// needs only one blank pad to reach four cells.
	item.addElement("electricity consumption in MWh/a");
	try {
	    item.addElement(frm.nToS(this.getGgscProject().getPowerPlantCon()
		    .getElectricity_consumption_in_MWh()));
	}
	catch (Exception e) {
	    item.addElement("####");
	}
	try {
	    item.addElement(this.getGgscProject().getFrm().pToS(this.getGgscProject()
		    .getPowerPlantCon().getElectricityConsumprtionInMwhwPercent()));
	}
	catch (Exception e) {
	    item.addElement("####");
	}
	item.addElement(new String());
	items.addElement(item);

	item = new Vector();
	item.addElement(new String(""));
	item.addElement(new String(""));
	item.addElement(new String(""));
	item.addElement(new String(""));
	items.addElement(item);

	item = new Vector();
	// From row 25 onward no row index is highlighted, so every row below gets the default light
	// grey background in the renderer.
	item.addElement(new String("water density "));
	item.addElement(new String(""));
	item.addElement(new String(""));
	item.addElement(new String(""));
	items.addElement(item);

	item = new Vector();
	item.addElement(new String("Input"));
	item.addElement(new String(""));
	item.addElement(new String(""));
	item.addElement(new String(""));
	items.addElement(item);

	item = new Vector();
	item.addElement(new String(""));
	item.addElement(new String(""));
	item.addElement(new String(""));
	item.addElement(new String(""));
	items.addElement(item);

	item = new Vector();
	item.addElement(new String("inlet temperature in °C"));
	try {
	    item.addElement(this.getGgscProject().getFrm().nToS(this.getGgscProject().getInletTemperatureInCelsius()));
	}
	catch (Exception e) {
	    item.addElement("####");
	}
	item.addElement(new String(""));
	item.addElement(new String(""));
	items.addElement(item);

	item = new Vector();
	item.addElement(new String(""));
	item.addElement(new String(""));
	item.addElement(new String(""));
	item.addElement(new String(""));
	items.addElement(item);

	item = new Vector();
	// Column headings for the density rows that follow: temperature, density and loss, with column
	// 3 left blank.
	item.addElement(new String("T in °C"));
	item.addElement(new String("density"));
	item.addElement(new String("loss / 100%"));
	item.addElement(new String(""));
	items.addElement(item);

	item = new Vector();
	// The loop runs twenty times, for 10, 20 and so on up to 200 °C, filling rows 31 to 50. Each
	// row holds the Integer temperature, the density at that temperature, the loss, and a blank
	// cell.
	for (int i = 10; i <= 200; i = i+10) {
	    item.addElement(i);
	    
	    try {
		item.addElement(this.getGgscProject().getFrm().nToS(this.getGgscProject().getPowerPlantCon()
			.getDensity(i)));
	    }
	    catch (Exception e) {
		item.addElement("####");
	    }
	    
	    try {
		item.addElement(this.getGgscProject().getFrm().pToS(this.getGgscProject().getPowerPlantCon()
			.getLossPerHundredPercent(i)));
	    }
	    catch (Exception e) {
		item.addElement("####");
	    }
	    
	   item.addElement(new String(""));
	    
	    items.addElement(item);
	    // A fresh vector is started after each row is added, so the vector left over when the loop
	    // ends is the one that receives the blank row below.
	    item = new Vector();
	}

	// This fills the vector left over from the loop, giving blank row 51 without a new allocation.
	item.addElement(new String(""));
	item.addElement(new String(""));
	item.addElement(new String(""));
	item.addElement(new String(""));
	items.addElement(item);

	item = new Vector();
	item.addElement(new String("Output"));
	item.addElement(new String(""));
	item.addElement(new String(""));
	item.addElement(new String(""));
	items.addElement(item);

	item = new Vector();
	item.addElement(new String("density"));
	// Rows 53 and 54 both display the same getDensityOutput value, once under "density" and once
	// under the interpolation label.
	try {
	    item.addElement(this.getGgscProject().getFrm().nToS(this.getGgscProject().getPowerPlantCon()
			    .getDensityOutput()));
	}
	catch (Exception e) {
	    item.addElement("####");
	}
	
	item.addElement(new String(""));
	item.addElement(new String(""));
	items.addElement(item);

	item = new Vector();
	item.addElement(new String("(Lineare Interpolation)"));
	try {
	    item.addElement(this.getGgscProject().getFrm().nToS(this.getGgscProject().getPowerPlantCon()
			    .getDensityOutput()));
	}
	catch (Exception e) {
	    item.addElement("####");
	}
	
	item.addElement(new String(""));
	item.addElement(new String(""));
	items.addElement(item);

	item = new Vector();
	item.addElement(new String(""));
	item.addElement(new String(""));
	item.addElement(new String(""));
	item.addElement(new String(""));
	items.addElement(item);

	item = new Vector();
	item.addElement(new String(""));
	item.addElement(new String(""));
	item.addElement(new String(""));
	item.addElement(new String(""));
	items.addElement(item);
	
	item = new Vector();
	item.addElement(new String("efficiency of power plant"));
	item.addElement(new String(""));
	item.addElement(new String("efficiency of power plant"));
	item.addElement(new String(""));
	items.addElement(item);

	item = new Vector();
	// Headings for the efficiency rows: the temperature appears twice, beside the ORC and the
	// Kalina efficiency.
	item.addElement(new String("inlet temperature in °C"));
	item.addElement(new String("ORC"));
	item.addElement(new String(""));
	item.addElement(new String("Kalina"));
	items.addElement(item);

	item = new Vector();
	// The loop produces 81 rows, one for each whole degree from 120 to 200 °C inclusive, at
	// indexes 59 to 139. Each row is laid out as temperature, ORC efficiency, the same temperature
	// again, and Kalina efficiency. This makes the table 140 rows long in total.
	for (int i = 120; i <= 200; i++) {
	    item.addElement(i);
	    
	    try {
		item.addElement(this.getGgscProject().getFrm().pToS(this.getGgscProject().getPowerPlantCon()
			.getEfficiencyOfPowePlantORC(i)));
	    }
	    catch (Exception e) {
		item.addElement("####");
	    }
	    
	    item.addElement(i);
	    try {
		item.addElement(this.getGgscProject().getFrm().pToS(this.getGgscProject().getPowerPlantCon()
			.getEfficiencyOfPowePlantKalina(i)));
	    }
	    catch (Exception e) {
		item.addElement("####");
	    }
		    
	    items.addElement(item);
	    item = new Vector();
	}

	MyModellPowerPlant model = new  MyModellPowerPlant(items, titels);
	// The model receives the project and the panel's frm alongside the row data built above.
	model.setGggsProject(this.getGgscProject(),this.frm);
	
        // The anonymous subclass changes only rendering, through per-row colours and fonts and the
        // alignment of each column; the data comes entirely from the model.
        table = new JTable(model){

	    private static final long serialVersionUID = 1L;
	    
	    @Override
	    public Component prepareRenderer(
	            TableCellRenderer renderer, int row, int column) 
	        {
	            // The superclass has already set the value and the selection colours on c, and the
	            // code below adjusts only the font and background.
	            Component c = super.prepareRenderer(renderer, row, column);

	            Font font = c.getFont();

	            // Convert the view row to the model row
	            int modelRow = convertRowIndexToModel( row );
	            // No RowSorter is set on this table, so convertRowIndexToModel returns row
	            // unchanged and view and model indexes coincide.
	            String name = getModel().getValueAt(modelRow, 0).toString();
	            boolean editable = getModel().isCellEditable(row, column);

	            // Editable cells keep the default rendering
	            if (editable) return c;
	            

	            
	        	// The highlighted rows are fixed view indexes into the order built above: row 0 is
	        	// the production heading, 9 the power plant efficiency, 12 the gross electricity
	        	// production, 14 the consumption heading, 16 the delivery head, 23 the consumption
	        	// in MWh/a and 24 the blank row after it. Adding, removing or reordering rows
	        	// above them shifts these highlights onto other rows.
	        	if (row == 0) 
	            {
	              // The heading row is made bold but keeps the background chosen by the superclass
	              // renderer.
	              c.setFont(font.deriveFont(Font.BOLD));
	              return c;
	            }
	        	// Each branch returns at once, and each row index matches at most one branch, so
	        	// the order of these checks does not change the result.
	        	if (row == 14) 
	            {
	              c.setBackground( Color.YELLOW );
	              c.setFont(font.deriveFont(Font.BOLD));
	           return c;
	            }
	        	if (row == 9) 
	            {
	              c.setBackground( Color.LIGHT_GRAY );
	              c.setFont(font.deriveFont(Font.BOLD));
	           return c;
	            }	        	
	        	if (row == 16){
	        		 c.setBackground( Color.LIGHT_GRAY );
		              c.setFont(font.deriveFont(Font.BOLD));
		           return c;
	        	}
	        	if (row == 24){
	    	              c.setBackground( Color.YELLOW );
	    	              c.setFont(font.deriveFont(Font.BOLD));
	    	           return c;
	    			
	    		}  
	        	if (row == 23){
		              c.setBackground( Color.LIGHT_GRAY );
		              c.setFont(font.deriveFont(Font.BOLD));
		           return c;
				
			}
	        	
	        	if (row == 12){
		              c.setBackground( Color.LIGHT_GRAY );
		              c.setFont(font.deriveFont(Font.BOLD));
		           return c;
				
			}
	            

	            // Every row not highlighted above, including all density and efficiency rows, is
	            // light grey when unselected and darker grey while selected.
	            if (isRowSelected(row)) {
	                c.setBackground(Color.GRAY);
	            } else {
	                c.setBackground(Color.LIGHT_GRAY);
	            }

	            return c;
	        
	        }
	    @Override
	    public TableCellRenderer getCellRenderer( int row, int column ) 
        {

        	// Column 0 keeps the renderer JTable would use anyway, so the labels stay
        	// left-aligned.
        	TableCellRenderer c=super.getCellRenderer( row, column );

            // A new renderer is created on every call, and it is discarded for column 0.
            DefaultTableCellRenderer rightAligned=new DefaultTableCellRenderer();
            
            if (column==0){
            
            return c;} else {

            // Columns 1 to 3 hold the numbers and percentages, so they are right-aligned so that
            // the digits line up.
            rightAligned.setHorizontalAlignment(SwingConstants.RIGHT);
              return rightAligned;
            }
        }
	    
	    };

	    table.getTableHeader();
	    TableColumnModel columnModel = table.getColumnModel();
	    // The label column is widened to 300 pixels to fit the long descriptions, while the value
	    // columns keep the default width.
	    columnModel.getColumn(0).setPreferredWidth(300);
	    
	    // The table goes straight into panelCenter rather than into a JScrollPane, so Swing does
	    // not place its header; the titles are empty anyway.
	    this.panelCenter.add(table);
	    // Container.add first removes a component from its current parent, so re-adding
	    // panelCenter on every rebuild does not add it twice.
	    this.add(this.panelCenter, BorderLayout.WEST);	   

	    
    }

   


	public JTable getTable() {
		return table;
	}

	/**
	 * Replacing the reference does not change what is displayed, and the next rebuild overwrites
	 * it again.
	 */
	public void setTable(JTable table) {
		this.table = table;
	}

	/**
     * Method checks for changes of the project and rebuilds the table via
     * showContent() if necessary.
     */
    @Override
    public void update(Observable o, Object arg) {
	// arg must be a String: any other type throws ClassCastException here, and null throws
	// NullPointerException at the equals call below.
	String observerNots = (String) arg;
	// Only the "11" key and "all" trigger a rebuild, and every other notification leaves the
	// current table untouched.
	if (observerNots.equals("11") || observerNots.equals("all")) {
	    System.out.println("Rechne powerplant tab aus");
	    // The old table must be removed first; otherwise each rebuild would add another table to
	    // panelCenter beside the previous one.
	    this.panelCenter.removeAll();
	    
	    this.showContent();
	    // revalidate makes Swing lay out the newly added table; without it the panel could keep
	    // its old size and contents on screen.
	    this.panelCenter.revalidate();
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
