package de.jallalin.ggsc.controller;

import de.jallalin.ggsc.controller.container.BalanceSheetContainer;
import de.jallalin.ggsc.controller.container.Container;
import de.jallalin.ggsc.controller.container.ContainerManager;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Computes balance-sheet positions per year, caching each value in the year's
 * BalanceSheetContainer so later calls return the stored figure instead of recomputing.
 */
public class BalanceSheetCon {
	
	private GgscProjectCon ggscProjectCon;
	/**
	 * Must be set through setBalanceSheetContainers before any getter runs; the constructor leaves
	 * it null and every getter dereferences it.
	 */
	private ContainerManager<Container> balanceSheetContainers;
	
	public BalanceSheetCon(GgscProjectCon ggscProject) {
		ggscProjectCon = ggscProject;
	}
	
	///////////////////////////////////////////
	//////////////TOP STARTS HERE//////////////
	///////////////////////////////////////////	
	
	/**
	 * Top
	 * Computes and returns the fixed asseets
	 * @param year : the year that the caller wants to know about
	 * @return
	 */
	public BigDecimal getFixedAsseets(int year) {
		// The container found for the year is cast to BalanceSheetContainer, so the manager must
		// hold that type for every year asked about.
		BalanceSheetContainer bc = (BalanceSheetContainer) 
				balanceSheetContainers.findElem(year);
		// The cached value is returned as stored; a change in the capex figures after this point
		// is not seen until the container is reset.
		if (bc.isFixedAssetsCalculated()) {
			return bc.getFixedAssets();
		} else {
			// Net book value: accumulated investment and reinvestment minus accumulated
			// depreciation, e.g. 1000 - 250 = 750.000000.
			BigDecimal result = (ggscProjectCon.getCapexCon()
				.getAssets_investment_reinvestment_accumulated(year))
				.subtract(ggscProjectCon.getCapexCon()
				.getDepreciation_of_assets_accumulated(year));
			result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
			bc.setFixedAssets(result);
			return result;
		}
	}
	
	/**
	 * Top
	 * Computes and returns the CapitalisedFinancialExpenses
	 * always 6 decimal places and R.HALF_UP
	 * @param year : the year that the caller wants to know about
	 * @return
	 */
	public BigDecimal getCapitalisedFinancialExpenses(int year) {
		BalanceSheetContainer bc = (BalanceSheetContainer) 
				balanceSheetContainers.findElem(year);
		if (bc.isCapitalisedFinancialExpensesCalculated()) {
			return bc.getCapitalisedFinancialExpenses();
		} else {
			BigDecimal result = new BigDecimal("0");
			result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
			// The zero assigned above is overwritten here, so only this difference and the
			// following rounding decide the result.
			result = ggscProjectCon.getCapexCon().getConstructionInterestAccumulated(year)
					.subtract(ggscProjectCon.getCapexCon().getDepreciation_of_construction_interest_accumulated(year));
			result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
			bc.setCapitalisedFinancialExpenses(result);
			return result;
		}
	}
	
	/**
	 * Top
	 * Computes returns the ReceivablesOperatingReserve
	 * always 6 decimal places and R.HALF_UP
	 * @param year : the year that the caller wants to know about
	 * @return
	 */
	public BigDecimal getReceivablesOperatingReserve(int year) {
		BalanceSheetContainer bc = (BalanceSheetContainer) 
				balanceSheetContainers.findElem(year);
		if (bc.isReceivablesOoperatingReserveCalculated()) {
			return bc.getReceivablesOoperatingReserve();
		} else {
			BigDecimal result = new BigDecimal("0");
			result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
			result = ggscProjectCon.getWorkingKapitalCon().getReceivablesStatusReceivablesPA(year);
			result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
			bc.setReceivablesOoperatingReserve(result);
			return result;
		}
	}
	
	/**
	 * Top
	 * Computes returns the LiquidFunds
	 * always 6 decimal places and R.HALF_UP
	 * @param year : the year that the caller wants to know about
	 * @return
	 */
	public BigDecimal getLiquidFunds(int year) {
		BalanceSheetContainer bc = (BalanceSheetContainer) 
				balanceSheetContainers.findElem(year);
		if (bc.isLiquidFundsCalculated()) {
			return bc.getLiquidFunds();
		} else {
			BigDecimal result = ggscProjectCon.getCashFlowCon().getBalanceSheetApproachCash(year);
			result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
			bc.setLiquidFunds(result);
			return result;
		}
	}
	
