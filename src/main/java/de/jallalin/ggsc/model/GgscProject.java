/*
 * Holds every input of one project calculation as a mutable bean: schedule years, resource and
 * power plant data, tariffs and prices, loan and interest terms, and capital and operating cost
 * lists. It extends java.util.Observable so views can be told of changes, but no setter notifies
 * anyone. A caller changes values through setters, or through the live lists that the getters
 * return, and then calls makeChange to send one notification. The five capex lists can also be
 * reached as one list of lists that holds the same list objects. The class is marked as a JAXB
 * root element and is Java-serializable.
 */
package de.jallalin.ggsc.model;

import de.jallalin.ggsc.data.AcceptDeccideType;
import de.jallalin.ggsc.data.FeedInTraifOfType;
import de.jallalin.ggsc.data.FundingType;
import de.jallalin.ggsc.data.PayablesReferType;
import de.jallalin.ggsc.data.PowerPlantType;
import de.jallalin.ggsc.data.RessourceType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Vector;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Marshals the class as the root element ggscProject in the namespace given here.
 */
@XmlRootElement(name = "ggscProject"
, namespace = "http://www.w3.org/2001/XMLSchema"
)
public class GgscProject extends Observable implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Static and public, so one flag is shared by every project instance in the JVM. It is left
	 * out of both Java serialization and JAXB output, and nothing in this class reads or writes
	 * it.
	 */
	public static boolean FIRST_CALCULATION = false;

	private String projectName;

	/**
	 * These Integer inputs are null until set, and unboxing them in arithmetic before a setter has
	 * run throws NullPointerException.
	 */
	private Integer yearProjectStart;
	private Integer yearBegingOfOperation;
	private Integer periodCalculation;

	/**
	 * Timeline of per-year entries, created empty and reachable only through its getter, so
	 * callers fill it in place. OpexCostUnit takes the first element's year as its start year and
	 * keeps one slot per element, so units built before this list is complete have fewer slots
	 * than it.
	 */
	private Vector<Year> projectDuration;

	/**
	 * This and the other BigDecimal and enum inputs without an initializer stay null until their
	 * setter runs, so readers must expect null.
	 */
	private RessourceType ressourceType;
	private BigDecimal flowRateInLS;
	private BigDecimal inletTemperatureInCelsius;
	private BigDecimal deliveryHeadInM;
	private BigDecimal efficiencyOfDeliveryPumpInM;
	private BigDecimal availability;
	private BigDecimal numberOfProductionWells;
	private BigDecimal numberOfInjectionWells;
	private BigDecimal drilling_Depth_In_m_MD;

	private PowerPlantType powerPlantType;
	private BigDecimal temperatureAfterPowerPlantProcessInCelsius;
	private BigDecimal electricityConsumptionOfPowerPlantInPercent;

	private FeedInTraifOfType feedInTraifOfType;

	private AcceptDeccideType heatUtilizationAfterPowerPlant;
	private BigDecimal tempAftHeatingProcess;
	private BigDecimal totalGeothermalFeed_inTariffEurPerMWh;
	private BigDecimal degressionOfFeed_in_tariffIn_Percent;
	private Integer degressionOfFeedInTariffSince; // since Year:
	private Integer feedInTariffPeriodInYears;

	private BigDecimal electricityPurchaseMarketPricePerMWh;
	private BigDecimal electricityExchangePricePErMWhAfterFeedIn;

	private BigDecimal heatingPrice;
	private BigDecimal electricity;
	private BigDecimal investment;

	private BigDecimal operatingExpenses;

	private BigDecimal heatingPriceDevelopmentInPercent;
	/**
	 * Opex lines, created empty and edited in place through the getter. Each unit is built from a
	 * year list and keeps one percentage per year in it.
	 */
	private Vector<OpexCostUnit> opexCostUnits;
	private BigDecimal corporateTaxRate;

	private BigDecimal termOfLoans;
	private BigDecimal gracePeriodOfLoan;
	private AcceptDeccideType loanBorrowingTo0107;

	private BigDecimal interestRateForLongTermLiabilities;
	private BigDecimal fixedInterestPeriod;
	private BigDecimal differenzInInterestPeriod; //Zinsaufschlag

	private BigDecimal interestRateForCurrentLiabilities;
	private BigDecimal interestRateOnBankDeposits;

	/**
	 * A primitive int with a default of 20, unlike the other numeric inputs, so it can never be
	 * null.
	 */
	private int interestServiceLife = 20;

	private BigDecimal distirbutionLeveL;
	private AcceptDeccideType withdrawalsFromLiquidFunds;
	/**
	 * Defaults to FundingType.loan, while the enum fields without an initializer, such as
	 * withdrawalsFromLiquidFunds, start as null.
	 */
	private FundingType fundingNegativeOperatingCashflow = FundingType.loan;
	private BigDecimal expectedCostOfEquityCapital;

	/**
	 * Holds the five capex lists declared below, the same objects and not copies, in a fixed
	 * order: project development, wellfield drilling, power plant,
	 * capexCostUnitsInterconnectionHeatingPr, planning reserves. For example, allcosts.get(2) is
	 * the very list getCapexCostUnitsPowerPlant() returns, so an add through either is seen
	 * through both.
	 */
	private List<ArrayList<CapexCostUnit>> allcosts;
	private List<CapexCostUnit> capexCostUnitsProjectDevelopment;
	private List<CapexCostUnit> capexCostUnitsWellfieldDrilling;
	private List<CapexCostUnit> capexCostUnitsPowerPlant;
	private List<CapexCostUnit> capexCostUnitsInterconnectionHeatingPr;
	private List<CapexCostUnit> capexCostUnitsPlanningReserves;

	/**
	 * Receivables and payables days both default to 30 and payablesReferTo to opex, but the two
	 * Integer day counts can still be set to null.
	 */
	private Integer receivablesDaysOfrepayment = 30;
	private Integer payablesDaysOfrepayment = 30;
	private PayablesReferType payablesReferTo = PayablesReferType.opex;

	/**
	 * Creates every collection empty, so no collection getter returns null on a new instance. Java
	 * deserialization skips this constructor and restores the fields from the stream instead, and
	 * the sharing between allcosts and the five lists survives because each object is written once
	 * per stream.
	 */
	public GgscProject() {
		super();

		this.projectDuration = new Vector<Year>();

		this.opexCostUnits = new Vector<OpexCostUnit>();

		this.capexCostUnitsProjectDevelopment = new ArrayList<CapexCostUnit>();
		this.capexCostUnitsWellfieldDrilling = new ArrayList<CapexCostUnit>();
		this.capexCostUnitsPowerPlant = new ArrayList<CapexCostUnit>();
		this.capexCostUnitsInterconnectionHeatingPr = new ArrayList<CapexCostUnit>();
		this.capexCostUnitsPlanningReserves = new ArrayList<CapexCostUnit>();

		this.allcosts = new ArrayList<ArrayList<CapexCostUnit>>();
		// The casts succeed because the five fields were assigned ArrayList instances just above
		// and have no setters that could replace them.
		this.allcosts.add((ArrayList<CapexCostUnit>) this.capexCostUnitsProjectDevelopment);
		this.allcosts.add((ArrayList<CapexCostUnit>) this.capexCostUnitsWellfieldDrilling);
		this.allcosts.add((ArrayList<CapexCostUnit>) this.capexCostUnitsPowerPlant);
		this.allcosts.add((ArrayList<CapexCostUnit>) this.capexCostUnitsInterconnectionHeatingPr);
		this.allcosts.add((ArrayList<CapexCostUnit>) this.capexCostUnitsPlanningReserves);
	}

	/**
	 * setChanged must come first, because Observable.notifyObservers does nothing unless the
	 * changed flag is set and clears the flag after notifying. Each call therefore gives one round
	 * of update calls with a null argument.
	 */
	public void makeChange() {
		this.setChanged();
		this.notifyObservers();
	}
	/**
	 * Same as makeChange(), except that each observer's update receives arg as its second
	 * parameter instead of null.
	 */
	public void makeChange(String arg) {
		this.setChanged();
		this.notifyObservers(arg);
	}

	public String getProjectName() {
		return this.projectName;
	}
	/**
	 * Like every setter in this class, stores the value without checking it and without notifying
	 * observers, so call makeChange afterwards if views must refresh.
	 */
	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}
	public Integer getYearProjectStart() {
		return this.yearProjectStart;
	}
	public void setYearProjectStart(Integer yearProjectStart) {
		this.yearProjectStart = yearProjectStart;
	}
	public Integer getYearBegingOfOperation() {
		return this.yearBegingOfOperation;
	}
	public void setYearBegingOfOperation(Integer yearBegingOfOperation) {
		this.yearBegingOfOperation = yearBegingOfOperation;
	}
	public Integer getPeriodCalculation() {
		return this.periodCalculation;
	}
	public void setPeriodCalculation(Integer periodCalculation) {
		this.periodCalculation = periodCalculation;
	}
	public RessourceType getRessourceType() {
		return this.ressourceType;
	}
	public void setRessourceType(RessourceType ressourceType) {
		this.ressourceType = ressourceType;
	}
	public BigDecimal getFlowRateInLS() {
		return this.flowRateInLS;
	}
	public void setFlowRateInLS(BigDecimal flowRateInLS) {
		this.flowRateInLS = flowRateInLS;
	}
	public BigDecimal getAvailability() {
		return this.availability;
	}
	public void setAvailability(BigDecimal availability) {
		this.availability = availability;
	}
	public BigDecimal getNumberOfProductionWells() {
		return this.numberOfProductionWells;
	}
	public void setNumberOfProductionWells(BigDecimal numberOfProductionWells) {
		this.numberOfProductionWells = numberOfProductionWells;
	}
	public BigDecimal getNumberOfInjectionWells() {
		return this.numberOfInjectionWells;
	}
	public void setNumberOfInjectionWells(BigDecimal numberOfInjectionWells) {
		this.numberOfInjectionWells = numberOfInjectionWells;
	}
	public BigDecimal getDrilling_Depth_In_m_MD() {
		return this.drilling_Depth_In_m_MD;
	}
	public void setDrilling_Depth_In_m_MD(BigDecimal drilling_Depth_In_m_MD) {
		this.drilling_Depth_In_m_MD = drilling_Depth_In_m_MD;
	}
	public PowerPlantType getPowerPlantType() {
		return this.powerPlantType;
	}
	public void setPowerPlantType(PowerPlantType powerPlantType) {
		this.powerPlantType = powerPlantType;
	}
	public BigDecimal getTemperatureAfterPowerPlantProcessInCelsius() {
		return this.temperatureAfterPowerPlantProcessInCelsius;
	}
	public void setTemperatureAfterPowerPlantProcessInCelsius(
			BigDecimal temperatureAfterPowerPlantProcessInCelsius) {
		this.temperatureAfterPowerPlantProcessInCelsius = temperatureAfterPowerPlantProcessInCelsius;
	}

	public AcceptDeccideType getHeatUtilizationAfterPowerPlant() {
		return this.heatUtilizationAfterPowerPlant;
	}
	public void setHeatUtilizationAfterPowerPlant(AcceptDeccideType heatUtilizationAfterPowerPlant) {
		this.heatUtilizationAfterPowerPlant = heatUtilizationAfterPowerPlant;
	}

	public BigDecimal getTermOfLoans() {
		return this.termOfLoans;
	}
	public void setTermOfLoans(BigDecimal termOfLoans) {
		this.termOfLoans = termOfLoans;
	}
	public BigDecimal getGracePeriodOfLoan() {
		return this.gracePeriodOfLoan;
	}
	public void setGracePeriodOfLoan(BigDecimal gracePeriodOfLoan) {
		this.gracePeriodOfLoan = gracePeriodOfLoan;
	}
	public AcceptDeccideType getLoanBorrowingTo0107() {
		return this.loanBorrowingTo0107;
	}
	public void setLoanBorrowingTo0107(AcceptDeccideType loanBorrowingTo0107) {
		this.loanBorrowingTo0107 = loanBorrowingTo0107;
	}
	public BigDecimal getInterestRateForLongTermLiabilities() {
		return this.interestRateForLongTermLiabilities;
	}
	public void setInterestRateForLongTermLiabilities(
			BigDecimal interestRateForLongTermLiabilities) {
		this.interestRateForLongTermLiabilities = interestRateForLongTermLiabilities;
	}
	public BigDecimal getFixedInterestPeriod() {
		return this.fixedInterestPeriod;
	}
	public void setFixedInterestPeriod(BigDecimal fixedInterestPeriod) {
		this.fixedInterestPeriod = fixedInterestPeriod;
	}
	public BigDecimal getDifferenzInInterestPeriod() {
		return this.differenzInInterestPeriod;
	}
	public void setDifferenzInInterestPeriod(BigDecimal differenzInInterestPeriod) {
		this.differenzInInterestPeriod = differenzInInterestPeriod;
	}
	public BigDecimal getInterestRateForCurrentLiabilities() {
		return this.interestRateForCurrentLiabilities;
	}
	public void setInterestRateForCurrentLiabilities(
			BigDecimal interestRateForCurrentLiabilities) {
		this.interestRateForCurrentLiabilities = interestRateForCurrentLiabilities;
	}
	public BigDecimal getInterestRateOnBankDeposits() {
		return this.interestRateOnBankDeposits;
	}
	public void setInterestRateOnBankDeposits(BigDecimal interestRateOnBankDeposits) {
		this.interestRateOnBankDeposits = interestRateOnBankDeposits;
	}
	public BigDecimal getDistirbutionLeveL() {
		return this.distirbutionLeveL;
	}
	public void setDistirbutionLeveL(BigDecimal distirbutionLeveL) {
		this.distirbutionLeveL = distirbutionLeveL;
	}
	public BigDecimal getInvestment() {
		return this.investment;
	}
	public void setInvestment(BigDecimal investment) {
		this.investment = investment;
	}
	public BigDecimal getTempAftHeatingProcess() {
		return this.tempAftHeatingProcess;
	}
	public void setTempAftHeatingProcess(BigDecimal tempAftHeatingProcess) {
		this.tempAftHeatingProcess = tempAftHeatingProcess;
	}

	/**
	 * Returns the live Vector, not a copy, so edits through it change the project directly and
	 * trigger no notification.
	 */
	public Vector<Year> getProjectDuration() {
		return this.projectDuration;
	}

	/**
	 * Also live: adding or removing a unit here changes the project's opex lines without any
	 * notification.
	 */
	public Vector<OpexCostUnit> getOpexCostUnits() {
		return this.opexCostUnits;
	}

	/**
	 * Live list of the five capex lists. Adding an element to an inner list also changes the
	 * matching named list, because both are the same object.
	 */
	public List<ArrayList<CapexCostUnit>> getAllcosts() {
		return this.allcosts;
	}
	/**
	 * Each of these five getters returns the list that allcosts holds at a fixed index, 0 to 4 in
	 * getter order. Clearing one here also empties that slot of allcosts.
	 */
	public List<CapexCostUnit> getCapexCostUnitsProjectDevelopment() {
		return this.capexCostUnitsProjectDevelopment;
	}
	public List<CapexCostUnit> getCapexCostUnitsWellfieldDrilling() {
		return this.capexCostUnitsWellfieldDrilling;
	}
	public List<CapexCostUnit> getCapexCostUnitsPowerPlant() {
		return this.capexCostUnitsPowerPlant;
	}
	public List<CapexCostUnit> getCapexCostUnitsInterconnectionHeatingPr() {
		return this.capexCostUnitsInterconnectionHeatingPr;
	}
	public List<CapexCostUnit> getCapexCostUnitsPlanningReserves() {
		return this.capexCostUnitsPlanningReserves;
	}

	public BigDecimal getInletTemperatureInCelsius() {
		return this.inletTemperatureInCelsius;
	}

	public void setInletTemperatureInCelsius(BigDecimal inletTemperatureInCelsius) {
		this.inletTemperatureInCelsius = inletTemperatureInCelsius;
	}

	public BigDecimal getDeliveryHeadInM() {
		return this.deliveryHeadInM;
	}

	public void setDeliveryHeadInM(BigDecimal deliveryHeadInM) {
		this.deliveryHeadInM = deliveryHeadInM;
	}

	public BigDecimal getEfficiencyOfDeliveryPumpInM() {
		return this.efficiencyOfDeliveryPumpInM;
	}

	public void setEfficiencyOfDeliveryPumpInM(BigDecimal efficiencyOfDeliveryPumpInM) {
		this.efficiencyOfDeliveryPumpInM = efficiencyOfDeliveryPumpInM;
	}

	public BigDecimal getElectricityConsumptionOfPowerPlantInPercent() {
		return this.electricityConsumptionOfPowerPlantInPercent;
	}

	public void setElectricityConsumptionOfPowerPlantInPercent(
			BigDecimal electricityConsumptionOfPowerPlantInPercent) {
		this.electricityConsumptionOfPowerPlantInPercent = electricityConsumptionOfPowerPlantInPercent;
	}

	public FeedInTraifOfType getFeedInTraifOfType() {
		return this.feedInTraifOfType;
	}

	public void setFeedInTraifOfType(FeedInTraifOfType feedInTraifOfType) {
		this.feedInTraifOfType = feedInTraifOfType;
	}

	public BigDecimal getTotalGeothermalFeed_inTariffEurPerMWh() {
		return this.totalGeothermalFeed_inTariffEurPerMWh;
	}

	public void setTotalGeothermalFeed_inTariffEurPerMWh(BigDecimal totalGeothermalFeed_inTariffEurPerMWh) {
		this.totalGeothermalFeed_inTariffEurPerMWh = totalGeothermalFeed_inTariffEurPerMWh;
	}

	public BigDecimal getDegressionOfFeed_in_tariffIn_Percent() {
		return this.degressionOfFeed_in_tariffIn_Percent;
	}

	public void setDegressionOfFeed_in_tariffIn_Percent(BigDecimal degressionOfFeed_in_tariffIn_Percent) {
		this.degressionOfFeed_in_tariffIn_Percent = degressionOfFeed_in_tariffIn_Percent;
	}

	public Integer getDegressionOfFeedInTariffSince() {
		return this.degressionOfFeedInTariffSince;
	}

	public void setDegressionOfFeedInTariffSince(Integer degressionOfFeedInTariffSince) {
		this.degressionOfFeedInTariffSince = degressionOfFeedInTariffSince;
	}

	public Integer getFeedInTariffPeriodInYears() {
		return this.feedInTariffPeriodInYears;
	}

	public void setFeedInTariffPeriodInYears(Integer feedInTariffPeriodInYears) {
		this.feedInTariffPeriodInYears = feedInTariffPeriodInYears;
	}

	public BigDecimal getElectricityPurchaseMarketPricePerMWh() {
		return this.electricityPurchaseMarketPricePerMWh;
	}

	public void setElectricityPurchaseMarketPricePerMWh(
			BigDecimal electricityPurchaseMarketPricePerMWh) {
		this.electricityPurchaseMarketPricePerMWh = electricityPurchaseMarketPricePerMWh;
	}

	public BigDecimal getElectricityExchangePricePErMWhAfterFeedIn() {
		return this.electricityExchangePricePErMWhAfterFeedIn;
	}

	public void setElectricityExchangePricePErMWhAfterFeedIn(
			BigDecimal electricityExchangePricePErMWhAfterFeedIn) {
		this.electricityExchangePricePErMWhAfterFeedIn = electricityExchangePricePErMWhAfterFeedIn;
	}

	public BigDecimal getHeatingPrice() {
		return this.heatingPrice;
	}

	public void setHeatingPrice(BigDecimal heatingPrice) {
		this.heatingPrice = heatingPrice;
	}

	public BigDecimal getElectricity() {
		return this.electricity;
	}

	public void setElectricity(BigDecimal electricity) {
		this.electricity = electricity;
	}

	public BigDecimal getOperatingExpenses() {
		return this.operatingExpenses;
	}

	public void setOperatingExpenses(BigDecimal operatingExpenses) {
		this.operatingExpenses = operatingExpenses;
	}

	public BigDecimal getHeatingPriceDevelopmentInPercent() {
		return this.heatingPriceDevelopmentInPercent;
	}

	public void setHeatingPriceDevelopmentInPercent(BigDecimal heatingPriceDevelopmentInPercent) {
		this.heatingPriceDevelopmentInPercent = heatingPriceDevelopmentInPercent;
	}

	public BigDecimal getCorporateTaxRate() {
		return this.corporateTaxRate;
	}

	public void setCorporateTaxRate(BigDecimal corporateTaxRate) {
		this.corporateTaxRate = corporateTaxRate;
	}

	public AcceptDeccideType getWithdrawalsFromLiquidFunds() {
		return this.withdrawalsFromLiquidFunds;
	}

	public void setWithdrawalsFromLiquidFunds(AcceptDeccideType withdrawalsFromLiquidFunds) {
		this.withdrawalsFromLiquidFunds = withdrawalsFromLiquidFunds;
	}

	public BigDecimal getExpectedCostOfEquityCapital() {
		return this.expectedCostOfEquityCapital;
	}

	public void setExpectedCostOfEquityCapital(BigDecimal expectedCostOfEquityCapital) {
		this.expectedCostOfEquityCapital = expectedCostOfEquityCapital;
	}

	public int getInterestServiceLife() {
		return this.interestServiceLife;
	}

	/**
	 * Accepts any int, including zero or negative values, without a check.
	 */
	public void setInterestServiceLife(int interestServiceLife) {
		this.interestServiceLife = interestServiceLife;
	}

	public Integer getReceivablesDaysOfrepayment() {
		return this.receivablesDaysOfrepayment;
	}

	/**
	 * Accepts null, which replaces the default of 30, so callers that unbox this value must handle
	 * null.
	 */
	public void setReceivablesDaysOfrepayment(Integer receivablesDaysOfrepayment) {
		this.receivablesDaysOfrepayment = receivablesDaysOfrepayment;
	}

	public Integer getPayablesDaysOfrepayment() {
		return this.payablesDaysOfrepayment;
	}

	public void setPayablesDaysOfrepayment(Integer payablesDaysOfrepayment) {
		this.payablesDaysOfrepayment = payablesDaysOfrepayment;
	}

	public PayablesReferType getPayablesReferTo() {
		return this.payablesReferTo;
	}

	public void setPayablesReferTo(PayablesReferType payablesReferTo) {
		this.payablesReferTo = payablesReferTo;
	}

	public FundingType getFundingNegativeOperatingCashflow() {
		return this.fundingNegativeOperatingCashflow;
	}

	public void setFundingNegativeOperatingCashflow(
			FundingType fundingNegativeOperatingCashflow) {
		this.fundingNegativeOperatingCashflow = fundingNegativeOperatingCashflow;
	}
}
