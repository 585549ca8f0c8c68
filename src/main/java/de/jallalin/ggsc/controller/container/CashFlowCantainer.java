/*
 * Holds one period's cash-flow statement figures for one position, pairing each BigDecimal figure
 * with a "calculated" flag in a shared boolean array of 34 slots. Each value setter stores its
 * figure and raises its own flag, so callers can ask which figures already exist before computing
 * dependent ones. The withdrawals-from-liquid-funds figure, its call counter and the financing
 * cash-flow flag are linked: which setter runs, and in what order, decides whether financing
 * counts as calculated. refreshContainer zeroes every figure and lowers every flag so the
 * container can be filled again.
 */
package de.jallalin.ggsc.controller.container;

import de.jallalin.ggsc.model.Year;

import java.math.BigDecimal;
import java.util.Arrays;

/**
 * The position id and the period are handed to Container in swapped order (period first), matching
 * the super constructor's parameter list rather than this one's.
 */
public class CashFlowCantainer extends Container {

	/**
	 * One flag per figure, at fixed indexes 0 to 33. Every getter/flag pair below reads or writes
	 * exactly one slot, so the array length must stay 34 unless slots are added and renumbered
	 * together.
	 */
	private boolean[] checks;
	
	/**
	 * Figures without an initialiser here stay null until their setter runs or refreshContainer
	 * zeroes them. Only cashflowFromFinancing, minuswWthdrawalsFromLiquidFunds and
	 * operatingCashflow start at zero in the constructor.
	 */
	private BigDecimal ebt;
	private BigDecimal plusDeprecation;
	private BigDecimal minusConstructionInterest;		
	private BigDecimal operatingCashflow;

	private BigDecimal minusInvestment;
	private BigDecimal minusReinvestment;
	private BigDecimal cashflowFromInvestment;

	private BigDecimal plusEquity;	
	private BigDecimal plusLoan;
	private BigDecimal plusMinusWCmovement;
	private BigDecimal minusLoanRepayment;
	private BigDecimal minusDistributionOfProfits;	
	private BigDecimal minuswWthdrawalsFromLiquidFunds;
	/**
	 * Stays 0 until the first withdrawals value is stored, then becomes 1. The withdrawals setter
	 * only increments it from 0, so it never rises above 1 unless set directly.
	 */
	private int minuswWthdrawalsFromLiquidFundsCount;
	private BigDecimal cashflowFromFinancing;

	private BigDecimal minusOperatingTaxes;
	private BigDecimal changeinCashEquivalents;

	private BigDecimal plusOpeningBalance;
	private BigDecimal closingBalance;
	private BigDecimal balanceSheetApproachCash;
	private BigDecimal balanceSheetApproachCurrentLiabilities;

	private BigDecimal ebitda;

	private BigDecimal investmentReinvestment;

	private BigDecimal wCmovement;

	private BigDecimal preTaxFreeCasflow;

	private BigDecimal corporateTaxes;

	private BigDecimal afterTaxFreeCasflow;

	private BigDecimal ir_PreTaxFreeCasflow;

	private BigDecimal interestExpense;

	private BigDecimal interestIncome;

	private BigDecimal loans;

	private BigDecimal loanRepayments;
	
	private BigDecimal preTaxFCFtoEquity;
	
	private BigDecimal ir_corpareteTaxes;

	private BigDecimal afterTaxFCFtoEquity;

	
	
	
	/**
	 * After construction only slot 12 (withdrawals) is true. Financing and operating cash flow
	 * hold zero but are flagged as not calculated, so a caller checking flags still has to supply
	 * them.
	 */
	public CashFlowCantainer(int posID, Year period) {
		super(period, posID);		
		checks = new boolean[34];	
		Arrays.fill(checks, Boolean.FALSE.booleanValue());
		setCashflowFromFinanceingCalculated(false);
		cashflowFromFinancing = new BigDecimal("0");
		minuswWthdrawalsFromLiquidFunds = new BigDecimal("0");
		// Withdrawals start at zero and already count as calculated, so code waiting on slot 12
		// does not block on a figure that may legitimately be zero.
		setMinuswWthdrawalsFromLiquidFundsCalculated(true);
		minuswWthdrawalsFromLiquidFundsCount = 0;
		operatingCashflow = new BigDecimal("0");
		setOperatingCashflowCalculated(false);
	}

	

