/*
 * Controller that connects a Swing main frame to a GgscProject model and to one sub-controller per
 * output tab, and drives the balance-sheet calculation. init must run first: it stores the frame,
 * attaches listeners to the calculate button, the tab pane and every menu item, and creates the
 * tab controllers. setGgscProjectMod then installs the model, upgrades its power plant maintenance
 * cost unit, registers the tabs as model observers and calls generateRuntimeValues, which builds
 * per-year containers shared between the tab controllers and a ContainerControlling. The
 * makeChange methods then update those containers in a loop until the balance sheet's AGREED value
 * for the last project year is zero, and pass a change code to the model; most other methods
 * forward to the model's properties.
 */
package de.jallalin.ggsc.controller;

import de.jallalin.ggsc.controller.container.BalanceSheetContainer;
import de.jallalin.ggsc.controller.container.CapexDetailsContainer;
import de.jallalin.ggsc.controller.container.CashFlowCantainer;
import de.jallalin.ggsc.controller.container.ChartsContainer;
import de.jallalin.ggsc.controller.container.Container;
import de.jallalin.ggsc.controller.container.ContainerControlling;
import de.jallalin.ggsc.controller.container.ContainerManager;
import de.jallalin.ggsc.controller.container.FinanceContainer;
import de.jallalin.ggsc.controller.container.LoanDetail;
import de.jallalin.ggsc.controller.container.LoansDetailsContainer;
import de.jallalin.ggsc.controller.container.OpexContainer;
import de.jallalin.ggsc.controller.container.PAndLostContainer;
import de.jallalin.ggsc.controller.container.WorkingCapitalContainer;
import de.jallalin.ggsc.data.AcceptDeccideType;
import de.jallalin.ggsc.data.FeedInTraifOfType;
import de.jallalin.ggsc.data.FundingType;
import de.jallalin.ggsc.data.KindOfLoanType;
import de.jallalin.ggsc.data.PayablesReferType;
import de.jallalin.ggsc.data.PowerPlantType;
import de.jallalin.ggsc.data.RessourceType;
import de.jallalin.ggsc.model.CapexCostUnit;
import de.jallalin.ggsc.model.CapexCostUnitFixPowerPlant;
import de.jallalin.ggsc.model.CapexCostUnitInjectionWellDrillinCost;
import de.jallalin.ggsc.model.CapexCostUnitInterconnectionHeatingProc;
import de.jallalin.ggsc.model.CapexCostUnitInterconnectionHeatingProcFix;
import de.jallalin.ggsc.model.CapexCostUnitPanningReservers;
import de.jallalin.ggsc.model.CapexCostUnitPowerPlant;
import de.jallalin.ggsc.model.CapexCostUnitProdWellDrillingCost;
import de.jallalin.ggsc.model.CapexCostUnitProjectDevelopment;
import de.jallalin.ggsc.model.CapexCostUnitWellFieldDrillinInsurance;
import de.jallalin.ggsc.model.CapexCostUnitWellfieldDrillingFix;
import de.jallalin.ggsc.model.CapexCostUnitWellfieldDrillingPump;
import de.jallalin.ggsc.model.CapexCostUnitWellfieldDrillingSite;
import de.jallalin.ggsc.model.CapexCostUnitWellfieldDrillingStimulationFracturing;
import de.jallalin.ggsc.model.GgscProject;
import de.jallalin.ggsc.model.Loan;
import de.jallalin.ggsc.model.OpexCostUnit;
import de.jallalin.ggsc.model.OpexCostUnitBasisInPercent;
import de.jallalin.ggsc.model.OpexCostUnitBasisInPercentFix;
import de.jallalin.ggsc.model.OpexCostUnitFix;
import de.jallalin.ggsc.model.Year;
import de.jallalin.ggsc.utils.Frm;
import de.jallalin.ggsc.utils.Pars;
import de.jallalin.ggsc.view.MainFrame;

import java.awt.Cursor;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JOptionPane;

/**Controller for the entire Project
 */
public class GgscProjectCon {
	/**
	 * Static, so one value is shared by every instance and can be changed from any class; nothing
	 * in this class reads or writes it.
	 */
	public static boolean FIRST_CALCULATION = false;

	/**
	 * Set only in init; every cursor change, error dialog, listener registration and observer
	 * registration goes through it, so init has to run before those methods.
	 */
	private MainFrame mainFrame;

	/**
	 * Created in init and handed out through getPars; null until then.
	 */
	private Pars pars; // Adapter
	private Frm frm; // GUIAdapter
	/**
	 * Replaced by a new instance on every generateRuntimeValues call and null before the first
	 * one, so makeChange and refreshContainers need a model to have been set first.
	 */
	private ContainerControlling containerControlling; // get all containers
	/**
	 * Starts false and changes only through setProjectCalculated; nothing in this class sets it
	 * itself.
	 */
	private boolean projectCalculated = false;

	/**
	 * Most delegating methods below dereference this field without a check, so they throw
	 * NullPointerException until setGgscProjectMod has run.
	 */
	private GgscProject ggscProjectMod; // smodel of Ggscproject

	// Listeners
	private InputTabActionListner inputTabActionListner;
	/**
	 * Both listeners get a back-reference to this controller; one instance of each is shared by
	 * all the components it is attached to.
	 */
	private MyMenuActionListner mymenuActionListner;
	private TabedPaneActionListner tabedPaneActionListner;

	// Controller for tabs
	private ChartsCon chartsCon;
	/**
	 * All eleven tab controllers are created in init with a reference to this controller;
	 * generateRuntimeValues calls setters on nine of them, so init must come before any model is
	 * set.
	 */
	private ProfitAndLostStatementCon profitAndLostStatementCon;
	private CapexCon capexCon;
	private OpexCostsCon opexCostsCon;
	private FinanceCon financeCon;
	private LoansCon loansCon;
	private CashFlowCon cashFlowCon;
	private BalanceSheetCon balanceSheetCon;
	private WorkingKapitalCon workingKapitalCon;
	private PowerPlantCon powerPlantCon;
	private HeatingProcessCon heatingProcessCon;

	/**
	 * constuctor
	 */
	public GgscProjectCon() {
		// No field is set here; the instance is unusable until init supplies the main frame.
		super();
	}

	/**
	 * inits an initial mainframe
	 * 
	 * @param mainFrame (mainframe)
	 */
	public void init(MainFrame mainFrame) {
		this.mainFrame = mainFrame;
		this.pars = new Pars();
		this.frm = new Frm();
		// Only the input tab's calculate button gets this listener; other input widgets are not
		// wired here.
		this.inputTabActionListner = new InputTabActionListner(mainFrame.getInputTab(), this);
		this.mainFrame.getInputTab().getCalculate().addActionListener(inputTabActionListner);
		this.mymenuActionListner = new MyMenuActionListner(this);
		this.tabedPaneActionListner = new TabedPaneActionListner(this);
		// A change listener fires whenever the selected tab changes, including programmatic
		// selection.
		this.mainFrame.getTabs().addChangeListener(tabedPaneActionListner);

		// The same listener instance is added to every item of every menu, so all menu actions
		// arrive at a single handler.
		for (int i = 0; i < this.mainFrame.getMenubar().getMenuCount(); i++) {
			for (int j = 0; j < this.mainFrame.getMenubar().getMenu(i).getItemCount(); j++) {
				this.mainFrame.getMenubar().getMenu(i).getItem(j).addActionListener(mymenuActionListner);
			}
		}

		// These are created after the listeners, but before any model exists; they receive their
		// containers later from generateRuntimeValues.
		this.profitAndLostStatementCon = new ProfitAndLostStatementCon(this);
		this.chartsCon = new ChartsCon(this);
		this.capexCon = new CapexCon(this);
		this.opexCostsCon = new OpexCostsCon(this);
		this.financeCon = new FinanceCon(this);
		this.loansCon = new LoansCon(this);
		this.cashFlowCon = new CashFlowCon(this);
		this.balanceSheetCon = new BalanceSheetCon(this);
		this.workingKapitalCon = new WorkingKapitalCon(this);
		this.powerPlantCon = new PowerPlantCon(this);
		this.heatingProcessCon = new HeatingProcessCon(this);
	}

