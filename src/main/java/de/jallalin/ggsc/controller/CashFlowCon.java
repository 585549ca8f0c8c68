/*
 * Builds the yearly cash flow statement of a project, plus its free cash flow, IRR, NPV, WACC and
 * liquidity figures, from values of the other project controllers reached through ggscProjectCon.
 * Each per-year getter has a matching Summe method that adds it over getProjectDuration and rounds
 * the total to six places HALF_UP. The Minus getters negate their source, so outflows come out
 * negative and rows can simply be added. Several rows are stored per year in a CashFlowCantainer
 * found in cashFlowContainer and are returned from there once their calculated flag is set.
 * Closing balances chain backwards: each year's opening balance and liquid-fund withdrawal read
 * the prior year's closing balance, so one call walks back to the first project year.
 */
package de.jallalin.ggsc.controller;

import de.jallalin.ggsc.controller.container.CashFlowCantainer;
import de.jallalin.ggsc.controller.container.Container;
import de.jallalin.ggsc.controller.container.ContainerManager;
import de.jallalin.ggsc.controller.container.PAndLostContainer;
import de.jallalin.ggsc.data.AcceptDeccideType;
import de.jallalin.ggsc.model.Year;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.apache.poi.ss.formula.functions.FinanceLib;
import org.apache.poi.ss.formula.functions.Irr;

public class CashFlowCon {

	/**
	 * Entry point to every other controller this class reads from; set once in the constructor.
	 */
	private GgscProjectCon ggscProjectCon;
	/**
	 * Per-year store of cached cash flow rows, looked up with findElem(year); the constructor does
	 * not set it, so setCashFlowContainer must run before any getter that reads it.
	 */
	private ContainerManager<Container> cashFlowContainer;

	public CashFlowCon(GgscProjectCon ggscProject) {

		this.ggscProjectCon = ggscProject;
	}

	public GgscProjectCon getGgscProject() {
		return ggscProjectCon;
	}

	public ContainerManager<Container> getCashFlowContainer() {
		return cashFlowContainer;
	}

	public void setCashFlowContainer(ContainerManager<Container> cashFlowContainer) {
		this.cashFlowContainer = cashFlowContainer;
	}

	/**
	 * Adds the P&L EBT of every project year; the first setScale only fixes the scale of the zero
	 * start, and the last one rounds the total to six places.
	 */
	public BigDecimal getSummeEBT() {

		BigDecimal result = new BigDecimal("0");
		result = result.setScale(6, RoundingMode.HALF_UP);

		for (Year y : getGgscProject().getProjectDuration()) {

			result = result.add(getEBT(y.getYear()));

		}

		result = result.setScale(6, RoundingMode.HALF_UP);

		return result;
	}

	/**
	 * Passes the P&L EBT straight through without rounding.
	 */
	public BigDecimal getEBT(int year) {

		return ggscProjectCon.getProfitAndLostStatementCon().getEBT(year);

	}

	/**
	 * Same pattern as getSummeEBT; an empty project duration still yields 0.000000 because of the
	 * final setScale.
	 */
	public BigDecimal getSummePlusDepreciation() {
		BigDecimal result = new BigDecimal("0");
		for (Year year : getGgscProject().getProjectDuration()) {

			result = result.add(getPlusDepreciation(year.getYear()));
		}

		result = result.setScale(6, RoundingMode.HALF_UP);
		return result;
	}

	/**
	 * Reads the depreciation stored in the year's P&L container and adds it back as a positive
	 * amount; the cast requires the element found for the year to be a PAndLostContainer.
	 */
	public BigDecimal getPlusDepreciation(int year) {

		PAndLostContainer pac = (PAndLostContainer) ggscProjectCon
				.getProfitAndLostStatementCon().getpAndLostContainers()
				.findElem(year);

		return (pac.getDeprication());
	}

	public BigDecimal getSummeMinusConstructionInterest() {

		BigDecimal result = new BigDecimal("0");
		result = result.setScale(6, RoundingMode.HALF_UP);

		for (Year y : getGgscProject().getProjectDuration()) {

			result = result.add(getMinusConstructionInterest(y.getYear()));

		}

		result = result.setScale(6, RoundingMode.HALF_UP);

		return result;
	}

	/**
	 * Cached row: on the first call the year's construction interest from the loans controller is
	 * negated, rounded and stored, and later calls return the stored value; e.g. interest of
	 * 1250.5 becomes -1250.500000.
	 */
	public BigDecimal getMinusConstructionInterest(int year) {

		CashFlowCantainer cc = (CashFlowCantainer) cashFlowContainer
				.findElem(year);
		if (cc.isMinusConstructionInterestCalculated()) {
			return cc.getMinusConstructionInterest();
		} else {

			BigDecimal result = ggscProjectCon.getLoansCon()
					.getSumConstructionInterestOfTheYear(year).negate();

			result = result.setScale(6, RoundingMode.HALF_UP);
			cc.setMinusConstructionInterest(result);

			return result;
			
		}
	}