	public BigDecimal getEbt() {
		return ebt;
	}
	/**
	 * Same pattern for every plain setter: store the value, then raise its own flag. The flag is
	 * raised even if the value passed is null, and no other figure or flag is touched.
	 */
	public void setEbt(BigDecimal ebt) {
		this.ebt = ebt;
		setEbtCalculated(true);
	}
	public boolean isEbtCalculated() {
		return checks[0];
	}
	public void setEbtCalculated(boolean ebtCalculated) {
		this.checks[0] = ebtCalculated;
	}
	public BigDecimal getPlusDeprecation() {
		return plusDeprecation;
	}
	public void setPlusDeprecation(BigDecimal plusDeprecation) {
		this.plusDeprecation = plusDeprecation;		
		// Writes slot 1 directly instead of going through setPlusDepricationCalculated(true); the
		// effect is the same.
		checks[1] = true;
	}
	/**
	 * Reads slot 1, the flag raised by setPlusDeprecation, even though the method names are
	 * spelled differently.
	 */
	public boolean isPlusDepricationCalculated() {
		return checks[1];
	}
	public void setPlusDepricationCalculated(boolean plusDepricationCalculated) {
		this.checks[1] = plusDepricationCalculated;
	}
	public BigDecimal getMinusConstructionInterest() {
		return minusConstructionInterest;
	}
	public void setMinusConstructionInterest(BigDecimal minusConstructionInterest) {
		this.minusConstructionInterest = minusConstructionInterest;
		checks[2] = true;
	}	
	public boolean isMinusConstructionInterestCalculated() {
		return checks[2];
	}
	public void setMinusConstructionInterestCalculated(boolean minusConstructionInterestCalculated) {
		this.checks[2] = minusConstructionInterestCalculated;
	}

	public boolean isOperatingCashflowCalculated() {
		return checks[3];
	}
	/**
	 * Slot 3 starts false in the constructor, although operatingCashflow already holds zero at
	 * that point.
	 */
	public void setOperatingCashflowCalculated(boolean operatingCashflowCalculated) {
		this.checks[3] = operatingCashflowCalculated;
	}
	public BigDecimal getOperatingCashflow() {
		return operatingCashflow;
	}
	public void setOperatingCashflow(BigDecimal operatingCashflow) {
		this.operatingCashflow = operatingCashflow;
		setOperatingCashflowCalculated(true);
	}
	


	
	
	
	
	public BigDecimal getMinusInvestment() {
		return minusInvestment;
	}
	public void setMinusInvestment(BigDecimal minusInvestment) {
		this.minusInvestment = minusInvestment;
		setMinusInvestmentCalculated(true);
	}
	public boolean isMinusInvestmentCalculated() {
		return checks[4];
	}
	public void setMinusInvestmentCalculated(boolean minusInvestmentCalculated) {
		this.checks[4] = minusInvestmentCalculated;
	}
	
	
	
	
	public BigDecimal getMinusReinvestment() {
		return minusReinvestment;
	}
	public void setMinusReinvestment(BigDecimal minusReinvestment) {
		this.minusReinvestment = minusReinvestment;
		setMinusReinvestmentCalculated(true);
	}
	public boolean isMinusReinvestmentCalculated() {
		return checks[5];
	}
	public void setMinusReinvestmentCalculated(boolean minusReinvestmentCalculated) {
		this.checks[5] = minusReinvestmentCalculated;
	}
	
	
	
	
	public BigDecimal getCashflowFromInvestment() {
		return cashflowFromInvestment;
	}
	/**
	 * Storing an aggregate here does not check or change the flags of minusInvestment or
	 * minusReinvestment; each flag tracks only its own field.
	 */
	public void setCashflowFromInvestment(BigDecimal cashflowFromInvestment) {
		this.cashflowFromInvestment = cashflowFromInvestment;
		setCashflowFromInvestmentCalculated(true);
	}
	public boolean isCashflowFromInvestmentCalculated() {
		return checks[6];
	}
	public void setCashflowFromInvestmentCalculated(boolean cashflowFromInvestmentCalculated) {
		this.checks[6] = cashflowFromInvestmentCalculated;
	}
	
	
	
