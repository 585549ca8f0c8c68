/*
 * Holds one year's cash-flow figures as pairs of a BigDecimal value and a boolean flag that
 * records whether the value has been stored. Other code reads and writes the pairs through the
 * accessors. Each value setter also raises its own flag, so a caller can check the matching
 * isXCalculated method before trusting a getter. Nothing here adds or derives any figure, so
 * totals such as totalUsesOfFunds and totalSourcesOfFunds hold only what a caller stores. Year and
 * model year are handed to the Container superclass when the object is built.
 */
package de.jallalin.ggsc.controller.container;

import de.jallalin.ggsc.model.Year;

import java.math.BigDecimal;
import java.util.Vector;

/**
 * The flags let readers tell a stored result apart from the starting state. A value of zero with
 * its flag false has not been set yet, while zero with its flag true was stored by a caller.
 */
public class FinanceContainer extends Container {




	/**
	 * This value and the next seven, down to totalUsesOfFunds, are not assigned in the
	 * constructor. Their getters therefore return null until the matching setter runs, so code
	 * that sums them has to set or check them first.
	 */
	private BigDecimal investment;
	/**
	 * The flags start false through Java's default for boolean fields; the constructor only
	 * assigns the flags of the values it initializes.
	 */
	private boolean investmentCalculated;
	private BigDecimal reinvestment;
	private boolean reinvestmentCalculated;
	
	private BigDecimal negativeOperatingCashflow;
	private boolean negativeOperatingCashflowCalculated;
	
	private BigDecimal loanRepayments;
	private boolean loanRepaymentsCalculated;
	private BigDecimal negativeWCmovement;
	private boolean negativeWCmovementCalcualted;
	
	private BigDecimal distributionOfProfits;
	private boolean distributionOfProfitsCaclucalted;
	
	private BigDecimal corporateTaxes;
	private boolean corporateTaxesCalculated;
	private BigDecimal totalUsesOfFunds;
	private boolean totalUsesOfFundsCalculated;
	
	/**
	 * From equity through developmentAccumulated, the constructor sets every value to zero with
	 * its flag false. These getters return null only if a caller has stored null.
	 */
	private BigDecimal equity;
	private boolean equityCalculated;
	private BigDecimal loans;
	private boolean loansCaulculated;
	
	private BigDecimal thereforeForConstructionPhase;
	private boolean  thereforeForConstructionPhaseCalculated;
	private BigDecimal thereforeForOperatingPhase;
	private boolean thereforeForOperatingPhaseCalculated;

	
	private BigDecimal positiveWCmovement;
	private boolean positiveWCmovementCalculated;
	private BigDecimal positiveOperatingCashflow;
	private boolean positiveOperatingCashflowCalculated;
	
	private BigDecimal totalSourcesOfFunds;
	private boolean totalSourcesOfFundsCalculated;
	
	private BigDecimal currentDevelopment;
	private boolean currentDevelopmentCalculated;
	private BigDecimal developmentAccumulated;
	private boolean developmentAccumulatedCalculated;
	
	
	
	Vector<BigDecimal> values = new Vector<BigDecimal>();
	Vector<Boolean> checks = new Vector<Boolean>();
	Vector<Vector<Object>> valuesAndChecks = new Vector<Vector<Object>>();

	
	/**
	 * Takes the calendar year first and the model year second, the reverse of the order in which
	 * the superclass constructor receives them.
	 */
	public FinanceContainer(int year, Year modelYear) {
		super(modelYear, year);
		
		// new BigDecimal("0") is zero with scale 0, so comparing against it needs compareTo. For
		// example, equals returns false against 0.00, because equals also compares scale.
		this.equity = new BigDecimal("0");
		this.equityCalculated = false;
		this.loans = new BigDecimal("0");
		this.loansCaulculated = false;
		this.thereforeForConstructionPhase = new BigDecimal("0");
		this.thereforeForConstructionPhaseCalculated = false;
		this.thereforeForOperatingPhase = new BigDecimal("0");
		this.thereforeForOperatingPhaseCalculated = false;
		this.positiveWCmovement = new BigDecimal("0");
		this.positiveWCmovementCalculated = false;
		this.positiveOperatingCashflow = new BigDecimal("0");
		this.positiveOperatingCashflowCalculated = false;
		this.totalSourcesOfFunds = new BigDecimal("0");
		this.totalSourcesOfFundsCalculated = false;
		this.currentDevelopment = new BigDecimal("0");	
		this.currentDevelopmentCalculated = false;
		this.developmentAccumulated = new BigDecimal("0");	
		this.developmentAccumulatedCalculated = false;
	}