	/**
	 * Each year's operating cash flow also fills that year's construction-interest cache as a side
	 * effect.
	 */
	public BigDecimal getSummeOperatingCashflow() {
		BigDecimal result = new BigDecimal("0");
		result = result.setScale(6, RoundingMode.HALF_UP);
		for (Year y : getGgscProject().getProjectDuration()) {

			result = result.add(getOperatingCashflow(y.getYear()));
		}

		result = result.setScale(6, RoundingMode.HALF_UP);
		return result;
	}

	/**
	 * EBT plus depreciation plus the negative construction interest; e.g. EBT 500, depreciation
	 * 200 and interest 50 give 500 + 200 - 50 = 650.000000.
	 */
	public BigDecimal getOperatingCashflow(int year) {

		BigDecimal result = new BigDecimal("0");

		result = result.add(getEBT(year)).add(getPlusDepreciation(year))
				.add(getMinusConstructionInterest(year));
		
		result = result.setScale(6, RoundingMode.HALF_UP);

		return result;
	}

	/**
	 * Negated capex costs of the year; the scaled zero set first is overwritten at once, so only
	 * the final setScale counts.
	 */
	public BigDecimal getMinusInvestment(int year) {

		BigDecimal result = new BigDecimal("0");
		result = result.setScale(6, RoundingMode.HALF_UP);

		result = ggscProjectCon.getCapexCon().getSummOftheYearCosts(year)
				.negate();
		result = result.setScale(6, RoundingMode.HALF_UP);

		return result;
	}

	public BigDecimal getSummeMinusInvestment() {

		BigDecimal result = new BigDecimal("0");
		result = result.setScale(6, RoundingMode.HALF_UP);

		for (Year y : getGgscProject().getProjectDuration()) {
			result = result.add(getMinusInvestment(y.getYear()));
		}

		result = result.setScale(6, RoundingMode.HALF_UP);

		return result;
	}

	/**
	 * Negated reinvestment costs from the capex controller, rounded to six places.
	 */
	public BigDecimal getReinvestment(int year) {
		BigDecimal result = new BigDecimal("0");
		result = result.setScale(6, RoundingMode.HALF_UP);

		result = ggscProjectCon.getCapexCon().getReinvestment_Summ_of_Cost(year)
				.negate();
		result = result.setScale(6, RoundingMode.HALF_UP);

		return result;
	}

	public BigDecimal getSummeReinvestment() {

		BigDecimal result = new BigDecimal("0");
		result = result.setScale(6, RoundingMode.HALF_UP);

		for (Year y : getGgscProject().getProjectDuration()) {
			result = result.add(getReinvestment(y.getYear()));
		}

		result = result.setScale(6, RoundingMode.HALF_UP);

		return result;
	}

	/**
	 * Investment plus reinvestment, both already negative, so the sum is the whole investing
	 * outflow; it is computed afresh on each call, while getInvestmentReinvestment adds the same
	 * two rows and caches them.
	 */
	public BigDecimal getCashflowFromInvestment(int year) {
		BigDecimal result = new BigDecimal("0");
		result = result.setScale(6, RoundingMode.HALF_UP);

		result = result.add(getMinusInvestment(year)).add(
				getReinvestment(year));

		result = result.setScale(6, RoundingMode.HALF_UP);

		return result;
	}

	public BigDecimal getSummeCashflowFromInvestment() {

		BigDecimal result = new BigDecimal("0");
		result = result.setScale(6, RoundingMode.HALF_UP);

		for (Year y : getGgscProject().getProjectDuration()) {
			result = result.add(getCashflowFromInvestment(y.getYear()));
		}

		result = result.setScale(6, RoundingMode.HALF_UP);
		return result;
	}

	/**
	 * Equity raised in the year as the finance controller reports it, not rounded here.
	 */
	public BigDecimal getPlusEquity(int year) {

		return ggscProjectCon.getFinanceCon().getEquity(year);

	}

	public BigDecimal getSummePlusEquity() {

		BigDecimal result = new BigDecimal("0");

		for (Year y : getGgscProject().getProjectDuration()) {

			result = result.add(getPlusEquity(y.getYear()));
		}

		result = result.setScale(6, RoundingMode.HALF_UP);

		return result;
	}

	/**
	 * Loan funds of the year; the finance controller takes a Year object, so the int is mapped
	 * back with findYear.
	 */
	public BigDecimal getPlusLoans(int year) {
		return ggscProjectCon.getFinanceCon().getSourceOfFundsLoanToYear(
				getGgscProject().findYear(year));

	}

	public BigDecimal getSummePlusLoans() {

		BigDecimal result = new BigDecimal("0");

		for (Year y : getGgscProject().getProjectDuration()) {

			result = result.add(getPlusLoans(y.getYear()));
		}

		result = result.setScale(6, RoundingMode.HALF_UP);

		return result;
	}

