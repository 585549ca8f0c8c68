/*
 * Builds a Swing input tab for a geothermal project calculation. It is a three-column grid of
 * captions, input or result fields and message labels, held in a scroll pane with a Calculate
 * button along the west edge. Each editable field checks its text when it loses focus, using the
 * project's parser. It turns red or black, writes a message into the note label of its own row,
 * and sets one slot of a 34-slot flag array that areFieldsOk reads. Read-only fields and combo
 * boxes are filled from the project controller by setContent, which update calls when the observed
 * object sends "0" or "all". clearTextFields empties every field and note and puts the flags back
 * to their starting state.
 */
package de.jallalin.ggsc.view;

import de.jallalin.ggsc.controller.GgscProjectCon;
import de.jallalin.ggsc.data.AcceptDeccideType;
import de.jallalin.ggsc.data.FeedInTraifOfType;
import de.jallalin.ggsc.data.PowerPlantType;
import de.jallalin.ggsc.data.RessourceType;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Keeps every widget in a field so the getters can hand it to other code. getGgscProject is
 * inherited from MainPanel, and the focus listeners below reach it through the enclosing instance.
 * As an Observer the tab can be registered with an Observable that pushes refresh notices into
 * update.
 */
public class InputTabOld extends MainPanel implements Observer {

	private static final long serialVersionUID = 1L;

	private JButton calculate; // to calculate results
	/**
	 * The caption/field/note grid that holds every row of the tab; getPanel exposes it.
	 */
	private JPanel panel;
	private JPanel panelWest;
	private JPanel panelEast;
	/**
	 * FlowLayout wrapper placed in the scroll pane instead of the grid itself. FlowLayout gives
	 * the grid its preferred size, so the rows do not stretch or squash to the viewport, and the
	 * scroll bars appear once the grid is larger than the view.
	 */
	private JPanel testpanel;
	
	/**
	 * Captions for the first column. Indices 1 to 76 are added to the grid in order, one per
	 * caption row. setContent rewrites the text of index 76 to append the expected cost of equity,
	 * so that label must stay at this index.
	 */
	private JLabel[] description = new JLabel[77];
	/**
	 * Message labels for the third column. notes.get(n) sits on grid row n, so each validator must
	 * write to the note with its own row number. For example, flowRateInLs is on row 12 and uses
	 * notes.get(12), and expectedCostOFEquityCapital is on row 80 and uses notes.get(80).
	 */
	private Vector<JLabel> notes=new Vector<>();
	/**
	 * Every text field shown as a value cell, in the order it was created. clearTextFields makes
	 * entries 0 to 3 editable again, and by that order they are projectName, projectStart,
	 * beginingOfOperation and projectCalcPeriod. Adding a field before these changes which ones
	 * are reopened. The loop near the end of the constructor centers the text of every entry.
	 */
	private Vector<JTextField> texFileds=new Vector<>();
	/**
	 * One flag per validated field, slots 0 to 33. It runs from 0 for start of project through 33
	 * for expected cost of equity capital, in the order the validators appear below. A slot is
	 * true only after its field last lost focus with valid text, or after setAllFiledsOK.
	 * projectName, the read-only fields and the combo boxes have no slot.
	 */
	private boolean [] allFiledsOk=new boolean [34];

	private BigDecimal exN = new BigDecimal("10.50");
	private BigDecimal exP = new BigDecimal("0.01");
	
	private JTextField[] testTextfield ;

	// the filed on inputTab
	private JTextField projectName, projectStart,
			beginingOfOperation, projectCalcPeriod, projectCalcUpTo;

	private JComboBox<RessourceType> ressourceType;
	private JTextField flowRateInLs, inletTempInC;
	private JScrollBar sb = new JScrollBar(JScrollBar.HORIZONTAL, 150, 10, 0, 210); // scroll bar for
																 // the inlet
																 // temperature field
	private JTextField specHeatCapOfWatter, geothermalCapInKW;

	private JTextField deliveryHeadInM;
	
	private JComponent efficiencyOfDeliveryPumpField;

	private JTextField efficiencyOfDeliveryPump, availability, // the available
															// time of power
															// plant in [%] per
															// year.
			numberOfProductionWells, numberOfInjectionWells, drillingDepthInMMD;

	private JComboBox<PowerPlantType> powerPlantType;

	private JTextField tepmperaTurAfterPoewerPlantInC, efficiencyOfPoewerPlant,
			grossPowerInKw, operatingHours;

	private JComboBox<FeedInTraifOfType> feedInTariffOf;

	private JTextField grossElectricityProductionInMwH,
			electricitySuplyInMWH, electricityPurchasesInMwh;
	private JComboBox<AcceptDeccideType> heatUilizationAfterPowerPlant;

	private JTextField temperatureAfterHeatingProcess,
			potentialForHeatGenerationInKwh, utilizationHours,
			potentialForHeatSalesInMWh;

	private JTextField netPricesAsOf,
			totalGeothermalFeedInTarif, degrissionOfFeedInTrarif,
			degrissionOfFeenInTraifSince, feeInTariffPeriodInYears,
			electricityPurchaseMarketPrice, // in* currency/ MWH
			electricityExchangePrice,// (post-Feed-In) // in* currency/ MWH
			endOfFeedInTaruf, // calculate
			heatingPrice;

	private JTextField electricity, investment, operating_expenses, // [%]
			heatingPrice_PriceDevelopment;

	private JTextField totalInvestment, per_KW, totalOperationalExpenditure,
			corparateTaxFree, // in[%]
			summEquity,
			summConstructionLoan, summOperatiingLoans,
			termOfLoans,
			gracePeriodOfLoans;
	private JComboBox<AcceptDeccideType> loanBorrowingToThe;

	private JTextField inTerestRateFor_Long_termLiabilities, fixed_interest_preiod, // [years]
			differenzInInterestRateAfterTheFixedPeriod, // in %
			interestRateForCurrentLiabilities, interestRateOnBankDeposits, // in %
			distrbutionLevel; // in %

	private JComboBox<AcceptDeccideType> withDrawalsFromLiquidFunds;
	private JTextField totalWithdrawalsFromLiquidFunds;

	private JTextField expectedCostOFEquityCapital, weightedAverageCostOfCapitalAfterTax, // in%
			preTaxIRROfFCFtoProject, afterTaxIRRofFCFtoProject, preTaxIRRofFCFtoEquity, afterTaxIRRofFCFtoEquity, netPresentValueOfEquity;

	/**
	 * Package-private constructor that creates all widgets, attaches the focus validators, fills
	 * the grid row by row and places the scroll pane. Nothing is read from the project here; the
	 * field contents come from setContent, so right after construction the inputs are empty apart
	 * from the inlet temperature.
	 */
	InputTabOld(GgscProjectCon ggscProject) {

		super(ggscProject);

		setLayout(new BorderLayout());

		testpanel=new JPanel (new FlowLayout());
		// Zero rows with three columns lets GridLayout add as many rows as needed. Components fill
		// left to right, so every three add calls make one row: caption, value cell, note.
		panel = new JPanel(new GridLayout(0, 3));
		panelWest=new JPanel();
		panelEast=new JPanel();
		// The button is only created and placed in panelWest here; no listener is attached in this
		// class.
		calculate = new JButton ("Calculate");
		
		// The action command lets an ActionListener attached through getCalculate tell this button
		// apart by comparing getActionCommand with "calculate".
		calculate.setActionCommand("calculate");
				
		// Creates the 90 note labels for grid rows 0 to 89. The layout block reads notes.get(0) up
		// to notes.get(89), so a new grid row needs the count here raised to match.
		for(int i=0;i<90;i++)
		{
			notes.add(new JLabel(""));
		}
		// All flags start false, so areFieldsOk fails until each validated field has lost focus
		// with valid text or setAllFiledsOK has run.
		Arrays.fill(allFiledsOk, false);
		// the inlet temperature is prefilled from the scroll bar
		allFiledsOk[4]=true;
		
		// Caption texts in the order they appear down the first column. The index is the order of
		// placement, not the grid row: index 4 sits on row 5 because empty spacer rows come
		// between sections.
		description[0] = new JLabel("INPUTS", JLabel.LEFT);
		description[1] = new JLabel("PROJECT NAME", JLabel.LEFT);
		description[2] = new JLabel("Project name", JLabel.LEFT);
		description[3] = new JLabel("PROJECT SCHEDULE", JLabel.LEFT);
		description[4] = new JLabel("start of project", JLabel.LEFT);
		description[5] = new JLabel("start of operations", JLabel.LEFT);
		description[6] = new JLabel("project calculation period (in years)", JLabel.LEFT);
		description[7] = new JLabel("project calculation up to", JLabel.LEFT);
		description[8] = new JLabel("GEOLIGICAL ASSUMPTIONS", JLabel.LEFT);
		description[9] = new JLabel("SYSTEM TYPE", JLabel.LEFT);
		description[10] = new JLabel("flow rate in l/s", JLabel.LEFT);
		description[11] = new JLabel("inlet temperature in °C", JLabel.LEFT);
		description[12] = new JLabel("specific heat capacity of water in kJ/(Kg*K)", JLabel.LEFT);
		description[13] = new JLabel("geothermal capacity in kW", JLabel.LEFT);
		description[14] = new JLabel("delivery head in m", JLabel.LEFT);
		description[15] = new JLabel("efficiency of delivery pump (in %)", JLabel.LEFT);
		description[16] = new JLabel("availability  (in %)", JLabel.LEFT);
		description[17] = new JLabel("number of production wells", JLabel.LEFT);
		description[18] = new JLabel("number of injection wells", JLabel.LEFT);
		description[19] = new JLabel("drilling depth in m MD", JLabel.LEFT);
		description[20] = new JLabel("POWER PLANT", JLabel.LEFT);
		description[21] = new JLabel("temperature after power plant process in °C", JLabel.LEFT);
		description[22] = new JLabel("efficiency of power plant", JLabel.LEFT);
		description[23] = new JLabel("gross power in kWel", JLabel.LEFT);
		description[24] = new JLabel("operating hours", JLabel.LEFT);
		description[25] = new JLabel("feed-in tariff of", JLabel.LEFT);
		description[26] = new JLabel("(gross) electricity production in MWh", JLabel.LEFT);
		description[27] = new JLabel("electricity supply in MWh", JLabel.LEFT);
		description[28] = new JLabel("electricity purchases in MWh", JLabel.LEFT);
		description[29] = new JLabel("HEAT UTILIZATION after power plant (serial)", JLabel.LEFT);
		description[30] = new JLabel("temperature after heating process in °C", JLabel.LEFT);
		description[31] = new JLabel("potential for heat generation in kWth", JLabel.LEFT);
		description[32] = new JLabel("utilization hours", JLabel.LEFT);
		description[33] = new JLabel("potential for heat sales in MWh", JLabel.LEFT);
		description[34] = new JLabel("PRICES", JLabel.LEFT);
		description[35] = new JLabel("total geothermal feed-in tariff €/MWh", JLabel.LEFT);
		description[36] = new JLabel("degression of feed-in tariff in % p.a. (in %)", JLabel.LEFT);
		description[37] = new JLabel("degression of feed-in tariff since", JLabel.LEFT);
		description[38] = new JLabel("feed-in tariff period (in years)", JLabel.LEFT);
		description[39] = new JLabel("electricity purchase price / MWh (market)", JLabel.LEFT);
		description[40] = new JLabel("electricity sales price / MWh (post feed-in)", JLabel.LEFT);
		description[41] = new JLabel("end of feed-in tariff", JLabel.LEFT);
		description[42] = new JLabel("heating price", JLabel.LEFT);
		description[43] = new JLabel("PRICE DEVELOPMENT in % p.a.", JLabel.LEFT);
		description[44] = new JLabel("electricity (in %)", JLabel.LEFT);
		description[45] = new JLabel("investment (in %)", JLabel.LEFT);
		description[46] = new JLabel("operating expenses (in %)", JLabel.LEFT);
		description[47] = new JLabel("heating price (in %)", JLabel.LEFT);
		description[48] = new JLabel("CAPEX", JLabel.LEFT);
		description[49] = new JLabel("total investment", JLabel.LEFT);
		description[50] = new JLabel("per kW", JLabel.LEFT);
		description[51] = new JLabel("OPEX", JLabel.LEFT);
		description[52] = new JLabel("total operational expenditure", JLabel.LEFT);
		description[53] = new JLabel("corporate tax rate", JLabel.LEFT);
		description[54] = new JLabel("Finance", JLabel.LEFT);
		description[55] = new JLabel("Σ equity", JLabel.LEFT);
		description[56] = new JLabel("Σ construction loans", JLabel.LEFT);
		description[57] = new JLabel("Σ operating loans (for reinvestment)", JLabel.LEFT);
		description[58] = new JLabel("term of loans", JLabel.LEFT);
		description[59] = new JLabel("grace period of loans", JLabel.LEFT);
		description[60] = new JLabel("loan borrowing to the 01.07", JLabel.LEFT);
		description[61] = new JLabel("interest rate for long-term liabilities (in %)", JLabel.LEFT);
		description[62] = new JLabel("fixed interest period", JLabel.LEFT);
		description[63] = new JLabel("difference in interest rate after the fixed period (in %)", JLabel.LEFT);
		description[64] = new JLabel("interest rate for current liabilities (in %)", JLabel.LEFT);
		description[65] = new JLabel("interest rate on bank deposits (in %)", JLabel.LEFT);
		description[66] = new JLabel("distribution level (in %)",JLabel.LEFT);
		description[67] = new JLabel("withdrawals from liquid funds",JLabel.LEFT);
		description[68] = new JLabel("Benchmarks",JLabel.LEFT);
		description[69] = new JLabel("expected cost of equity capital (in %)",JLabel.LEFT);
		description[70] = new JLabel("Weighted Average Cost of Capital after tax (WACC)",JLabel.LEFT);
		description[71] = new JLabel("Prject results (without any terminal value)",JLabel.LEFT);
		description[72] = new JLabel("pre-tax IRR of FCF to Project",JLabel.LEFT);
		description[73] = new JLabel("after-tax IRR of FCF to Project",JLabel.LEFT);
		description[74] = new JLabel("pre-tax IRR of FCF to Equity",JLabel.LEFT);
		description[75] = new JLabel("after-tax IRR of FCF to Equity",JLabel.LEFT);
		description[76] = new JLabel("Net present value of Equity @",JLabel.LEFT);
		
		for(int i =0; i<description.length;i++)
		{
			notes.addElement(new JLabel(""));
		}

		testTextfield=new JTextField[60];
		for(int i=0;i<60;i++)
		{
			testTextfield[i]=new JTextField(15);
		}
		
		
		
		// The project name has no focus validator and no flag, so any text, including an empty
		// one, is accepted by areFieldsOk.
		projectName = new JTextField();

		texFileds.addElement(projectName);
		
		projectStart = new JTextField();
		// Validator for start of project, writing note 5 and flag 0. This one works differently
		// from the others: focusGained clears flag 0, and only a valid focus loss sets it again.
		// The failure branch does not touch the flag and relies on the false set when focus
		// arrived. On success the note reads "basis for price increasing" instead of being
		// emptied.
		projectStart.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent arg0) {

				// Only a numeric check here; unlike the other year fields, no positive-value test
				// follows, so any text that passes isNummber sets flag 0.
				if (!getGgscProject().getPars().isNummber(projectStart.getText())) {
					notes.get(5).setText("start of project must be a number");
					projectStart.setForeground(Color.RED);
					
				}
				else
				{
					notes.get(5).setText("basis for price increasing");
					projectStart.setForeground(Color.BLACK);
					
					allFiledsOk[0]=true;
				}
				
			}

