/*
 * Builds and shows the operating-cost tab. setContent fills a fresh Model with one row per opex
 * cost unit, five blank rows, and five labelled capex or investment rows with yearly amounts. It
 * wraps that model in a MyJTable, which applies its OpexTab styling because of this panel's class.
 * A second MyJTable, over a model with the same items and titles, is passed with the main table to
 * a FrozenTablePane, and one mouse listener enables the remove button. The add and remove buttons
 * change the project's cost-unit list and call makeChange with "4"; update() rebuilds all content
 * when its argument is "4" or "all".
 */
package de.jallalin.ggsc.view;

import de.jallalin.ggsc.controller.GgscProjectCon;
import de.jallalin.ggsc.model.OpexCostUnit;
import de.jallalin.ggsc.model.OpexCostUnitBasisInPercent;
import de.jallalin.ggsc.model.OpexCostUnitFix;
import de.jallalin.ggsc.model.Year;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.JTableHeader;

public class OpexTab extends MainPanel implements Observer  {
	/**
	 * Main scrolling table; rebuilt by every setContent call and read by the remove button and the
	 * mouse listener.
	 */
	private JTable table;
	private Model model;
	private JTable freezeTable;
	private JPanel panelNorth;
	private JPanel panelCenter;
	private JPanel panelSouth;
	private GridBagLayout gbl;
	/**
	 * Row currently being built; each row gets a new Vector before it is filled and handed to the
	 * model.
	 */
	private Vector<Object> items ;
	

	
	private static final long serialVersionUID = 1L;
	