	/**
	 * Sum of two working-capital changes against the prior year, the receivables change and
	 * getChangeVSriorYear; the leading zero is replaced, not added to.
	 */
	public BigDecimal getPlusMinusWCMovement(int year) {

		BigDecimal result = new BigDecimal("0");

		result = ggscProjectCon
				.getWorkingKapitalCon().getReceivablesChangeVSpriorYear(year)
				.add(ggscProjectCon.getWorkingKapitalCon().getChangeVSriorYear(year));

		result = result.setScale(6, RoundingMode.HALF_UP);

		return result;
	}

	public BigDecimal getSummePlusMinusWCMovement() {

		BigDecimal result = new BigDecimal("0");

		for (Year y : getGgscProject().getProjectDuration()) {

			result = result.add(getPlusMinusWCMovement(y.getYear()));
		}

		result = result.setScale(6, RoundingMode.HALF_UP);

		return result;
	}

	/**
	 * Repayments are negated so they reduce the financing total.
	 */
	public BigDecimal getMinusLoanRepayments(int year) {
		return ggscProjectCon.getFinanceCon().getLoanRepayment(year).negate();

	}

	public BigDecimal getSummMinusLoanRepayments() {

		BigDecimal result = new BigDecimal("0");

		for (Year y : getGgscProject().getProjectDuration()) {

			result = result.add(getMinusLoanRepayments(y.getYear()));
		}

		result = result.setScale(6, RoundingMode.HALF_UP);

		return result;
	}

	public BigDecimal getMinusDistributionOfProfits(int year) {

		return ggscProjectCon.getFinanceCon().getDistributionOfProfits(year)
				.negate();
	}

	/**
	 * Rounds the running total to six places after each year and again at the end.
	 */
	public BigDecimal getSummeMinusDistributionOfProfits() {

		BigDecimal result = new BigDecimal("0");

		for (Year y : getGgscProject().getProjectDuration()) {
			result = result.add(getMinusDistributionOfProfits(y.getYear()));
			result = result.setScale(6, RoundingMode.HALF_UP);
		}

		result = result.setScale(6, RoundingMode.HALF_UP);

		return result;
	}

	/**
	 * Computes and stores the year's withdrawal from liquid funds, and writes a value on every
	 * path: 0 when the project option is not YES or the remaining flows are not positive. Reading
	 * the previous year's balance-sheet cash and current liabilities calls getClosingBalance(year
	 * - 1), so it recurses through all earlier years.
	 */
	private void calculateMinusWithdrawalsFromLiquidFunds(int year) {

		BigDecimal result = new BigDecimal("0");
		CashFlowCantainer cc = (CashFlowCantainer) cashFlowContainer
				.findElem(year);

		if (getGgscProject().getWithdrawalsFromLiquidFunds().equals(
				AcceptDeccideType.YES)) {

			BigDecimal previousCash = new BigDecimal("0");
			BigDecimal previousCurrentLiabilities = new BigDecimal("0");

			// values of the previous year; none for the first project year
			if (year > ggscProjectCon.getYearProjectStart()) {

				previousCash = getBalanceSheetApproachCash(year - 1);
				previousCurrentLiabilities = getBalanceSheetApproachCurrentLiabilities(year - 1);

			}

			BigDecimal operatingCashflow = getOperatingCashflow(year);
			BigDecimal wcMovement = getPlusMinusWCMovement(year);
			BigDecimal loanRepayments = getMinusLoanRepayments(year);
			BigDecimal cashflowFromInvestment = getCashflowFromInvestment(year);
			BigDecimal operatingTaxes = getMinusOperatingTaxes(year);
			BigDecimal distributionOfProfits = getMinusDistributionOfProfits(year);
			BigDecimal netIncome = ggscProjectCon.getProfitAndLostStatementCon()
					.getNetIncome(year);
			BigDecimal retainedShare = new BigDecimal("1").subtract(ggscProjectCon
					.getDistirbutionLeveL());

			// The flows add the operating, working-capital, repayment, investing, tax and
			// distribution rows and subtract the retained part of net income, net income times (1
			// - distribution level); e.g. net income 100 at a 0.3 level takes off 70.
			BigDecimal flows = operatingCashflow.add(wcMovement).add(loanRepayments)
					.add(cashflowFromInvestment).add(operatingTaxes).add(distributionOfProfits)
					.subtract(netIncome.multiply(retainedShare));
			

			// Only positive flows lead to a withdrawal; zero or negative flows store 0.
			if (flows.doubleValue() > 0.00000) {

				// The previous-year cash is checked with intValue, so a value below 1 counts as zero.
				// In that case the previous-year current liabilities are added on top.
				if (previousCash.intValue() == 0) {

					// The withdrawal is the negated flows; the previous-year current liabilities are
					// added after the sign flip.
					result = flows.negate().add(previousCurrentLiabilities);

					// E.g. flows of 100 and a previous closing balance of -30 give cash 0 and
					// liabilities 30, so -100 + 30 = -70.000000 is stored.
					result = result.setScale(6, RoundingMode.HALF_UP);
					cc.setMinuswWthdrawalsFromLiquidFunds(result);

				} else {

					// E.g. flows of 100 with previous cash of 2500 store -100.000000.
					result = flows.negate();
					result = result.setScale(6, RoundingMode.HALF_UP);
					cc.setMinuswWthdrawalsFromLiquidFunds(result);

				}

			} else {
				result = new BigDecimal("0");

				result = result.setScale(6, RoundingMode.HALF_UP);
				cc.setMinuswWthdrawalsFromLiquidFunds(result);

			}

		} else {
			// With the option off, result is still the zero it started as, stored with six places.
			result = result.setScale(6, RoundingMode.HALF_UP);
			cc.setMinuswWthdrawalsFromLiquidFunds(result);
		}

	}

