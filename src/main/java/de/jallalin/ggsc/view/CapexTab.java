/*
 * Shows a project's investment cost units in a Swing tab that observes the project. It holds five
 * tables, one per cost group: project development, wellfield and drilling, power plant,
 * interconnection and heating process, and planning reserves. A two-row summary of total
 * investment and construction interest sits below them, and all six sections are stacked in a grid
 * that the constructor builds once. The tables are filled only when update receives "3" or "all";
 * then every section panel is cleared and rebuilt in a fixed order. Button handlers edit the
 * project's lists directly and then call makeChange("3").
 */
package de.jallalin.ggsc.view;

import de.jallalin.ggsc.controller.GgscProjectCon;
import de.jallalin.ggsc.data.AcceptDeccideType;
import de.jallalin.ggsc.data.FundingType;
import de.jallalin.ggsc.model.CapexCostUnit;
import de.jallalin.ggsc.model.CapexCostUnitFixPowerPlant;
import de.jallalin.ggsc.model.CapexCostUnitInterconnectionHeatingProc;
import de.jallalin.ggsc.model.CapexCostUnitPanningReservers;
import de.jallalin.ggsc.model.CapexCostUnitPowerPlant;
import de.jallalin.ggsc.model.CapexCostUnitProjectDevelopment;
import de.jallalin.ggsc.model.CapexCostUnitWellfieldDrilling;
import de.jallalin.ggsc.model.CapexCostUnitWellfieldDrillingPump;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Serves both as a MainPanel and as an Observer. Its state is the six section panels, the models
 * and tables of the latest build, and the two arrays that feed the combo-box editors.
 */
public class CapexTab extends MainPanel implements Observer {

	private static final long serialVersionUID = 1L;

	/**
	 * Six section panels, plus panelCenterCosts, the grid that holds them. The panels and their
	 * grid rows stay fixed for the life of the tab, but their children are removed and recreated
	 * on every rebuild.
	 */
	private JPanel panelCenter, panelCenterSouth, panelPowerPlant,
			panelWellfieldDrilling, panelInterConnectionHeating,
			panelSummury, panelCenterCosts;

	/**
	 * Choices for every service-life combo box, filled in the constructor: indices 0 to 48 hold 2
	 * to 50, and index 49 holds 100.
	 */
	private BigDecimal[] serviceLife = new BigDecimal[50];
	
	/**
	 * Investment-year choices taken from getFirstDevelopmentYears. Every builder method replaces
	 * this array just before it creates its year combo box, so each combo box gets the year list
	 * as it stands when that table is built.
	 */
	private Integer[] inVestmentYear;
	
    /**
     * Table and model of the project development section; both are replaced on every rebuild.
     */
    private JTable table;
    private CapexModell modell;
    
    /**
     * Wellfield and drilling section: its model, its ten column titles and its table.
     */
    private CapexWellFileDrillingModell capexWellFileDrillingModell;
    private Vector<String> titelsWellfilefDrillingModell;
    private JTable tableWellfilefDrillingModell;
    
    /**
     * Power plant section: its model, its nine column titles and its table.
     */
    private CapexPowerPlantModel powePlantModell;
    private Vector<String> titelsPowePlantModell;
    private JTable tablePowePlantModell;
    
    /**
     * Interconnection and heating process section: its model, its seven column titles and its
     * table.
     */
    private InterconnectionHeatinModell interConnectionHeatingModell;
    private Vector<String> titelsInterConnectionHeatingModell;
    private JTable tableInterConnectionHeatingModell;

    /**
     * Planning reserves section, shown in panelCenterSouth: its model, its seven column titles and
     * its table.
     */
    private Capex_Modell planningReservesModell;
    private Vector<String> titelsPlanningReservesModell;
    private JTable tablePlanningReservesTable;
	   
    
    /**
     * Creates the bordered section panels and puts them into a six-row grid at the top of the tab.
     * No table content is built here, so the sections stay empty until the first update call with
     * "3" or "all".
     */
    public CapexTab(GgscProjectCon ggscProject){
    	super(ggscProject);
    	// Despite its name, this panel ends up holding the planning reserves table, which is the
    	// fifth row of the grid.
    	panelCenterSouth = new JPanel(new BorderLayout());
    	panelCenterSouth.setBorder(new BevelBorder(BevelBorder.LOWERED,null,null, null,null));
    	
		panelCenter = new JPanel(new BorderLayout());
    	panelCenter.setBorder(new BevelBorder(BevelBorder.LOWERED,null,null, null,null));
    	panelPowerPlant = new JPanel(new BorderLayout());
    	panelPowerPlant.setBorder(new BevelBorder(BevelBorder.LOWERED,null,null, null,null));
		panelWellfieldDrilling = new JPanel(new BorderLayout());
		panelWellfieldDrilling.setBorder(new BevelBorder(BevelBorder.LOWERED,null,null, null,null));
		panelInterConnectionHeating = new JPanel(new BorderLayout());
		panelInterConnectionHeating.setBorder(new BevelBorder(BevelBorder.LOWERED,null,null, null,null));
		panelSummury = new JPanel(new BorderLayout());
    	panelSummury.setBorder(new BevelBorder(BevelBorder.LOWERED,null,null, null,null));
		panelCenterCosts = new JPanel();
		// One row per section panel added below; GridLayout gives every row the same height.
		panelCenterCosts.setLayout(new GridLayout(6, 1));
    	
    	setLayout(new BorderLayout());
    	// Trace: i = 2 writes 2 at index 0, and i = 50 writes 50 at index 48. That leaves index 49
    	// free for the single value 100 set next.
    	for(int i = 2; i<= 50;i++){
    		serviceLife[i-2]= new BigDecimal(i);
    	}
		serviceLife[49]=  new BigDecimal(100);
    	
    	add(panelCenterCosts, BorderLayout.NORTH);
    
    	// The order of these add calls fixes each section's row, whatever order
    	// showCapexTabConntent later builds them in.
    	panelCenterCosts.add(panelCenter);
    	panelCenterCosts.add(panelWellfieldDrilling);
		panelCenterCosts.add(panelPowerPlant);
		panelCenterCosts.add(panelInterConnectionHeating);
		panelCenterCosts.add(panelCenterSouth);
		panelCenterCosts.add(panelSummury);
    	setVisible(true);
    }
    