			@Override
			public void focusGained(FocusEvent arg0) {
				// Clearing the flag on entry means the field counts as unchecked while it is being
				// edited, until focus leaves it again.
				allFiledsOk[0]=false;
			}
		
	});

		texFileds.addElement(projectStart);
		beginingOfOperation = new JTextField();
		beginingOfOperation.addFocusListener(new FocusListener() {

		@Override
		public void focusLost(FocusEvent arg0) {
			// Validator for start of operations, writing note 6 and flag 1. The text must pass
			// isNummber, then isPossitvBiggerZeroo, and then be a later year than start of
			// project. Every branch sets flag 1 explicitly, so a later valid entry clears an
			// earlier failure.
			if(!getGgscProject().getPars().isNummber(beginingOfOperation.getText()))
			{
				beginingOfOperation.setForeground(Color.RED);
				notes.get(6).setText("start of operations must be a number");
				allFiledsOk[1]=false;
				
			}
			else{
				int startProject=0;
				int startOperating=0;
				// Both years are read with ston and cut to int. If either call throws
				// ParseException the exception is dropped and that year stays 0. So with an
				// unparseable project start, any positive start of operations passes the ordering
				// test.
				try {
					startProject = getGgscProject().getPars().ston(projectStart.getText()).intValue();
					startOperating = getGgscProject().getPars().ston(beginingOfOperation.getText()).intValue();
				} catch (ParseException e) {
				}
				
				if(!getGgscProject().getPars().isPossitvBiggerZeroo(beginingOfOperation.getText()))
				{
					beginingOfOperation.setForeground(Color.RED);
					notes.get(6).setText("start of operations can't be negative or 0");
					allFiledsOk[1]=false;
				}
				else if(startOperating<=startProject)
				{
					// Equal years are rejected as well as earlier ones. A project start of 2020
					// with operations also in 2020 lands here.
					beginingOfOperation.setForeground(Color.RED);
					notes.get(6).setText("start of operations can not be less than start of project");
					allFiledsOk[1]=false;
				}
				else
				{	
					// The difference is shown as construction time. A project start of 2018 and
					// operations in 2021 give 3, displayed as "= 3 years of construction".
					int result=startOperating-startProject;
					beginingOfOperation.setForeground(Color.BLACK);
					notes.get(6).setText("= "+result+" years of construction");
					allFiledsOk[1]=true;
				}
				}
		}

		@Override
		public void focusGained(FocusEvent arg0) {
			
		}
	});
		texFileds.addElement(beginingOfOperation);
		projectCalcPeriod = new JTextField();
		// The project calculation period, writing note 7 and flag 2, must be a number greater than
		// zero. A valid entry empties the note so no earlier error text stays visible.
		projectCalcPeriod.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent arg0) {
				if(!getGgscProject().getPars().isNummber(projectCalcPeriod.getText()))
				{
				notes.get(7).setText("project calculation period (in years) must be a number");
				projectCalcPeriod.setForeground(Color.RED);
				allFiledsOk[2]=false;
				}
				else if(!getGgscProject().getPars().isPossitvBiggerZeroo(projectCalcPeriod.getText()))
				{
					projectCalcPeriod.setForeground(Color.RED);
					notes.get(7).setText("project calculation period (in years) can't be negative or 0");
					allFiledsOk[2]=false;
				}
				else
				{
					notes.get(7).setText("");
					projectCalcPeriod.setForeground(Color.BLACK);
					allFiledsOk[2]=true;
				}
			}

			@Override
			public void focusGained(FocusEvent arg0) {
				
			}
		});
		projectCalcPeriod.setToolTipText("The project calculation period: years of operating + initial years of construction.");
		texFileds.addElement(projectCalcPeriod);
		// Output-only field on row 8, written through setProjectCalcUpTo or setContent. It sits at
		// index 4 of texFileds and so is not among the four entries reopened by clearTextFields.
		projectCalcUpTo = new JTextField();
		texFileds.addElement(projectCalcUpTo);
		projectCalcUpTo.setEditable(false);

		// The cast relies on the default combo renderer being a JLabel, which is what lets the
		// shown item be centered. EGS is selected at start.
		ressourceType = new JComboBox<RessourceType>(RessourceType.values());
		((JLabel) ressourceType.getRenderer())
				.setHorizontalAlignment(JLabel.CENTER);
		ressourceType.setSelectedItem(RessourceType.EGS);

		flowRateInLs = new JTextField();
		
		// Flow rate validator, writing note 12 and flag 3: a number greater than zero, so 0 fails
		// with the "can't be negative or 0" message.
		flowRateInLs.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent arg0) {

				if (!getGgscProject().getPars().isNummber(flowRateInLs.getText())) {
					notes.get(12)
							.setText("flow rate in l/s must be a number");
					flowRateInLs.setForeground(Color.RED);
					allFiledsOk[3]=false;
				}
				else if (!getGgscProject().getPars().isPossitvBiggerZeroo(flowRateInLs.getText())) {
					flowRateInLs.setForeground(Color.RED);
					notes.get(12).setText("flow rate in l/s can't be negative or 0");
					allFiledsOk[3]=false;
				}
				else{
					flowRateInLs.setForeground(Color.BLACK);
					notes.get(12).setText("");
					allFiledsOk[3]=true;
				}
			}

			@Override
			public void focusGained(FocusEvent arg0) {
				
			}

		
	});
			
		texFileds.addElement(flowRateInLs);
		// Starts with the scroll bar's initial value, so the field shows "150" at construction.
		// That is why flag 4 begins true. The 20 is the column count used for the preferred width.
		inletTempInC = new JTextField("" + sb.getValue(), 20);
		// Inlet temperature validator, writing note 13 and flag 4 with the same
		// number-then-greater-than-zero rule. A value of 0 from the scroll bar would fail here on
		// the next focus loss.
		inletTempInC.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent arg0) {

				if (!getGgscProject().getPars().isNummber(inletTempInC.getText())) {
					notes.get(13)
							.setText("inlet temperature must be a number");
					inletTempInC.setForeground(Color.RED);
					allFiledsOk[4]=false;
				}
				else if (!getGgscProject().getPars().isPossitvBiggerZeroo(inletTempInC.getText())) {
					inletTempInC.setForeground(Color.RED);
					notes.get(13).setText("inlet temperature in °C can't be negative or 0");
					allFiledsOk[4]=false;
				}
				else{
					inletTempInC.setForeground(Color.BLACK);
					notes.get(13).setText("");
					allFiledsOk[4]=true;
				}
			}

			@Override
			public void focusGained(FocusEvent arg0) {
				
			}
		});
		inletTempInC
				.setToolTipText("=> min. 120, max. 170 °C =>  The resource "
						+ "temperature after temperature loss in the heat"
						+ " exchanger."
						+ "Theoretical model cases are presented of "
						+ "electricity generation in the range of 120-170°C.");

		texFileds.addElement(inletTempInC);
		// Pressing Enter pushes the typed value, read as the focus check reads it and cut to a whole
		// number, to the scroll bar; text that is no number leaves the bar as it is. The
		// bar clamps the value to 0 to 200. Its adjustment listener then writes the clamped value
		// back, so typing 250 shows 200.
		inletTempInC.addActionListener(new ActionListener() { // change sb if
																// change
																// inletTempInC
			public void actionPerformed(ActionEvent e) {

				try {
					sb.setValue(getGgscProject().getPars().getStringToNumber().parse(inletTempInC.getText()).intValue());
				} catch (ParseException ex) {
				}

			}
		});

		// keeps inletTempInC in sync with the scroll bar
		sb.addAdjustmentListener(new AdjustmentListener() {
			public void adjustmentValueChanged(AdjustmentEvent e) {

				// Writing the text through setText raises no focus event, so moving the bar does
				// not re-run the validator. Flag 4, the color and note 13 keep whatever the last
				// focus loss set.
				inletTempInC.setText("" + sb.getValue());
			}
		});

		// Specific heat capacity and geothermal capacity are derived values. They are read-only
		// and are written by setContent from the power plant controller, or shown as "####" when
		// that read throws.
		specHeatCapOfWatter = new JTextField();
		texFileds.addElement(specHeatCapOfWatter);
		specHeatCapOfWatter.setEditable(false);
		geothermalCapInKW = new JTextField();
		texFileds.addElement(geothermalCapInKW);
		geothermalCapInKW.setEditable(false);

		deliveryHeadInM = new JTextField();
		deliveryHeadInM
				.setToolTipText("The delivery head comprises: "
						+ "-  system pressure "
						+ "- latent water level" + "-  pumping water level ");
		texFileds.addElement(deliveryHeadInM);
		// Delivery head validator, writing note 17 and flag 5: the text must be a number greater
		// than zero.
		deliveryHeadInM.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent arg0) {

				if (!getGgscProject().getPars().isNummber(deliveryHeadInM.getText())) {
					notes.get(17)
							.setText("delivery head in m must be a number");
					deliveryHeadInM.setForeground(Color.RED);
					allFiledsOk[5]=false;
				}
				else if (!getGgscProject().getPars().isPossitvBiggerZeroo(deliveryHeadInM.getText())) {
					deliveryHeadInM.setForeground(Color.RED);
					notes.get(17).setText("delivery head in m can't be negative or 0");
					allFiledsOk[5]=false;
				}
				else{
					deliveryHeadInM.setForeground(Color.BLACK);
					notes.get(17).setText("");
					allFiledsOk[5]=true;
				}
			}

			@Override
			public void focusGained(FocusEvent arg0) {
				
			}

		});
		efficiencyOfDeliveryPump = new JTextField();

		texFileds.addElement(efficiencyOfDeliveryPump);
		// Percent fields such as this one, with note 18 and flag 6, use a three-step chain:
		// isNummber, then isPErcent, then isPositivOrZerro. Zero is therefore accepted here, while
		// count, year and length fields need a value above zero. The first two failures show the
		// same "must be in percent" message.
		efficiencyOfDeliveryPump.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent arg0) {
			

				if(!getGgscProject().getPars().isNummber(efficiencyOfDeliveryPump.getText()))
				{
					notes.get(18)
							.setText("efficiency of delivery pump must be in percent");
					efficiencyOfDeliveryPump.setForeground(Color.RED);
					allFiledsOk[6]=false;
				}
				else
					if(!getGgscProject().getPars().isPErcent(efficiencyOfDeliveryPump.getText()))
				{
					notes.get(18)
							.setText("efficiency of delivery pump must be in percent");
					efficiencyOfDeliveryPump.setForeground(Color.RED);
					allFiledsOk[6]=false;
				}
				else if(!getGgscProject().getPars().isPositivOrZerro(efficiencyOfDeliveryPump.getText()))
				{
					notes.get(18)
							.setText("efficiency of delivery pump can't be negative");
					efficiencyOfDeliveryPump.setForeground(Color.RED);
					allFiledsOk[6]=false;
				}
				else
				{
					notes.get(18).setText("");
					efficiencyOfDeliveryPump.setForeground(Color.BLACK);
					allFiledsOk[6]=true;
				}
				
			}

			@Override
			public void focusGained(FocusEvent arg0) {
				
			}
		});

		availability = new JTextField();
		availability
				.setToolTipText("The availability shows that the power plant will be working and delivering power of full capacity"
						+ " % of the time, but during the residual % it will be stopped "
						+ "mostly because of maintenance.");

		texFileds.addElement(availability);
		// Availability validator, writing note 19 and flag 7, with the same three-step percent
		// chain as the delivery pump efficiency.
		availability.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent arg0) {
			

				if(!getGgscProject().getPars().isNummber(availability.getText()))
				{
					notes.get(19)
							.setText("availability must be in percent");
					availability.setForeground(Color.RED);
					allFiledsOk[7]=false;
				}
				else
					if(!getGgscProject().getPars().isPErcent(availability.getText()))
				{
					notes.get(19)
							.setText("availability must be in percent");
					availability.setForeground(Color.RED);
					allFiledsOk[7]=false;
				}
				else if(!getGgscProject().getPars().isPositivOrZerro(availability.getText()))
				{
					notes.get(19)
							.setText("availability can't be negative");
					availability.setForeground(Color.RED);
					allFiledsOk[7]=false;
				}
				else
				{
					notes.get(19).setText("");
					availability.setForeground(Color.BLACK);
					allFiledsOk[7]=true;
				}
				
			}

			@Override
			public void focusGained(FocusEvent arg0) {
				
			}
		});

		numberOfProductionWells = new JTextField();

		texFileds.addElement(numberOfProductionWells);
		// Production well count, writing note 20 and flag 8: a number greater than zero, so at
		// least one well is needed for the flag.
		numberOfProductionWells.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent arg0) {

				if (!getGgscProject().getPars().isNummber(numberOfProductionWells.getText())) {
					notes.get(20)
							.setText("number of production wells must be a number");
					numberOfProductionWells.setForeground(Color.RED);
					allFiledsOk[8]=false;
				}
				else if (!getGgscProject().getPars().isPossitvBiggerZeroo(numberOfProductionWells.getText())) {
					numberOfProductionWells.setForeground(Color.RED);
					notes.get(20).setText("number of production wells can't be negative or 0");
					allFiledsOk[8]=false;
				}
				else{
					numberOfProductionWells.setForeground(Color.BLACK);
					notes.get(20).setText("");
					allFiledsOk[8]=true;
				}
			}

			@Override
			public void focusGained(FocusEvent arg0) {
				
			}
		});

		numberOfInjectionWells = new JTextField();
		texFileds.addElement(numberOfInjectionWells);
		// Injection well count, writing note 21 and flag 9. The second branch uses
		// isPossitvBiggerZeroo, so a zero count also ends here and leaves the flag false.
		numberOfInjectionWells.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent arg0) {

				if (!getGgscProject().getPars().isNummber(numberOfInjectionWells.getText())) {
					notes.get(21)
							.setText("number of injection wells must be a number");
					numberOfInjectionWells.setForeground(Color.RED);
					allFiledsOk[9]=false;
				}
				else if (!getGgscProject().getPars().isPossitvBiggerZeroo(numberOfInjectionWells.getText())) {
					numberOfInjectionWells.setForeground(Color.RED);
					notes.get(21).setText("number of injection wells can't be negative");
					allFiledsOk[9]=false;
				}
				else{
					notes.get(21).setText("");
					numberOfInjectionWells.setForeground(Color.BLACK);
					allFiledsOk[9]=true;
				}
			}

			@Override
			public void focusGained(FocusEvent arg0) {
				
			}

			
		});

		drillingDepthInMMD = new JTextField();
		texFileds.addElement(drillingDepthInMMD);
		// Drilling depth validator, writing note 22 and flag 10: a number greater than zero, the
		// same rule as the injection well count.
		drillingDepthInMMD.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent arg0) {

				if (!getGgscProject().getPars().isNummber(drillingDepthInMMD.getText())) {
					notes.get(22)
							.setText("drilling depth in m MD must be a number");
					drillingDepthInMMD.setForeground(Color.RED);
					allFiledsOk[10]=false;
				}
				else if (!getGgscProject().getPars().isPossitvBiggerZeroo(drillingDepthInMMD.getText())) {
					drillingDepthInMMD.setForeground(Color.RED);
					notes.get(22).setText("drilling depth in m MD can't be negative");
					allFiledsOk[10]=false;
				}
				else{
					notes.get(22).setText("");
					drillingDepthInMMD.setForeground(Color.BLACK);
					allFiledsOk[10]=true;
				}
			}

			@Override
			public void focusGained(FocusEvent arg0) {
				
			}

			
		});
		
		// Power plant type combo, centered through the JLabel renderer like the other combos, with
		// ORC selected at start.
		powerPlantType = new JComboBox<PowerPlantType>(PowerPlantType.values());
		((JLabel) powerPlantType.getRenderer())
				.setHorizontalAlignment(JLabel.CENTER);

		powerPlantType.setSelectedItem(PowerPlantType.ORC);

		tepmperaTurAfterPoewerPlantInC = new JTextField();
		texFileds.addElement(tepmperaTurAfterPoewerPlantInC);
		// Temperature after the power plant process, writing note 25 and flag 11: a number above
		// zero.
		tepmperaTurAfterPoewerPlantInC.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent arg0) {

				if (!getGgscProject().getPars().isNummber(tepmperaTurAfterPoewerPlantInC.getText())) {
					notes.get(25)
							.setText("temperature after power plant process in °C must be a number");
					tepmperaTurAfterPoewerPlantInC.setForeground(Color.RED);
					allFiledsOk[11]=false;
				}
				else if (!getGgscProject().getPars().isPossitvBiggerZeroo(tepmperaTurAfterPoewerPlantInC.getText())) {
					tepmperaTurAfterPoewerPlantInC.setForeground(Color.RED);
					notes.get(25).setText("temperature after power plant process in °C can't be negative");
					allFiledsOk[11]=false;
				}
				else{
					notes.get(25).setText("");
					tepmperaTurAfterPoewerPlantInC.setForeground(Color.BLACK);
					allFiledsOk[11]=true;
				}
				
			}

			@Override
			public void focusGained(FocusEvent arg0) {
				
			}
		});

		// Efficiency, gross power and operating hours of the power plant are results. They are
		// read-only and filled by setContent from the power plant controller.
		efficiencyOfPoewerPlant = new JTextField();

		texFileds.addElement(efficiencyOfPoewerPlant);
		efficiencyOfPoewerPlant.setEditable(false);

		grossPowerInKw = new JTextField();
		texFileds.addElement(grossPowerInKw);
		grossPowerInKw.setEditable(false);

		operatingHours = new JTextField();

		texFileds.addElement(operatingHours);
		operatingHours.setEditable(false);

		feedInTariffOf = new JComboBox<FeedInTraifOfType>(
				FeedInTraifOfType.values());
		((JLabel) feedInTariffOf.getRenderer())
				.setHorizontalAlignment(JLabel.CENTER);

		// Feed-in tariff basis, with grossPower selected at start; setContent later selects the
		// stored value.
		feedInTariffOf.setSelectedItem(FeedInTraifOfType.grossPower);

		// Gross production, supply and purchases of electricity are read-only results from the
		// power plant controller.
		grossElectricityProductionInMwH = new JTextField();
		grossElectricityProductionInMwH
				.setToolTipText("The power production after the own "
						+ "power requirements");

		texFileds.addElement(grossElectricityProductionInMwH);
		grossElectricityProductionInMwH.setEditable(false);

		electricitySuplyInMWH = new JTextField();
		texFileds.addElement(electricitySuplyInMWH);
		electricitySuplyInMWH.setEditable(false);

		electricityPurchasesInMwh = new JTextField();

		texFileds.addElement(electricityPurchasesInMwh);
		electricityPurchasesInMwh.setEditable(false);

		heatUilizationAfterPowerPlant = new JComboBox<AcceptDeccideType>(
				AcceptDeccideType.values());
		((JLabel) heatUilizationAfterPowerPlant.getRenderer())
				.setHorizontalAlignment(JLabel.CENTER);

		// Heat use after the power plant starts at NO. The temperature validator below runs
		// whatever this combo shows.
		heatUilizationAfterPowerPlant.setSelectedItem(AcceptDeccideType.NO);

		temperatureAfterHeatingProcess = new JTextField();
		texFileds.addElement(temperatureAfterHeatingProcess);
		// Temperature after the heating process, writing note 35 and flag 12: a number above zero.
		// It counts toward areFieldsOk even when heat use is set to NO.
		temperatureAfterHeatingProcess.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent arg0) {

				if (!getGgscProject().getPars().isNummber(temperatureAfterHeatingProcess.getText())) {
					notes.get(35)
							.setText("temperature after heating process in °C must be a number");
					temperatureAfterHeatingProcess.setForeground(Color.RED);
					allFiledsOk[12]=false;
				}
				else if (!getGgscProject().getPars().isPossitvBiggerZeroo(temperatureAfterHeatingProcess.getText())) {
					temperatureAfterHeatingProcess.setForeground(Color.RED);
					notes.get(35).setText("temperature after heating process in °C can't be negative");
					allFiledsOk[12]=false;
				}
				else{
					notes.get(35).setText("");
					temperatureAfterHeatingProcess.setForeground(Color.BLACK);
					allFiledsOk[12]=true;
				}
			}

			@Override
			public void focusGained(FocusEvent arg0) {
				
			}

		});

		// Heat generation potential, utilization hours and heat sales potential are read-only
		// results. setContent fills the utilization hours with the power plant's operating hours.
		potentialForHeatGenerationInKwh = new JTextField();

		texFileds.addElement(potentialForHeatGenerationInKwh);
		potentialForHeatGenerationInKwh.setEditable(false);

		utilizationHours = new JTextField();
		utilizationHours
				.setToolTipText("The value can be overwritten, if it is"
						+ " known. Otherwise it will be used the same"
						+ " valua from power plant.");

		texFileds.addElement(utilizationHours);
		utilizationHours.setEditable(false);

		potentialForHeatSalesInMWh = new JTextField();
		texFileds.addElement(potentialForHeatSalesInMWh);
		potentialForHeatSalesInMWh.setEditable(false);

		// Read-only cell placed in the caption row of the PRICES section instead of an empty
		// label.
		netPricesAsOf = new JTextField();

		texFileds.addElement(netPricesAsOf);
		netPricesAsOf.setEditable(false);

		totalGeothermalFeedInTarif = new JTextField();
		totalGeothermalFeedInTarif
				.setToolTipText("Since Feed-in tariff varies from country to country with different performance limitations and different bonuses, here the entire country-specific compensation is has to be summarized in one sum.");
		texFileds.addElement(totalGeothermalFeedInTarif);
		// Total geothermal feed-in tariff, writing note 41 and flag 13: a number above zero.
		totalGeothermalFeedInTarif.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent arg0) {

				if (!getGgscProject().getPars().isNummber(totalGeothermalFeedInTarif.getText())) {
					notes.get(41)
							.setText("total geothermal feed-in tariff €/MWh must be a number");
					totalGeothermalFeedInTarif.setForeground(Color.RED);
					allFiledsOk[13]=false;
				}
				else if (!getGgscProject().getPars().isPossitvBiggerZeroo(totalGeothermalFeedInTarif.getText())) {
					totalGeothermalFeedInTarif.setForeground(Color.RED);
					notes.get(41).setText("total geothermal feed-in tariff €/MWh can't be negative");
					allFiledsOk[13]=false;
				}
				else{
					notes.get(41).setText("");
					totalGeothermalFeedInTarif.setForeground(Color.BLACK);
					allFiledsOk[13]=true;
				}
				
			}

			@Override
			public void focusGained(FocusEvent arg0) {
				
			}

			
		});

		degrissionOfFeedInTrarif = new JTextField();

		texFileds.addElement(degrissionOfFeedInTrarif);
		// Degression of the feed-in tariff, writing note 42 and flag 14, through the percent
		// chain, so 0 per cent is accepted.
		degrissionOfFeedInTrarif.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent arg0) {
				
				if (!getGgscProject().getPars().isNummber(degrissionOfFeedInTrarif.getText())) {
					notes.get(42)
							.setText("degression of feed-in tariff must be in percent");
					degrissionOfFeedInTrarif.setForeground(Color.RED);
					allFiledsOk[14]=false;
				}
				else if(!getGgscProject().getPars().isPErcent(degrissionOfFeedInTrarif.getText()))
				{
					notes.get(42)
							.setText("degression of feed-in tariff must be in percent");
					degrissionOfFeedInTrarif.setForeground(Color.RED);
					allFiledsOk[14]=false;
				}
				else if(!getGgscProject().getPars().isPositivOrZerro(degrissionOfFeedInTrarif.getText()))
				{
					notes.get(42)
							.setText("degression of feed-in tariff can't be negative");
					degrissionOfFeedInTrarif.setForeground(Color.RED);
					allFiledsOk[14]=false;
				}
				else
				{
					notes.get(42).setText("");
					degrissionOfFeedInTrarif.setForeground(Color.BLACK);
					allFiledsOk[14]=true;
				}
				
			}

			@Override
			public void focusGained(FocusEvent e) {
				
			}

			
			
		});

		degrissionOfFeenInTraifSince = new JTextField();
		texFileds.addElement(degrissionOfFeenInTraifSince);
		// Year from which degression applies, writing note 43 and flag 15. It must be a number,
		// above zero, and not earlier than start of project. As with start of operations, a
		// ParseException while reading either year is dropped and leaves that year at 0.
		degrissionOfFeenInTraifSince.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent arg0) {
				if (!getGgscProject().getPars().isNummber(degrissionOfFeenInTraifSince.getText())) {
					notes.get(43)
							.setText("degression of feed-in tariff since must be a number");
					degrissionOfFeenInTraifSince.setForeground(Color.RED);
					allFiledsOk[15]=false;
				}
				else{
					int startProject=0;
					int degrissionSince=0;
					try {
						startProject = getGgscProject().getPars().ston(projectStart.getText()).intValue();
						degrissionSince = getGgscProject().getPars().ston(degrissionOfFeenInTraifSince.getText()).intValue();
					} catch (ParseException e) {
					}
					
					if(!getGgscProject().getPars().isPossitvBiggerZeroo(degrissionOfFeenInTraifSince.getText()))
					{
						degrissionOfFeenInTraifSince.setForeground(Color.RED);
						allFiledsOk[15]=false;
						notes.get(43).setText("degression of feed-in tariff since can't be negative");
					}
					else if(degrissionSince<startProject)
					{
						// Only earlier years fail here. With a project start of 2015, a degression
						// year of 2015 passes and 2014 fails, whereas start of operations also
						// rejects an equal year.
						degrissionOfFeenInTraifSince.setForeground(Color.RED);
						notes.get(43).setText("degression of feed-in tariff since can't be less than start of project");
						allFiledsOk[15]=false;
					}
					else
					{	
						notes.get(43).setText("");
						degrissionOfFeenInTraifSince.setForeground(Color.BLACK);
						allFiledsOk[15]=true;
					}
					}
			}

			@Override
			public void focusGained(FocusEvent arg0) {
				
			}

			
		});

		feeInTariffPeriodInYears = new JTextField();

		feeInTariffPeriodInYears
				.setToolTipText("The FIT contract length is the number of "
						+ "years for which the rate specified by this model"
						+ " is available. This term is established by policymakers.");

		texFileds.addElement(feeInTariffPeriodInYears);
		// Feed-in tariff period in years, writing note 44 and flag 16: a number above zero.
		feeInTariffPeriodInYears.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent arg0) {
				if (!getGgscProject().getPars().isNummber(feeInTariffPeriodInYears.getText())) {
					notes.get(44)
							.setText("feed-in tariff period (in years) must be a number");
					feeInTariffPeriodInYears.setForeground(Color.RED);
					allFiledsOk[16]=false;
				}
				else if(!getGgscProject().getPars().isPossitvBiggerZeroo(feeInTariffPeriodInYears.getText())){
					feeInTariffPeriodInYears.setForeground(Color.RED);
					notes.get(44).setText("feed-in tariff period (in years) can't be negative");
					allFiledsOk[16]=false;
				}
				else{
					notes.get(44).setText("");
					feeInTariffPeriodInYears.setForeground(Color.BLACK);
					allFiledsOk[16]=true;
				}
			}

			@Override
			public void focusGained(FocusEvent arg0) {
				
			}

			
		});

		electricityPurchaseMarketPrice = new JTextField();
		texFileds.addElement(electricityPurchaseMarketPrice);
		// Market purchase price of electricity, writing note 45 and flag 17: a number above zero.
		electricityPurchaseMarketPrice.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent arg0) {
				if (!getGgscProject().getPars().isNummber(electricityPurchaseMarketPrice.getText())) {
					notes.get(45)
							.setText("electricity purchase price / MWh (market) must be a number");
					electricityPurchaseMarketPrice.setForeground(Color.RED);
					allFiledsOk[17]=false;
				}
				else if(!getGgscProject().getPars().isPossitvBiggerZeroo(electricityPurchaseMarketPrice.getText())){
					electricityPurchaseMarketPrice.setForeground(Color.RED);
					notes.get(45).setText("electricity purchase price / MWh (market) can't be negative");
					allFiledsOk[17]=false;
				}
				else{
					notes.get(45).setText("");
					electricityPurchaseMarketPrice.setForeground(Color.BLACK);
					allFiledsOk[17]=true;
				}
			}

			@Override
			public void focusGained(FocusEvent arg0) {
				
			}

			
		});

		electricityExchangePrice = new JTextField();

		texFileds.addElement(electricityExchangePrice);
		// Sales price after the feed-in period, writing note 46 and flag 18: a number above zero.
		electricityExchangePrice.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent arg0) {
				if (!getGgscProject().getPars().isNummber(electricityExchangePrice.getText())) {
					notes.get(46)
							.setText("electricity sales price / MWh (post feed-in) must be a number");
					electricityExchangePrice.setForeground(Color.RED);
					allFiledsOk[18]=false;
				}
				else if(!getGgscProject().getPars().isPossitvBiggerZeroo(electricityExchangePrice.getText())){
					electricityExchangePrice.setForeground(Color.RED);
					notes.get(46).setText("electricity sales price / MWh (post feed-in) can't be negative");
					allFiledsOk[18]=false;
				}
				else{
					notes.get(46).setText("");
					electricityExchangePrice.setForeground(Color.BLACK);
					allFiledsOk[18]=true;
				}
			}

			@Override
			public void focusGained(FocusEvent arg0) {
				
			}

			
		});

		// End of feed-in tariff is a result read from the profit and loss controller in
		// setContent, so the field is read-only.
		endOfFeedInTaruf = new JTextField();
		texFileds.addElement(endOfFeedInTaruf);
		endOfFeedInTaruf.setEditable(false);

		heatingPrice = new JTextField();
		heatingPrice
				.setToolTipText("The heating price refers to the network distribution company, "
						+ "not to the end user.");
		texFileds.addElement(heatingPrice);
		// Heating price, writing note 48 and flag 19: a number above zero.
		heatingPrice.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent arg0) {
				if (!getGgscProject().getPars().isNummber(heatingPrice.getText())) {
					notes.get(48)
							.setText("heating price must be a number");
					heatingPrice.setForeground(Color.RED);
					allFiledsOk[19]=false;
				}
				else if(!getGgscProject().getPars().isPossitvBiggerZeroo(heatingPrice.getText())){
					heatingPrice.setForeground(Color.RED);
					notes.get(48).setText("heating price can't be negative");
					allFiledsOk[19]=false;
				}
				else{
					notes.get(48).setText("");
					heatingPrice.setForeground(Color.BLACK);
					allFiledsOk[19]=true;
				}
			}

			@Override
			public void focusGained(FocusEvent arg0) {
				
			}

			
		});

		electricity = new JTextField();
		texFileds.addElement(electricity);
		// Yearly price change for electricity, writing note 51 and flag 20. It uses the percent
		// chain, so 0 is allowed but a falling price (negative) is not.
		electricity.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent arg0) {
				if (!getGgscProject().getPars().isNummber(electricity.getText())) {
					notes.get(51)
							.setText("electricity must be in percent");
					electricity.setForeground(Color.RED);
					allFiledsOk[20]=false;
				}
				else if(!getGgscProject().getPars().isPErcent(electricity.getText()))
				{
					notes.get(51)
							.setText("electricity must be in percent");
					electricity.setForeground(Color.RED);
					allFiledsOk[20]=false;
				}
				else if(!getGgscProject().getPars().isPositivOrZerro(electricity.getText()))
				{
					notes.get(51)
							.setText("electricity can't be negative");
					electricity.setForeground(Color.RED);
					allFiledsOk[20]=false;
				}
				else
				{
					notes.get(51).setText("");
					electricity.setForeground(Color.BLACK);
					allFiledsOk[20]=true;
				}
				
			}

			@Override
			public void focusGained(FocusEvent arg0) {
				
			}

			
		});

		investment = new JTextField();
		texFileds.addElement(investment);
		// Investment price change, writing note 52 and flag 21, through the same percent chain.
		investment.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent arg0) {
				if (!getGgscProject().getPars().isNummber(investment.getText())) {
					notes.get(52)
							.setText("investment  must be in percent");
					investment.setForeground(Color.RED);
					allFiledsOk[21]=false;
				}
				else if(!getGgscProject().getPars().isPErcent(investment.getText()))
				{
					notes.get(52)
							.setText("investment  must be in percent");
					investment.setForeground(Color.RED);
					allFiledsOk[21]=false;
				}
				else if(!getGgscProject().getPars().isPositivOrZerro(investment.getText()))
				{
					notes.get(52)
							.setText("investment can't be negative");
					investment.setForeground(Color.RED);
					allFiledsOk[21]=false;
				}
				else
				{
					notes.get(52).setText("");
					investment.setForeground(Color.BLACK);
					allFiledsOk[21]=true;
				}
				
			}

			@Override
			public void focusGained(FocusEvent arg0) {
				
			}

			
			
		});

		operating_expenses = new JTextField();
		texFileds.addElement(operating_expenses);
		// Operating expense price change, writing note 53 and flag 22, through the percent chain.
		operating_expenses.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent arg0) {
				if (!getGgscProject().getPars().isNummber(operating_expenses.getText())) {
					notes.get(53)
							.setText("operating expenses must be in percent");
					operating_expenses.setForeground(Color.RED);
					allFiledsOk[22]=false;
				}
				else if(!getGgscProject().getPars().isPErcent(operating_expenses.getText()))
				{
					notes.get(53)
							.setText("operating expenses  must be in percent");
					operating_expenses.setForeground(Color.RED);
					allFiledsOk[22]=false;
				}
				else if(!getGgscProject().getPars().isPositivOrZerro(operating_expenses.getText()))
				{
					notes.get(53)
							.setText("operating expenses can't be negative");
					operating_expenses.setForeground(Color.RED);
					allFiledsOk[22]=false;
				}
				else
				{
					notes.get(53).setText("");
					operating_expenses.setForeground(Color.BLACK);
					allFiledsOk[22]=true;
				}
				
			}

			@Override
			public void focusGained(FocusEvent arg0) {
				
			}

			
			
		});

		heatingPrice_PriceDevelopment = new JTextField();
		texFileds.addElement(heatingPrice_PriceDevelopment);
		// Heating price change, writing note 54 and flag 23, through the percent chain; it shares
		// its message text with the heating price field on row 48.
		heatingPrice_PriceDevelopment.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent arg0) {
				if (!getGgscProject().getPars().isNummber(heatingPrice_PriceDevelopment.getText())) {
					notes.get(54)
							.setText("heating price must be in percent");
					heatingPrice_PriceDevelopment.setForeground(Color.RED);
					allFiledsOk[23]=false;
				}
				else if(!getGgscProject().getPars().isPErcent(heatingPrice_PriceDevelopment.getText()))
				{
					notes.get(54)
							.setText("heating price must be in percent");
					heatingPrice_PriceDevelopment.setForeground(Color.RED);
					allFiledsOk[23]=false;
				}
				else if(!getGgscProject().getPars().isPositivOrZerro(heatingPrice_PriceDevelopment.getText()))
				{
					notes.get(54)
							.setText("heating price can't be negative");
					heatingPrice_PriceDevelopment.setForeground(Color.RED);
					allFiledsOk[23]=false;
				}
				else
				{
					notes.get(54).setText("");
					heatingPrice_PriceDevelopment.setForeground(Color.BLACK);
					allFiledsOk[23]=true;
				}
				
			}

			@Override
			public void focusGained(FocusEvent arg0) {
				
			}

			
		});

		// Total investment, cost per kW and total operating expenditure are computed results from
		// several controllers. They are kept read-only.
		totalInvestment = new JTextField();
		totalInvestment.setToolTipText("without reinvestment");
		texFileds.addElement(totalInvestment);
		totalInvestment.setEditable(false);

		per_KW = new JTextField();
		texFileds.addElement(per_KW);
		per_KW.setEditable(false);

		totalOperationalExpenditure = new JTextField();
		texFileds.addElement(totalOperationalExpenditure);
		totalOperationalExpenditure.setEditable(false);

		corparateTaxFree = new JTextField();
		texFileds.addElement(corparateTaxFree);
		// Corporate tax rate, writing note 62 and flag 24, through the percent chain, so a rate of
		// 0 passes.
		corparateTaxFree.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent arg0) {
				if (!getGgscProject().getPars().isNummber(corparateTaxFree.getText())) {
					notes.get(62)
							.setText("corporate tax rate must be in percent");
					corparateTaxFree.setForeground(Color.RED);
					allFiledsOk[24]=false;
				}
				else if(!getGgscProject().getPars().isPErcent(corparateTaxFree.getText()))
				{
					notes.get(62)
							.setText("corporate tax rate must be in percent");
					corparateTaxFree.setForeground(Color.RED);
					allFiledsOk[24]=false;
				}
				else if(!getGgscProject().getPars().isPositivOrZerro(corparateTaxFree.getText()))
				{
					notes.get(62)
							.setText("corporate tax rate can't be negative");
					corparateTaxFree.setForeground(Color.RED);
					allFiledsOk[24]=false;
				}
				else
				{
					notes.get(62).setText("");
					corparateTaxFree.setForeground(Color.BLACK);
					allFiledsOk[24]=true;
				}
				
			}

			@Override
			public void focusGained(FocusEvent arg0) {
				
			}

			
			
		});

		// Equity and loan sums come from the cash flow and finance controllers and are read-only.
		summEquity = new JTextField();
		texFileds.addElement(summEquity);
		summEquity.setEditable(false);

		summConstructionLoan = new JTextField();
		texFileds.addElement(summConstructionLoan);
		summConstructionLoan.setEditable(false);

		texFileds.addElement(summConstructionLoan);
		summOperatiingLoans = new JTextField();

		texFileds.addElement(summOperatiingLoans);
		summOperatiingLoans.setEditable(false);

		termOfLoans = new JTextField();
		texFileds.addElement(termOfLoans);
		// Term of loans, writing note 68 and flag 25: a number above zero.
		termOfLoans.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent arg0) {
				
				if (!getGgscProject().getPars().isNummber(termOfLoans.getText())) {
					notes.get(68)
							.setText("term of loans must be a number");
					termOfLoans.setForeground(Color.RED);
					allFiledsOk[25]=false;
				}
				else if(!getGgscProject().getPars().isPossitvBiggerZeroo(termOfLoans.getText()))
				{
					termOfLoans.setForeground(Color.RED);
					notes.get(68).setText("term of loans can't be negative");
					allFiledsOk[25]=false;
				}
				else{
					notes.get(68).setText("");
					termOfLoans.setForeground(Color.BLACK);
					allFiledsOk[25]=true;
				}
			}

			@Override
			public void focusGained(FocusEvent arg0) {
				
			}

			
			
		});

		gracePeriodOfLoans = new JTextField();
		texFileds.addElement(gracePeriodOfLoans);
		// Grace period, writing note 69 and flag 26, uses isPositivOrZerro, so 0 years is valid
		// here, while term of loans just above must exceed zero.
		gracePeriodOfLoans.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent arg0) {
				if (!getGgscProject().getPars().isNummber(gracePeriodOfLoans.getText())) {
					notes.get(69)
							.setText("grace period of loans must be a number");
					gracePeriodOfLoans.setForeground(Color.RED);
					allFiledsOk[26]=false;
				}
				else if(!getGgscProject().getPars().isPositivOrZerro(gracePeriodOfLoans.getText())){
					gracePeriodOfLoans.setForeground(Color.RED);
					notes.get(69).setText("grace period of loans can't be negative");
					allFiledsOk[26]=false;
				}
				else{
					notes.get(69).setText("");
					gracePeriodOfLoans.setForeground(Color.BLACK);
					allFiledsOk[26]=true;
				}
			}

			@Override
			public void focusGained(FocusEvent e) {
				
			}
		});

		// No item is preselected, so the combo model starts on the first AcceptDeccideType
		// constant until setContent selects the stored value.
		loanBorrowingToThe = new JComboBox<AcceptDeccideType>(
				AcceptDeccideType.values());
		((JLabel) loanBorrowingToThe.getRenderer())
				.setHorizontalAlignment(JLabel.CENTER);

		inTerestRateFor_Long_termLiabilities = new JTextField();
		texFileds.addElement(inTerestRateFor_Long_termLiabilities);
		// Long-term interest rate, writing note 71 and flag 27, through the percent chain.
		inTerestRateFor_Long_termLiabilities.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent arg0) {
				
				if (!getGgscProject().getPars().isNummber(inTerestRateFor_Long_termLiabilities.getText())) {
					notes.get(71)
							.setText("interest rate for long-term liabilities must be in percent");
					inTerestRateFor_Long_termLiabilities.setForeground(Color.RED);
					allFiledsOk[27]=false;
				}
				else if(!getGgscProject().getPars().isPErcent(inTerestRateFor_Long_termLiabilities.getText()))
				{
					notes.get(71)
							.setText("interest rate for long-term liabilities must be in percent");
					inTerestRateFor_Long_termLiabilities.setForeground(Color.RED);
					allFiledsOk[27]=false;
				}
				else if(!getGgscProject().getPars().isPositivOrZerro(inTerestRateFor_Long_termLiabilities.getText()))
				{
					notes.get(71)
							.setText("interest rate for long-term liabilities can't be negative");
					inTerestRateFor_Long_termLiabilities.setForeground(Color.RED);
					allFiledsOk[27]=false;
				}
				else
				{
					notes.get(71).setText("");
					inTerestRateFor_Long_termLiabilities.setForeground(Color.BLACK);
					allFiledsOk[27]=true;
				}
				
			}

			@Override
			public void focusGained(FocusEvent e) {
				
			}

			
			
		});

		fixed_interest_preiod = new JTextField();
		fixed_interest_preiod
				.setToolTipText("If intest 1 = interst 2 than you have to put \"1\" for fixed interst period."
						+ "(to put \"0\" for fixed interest period is not allowed) ");

		texFileds.addElement(fixed_interest_preiod);
		// Fixed interest period, writing note 72 and flag 28. It must exceed zero, which matches
		// its tooltip saying 0 is not allowed and 1 is used when both rates are equal.
		fixed_interest_preiod.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent arg0) {
				
				if (!getGgscProject().getPars().isNummber(fixed_interest_preiod.getText())) {
					notes.get(72)
							.setText("fixed interest period must be a number");
					fixed_interest_preiod.setForeground(Color.RED);
					allFiledsOk[28]=false;
				}
				else if(!getGgscProject().getPars().isPossitvBiggerZeroo(fixed_interest_preiod.getText())){
					fixed_interest_preiod.setForeground(Color.RED);
					notes.get(72).setText("fixed interest period can't be negative");
					allFiledsOk[28]=false;
				}
				else{
					notes.get(72).setText("");
					fixed_interest_preiod.setForeground(Color.BLACK);
					allFiledsOk[28]=true;
				}
			}

			@Override
			public void focusGained(FocusEvent e) {

			}
		});

		differenzInInterestRateAfterTheFixedPeriod = new JTextField();
		texFileds.addElement(differenzInInterestRateAfterTheFixedPeriod);
		// Interest rate change after the fixed period, writing note 73 and flag 29, through the
		// percent chain, so only zero or a rise is accepted.
		differenzInInterestRateAfterTheFixedPeriod.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent arg0) {
				
				if (!getGgscProject().getPars().isNummber(differenzInInterestRateAfterTheFixedPeriod.getText())) {
					notes.get(73)
							.setText("difference in interest rate after the fixed period must be in percent");
					differenzInInterestRateAfterTheFixedPeriod.setForeground(Color.RED);
					allFiledsOk[29]=false;
				}
				else if(!getGgscProject().getPars().isPErcent(differenzInInterestRateAfterTheFixedPeriod.getText()))
				{
					notes.get(73)
							.setText("difference in interest rate after the fixed period must be in percent");
					differenzInInterestRateAfterTheFixedPeriod.setForeground(Color.RED);
					allFiledsOk[29]=false;
				}
				else if(!getGgscProject().getPars().isPositivOrZerro(differenzInInterestRateAfterTheFixedPeriod.getText()))
				{
					notes.get(73)
							.setText("difference in interest rate after the fixed period can't be negative");
					differenzInInterestRateAfterTheFixedPeriod.setForeground(Color.RED);
					allFiledsOk[29]=false;
				}
				else
				{
					notes.get(73).setText("");
					differenzInInterestRateAfterTheFixedPeriod.setForeground(Color.BLACK);
					allFiledsOk[29]=true;
				}
				
			}

			@Override
			public void focusGained(FocusEvent arg0) {
				
			}

			
			
		});

		interestRateForCurrentLiabilities = new JTextField();
		texFileds.addElement(interestRateForCurrentLiabilities);
		// Interest rate for current liabilities, writing note 74 and flag 30, through the percent
		// chain.
		interestRateForCurrentLiabilities.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent arg0) {
				
				if (!getGgscProject().getPars().isNummber(interestRateForCurrentLiabilities.getText())) {
					notes.get(74)
							.setText("interest rate for current liabilities must be in percent");
					interestRateForCurrentLiabilities.setForeground(Color.RED);
					allFiledsOk[30]=false;
				}
				else if(!getGgscProject().getPars().isPErcent(interestRateForCurrentLiabilities.getText()))
				{
					notes.get(74)
							.setText("interest rate for current liabilities must be in percent");
					interestRateForCurrentLiabilities.setForeground(Color.RED);
					allFiledsOk[30]=false;
				}
				else if(!getGgscProject().getPars().isPositivOrZerro(interestRateForCurrentLiabilities.getText()))
				{
					notes.get(74)
							.setText("interest rate for current liabilities can't be negative");
					interestRateForCurrentLiabilities.setForeground(Color.RED);
					allFiledsOk[30]=false;
				}
				else
				{
					notes.get(74).setText("");
					interestRateForCurrentLiabilities.setForeground(Color.BLACK);
					allFiledsOk[30]=true;
				}
				
			}

			@Override
			public void focusGained(FocusEvent arg0) {
				
			}

			
			
		});

		interestRateOnBankDeposits = new JTextField();
		texFileds.addElement(interestRateOnBankDeposits);
		// Interest rate on bank deposits, writing note 75 and flag 31, through the percent chain.
		interestRateOnBankDeposits.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent arg0) {
				
				if (!getGgscProject().getPars().isNummber(interestRateOnBankDeposits.getText())) {
					notes.get(75)
							.setText("interest rate on bank deposits must be in percent");
					interestRateOnBankDeposits.setForeground(Color.RED);
					allFiledsOk[31]=false;
				}
				else if(!getGgscProject().getPars().isPErcent(interestRateOnBankDeposits.getText()))
				{
					notes.get(75)
							.setText("interest rate on bank deposits must be in percent");
					interestRateOnBankDeposits.setForeground(Color.RED);
					allFiledsOk[31]=false;
				}
				else if(!getGgscProject().getPars().isPositivOrZerro(interestRateOnBankDeposits.getText()))
				{
					notes.get(75)
							.setText("interest rate on bank deposits can't be negative");
					interestRateOnBankDeposits.setForeground(Color.RED);
					allFiledsOk[31]=false;
				}
				else
				{
					notes.get(75).setText("");
					interestRateOnBankDeposits.setForeground(Color.BLACK);
					allFiledsOk[31]=true;
				}
				
			}

			@Override
			public void focusGained(FocusEvent arg0) {
				
			}

			
			
		});

		distrbutionLevel = new JTextField();
		distrbutionLevel
				.setToolTipText("If operating CF is not sufficient to pay current payments, you can check the kind of sources of funds (equity, debt or oper. CF)"
						+ " in the sheet \"Finance\". Otherwise the underfunding will be financed by current liabilities.");

		texFileds.addElement(distrbutionLevel);
		// Distribution level, writing note 76 and flag 32, through the percent chain.
		distrbutionLevel.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent arg0) {
				
				if (!getGgscProject().getPars().isNummber(distrbutionLevel.getText())) {
					notes.get(76)
							.setText("distribution level must be in percent");
					distrbutionLevel.setForeground(Color.RED);
					allFiledsOk[32]=false;
				}
				else if(!getGgscProject().getPars().isPErcent(distrbutionLevel.getText()))
				{
					notes.get(76)
							.setText("distribution level must be in percent");
					distrbutionLevel.setForeground(Color.RED);
					allFiledsOk[32]=false;
				}
				else if(!getGgscProject().getPars().isPositivOrZerro(distrbutionLevel.getText()))
				{
					notes.get(76)
							.setText("distribution level can't be negative");
					distrbutionLevel.setForeground(Color.RED);
					allFiledsOk[32]=false;
				}
				else
				{
					notes.get(76).setText("");
					distrbutionLevel.setForeground(Color.BLACK);
					allFiledsOk[32]=true;
				}
				
			}

			@Override
			public void focusGained(FocusEvent arg0) {
				
			}
			
			
		});
		// Combo for withdrawals from liquid funds, placed on row 77; like loanBorrowingToThe it
		// starts on the first constant.
		withDrawalsFromLiquidFunds = new JComboBox<AcceptDeccideType>(
				AcceptDeccideType.values());
		withDrawalsFromLiquidFunds.setToolTipText("= payout of available liquid funds, after investments/reinvest-ments are paid");
		((JLabel) withDrawalsFromLiquidFunds.getRenderer())
				.setHorizontalAlignment(JLabel.CENTER);
		totalWithdrawalsFromLiquidFunds = new JTextField();

		texFileds.addElement(totalWithdrawalsFromLiquidFunds);
		expectedCostOFEquityCapital = new JTextField();
		expectedCostOFEquityCapital
				.setToolTipText("This target input rate is the equity investor's cost of capital. It is the rate of return "
						+ "that the project owner will achive to attain in order to justify the project compared to alternative investments.This "
						+ "discount rate must  the expected return of the investment, and "
						+ "thus correspond to the required rate of return to shareholders, the so-called equity.");

		texFileds.addElement(expectedCostOFEquityCapital);
		// Expected cost of equity, writing note 80 and flag 33, the last slot. Its note messages
		// call it expected return on equity (after tax).
		expectedCostOFEquityCapital.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent arg0) {
				
				if (!getGgscProject().getPars().isNummber(expectedCostOFEquityCapital.getText())) {
					notes.get(80)
							.setText("expected return on equity (after tax) must be in percent");
					expectedCostOFEquityCapital.setForeground(Color.RED);
					allFiledsOk[33]=false;
				}
				else if(!getGgscProject().getPars().isPErcent(expectedCostOFEquityCapital.getText()))
				{
					notes.get(80)
							.setText("expected return on equity (after tax) must be in percent");
					expectedCostOFEquityCapital.setForeground(Color.RED);
					allFiledsOk[33]=false;
				}
				else if(!getGgscProject().getPars().isPositivOrZerro(expectedCostOFEquityCapital.getText()))
				{
					notes.get(80)
							.setText("expected return on equity (after tax) can't be negative");
					expectedCostOFEquityCapital.setForeground(Color.RED);
					allFiledsOk[33]=false;
				}
				else
				{
					notes.get(80).setText("");
					expectedCostOFEquityCapital.setForeground(Color.BLACK);
					allFiledsOk[33]=true;
				}
				
			}

			@Override
			public void focusGained(FocusEvent arg0) {
				
			}

			
			
		});

		// WACC, the four IRR values and the equity net present value are read-only results from
		// the charts controller.
		weightedAverageCostOfCapitalAfterTax = new JTextField();

		texFileds.addElement(weightedAverageCostOfCapitalAfterTax);
		weightedAverageCostOfCapitalAfterTax.setEditable(false);

		preTaxIRROfFCFtoProject = new JTextField();

		texFileds.addElement(preTaxIRROfFCFtoProject);
		preTaxIRROfFCFtoProject.setEditable(false);

		afterTaxIRRofFCFtoProject = new JTextField();
		texFileds.addElement(afterTaxIRRofFCFtoProject);
		afterTaxIRRofFCFtoProject.setEditable(false);

		preTaxIRRofFCFtoEquity = new JTextField();
		texFileds.addElement(preTaxIRRofFCFtoEquity);
		preTaxIRRofFCFtoEquity.setEditable(false);

		afterTaxIRRofFCFtoEquity = new JTextField();
		texFileds.addElement(afterTaxIRRofFCFtoEquity);
		afterTaxIRRofFCFtoEquity.setEditable(false);

		netPresentValueOfEquity = new JTextField();
		texFileds.addElement(netPresentValueOfEquity);
		netPresentValueOfEquity.setEditable(false);
		
		
		for(int i=1;i<10;i++)
	{
	}
		
		// Grid rows in order, three add calls each. Spacer rows use two empty labels plus that
		// row's note, which keeps the note index equal to the row number up to row 89. Inserting
		// or removing a single component shifts every later cell into the wrong column.
		panel.add(description[1]);
		panel.add(new JLabel());
		panel.add(notes.get(0));
		panel.add(new JLabel());
		panel.add(new JLabel());
		panel.add(notes.get(1));
		panel.add(description[2]);
		panel.add(projectName);
		panel.add(notes.get(2));
		panel.add(new JLabel());
		panel.add(new JLabel());
		panel.add(notes.get(3));

		panel.add(description[3]);
		panel.add(new JLabel());
		panel.add(notes.get(4));
		panel.add(description[4]);
		panel.add(projectStart);
		panel.add(notes.get(5));
		panel.add(description[5]);
		panel.add(beginingOfOperation);
		panel.add(notes.get(6));
		panel.add(description[6]);
		panel.add(projectCalcPeriod);
		panel.add(notes.get(7));
		panel.add(description[7]);
		panel.add(projectCalcUpTo);
		panel.add(notes.get(8));
		panel.add(new JLabel());
		panel.add(new JLabel());
		panel.add(notes.get(9));

		panel.add(description[8]);
		panel.add(new JLabel());
		panel.add(notes.get(10));
		panel.add(description[9]);
		panel.add(ressourceType);
		panel.add(notes.get(11));
		panel.add(description[10]);
		panel.add(flowRateInLs);
		panel.add(notes.get(12));
		panel.add(description[11]);
		panel.add(inletTempInC);
		panel.add(notes.get(13));
		panel.add(new JLabel());
		panel.add(sb);
		panel.add(notes.get(14));
		panel.add(description[12]);
		panel.add(specHeatCapOfWatter);
		panel.add(notes.get(15));
		panel.add(description[13]);
		panel.add(geothermalCapInKW);
		panel.add(notes.get(16));
		panel.add(description[14]);
		panel.add(deliveryHeadInM);
		panel.add(notes.get(17));
		panel.add(description[15]);

		// The pump efficiency field is nested in a JLabel that carries the "(in %)" text, takes
		// over the field's border and background, and holds the field at the west of a
		// BorderLayout. That label is wrapped in a default JPanel, so this cell does not stretch
		// to the grid column width like the others.
		JLabel efficencyPv=new JLabel("(in %)");
		efficencyPv.setBorder(efficiencyOfDeliveryPump.getBorder());
		efficencyPv.setBackground(efficiencyOfDeliveryPump.getBackground());
		efficencyPv.setLayout(new BorderLayout());
		efficencyPv.add(efficiencyOfDeliveryPump,BorderLayout.WEST);
		efficiencyOfDeliveryPump.setText("");
	JPanel efficPanel=new JPanel();
		efficPanel.add(efficencyPv);
		
		panel.add(efficPanel);
		panel.add(notes.get(18));

		panel.add(description[16]);
		panel.add(availability);
		panel.add(notes.get(19));
		panel.add(description[17]);
		panel.add(numberOfProductionWells);
		panel.add(notes.get(20));
		panel.add(description[18]);
		panel.add(numberOfInjectionWells);
		panel.add(notes.get(21));
		panel.add(description[19]);
		panel.add(drillingDepthInMMD);
		panel.add(notes.get(22));
		panel.add(new JLabel());
		panel.add(new JLabel());
		panel.add(notes.get(23));

		panel.add(description[20]);
		panel.add(powerPlantType);
		panel.add(notes.get(24));
		panel.add(description[21]);
		panel.add(tepmperaTurAfterPoewerPlantInC);
		panel.add(notes.get(25));
		panel.add(description[22]);
		panel.add(efficiencyOfPoewerPlant);
		panel.add(notes.get(26));
		panel.add(description[23]);
		panel.add(grossPowerInKw);
		panel.add(notes.get(27));
		panel.add(description[24]);
		panel.add(operatingHours);
		panel.add(notes.get(28));
		panel.add(description[25]);
		panel.add(feedInTariffOf);
		panel.add(notes.get(29));
		panel.add(description[26]);
		panel.add(grossElectricityProductionInMwH);
		panel.add(notes.get(30));
		panel.add(description[27]);
		panel.add(electricitySuplyInMWH);
		panel.add(notes.get(31));
		panel.add(description[28]);
		panel.add(electricityPurchasesInMwh);
		panel.add(notes.get(32));
		panel.add(new JLabel());
		panel.add(new JLabel());
		panel.add(notes.get(33));

		panel.add(description[29]);
		panel.add(heatUilizationAfterPowerPlant);
		panel.add(notes.get(34));
		panel.add(description[30]);
		panel.add(temperatureAfterHeatingProcess);
		panel.add(notes.get(35));
		panel.add(description[31]);
		panel.add(potentialForHeatGenerationInKwh);
		panel.add(notes.get(36));
		panel.add(description[32]);
		panel.add(utilizationHours);
		panel.add(notes.get(37));
		panel.add(description[33]);
		panel.add(potentialForHeatSalesInMWh);
		panel.add(notes.get(38));
		panel.add(new JLabel());
		panel.add(new JLabel());
		panel.add(notes.get(39));

		// The PRICES caption row holds a read-only field in its middle cell instead of an empty
		// label.
		panel.add(description[34]);
	
		panel.add(netPricesAsOf);
		panel.add(notes.get(40));
		panel.add(description[35]);
		panel.add(totalGeothermalFeedInTarif);
		panel.add(notes.get(41));
		panel.add(description[36]);
		panel.add(degrissionOfFeedInTrarif);
		panel.add(notes.get(42));
		panel.add(description[37]);
		panel.add(degrissionOfFeenInTraifSince);
		panel.add(notes.get(43));
		panel.add(description[38]);
		panel.add(feeInTariffPeriodInYears);
		panel.add(notes.get(44));
		panel.add(description[39]);
		panel.add(electricityPurchaseMarketPrice);
		panel.add(notes.get(45));
		panel.add(description[40]);
		panel.add(electricityExchangePrice);
		panel.add(notes.get(46));
		panel.add(description[41]);
		panel.add(endOfFeedInTaruf);
		panel.add(notes.get(47));
		panel.add(description[42]);
		panel.add(heatingPrice);
		panel.add(notes.get(48));
		panel.add(new JLabel());
		panel.add(new JLabel());
		panel.add(notes.get(49));

		panel.add(description[43]);
		// An empty panel fills the value cell of the price development caption row.
		panel.add(new JPanel());
		panel.add(notes.get(50));
		panel.add(description[44]);
		panel.add(electricity);
		panel.add(notes.get(51));
		panel.add(description[45]);
		panel.add(investment);
		panel.add(notes.get(52));
		panel.add(description[46]);
		panel.add(operating_expenses);
		panel.add(notes.get(53));
		panel.add(description[47]);
		panel.add(heatingPrice_PriceDevelopment);
		panel.add(notes.get(54));
		panel.add(new JLabel());
		panel.add(new JLabel());
		panel.add(notes.get(55));

		panel.add(description[48]);
		panel.add(new JLabel());
		panel.add(notes.get(56));
		panel.add(description[49]);
		panel.add(totalInvestment);
		panel.add(notes.get(57));
		panel.add(description[50]);
		panel.add(per_KW);
		panel.add(notes.get(58));
		panel.add(new JLabel());
		panel.add(new JLabel());
		panel.add(notes.get(59));

		panel.add(description[51]);
		panel.add(new JLabel());
		panel.add(notes.get(60));
		panel.add(description[52]);
		panel.add(totalOperationalExpenditure);
		panel.add(notes.get(61));
		panel.add(description[53]);
		panel.add(corparateTaxFree);
		panel.add(notes.get(62));
		panel.add(new JLabel());
		panel.add(new JLabel());
		panel.add(notes.get(63));

		panel.add(description[54]);
		panel.add(new JLabel());
		panel.add(notes.get(64));
		panel.add(description[55]);
		panel.add(summEquity);
		panel.add(notes.get(65));
		panel.add(description[56]);
		panel.add(summConstructionLoan);
		panel.add(notes.get(66));
		panel.add(description[57]);
		panel.add(summOperatiingLoans);
		panel.add(notes.get(67));
		panel.add(description[58]);
		panel.add(termOfLoans);
		panel.add(notes.get(68));
		panel.add(description[59]);
		panel.add(gracePeriodOfLoans);
		panel.add(notes.get(69));
		panel.add(description[60]);
		panel.add(loanBorrowingToThe);
		panel.add(notes.get(70));
		panel.add(description[61]);
		panel.add(inTerestRateFor_Long_termLiabilities);
		panel.add(notes.get(71));
		panel.add(description[62]);
		panel.add(fixed_interest_preiod);
		panel.add(notes.get(72));
		panel.add(description[63]);
		panel.add(differenzInInterestRateAfterTheFixedPeriod);
		panel.add(notes.get(73));
		panel.add(description[64]);
		panel.add(interestRateForCurrentLiabilities);
		panel.add(notes.get(74));
		panel.add(description[65]);
		panel.add(interestRateOnBankDeposits);
		panel.add(notes.get(75));
		panel.add(description[66]);
		panel.add(distrbutionLevel);
		panel.add(notes.get(76));
		panel.add(description[67]);
		panel.add(withDrawalsFromLiquidFunds);
		panel.add(notes.get(77));
		panel.add(new JLabel());
		panel.add(new JLabel());
		panel.add(notes.get(78));

		panel.add(description[68]);
		panel.add(new JLabel());
		panel.add(notes.get(79));
		panel.add(description[69]);
		panel.add(expectedCostOFEquityCapital);
		panel.add(notes.get(80));
		panel.add(description[70]);
		panel.add(weightedAverageCostOfCapitalAfterTax);
		panel.add(notes.get(81));
		panel.add(new JLabel(""));
		panel.add(new JLabel(""));
		panel.add(notes.get(82));
		panel.add(new JLabel(""));
		panel.add(new JLabel(""));
		panel.add(notes.get(83));

		panel.add(description[71]);
		panel.add(new JLabel(""));
		panel.add(notes.get(84));
		panel.add(description[72]);
		panel.add(preTaxIRROfFCFtoProject);
		panel.add(notes.get(85));
		panel.add(description[73]);
		panel.add(afterTaxIRRofFCFtoProject);
		panel.add(notes.get(86));
		panel.add(description[74]);
		panel.add(preTaxIRRofFCFtoEquity);
		panel.add(notes.get(87));
		panel.add(description[75]);
		panel.add(afterTaxIRRofFCFtoEquity);
		panel.add(notes.get(88));
		panel.add(description[76]);
		panel.add(netPresentValueOfEquity);
		panel.add(notes.get(89));

		
		// Runs after every text field has been added to texFileds, so all value cells, editable or
		// not, show centered text.
		for (JTextField jField : texFileds)
		{
			jField.setHorizontalAlignment(JTextField.CENTER);
		}
		
		
		testpanel.add(panel);
		
		
		panelWest.add(calculate);
		// The scroll pane shows its bars only when the grid exceeds the visible area. The west
		// panel holds the Calculate button, and the east panel stays empty but is reachable
		// through getPanelEast.
		JScrollPane scrollTabs = new JScrollPane(testpanel,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		
		add(scrollTabs, BorderLayout.CENTER);
		add(panelWest, BorderLayout.WEST);
		add(panelEast, BorderLayout.EAST);
		this.setVisible(true);
		
		
	} // konstructor closed

	 private void initChangeListners() {
	 
	 }

	/**
	 * Gives other code the grid panel itself, for example to add or inspect cells.
	 */
	public JPanel getPanel() {
		return panel;
	}


	public JPanel getPanelEast() {
		return panelEast;
	}

	public JTextField getProjectName() {
		return projectName;
	}

	/**
	 * Replaces only the reference. The component already placed in the grid and held in texFileds
	 * stays where it is. The validators look the field up through this variable when they run, so
	 * after a swap they read the new object while the old one stays on screen. The other setters
	 * that take a JTextField or JComboBox act the same way.
	 */
	public void setProjectName(JTextField projectName) {
		this.projectName = projectName;
	}

	public JTextField getProjectStart() {
		return projectStart;
	}

	public void setProjectStart(JTextField projectStart) {
		this.projectStart = projectStart;
	}

	public JTextField getBeginingOfOperation() {
		return beginingOfOperation;
	}

	public void setBeginingOfOperation(JTextField beginingOfOperation) {
		this.beginingOfOperation = beginingOfOperation;
	}

	public JTextField getProjectCalcPeriod() {
		return projectCalcPeriod;
	}

	public void setProjectCalcPeriod(JTextField projectCalcPeriod) {
		this.projectCalcPeriod = projectCalcPeriod;
	}

	public JTextField getProjectCalcUpTo() {
		return projectCalcUpTo;
	}

	/**
	 * Writes the year as plain decimal text; for example, 2045 becomes "2045".
	 */
	public void setProjectCalcUpTo(int calcUpTo) {
		projectCalcUpTo.setText(String.valueOf(calcUpTo));
	}

	public JTextField getFlowRateInLs() {
		return flowRateInLs;
	}

	public void setFlowRateInLs(JTextField flowRateInLs) {
		this.flowRateInLs = flowRateInLs;

	}

	public JTextField getInletTempInC() {
		return inletTempInC;
	}

	/**
	 * Unlike the JTextField setters, this writes text into the existing field. setText raises no
	 * focus event, so the validator and flag 4 are not re-run.
	 */
	public void setInletTempInC(String inletTempInC) {
		this.inletTempInC.setText(inletTempInC);
	}

	public JTextField getSpecHeatCapOfWatter() {
		return specHeatCapOfWatter;
	}

	/**
	 * Writes the given text into the read-only field; setContent passes either a number converted
	 * by nToS or "####".
	 */
	public void setSpecHeatCapOfWatter(String specHeatCapOfWatter) {
		this.specHeatCapOfWatter.setText(specHeatCapOfWatter);
	}

	public JTextField getGeothermalCapInKW() {
		return geothermalCapInKW;
	}

	public void setGeothermalCapInKW(String geothermalCapInKW) {
		this.geothermalCapInKW.setText(geothermalCapInKW);
	}

	public JTextField getDeliveryHeadInM() {
		return deliveryHeadInM;
	}

	public void setDeliveryHeadInM(JTextField deliveryHeadInM) {
		this.deliveryHeadInM = deliveryHeadInM;
	}

	public JTextField getEfficiencyOfDeliveryPump() {
		return efficiencyOfDeliveryPump;
	}

	public void setEfficiencyOfDeliveryPump(JTextField efficiencyOfDeliveryPump) {
		this.efficiencyOfDeliveryPump = efficiencyOfDeliveryPump;
	}

	public JTextField getAvailability() {
		return availability;
	}

	public void setAvailability(JTextField availability) {
		this.availability = availability;
	}

	public JTextField getNumberOfProductionWells() {
		return numberOfProductionWells;
	}

	public void setNumberOfProductionWells(JTextField numberOfProductionWells) {
		this.numberOfProductionWells = numberOfProductionWells;
	}

	public JTextField getNumberOfInjectionWells() {
		return numberOfInjectionWells;
	}

	public void setNumberOfInjectionWells(JTextField numberOfInjectionWells) {
		this.numberOfInjectionWells = numberOfInjectionWells;
	}

	public JTextField getDrillingDepthInMMD() {
		return drillingDepthInMMD;
	}

	public void setDrillingDepthInMMD(JTextField drillingDepthInMMD) {
		this.drillingDepthInMMD = drillingDepthInMMD;
	}

	public JTextField getTepmperaTurAfterPoewerPlantInC() {
		return tepmperaTurAfterPoewerPlantInC;
	}

	public void setTepmperaTurAfterPoewerPlantInC(
			JTextField tepmperaTurAfterPoewerPlantInC) {
		this.tepmperaTurAfterPoewerPlantInC = tepmperaTurAfterPoewerPlantInC;
	}

	public JTextField getEfficiencyOfPoewerPlant() {
		return efficiencyOfPoewerPlant;
	}

	public void setEfficiencyOfPoewerPlant(String efficiencyOfPoewerPlant) {
		this.efficiencyOfPoewerPlant.setText(efficiencyOfPoewerPlant);
	}

	public JTextField getGrossPowerInKw() {
		return grossPowerInKw;
	}

	public void setGrossPowerInKw(String grossPowerInKw) {
		this.grossPowerInKw.setText(grossPowerInKw);
	}

	public JTextField getOperatingHours() {
		return operatingHours;
	}

	public void setOperatingHours(JTextField operatingHours) {
		this.operatingHours = operatingHours;
	}

	public JComboBox<FeedInTraifOfType> getFeedInTariffOf() {
		return feedInTariffOf;
	}

	public void setFeedInTariffOf(JComboBox<FeedInTraifOfType> feedInTariffOf) {
		this.feedInTariffOf = feedInTariffOf;
	}

	public JTextField getGrossElectricityProductionInMwH() {
		return grossElectricityProductionInMwH;
	}

	public void setGrossElectricityProductionInMwH(
			JTextField grossElectricityProductionInMwH) {
		this.grossElectricityProductionInMwH = grossElectricityProductionInMwH;
	}

	public JTextField getElectricitySuplyInMWH() {
		return electricitySuplyInMWH;
	}

	public void setElectricitySuplyInMWH(JTextField electricitySuplyInMWH) {
		this.electricitySuplyInMWH = electricitySuplyInMWH;
	}

	public JTextField getElectricityPurchasesInMwh() {
		return electricityPurchasesInMwh;
	}

	public void setElectricityPurchasesInMwh(
			JTextField electricityPurchasesInMwh) {
		this.electricityPurchasesInMwh = electricityPurchasesInMwh;
	}

	public JComboBox<AcceptDeccideType> getHeatUilizationAfterPowerPlant() {
		return heatUilizationAfterPowerPlant;
	}

	public void setHeatUilizationAfterPowerPlant(
			JComboBox<AcceptDeccideType> heatUilizationAfterPowerPlant) {
		this.heatUilizationAfterPowerPlant = heatUilizationAfterPowerPlant;
	}

	public JTextField getTemperatureAfterHeatingProcess() {
		return temperatureAfterHeatingProcess;
	}

	public void setTemperatureAfterHeatingProcess(
			JTextField temperatureAfterHeatingProcess) {
		this.temperatureAfterHeatingProcess = temperatureAfterHeatingProcess;
	}

	public JTextField getPotentialForHeatGenerationInKwh() {
		return potentialForHeatGenerationInKwh;
	}

	public void setPotentialForHeatGenerationInKwh(
			JTextField potentialForHeatGenerationInKwh) {
		this.potentialForHeatGenerationInKwh = potentialForHeatGenerationInKwh;
	}

	public JTextField getUtilizationHours() {
		return utilizationHours;
	}

	public void setUtilizationHours(JTextField utilizationHours) {
		this.utilizationHours = utilizationHours;
	}

	public JTextField getPotentialForHeatSalesInMWh() {
		return potentialForHeatSalesInMWh;
	}

	public void setPotentialForHeatSalesInMWh(
			JTextField potentialForHeatSalesInMWh) {
		this.potentialForHeatSalesInMWh = potentialForHeatSalesInMWh;
	}

	public JComboBox<RessourceType> getRessourceType() {
		return ressourceType;
	}

	public void setRessourceType(JComboBox<RessourceType> ressourceType) {
		this.ressourceType = ressourceType;
	}

	public JComboBox<PowerPlantType> getPowerPlantType() {
		return powerPlantType;
	}

	public void setPowerPlantType(JComboBox<PowerPlantType> powerPlantType) {
		this.powerPlantType = powerPlantType;
	}

	public JTextField getInvestment() {
		return investment;
	}

	public JTextField getDifferenzInInterestRateAfterTheFixedPeriod() {
		return differenzInInterestRateAfterTheFixedPeriod;
	}

	public JTextField getInTerestRateFor_Long_termLiabilities() {
		return inTerestRateFor_Long_termLiabilities;
	}

	public JTextField getInterestRateForCurrentLiabilities() {
		return interestRateForCurrentLiabilities;
	}

	public JTextField getInterestRateOnBankDeposits() {
		return interestRateOnBankDeposits;
	}

	public JTextField getFixed_interest_preiod() {
		return fixed_interest_preiod;
	}

	public JTextField getTermOfLoans() {
		return termOfLoans;
	}

	public JTextField getGracePeriodOfLoans() {
		return gracePeriodOfLoans;
	}

	/**
	 * Returns the live caption array, so changes made through it show in the grid; setContent
	 * relies on index 76 being the NPV caption.
	 */
	public JLabel[] getDescription() {
		return description;
	}

	public JTextField getNetPricesAsOf() {
		return netPricesAsOf;
	}

	public JTextField getTotalGeothermalFeedInTarif() {
		return totalGeothermalFeedInTarif;
	}

	public JTextField getDegrissionOfFeedInTrarif() {
		return degrissionOfFeedInTrarif;
	}

	public JTextField getDegrissionOfFeenInTraifSince() {
		return degrissionOfFeenInTraifSince;
	}

	public JTextField getFeeInTariffPeriodInYears() {
		return feeInTariffPeriodInYears;
	}

	public JTextField getElectricityPurchaseMarketPrice() {
		return electricityPurchaseMarketPrice;
	}

	public JTextField getElectricityExchangePrice() {
		return electricityExchangePrice;
	}

	public JTextField getEndOfFeedInTaruf() {
		return endOfFeedInTaruf;
	}

	public JTextField getHeatingPrice() {
		return heatingPrice;
	}

	public JTextField getElectricity() {
		return electricity;
	}

	public JTextField getOperating_expenses() {
		return operating_expenses;
	}

	public JTextField getHeatingPrice_PriceDevelopment() {
		return heatingPrice_PriceDevelopment;
	}

	public JTextField getTotalInvestment() {
		return totalInvestment;
	}

	public JTextField getPer_KW() {
		return per_KW;
	}

	public JTextField getTotalOperationalExpenditure() {
		return totalOperationalExpenditure;
	}

	public JTextField getCorparateTaxFree() {
		return corparateTaxFree;
	}

	public JTextField getSummEquity() {
		return summEquity;
	}

	public JTextField getSummConstructionLoan() {
		return summConstructionLoan;
	}

	public JTextField getSummOperatiingLoans() {
		return summOperatiingLoans;
	}

	public JComboBox<AcceptDeccideType> getLoanBorrowingToThe() {
		return loanBorrowingToThe;
	}

	public JComboBox<AcceptDeccideType> getWithDrawalsFromLiquidFunds() {
		return withDrawalsFromLiquidFunds;
	}

	public JTextField getTotalWithdrawalsFromLiquidFunds() {
		return totalWithdrawalsFromLiquidFunds;
	}

	public JTextField getExpectedCostOFEquityCapital() {
		return expectedCostOFEquityCapital;
	}

	public JButton getCalculate() {
		return calculate;
	}

	public JTextField getDistrbutionLevel() {
		return distrbutionLevel;
	}
	
	/**
	 * Copies the project state into every widget. Stored inputs are written directly. Derived
	 * values each sit in their own try block, and any exception while reading one shows "####" in
	 * that field only, so a failing or not yet computed controller does not stop the rest from
	 * loading. None of these setText or setSelectedItem calls runs the focus validators, so flags,
	 * colors and notes stay as they were.
	 */
	public void setContent()
	{
		// The stored inputs at the start have no try block. A null value or a failing getter here
		// throws out of setContent and leaves every later field with its old content.
		this.getProjectName().setText(getGgscProject().getProjectName());
		this.getProjectStart().setText(getGgscProject().getYearProjectStart().toString());
		this.getBeginingOfOperation().setText(getGgscProject().getYearBegingOfOperation().toString());
		this.getProjectCalcPeriod().setText(getGgscProject().getPeriodCalculation().toString());
		try{
			this.getProjectCalcUpTo().setText(getGgscProject().getProjectCalcUpTo().toString());
		}
		catch(Exception e)
		{
			this.getProjectCalcUpTo().setText("####");
		}
		this.getRessourceType().setSelectedItem(getGgscProject().getRessourceType());
		this.getFlowRateInLs().setText(getGgscProject().getFlowRateInLS().toString());
		// Only the text is set; the scroll bar keeps its position until Enter is pressed in the
		// field, which is the only path from text to bar.
		this.getInletTempInC().setText(getGgscProject().getInletTemperatureInCelsius().toString());
		try{
			// Derived power plant values come through getPowerPlantCon, each in its own try, so a
			// failure in one shows "####" only in that cell.
			this.setSpecHeatCapOfWatter(frm.nToS(getGgscProject().getPowerPlantCon().getSpecificHeatCapacityOfWaterInKJ()));
		}
		catch(Exception e)
		{
			this.setSpecHeatCapOfWatter("####");
		}
		try{
			this.setGeothermalCapInKW(frm.nToS(getGgscProject().getPowerPlantCon().getGeothermalCapacityInKW()));
		}
		catch(Exception e)
		{
			this.setGeothermalCapInKW("####");
		}
		// These stored numbers go through nToS and the percentages through pToS, and none of them
		// is guarded by a try block.
		this.getDeliveryHeadInM().setText(frm.nToS(getGgscProject().getDeliveryHeadInM()));
		this.getEfficiencyOfDeliveryPump().setText(frm.pToS(getGgscProject().getEfficiencyOfDeliveryPumpInM()));
		this.getAvailability().setText(frm.pToS(getGgscProject().getAvailability()));
		this.getNumberOfProductionWells().setText(frm.nToS(getGgscProject().getNumberOfProductionWells()));
		this.getNumberOfInjectionWells().setText(frm.nToS(getGgscProject().getNumberOfInjectionWells()));
		this.getDrillingDepthInMMD().setText(frm.nToS(getGgscProject().getDrilling_Depth_In_m_MD()));
		this.getPowerPlantType().setSelectedItem(getGgscProject().getPowerPlantType());
		this.getTepmperaTurAfterPoewerPlantInC().setText(frm.nToS(getGgscProject().getTemperatureAfterPowerPlantProcessInCelsius()));
		try{
			this.setEfficiencyOfPoewerPlant(frm.nToS(getGgscProject().getPowerPlantCon().efficiencyOfPowerPlant()));
		}
		catch(Exception e)
		{
			this.setEfficiencyOfPoewerPlant("####");
		}
		try{
			this.setGrossPowerInKw(frm.nToS(getGgscProject().getPowerPlantCon().getGrossPowerInKWel()));
		}
		catch(Exception e)
		{
			this.setGrossPowerInKw("####");
		}
		try{
			this.getOperatingHours().setText(frm.nToS(getGgscProject().getPowerPlantCon().getOperatingHours()));
		}
		catch(Exception e)
		{
			this.getOperatingHours().setText("####");
		}
		this.getFeedInTariffOf().setSelectedItem(getGgscProject().getFeedInTraifOfType());
		try{
			this.getGrossElectricityProductionInMwH().setText(frm.nToS(getGgscProject().getPowerPlantCon().getGross_Electricity_Production_In_MWh()));
		}
		catch(Exception e)
		{
			this.getGrossElectricityProductionInMwH().setText("####");
		}
		try{
			this.getElectricitySuplyInMWH().setText(frm.nToS(getGgscProject().getPowerPlantCon().getElectricity_supply_in_MWh()));
		}
		catch(Exception e)
		{
			this.getElectricitySuplyInMWH().setText("####");
		}
		try{
			this.getElectricityPurchasesInMwh().setText(frm.nToS(getGgscProject().getPowerPlantCon().getElectricity_purchases_in_MWh()));
		}
		catch(Exception e)
		{
			this.getElectricityPurchasesInMwh().setText("####");
		}
		this.getHeatUilizationAfterPowerPlant().setSelectedItem(getGgscProject().getHeatUtilizationAfterPowerPlant());
		this.getTemperatureAfterHeatingProcess().setText(frm.nToS(getGgscProject().getTempAftHeatingProcess()));
		try{
			this.getPotentialForHeatGenerationInKwh().setText(frm.nToS(getGgscProject().getHeatingProcessCon().getPotential_for_heat_generation_in_kWth()));
		}
		catch(Exception e)
		{
			this.getPotentialForHeatGenerationInKwh().setText("####");
		}
		try{
			// Utilization hours are filled with the power plant's operating hours, the same value
			// written to the operating hours field above.
			this.getUtilizationHours().setText(frm.nToS(getGgscProject().getPowerPlantCon().getOperatingHours()));
		}
		catch(Exception e)
		{
			this.getUtilizationHours().setText("####");
		}
		try{
			this.getPotentialForHeatSalesInMWh().setText(frm.nToS(getGgscProject().getHeatingProcessCon().getPotential_for_heat_sales_in_MWh()));
		}
		catch(Exception e)
		{
			this.getPotentialForHeatSalesInMWh().setText("####");
		}
		this.getTotalGeothermalFeedInTarif().setText(frm.nToS(getGgscProject().getTotalGeothermalFeed_inTariffEurPerMWh()));
		this.getDegrissionOfFeedInTrarif().setText(frm.pToS(getGgscProject().getDegressionOfFeed_in_tariffIn_Percent()));
		this.getDegrissionOfFeenInTraifSince().setText(getGgscProject().getDegressionOfFeedInTariffSince().toString());
		this.getFeeInTariffPeriodInYears().setText(getGgscProject().getFeedInTariffPeriodInYears().toString());
		this.getElectricityPurchaseMarketPrice().setText(frm.nToS(getGgscProject().getElectricityPurchaseMarketPricePerMWh()));
		this.getElectricityExchangePrice().setText(frm.nToS(getGgscProject().getElectricityExchangePricePErMWhAfterFeedIn()));
		try{
			this.getEndOfFeedInTaruf().setText(getGgscProject().getProfitAndLostStatementCon().getEnfOfFeedInTarif().toString());
		}
		catch(Exception e)
		{
			this.getEndOfFeedInTaruf().setText("####");
		}
		this.getHeatingPrice().setText(frm.nToS(getGgscProject().getHeatingPrice()));
		this.getElectricity().setText(frm.pToS(getGgscProject().getElectricity()));
		this.getInvestment().setText(frm.pToS(getGgscProject().getInvestment()));
		this.getOperating_expenses().setText(frm.pToS(getGgscProject().getOperatingExpenses()));
		this.getHeatingPrice_PriceDevelopment().setText(frm.pToS(getGgscProject().getHeatingPriceDevelopmentInPercent()));
		try{
			this.getTotalInvestment().setText(frm.nToS(getGgscProject().getCapexCon().getTotalInvestment()));
		}
		catch(Exception e)
		{
			this.getTotalInvestment().setText("####");
		}
		try{
			// Cost per kW is read through getInputTabActionListner instead of the capex controller
			// that supplies total investment.
			this.getPer_KW().setText(frm.nToS(getGgscProject().getInputTabActionListner().getPerKW()));
		}
		catch(Exception e)
		{
			this.getPer_KW().setText("####");
		}
		try{
			this.getTotalOperationalExpenditure().setText(frm.nToS(getGgscProject().getProfitAndLostStatementCon().getSumOperationalExpenditure()));
		}
		catch(Exception e)
		{
			this.getTotalOperationalExpenditure().setText("####");
		}
		this.getCorparateTaxFree().setText(frm.pToS(getGgscProject().getCorporateTaxRate()));
		try{
			this.getSummEquity().setText(frm.nToS(getGgscProject().getCashFlowCon().getSummePlusEquity()));
		}
		catch(Exception e)
		{
			this.getSummEquity().setText("####");
		}
		try{
			this.getSummConstructionLoan().setText(frm.nToS(getGgscProject().getFinanceCon().getSumThereforeForConstructionPhase()));
		}
		catch(Exception e)
		{
			this.getSummConstructionLoan().setText("####");
		}
		try{
			this.getSummOperatiingLoans().setText(frm.nToS(getGgscProject().getFinanceCon().getSumThereforeForOperatingPhase()));
		}
		catch(Exception e)
		{
			this.getSummOperatiingLoans().setText("####");
		}
		this.getTermOfLoans().setText(frm.nToS(getGgscProject().getTermOfLoans()));
		this.getGracePeriodOfLoans().setText(frm.nToS(getGgscProject().getGracePeriodOfLoan()));
		// Selects the stored value for the loan-borrowing combo; setSelectedItem on a JComboBox
		// with a non-editable model ignores a value that is not in the list.
		this.getLoanBorrowingToThe().setSelectedItem(getGgscProject().getLoanBorrowingTo0107());
		this.getInTerestRateFor_Long_termLiabilities().setText(frm.pToS(getGgscProject().getInterestRateForLongTermLiabilities()));
		this.getFixed_interest_preiod().setText(frm.nToS(getGgscProject().getFixedInterestPeriod()));
		this.getDifferenzInInterestRateAfterTheFixedPeriod().setText(frm.pToS(getGgscProject().getDifferenzInInterestPeriod()));
		this.getInterestRateForCurrentLiabilities().setText(frm.pToS(getGgscProject().getInterestRateForCurrentLiabilities()));
		this.getInterestRateOnBankDeposits().setText(frm.pToS(getGgscProject().getInterestRateOnBankDeposits()));
		this.getDistrbutionLevel().setText(frm.pToS(getGgscProject().getDistirbutionLeveL()));
		this.getWithDrawalsFromLiquidFunds().setSelectedItem(getGgscProject().getWithdrawalsFromLiquidFunds());
		this.getExpectedCostOFEquityCapital().setText(frm.pToS(getGgscProject().getExpectedCostOfEquityCapital()));
		try{
			this.weightedAverageCostOfCapitalAfterTax.setText(frm.pToS(getGgscProject().getChartsCon().getWeightedAverageCostOfCapitalAfterTaxWACC()));
		}
		catch(Exception e)
		{
			this.weightedAverageCostOfCapitalAfterTax.setText("####");
		}
		try{
			this.preTaxIRROfFCFtoProject.setText(frm.pToS(getGgscProject().getChartsCon().getPretaxIRRofFCFtoProject()));
		}
		catch(Exception e)
		{
			this.preTaxIRROfFCFtoProject.setText("####");
		}
		try{
			this.afterTaxIRRofFCFtoProject.setText(frm.pToS(getGgscProject().getChartsCon().getAfterTaxIRRofFCFtoProject()));
		}
		catch(Exception e)
		{
			this.afterTaxIRRofFCFtoProject.setText("####");
		}
		
		try{
			this.preTaxIRRofFCFtoEquity.setText(frm.pToS(getGgscProject().getChartsCon().getPretaxIRROfFCFtoEquity()));
		}
		catch(Exception e)
		{
			this.preTaxIRRofFCFtoEquity.setText("####");
		}
		
		try{
			this.afterTaxIRRofFCFtoEquity.setText(frm.pToS(getGgscProject().getChartsCon().getAfterTaxIRRofFCFtoEquity()));
		}
		catch(Exception e)
		{
			this.afterTaxIRRofFCFtoEquity.setText("####");
		}
		try{
			// Rewrites the NPV caption so it names the discount rate, for example "Net present
			// value of Equity @ " followed by the pToS text of the expected cost of equity.
			this.description[76].setText("Net present value of Equity @ "+ frm.pToS(getGgscProject().getExpectedCostOfEquityCapital()));
		}
		catch(Exception e)
		{
			this.description[76].setText("####");
		}
		try{
			this.netPresentValueOfEquity.setText(frm.nToS(getGgscProject().getChartsCon().getNetPresentValueOfEquity()));
		}
		catch(Exception e)
		{
			this.netPresentValueOfEquity.setText("####");
		}
	}

	/**
	 * Observer hook. The argument must be a String, since any other type fails the cast with
	 * ClassCastException and a null reaches equals and throws NullPointerException. Only "0" and
	 * "all" reload the tab; any other String is ignored.
	 */
	@Override
	public void update(Observable o, Object arg) {
		String observerNots=(String)arg;
		if(observerNots.equals("0") ||observerNots.equals("all"))
		{
			setContent();
		}
	}

	@Override
	public int getMyWidth() {
		// Both size hooks required by MainPanel return 0 for this tab.
		return 0;
	}

	@Override
	public int getMyHigh() {
		return 0;
	}

	/**
	 * Returns the live Vector, so code that adds or removes fields through it changes what
	 * clearTextFields and the centering loop act on.
	 */
	public Vector<JTextField> getTexFileds() {
		return texFileds;
	}

	public void setTexFileds(Vector<JTextField> texFileds) {
		this.texFileds = texFileds;
	}

	/**
	 * Scans all 34 flags and returns false if any is false. For example, if every field is valid
	 * except the degression year in slot 15, the result is false. The loop does not stop early; it
	 * only lowers result.
	 */
	public boolean areFieldsOk ()
	{
		boolean result=true;
		for(boolean filed:allFiledsOk)
		{
			if (filed==false)
			{
				result=false;
			}
		}
		return result;
				
	}

	/**
	 * Marks all 34 slots valid without looking at any text. Colors and notes are left as they are,
	 * and the next focus loss on a field can clear its slot again.
	 */
	public void setAllFiledsOK() {
		Arrays.fill(allFiledsOk, true);
	}

	/**
	 * Modal error dialog centered over this tab; it blocks until closed and does not say which
	 * field failed.
	 */
	public void showErrorDialog() {
		String message = "Please set and check all fileds";
		JOptionPane.showMessageDialog(this, message, "Dialog", JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * Resets the tab for a new project. Every text field is emptied and turned black, every note
	 * label is emptied, and the flags return to the construction state with only slot 4 true. The
	 * save and export menu items are disabled, the first four texFileds entries are made editable
	 * again, and the project is marked as not calculated.
	 */
	public void clearTextFields() {
		for (JTextField jTextField:texFileds)
		{
			jTextField.setForeground(Color.BLACK);
			jTextField.setText("");
		}
		for(JLabel label: notes)
		{
			label.setText("");
		}
		// Flag 4 stays true as at construction, where the inlet temperature shows the scroll
		// bar's value; that value is written back here.
		Arrays.fill(allFiledsOk, false);
		allFiledsOk[4]=true;
		inletTempInC.setText("" + sb.getValue());
		// Save and export are switched off on the main frame because the cleared form holds no
		// project data.
		getGgscProject().getMainFrame().getMenuFIletemSave().setEnabled(false);
		getGgscProject().getMainFrame().getMenuFileExport().setEnabled(false);
		// Indices follow the insertion order of texFileds: projectName, projectStart,
		// beginingOfOperation, projectCalcPeriod.
		texFileds.get(0).setEditable(true);
		texFileds.get(1).setEditable(true);
		texFileds.get(2).setEditable(true);
		texFileds.get(3).setEditable(true);
		
		// Tells the project controller that no results exist for the cleared inputs.
		getGgscProject().setProjectCalculated(false);
	}

	
	
}