	/**
	 * Only reads the stored value. It is written by calculateMinusWithdrawalsFromLiquidFunds,
	 * which runs inside the first getCashflowFromFinancing call for the same year, so that call
	 * must come first for the value to be current.
	 */
	public BigDecimal getMinusWithdrawalsFromLiquidFunds(int year) {

		CashFlowCantainer cc = (CashFlowCantainer) cashFlowContainer
				.findElem(year);

		return cc.getMinuswWthdrawalsFromLiquidFunds();

	}

	/**
	 * Reads each year's stored withdrawal without computing it, so it relies on
	 * getCashflowFromFinancing having run for every project year.
	 */
	public BigDecimal getSummeMinusWithdrawalsFromLiquidFunds() {

		BigDecimal result = new BigDecimal("0");

		for (Year y : getGgscProject().getProjectDuration()) {

			result = result.add(getMinusWithdrawalsFromLiquidFunds(y.getYear()));
		}

		result = result.setScale(6, RoundingMode.HALF_UP);
		return result;
	}

	/**
	 * Cached row: on the first call it adds equity, loans, working-capital movement, negative
	 * repayments, negative distributions and the withdrawal, then rounds and stores the total;
	 * later calls return the stored total.
	 */
	public BigDecimal getCashflowFromFinancing(int year) {

		BigDecimal result = new BigDecimal("0");
		CashFlowCantainer cc = (CashFlowCantainer) cashFlowContainer
				.findElem(year);

		if (cc.isCashflowFromFinanceingCalculated()) {

			return cc.getCashflowFromFinancing();

		} else {
			// The withdrawal of this year is calculated first, so the sum below holds its
			// current value.
			calculateMinusWithdrawalsFromLiquidFunds(year);
			result = getPlusEquity(year)
					.add(getPlusLoans(year))
					.add(getPlusMinusWCMovement(year))
					.add(getLoanRepayments(year))
					.add(getMinusDistributionOfProfits(year))
					.add(getMinusWithdrawalsFromLiquidFunds(year));

			result = result.setScale(6, RoundingMode.HALF_UP);
			cc.setCashflowFromFinancing(result);

			return result;

		}
	}

	/**
	 * Each year's financing total also triggers that year's withdrawal calculation when the row is
	 * not yet cached.
	 */
	public BigDecimal getSummeCashflowFromFinancing() {
		BigDecimal result = new BigDecimal("0");

		for (Year y : getGgscProject().getProjectDuration()) {

			result = result.add(getCashflowFromFinancing(y.getYear()));
		}

		result = result.setScale(6, RoundingMode.HALF_UP);
		return result;
	}

	/**
	 * Corporate taxes of the P&L, negated and unrounded; getCorporateTaxes gives the same amount
	 * rounded and cached.
	 */
	public BigDecimal getMinusOperatingTaxes(int year) {
		return ggscProjectCon.getProfitAndLostStatementCon()
				.getCorporateTaxes(year).negate();

	}

	public BigDecimal getSummeMinusOperatingTaxes() {

		BigDecimal result = new BigDecimal("0");

		for (Year y : getGgscProject().getProjectDuration()) {

			result = result.add(getMinusOperatingTaxes(y.getYear()));
		}

		result = result.setScale(6, RoundingMode.HALF_UP);
		return result;
	}

	/**
	 * Change in cash is operating, investing and financing cash flow plus the negative operating
	 * taxes for the same year; not rounded here.
	 */
	public BigDecimal getChangeInCashAndEquivalents(int year) {

		return getOperatingCashflow(year)
				.add(getCashflowFromInvestment(year))
				.add(getCashflowFromFinancing(year))
				.add(getMinusOperatingTaxes(year));
	}

	public BigDecimal getSummeChangeInCashAndEquivalents() {
		BigDecimal result = new BigDecimal("0");

		for (Year y : getGgscProject().getProjectDuration()) {

			result = result.add(getChangeInCashAndEquivalents(y.getYear()));
		}

		result = result.setScale(6, RoundingMode.HALF_UP);
		return result;

	}