    /**
     * CapexCostsUnitsProjectDevelopment
     */
    private void addCapexCostsUnitsProjectDevelopmnet(){
 		// Builds the project development section into panelCenter. It makes a model from
 		// getCapexCostUnitsProjectDevelopment with seven columns, puts combo editors on columns 5
 		// and 6, and adds the add and remove buttons and a total-sum label.
 		modell = new CapexModell(getGgscProject());
 		// The empty strings give unlabeled columns. The editor indices 5 and 6 below point at
 		// "investment-year" and "service life", so inserting or removing a title shifts them.
 		Vector<String> titels = new Vector<String>();
 		titels.addElement("Description");
 		titels.addElement("unit");
 		titels.addElement("");
		titels.addElement("details");
 		titels.addElement("");
 		titels.addElement("investment-year");
 		titels.addElement("service life");

 		// Add the titels - definition the columns of the table
 		for (String o : titels) {
 			// Titles go in before any cost unit is added, so the model knows its columns before it
 			// receives rows.
 			modell.addTitels(o);
 		}

 		// Add the content
 		for (CapexCostUnit ccu : getGgscProject()
 				.getCapexCostUnitsProjectDevelopment()) {
 			modell.addCost(ccu);
 		}
 		// Example: a development-years list with three entries gives an Integer[3] holding each
 		// entry's getYear().intValue(), in list order.
 		inVestmentYear = new Integer[getGgscProject().getFirstDevelopmentYears().size()];
 		for(int i = 0;i < getGgscProject().getFirstDevelopmentYears().size();i++ ){
 			inVestmentYear[i]= getGgscProject().getFirstDevelopmentYears().get(i).getYear().intValue();
		}	
 		// The same anonymous JTable pattern is used by every section: it colors cells by selection
 		// and editability, and right-aligns every column except the first.
 		table = new JTable(modell) {

 			private static final long serialVersionUID = 6811358506529567792L;

 			public Component prepareRenderer(TableCellRenderer renderer,
 					int row, int column) {

 				// Selection wins over editability. A selected row is yellow in every cell;
 				// otherwise cells the model reports as not editable are light grey (238, 238, 238)
 				// and editable cells are white.
 				Color colorBlocked = new Color(238, 238, 238);
 				Component c = super.prepareRenderer(renderer, row, column);
 				boolean iseditable = getModel().isCellEditable(row, column);
 				if (isRowSelected(row)) {
 					c.setBackground(Color.YELLOW);
 				} else {
 					if (iseditable == false) {
 						c.setBackground(colorBlocked);
 					} else {
 						c.setBackground(Color.WHITE);
 					}
 				}

 				return c;
 			}

 			// Column 0 keeps whatever renderer JTable picks, while every other column gets a new
 			// right-aligned DefaultTableCellRenderer on each call.
 			public TableCellRenderer getCellRenderer(int row, int column) {
 				TableCellRenderer c = super.getCellRenderer(row, column);
 				DefaultTableCellRenderer rightAligned = new DefaultTableCellRenderer();
 				if (column == 0)
 					return c;
 				rightAligned.setHorizontalAlignment(SwingConstants.RIGHT);

 				return rightAligned;
 			}
 		};
		
 		// With single selection, getSelectedRows in the remove handler returns at most one index.
 		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
 		// Column 6 is edited through a combo box over serviceLife, so any value chosen there is
 		// one of its BigDecimal entries.
 		TableColumn tableColum = table.getColumnModel().getColumn(6);
 		tableColum.setCellEditor(new DefaultCellEditor(new JComboBox(
 				serviceLife)));
 		DefaultTableCellRenderer renderer = (new DefaultTableCellRenderer());
 		renderer.setToolTipText("Select service life");
 		table.getColumnModel().getColumn(6).setCellRenderer(renderer);

 		// Column 5 is edited through a combo box over the year numbers collected just above.
 		tableColum = table.getColumnModel().getColumn(5);
 		tableColum.setCellEditor(new DefaultCellEditor(new JComboBox(
 				inVestmentYear)));
 		renderer.setToolTipText("Selec year");
 		table.getColumnModel().getColumn(5).setCellRenderer(renderer);

 		JButton buttonaddCost = new JButton( "add Cost");
 		buttonaddCost.setMaximumSize( new java.awt.Dimension( 50,50));
 		// Add a Button to add a cost unit
 		buttonaddCost.addActionListener(new ActionListener() {

 			@Override
 			public void actionPerformed(ActionEvent e) {
 				// Adds a new unit through the capex controller, starting in the year that findYear
 				// returns for the project start year. It then calls makeChange("3"); "3" is one of
 				// the two codes that make update rebuild the tab.
 				getGgscProject().getCapexCon().addCapexCostUnitsProjectDevelopment(
 						new CapexCostUnitProjectDevelopment(
 								getGgscProject().findYear(
 										getGgscProject()
 												.getYearProjectStart()),
 								"SOME COST", new BigDecimal(0),
 								new BigDecimal("50"), FundingType.loan,
 								"Project development / land"));
 				getGgscProject().makeChange("3");
 			}
 		});
 		// Declared final because the anonymous listeners below refer to it.
 		final JButton buttonRemoveCost = new JButton(
 				"remove cost");
 		buttonRemoveCost.setEnabled(false);
 		buttonaddCost.setMaximumSize( new java.awt.Dimension( 50,50));
 		buttonRemoveCost.addActionListener(new ActionListener() {

 			@Override
 			public void actionPerformed(ActionEvent e) {
 				// Removes straight from the project's list; the visible table changes only when
 				// the tab is rebuilt.
 				int[] selectedRows = table.getSelectedRows();
 				if (selectedRows.length > 0) {
 					// Walks the selected rows from last to first, so removing a higher index never
 					// shifts a lower one that is still to be removed.
 					for (int i = selectedRows.length - 1; i >= 0; i--) {
 						getGgscProject()
 								.getCapexCostUnitsProjectDevelopment()
 								.remove(selectedRows[i]);
 					}
 				}
 				// Stays disabled until a click selects a removable row again.
 				buttonRemoveCost.setEnabled(false);
 				getGgscProject().makeChange("3");
 			}
 		});
 		table.addMouseListener(new MouseAdapter() {

 			@Override
 			public void mouseClicked(MouseEvent e) {
 				// Only rows from index 3 onward can be removed. Clicking row 3 enables the button,
 				// while rows 0 to 2, or no selection (which gives -1), disable it.
 				int row = table.getSelectedRow();
 				if (row > 2) {
					buttonRemoveCost
							.setEnabled(true);
 				} else {
					buttonRemoveCost
							.setEnabled(false);
 				}
 			}

 		});

 		// The header is placed at the top of the section panel, next to the scroll pane holding
 		// the table.
 		JTableHeader header = table.getTableHeader();
 		TableColumnModel columnModel = table
 				.getColumnModel();
 		columnModel.getColumn(0).setPreferredWidth(300);
 		JScrollPane scrollPanetable = new JScrollPane(table,
 				JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
 				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

 		panelCenter.add(header, BorderLayout.NORTH);
 		panelCenter.add(scrollPanetable, BorderLayout.CENTER);
 		// The label uses the category of the first unit, so the list must hold at least one unit
 		// or get(0) throws IndexOutOfBoundsException. The sum comes from the capex controller and
 		// is formatted by nToSMoney.
 		panelCenter.add(new JLabel("total sum of "
 				+ getGgscProject().getCapexCostUnitsProjectDevelopment().get(0)
 						.getCategory()
 				+ " "
 				+ getGgscProject().getFrm()
 						.nToSMoney(
 								getGgscProject()
 										.getCapexCon()
 										.getSumCapexCostUnitsProjectDevelopment())),
 				BorderLayout.SOUTH);

 		// A two-row grid on the left edge of the section that holds the button panels.
 		JPanel ceneterWest = new JPanel(new GridLayout(2, 1));
 		JPanel panelbuttonaddCost = new JPanel();
 		JPanel panelbuttonRemoveCost = new JPanel();
 		panelbuttonaddCost.add(buttonaddCost);
 		panelbuttonaddCost.add(buttonRemoveCost);
 		ceneterWest.add(panelbuttonaddCost);
 		ceneterWest.add(panelbuttonRemoveCost);

 		panelCenter.add(ceneterWest, BorderLayout.WEST);
 	}  
    
    
    private void addCapexCostsUnitsWellfieldDrilling(){
  		  // Builds the wellfield and drilling section into panelWellfieldDrilling with ten
  		  // columns. It has combo editors for service life (column 9), investment year (column 8)
  		  // and AcceptDeccideType (column 7), and separate add and remove buttons for plain cost
  		  // units and for pumps.
  		  capexWellFileDrillingModell = new CapexWellFileDrillingModell(getGgscProject());
			// Index 7 is the third blank after "details", 8 is "investment-year" and 9 is "service
			// life". The editor indices below depend on this order.
			titelsWellfilefDrillingModell = new Vector<String>();
			titelsWellfilefDrillingModell.addElement("Description");
			titelsWellfilefDrillingModell.addElement("unit");
			titelsWellfilefDrillingModell.addElement(new String(""));
			titelsWellfilefDrillingModell.addElement(new String(""));
			titelsWellfilefDrillingModell.addElement(new String(""));
			titelsWellfilefDrillingModell.addElement("details");
			titelsWellfilefDrillingModell.addElement(new String(""));
			titelsWellfilefDrillingModell.addElement(new String(""));
			titelsWellfilefDrillingModell.addElement("investment-year");
			titelsWellfilefDrillingModell.addElement("service life");

			// Add the titels - definition the columns of the table
			for (String o : titelsWellfilefDrillingModell
					) {
				capexWellFileDrillingModell.addTitels(o);
			}

			// Add the content
			for (CapexCostUnit ccu : getGgscProject().getCapexCostUnitsWellfieldDrilling()) {
				capexWellFileDrillingModell.addCost(ccu);
			}
			// Rebuilds the shared year array, as every other builder does, before the year combo
			// box is made.
			inVestmentYear = new Integer[getGgscProject().getFirstDevelopmentYears().size()];
	 		for(int i = 0;i < getGgscProject().getFirstDevelopmentYears().size();i++ ){
	 			inVestmentYear[i]= getGgscProject().getFirstDevelopmentYears().get(i).getYear().intValue();
	 		}
			tableWellfilefDrillingModell = new JTable(capexWellFileDrillingModell) {

				private static final long serialVersionUID = 7586666355294403704L;

				@Override
				public Component prepareRenderer(TableCellRenderer renderer,
						int row, int column) {

					Color colorBlocked = new Color(238, 238, 238);
					Component c = super.prepareRenderer(renderer, row, column);
					boolean iseditable = getModel().isCellEditable(row, column);
					if (isRowSelected(row)) {
						c.setBackground(Color.yellow);
					} else {
						if (iseditable == false) {
							c.setBackground(colorBlocked);
						} else {
							c.setBackground(Color.WHITE);
						}
					}

					return c;
				}

				@Override
				public TableCellRenderer getCellRenderer(int row, int column) {
					TableCellRenderer c = super.getCellRenderer(row, column);
					DefaultTableCellRenderer rightAligned = new DefaultTableCellRenderer();
					if (column == 0)
						return c;
					rightAligned.setHorizontalAlignment(SwingConstants.RIGHT);

					return rightAligned;
				}
			};
			tableWellfilefDrillingModell.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

			// Service-life editor on the last column, index 9.
			TableColumn tableColum = tableWellfilefDrillingModell
					.getColumnModel().getColumn(9);
			tableColum.setCellEditor(new DefaultCellEditor(new JComboBox(
					serviceLife)));
			DefaultTableCellRenderer renderer = (new DefaultTableCellRenderer());
			renderer.setToolTipText("Select service life");
			tableWellfilefDrillingModell.getColumnModel().getColumn(9)
					.setCellRenderer(renderer);

			tableColum = tableWellfilefDrillingModell.getColumnModel()
					.getColumn(8);
			tableColum.setCellEditor(new DefaultCellEditor(new JComboBox(
					inVestmentYear)));
			tableColum = tableWellfilefDrillingModell.getColumnModel()
					.getColumn(7);
			// Column 7 offers every AcceptDeccideType constant as a choice.
			tableColum.setCellEditor(new DefaultCellEditor(new JComboBox(
					AcceptDeccideType.values())));
			renderer.setToolTipText("Selec year");
			tableWellfilefDrillingModell.getColumnModel().getColumn(8)
					.setCellRenderer(renderer);

			JButton buttonaddCost = new JButton(
					"add Cost");
			buttonaddCost.setMaximumSize(new java.awt.Dimension(50, 50));
			// Add a Button to add a cost unit
			buttonaddCost.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					// Inserts at index 6, so the new plain cost unit lands before the entries now
					// at index 6 and later. The list must already hold at least six units, or add
					// throws IndexOutOfBoundsException. Unlike most other sections, this writes
					// straight into the project's list rather than through the capex controller.
					getGgscProject()
							.getCapexCostUnitsWellfieldDrilling()
							.add(6,
									new CapexCostUnitWellfieldDrilling(
									getGgscProject().findYear(
											getGgscProject()
													.getYearProjectStart().intValue()),
									"SOME COST", new BigDecimal(0),
									new BigDecimal("50"), FundingType.loan,
									"Wellfield / Drilling"));
					getGgscProject().makeChange("3");
				}
			});
			JButton buttonaddPump = new JButton(
			"add a pump");
			buttonaddPump.setMaximumSize(new java.awt.Dimension(50, 50));
			// Add a Button to add a pump
			buttonaddPump.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					// Numbers the new pump one past the count of units whose class is exactly
					// CapexCostUnitWellfieldDrillingPump; with two pumps present, i ends at 3 and
					// the name is "geothermal pump 3". The pump is appended at the end of the
					// list.
					int i = 1;
					for(CapexCostUnit cs:getGgscProject().getCapexCostUnitsWellfieldDrilling()){
						if (cs.getClass().equals(CapexCostUnitWellfieldDrillingPump.class)) i++; 
					}
					 getGgscProject()
						.getCapexCostUnitsWellfieldDrilling()
						.add(new CapexCostUnitWellfieldDrillingPump(
								getGgscProject().findYear(
										getGgscProject().getYearProjectStart().intValue()),
										"geothermal pump " +i , new BigDecimal(0),
										new BigDecimal("5"), FundingType.loan,
										"geothermal pump"));
					getGgscProject().makeChange("3");
				}
			});
			JButton buttonRemoveCost = new JButton(
					"remove cost");
			buttonRemoveCost.setEnabled(false);
			buttonRemoveCost.setMaximumSize(new java.awt.Dimension(50, 50));
			buttonRemoveCost.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					// Same last-to-first removal as in the other sections, applied to the
					// wellfield list.
					int[] selectedRows = tableWellfilefDrillingModell
							.getSelectedRows();
					if (selectedRows.length > 0) {
						for (int i = selectedRows.length - 1; i >= 0; i--) {
							getGgscProject()
									.getCapexCostUnitsWellfieldDrilling()
									.remove(selectedRows[i]);
						}
					}
					buttonRemoveCost.setEnabled(false);
					getGgscProject().makeChange("3");
				}
			});
			JButton buttonRemovePump= new JButton(
			"remove pump");
			buttonRemovePump.setEnabled(false);
			buttonRemovePump.setMaximumSize(new java.awt.Dimension(50, 50));
			buttonRemovePump.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					// Removes whichever row is selected; whether this button is enabled at all is
					// decided by that row's class in the mouse listener below.
					int[] selectedRows = tableWellfilefDrillingModell.getSelectedRows();
					if (selectedRows.length > 0) {
						for (int i = selectedRows.length - 1; i >= 0; i--) {
							getGgscProject()
									.getCapexCostUnitsWellfieldDrilling()
									.remove(selectedRows[i]);
						}
					}
					buttonRemovePump.setEnabled(false);
					getGgscProject().makeChange("3");
				}
			});
			tableWellfilefDrillingModell.addMouseListener(new MouseAdapter() {

				@Override
				public void mouseClicked(MouseEvent e) {
					// Uses exact class checks, so subclasses match neither branch. A plain
					// CapexCostUnitWellfieldDrilling enables only "remove cost", a
					// CapexCostUnitWellfieldDrillingPump enables only "remove pump", and any other
					// class disables both. The table row index is used as the list index, since
					// rows were added in list order.
					int row = tableWellfilefDrillingModell.getSelectedRow();
					if (getGgscProject().getCapexCostUnitsWellfieldDrilling().get(row).getClass().equals(CapexCostUnitWellfieldDrilling.class)) {
							buttonRemoveCost.setEnabled(true);
							buttonRemovePump.setEnabled(false);
					
					}else if(getGgscProject().getCapexCostUnitsWellfieldDrilling().get(row).getClass().equals(CapexCostUnitWellfieldDrillingPump.class)){
						buttonRemovePump.setEnabled(true);
						buttonRemoveCost.setEnabled(false);
					}else{
						buttonRemoveCost.setEnabled(false);
						buttonRemovePump.setEnabled(false);
					}
				}

			});

			JTableHeader header = tableWellfilefDrillingModell.getTableHeader();
			TableColumnModel columnModel = tableWellfilefDrillingModell
					.getColumnModel();
			columnModel.getColumn(0).setPreferredWidth(300);
			JScrollPane scrollPanetable = new JScrollPane(
					tableWellfilefDrillingModell,
					JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

			panelWellfieldDrilling.add(header, BorderLayout.NORTH);
			panelWellfieldDrilling.add(scrollPanetable, BorderLayout.CENTER);
			// As in every section, the label needs at least one wellfield unit for get(0).
			panelWellfieldDrilling.add(
					new JLabel("total sum of "
							+ getGgscProject().getCapexCostUnitsWellfieldDrilling()
									.get(0).getCategory()
							+ " "
							+ getGgscProject()
									.getFrm()
									.nToSMoney(
											getGgscProject()
													.getCapexCon()
													.getSumCapexCostUnitsWellfieldDrilling())),
					BorderLayout.SOUTH);

			// A 2 by 2 grid: add cost and remove cost on the first row, add pump and remove pump
			// on the second.
			JPanel ceneterWest = new JPanel(new GridLayout(2, 2));
			JPanel panelbuttonaddCost = new JPanel();
			JPanel panelbuttonRemoveCost = new JPanel();
			JPanel panelbuttonAddPump = new JPanel();
			JPanel panelbuttonRemovePump = new JPanel();
			panelbuttonaddCost.add(buttonaddCost);
			panelbuttonRemoveCost.add(buttonRemoveCost);
			panelbuttonAddPump.add(buttonaddPump);
			panelbuttonRemovePump.add(buttonRemovePump);
			ceneterWest.add(panelbuttonaddCost);
			ceneterWest.add(panelbuttonRemoveCost);
			ceneterWest.add(panelbuttonAddPump);
			ceneterWest.add(panelbuttonRemovePump);

			panelWellfieldDrilling.add(ceneterWest, BorderLayout.WEST);
    
    }
   
    private void addCapexCostUnitsPlaningReserv(){
  		  // Builds the planning reserves section into panelCenterSouth, the fifth row of the grid.
  		  // Its seven columns are laid out like the project development table.
  		  planningReservesModell = new Capex_Modell(getGgscProject());

			// Same seven-title layout as project development, so the year and service-life editors
			// sit on columns 5 and 6.
			titelsPlanningReservesModell = new Vector<String>();
			titelsPlanningReservesModell.addElement("Description");
			titelsPlanningReservesModell.addElement("unit");
			titelsPlanningReservesModell.addElement(new String(""));
			titelsPlanningReservesModell.addElement("details");
			titelsPlanningReservesModell.addElement(new String(""));
			titelsPlanningReservesModell.addElement("investment-year");
			titelsPlanningReservesModell.addElement("service life");

			// Add the titels - definition the columns of the table
			for (String o : titelsPlanningReservesModell) {
				planningReservesModell.addTitels(o);
			}

			// Add the content
			for (CapexCostUnit ccu : getGgscProject()
					.getCapexCostUnitsPlanningReserves()) {
				planningReservesModell.addCost(ccu);
			}
			
			// Refreshes the shared year array before this section's year combo box is created.
			inVestmentYear = new Integer[getGgscProject().getFirstDevelopmentYears().size()];
	 		for(int i = 0;i < getGgscProject().getFirstDevelopmentYears().size();i++ ){
	 			inVestmentYear[i]= getGgscProject().getFirstDevelopmentYears().get(i).getYear().intValue();
	 		}	
			tablePlanningReservesTable = new JTable(planningReservesModell) {

				private static final long serialVersionUID = -3398192111070862131L;

				@Override
				public Component prepareRenderer(TableCellRenderer renderer,
						int row, int column) {

					Color colorBlocked = new Color(238, 238, 238);
					Component c = super.prepareRenderer(renderer, row, column);
					boolean iseditable = getModel().isCellEditable(row, column);
					if (isRowSelected(row)) {
						c.setBackground(Color.yellow);
					} else {
						if (iseditable == false) {
							c.setBackground(colorBlocked);
						} else {
							c.setBackground(Color.WHITE);
						}
					}

					return c;
				}

				@Override
				public TableCellRenderer getCellRenderer(int row, int column) {
					TableCellRenderer c = super.getCellRenderer(row, column);
					DefaultTableCellRenderer rightAligned = new DefaultTableCellRenderer();
					if (column == 0)
						return c;
					rightAligned.setHorizontalAlignment(SwingConstants.RIGHT);

					return rightAligned;
				}
			};
			tablePlanningReservesTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			JTableHeader tablePlaningReservHeader = tablePlanningReservesTable
					.getTableHeader();
			TableColumnModel columnModel = tablePlanningReservesTable
					.getColumnModel();
			columnModel.getColumn(0).setPreferredWidth(300);

			// Column 6 gets the service-life editor and column 5 the investment-year editor,
			// matching "service life" and "investment-year" in the titles above.
			TableColumn tableColum = tablePlanningReservesTable.getColumnModel()
					.getColumn(6);
			tableColum.setCellEditor(new DefaultCellEditor(new JComboBox(
					serviceLife)));
			DefaultTableCellRenderer renderer = (new DefaultTableCellRenderer());
			renderer.setToolTipText("Select service life");
			tablePlanningReservesTable.getColumnModel().getColumn(6)
					.setCellRenderer(renderer);

			tableColum = tablePlanningReservesTable.getColumnModel()
					.getColumn(5);
			tableColum.setCellEditor(new DefaultCellEditor(new JComboBox(
					inVestmentYear)));
			renderer.setToolTipText("Selec year");
			tablePlanningReservesTable.getColumnModel().getColumn(5)
					.setCellRenderer(renderer);

			JButton buttonaddCostPlaningReserv = new JButton(
					"add Cost");
			buttonaddCostPlaningReserv.setMaximumSize(new java.awt.Dimension(50, 50));
			// Add a Button to add a cost unit
			buttonaddCostPlaningReserv.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					// Adds through the capex controller, starting in the project start year, and
					// reports change "3".
					getGgscProject()
							.getCapexCon()
							.addCapexCostUnitsPlanningReserves(
									new CapexCostUnitPanningReservers(
									getGgscProject().findYear(
											getGgscProject()
													.getYearProjectStart()),
									"SOME COST", new BigDecimal(0),
									new BigDecimal("50"), FundingType.loan,
									"Project development / land"));
					getGgscProject().makeChange("3");
				}
			});
			final JButton buttonRemoveCost = new JButton(
					"remove cost");
			buttonRemoveCost.setEnabled(false);
			buttonRemoveCost.setMaximumSize(new java.awt.Dimension(50, 50));
			buttonRemoveCost.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					int[] selectedRows = tablePlanningReservesTable
							.getSelectedRows();
					if (selectedRows.length > 0) {
						for (int i = selectedRows.length - 1; i >= 0; i--) {
							// Removes from last to first; with single selection this is at most
							// one unit.
							getGgscProject().getCapexCostUnitsPlanningReserves().remove(selectedRows[i]);
						}
					}
					buttonRemoveCost.setEnabled(false);
					getGgscProject().makeChange("3");
				}
			});
			tablePlanningReservesTable.addMouseListener(new MouseAdapter() {

				@Override
				public void mouseClicked(MouseEvent e) {
					// Only units whose class is exactly CapexCostUnitPanningReservers can be
					// removed; units of any other class in this list leave the button disabled.
					int row = tablePlanningReservesTable.getSelectedRow();
					if (getGgscProject().getCapexCostUnitsPlanningReserves().get(row).getClass().equals(CapexCostUnitPanningReservers.class)) {
							buttonRemoveCost.setEnabled(true);
					} else {
						buttonRemoveCost.setEnabled(false);
					}
				}

			});

			JScrollPane scrollPanetable = new JScrollPane(
					tablePlanningReservesTable,
					JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

			panelCenterSouth.add(tablePlaningReservHeader, BorderLayout.NORTH);
			panelCenterSouth.add(scrollPanetable, BorderLayout.CENTER);
			// Needs at least one planning reserves unit for the category in the label.
			panelCenterSouth.add(
					new JLabel("total sum of "
							+ getGgscProject().getCapexCostUnitsPlanningReserves()
									.get(0).getCategory()
							+ " "
							+ getGgscProject()
									.getFrm()
									.nToSMoney(
											getGgscProject()
													.getCapexCon()
													.getSumCapexCostUnitsPlanningReserves())),
					BorderLayout.SOUTH);

			// A default FlowLayout panel that puts the two buttons side by side.
			JPanel ceneterWest = new JPanel();
			
			ceneterWest.add(buttonaddCostPlaningReserv);
			ceneterWest.add(buttonRemoveCost);

			panelCenterSouth.add(ceneterWest, BorderLayout.WEST);
    }
    
    private void addCapexCostUnitsPowerPlant(){
  		  // Builds the power plant section into panelPowerPlant with nine columns, with editors on
  		  // column 8 (service life) and column 7 (investment year).
  		  powePlantModell = new CapexPowerPlantModel(getGgscProject());

			titelsPowePlantModell = new Vector<String>();
			// The first column is titled "Power plant" here instead of "Description".
			titelsPowePlantModell.addElement("Power plant");
			titelsPowePlantModell.addElement("unit");
			titelsPowePlantModell.addElement(new String(""));
			titelsPowePlantModell.addElement(new String(""));
			titelsPowePlantModell.addElement("details");
			titelsPowePlantModell.addElement(new String(""));
			titelsPowePlantModell.addElement(new String(""));
			titelsPowePlantModell.addElement("investment-year");
			titelsPowePlantModell.addElement("service life");

			// Add the titels - definition the columns of the table
			for (String o : titelsPowePlantModell) {
				powePlantModell.addTitels(o);
			}

			// Add the content
			for (CapexCostUnit ccu : getGgscProject()
					.getCapexCostUnitsPowerPlant()) {
				powePlantModell.addCost(ccu);
			}

			inVestmentYear = new Integer[getGgscProject().getFirstDevelopmentYears().size()];
	 		for(int i = 0;i < getGgscProject().getFirstDevelopmentYears().size();i++ ){
	 			inVestmentYear[i]= getGgscProject().getFirstDevelopmentYears().get(i).getYear().intValue();
	 		}	
	 		tablePowePlantModell = new JTable(powePlantModell) {

				private static final long serialVersionUID = -5060427609442855080L;

				@Override
				public Component prepareRenderer(TableCellRenderer renderer,
						int row, int column) {

					Color colorBlocked = new Color(238, 238, 238);
					Component c = super.prepareRenderer(renderer, row, column);
					boolean iseditable = getModel().isCellEditable(row, column);
					if (isRowSelected(row)) {
						c.setBackground(Color.yellow);
					} else {
						if (iseditable == false) {
							c.setBackground(colorBlocked);
						} else {
							c.setBackground(Color.WHITE);
						}
					}

					return c;
				}

				@Override
				public TableCellRenderer getCellRenderer(int row, int column) {
					TableCellRenderer c = super.getCellRenderer(row, column);
					DefaultTableCellRenderer rightAligned = new DefaultTableCellRenderer();
					if (column == 0)
						return c;
					rightAligned.setHorizontalAlignment(SwingConstants.RIGHT);

					return rightAligned;
				}
			};
			tablePowePlantModell.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

			JTableHeader columnHeader = tablePowePlantModell
					.getTableHeader();
			TableColumnModel columnModel = tablePowePlantModell
					.getColumnModel();
			columnModel.getColumn(0).setPreferredWidth(300);

			TableColumn tableColum = tablePowePlantModell
					.getColumnModel().getColumn(8);
			tableColum.setCellEditor(new DefaultCellEditor(new JComboBox(
					serviceLife)));
			DefaultTableCellRenderer renderer = (new DefaultTableCellRenderer());
			renderer.setToolTipText("Select service life");
			tablePowePlantModell.getColumnModel().getColumn(8)
					.setCellRenderer(renderer);

			tableColum = tablePowePlantModell.getColumnModel()
					.getColumn(7);
			tableColum.setCellEditor(new DefaultCellEditor(new JComboBox(
					inVestmentYear)));
			renderer.setToolTipText("Selec year");
			tablePowePlantModell.getColumnModel().getColumn(7)
					.setCellRenderer(renderer);

			JButton buttonaddCostPowerPlant = new JButton(
					"add Cost");
			buttonaddCostPowerPlant.setMaximumSize(new java.awt.Dimension(50, 50));
			// Add a Button to add a cost unit
			buttonaddCostPowerPlant.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					// New power plant units start in the year that findYear returns for
					// getYearProjectStart()+1, one year after the start year the other sections
					// use.
					CapexCostUnit capexCostUnitPowerPlant= new CapexCostUnitPowerPlant(
							getGgscProject()
							.findYear(
									getGgscProject()
											.getYearProjectStart()+1),
							"SOME COST", new BigDecimal("1"),
							new BigDecimal("25"), FundingType.loan,
							"Power plant");
					// Added through addCostUnitsPowerPlant on the capex controller, then reported
					// with change "3".
					getGgscProject()
							.getCapexCon()
							.addCostUnitsPowerPlant(capexCostUnitPowerPlant);
					getGgscProject().makeChange("3");
				}
			});
			final JButton buttonPowerPlantRemoveCost = new JButton(
					"remove cost");
			buttonPowerPlantRemoveCost.setEnabled(false);
			buttonPowerPlantRemoveCost.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					int[] selectedRows = tablePowePlantModell
							.getSelectedRows();
					if (selectedRows.length > 0) {
						for (int i = selectedRows.length - 1; i >= 0; i--) {
							// Same last-to-first removal, on the power plant list.
							getGgscProject().getCapexCostUnitsPowerPlant().remove(selectedRows[i]);
						}
					}
					buttonPowerPlantRemoveCost.setEnabled(false);
					getGgscProject().makeChange("3");
				}
			});
			tablePowePlantModell.addMouseListener(new MouseAdapter() {

				@Override
				public void mouseClicked(MouseEvent e) {
					// The test is the reverse of the other sections: any row can be removed unless
					// its class is exactly CapexCostUnitFixPowerPlant, so those units stay in
					// place.
					int row = tablePowePlantModell.getSelectedRow();
					if (!getGgscProject().getCapexCostUnitsPowerPlant().get(row).getClass().equals(CapexCostUnitFixPowerPlant.class)) {
						buttonPowerPlantRemoveCost.setEnabled(true);
					} else {
						buttonPowerPlantRemoveCost.setEnabled(false);
					}
				}

			});

			JScrollPane scrollPanetable = new JScrollPane(
					tablePowePlantModell,
					JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

			
			panelPowerPlant.add(columnHeader, BorderLayout.NORTH);
			panelPowerPlant.add(scrollPanetable, BorderLayout.CENTER);
			panelPowerPlant.add(
					new JLabel("total sum of "
							+ getGgscProject().getCapexCostUnitsPowerPlant()
									.get(0).getCategory()
							+ " "
							+ getGgscProject()
									.getFrm()
									.nToSMoney(
											getGgscProject()
													.getCapexCon()
													.getSumCapexCostUnitsPowerPlant())),
					BorderLayout.SOUTH);

			// A default FlowLayout panel that puts the add and remove buttons side by side.
			JPanel ceneterWest = new JPanel();
			
			ceneterWest.add(buttonaddCostPowerPlant);
			ceneterWest.add(buttonPowerPlantRemoveCost);

			panelPowerPlant.add(ceneterWest, BorderLayout.WEST);
    }
    
    private void addCapexCostUnitsInterconnectionHeatingProcess(){
  		  // Builds the interconnection and heating process section into
  		  // panelInterConnectionHeating. It has seven columns, with editors on column 5
  		  // (investment year) and column 6 (service life).
  		  interConnectionHeatingModell = new InterconnectionHeatinModell(getGgscProject());
			titelsInterConnectionHeatingModell = new Vector<String>();
			titelsInterConnectionHeatingModell.addElement("Description");
			titelsInterConnectionHeatingModell.addElement("unit");
			titelsInterConnectionHeatingModell.addElement("");
			titelsInterConnectionHeatingModell.addElement("details");
			titelsInterConnectionHeatingModell.addElement("");
			titelsInterConnectionHeatingModell.addElement("investment-year");
			titelsInterConnectionHeatingModell.addElement("service life");

			// Add the titels - definition the columns of the table
			for (String o : titelsInterConnectionHeatingModell
					) {
				interConnectionHeatingModell.addTitels(o);
			}

			// Add the content
			for (CapexCostUnit ccu : getGgscProject().getCapexCostUnitsInterconnectionHeatingPr()) {
				interConnectionHeatingModell.addCost(ccu);
			}
			
			// Refreshes the shared year array for this section's year combo box.
			inVestmentYear = new Integer[getGgscProject().getFirstDevelopmentYears().size()];
	 		for(int i = 0;i < getGgscProject().getFirstDevelopmentYears().size();i++ ){
	 			inVestmentYear[i]= getGgscProject().getFirstDevelopmentYears().get(i).getYear().intValue();
	 		}			
			tableInterConnectionHeatingModell = new JTable(interConnectionHeatingModell) {

				private static final long serialVersionUID = 624881231246857009L;

				@Override
				public Component prepareRenderer(TableCellRenderer renderer,
						int row, int column) {

					Color colorBlocked = new Color(238, 238, 238);
					Component c = super.prepareRenderer(renderer, row, column);
					boolean iseditable = getModel().isCellEditable(row, column);
					if (isRowSelected(row)) {
						c.setBackground(Color.yellow);
					} else {
						if (iseditable == false) {
							c.setBackground(colorBlocked);
						} else {
							c.setBackground(Color.WHITE);
						}
					}

					return c;
				}

				@Override
				public TableCellRenderer getCellRenderer(int row, int column) {
					TableCellRenderer c = super.getCellRenderer(row, column);
					DefaultTableCellRenderer rightAligned = new DefaultTableCellRenderer();
					if (column == 0)
						return c;
					rightAligned.setHorizontalAlignment(SwingConstants.RIGHT);

					return rightAligned;
				}
			};

			tableInterConnectionHeatingModell.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

			TableColumn tableColum = tableInterConnectionHeatingModell
					.getColumnModel().getColumn(6);
			tableColum.setCellEditor(new DefaultCellEditor(new JComboBox(
					serviceLife)));
			DefaultTableCellRenderer renderer = (new DefaultTableCellRenderer());
			renderer.setToolTipText("Select service life");
			tableInterConnectionHeatingModell.getColumnModel().getColumn(6)
					.setCellRenderer(renderer);

			tableColum = tableInterConnectionHeatingModell.getColumnModel()
					.getColumn(5);
			tableColum.setCellEditor(new DefaultCellEditor(new JComboBox(
					inVestmentYear)));
			renderer.setToolTipText("Selec year");
			tableInterConnectionHeatingModell.getColumnModel().getColumn(5)
					.setCellRenderer(renderer);

			JButton buttonaddCost = new JButton( "add Cost");
			buttonaddCost.setMaximumSize( new java.awt.Dimension( 50,50));
			// Add a Button to add a cost unit
			buttonaddCost.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					// Adds through addcapexCostUnitsInterconnectionHeatingPr, starting in the
					// project start year.
					getGgscProject().getCapexCon().addcapexCostUnitsInterconnectionHeatingPr(
							new CapexCostUnitInterconnectionHeatingProc(
									getGgscProject().findYear(
											getGgscProject()
													.getYearProjectStart()),
									"SOME COST", new BigDecimal(0),
									new BigDecimal("50"), FundingType.loan,
									"Interconnection / Heating process"));
					getGgscProject().makeChange("3");
				}
			});
			final JButton buttonRemoveCost = new JButton(
					"remove cost");
			buttonRemoveCost.setEnabled(false);
			buttonaddCost.setMaximumSize( new java.awt.Dimension( 50,50));
			buttonRemoveCost.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					// Same last-to-first removal, on the interconnection list.
					int[] selectedRows = tableInterConnectionHeatingModell.getSelectedRows();
					if (selectedRows.length > 0) {
						for (int i = selectedRows.length - 1; i >= 0; i--) {
							getGgscProject()
									.getCapexCostUnitsInterconnectionHeatingPr()
									.remove(selectedRows[i]);
						}
					}
					buttonRemoveCost.setEnabled(false);
					getGgscProject().makeChange("3");
				}
			});
			tableInterConnectionHeatingModell.addMouseListener(new MouseAdapter() {

				@Override
				public void mouseClicked(MouseEvent e) {
					int row = tableInterConnectionHeatingModell.getSelectedRow();
					// Only units whose class is exactly CapexCostUnitInterconnectionHeatingProc,
					// the class "add Cost" makes, can be removed.
					if (getGgscProject().getCapexCostUnitsInterconnectionHeatingPr().get(row).getClass().equals(CapexCostUnitInterconnectionHeatingProc.class)) {
						buttonRemoveCost.setEnabled(true);
					} else {
						buttonRemoveCost.setEnabled(false);
					}
				}

			});

			JTableHeader header = tableInterConnectionHeatingModell
					.getTableHeader();
			TableColumnModel columnModel = tableInterConnectionHeatingModell
					.getColumnModel();
			columnModel.getColumn(0).setPreferredWidth(300);
			JScrollPane scrollPanetable = new JScrollPane(
					tableInterConnectionHeatingModell,
					JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

			panelInterConnectionHeating.add(header, BorderLayout.NORTH);
			panelInterConnectionHeating
					.add(scrollPanetable, BorderLayout.CENTER);
			// Needs at least one interconnection unit for get(0).
			panelInterConnectionHeating.add(
					new JLabel("total sum of "
							+ getGgscProject()
									.getCapexCostUnitsInterconnectionHeatingPr()
									.get(0).getCategory()
							+ " "
							+ getGgscProject()
									.getFrm()
									.nToSMoney(
											getGgscProject()
													.getCapexCon()
													.getSumCapexCostUnitsInterconnectionHeatingPr())),
					BorderLayout.SOUTH);

			// A two-row grid on the left holding the button panels.
			JPanel ceneterWest = new JPanel(new GridLayout(2, 1));
			JPanel panelbuttonaddCost = new JPanel();
			JPanel panelbuttonRemoveCost = new JPanel();
			panelbuttonaddCost.add((Component) buttonaddCost);
			panelbuttonaddCost.add(buttonRemoveCost);
			ceneterWest.add(panelbuttonaddCost);
			ceneterWest.add(panelbuttonRemoveCost);

			panelInterConnectionHeating.add(ceneterWest, BorderLayout.WEST);
    }
    
    