	public BigDecimal getPlusEquity() {
		return plusEquity;
	}
	public void setPlusEquity(BigDecimal plusEquity) {
		this.plusEquity = plusEquity;
		setPlusEquityCalculated(true);
	}
	public boolean isPlusEquityCalculated() {
		return checks[7];
	}
	public void setPlusEquityCalculated(boolean plusEquityCalculated) {
		this.checks[7] = plusEquityCalculated;
	}
	
	
	
	public BigDecimal getPlusLoan() {
		return plusLoan;
	}
	public void setPlusLoan(BigDecimal plusLoan) {
		this.plusLoan = plusLoan;
		setPlusLoanCalculated(true);
	}
	public boolean isPlusLoanCalculated() {
		return checks[8];
	}
	public void setPlusLoanCalculated(boolean plusLoanCalculated) {
		this.checks[8] = plusLoanCalculated;
	}
	
	
	
	public BigDecimal getPlusMinusWCmovement() {
		return plusMinusWCmovement;
	}
	public void setPlusMinusWCmovement(BigDecimal plusMinusWCmovement) {
		this.plusMinusWCmovement = plusMinusWCmovement;
		setPlusMinusWCmovementCalculated(true);
	}
	public boolean isPlusMinusWCmovementCalculated() {
		return checks[9];
	}
	public void setPlusMinusWCmovementCalculated(boolean plusMinusWCmovementCalculated) {
		this.checks[9] = plusMinusWCmovementCalculated;
	}
	
	
	
	public BigDecimal getMinusLoanRepayment() {
		return minusLoanRepayment;
	}
	public void setMinusLoanRepayment(BigDecimal minusLoanRepayment) {
		this.minusLoanRepayment = minusLoanRepayment;
		setMinusLoanRepaymentCalculated(true);
	}
	public boolean isMinusLoanRepaymentCalculated() {
		return checks[10];
	}
	public void setMinusLoanRepaymentCalculated(boolean minusLoanRepaymentCalculated) {
		this.checks[10] = minusLoanRepaymentCalculated;
	}
	
	
	
	public BigDecimal getMinusDistributionOfProfits() {
		return minusDistributionOfProfits;
	}
	public void setMinusDistributionOfProfits(BigDecimal minusDistributionOfProfits) {
		this.minusDistributionOfProfits = minusDistributionOfProfits;
		setMinusDistributionOfProfitsCalculated(true);
	}
	public boolean isMinusDistributionOfProfitsCalculated() {
		return checks[11];
	}
	public void setMinusDistributionOfProfitsCalculated(boolean minusDistributionOfProfitsCalculated) {
		this.checks[11] = minusDistributionOfProfitsCalculated;
	}
	
	
	public BigDecimal getMinuswWthdrawalsFromLiquidFunds() {
		return minuswWthdrawalsFromLiquidFunds;
	}



	/**
	 * Stores the withdrawals figure and raises slot 12, then uses the counter to decide the
	 * financing flag. Trace on a new container: first call with 5 sets slot 12 true, slot 13
	 * false, count 0 to 1; a second call with 7 keeps count 1 and sets slot 13 true.
	 */
	public void setMinuswWthdrawalsFromLiquidFunds(BigDecimal minuswWthdrawalsFromLiquidFunds) {
		
		this.minuswWthdrawalsFromLiquidFunds = minuswWthdrawalsFromLiquidFunds;
		setMinuswWthdrawalsFromLiquidFundsCalculated(true);
		
		//First term of cashflow
		if (this.minuswWthdrawalsFromLiquidFundsCount == 0) { 
			this.setCashflowFromFinanceingCalculated(false); 
			this.minuswWthdrawalsFromLiquidFundsCount++;
		} else {
			this.setCashflowFromFinanceingCalculated(true);
		}
	}



	public boolean isMinuswWthdrawalsFromLiquidFundsCalculated() {
		return checks[12];
	}



	public void setMinuswWthdrawalsFromLiquidFundsCalculated(boolean minuswWthdrawalsFromLiquidFundsCalculated) {
		this.checks[12] = minuswWthdrawalsFromLiquidFundsCalculated;
	}