	/**
	 * The first entry of the project duration opens at 0; every later year opens with the closing
	 * balance of year - 1, which assumes the years run without gaps.
	 */
	public BigDecimal getPlusOpeningBalance(int year) {

		if (year == getGgscProject().getProjectDuration().get(0).getYear()) {
			return new BigDecimal("0");
		} else {
			return getClosingBalance(year - 1);
		}

	}

	/**
	 * Change in cash plus opening balance, rounded; through getPlusOpeningBalance this recurses
	 * back to the first project year, e.g. changes of 40 and -10 over two years give closing
	 * balances of 40.000000 and 30.000000.
	 */
	public BigDecimal getClosingBalance(int year) {

		BigDecimal result = getChangeInCashAndEquivalents(year).add(
				getPlusOpeningBalance(year));

		result = result.setScale(6, RoundingMode.HALF_UP);

		return result;

	}

	/**
	 * The two OK branches together cover every closing balance above -0.5, so -0.49 is OK and -0.5
	 * is NO.
	 */
	public String getSufficientLiquidity(int year) {

		BigDecimal check = getClosingBalance(year);
		
		check = check.setScale(6, RoundingMode.HALF_UP);

		if (check.doubleValue() >= 0.50000) {
			return new String("OK");
		} else if (check.doubleValue() > -0.50000
				&& check.doubleValue() < 0.50000) {
			return new String("OK");
		} else {
			return new String("NO");
		}

	}

	/**
	 * A positive closing balance counts as balance-sheet cash; zero or a deficit gives 0 with
	 * scale 0, not six places.
	 */
	public BigDecimal getBalanceSheetApproachCash(int year) {

		BigDecimal result = getClosingBalance(year);

		if (result.doubleValue() > 0.00000) {

			result = result.setScale(6, RoundingMode.HALF_UP);
			return result;

		} else {

			return new BigDecimal("0");
		}

	}

	/**
	 * Mirror of getBalanceSheetApproachCash: a negative closing balance becomes a positive current
	 * liability, e.g. -30 gives 30.000000, and anything else gives 0.
	 */
	public BigDecimal getBalanceSheetApproachCurrentLiabilities(int year) {

		BigDecimal result = getClosingBalance(year);

		result = result.setScale(6, RoundingMode.HALF_UP);

		if (result.doubleValue() < 0.00000) {

			return result.negate();

		} else {

			return new BigDecimal("0");
		}

	}

	/**
	 * EBITDA straight from the P&L controller, used as the base of the free cash flow rows.
	 */
	public BigDecimal getEBITDA(int year) {

		return ggscProjectCon.getProfitAndLostStatementCon()
				.getEbitda(year);
	}

	public BigDecimal getSummeEBITDA() {
		BigDecimal result = new BigDecimal("0");

		for (Year y : getGgscProject().getProjectDuration()) {

			result = result.add(getEBITDA(y.getYear()));
		}

		result = result.setScale(6, RoundingMode.HALF_UP);
		return result;

	}

	/**
	 * Cached sum of the negative investment and reinvestment rows; the same figure as
	 * getCashflowFromInvestment, but stored on first use.
	 */
	public BigDecimal getInvestmentReinvestment(int year) {

		CashFlowCantainer cc = (CashFlowCantainer) cashFlowContainer
				.findElem(year);
		if (cc.isInvestmentReinvestmentCalculated()) {

			return cc.getInvestmentReinvestment();
		} else {

			BigDecimal result = getMinusInvestment(year).add(
					getReinvestment(year));

			result = result.setScale(6, RoundingMode.HALF_UP);
			cc.setInvestmentReinvestment(result);
			return result;

		}
	}

	public BigDecimal getSummeInvestmentReinvestment() {

		BigDecimal result = new BigDecimal("0");

		for (Year y : getGgscProject().getProjectDuration()) {

			result = result.add(getInvestmentReinvestment(y.getYear()));

		}
		result = result.setScale(6, RoundingMode.HALF_UP);
		return result;
	}

	/**
	 * Alias of getPlusMinusWCMovement used by the free cash flow rows.
	 */
	public BigDecimal getWCMovement(int year) {

		return getPlusMinusWCMovement(year);
	}

	public BigDecimal getSummeWCMovement() {
		BigDecimal result = new BigDecimal("0");

		for (Year y : getGgscProject().getProjectDuration()) {

			result = result.add(getWCMovement(y.getYear()));
		}

		result = result.setScale(6, RoundingMode.HALF_UP);
		return result;
	}

	/**
	 * Cached pre-tax free cash flow: EBITDA plus the negative investment and reinvestment plus
	 * working-capital movement, e.g. 900 - 300 + 20 = 620.000000.
	 */
	public BigDecimal getPreTaxFreeCasflow(int year) {
		
		CashFlowCantainer cc = (CashFlowCantainer) cashFlowContainer
				.findElem(year);
		if (cc.isPreTaxFreeCasflowCalculated()) {

			return cc.getPreTaxFreeCasflow();
		} else {
			BigDecimal result = new BigDecimal("0");

			result = getEBITDA(year).add(getInvestmentReinvestment(year))
					.add(getWCMovement(year));
			
			result = result.setScale(6, RoundingMode.HALF_UP);
			cc.setPreTaxFreeCasflow(result);
			
			return result;
		}
	}
	