	public BigDecimal getInvestment() {
		return investment;
	}


	/**
	 * Storing a value always raises investmentCalculated, even when the argument is null or zero.
	 * The flag records that a setter ran, not that the number is meaningful.
	 */
	public void setInvestment(BigDecimal investment) {
		this.investment = investment;
		setInvestmentCalculated(true);
	}


	public boolean isInvestmentCalculated() {
		return investmentCalculated;
	}


	/**
	 * Changing the flag alone leaves the stored value as it is, so setting it to false keeps the
	 * old number readable through the getter.
	 */
	public void setInvestmentCalculated(boolean investmentCalculated) {
		this.investmentCalculated = investmentCalculated;
	}


	public BigDecimal getReinvestment() {
		return reinvestment;
	}


	public void setReinvestment(BigDecimal reinvestment) {
		this.reinvestment = reinvestment;
		
		setReinvestmentCalculated(true);
	}

	public boolean isReinvestmentCalculated() {
		return reinvestmentCalculated;
	}


	public void setReinvestmentCalculated(boolean reinvestmentCalculated) {
		this.reinvestmentCalculated = reinvestmentCalculated;
	}


	


	public BigDecimal getNegativeOperatingCashflow() {
		return negativeOperatingCashflow;
	}


	/**
	 * The negative and positive operating-cashflow figures are separate fields with separate
	 * flags; storing one does not touch the other.
	 */
	public void setNegativeOperatingCashflow(BigDecimal negativeOperatingCashflow) {
		this.negativeOperatingCashflow = negativeOperatingCashflow;
		setNegativeOperatingCashflowCalculated(true);
	}


	public boolean isNegativeOperatingCashflowCalculated() {
		return negativeOperatingCashflowCalculated;
	}


	public void setNegativeOperatingCashflowCalculated(
			boolean negativeOperatingCashflowCalculated) {
		this.negativeOperatingCashflowCalculated = negativeOperatingCashflowCalculated;
	}


	public BigDecimal getLoanRepayments() {
		return loanRepayments;
	}


	public void setLoanRepayments(BigDecimal loanRepayments) {
		this.loanRepayments = loanRepayments;
		setLoanRepaymentsCalculated(true);
	}


	public boolean isLoanRepaymentsCalculated() {
		return loanRepaymentsCalculated;
	}


	public void setLoanRepaymentsCalculated(boolean loanRepaymentsCalculated) {
		this.loanRepaymentsCalculated = loanRepaymentsCalculated;
	}


	public BigDecimal getNegativeWCmovement() {
		return negativeWCmovement;
	}


	/**
	 * This setter raises its flag through setNegativeWCmovementCalcualted, so callers checking its
	 * state must use isNegativeWCmovementCalcualted, spelled as the field is.
	 */
	public void setNegativeWCmovement(BigDecimal negativeWCmovement) {
		this.negativeWCmovement = negativeWCmovement;
		setNegativeWCmovementCalcualted(true);
	}


	public boolean isNegativeWCmovementCalcualted() {
		return negativeWCmovementCalcualted;
	}


	public void setNegativeWCmovementCalcualted(boolean negativeWCmovementCalcualted) {
		this.negativeWCmovementCalcualted = negativeWCmovementCalcualted;
	}


	public BigDecimal getDistributionOfProfits() {
		return distributionOfProfits;
	}