	/**
	 * Exposes the counter that gates the financing flag in setMinuswWthdrawalsFromLiquidFunds.
	 */
	public int getMinuswWthdrawalsFromLiquidFundsCount() {
		return minuswWthdrawalsFromLiquidFundsCount;
	}



	/**
	 * Setting the counter back to 0 makes the next withdrawals call clear the financing flag
	 * again, as on a new container. Any other nonzero value makes the next call raise it.
	 */
	public void setMinuswWthdrawalsFromLiquidFundsCount(int minuswWthdrawalsFromLiquidFundsCount) {
		this.minuswWthdrawalsFromLiquidFundsCount = minuswWthdrawalsFromLiquidFundsCount;
	}



	public BigDecimal getCashflowFromFinancing() {
		return cashflowFromFinancing;
	}



	/**
	 * Raises the financing flag but lowers the withdrawals flag (slot 12). After
	 * setMinuswWthdrawalsFromLiquidFunds then setCashflowFromFinancing, slot 13 is true and slot
	 * 12 false; the reverse order leaves slot 12 true and slot 13 depending on the counter.
	 */
	public void setCashflowFromFinancing(BigDecimal cashflowFromFinancing) {
		this.cashflowFromFinancing = cashflowFromFinancing;
		setCashflowFromFinanceingCalculated(true);
		setMinuswWthdrawalsFromLiquidFundsCalculated(false);
	}



	public boolean isCashflowFromFinanceingCalculated() {
		return checks[13];
	}



	/**
	 * Slot 13 is written from three places: the constructor, the withdrawals setter and the
	 * financing setter. Calling this directly bypasses the counter logic.
	 */
	public void setCashflowFromFinanceingCalculated(boolean cashflowFromFinanceingCalculated) {
		this.checks[13] = cashflowFromFinanceingCalculated;
	}



	public BigDecimal getMinusOperatingTaxes() {
		return minusOperatingTaxes;
	}



	public void setMinusOperatingTaxes(BigDecimal minusOperatingTaxes) {
		this.minusOperatingTaxes = minusOperatingTaxes;
		setMinusOperatingTaxesCalculated(true);
	}



	public boolean isMinusOperatingTaxesCalculated() {
		return checks[14];
	}



	public void setMinusOperatingTaxesCalculated(boolean minusOperatingTaxesCalculated) {
		this.checks[14] = minusOperatingTaxesCalculated;
	}



	public BigDecimal getChangeinCashEquivalents() {
		return changeinCashEquivalents;
	}



	public void setChangeinCashEquivalents(BigDecimal changeinCashEquivalents) {
		this.changeinCashEquivalents = changeinCashEquivalents;
		setChangeinCashEquivalentsCalculated(true);
	}



	public boolean isChangeinCashEquivalentsCalculated() {
		return checks[15];
	}



	public void setChangeinCashEquivalentsCalculated(boolean changeinCashEquivalentsCalculated) {
		this.checks[15] = changeinCashEquivalentsCalculated;
	}



	public BigDecimal getPlusOpeningBalance() {
		return plusOpeningBalance;
	}



	public void setPlusOpeningBalance(BigDecimal plusOpeningBalance) {
		this.plusOpeningBalance = plusOpeningBalance;
		setPlusOpeningBalanceCalculated(true);
	}



	public boolean isPlusOpeningBalanceCalculated() {
		return checks[16];
	}



	public void setPlusOpeningBalanceCalculated(boolean plusOpeningBalanceCalculated) {
		this.checks[16] = plusOpeningBalanceCalculated;
	}



	public BigDecimal getClosingBalance() {
		return closingBalance;
	}



	public void setClosingBalance(BigDecimal closingBalance) {
		this.closingBalance = closingBalance;
		setClosingBalanceCalculated(true);
	}



	public boolean isClosingBalanceCalculated() {
		return checks[17];
	}



	public void setClosingBalanceCalculated(boolean closingBalanceCalculated) {
		this.checks[17] = closingBalanceCalculated;
	}



	public BigDecimal getBalanceSheetApproachCash() {
		return balanceSheetApproachCash;
	}