	public BigDecimal getSummePreTaxFreeCasflow() {
		BigDecimal result = new BigDecimal("0");

		for (Year y : getGgscProject().getProjectDuration()) {

			result = result.add(getPreTaxFreeCasflow(y.getYear()));
		}

		result = result.setScale(6, RoundingMode.HALF_UP);
		return result;

	}

	// Corporate Taxes
	public BigDecimal getCorporateTaxes(int year) {

		// Negated P&L corporate taxes, rounded and stored on first use, so the after-tax rows can
		// simply add them.
		CashFlowCantainer cc = (CashFlowCantainer) cashFlowContainer
				.findElem(year);
		if (cc.isCorporateTaxesCalculated()) {

			return cc.getCorporateTaxes();
		} else {

			BigDecimal result = ggscProjectCon
					.getProfitAndLostStatementCon().getCorporateTaxes(year).negate();

			result = result.setScale(6, RoundingMode.HALF_UP);
			cc.setCorporateTaxes(result);
			
			return result;
		}
	}

	public BigDecimal getSummeCorporateTaxes() {
		BigDecimal result = new BigDecimal("0");

		for (Year y : getGgscProject().getProjectDuration()) {

			result = result.add(getCorporateTaxes(y.getYear()));
		}

		result = result.setScale(6, RoundingMode.HALF_UP);

		return result;

	}
	
	
	/**
	 * Cached after-tax free cash flow: pre-tax free cash flow plus the negative corporate taxes,
	 * e.g. 620 - 120 = 500.000000.
	 */
	public BigDecimal getAfterTaxFreeCasflow(int year) {
		
		CashFlowCantainer cc = (CashFlowCantainer) cashFlowContainer
				.findElem(year);
		
		if (cc.isAfterTaxFreeCasflowCalculated()) {
			
			return cc.getAfterTaxFreeCasflow();
		} else {
			
			BigDecimal result = getPreTaxFreeCasflow(year).add(
					getCorporateTaxes(year));

			result = result.setScale(6, RoundingMode.HALF_UP);
			cc.setAfterTaxFreeCasflow(result);
			
			return result;
		}
		
	}
	
	public BigDecimal getSummeAfterTaxFreeCasflow() {
		
		BigDecimal result = new BigDecimal("0");

		for (Year y : getGgscProject().getProjectDuration()) {

			result = result.add(getAfterTaxFreeCasflow(y.getYear()));
		}

		result = result.setScale(6, RoundingMode.HALF_UP);
		return result;

	}
	

	/**
	 * Collects the pre-tax free cash flow of each project year in list order and solves for the
	 * rate with Apache POI's Irr using its default guess; a NaN result is returned as 0.
	 */
	public BigDecimal getPreTaxIrrOfFcf() {
		

		double []data = new double[ggscProjectCon.getProjectDuration().size()];

		for (int i = 0; i < ggscProjectCon.getProjectDuration().size(); i++) {
			int y = ggscProjectCon.getProjectDuration().get(i).getYear();
			data[i] = getPreTaxFreeCasflow(y).doubleValue();
		}

		Double irr = Irr.irr(data);

		if (!irr.isNaN()) {

			// Converting through the Double's string keeps the decimal digits Java prints for the
			// rate, e.g. 0.1234567 becomes 0.123457 after rounding.
			BigDecimal result = new BigDecimal(irr.toString());
			result = result.setScale(6, RoundingMode.HALF_UP);
			return result;
		} else {
			return new BigDecimal("0");
		}

	}
	
	/**
	 * Differs from the pre-tax IRR in three ways: years are looked up as project start plus index,
	 * which assumes consecutive years; each value is rounded to whole units first, e.g. 499.6
	 * becomes 500; and the search starts from a guess of 0.
	 */
	public BigDecimal getAfterTaxIrrOfFcf() {

		double data[] = new double[ggscProjectCon.getProjectDuration().size()];

		for (int i = 0; i < ggscProjectCon.getProjectDuration().size(); i++) {

			Year y = ggscProjectCon.findYear((i + ggscProjectCon
					.getYearProjectStart()));
			
			BigDecimal freeCashflow = getAfterTaxFreeCasflow(y.getYear());
			freeCashflow = freeCashflow.setScale(0, RoundingMode.HALF_UP);
			data[i] = freeCashflow.doubleValue();
		  
		}

		Double irr = Irr.irr(data, 0.00000);

		if (!irr.isNaN()) {

			BigDecimal result = new BigDecimal(irr.toString());
			
			result = result.setScale(6, RoundingMode.HALF_UP);
			
			return result;

		} else {
			return new BigDecimal("0");
		}
		
	}