	/**
	 * Top
	 * TOTAL ASSETS
	 * Computes and returns the Total Assets 
	 * always 6 decimal places and R.HALF_UP
	 * @param year : the year that the caller wants to know about
	 * @return
	 */
	public BigDecimal getTotalAssets(int year) {
		BalanceSheetContainer bc = (BalanceSheetContainer) 
				balanceSheetContainers.findElem(year);
		if (bc.isTotalAssetsCalculated()) {
			return bc.getTotalAssets();
		} else {
			BigDecimal result = new BigDecimal("0");
			result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
			// The sum itself goes through the cached getters, so each component is computed at
			// most once per year and reused by later calls.
			result = getFixedAsseets(year).add(getCapitalisedFinancialExpenses(year))
					.add(getReceivablesOperatingReserve(year)).add(getLiquidFunds(year));
			result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
			bc.setTotalAssets(result);
			return result;
		}
	}
	

	///////////////////////////////////////////
	//////////////BALANCE STARTS HERE//////////
	///////////////////////////////////////////
	
	/**
	 * Balance
	 * Computes and returns the Equity 
	 * (capital stock reserves + loss carried forward/retained income)
	 * @param year : the year that the caller wants to know about
	 * @return
	 */
	public BigDecimal getEqutiy(int year) {
		BalanceSheetContainer bc = (BalanceSheetContainer) 
				balanceSheetContainers.findElem(year);
		if (bc.isEqutiyCalculated()) {
			return bc.getEqutiy();
		} else {
			BigDecimal result = new BigDecimal("0");
			result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
			result = (getCapitalStockReserves(year).add(getLossCarriedForwardRetainedIncome(year)));
			result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
			bc.setEqutiy(result);
			return result;
		}
	}
	
	/**
	 * Balance
	 * Computes and returns the CapitalStockReserves 
	 * accumulated from the project start year on
	 * @param year : the year that the caller wants to know about
	 * @return
	 */
	public BigDecimal getCapitalStockReserves(int year) {
		BalanceSheetContainer bc = (BalanceSheetContainer) 
				balanceSheetContainers.findElem(year);
		if (bc.isCapitalStockReservesCalculated()) {
			return bc.getCapitalStockReserves();
		} else {
			// The start year anchors the running total; later years add the year's movement to the
			// previous year's total.
			if (year == ggscProjectCon.getYearProjectStart()) {
				BigDecimal result = (ggscProjectCon.getCashFlowCon().getPlusEquity(year))
						.add(ggscProjectCon.getCashFlowCon()
						.getMinusWithdrawalsFromLiquidFunds(year));
				result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
				bc.setCapitalStockReserves(result);
				return result;
			} else {
				// Recursion walks back one year per call until the start year, so a year before
				// the project start never reaches the anchor and recurses without end. Cached
				// earlier years stop the walk early.
				BigDecimal result = (getCapitalStockReserves(year-1))
						.add((ggscProjectCon.getCashFlowCon().getPlusEquity(year))
						.add(ggscProjectCon.getCashFlowCon()
						.getMinusWithdrawalsFromLiquidFunds(year)));
				result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
				bc.setCapitalStockReserves(result);
				return result;
			}
		}
	}
	
	/**
	 * Balance
	 * LOSS CARRIED FORWARD/RETAINED INCOME
	 * accumulated net income - distributions
	 * @param year : the year that the caller wants to know about
	 * @return
	 */
	public BigDecimal getLossCarriedForwardRetainedIncome(int year) {
		BalanceSheetContainer bc = (BalanceSheetContainer) 
				balanceSheetContainers.findElem(year);
		if (bc.isLossCarriedForwardRetainedIncomeCalculated()) {
			return bc.getLossCarriedForwardRetainedIncome();
		} else {
			// Same running-total pattern as the capital stock reserves: the start year holds only
			// its own net income minus distributions.
			if (year == ggscProjectCon.getYearProjectStart()) {
				BigDecimal result = new BigDecimal("0");
				result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
				result = (ggscProjectCon.getProfitAndLostStatementCon()
						.getNetIncome(year))
						.subtract(ggscProjectCon.getProfitAndLostStatementCon()
						.getDistributionIfProfits(year));
				// Unlike the other positions this value is stored without setScale, so its scale
				// is whatever the subtraction yields.
				bc.setLossCarriedForwardRetainedIncome(result);
				return result;
			} else {
				BigDecimal result = new BigDecimal("0");
				result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
				// Example: previous 40, net income 30, distribution 10 gives 60.
				result = (getLossCarriedForwardRetainedIncome(year-1))
						.add((ggscProjectCon.getProfitAndLostStatementCon()
						.getNetIncome(year))
						.subtract(ggscProjectCon.getProfitAndLostStatementCon()
						.getDistributionIfProfits(year)));
				bc.setLossCarriedForwardRetainedIncome(result);
				return result;
			}
		}
	}
	