	/**
	 * The flag for this figure is read through isDistributionOfProfitsCaclucalted, with the
	 * field's spelling.
	 */
	public void setDistributionOfProfits(BigDecimal distributionOfProfits) {
		this.distributionOfProfits = distributionOfProfits;
		setDistributionOfProfitsCaclucalted(true);
	}


	public boolean isDistributionOfProfitsCaclucalted() {
		return distributionOfProfitsCaclucalted;
	}


	public void setDistributionOfProfitsCaclucalted(
			boolean distributionOfProfitsCaclucalted) {
		this.distributionOfProfitsCaclucalted = distributionOfProfitsCaclucalted;
	}


	public BigDecimal getCorporateTaxes() {
		return corporateTaxes;
	}


	public void setCorporateTaxes(BigDecimal corporateTaxes) {
		this.corporateTaxes = corporateTaxes;
		setCorporateTaxesCalculated(true);
	}


	public boolean isCorporateTaxesCalculated() {
		return corporateTaxesCalculated;
	}


	public void setCorporateTaxesCalculated(boolean corporateTaxesCalculated) {
		this.corporateTaxesCalculated = corporateTaxesCalculated;
	}


	public BigDecimal getTotalUsesOfFunds() {
		return totalUsesOfFunds;
	}


	/**
	 * Only stores the total. It is not recomputed from or checked against the fields above, so a
	 * later change to one of them leaves this total stale until it is set again.
	 */
	public void setTotalUsesOfFunds(BigDecimal totalUsesOfFunds) {
		this.totalUsesOfFunds = totalUsesOfFunds;
		setTotalUsesOfFundsCalculated(true);
	}


	public boolean isTotalUsesOfFundsCalculated() {
		return totalUsesOfFundsCalculated;
	}


	public void setTotalUsesOfFundsCalculated(boolean totalUsesOfFundsCalculated) {
		this.totalUsesOfFundsCalculated = totalUsesOfFundsCalculated;
	}


	public BigDecimal getEquity() {
		return equity;
	}


	public void setEquity(BigDecimal equity) {
		this.equity = equity;
		setEquityCalculated(true);
	}


	public boolean isEquityCalculated() {
		return equityCalculated;
	}


	public void setEquityCalculated(boolean equityCalculated) {
		this.equityCalculated = equityCalculated;
	}


	public BigDecimal getLoans() {
		return loans;
	}


	/**
	 * The flag for loans is read through isLoansCaulculated, spelled as the field is.
	 */
	public void setLoans(BigDecimal loans) {
		this.loans = loans;
		setLoansCaulculated(true);
	}


	public boolean isLoansCaulculated() {
		return loansCaulculated;
	}


	public void setLoansCaulculated(boolean loansCaulculated) {
		this.loansCaulculated = loansCaulculated;
	}


	public BigDecimal getThereforeForConstructionPhase() {
		return thereforeForConstructionPhase;
	}


	/**
	 * The construction-phase and operating-phase amounts each keep their own value and flag;
	 * setting one leaves the other at its previous value.
	 */
	public void setThereforeForConstructionPhase(
			BigDecimal thereforeForConstructionPhase) {
		this.thereforeForConstructionPhase = thereforeForConstructionPhase;
		setThereforeForConstructionPhaseCalculated(true);
	}


	public boolean isThereforeForConstructionPhaseCalculated() {
		return thereforeForConstructionPhaseCalculated;
	}


	public void setThereforeForConstructionPhaseCalculated(
			boolean thereforeForConstructionPhaseCalculated) {
		this.thereforeForConstructionPhaseCalculated = thereforeForConstructionPhaseCalculated;
	}


	public BigDecimal getThereforeForOperatingPhase() {
		return thereforeForOperatingPhase;
	}


	public void setThereforeForOperatingPhase(
			BigDecimal thereforeForOperatingPhase) {
		this.thereforeForOperatingPhase = thereforeForOperatingPhase;
		setThereforeForOperatingPhaseCalculated(true);
	}