	public BigDecimal getInterestExpense(int year) {

		return ggscProjectCon.getProfitAndLostStatementCon()
				.getInterestExpense(year).negate();

	}

	public BigDecimal getSummeInterestExpense() {

		BigDecimal result = new BigDecimal("0");

		for (Year y : getGgscProject().getProjectDuration()) {

			result = result.add(getInterestExpense(y.getYear()));
		}

		result = result.setScale(6, RoundingMode.HALF_UP);
		return result;
	}

	public BigDecimal getInterestIncome(int year) {

		return ggscProjectCon.getProfitAndLostStatementCon().getInterestIncome(
				year);

	}
	
	
	public BigDecimal getSummeInterestIncome() {

		BigDecimal result = new BigDecimal("0");

		for (Year y : getGgscProject().getProjectDuration()) {

			result = result.add(getInterestIncome(y.getYear()));
		}

		result = result.setScale(6, RoundingMode.HALF_UP);

		return result;

	}
	
	public BigDecimal getLoans(int year){
		return getPlusLoans(year);
	}
	
	public BigDecimal getSummeLoans() {

		BigDecimal result = new BigDecimal("0");

		for (Year y : getGgscProject().getProjectDuration()) {

			result = result.add(getLoans(y.getYear()));
		}

		result = result.setScale(6, RoundingMode.HALF_UP);
		return result;

	}
	
	public BigDecimal getLoanRepayments(int year) {

		return getMinusLoanRepayments(year);

	}
	
	public BigDecimal getSummeLoanRepayments() {

		BigDecimal result = new BigDecimal("0");

		for (Year y : getGgscProject().getProjectDuration()) {

			result = result.add(getLoanRepayments(y.getYear()));
		}

		result = result.setScale(6, RoundingMode.HALF_UP);
		return result;
	
	}
	
	/**
	 * Cached pre-tax free cash flow to equity: adds the negative interest expense, interest
	 * income, loan inflows and negative repayments to the pre-tax free cash flow.
	 */
	public BigDecimal getPreTaxFCFtoEquity(int year) {
		
		CashFlowCantainer cc = (CashFlowCantainer) cashFlowContainer
				.findElem(year);
		if (cc.isPreTaxFCFtoEquityCalculated()) {
			
			return cc.getPreTaxFCFtoEquity();
		} else {
			BigDecimal result = new BigDecimal("0");

			result = result.add(getPreTaxFreeCasflow(year))
					
					.add(getInterestExpense(year))
					.add(getInterestIncome(year))
					.add(getLoans(year))
					.add(getLoanRepayments(year));
			
			result = result.setScale(6, RoundingMode.HALF_UP);
			cc.setPreTaxFCFtoEquity(result);
			
			return result;
		}
		
	}
	

	public BigDecimal getSummePreTaxFCFtoEquity() {
		
BigDecimal result = new BigDecimal("0");

for (Year y : getGgscProject().getProjectDuration()) {

result = result.add(getPreTaxFCFtoEquity(y.getYear()));
}

result = result.setScale(6, RoundingMode.HALF_UP);

return result;
	
	}
	
	/**
	 * Pre-tax free cash flow to equity plus the negative corporate taxes; returns the stored value
	 * when the container flag is set, otherwise the freshly computed sum.
	 */
	public BigDecimal getAfterTaxFCFtoEquity(int year) {
		CashFlowCantainer cc = (CashFlowCantainer) cashFlowContainer
				.findElem(year);
		if (cc.isAfterTaxFCFtoEquityCalculated()) {
			
			return cc.getAfterTaxFCFtoEquity();
		} else {
	
			BigDecimal result = getPreTaxFCFtoEquity(year).add(getCorporateTaxes(year));
			
			result = result.setScale(6, RoundingMode.HALF_UP);
			
			return result;
		}
		
	}
	
	public BigDecimal getSummeAfterTaxFCFtoEquity() {
		
		 BigDecimal result = new BigDecimal("0");

		for (Year y : getGgscProject().getProjectDuration()) {

		result = result.add(getAfterTaxFCFtoEquity(y.getYear()));
		}


		result = result.setScale(6, RoundingMode.HALF_UP);

		return result;
	
	}
	
	/**
	 * IRR of the pre-tax free cash flow to equity over the project years in list order, with the
	 * default guess and NaN reported as 0.
	 */
	public BigDecimal getPreTaxIRRofFCFtoEquity() {

		double data[] = new double[ggscProjectCon.getProjectDuration()
				.size()];

		for (int i = 0; i < ggscProjectCon.getProjectDuration()
				.size(); i++) {
			int y = ggscProjectCon.getProjectDuration().get(i)
					.getYear();
			data[i] = getPreTaxFCFtoEquity(y).doubleValue();
		}

		Double irr = Irr.irr(data);

		if (!irr.isNaN()) {

			BigDecimal result = new BigDecimal(irr.toString());
			result = result.setScale(6, RoundingMode.HALF_UP);
			return result;
		} else {
			return new BigDecimal("0");
		}

	}
	