	/**
	 * Raises slot 18 through setBalanceSheetAproachCalculated; isBalanceSheetAproachCashCalculated
	 * reads the same slot.
	 */
	public void setBalanceSheetApproachCash(BigDecimal balanceSheetApproachCash) {
		this.balanceSheetApproachCash = balanceSheetApproachCash;
		setBalanceSheetAproachCalculated(true);
	}



	public boolean isBalanceSheetAproachCashCalculated() {
		return checks[18];
	}



	/**
	 * Despite the shorter name, this drives only the cash flag in slot 18. The current-liabilities
	 * figure has its own slot 19.
	 */
	public void setBalanceSheetAproachCalculated(boolean balanceSheetAproachCashCalculated) {
		this.checks[18] = balanceSheetAproachCashCalculated;
	}



	public BigDecimal getBalanceSheetApproachCurrentLiabilities() {
		return balanceSheetApproachCurrentLiabilities;
	}



	public void setBalanceSheetApproachCurrentLiabilities(BigDecimal balanceSheetApproachCurrentLiabilities) {
		this.balanceSheetApproachCurrentLiabilities = balanceSheetApproachCurrentLiabilities;
		setBalanceSheetApproachCurrentLiabilitiesCalculated(true);
	}



	public boolean isBalanceSheetApproachCurrentLiabilitiesCalculated() {
		return checks[19];
	}



	public void setBalanceSheetApproachCurrentLiabilitiesCalculated(boolean balanceSheetApproachCurrentLiabilitiesCalculated) {
		this.checks[19] = balanceSheetApproachCurrentLiabilitiesCalculated;
	}



	public BigDecimal getEbitda() {
		return ebitda;
	}



	public void setEbitda(BigDecimal ebitda) {
		this.ebitda = ebitda;
		setEbitdaCalculated(true);
	}



	public boolean isEbitdaCalculated() {
		return checks[20];
	}



	public void setEbitdaCalculated(boolean ebitdaCalculated) {
		this.checks[20] = ebitdaCalculated;
	}



	public BigDecimal getInvestmentReinvestment() {
		return investmentReinvestment;
	}



	/**
	 * Stored independently of minusInvestment and minusReinvestment; nothing here adds them up.
	 */
	public void setInvestmentReinvestment(BigDecimal investmentReinvestment) {
		this.investmentReinvestment = investmentReinvestment;
		setInvestmentReinvestmentCalculated(true);
	}



	public boolean isInvestmentReinvestmentCalculated() {
		return checks[21];
	}



	public void setInvestmentReinvestmentCalculated(boolean investmentReinvestmentCalculated) {
		this.checks[21] = investmentReinvestmentCalculated;
	}



	public BigDecimal getwCmovement() {
		return wCmovement;
	}



	public void setwCmovement(BigDecimal wCmovement) {
		this.wCmovement = wCmovement;
		setwCmovementCalculated(true);
	}



	public boolean iswCmovementCalculated() {
		return checks[22];
	}



	public void setwCmovementCalculated(boolean wCmovementCalculated) {
		this.checks[22] = wCmovementCalculated;
	}



	public BigDecimal getPreTaxFreeCasflow() {
		return preTaxFreeCasflow;
	}



	/**
	 * Like the other derived figures, the value is taken as given. The flag only records that a
	 * value was stored, not how it was computed.
	 */
	public void setPreTaxFreeCasflow(BigDecimal preTaxFreeCasflow) {
		this.preTaxFreeCasflow = preTaxFreeCasflow;
		setPreTaxFreeCasflowCalculated(true);
	}



	public boolean isPreTaxFreeCasflowCalculated() {
		return checks[23];
	}



	public void setPreTaxFreeCasflowCalculated(boolean preTaxFreeCasflowCalculated) {
		this.checks[23] = preTaxFreeCasflowCalculated;
	}



	public BigDecimal getCorporateTaxes() {
		return corporateTaxes;
	}



	public void setCorporateTaxes(BigDecimal corporateTaxes) {
		this.corporateTaxes = corporateTaxes;
		setCorporateTaxesCalculated(true);
	}



	public boolean isCorporateTaxesCalculated() {
		return checks[24];
	}



	public void setCorporateTaxesCalculated(boolean corporateTaxesCalculated) {
		this.checks[24] = corporateTaxesCalculated;
	}