	/**
	 * @see Frm idea of an GUI Adapter
	 * @return frm (Frm)
	 */
	public Frm getFrm() {
		// Both adapters are created in init, so this getter and getPars return null before init.
		return this.frm;
	}

	/**
	 * @see Pars idea of Adaoter pars
	 * @return pars (Pars)
	 */
	public Pars getPars() {
		return this.pars;
	}

	/**
	 * get max allowed Period for calculations and predictions
	 * 
	 * @return maxVal (Integer)
	 */
	public Integer getProjectCalcUpTo() {
		// Last calendar year of the calculation, inclusive: start plus period minus one, e.g.
		// start 2013 with a 30-year period gives 2013 + 30 - 1 = 2042.
		return (this.getGgscProjectMod().getPeriodCalculation() + this.getGgscProjectMod().getYearProjectStart() - 1);
	}

	/**
	 * aply logical changes to the projectduration before calculation, AGREED should
	 * be 0 to balance the Balance Sheet
	 */
	public void makeChange() {
		// The cursor is reset in both the normal path and the catch block, because there is no
		// finally clause.
		getMainFrame().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		try {
			// Profit and loss is refreshed once before balancing, so the loop starts from current
			// P&L figures.
			containerControlling.refreshProfitAndlost();

			// The check reads AGREED for the last element of the project duration; an empty
			// duration makes get(-1) throw, which the catch block turns into an error dialog. The
			// loop only stops when the double value equals exactly 0.0.
			while (this.getBalanceSheetCon().getAgreed(this.getProjectDuration().get(this.getProjectDuration().size() - 1).getYear()).doubleValue() != 0.0) {
				// Each pass updates all containers, then the balance sheet containers, then the
				// loan cash flow containers, in that order, before the model is told about change
				// "2".
				this.containerControlling.updateAllContainers();
				this.containerControlling.updateBalanceSheetContainser();
				this.containerControlling.updateLoanCashflowContainers();

				this.getGgscProjectMod().makeChange("2");
			}
			// One more full update after the loop, so the containers reflect the balanced state
			// before the model is told about change "all".
			this.containerControlling.updateAllContainers();
			this.getGgscProjectMod().makeChange("all");
			getMainFrame().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		} catch (Exception e) {
			getMainFrame().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			// The message shows the exception's toString, so its class name and message reach the
			// user instead of a stack trace.
			JOptionPane.showMessageDialog(getMainFrame(), "The calculation failed: " + e, "Dialog",
					JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * aply logical changes to the projectduration before calculation, AGREED should
	 * be 0 to balance the Balance Sheet. With the param arg the change can be
	 * specified e.g. 6a (loan change)
	 * 
	 * @param arg
	 */
	public void makeChange(String arg) {
		// Unlike the no-argument version, P&L and cash flow are refreshed only for "4renew", and
		// the loop does not update the balance sheet and loan cash flow containers separately.
		getMainFrame().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		try {
			// A null arg throws NullPointerException here, inside the try, so it ends in the error
			// dialog.
			if (arg.equals("4renew")) {
				containerControlling.refreshProfitAndlost();
				containerControlling.refreshCashFlow();
			}

			// Same stopping rule as in makeChange(): exact 0.0 for the last project year's AGREED
			// value.
			while (this.getBalanceSheetCon().getAgreed(this.getProjectDuration().get(this.getProjectDuration().size() - 1).getYear()).doubleValue() != 0.0) {
				this.containerControlling.updateAllContainers();
				this.getGgscProjectMod().makeChange("2");
			}
			this.containerControlling.updateAllContainers();
			// Codes of length 0 to 3 pass unchanged and longer ones are cut to their first
			// character: "6a" and "all" stay as they are, while "4renew" (length 6) becomes "4".
			if (arg.length() > 2 && arg.length() != 3) {
				arg = arg.substring(0, 1);
			}
			// The model receives the possibly shortened code, so "4renew" reaches it as "4".
			this.getGgscProjectMod().makeChange(arg);
			getMainFrame().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		} catch (Exception e) {
			getMainFrame().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			JOptionPane.showMessageDialog(getMainFrame(), "The calculation failed: " + e, "Dialog",
					JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * updates all containers ones, not that often if it should be system iefficient
	 */
	public void refreshContainers() {
		// Throws NullPointerException if called before generateRuntimeValues has created
		// containerControlling.
		this.containerControlling.updateAllContainers();
	}

	/**
	 * generate all containers and other stuff to calculate the values for the
	 * output mask
	 */
	public void generateRuntimeValues() {
		// A fresh ContainerControlling drops every container built by an earlier call, so calling
		// this again rebuilds all per-year data from scratch.
		this.containerControlling = new ContainerControlling(this);
		// Each pair of lines follows one pattern: the tab controller gets a new ContainerManager,
		// and that same instance is then read back and given to containerControlling, so both work
		// on the same containers.
		this.getCashFlowCon().setCashFlowContainer(new ContainerManager<Container>());
		this.containerControlling.setCashFlowConatinerManager(this.getCashFlowCon().getCashFlowContainer());

		this.getProfitAndLostStatementCon().setpAndLostContainers(new ContainerManager<Container>());
		this.containerControlling.setProfitAndlostContainerManager(this.getProfitAndLostStatementCon().getpAndLostContainers());

		this.getLoansCon().setLoanContainers(new ContainerManager<Container>());
		this.containerControlling.setLoanContainerManager(this.getLoansCon().getLoanContainers());

		this.getFinanceCon().setFinanceContainers(new ContainerManager<Container>());
		this.containerControlling.setFinanceConatinerManager(this.getFinanceCon().getFinanceContainers());

		this.getWorkingKapitalCon().setWorkingCpitalContainers(new ContainerManager<Container>());
		this.containerControlling.setWorkingCapitalContainerManager(this.getWorkingKapitalCon().getWorkingCpitalContainers());

		this.getBalanceSheetCon().setBalanceSheetContainers(new ContainerManager<Container>());
		this.containerControlling.setBalanceSheetContainerManager(this.getBalanceSheetCon().getBalanceSheetContainers());

		this.getOpexCostsCon().setOpexContainers(new ContainerManager<Container>());
		this.containerControlling.setOpexContainerManager(this.getOpexCostsCon().getOpexContainers());

		this.getChartsCon().setChartsContainers(new ContainerManager<Container>());
		this.containerControlling.setChartsContainerManager(this.getChartsCon().getChartsContainers());

		this.getCapexCon().setCapexDetailsContainers(new ContainerManager<Container>());
		this.containerControlling.setCapexDetailsContainerManager(this.getCapexCon().getCapexDetailsContainers());

		// Every manager gets the project start year; together with one container per year added
		// below in year order, this lines the containers up with the years.
		this.getProfitAndLostStatementCon().getpAndLostContainers().setProjectstart(this.getYearProjectStart());
		this.getCashFlowCon().getCashFlowContainer().setProjectstart(this.getYearProjectStart());
		this.getLoansCon().getLoanContainers().setProjectstart(this.getYearProjectStart());
		this.getFinanceCon().getFinanceContainers().setProjectstart(this.getYearProjectStart());
		this.getWorkingKapitalCon().getWorkingCpitalContainers().setProjectstart(this.getYearProjectStart());
		this.getBalanceSheetCon().getBalanceSheetContainers().setProjectstart(this.getYearProjectStart());
		this.getOpexCostsCon().getOpexContainers().setProjectstart(this.getYearProjectStart());
		this.getChartsCon().getChartsContainers().setProjectstart(this.getYearProjectStart());
		this.getCapexCon().getCapexDetailsContainers().setProjectstart(this.getYearProjectStart());

		// Reads the model's project duration, so generateProjectDuration, or a loaded model that
		// already has its years, must come before this call.
		for (Year y : this.getProjectDuration()) {
			this.getProfitAndLostStatementCon().getpAndLostContainers().add(new PAndLostContainer(y.getYear(), y));
			this.getCashFlowCon().getCashFlowContainer().add(new CashFlowCantainer(y.getYear(), y));
			this.getFinanceCon().getFinanceContainers().add(new FinanceContainer(y.getYear(), y));
			this.getWorkingKapitalCon().getWorkingCpitalContainers().add(new WorkingCapitalContainer(y.getYear(), y));
			this.getBalanceSheetCon().getBalanceSheetContainers().add(new BalanceSheetContainer(y.getYear(), y));
			this.getOpexCostsCon().getOpexContainers().add(new OpexContainer(y, y.getYear()));
			this.getChartsCon().getChartsContainers().add(new ChartsContainer(y, y.getYear()));
			this.getCapexCon().getCapexDetailsContainers().add(new CapexDetailsContainer(y, y.getYear()));

			// For each year y, one LoanDetail is built for every year's loan as seen from y. With
			// N years that gives N×N details, e.g. 30 years produce 900.
			ArrayList<LoanDetail> loanDetailsToYear = new ArrayList<LoanDetail>();
			for (Year year : this.getProjectDuration()) {
				// Uses whatever loan each Year holds at this moment, so generateLoans, or loans
				// already stored in a loaded model, should precede this.
				LoanDetail loanDetail = new LoanDetail(year.getLoan(), y.getYear());
				loanDetailsToYear.add(loanDetail);
			}
			LoansDetailsContainer loansDetailsContainer = new LoansDetailsContainer(y.getYear(), y, loanDetailsToYear, this.getYearProjectStart());
			this.getLoansCon().getLoanContainers().add(loansDetailsContainer);
		}
	}

	/**
	 * generates the project duration according to the core or model
	 *
	 */
	protected void generateProjectDuration() {
		// Years run from the start year up to getProjectCalcUpTo inclusive; years before the begin
		// of operation are marked as non-operation. E.g. start 2013, period 30, operation from
		// 2017: 2013 to 2016 false, 2017 to 2042 true. It appends without clearing, so findYear's
		// indexing holds only if the duration was empty before.
		for (int i = this.ggscProjectMod.getYearProjectStart(); i <= this.getProjectCalcUpTo(); i++) {
			if (i < this.ggscProjectMod.getYearBegingOfOperation()) {
				this.ggscProjectMod.getProjectDuration().add(new Year(i, false));
			} else {
				this.ggscProjectMod.getProjectDuration().add(new Year(i, true));
			}
		}
	}

	/**
	 * get year Object
	 * 
	 * @param year
	 * @return year (Year)
	 */
	public Year findYear(int year) {
		// Index is year minus start year, e.g. start 2013 and year 2015 give index 2. This relies
		// on the duration being contiguous from the start year; a year outside it makes Vector.get
		// throw ArrayIndexOutOfBoundsException.
		return this.ggscProjectMod.getProjectDuration().get(year - this.getYearProjectStart());
	}

	/**
	 * get Interest income
	 * 
	 * @param year
	 * @return result (BigDecimal)
	 */
	public BigDecimal getInterestIncome(int year) {
		// Delegates the lookup to findYear, so the same range rule applies.
		return this.findYear(year).getInterestIncome();
	}

	/**
	 * set some static stuff in the year -object
	 */
	public void setStaticChanges() {
		// Matches fixed calendar years; a year that is not in the project duration is simply never
		// reached, so nothing is set for it.
		for (Year y : this.getProjectDuration()) {
			if (y.getYear() == 2022) {
				y.setReinvestmentFundingTypeOftheYear(FundingType.equity);
			}

			if (y.getYear() == 2032 || y.getYear() == 2037) {
				y.setReinvestmentFundingTypeOftheYear(FundingType.equity);
			}

			// This year gets loan funding for reinvestment, while the other listed reinvestment
			// years get equity.
			if (y.getYear() == 2042) {
				y.setReinvestmentFundingTypeOftheYear(FundingType.loan);
			}

			// The two loan repayment settings affect only the repayment funding type, not the
			// reinvestment funding type.
			if (y.getYear() == 2015) {
				y.setLoanRepaimentOftheYear(FundingType.equity);
			}

			if (y.getYear() == 2016) {
				y.setLoanRepaimentOftheYear(FundingType.equity);
			}

		}
	}

	/**
	 * generates the default capex cost units of the project
	 */
	public void addStaticCapexCostsProject() {
		// Every unit is placed at the start year plus an offset from 0 to 3, and the Year passed
		// to the constructor is the same year as the target, so the project duration needs at
		// least four years or findYear throws.
		this.getCapexCon()
				.setCostToYear(new CapexCostUnitProjectDevelopment(this.findYear(this.getGgscProjectMod().getYearProjectStart()), "planning application", new BigDecimal("0"),
						new BigDecimal("50"), FundingType.equity, "Project development / land"), this.getGgscProjectMod().getYearProjectStart());

		this.getCapexCon().setCostToYear(new CapexCostUnitProjectDevelopment(this.findYear(this.getGgscProjectMod().getYearProjectStart() + 1), "land", new BigDecimal("500000"),
				new BigDecimal("50"), FundingType.equity, "Project development / land"), this.getGgscProjectMod().getYearProjectStart() + 1);
		this.getCapexCon().setCostToYear(new CapexCostUnitProjectDevelopment(this.findYear(this.getGgscProjectMod().getYearProjectStart() + 1), "project development", new BigDecimal(0),
				new BigDecimal("50"), FundingType.equity, "Project development / land"), this.getGgscProjectMod().getYearProjectStart() + 1);

		// The well drilling units also get the model itself, unlike the plain fixed units.
		this.getCapexCon().setCostToYear(new CapexCostUnitProdWellDrillingCost(this.findYear(this.getGgscProjectMod().getYearProjectStart() + 2), "production well drilling cost",
				new BigDecimal("2000000"), new BigDecimal("50"), FundingType.equity, this.getGgscProjectMod(), "Wellfield / Drilling"), this.getGgscProjectMod().getYearProjectStart() + 2);
		this.getCapexCon().setCostToYear(new CapexCostUnitInjectionWellDrillinCost(this.findYear(this.getGgscProjectMod().getYearProjectStart() + 2), "injection well drilling cost",
				new BigDecimal("2000000"), new BigDecimal("50"), FundingType.equity, this.getGgscProjectMod(), "Wellfield / Drilling"), this.getGgscProjectMod().getYearProjectStart() + 2);
		this.getCapexCon().setCostToYear(new CapexCostUnitWellfieldDrillingFix(this.findYear(this.getGgscProjectMod().getYearProjectStart()), "seismics", new BigDecimal("1000000"),
				new BigDecimal("50"), FundingType.equity, "Wellfield / Drilling"), this.getGgscProjectMod().getYearProjectStart());
		// This line reads the start year through getYearProjectStart, while the others use the
		// model directly; both return the same value.
		this.getCapexCon().setCostToYear(new CapexCostUnitWellfieldDrillingSite(this.findYear(this.getYearProjectStart() + 1), "drilling site", new BigDecimal("0"), new BigDecimal("50"),
				FundingType.equity, this.getGgscProjectMod(), new BigDecimal("500000"), "Wellfield / Drilling"), this.getGgscProjectMod().getYearProjectStart() + 1);
		this.getCapexCon().setCostToYear(new CapexCostUnitWellfieldDrillingFix(this.findYear(this.getGgscProjectMod().getYearProjectStart() + 2), "drilling consulting",
				new BigDecimal("800000"), new BigDecimal("50"), FundingType.equity, "Wellfield / Drilling"), this.getGgscProjectMod().getYearProjectStart() + 2);
		this.getCapexCon().setCostToYear(new CapexCostUnitWellfieldDrillingStimulationFracturing(this.findYear(this.getGgscProjectMod().getYearProjectStart() + 2), "stimulation, fracturing",
				new BigDecimal("0"), new BigDecimal("50"), FundingType.equity, this.getGgscProjectMod(), new BigDecimal("4000000"), "Wellfield / Drilling"),
				this.getGgscProjectMod().getYearProjectStart() + 2);
		// The two insurance units differ only in name and their first rate and in the YES/NO flag;
		// both share the same second rate.
		this.getCapexCon().setCostToYear(new CapexCostUnitWellFieldDrillinInsurance(this.findYear(this.getGgscProjectMod().getYearProjectStart() + 2), "constructors all risk insurance ",
				new BigDecimal("0"), new BigDecimal("50"), FundingType.equity, this.getGgscProjectMod(), "Wellfield / Drilling", new BigDecimal("0.05"), new BigDecimal("0.19"),
				AcceptDeccideType.YES), this.getGgscProjectMod().getYearProjectStart() + 2);
		this.getCapexCon().setCostToYear(new CapexCostUnitWellFieldDrillinInsurance(this.findYear(this.getGgscProjectMod().getYearProjectStart() + 2), "discovery insurance", new BigDecimal("0"),
				new BigDecimal("50"), FundingType.equity, this.getGgscProjectMod(), "Wellfield / Drilling", new BigDecimal("0.15"), new BigDecimal("0.19"), AcceptDeccideType.NO),
				this.getGgscProjectMod().getYearProjectStart() + 2);

		// The pumps are still equity-funded, although they sit in start year plus 3 like the
		// loan-funded plant and interconnection units.
		this.getCapexCon().setCostToYear(new CapexCostUnitWellfieldDrillingPump(this.findYear(this.getGgscProjectMod().getYearProjectStart() + 3), "geothermal pump 1",
				new BigDecimal("600000"), new BigDecimal("5"), FundingType.equity, "Wellfield / Drilling"), this.getGgscProjectMod().getYearProjectStart() + 3);
		this.getCapexCon().setCostToYear(new CapexCostUnitWellfieldDrillingPump(this.findYear(this.getGgscProjectMod().getYearProjectStart() + 3), "geothermal pump 2", new BigDecimal("0"),
				new BigDecimal("5"), FundingType.equity, "Wellfield / Drilling"), this.getGgscProjectMod().getYearProjectStart() + 3);
		this.getCapexCon().setCostToYear(new CapexCostUnitWellfieldDrillingPump(this.findYear(this.getGgscProjectMod().getYearProjectStart() + 3), "geothermal pump 3", new BigDecimal("0"),
				new BigDecimal("5"), FundingType.equity, "Wellfield / Drilling"), this.getGgscProjectMod().getYearProjectStart() + 3);

		// Declared as CapexCostUnitPowerPlant, so CapexCostUnitFixPowerPlant is a subtype of it;
		// both power plant units go into the same year.
		CapexCostUnitPowerPlant capexCostUnitFixPowerPlant = new CapexCostUnitFixPowerPlant(this.findYear(this.getGgscProjectMod().getYearProjectStart() + 3), "power plant", new BigDecimal("0"),
				new BigDecimal("25"), FundingType.loan, this.getGgscProjectMod(), new BigDecimal(4000000), "Power plant");
		this.getCapexCon().setCostToYear(capexCostUnitFixPowerPlant, this.getGgscProjectMod().getYearProjectStart() + 3);

		CapexCostUnitPowerPlant capexCostPowerPlant = new CapexCostUnitPowerPlant(this.findYear(this.getGgscProjectMod().getYearProjectStart() + 3), "power plant1", new BigDecimal("100"),
				new BigDecimal("25"), FundingType.loan, "Power plant");
		this.getCapexCon().setCostToYear(capexCostPowerPlant, this.getGgscProjectMod().getYearProjectStart() + 3);

		this.getCapexCon().setCostToYear(new CapexCostUnitInterconnectionHeatingProc(this.findYear(this.getGgscProjectMod().getYearProjectStart() + 3), "transformer", new BigDecimal("250000"),
				new BigDecimal("35"), FundingType.loan, "Interconnection / Heating process"), this.getGgscProjectMod().getYearProjectStart() + 3);
		this.getCapexCon().setCostToYear(new CapexCostUnitInterconnectionHeatingProc(this.findYear(this.getGgscProjectMod().getYearProjectStart() + 3), "metering", new BigDecimal("250000"),
				new BigDecimal("35"), FundingType.loan, "Interconnection / Heating process"), this.getGgscProjectMod().getYearProjectStart() + 3);
		// These interconnection units take the model as an extra argument, unlike the transformer
		// and metering units above.
		this.getCapexCon().setCostToYear(new CapexCostUnitInterconnectionHeatingProcFix(this.findYear(this.getGgscProjectMod().getYearProjectStart() + 3), "heat exchanger", new BigDecimal("0"),
				new BigDecimal("35"), FundingType.loan, new BigDecimal("500000"), ggscProjectMod, "Interconnection / Heating process"), this.getGgscProjectMod().getYearProjectStart() + 3);
		this.getCapexCon().setCostToYear(new CapexCostUnitInterconnectionHeatingProcFix(this.findYear(this.getGgscProjectMod().getYearProjectStart() + 3), "thermal waterway", new BigDecimal("0"),
				new BigDecimal("35"), FundingType.loan, new BigDecimal("2500000"), ggscProjectMod, "Interconnection / Heating process"), this.getGgscProjectMod().getYearProjectStart() + 3);
		this.getCapexCon().setCostToYear(new CapexCostUnitInterconnectionHeatingProcFix(this.findYear(this.getGgscProjectMod().getYearProjectStart() + 3), "others for heating process",
				new BigDecimal("0"), new BigDecimal("35"), FundingType.loan, new BigDecimal("0"), ggscProjectMod, "Interconnection / Heating process"),
				this.getGgscProjectMod().getYearProjectStart() + 3);

		this.getCapexCon().setCostToYear(
				new CapexCostUnitPanningReservers(this.findYear(this.getGgscProjectMod().getYearProjectStart()), "project planning", new BigDecimal("500000"), new BigDecimal("50"),
						FundingType.equity, "Planning / Reserves"),
				this.getGgscProjectMod().getYearProjectStart());
		this.getCapexCon().setCostToYear(
				new CapexCostUnitPanningReservers(this.findYear(this.getGgscProjectMod().getYearProjectStart() + 1), "project management", new BigDecimal("500000"), new BigDecimal("50"),
						FundingType.equity, "Planning / Reserves"),
				this.getGgscProjectMod().getYearProjectStart() + 1);
		// Reserves are loan-funded, unlike project planning and management in the first two years.
		this.getCapexCon().setCostToYear(
				new CapexCostUnitPanningReservers(this.findYear(this.getGgscProjectMod().getYearProjectStart() + 3), "reserves", new BigDecimal("300000"), new BigDecimal("50"), FundingType.loan,
						"Planning / Reserves"),
				this.getGgscProjectMod().getYearProjectStart() + 3);
	}

	/**
	 * add default opex cost units of the first calculation
	 */
	public void addStaticOpexCostsProject() {
		// Units are appended in a fixed order, and the hard-coded indexes 4, 8 and 9 below depend
		// on it: 0 labour, 1 power plant maintenance, 2 other maintenance, 3 insurances, 4 project
		// management, 5 rental, 6 royalties, 7 public relation, 8 business advice, 9 legal advice.
		// This holds only if the vector was empty before the call.
		this.getGgscProjectMod().getOpexCostUnits().addElement(new OpexCostUnitFix("operations / labour costs", this.getGgscProjectMod().getProjectDuration(), new BigDecimal("150000")));

		// This is the same class that setGgscProjectMod converts older maintenance units into, so
		// a freshly built project needs no conversion.
		this.getGgscProjectMod().getOpexCostUnits().addElement(
				new OpexCostUnitBasisInPercentFix("maintenance of power plant", this.getGgscProjectMod().getProjectDuration(), ggscProjectMod));

		this.getGgscProjectMod().getOpexCostUnits()
				.addElement(new OpexCostUnitBasisInPercent("maintenance of other facilities", this.getGgscProjectMod().getProjectDuration(), new BigDecimal("0.025")));

		this.getGgscProjectMod().getOpexCostUnits().addElement(new OpexCostUnitBasisInPercent("insurances", this.getGgscProjectMod().getProjectDuration(), new BigDecimal("0.0030")));

		this.getGgscProjectMod().getOpexCostUnits().addElement(new OpexCostUnit("project management", this.getGgscProjectMod().getProjectDuration(), new BigDecimal("50000")));

		this.getGgscProjectMod().getOpexCostUnits().addElement(new OpexCostUnit("rental expense", this.getProjectDuration(), new BigDecimal("0")));

		this.getGgscProjectMod().getOpexCostUnits().addElement(new OpexCostUnit("royalties / fees", this.getProjectDuration(), new BigDecimal("0")));

		this.getGgscProjectMod().getOpexCostUnits().addElement(new OpexCostUnit("public relation ", this.getProjectDuration(), new BigDecimal("0")));
		// Index 4 is project management. Its first year always gets 0.50 because the loop starts
		// at 1; later years get 1.00 before operation and 0.20 during operation. E.g. three
		// development years and then operation give 0.50, 1.00, 1.00, 0.20, 0.20 and so on.
		// List.set needs the percentage list to be at least as long as the duration.
		this.getGgscProjectMod().getOpexCostUnits().get(4).getPercentage_of_the_year().set(0, new BigDecimal("0.50"));
		for (int i = 1; i < this.getProjectDuration().size(); i++) {
			if (!this.getProjectDuration().get(i).isOperationYear()) {
				this.getGgscProjectMod().getOpexCostUnits().get(4).getPercentage_of_the_year().set(i, new BigDecimal("1.00"));
			} else {
				this.getGgscProjectMod().getOpexCostUnits().get(4).getPercentage_of_the_year().set(i, new BigDecimal("0.20"));
			}
		}

		this.getGgscProjectMod().getOpexCostUnits().addElement(new OpexCostUnit("business advice", this.getGgscProjectMod().getProjectDuration(), new BigDecimal("100000")));
		// Business advice (index 8) follows the same pattern with 1.50 in later development years
		// and 0.20 in operation years.
		this.getGgscProjectMod().getOpexCostUnits().get(8).getPercentage_of_the_year().set(0, new BigDecimal("0.50"));
		for (int i = 1; i < this.getProjectDuration().size(); i++) {
			if (!this.getProjectDuration().get(i).isOperationYear()) {
				this.getGgscProjectMod().getOpexCostUnits().get(8).getPercentage_of_the_year().set(i, new BigDecimal("1.50"));
			} else {
				this.getGgscProjectMod().getOpexCostUnits().get(8).getPercentage_of_the_year().set(i, new BigDecimal("0.20"));
			}
		}

		this.getGgscProjectMod().getOpexCostUnits().addElement(new OpexCostUnit("legal advice", this.getGgscProjectMod().getProjectDuration(), new BigDecimal("100000")));
		// Legal advice (index 9) uses 1.00 before operation and 0.05 during operation; its first
		// year is again fixed at 0.50.
		this.getGgscProjectMod().getOpexCostUnits().get(9).getPercentage_of_the_year().set(0, new BigDecimal("0.50"));
		for (int i = 1; i < this.getProjectDuration().size(); i++) {
			if (!this.getProjectDuration().get(i).isOperationYear()) {
				this.getGgscProjectMod().getOpexCostUnits().get(9).getPercentage_of_the_year().set(i, new BigDecimal("1.00"));
			} else {
				this.getGgscProjectMod().getOpexCostUnits().get(9).getPercentage_of_the_year().set(i, new BigDecimal("0.05"));
			}
		}
	}

	/**
	 * gererate a laon for every year.
	 */
	public void generateLoans() {
		// Settings are copied from the model when each loan is created; changing term, grace
		// period or rates later does not alter loans that already exist.
		for (Year year : this.ggscProjectMod.getProjectDuration()) {
			Loan loan = new Loan();
			loan.setInTheYear(year);
			loan.setKind(KindOfLoanType.annuityLoan);
			loan.setTerm(this.getGgscProjectMod().getTermOfLoans());
			loan.setGracePeriod(this.getGgscProjectMod().getGracePeriodOfLoan());
			// Repayment years are term minus grace period, e.g. a term of 15 and a grace period of
			// 2 give 13.
			loan.setYearsOfRepayment(this.getGgscProjectMod().getTermOfLoans().subtract(this.getGgscProjectMod().getGracePeriodOfLoan()));

			loan.setUnscheduledRepaymentValue(new BigDecimal("0"));
			loan.setUnscheduledRepaymentYear(new BigDecimal("0"));

			loan.setFixedInterestPeriod(this.getGgscProjectMod().getFixedInterestPeriod());
			loan.setInterestRate1(this.getGgscProjectMod().getInterestRateForLongTermLiabilities());
			// intValue truncates, so a fixed period of 1.9 counts as 1 and gets the unchanged
			// rate; from 2 upward the second rate is the first plus the difference, e.g. 0.05 +
			// 0.01 = 0.06.
			if (this.getGgscProjectMod().getFixedInterestPeriod().intValue() < 2) {
				loan.setInterestRate2(this.getGgscProjectMod().getInterestRateForLongTermLiabilities());
			} else {
				loan.setInterestRate2(this.getGgscProjectMod().getInterestRateForLongTermLiabilities().add(this.getGgscProjectMod().getDifferenzInInterestPeriod()));
			}

			// The same Loan object is both listed in LoansCon and attached to its year, so changes
			// through either path are seen by both.
			this.getLoansCon().getLoans().add(loan);

			year.setLoan(loan);
		}
	}

	/**
	 * get project duration
	 * 
	 * @return projectDur (Vector)
	 */
	public Vector<Year> getProjectDuration() {
		// Index 0 is the project start year; findYear and the opex percentage loops rely on that
		// ordering.
		return getGgscProjectMod().getProjectDuration();
	}

	/**
	 * returns only the first period of the project, all not operations years
	 * 
	 * @return firstperiod (Vector)
	 */
	public Vector<Year> getFirstDevelopmentYears() {
		// Collects every non-operation year in duration order; with a duration from
		// generateProjectDuration these are the leading years before operation begins.
		Vector<Year> result = new Vector<Year>();
		for (Year y : this.getGgscProjectMod().getProjectDuration()) {
			if (!y.isOperationYear()) {
				result.add(y);
			}
		}
		return result;
	}

	/**
	 * chack if project was calculated
	 * 
	 * @return calcComplete (boolean)
	 */
	public boolean isProjectCalculated() {
		return projectCalculated;
	}

	/**
	 * set gerferation and calculation state on success or not finished yet
	 * 
	 * @param projectCalculated
	 */
	public void setProjectCalculated(boolean projectCalculated) {
		this.projectCalculated = projectCalculated;
	}

	/**
	 * get all CoapexCostUnits from Project
	 * 
	 * @return lists (List)
	 */
	public List<ArrayList<CapexCostUnit>> getAllcosts() {
		return this.ggscProjectMod.getAllcosts();
	}

	/**
	 * get all CoapexCost Project Development Units from Project
	 * 
	 * @return lists (List)
	 */
	public List<CapexCostUnit> getCapexCostUnitsProjectDevelopment() {
		return this.ggscProjectMod.getCapexCostUnitsProjectDevelopment();
	}

	/**
	 * get all CoapexCost Wellfield Drilling Units from Project
	 * 
	 * @return lists (List)
	 */
	public List<CapexCostUnit> getCapexCostUnitsWellfieldDrilling() {
		return this.ggscProjectMod.getCapexCostUnitsWellfieldDrilling();
	}

	/**
	 * get all CoapexCost PowerPlant Units from Project
	 * 
	 * @return lists (List)
	 */
	public List<CapexCostUnit> getCapexCostUnitsPowerPlant() {
		return this.ggscProjectMod.getCapexCostUnitsPowerPlant();
	}

	/**
	 * get all CoapexCost PlanningReserser Units from Project
	 * 
	 * @return lists (List)
	 */
	public List<CapexCostUnit> getCapexCostUnitsPlanningReserves() {
		return this.ggscProjectMod.getCapexCostUnitsPlanningReserves();
	}

	/**
	 * get all CoapexCost InterconnectionHeatingPr Units from Project
	 * 
	 * @return lists (List)
	 */
	public List<CapexCostUnit> getCapexCostUnitsInterconnectionHeatingPr() {
		return this.ggscProjectMod.getCapexCostUnitsInterconnectionHeatingPr();
	}

	/**
	 * Get Property yearProjectStart
	 * <p>
	 * gets you the first calculation year of the Project
	 * 
	 * @return yearProjectStart (Integer)
	 */
	public Integer getYearProjectStart() {
		// The model's start year is used in findYear's index arithmetic and as projectstart for
		// every container manager.
		return this.ggscProjectMod.getYearProjectStart();
	}

	/**
	 * Get Property yearBegingOfOperation
	 * <p>
	 * gets you the year when power plant will work
	 * 
	 * @return yearBegingOfOperation (Integer)
	 */
	public Integer getYearBegingOfOperation() {
		return this.getGgscProjectMod().getYearBegingOfOperation();
	}

	/**
	 * Get Property flowR in liter of second
	 * <p>
	 * gets you the flowR in liter of second
	 * 
	 * @return flowRateInLS (BigDecimal)
	 */
	public BigDecimal getFlowRateInLS() {
		return this.ggscProjectMod.getFlowRateInLS();
	}

	/**
	 * Get Property inletTemp in Celsius
	 * <p>
	 * gets you the inlest temp in Celsius
	 * 
	 * @return temp (BigDecimal)
	 */
	public BigDecimal getInletTemperatureInCelsius() {
		return this.ggscProjectMod.getInletTemperatureInCelsius();
	}

	/**
	 * Get Property outTempAfterPP in Celsius
	 * <p>
	 * gets you outTempAfterPP in Celsius
	 * 
	 * @return temp (BigDecimal)
	 */
	public BigDecimal getTemperatureAfterPowerPlantProcessInCelsius() {
		return this.ggscProjectMod.getTemperatureAfterPowerPlantProcessInCelsius();
	}

	/**
	 * Get Property delivery head in m
	 * <p>
	 * gets you delivery head in m
	 * 
	 * @return deliveryHead (BigDecimal)
	 */
	public BigDecimal getDeliveryHeadInM() {
		return ggscProjectMod.getDeliveryHeadInM();
	}

	/**
	 * get eficency of the delivery Pump
	 * 
	 * @return efficiency (BigDecimal)
	 */
	public BigDecimal getEfficiencyOfDeliveryPumpInM() {
		return ggscProjectMod.getEfficiencyOfDeliveryPumpInM();
	}

	/**
	 * get the electricity consumption of the powerplant in percent
	 * 
	 * @return electricityConsOfPP (BigDecimal)
	 */
	public BigDecimal getElectricityConsumptionOfPowerPlantInPercent() {
		return ggscProjectMod.getElectricityConsumptionOfPowerPlantInPercent();
	}

	/**
	 * set the electricity consumption of the powerplant in percent
	 * 
	 * @param electricityConsumptionOfPowerPlantInPercent
	 */
	public void setElectricityConsumptionOfPowerPlantInPercent(BigDecimal electricityConsumptionOfPowerPlantInPercent) {
		this.ggscProjectMod.setElectricityConsumptionOfPowerPlantInPercent(electricityConsumptionOfPowerPlantInPercent);
	}

	/**
	 * get powerPlantType from Project
	 * 
	 * @return powerPlantType (PowerPlantType)
	 */
	public PowerPlantType getPowerPlantType() {
		return this.ggscProjectMod.getPowerPlantType();
	}

	/**
	 * get Feed In Tariff of Type from Project
	 * 
	 * @return feedInTraifOfType (FeedInTraifOfType)
	 */
	public FeedInTraifOfType getFeedInTraifOfType() {
		return this.ggscProjectMod.getFeedInTraifOfType();
	}

	/**
	 * get GgscProjectMod
	 * 
	 * @return ggscProjectMod (GgscProject)
	 */
	protected GgscProject getGgscProjectMod() {
		return this.ggscProjectMod;
	}

	/**
	 * set the project model, convert its power plant maintenance cost unit,
	 * register the tabs as observers and generate the runtime values
	 */
	protected void setGgscProjectMod(GgscProject ggscProjectMod) {
		// The field is set first, so the conversion and the observer calls below all work on the
		// new model.
		this.ggscProjectMod = ggscProjectMod;

		//////////////////// transform existing Project to a new system of
		//////////////////// maintnance//////////////////
		if (this.ggscProjectMod != null) {

			int elm = -1;
			// When several units match, the last match found wins.
			for (int i = 0; i < ggscProjectMod.getOpexCostUnits().size(); i++) {
				if (ggscProjectMod.getOpexCostUnits().get(i).getCostName().equalsIgnoreCase("maintenance of power plant")) {
					elm = i;
				}
			}

			// Replaces only a unit whose class is not exactly OpexCostUnitBasisInPercentFix, so
			// even a subclass of it is replaced. Only the name and the per-year percentages carry
			// over; the new unit is built from the model, not from the old unit's other values.
			if (elm != -1) {
				OpexCostUnit oldElm = ggscProjectMod.getOpexCostUnits().get(elm);
				if (!oldElm.getClass().equals(OpexCostUnitBasisInPercentFix.class)) {
					OpexCostUnit result = new OpexCostUnitBasisInPercentFix(oldElm.getCostName(), this.getGgscProjectMod().getProjectDuration(), ggscProjectMod);
					result.setPercentage_of_the_year(oldElm.getPercentage_of_the_year());
					ggscProjectMod.getOpexCostUnits().set(elm, result);
				}
			}
		}

		// All thirteen tabs are registered as observers of the model, so they are notified by what
		// the model's makeChange does.
		this.ggscProjectMod.addObserver(this.mainFrame.getInputTab());
		this.ggscProjectMod.addObserver(this.mainFrame.getChartsTab());
		this.ggscProjectMod.addObserver(this.mainFrame.getPlantProcessTab());
		this.ggscProjectMod.addObserver(this.mainFrame.getHeatingProcessTab());
		this.ggscProjectMod.addObserver(this.mainFrame.getCapexDetailsTab());
		this.ggscProjectMod.addObserver(this.mainFrame.getOpexTab());
		this.ggscProjectMod.addObserver(this.mainFrame.getCapexTab());
		this.ggscProjectMod.addObserver(this.mainFrame.getWorkingCapitalTab());
		this.ggscProjectMod.addObserver(this.mainFrame.getBalanceSheetTab());
		this.ggscProjectMod.addObserver(this.mainFrame.getCashflowStatementTab());
		this.ggscProjectMod.addObserver(this.mainFrame.getLoansTab());
		this.ggscProjectMod.addObserver(this.mainFrame.getFinanceTab());
		this.ggscProjectMod.addObserver(this.mainFrame.getProfitAndLost());
		// Runs last, so the project duration must already be filled; the containers are rebuilt
		// from it at once.
		this.generateRuntimeValues();
	}

	/**
	 * get ProfitAndLostStatementCon
	 * 
	 * @return profitAndLostStatementCon (ProfitAndLostStatementCon)
	 */
	public ProfitAndLostStatementCon getProfitAndLostStatementCon() {
		return this.profitAndLostStatementCon;
	}

	public CapexCon getCapexCon() {
		return this.capexCon;
	}

	public OpexCostsCon getOpexCostsCon() {
		return this.opexCostsCon;
	}

	public FinanceCon getFinanceCon() {
		return this.financeCon;
	}

	public LoansCon getLoansCon() {
		return this.loansCon;
	}

	public CashFlowCon getCashFlowCon() {
		return this.cashFlowCon;
	}

	public BalanceSheetCon getBalanceSheetCon() {
		return this.balanceSheetCon;
	}

	public WorkingKapitalCon getWorkingKapitalCon() {
		return this.workingKapitalCon;
	}

	public PowerPlantCon getPowerPlantCon() {
		return this.powerPlantCon;
	}

	public HeatingProcessCon getHeatingProcessCon() {
		return this.heatingProcessCon;
	}

	public InputTabActionListner getInputTabActionListner() {
		return this.inputTabActionListner;
	}

	/**
	 * Day counts for receivables and payables go straight to the model; no containers are updated
	 * here, so a later update has to pick them up.
	 */
	public Integer getReceivablesDaysOfrepayment() {
		return this.ggscProjectMod.getReceivablesDaysOfrepayment();
	}

	public void setReceivablesDaysOfrepayment(Integer receivablesDaysOfrepayment) {
		this.ggscProjectMod.setReceivablesDaysOfrepayment(receivablesDaysOfrepayment);
	}

	public Integer getPayablesDaysOfrepayment() {
		return this.ggscProjectMod.getPayablesDaysOfrepayment();
	}

	public void setPayablesDaysOfrepayment(Integer payablesDaysOfrepayment) {
		this.ggscProjectMod.setPayablesDaysOfrepayment(payablesDaysOfrepayment);
	}

	public PayablesReferType getPayablesReferTo() {
		return this.ggscProjectMod.getPayablesReferTo();
	}

	public void setPayablesReferTo(PayablesReferType payablesReferTo) {
		this.ggscProjectMod.setPayablesReferTo(payablesReferTo);
	}

	/**
	 * Read-only here; there is no matching setter in this controller.
	 */
	public BigDecimal getInvestment() {
		return this.ggscProjectMod.getInvestment();
	}

	public BigDecimal getOperatingExpenses() {
		return this.getGgscProjectMod().getOperatingExpenses();
	}

	public void setOperatingExpenses(BigDecimal operatingExpenses) {
		this.ggscProjectMod.setOperatingExpenses(operatingExpenses);
	}

	public AcceptDeccideType getWithdrawalsFromLiquidFunds() {
		return this.ggscProjectMod.getWithdrawalsFromLiquidFunds();
	}

	public void setWithdrawalsFromLiquidFunds(AcceptDeccideType withdrawalsFromLiquidFunds) {
		this.ggscProjectMod.setWithdrawalsFromLiquidFunds(withdrawalsFromLiquidFunds);
	}

	public BigDecimal getDistirbutionLeveL() {
		return this.ggscProjectMod.getDistirbutionLeveL();
	}

	public void setDistirbutionLeveL(BigDecimal distirbutionLeveL) {
		this.ggscProjectMod.setDistirbutionLeveL(distirbutionLeveL);
	}

	public BigDecimal getExpectedCostOfEquityCapital() {
		return this.ggscProjectMod.getExpectedCostOfEquityCapital();
	}

	public void setExpectedCostOfEquityCapital(BigDecimal expectedCostOfEquityCapital) {
		this.ggscProjectMod.setExpectedCostOfEquityCapital(expectedCostOfEquityCapital);
	}

	/**
	 * Read-only here as well, unlike the other feed-in tariff values, which also have setters.
	 */
	public Integer getFeedInTariffPeriodInYears() {
		return this.ggscProjectMod.getFeedInTariffPeriodInYears();
	}

	public BigDecimal getElectricityPurchaseMarketPricePerMWh() {
		return this.ggscProjectMod.getElectricityPurchaseMarketPricePerMWh();
	}

	public void setElectricityPurchaseMarketPricePerMWh(BigDecimal electricityPurchaseMarketPricePerMWh) {
		this.ggscProjectMod.setElectricityPurchaseMarketPricePerMWh(electricityPurchaseMarketPricePerMWh);
	}

	public void setElectricity(BigDecimal electricity) {
		this.ggscProjectMod.setElectricity(electricity);
	}

	public BigDecimal getElectricity() {
		return this.ggscProjectMod.getElectricity();
	}

	public BigDecimal getElectricityExchangePricePErMWhAfterFeedIn() {
		return this.ggscProjectMod.getElectricityExchangePricePErMWhAfterFeedIn();
	}

	public void setElectricityExchangePricePErMWhAfterFeedIn(BigDecimal electricityExchangePricePErMWhAfterFeedIn) {
		this.ggscProjectMod.setElectricityExchangePricePErMWhAfterFeedIn(electricityExchangePricePErMWhAfterFeedIn);
	}

	public BigDecimal getTotalGeothermalFeed_inTariffEurPerMWh() {
		return this.ggscProjectMod.getTotalGeothermalFeed_inTariffEurPerMWh();
	}

	public void setTotalGeothermalFeed_inTariffEurPerMWh(BigDecimal totalGeothermalFeed_inTariffEurPerMWh) {
		this.ggscProjectMod.setTotalGeothermalFeed_inTariffEurPerMWh(totalGeothermalFeed_inTariffEurPerMWh);
	}

	public Integer getDegressionOfFeedInTariffSince() {
		return this.ggscProjectMod.getDegressionOfFeedInTariffSince();
	}

	public void setDegressionOfFeedInTariffSince(Integer degressionOfFeedInTariffSince) {
		this.ggscProjectMod.setDegressionOfFeedInTariffSince(degressionOfFeedInTariffSince);
	}

	public BigDecimal getDegressionOfFeed_in_tariffIn_Percent() {
		return this.ggscProjectMod.getDegressionOfFeed_in_tariffIn_Percent();
	}

	public void setDegressionOfFeed_in_tariffIn_Percent(BigDecimal degressionOfFeed_in_tariffIn_Percent) {
		this.ggscProjectMod.setDegressionOfFeed_in_tariffIn_Percent(degressionOfFeed_in_tariffIn_Percent);
	}

	public BigDecimal getHeatingPrice() {
		return this.ggscProjectMod.getHeatingPrice();
	}

	public void setHeatingPrice(BigDecimal heatingPrice) {
		this.ggscProjectMod.setHeatingPrice(heatingPrice);
	}

	public BigDecimal getHeatingPriceDevelopmentInPercent() {
		return this.ggscProjectMod.getHeatingPriceDevelopmentInPercent();
	}

	public void setHeatingPriceDevelopmentInPercent(BigDecimal heatingPriceDevelopmentInPercent) {
		this.ggscProjectMod.setHeatingPriceDevelopmentInPercent(heatingPriceDevelopmentInPercent);
	}

	public BigDecimal getInterestRateForCurrentLiabilities() {
		return this.ggscProjectMod.getInterestRateForCurrentLiabilities();
	}

	public void setInterestRateForCurrentLiabilities(BigDecimal interestRateForCurrentLiabilities) {
		this.ggscProjectMod.setInterestRateForCurrentLiabilities(interestRateForCurrentLiabilities);
	}

	public BigDecimal getInterestRateOnBankDeposits() {
		return this.ggscProjectMod.getInterestRateOnBankDeposits();
	}

	public void setInterestRateOnBankDeposits(BigDecimal interestRateOnBankDeposits) {
		this.ggscProjectMod.setInterestRateOnBankDeposits(interestRateOnBankDeposits);
	}

	public AcceptDeccideType getLoanBorrowingTo0107() {
		return this.ggscProjectMod.getLoanBorrowingTo0107();
	}

	public void setLoanBorrowingTo0107(AcceptDeccideType loanBorrowingTo0107) {
		this.ggscProjectMod.setLoanBorrowingTo0107(loanBorrowingTo0107);
	}

	public String getProjectName() {
		return this.ggscProjectMod.getProjectName();
	}

	public void setProjectName(String projectName) {
		this.ggscProjectMod.setProjectName(projectName);
	}

	public MainFrame getMainFrame() {
		return this.mainFrame;
	}

	public RessourceType getRessourceType() {
		return this.ggscProjectMod.getRessourceType();
	}

	public void setRessourceType(RessourceType ressourceType) {
		this.ggscProjectMod.setRessourceType(ressourceType);
	}

	public FundingType getFundingNegativeOperatingCashflow() {
		return this.ggscProjectMod.getFundingNegativeOperatingCashflow();
	}

	public void setFundingNegativeOperatingCashflow(FundingType fundingNegativeOperatingCashflow) {
		this.ggscProjectMod.setFundingNegativeOperatingCashflow(fundingNegativeOperatingCashflow);
	}

	public void setInletTemperatureInCelsius(BigDecimal inletTemperatureInCelsius) {
		this.ggscProjectMod.setInletTemperatureInCelsius(inletTemperatureInCelsius);
	}

	public BigDecimal getCorporateTaxRate() {
		return this.ggscProjectMod.getCorporateTaxRate();
	}

	public void setCorporateTaxRate(BigDecimal corporateTaxRate) {
		this.ggscProjectMod.setCorporateTaxRate(corporateTaxRate);
	}

	/**
	 * Returns a primitive int, unlike most numeric properties here, which are Integer or
	 * BigDecimal.
	 */
	public int getInterestServiceLife() {
		return this.ggscProjectMod.getInterestServiceLife();
	}

	public void setInterestServiceLife(int interestServiceLife) {
		this.ggscProjectMod.setInterestServiceLife(interestServiceLife);
	}

	/**
	 * Null until generateRuntimeValues has run, and a different instance after each later call.
	 */
	public ContainerControlling getContainerControlling() {
		return containerControlling;
	}

	public BigDecimal getInterestRateForLongTermLiabilities() {
		return this.ggscProjectMod.getInterestRateForLongTermLiabilities();
	}

	public void setInterestRateForLongTermLiabilities(BigDecimal interestRateForLongTermLiabilities) {
		this.ggscProjectMod.setInterestRateForLongTermLiabilities(interestRateForLongTermLiabilities);
	}

	/**
	 * get the opex cost units of the project
	 * 
	 * @return opexCostUnits (Vector)
	 */
	public Vector<OpexCostUnit> getOpexCostUnits() {
		return this.ggscProjectMod.getOpexCostUnits();
	}

	public ChartsCon getChartsCon() {
		return this.chartsCon;
	}

	/**
	 * Read by getProjectCalcUpTo; changing it after generateProjectDuration does not resize the
	 * existing duration.
	 */
	public Integer getPeriodCalculation() {
		return this.ggscProjectMod.getPeriodCalculation();
	}

	public void setPeriodCalculation(Integer periodCalculation) {
		this.ggscProjectMod.setPeriodCalculation(periodCalculation);
	}

	public BigDecimal getAvailability() {
		return this.ggscProjectMod.getAvailability();
	}

	public void setAvailability(BigDecimal availability) {
		this.ggscProjectMod.setAvailability(availability);
	}

	public BigDecimal getNumberOfProductionWells() {
		return this.ggscProjectMod.getNumberOfProductionWells();
	}

	public void setNumberOfProductionWells(BigDecimal numberOfProductionWells) {
		this.ggscProjectMod.setNumberOfProductionWells(numberOfProductionWells);
	}

	public BigDecimal getNumberOfInjectionWells() {
		return this.ggscProjectMod.getNumberOfInjectionWells();
	}

	public void setNumberOfInjectionWells(BigDecimal numberOfInjectionWells) {
		this.ggscProjectMod.setNumberOfInjectionWells(numberOfInjectionWells);
	}

	public BigDecimal getDrilling_Depth_In_m_MD() {
		return this.ggscProjectMod.getDrilling_Depth_In_m_MD();
	}

	public void setDrilling_Depth_In_m_MD(BigDecimal drilling_Depth_In_m_MD) {
		this.ggscProjectMod.setDrilling_Depth_In_m_MD(drilling_Depth_In_m_MD);
	}

	public BigDecimal getTempAftHeatingProcess() {
		return this.ggscProjectMod.getTempAftHeatingProcess();
	}

	public void setTempAftHeatingProcess(BigDecimal tempAftHeatingProcess) {
		this.ggscProjectMod.setTempAftHeatingProcess(tempAftHeatingProcess);
	}

	public AcceptDeccideType getHeatUtilizationAfterPowerPlant() {
		return this.ggscProjectMod.getHeatUtilizationAfterPowerPlant();
	}

	public void setHeatUtilizationAfterPowerPlant(AcceptDeccideType heatUtilizationAfterPowerPlant) {
		this.ggscProjectMod.setHeatUtilizationAfterPowerPlant(heatUtilizationAfterPowerPlant);
	}

	/**
	 * Read only when generateLoans runs; setting it afterwards leaves the existing loans as they
	 * are.
	 */
	public BigDecimal getTermOfLoans() {
		return this.ggscProjectMod.getTermOfLoans();
	}

	public void setTermOfLoans(BigDecimal termOfLoans) {
		this.ggscProjectMod.setTermOfLoans(termOfLoans);
	}

	public BigDecimal getGracePeriodOfLoan() {
		return this.ggscProjectMod.getGracePeriodOfLoan();
	}

	public void setGracePeriodOfLoan(BigDecimal gracePeriodOfLoan) {
		this.ggscProjectMod.setGracePeriodOfLoan(gracePeriodOfLoan);
	}

	/**
	 * generateLoans compares its int value with 2 to decide whether the second interest rate
	 * differs from the first.
	 */
	public BigDecimal getFixedInterestPeriod() {
		return this.ggscProjectMod.getFixedInterestPeriod();
	}

	public void setFixedInterestPeriod(BigDecimal fixedInterestPeriod) {
		this.ggscProjectMod.setFixedInterestPeriod(fixedInterestPeriod);
	}

	/**
	 * Added to the long-term rate for the second interest rate only when the fixed interest period
	 * is 2 or more.
	 */
	public BigDecimal getDifferenzInInterestPeriod() {
		return this.ggscProjectMod.getDifferenzInInterestPeriod();
	}

	public void setDifferenzInInterestPeriod(BigDecimal differenzInInterestPeriod) {
		this.ggscProjectMod.setDifferenzInInterestPeriod(differenzInInterestPeriod);
	}

}