	public boolean isThereforeForOperatingPhaseCalculated() {
		return thereforeForOperatingPhaseCalculated;
	}


	public void setThereforeForOperatingPhaseCalculated(
			boolean thereforeForOperatingPhaseCalculated) {
		this.thereforeForOperatingPhaseCalculated = thereforeForOperatingPhaseCalculated;
	}


	public BigDecimal getPositiveWCmovement() {
		return positiveWCmovement;
	}


	/**
	 * The positive working-capital movement is stored independently of negativeWCmovement. No code
	 * here makes sure only one of the two is set for a year.
	 */
	public void setPositiveWCmovement(BigDecimal positiveWCmovement) {
		this.positiveWCmovement = positiveWCmovement;
		setPositiveWCmovementCalculated(true);
	}


	public boolean isPositiveWCmovementCalculated() {
		return positiveWCmovementCalculated;
	}


	public void setPositiveWCmovementCalculated(boolean positiveWCmovementCalculated) {
		this.positiveWCmovementCalculated = positiveWCmovementCalculated;
	}


	public BigDecimal getPositiveOperatingCashflow() {
		return positiveOperatingCashflow;
	}


	public void setPositiveOperatingCashflow(BigDecimal positiveOperatingCashflow) {
		this.positiveOperatingCashflow = positiveOperatingCashflow;
		setPositiveOperatingCashflowCalculated(true);
	}


	public boolean isPositiveOperatingCashflowCalculated() {
		return positiveOperatingCashflowCalculated;
	}


	public void setPositiveOperatingCashflowCalculated(
			boolean positiveOperatingCashflowCalculated) {
		this.positiveOperatingCashflowCalculated = positiveOperatingCashflowCalculated;
	}


	public BigDecimal getTotalSourcesOfFunds() {
		return totalSourcesOfFunds;
	}


	/**
	 * Like totalUsesOfFunds, this total is not derived from equity, loans or the other source
	 * fields. It changes only when this setter runs.
	 */
	public void setTotalSourcesOfFunds(BigDecimal totalSourcesOfFunds) {
		this.totalSourcesOfFunds = totalSourcesOfFunds;
		setTotalSourcesOfFundsCalculated(true);
	}


	public boolean isTotalSourcesOfFundsCalculated() {
		return totalSourcesOfFundsCalculated;
	}


	public void setTotalSourcesOfFundsCalculated(
			boolean totalSourcesOfFundsCalculated) {
		this.totalSourcesOfFundsCalculated = totalSourcesOfFundsCalculated;
	}


	public BigDecimal getCurrentDevelopment() {
		return currentDevelopment;
	}


	/**
	 * Storing currentDevelopment does not update developmentAccumulated. Each has its own setter
	 * and flag, so a reader checking one flag learns nothing about the other.
	 */
	public void setCurrentDevelopment(BigDecimal currentDevelopment) {
		this.currentDevelopment = currentDevelopment;
		setCurrentDevelopmentCalculated(true);
	}


	public boolean isCurrentDevelopmentCalculated() {
		return currentDevelopmentCalculated;
	}


	public void setCurrentDevelopmentCalculated(boolean currentDevelopmentCalculated) {
		this.currentDevelopmentCalculated = currentDevelopmentCalculated;
	}


	public BigDecimal getDevelopmentAccumulated() {
		return developmentAccumulated;
	}


	/**
	 * The accumulated figure is taken as given; any running total across years has to be built by
	 * the caller and passed in here.
	 */
	public void setDevelopmentAccumulated(BigDecimal developmentAccumulated) {
		this.developmentAccumulated = developmentAccumulated;
		setDevelopmentAccumulatedCalculated(true);
	}


	public boolean isDevelopmentAccumulatedCalculated() {
		return developmentAccumulatedCalculated;
	}


	public void setDevelopmentAccumulatedCalculated(
			boolean developmentAccumulatedCalculated) {
		this.developmentAccumulatedCalculated = developmentAccumulatedCalculated;
	}




	



}
