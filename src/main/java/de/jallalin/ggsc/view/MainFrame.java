/*
 * Builds the application's main window: one set of tab panels, all sharing the same project
 * controller, each wrapped in a scroll pane and added to a tabbed pane in a fixed order with Input
 * at index 0. It also builds a FILE menu and a HELP menu. The file items get action commands but
 * no listeners here, so another class must use the getters to attach listeners and tell the items
 * apart by command. The window starts with every tab except Input disabled and with Save as,
 * Export and Print disabled. It is maximized and shown at the end of the constructor;
 * enableAllTabs and disableAllTabs switch the non-input tabs on and off afterwards.
 */
package de.jallalin.ggsc.view;

import de.jallalin.ggsc.controller.GgscProjectCon;

import java.awt.Color;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.ScrollPaneConstants;

import org.jfree.ui.ApplicationFrame;

/**
 * Main Swing interface
 */
public class MainFrame extends ApplicationFrame{

	private static final long serialVersionUID = 1L;

	private JTabbedPane tabs;
	private InputTab inputTab;
	private ChartsTab chartsTab;
	private ProfitAndLosStatementTab profitAndLost;
	private CapexTab capexTab;
	private OpexTab opexTab;
	private FinanceTab financeTab;
	private LoansTab loansTab;
	private CashflowStatementTab cashflowStatementTab;
	private BalanceSheetTab balanceSheetTab;
	private WorkingCapitalTab workingCapitalTab;
	private CapexDetailsTab capexDetailsTab;
	private PowerPlantProcessTab plantProcessTab;
	private HeatingProcessTab heatingProcessTab;
	
	private JMenuBar menubar;
	private JMenu menuFile;
	private JMenu help;

	
	private JMenuItem menuFileNewProject;	
	private JMenuItem menuFIletemSave;
	private JMenuItem menuFileOpen;
	private JMenuItem menuFilePrint;
	private JMenuItem menuFileExport;
	
	private JMenuItem menuHeloAbout;
	private JMenu versionLabel;
	

	private GgscProjectCon ggscProject;