	/**
	 * Same IRR procedure as the pre-tax version, fed with the after-tax free cash flow to equity.
	 */
	public BigDecimal getAfterTaxIRRofFCFtoEquity() {

		double data[] = new double[ggscProjectCon.getProjectDuration()
				.size()];

		for (int i = 0; i < ggscProjectCon.getProjectDuration()
				.size(); i++) {
			int y = ggscProjectCon.getProjectDuration().get(i)
					.getYear();
			data[i] = getAfterTaxFCFtoEquity(y).doubleValue();
		}

		Double irr = Irr.irr(data);

		if (!irr.isNaN()) {

			BigDecimal result = new BigDecimal(irr.toString());
			result = result.setScale(6, RoundingMode.HALF_UP);
			return result;
		} else {
			return new BigDecimal("0");
		}

	}
	
	
	public BigDecimal getNetPresentValueOfEquity(){
		
		double data[] = new double[ggscProjectCon.getProjectDuration()
				.size()];

		for (int i = 0; i < ggscProjectCon.getProjectDuration()
				.size(); i++) {
			int y = ggscProjectCon.getProjectDuration().get(i)
					.getYear();
			data[i] = getAfterTaxFCFtoEquity(y).doubleValue();
		}

		 // The rate comes from the expected cost of equity and must be a fraction such as 0.08.
		 // FinanceLib.npv follows the spreadsheet NPV convention, so even the first year's value
		 // is discounted by one period.
		 Double netPresentValue = FinanceLib.npv(getGgscProject().getExpectedCostOfEquityCapital().doubleValue(),
		 data);
		
		  // E.g. flows of -100, 60 and 60 at 0.08 give -92.59 + 51.44 + 47.63, about 6.48, before
		  // rounding to six places.
		  BigDecimal result = new
		  BigDecimal(netPresentValue.toString());
		  result = result.setScale(6, RoundingMode.HALF_UP);
		  
		  return result;
		
	}
	
	/**
	 * Returns the discount rate that getNetPresentValueOfEquity uses.
	 */
	public BigDecimal getPercentForNetpresentValueOfEquity(){
		return ggscProjectCon.getExpectedCostOfEquityCapital();
	}
	
		/**
		 * Equity share times cost of equity plus debt share times the long-term interest rate
		 * after tax; e.g. shares 0.4 and 0.6, rates 0.10 and 0.05 and tax 0.3 give 0.04 + 0.021 =
		 * 0.061. The product is not rescaled, so its scale follows BigDecimal multiplication.
		 */
		public BigDecimal getWACC() {
			
			return getEquityTotalCapital()
					 .multiply(ggscProjectCon.getExpectedCostOfEquityCapital())
					 .add(getLoansTotalCapital()
					 .multiply(ggscProjectCon.getInterestRateForLongTermLiabilities())
					 .multiply(new BigDecimal("1").subtract(ggscProjectCon.getCorporateTaxRate()))
		
                   );
		
		}
		
		/**
		 * Equity share is the ratio of equity summed over all project years to total liabilities
		 * summed over the same years, e.g. 400 over 1000 gives 0.400000; a total of zero makes
		 * divide throw ArithmeticException.
		 */
		public BigDecimal getEquityTotalCapital() {

			BigDecimal result = new BigDecimal("0");
			BigDecimal totalLiabilities = new BigDecimal("0");

			for (Year year : ggscProjectCon.getProjectDuration()) {
				result = result.add(ggscProjectCon.getBalanceSheetCon()
						.getEqutiy(year.getYear()));
			}

			for (Year year : ggscProjectCon.getProjectDuration()) {
				totalLiabilities = totalLiabilities.add(ggscProjectCon.getBalanceSheetCon()
						.getTotalLiabilities(year.getYear()));
			}

			result = result.divide(totalLiabilities, 6 , RoundingMode.HALF_UP);
			
			return result;

		}


		/**
		 * Debt share is whatever the equity share leaves, e.g. 1 - 0.4 = 0.6; it recomputes both
		 * sums of getEquityTotalCapital.
		 */
		public BigDecimal getLoansTotalCapital(){
			return new BigDecimal("1").subtract(getEquityTotalCapital());
		}


	/**
	 * Same OK/NO rule as getSufficientLiquidity, taking a Year object: any closing balance above
	 * -0.5 is OK.
	 */
	public String getSufficied(Year year) {

		BigDecimal closingBalance = getClosingBalance(year.getYear());

		if (closingBalance.doubleValue() >= 0.500000) {

			return "OK";

		} else if (closingBalance.doubleValue() > -0.50000
				&& closingBalance.doubleValue() < 0.50000) {

			return "OK";
		} else {
			return "NO";
		}

	}

}