private void setTotalInvestmentConstructionInterest(){
    	
    	// Builds the summary section into panelSummury: a read-only table of two rows and nine
    	// columns showing total investment and construction interest. Only the construction
    	// interest's service life, at row 1 column 8, can be edited, and that edit is written back
    	// to the project.
    	inVestmentYear = new Integer[ getGgscProject().getFirstDevelopmentYears().size()];
    	for(int i = 0;i < getGgscProject().getFirstDevelopmentYears().size();i++ ){
    		inVestmentYear[i]= getGgscProject().getFirstDevelopmentYears().get(i).getYear().intValue();
    	}
		DefaultTableModel modelInvestmentInterest= new DefaultTableModel(){

			private static final long serialVersionUID = 5074325249004644941L;

			@Override
			public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
				// Edits to (1, 8) come from the serviceLife combo box, so the value is a
				// BigDecimal. Its intValue goes to setInterestServiceLife before the cell keeps
				// the BigDecimal; for example, choosing 100 passes 100 to the project and shows
				// 100.
				if( rowIndex==1 && columnIndex==8){
					int interestServiceLife = ((BigDecimal) aValue).intValue();
				 	getGgscProject().setInterestServiceLife(interestServiceLife);
					super.setValueAt(aValue, rowIndex, columnIndex);
				}else{
					super.setValueAt(aValue, rowIndex, columnIndex);
				}
			}

			@Override
			public boolean isCellEditable(int row, int column) {
				// Only that one cell is editable, so prepareRenderer paints it white and every
				// other unselected cell grey.
				if(row==1 && column==8) return true;
				return false;
			}

		 	
		};
		Vector<String> titels = new Vector<String>();
		Vector<Object> totalInvestment = new Vector<Object>();
		Vector<Object> constructionInterest= new Vector<Object>();
		// Nine blank titles give the table nine columns and an empty header.
		for (int i=0; i<9;i++){
			titels.addElement(new String(""));
		}
		// Row 0 holds the label, the formatted total investment, and seven blanks to fill the nine
		// cells.
		BigDecimal totalInvestmentRes = getGgscProject().getCapexCon().getTotalInvestment();
		totalInvestment.addElement(new String("TOTAL INVESTMENT"));
		totalInvestment.addElement(getGgscProject().getFrm().nToSMoney(totalInvestmentRes));
		totalInvestment.addElement("");
		totalInvestment.addElement("");
		totalInvestment.addElement("");
		totalInvestment.addElement("");
		totalInvestment.addElement("");
		totalInvestment.addElement("");
		totalInvestment.addElement("");
		// Row 1 holds the label, the construction interest summed over all years by the loans
		// controller, six blanks, and the current interest service life in column 8.
		constructionInterest.addElement(new String("construction interest"));
		constructionInterest.addElement(getGgscProject().getFrm().nToSMoney(getGgscProject().getLoansCon().getSumConstrructionInteresetForAllYears()));
		constructionInterest.addElement("");
		constructionInterest.addElement("");
		constructionInterest.addElement("");
		constructionInterest.addElement("");
		constructionInterest.addElement("");
		constructionInterest.addElement("");
		constructionInterest.addElement( getGgscProject().getInterestServiceLife());
		Vector<Vector<Object>> dataRows = new Vector<Vector<Object>>();
		dataRows.addElement(totalInvestment);
		dataRows.addElement(constructionInterest);
		
		// setDataVector takes the rows first and the column names second.
		modelInvestmentInterest.setDataVector(dataRows, titels);
		
		JTable tableInvestInteres = new JTable(modelInvestmentInterest){
			
			private static final long serialVersionUID = -7868386301598403579L;
			
			
				@Override
				public Component prepareRenderer(TableCellRenderer renderer,
						int row, int column) {
					
					Color colorBlocked = new Color(238,238,238);
					Font font = new Font("Calibri", Font.BOLD, 14);
					Component c = super.prepareRenderer(renderer, row,column);
					boolean iseditable = getModel().isCellEditable(row, column);
						if (isRowSelected(row)) {
							c.setBackground(Color.yellow);
						}else {
							 if(iseditable == false){
								 c.setBackground(colorBlocked);
							 }else{
								c.setBackground(Color.WHITE);							
								}
						}
						 // After the general coloring, row 0's label and amount are always painted
						 // yellow in bold 14-point Calibri, even when another row is selected.
						 if (row==0&&(column==0||column==1)) {
							 c.setBackground(Color.yellow);
							 c.setFont((row == 0 ? font : getFont()));
							}
						 
						return c;
					}
				
				public TableCellRenderer getCellRenderer(int row, int column) {
					TableCellRenderer c = super.getCellRenderer(row, column);
					DefaultTableCellRenderer rightAligned = new DefaultTableCellRenderer();
					if (column == 0)
							return c;
					rightAligned.setHorizontalAlignment(
						SwingConstants.RIGHT);
					
					return rightAligned;
				}
		};
		tableInvestInteres.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Column 8 uses the serviceLife combo box, which is what makes the BigDecimal cast in
		// setValueAt hold.
		TableColumn tableColum = tableInvestInteres.getColumnModel().getColumn(8);
		tableColum.setCellEditor(new DefaultCellEditor(new JComboBox(serviceLife)));
		DefaultTableCellRenderer renderer =(new DefaultTableCellRenderer()) ;
		renderer.setToolTipText("Select service life");
		tableInvestInteres.getColumnModel().getColumn(8).setCellRenderer(renderer);
		
		// A wide first column for the labels and a narrower second one for the amounts.
		tableInvestInteres.getColumnModel().getColumn(0).setPreferredWidth(300);
		tableInvestInteres.getColumnModel().getColumn(1).setPreferredWidth(200);
		JTableHeader header = tableInvestInteres.getTableHeader();
		System.out.println(header.getBackground());
		JScrollPane scrollPanetable = new JScrollPane(tableInvestInteres,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		
		// Header on top and table in the center; this section has no buttons.
		panelSummury.add(header, BorderLayout.NORTH);
		panelSummury.add(scrollPanetable, BorderLayout.CENTER);
		
	}
    
    
    /********* This Method shows Content of this tab *********************/
    private void showCapexTabConntent(){
    	// Clears all six section panels first, because each builder adds new components with add;
    	// without this, the old components would remain children of the panels.
    	panelCenter.removeAll();
    	panelCenterSouth.removeAll();
    	panelPowerPlant.removeAll();
    	panelWellfieldDrilling.removeAll();
    	panelInterConnectionHeating.removeAll();
    	panelSummury.removeAll();
    	// Build order matters only for the shared inVestmentYear array, since panel positions were
    	// fixed in the constructor.
    	addCapexCostsUnitsProjectDevelopmnet();
		addCapexCostsUnitsWellfieldDrilling();
		addCapexCostUnitsPowerPlant();
		addCapexCostUnitsInterconnectionHeatingProcess();
		addCapexCostUnitsPlaningReserv();
		setTotalInvestmentConstructionInterest();
    	// Asks Swing to lay out the rebuilt components again.
    	revalidate();
    }

    /******** This method is called bey observed observable **************/
  	@Override
  	public void update(Observable o,Object arg) {
  		// arg must be a non-null String, since it is cast and then has equals called on it. "3",
  		// which every button handler here passes to makeChange, or "all" triggers a full rebuild;
  		// any other code is ignored.
  		String observerNots = (String)arg;
  		if(observerNots.equals("3")||observerNots.equals("all")){
  			System.out.println("Rechne capex tab aus");
  			showCapexTabConntent();
  		}	
  	}

  	@Override
  	public int getMyWidth() {
  		// Returns 0 as this tab's width.
  		return 0;
  	}


  	@Override
  	public int getMyHigh() {
  		// Returns 0 as this tab's height.
  		return 0;
  	}
}