	public BigDecimal getAfterTaxFreeCasflow() {
		return afterTaxFreeCasflow;
	}



	public void setAfterTaxFreeCasflow(BigDecimal afterTaxFreeCasflow) {
		this.afterTaxFreeCasflow = afterTaxFreeCasflow;
		setAfterTaxFreeCasflowCalculated(true);
	}



	public boolean isAfterTaxFreeCasflowCalculated() {
		return checks[25];
	}



	public void setAfterTaxFreeCasflowCalculated(boolean afterTaxFreeCasflowCalculated) {
		this.checks[25] = afterTaxFreeCasflowCalculated;
	}



	public BigDecimal getIr_PreTaxFreeCasflow() {
		return ir_PreTaxFreeCasflow;
	}



	/**
	 * Slot 26 tracks this figure separately from preTaxFreeCasflow in slot 23, so setting one
	 * leaves the other's flag unchanged.
	 */
	public void setIr_PreTaxFreeCasflow(BigDecimal ir_PreTaxFreeCasflow) {
		this.ir_PreTaxFreeCasflow = ir_PreTaxFreeCasflow;
		setIr_PreTaxFreeCasflowCalculated(true);
	}



	public boolean isIr_PreTaxFreeCasflowCalculated() {
		return checks[26];
	}



	public void setIr_PreTaxFreeCasflowCalculated(boolean ir_PreTaxFreeCasflowCalculated) {
		this.checks[26] = ir_PreTaxFreeCasflowCalculated;
	}



	public BigDecimal getInterestExpense() {
		return interestExpense;
	}



	public void setInterestExpense(BigDecimal interestExpense) {
		this.interestExpense = interestExpense;
		setInterestExpenseCalculated(true);
	}



	public boolean isInterestExpenseCalculated() {
		return checks[27];
	}



	public void setInterestExpenseCalculated(boolean interestExpenseCalculated) {
		this.checks[27] = interestExpenseCalculated;
	}



	public BigDecimal getInterestIncome() {
		return interestIncome;
	}



	public void setInterestIncome(BigDecimal interestIncome) {
		this.interestIncome = interestIncome;
		setInterestIncomeCalculated(true);
	}



	public boolean isInterestIncomeCalculated() {
		return checks[28];
	}



	public void setInterestIncomeCalculated(boolean interestIncomeCalculated) {
		this.checks[28] = interestIncomeCalculated;
	}



	public BigDecimal getLoans() {
		return loans;
	}



	public void setLoans(BigDecimal loans) {
		this.loans = loans;
		setLoansCalculated(true);
	}



	public boolean isLoansCalculated() {
		return checks[29];
	}



	public void setLoansCalculated(boolean loansCalculated) {
		this.checks[29] = loansCalculated;
	}



	public BigDecimal getLoanRepayments() {
		return loanRepayments;
	}



	/**
	 * Kept apart from minusLoanRepayment (slot 10); the two have independent values and flags.
	 */
	public void setLoanRepayments(BigDecimal loanRepayments) {
		this.loanRepayments = loanRepayments;
		setLoanRepaymentsCalculated(true);
	}



	public boolean isLoanRepaymentsCalculated() {
		return checks[30];
	}



	public void setLoanRepaymentsCalculated(boolean loanRepaymentsCalculated) {
		this.checks[30] = loanRepaymentsCalculated;
	}



	public BigDecimal getPreTaxFCFtoEquity() {
		return preTaxFCFtoEquity;
	}



	public void setPreTaxFCFtoEquity(BigDecimal preTaxFCFtoEquity) {
		this.preTaxFCFtoEquity = preTaxFCFtoEquity;
		setPreTaxFCFtoEquityCalculated(true);
	}



	public boolean isPreTaxFCFtoEquityCalculated() {
		return checks[31];
	}



	public void setPreTaxFCFtoEquityCalculated(boolean preTaxFCFtoEquityCalculated) {
		this.checks[31] = preTaxFCFtoEquityCalculated;
	}



	public BigDecimal getIr_corpareteTaxes() {
		return ir_corpareteTaxes;
	}



	/**
	 * Slot 32 is separate from corporateTaxes in slot 24.
	 */
	public void setIr_corpareteTaxes(BigDecimal ir_corpareteTaxes) {
		this.ir_corpareteTaxes = ir_corpareteTaxes;
		setIr_corpareteTaxesCalculated(true);
	}