	public OpexTab (GgscProjectCon ggscProject){
		super(ggscProject);
		this.setLayout(new BorderLayout());
		this.panelNorth = new JPanel();
		this.panelNorth.setLayout(gbl);
		this.panelCenter= new JPanel();
		this.panelCenter.setLayout(new BorderLayout());
		
		this.panelSouth = new JPanel();
		this.add(this.panelNorth,BorderLayout.NORTH);
		this.add(this.panelCenter,BorderLayout.CENTER);
		this.add(this.panelSouth,BorderLayout.SOUTH);
		

			this.setVisible(true);
		
	}
	public void setContent (){
		// Clearing both panels first means each call replaces the previous table and buttons
		// instead of stacking new ones.
		this.panelCenter.removeAll();
		this.panelSouth.removeAll();
		this.model = new Model(this.getGgscProject(), true);
		// insert cost units
			for (OpexCostUnit opxc : this.getGgscProject().getOpexCostsCon().getOpexCostUnits()){
				this.items = new Vector<Object>();
				this.items.add(opxc);
				this.model.addCost(this.items);
				}
		// fill 5 empty rows
			for(int i = 0 ; i<5;i++){
				this.items = new Vector<Object>();
				this.items.add(new String(" "));
				this.items.add(new String(" "));
				for (Year y : this.getGgscProject().getProjectDuration()){
					this.items.add(new String(""));}
				this.model.addCost(this.items);
			}	
		this.items = new Vector<Object>();
		this.items.add(new String("Investment for maintenance"));
		this.items.add(new String(" "));
		for (Year y : this.getGgscProject().getProjectDuration()){
		
		
		this.items.add(new String(""));
		
			}
		this.model.addCost(this.items);	
		this.items = new Vector<Object>();
		this.items.add(new String("developing capex (power plant)"));
		this.items.add(new String(" "));

		for (Year y : this.getGgscProject().getProjectDuration()){
			try{
			
				// Amounts are formatted as money text per project year; any exception while
				// computing or formatting puts "####" in that year's cell instead of aborting the
				// rebuild.
				this.items.add(this.getGgscProject().getFrm().nToSMoney( this.getGgscProject().getOpexCostsCon().getDevelopingCapexPowertPlant(y.getYear().intValue())));
			}catch (Exception e) {this.items.addElement("####");}
			
				}
		this.model.addCost(this.items);	
		this.items = new Vector<Object>();
		this.items.add(new String("developing capex (without wells and power plant)"));
		this.items.add(new String(" "));
		for (Year y : this.getGgscProject().getProjectDuration()){
			try{
				this.items.add(this.getGgscProject().getFrm().nToSMoney(this.getGgscProject().getOpexCostsCon().getDevelopingCapexWwithoutWellsAndPowertPlant(y.getYear().intValue())));
				}catch (Exception e) {this.items.addElement("####");}
			
		}
		this.model.addCost(this.items);

		// insurances
		this.items = new Vector<Object>();
		this.items.add(new String("Investment for insurances"));
		this.items.add(new String(" "));
		for (Year y : this.getGgscProject().getProjectDuration()){
			try{this.items.add(new String(""));
				}catch (Exception e) {this.items.addElement("####");}
			}
		this.model.addCost(this.items);
				
		// subsequent development
		this.items = new Vector<Object>();
		this.items.add(new String("developing capex"));
		this.items.add(new String(" "));
		for (Year y : this.getGgscProject().getProjectDuration()){
			try{
			
					this.items.add(this.getGgscProject().getFrm().nToSMoney(this.getGgscProject().getOpexCostsCon().getDevelopingCapex(y.getYear().intValue())));
					}catch (Exception e) {this.items.addElement("####");}
			
		
		}
		this.model.addCost(this.items);	
		
		
		
	
		/* 
		 * set First row in opex
		 */
		this.model.addTitels("Names");
		this.model.addTitels("basis");
		for (Year y : this.getGgscProject().getProjectDuration()){
		this.model.addTitels(y.getYear());
		}
			JButton buttonaddCost = new JButton("add Cost");
			buttonaddCost.setMaximumSize(new Dimension (50,50));
			buttonaddCost.addActionListener(new ActionListener(){
						public void actionPerformed (ActionEvent e){
							// New units start named "SOME COST" with a zero BigDecimal over the
							// project years. The table itself is not edited here; "4" is the key
							// that update() answers by rebuilding.
							OpexTab.this.getGgscProject().getOpexCostsCon().getOpexCostUnits().add(new OpexCostUnit ("SOME COST", OpexTab.this.getGgscProject().getProjectDuration(), new BigDecimal ("0")));
							OpexTab.this.getGgscProject().makeChange("4");
									
				}
			});
			// The second model receives the main model's items and titles, so both tables list the
			// same rows; it is built with false where the main model uses true.
			Model freezModel = new Model (this.getGgscProject(), false);
			freezModel.setCosts(model.getItems());
			freezModel.setTitels(this.model.getTitels());
			 this.table = new MyJTable(model,this, this.getGgscProject().getProjectDuration().size());
		JTable freeTable = new MyJTable (freezModel, this, this.getGgscProject().getProjectDuration().size());
		 // Column 0 of the second table is widened to 300 pixels for the long row labels.
		 freeTable.getColumnModel().getColumn(0).setPreferredWidth(300); 
		 /*
		  * creates the button handler for a massage that eliminates cost
		  */
		 final JButton buttonOpexRemoveCost = new JButton ("remove cost");
		 // Disabled until the mouse listener finds a removable row selected.
		 buttonOpexRemoveCost.setEnabled(false);
		
		 buttonOpexRemoveCost.addActionListener(new ActionListener() {
			 public void actionPerformed (ActionEvent e){
			int selectedRows []=OpexTab.this.table.getSelectedRows();
			if(selectedRows.length>0 ){
				// Removal only proceeds when the highest selected index still lies within the
				// cost-unit list, so rows below the units are never touched. Indexes are walked
				// from last to first so that removing one element does not shift the positions of
				// those still to be removed.
				if(selectedRows[selectedRows.length-1]<OpexTab.this.getGgscProject().getOpexCostUnits().size()){
				for(int i = selectedRows.length-1;i >= 0;i--){
					
					// specifies cost
					OpexCostUnit opexCostUnit = (OpexCostUnit) OpexTab.this.getGgscProject().getOpexCostUnits().get(selectedRows[i]);
					// deletes cost that are OpexCostUnit
					if (!(opexCostUnit.getClass().equals(OpexCostUnitFix.class)||opexCostUnit.getClass().equals(OpexCostUnitBasisInPercent.class))){
					// Units of class OpexCostUnitFix or OpexCostUnitBasisInPercent are kept; only
					// units of other classes are deleted.
					OpexTab.this.getGgscProject().getOpexCostUnits().removeElementAt(selectedRows[i]);
					OpexTab.this.getGgscProject().makeChange("4");
				}
				
				}}
			}
			// The button is disabled again and makeChange("4") runs even when nothing was removed.
			buttonOpexRemoveCost.setEnabled(false);
			OpexTab.this.getGgscProject().makeChange("4");
			
			 }
		 });
		
		/*
		 *creates an button handler which proves the selected row 
		 * whether this is an OpexCostUnit
		 */
		MouseAdapter mouseAdapter = new MouseAdapter (){
			 public void mouseClicked (MouseEvent e){
			// The remove button is enabled only when the selected row falls inside the cost-unit
			// list and that unit's class is exactly OpexCostUnit; subclasses and rows past the
			// list disable it. Example: with 8 units, rows 0 to 7 can qualify and row 8 cannot.
			int row = OpexTab.this.table.getSelectedRow();
			OpexTab.this.table.getSelectedColumn();
			// test wether selected row has a value
			if (row >= 0 && row<=OpexTab.this.getGgscProject().getOpexCostUnits().size()-1){
				
				// test whether the selected costUnit is from OpexCostUnit.class
				if( OpexTab.this.getGgscProject().getOpexCostUnits().get(row).getClass().equals(OpexCostUnit.class)){
					buttonOpexRemoveCost.setEnabled(true);
					
				}else {
					buttonOpexRemoveCost.setEnabled(false);
					
				}
			}else {
				buttonOpexRemoveCost.setEnabled(false);
			}
			 }};
			OpexTab.this.table.addMouseListener(mouseAdapter);
		 // Single selection keeps getSelectedRows to at most one index for the remove button.
		 this.table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		 JTableHeader header = OpexTab.this.table.getTableHeader();
		 // Auto-resize is off so the year columns keep their own widths instead of being squeezed
		 // into the visible width.
		 this.table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		 FrozenTablePane scrollPanetable = new FrozenTablePane(freeTable, this.table,this);
		 
		 // The same mouse listener is handed to the scroll pane for the second table.
		 scrollPanetable.setMouseListnerToFreezTable(mouseAdapter);
		 // The main table's header is placed above the scroll pane in the north slot.
		 OpexTab.this.panelCenter.add(header,BorderLayout.NORTH);
		 JPanel panelCenterWest = new JPanel ();
		 panelCenterWest.add(buttonaddCost);
		 panelCenterWest.add(buttonOpexRemoveCost);
		 OpexTab.this.panelCenter.add(scrollPanetable, BorderLayout.CENTER);
		 OpexTab.this.panelCenter.add(panelCenterWest, BorderLayout.WEST);
		 for (int i = 4 ; i<this.table.getRowCount(); i++){
			this.table.setEditingRow(i);
		 }
			// Revalidation makes Swing lay out the panels again after their children were
			// replaced.
			this.panelSouth.revalidate();
			this.panelCenter.revalidate();
		
	}
	public JTable getTable (){
		return this.table;
	}
	
	@Override
	public void update(Observable o, Object arg) {
		// The argument must be a String; "4" or "all" triggers a full rebuild and any other key is
		// ignored.
		String observerNots = (String)arg;
		if (observerNots.equals("4") || observerNots.equals("all")){
			System.out.println ("Rechne opexTab tab aus");
			// Create the model and table of opex costs

			
		this.setContent();
		}
		
	}
	/**
	 * Reports zero for both width and height.
	 */
	@Override
	public int getMyWidth() {
		return 0;
	}
	@Override
	public int getMyHigh() {
		return 0;
	}
}