	/**
	 * Balance
	 * Computes and returns the Payables 
	 * @param year : the year that the caller wants to know about
	 * @return
	 */
	public BigDecimal getPayables(int year) {
		BalanceSheetContainer bc = (BalanceSheetContainer) 
				balanceSheetContainers.findElem(year);
		if (bc.isPayablesCalculated()) {
			return bc.getPayables();
		} else {
			BigDecimal result = new BigDecimal("0");
			result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
			result = ggscProjectCon.getWorkingKapitalCon()
					.getPayablesstatusReceivablesPA(year);
			result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
			bc.setPayables(result);
			return result;
		}
	}
	
	/**
	 * Balance
	 * Computes and returns the current liabilities 
	 * @param year : the year that the caller wants to know about
	 * @return
	 */
	public BigDecimal getCurrentLiabilities(int year) {
		BalanceSheetContainer bc = (BalanceSheetContainer) 
				balanceSheetContainers.findElem(year);
		if (bc.isCurrentLiabilitiesCalculated()) {
			return bc.getCurrentLiabilities();
		} else {
			BigDecimal result = (ggscProjectCon.getCashFlowCon().getBalanceSheetApproachCurrentLiabilities(year));
			result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
			bc.setCurrentLiabilities(result);
			return result;
		}
	}
	
	/**
	 * Balance
	 * Computes and returns the long term liabilities (Darlehen)
	 * @param year : the year that the caller wants to know about
	 * @return
	 */
	public BigDecimal getLongTermLiabilities(int year) {
		BalanceSheetContainer bc = (BalanceSheetContainer) 
				balanceSheetContainers.findElem(year);
		if (bc.isLongTermLiabilitiesCalculated()) {
			return bc.getLongTermLiabilities();
		} else {
			// Loan balance as of the end of the given year.
			BigDecimal result = (ggscProjectCon.getLoansCon().getSumToThe3112OfTheYear(year));
			result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
			bc.setLongTermLiabilities(result);
			return result;
		}
	}
	
	/**
	 * Balance
	 * Computes and returns the total liabilities 
	 * (equity + payables + current liabilities + long term liabilities)
	 * @param year : the year that the caller wants to know about
	 * @return
	 */
	public BigDecimal getTotalLiabilities(int year) {
		BalanceSheetContainer bc = (BalanceSheetContainer) 
				balanceSheetContainers.findElem(year);
		if (bc.isTotalLiabilitiesCalculated()) {
			return bc.getTotalLiabilities();
		} else {
			BigDecimal result = new BigDecimal("0");
			result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
			// The components are fetched through the cached getters; equity in turn pulls in both
			// running totals back to the project start.
			result = (getEqutiy(year))
					.add(getPayables(year))
					.add(getCurrentLiabilities(year))
					.add(getLongTermLiabilities(year));
			result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
			bc.setTotalLiabilities(result);
			return result;
		}
	}
	
	///////////////////////////////////////////
	//////////////BOTTOM STARTS HERE/////////////
	///////////////////////////////////////////
	
	/**
	 * BOTTOM
	 * Assets - Liabilities = 0 
	 * @param year : the year that the caller wants to know about
	 * @return
	 */
	public BigDecimal getAgreed(int year) {
		// Not cached; recomputed on every call from the cached totals. A balanced sheet gives
		// 0.000000, and any other value is the gap between assets and liabilities.
		BigDecimal result = new BigDecimal("0");
		result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
		result = (getTotalAssets(year)).subtract(getTotalLiabilities(year));
		result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
		return result;
	}
	
	/**
	 * BOTTOM
	 * Equity Ratio
	 * @param year : the year that the caller wants to know about
	 * @return
	 */
	public BigDecimal getEquityRatio(int year) {
		BigDecimal result = new BigDecimal("0");
		result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
		// Divides with scale 6 and HALF_UP, e.g. 250 / 1000 = 0.250000. A total of zero throws
		// ArithmeticException, since BigDecimal division by zero is not allowed.
		result = (getEqutiy(year)).divide(getTotalLiabilities(year), 6, RoundingMode.HALF_UP);
		result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
		return result;
	}

	public ContainerManager<Container> getBalanceSheetContainers() {
		return balanceSheetContainers;
	}

	/**
	 * Replacing the manager drops every cached value; the getters then compute afresh from the new
	 * containers.
	 */
	public void setBalanceSheetContainers(ContainerManager<Container> balanceSheetContainers) {
		this.balanceSheetContainers = balanceSheetContainers;
	}
	
}