	public boolean isIr_corpareteTaxesCalculated() {
		return checks[32];
	}



	public void setIr_corpareteTaxesCalculated(boolean ir_corpareteTaxesCalculated) {
		this.checks[32] = ir_corpareteTaxesCalculated;
	}



	public BigDecimal getAfterTaxFCFtoEquity() {
		return afterTaxFCFtoEquity;
	}



	/**
	 * Uses the last slot, 33. A new figure would need the array in the constructor to grow.
	 */
	public void setAfterTaxFCFtoEquity(BigDecimal afterTaxFCFtoEquity) {
		this.afterTaxFCFtoEquity = afterTaxFCFtoEquity;
		setAfterTaxFCFtoEquityCalculated(true);
	}



	public boolean isAfterTaxFCFtoEquityCalculated() {
		return checks[33];
	}



	public void setAfterTaxFCFtoEquityCalculated(boolean afterTaxFCFtoEquityCalculated) {
		this.checks[33] = afterTaxFCFtoEquityCalculated;
	}



	/**
	 * Returns the live array, not a copy, so a caller writing into it changes the flags seen by
	 * every is…Calculated method.
	 */
	public boolean[] getChecks() {
		return checks;
	}
	
	/**
	 * Lowers all 34 flags, including slot 12, but leaves every figure and the withdrawals counter
	 * unchanged. Getters still return the old values.
	 */
	public void setChecksToUnculculated() {
		Arrays.fill(checks, Boolean.FALSE.booleanValue());
	}
	
	/**
	 * Full reset: lowers every flag, zeroes every figure and resets the counter to 0. Unlike the
	 * constructor, it leaves slot 12 false. The next withdrawals call again clears the financing
	 * flag, because the counter is back at 0.
	 */
	public void refreshContainer() {
		this.setChecksToUnculculated();
		
		// Each field gets its own zero BigDecimal with scale 0. After a refresh no getter returns
		// null, unlike on a new container.
		ebt = new BigDecimal("0");
		plusDeprecation = new BigDecimal("0");
		minusConstructionInterest = new BigDecimal("0");		
		operatingCashflow = new BigDecimal("0");
		minusInvestment = new BigDecimal("0");
		minusReinvestment = new BigDecimal("0");
		cashflowFromInvestment = new BigDecimal("0");
		plusEquity = new BigDecimal("0");	
		plusLoan = new BigDecimal("0");
		plusMinusWCmovement = new BigDecimal("0");
		minusLoanRepayment = new BigDecimal("0");
		minusDistributionOfProfits = new BigDecimal("0");	
		minuswWthdrawalsFromLiquidFunds = new BigDecimal("0");
		// Resetting the counter here restores the first-term behaviour of the withdrawals setter.
		minuswWthdrawalsFromLiquidFundsCount = 0;
		cashflowFromFinancing = new BigDecimal("0");
		minusOperatingTaxes = new BigDecimal("0");
		changeinCashEquivalents = new BigDecimal("0");
		plusOpeningBalance = new BigDecimal("0");
		closingBalance = new BigDecimal("0");
		balanceSheetApproachCash = new BigDecimal("0");
		balanceSheetApproachCurrentLiabilities = new BigDecimal("0");
		ebitda = new BigDecimal("0");
		investmentReinvestment = new BigDecimal("0");
		wCmovement = new BigDecimal("0");
		preTaxFreeCasflow = new BigDecimal("0");
		corporateTaxes = new BigDecimal("0");
		afterTaxFreeCasflow = new BigDecimal("0");
		ir_PreTaxFreeCasflow = new BigDecimal("0");
		interestExpense = new BigDecimal("0");
		interestIncome = new BigDecimal("0");
		loans = new BigDecimal("0");
		loanRepayments = new BigDecimal("0");
		preTaxFCFtoEquity = new BigDecimal("0");
		ir_corpareteTaxes = new BigDecimal("0");
		// Last of the 34 figures. Every field with a flag slot is zeroed above, so the reset
		// covers the whole array.
		afterTaxFCFtoEquity = new BigDecimal("0");
	}

}