	public MainFrame(GgscProjectCon ggscProject) {
		// Passes the window title to ApplicationFrame, which is a JFrame subclass.
		super("GGSC");
		this.ggscProject = ggscProject;
		// Every panel gets the same controller instance, so all tabs read and write one shared
		// project state.
		inputTab = new InputTab(ggscProject);
		chartsTab = new ChartsTab(ggscProject);
		profitAndLost = new ProfitAndLosStatementTab(ggscProject);
		capexTab = new CapexTab(ggscProject);
		opexTab = new OpexTab(ggscProject);
		loansTab = new LoansTab(ggscProject);
		cashflowStatementTab = new CashflowStatementTab(ggscProject);
		balanceSheetTab = new BalanceSheetTab(ggscProject);
		workingCapitalTab = new WorkingCapitalTab(ggscProject);
		
		
		capexDetailsTab = new CapexDetailsTab(ggscProject);
		plantProcessTab = new PowerPlantProcessTab(ggscProject);
		heatingProcessTab = new HeatingProcessTab(ggscProject);
		
		financeTab = new FinanceTab(ggscProject);
		// The order of the addTab calls below decides each tab's index, and disableAllTabs and
		// enableAllTabs depend on that index.
		tabs = new JTabbedPane();
				
		menubar = new JMenuBar();
        menuFile = new JMenu("FILE");
        help = new JMenu("HELP");
        
        menuHeloAbout  = new JMenuItem("About");
        
        
        help.add(menuHeloAbout);
        
        
        versionLabel = new JMenu("open alpha version: 0.0.3");
        
        menuFileNewProject = new JMenuItem("New Project");
        // The command string is what an ActionListener reads to tell which file item fired, for
        // example "saveProject" for Save as.
        menuFileNewProject.setActionCommand("newProject");
               
        menuFIletemSave = new JMenuItem("Save as");
        menuFIletemSave.setActionCommand("saveProject");
        
        menuFileOpen =  new JMenuItem("Open");
        menuFileOpen.setActionCommand("openProject");
        
        menuFileExport = new JMenuItem("Export to excell");
        menuFileExport.setActionCommand("exportProject");
        
        menuFilePrint = new JMenuItem("Print charts and results");
        menuFilePrint.setActionCommand("printProject");
        
        menuFile.add(menuFileNewProject);        
        menuFile.add(menuFIletemSave);
        menuFile.add(menuFileOpen);       
        menuFile.add(menuFileExport);
      	menuFile.add(menuFilePrint);        
        menubar.add(menuFile);
        menubar.add(help);

        
        versionLabel.setEnabled(false);
        // FILE was added at index 0 and HELP at index 1, so this sets the HELP menu's text colour
        // to black.
        menubar.getComponentAtIndex(1).setForeground(Color.BLACK);
        
        // Save, export and print start disabled until a project exists.
        menuFIletemSave.setEnabled(false);
        menuFileExport.setEnabled(false);
        menuFilePrint.setEnabled(false);
        
       
        
		new JScrollPane(tabs, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		// Each panel gets its own scroll pane, whose bars appear only when the panel is larger
		// than the visible area of its tab.
		JScrollPane scrollPaneInputTab = new JScrollPane(inputTab, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		JScrollPane scrollPaneChartsTab = new JScrollPane(chartsTab, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		JScrollPane scrollPaneProfitAndLostTab = new JScrollPane(profitAndLost, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		JScrollPane scrollCapexTab = new JScrollPane(capexTab, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		JScrollPane scrollOpexTab = new JScrollPane(opexTab, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		JScrollPane scrollFinanceTab = new JScrollPane(financeTab, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		JScrollPane scrollLoansTab = new JScrollPane(loansTab, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		JScrollPane scrollCashflowStatementTab = new JScrollPane(cashflowStatementTab, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		JScrollPane scrollBalanceSheetTab = new JScrollPane(balanceSheetTab, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		JScrollPane scrollWorkingCapitalTab = new JScrollPane(workingCapitalTab, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		
		JScrollPane scrollCapexDetailsTab = new JScrollPane(capexDetailsTab, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		JScrollPane scrollPlantProcessTab = new JScrollPane(plantProcessTab, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		JScrollPane scrollHeatingProcessTab = new JScrollPane(heatingProcessTab, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			
		
		
		
		// Input must stay the first tab: both tab-toggle loops skip index 0, so it is the only tab
		// the user can open before a project exists.
		tabs.addTab("Input", scrollPaneInputTab);
		tabs.addTab("Charts", scrollPaneChartsTab);
		tabs.addTab("P&L", scrollPaneProfitAndLostTab);
		tabs.addTab("Capex", scrollCapexTab);	
		tabs.addTab("Opex", scrollOpexTab);
		tabs.addTab("Finance", scrollFinanceTab);
		tabs.addTab("Loans", scrollLoansTab);
		tabs.addTab("Cashflow", scrollCashflowStatementTab);
		tabs.addTab("Balance sheet", scrollBalanceSheetTab);
		tabs.addTab("Working capital", scrollWorkingCapitalTab);
		tabs.addTab("Capex details", scrollCapexDetailsTab);
		tabs.addTab("Power plant process", scrollPlantProcessTab);
		tabs.addTab("Heating process", scrollHeatingProcessTab);
		
		// This runs after all 13 tabs are added; called earlier, the loop would see fewer tabs and
		// leave later ones enabled.
		disableAllTabs();
		// The bitwise OR adds the maximized-in-both-directions bits and keeps any other state bits
		// already set.
		setExtendedState(getExtendedState() | JFrame.MAXIMIZED_BOTH );
		// Closing this window ends the whole JVM, not just the frame.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setJMenuBar(menubar);
		this.add(tabs);
		// pack lays out the menu bar and tab pane from their preferred sizes before setVisible
		// shows the frame.
		pack();
		setVisible(true);
		
	}
	
	/**
	 * Starts at 1, so the Input tab at index 0 is never disabled. With 13 tabs this disables
	 * indices 1 to 12; with a single tab the loop body never runs.
	 */
	public void disableAllTabs() {
		for (int j = 1; j < tabs.getTabCount(); j++) {
			tabs.setEnabledAt(j, false);
		}
	}

	/**
	 * Covers the same range as disableAllTabs, indices 1 up to the tab count, so Input is left as
	 * it is and every other tab becomes selectable.
	 */
	public void enableAllTabs() {
		for (int j = 1; j < tabs.getTabCount(); j++) {
			tabs.setEnabledAt(j, true);
		}
	}
	
	

	public JTabbedPane getTabs() {
		return tabs;
	}

	/**
	 * Replaces only the field. The frame still shows the pane added in the constructor, while
	 * disableAllTabs and enableAllTabs act on the new pane from then on.
	 */
	public void setTabs(JTabbedPane tabs) {
		this.tabs = tabs;
	}

	public InputTab getInputTab() {
		return inputTab;
	}

	/**
	 * Swaps the stored reference only. The tabbed pane keeps showing the panel wrapped at
	 * construction, and the same holds for the other tab setters below.
	 */
	public void setInputTab(InputTab inputTab) {
		this.inputTab = inputTab;
	}

	public ChartsTab getChartsTab() {
		return chartsTab;
	}

	public void setChartsTab(ChartsTab chartsTab) {
		this.chartsTab = chartsTab;
	}

	public ProfitAndLosStatementTab getProfitAndLost() {
		return profitAndLost;
	}

	public void setProfitAndLost(ProfitAndLosStatementTab profitAndLost) {
		this.profitAndLost = profitAndLost;
	}

	public CapexTab getCapexTab() {
		return capexTab;
	}

	public void setCapexTab(CapexTab capexTab) {
		this.capexTab = capexTab;
	}

	public OpexTab getOpexTab() {
		return opexTab;
	}

	public void setOpexTab(OpexTab opexTab) {
		this.opexTab = opexTab;
	}

	public FinanceTab getFinanceTab() {
		return financeTab;
	}

	public void setFinanceTab(FinanceTab financeTab) {
		this.financeTab = financeTab;
	}

	public LoansTab getLoansTab() {
		return loansTab;
	}

	public void setLoansTab(LoansTab loansTab) {
		this.loansTab = loansTab;
	}

	public CashflowStatementTab getCashflowStatementTab() {
		return cashflowStatementTab;
	}

	public void setCashflowStatementTab(CashflowStatementTab cashflowStatementTab) {
		this.cashflowStatementTab = cashflowStatementTab;
	}

	public BalanceSheetTab getBalanceSheetTab() {
		return balanceSheetTab;
	}

	public void setBalanceSheetTab(BalanceSheetTab balanceSheetTab) {
		this.balanceSheetTab = balanceSheetTab;
	}

	public WorkingCapitalTab getWorkingCapitalTab() {
		return workingCapitalTab;
	}

	public void setWorkingCapitalTab(WorkingCapitalTab workingCapitalTab) {
		this.workingCapitalTab = workingCapitalTab;
	}

	public CapexDetailsTab getCapexDetailsTab() {
		return capexDetailsTab;
	}

	public void setCapexDetailsTab(CapexDetailsTab capexDetailsTab) {
		this.capexDetailsTab = capexDetailsTab;
	}

	public PowerPlantProcessTab getPlantProcessTab() {
		return plantProcessTab;
	}

	public void setPlantProcessTab(PowerPlantProcessTab plantProcessTab) {
		this.plantProcessTab = plantProcessTab;
	}

	public HeatingProcessTab getHeatingProcessTab() {
		return heatingProcessTab;
	}

	public void setHeatingProcessTab(HeatingProcessTab heatingProcessTab) {
		this.heatingProcessTab = heatingProcessTab;
	}

	public GgscProjectCon getGgscProject() {
		return ggscProject;
	}

	/**
	 * Changes only the frame's own reference; every tab panel keeps the controller it was given in
	 * the constructor.
	 */
	public void setGgscProject(GgscProjectCon ggscProject) {
		this.ggscProject = ggscProject;
	}

	public JMenuBar getMenubar() {
		return menubar;
	}

	public JMenu getMenuFile() {
		return menuFile;
	}

	public JMenu getHelp() {
		return help;
	}

	/**
	 * The menu item getters let another class register listeners on the items and enable them once
	 * a project exists.
	 */
	public JMenuItem getMenuFileNewProject() {
		return menuFileNewProject;
	}

	/**
	 * Returns the Save as item, which starts disabled; it stays disabled until a caller enables
	 * it.
	 */
	public JMenuItem getMenuFIletemSave() {
		return menuFIletemSave;
	}

	public JMenuItem getMenuFileOpen() {
		return menuFileOpen;
	}

	public JMenuItem getMenuFilePrint() {
		return menuFilePrint;
	}

	public JMenuItem getMenuFileExport() {
		return menuFileExport;
	}
		
}
