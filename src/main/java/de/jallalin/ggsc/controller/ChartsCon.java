/*
 * Supplies per-year figures and project-wide return metrics for charts, mostly by passing calls
 * through to the cash-flow and profit-and-loss controllers reached via the project controller.
 * Four derived per-year values are computed once and stored in the ChartsContainer found for that
 * year: other operating costs, labour and insurances, maintenance, and the control sum. Debt
 * service is computed and stored the same way. The container manager is not set by the
 * constructor, so setChartsContainers must be called before any of these cached getters.
 * getControl calls the three opex breakdown getters, so computing it also fills their caches.
 */
package de.jallalin.ggsc.controller;

import de.jallalin.ggsc.controller.container.ChartsContainer;
import de.jallalin.ggsc.controller.container.Container;
import de.jallalin.ggsc.controller.container.ContainerManager;
import de.jallalin.ggsc.model.OpexCostUnit;
import de.jallalin.ggsc.model.OpexCostUnitBasisInPercent;
import de.jallalin.ggsc.model.OpexCostUnitFix;

import java.math.BigDecimal;
import java.util.Vector;

public class ChartsCon {

	/**
	 * Holds one ChartsContainer per year, looked up by year in each cached getter; null until the
	 * setter runs.
	 */
	private ContainerManager<Container> chartsContainers; 	
	/**
	 * Every figure is obtained through this project controller, from its cash-flow,
	 * profit-and-loss or opex-cost controllers.
	 */
	private GgscProjectCon ggscProjectCon;
		
	
	//############    constructor    		
	public ChartsCon(GgscProjectCon ggscProjectCon)
	{
		this.ggscProjectCon = ggscProjectCon;
	}
	
	
	
	//##################    getters and setters
	
	public ContainerManager<Container> getChartsContainers() {
		return chartsContainers;
	}

	public void setChartsContainers(
			ContainerManager<Container> chartsContainers) {
		this.chartsContainers = chartsContainers;
	}
	
	/**
	 * The return metrics here are not cached; each call asks the cash-flow controller again.
	 */
	public BigDecimal getPretaxIRRofFCFtoProject()
	{
		return this.ggscProjectCon.getCashFlowCon().getPreTaxIrrOfFcf();
	}
	
	public BigDecimal getAfterTaxIRRofFCFtoProject()
	{
		return this.ggscProjectCon.getCashFlowCon().getAfterTaxIrrOfFcf();
	}
	
	public BigDecimal getPretaxIRROfFCFtoEquity()
	{		
		return this.ggscProjectCon.getCashFlowCon().getPreTaxIRRofFCFtoEquity();
	}
	
	public BigDecimal getAfterTaxIRRofFCFtoEquity()
	{
		return	this.ggscProjectCon.getCashFlowCon().getAfterTaxIRRofFCFtoEquity();
	}
	
	public BigDecimal getNetPresentValueOfEquity()
	{
		return	this.ggscProjectCon.getCashFlowCon().getNetPresentValueOfEquity();
	}
	
	public BigDecimal getWeightedAverageCostOfCapitalAfterTaxWACC()
	{
		return	this.ggscProjectCon.getCashFlowCon().getWACC();
	}
	/**
	 * Per-year profit-and-loss figures below are passed through uncached.
	 */
	public BigDecimal getInterestExpense(int year)
	{
		return	this.ggscProjectCon.getProfitAndLostStatementCon().getInterestExpense(year);
	}
	
	public BigDecimal getDeprication(int year)
	{
		return	this.ggscProjectCon.getProfitAndLostStatementCon().getDeprication(year);
	}
	
	
	/**
	 * Returns the year's total operational expenditure minus the share coming from percent-based
	 * and fixed cost units, leaving only units of other classes; e.g. opex 100, percent units 30,
	 * fixed units 20 gives 50.
	 */
	public BigDecimal getOtherOperCosts(int year)
	{
		ChartsContainer cc = (ChartsContainer)(this.chartsContainers.findElem(year));		
		if (cc.isOtherOperCostsCalculated())
			return cc.getOtherOperCosts();
		//collects all cost units, which are percent based or fix
		 	 	 
		Vector<OpexCostUnit> allOpcexCosts = this.ggscProjectCon.getOpexCostsCon().getOpexCostUnits();		
		BigDecimal fixOpexCost = new BigDecimal("0");		
		for (OpexCostUnit opcu : allOpcexCosts)
		{
			// getClass().equals matches the exact class only, so subclasses of these two types are
			// counted as other costs.
			if (opcu.getClass().equals(OpexCostUnitBasisInPercent.class)
				||	opcu.getClass().equals(OpexCostUnitFix.class))	
				fixOpexCost = fixOpexCost.add(this.ggscProjectCon.getProfitAndLostStatementCon().getSepcOperationExpenditure(year, opcu));							
		}
		
		BigDecimal result = this.ggscProjectCon.getProfitAndLostStatementCon().getOperationalExpenditure(year).subtract(fixOpexCost); 		
		// Scale 6 with half-up rounding, e.g. 12.3456785 becomes 12.345679.
		result = result.setScale(6, BigDecimal.ROUND_HALF_UP);		//small cosmetic fix to remove strange rounding errors ...
		// Once stored, later calls for this year return this value even if the underlying cost
		// units change.
		cc.setOtherOperCosts(result);
		return result;
	}
	
	/**
	 * Sums the year's expenditure of percent-based units named "insurances" and fixed units named
	 * "operations / labour costs"; names must match exactly and case-sensitively, and with no
	 * match the result is zero at scale 6.
	 */
	public BigDecimal getlabourCostsIinsurances(int year)
	{
		ChartsContainer cc = (ChartsContainer)(this.chartsContainers.findElem(year));
		if (cc.isLabourCostsInsurancesCalculated())
			return cc.getLabourCostsInsurances();
		
		BigDecimal fixOpexCost = new BigDecimal("0");
		Vector<OpexCostUnit> allOpcexCosts = this.ggscProjectCon.getOpexCostsCon().getOpexCostUnits();
		
		for (OpexCostUnit opcu : allOpcexCosts)
		{
			if (	(opcu.getClass().equals(OpexCostUnitBasisInPercent.class) && opcu.getCostName().equals("insurances")) ||			//percent based insurances or fix labour costs
					(opcu.getClass().equals(OpexCostUnitFix.class) && opcu.getCostName().equals("operations / labour costs")))	
			
				fixOpexCost = fixOpexCost.add(this.ggscProjectCon.getProfitAndLostStatementCon().getSepcOperationExpenditure(year, opcu));							
		}
			
		fixOpexCost = fixOpexCost.setScale(6, BigDecimal.ROUND_HALF_UP);		//small cosmetic fix to remove strange rounding errors ...
		cc.setLabourCostsInsurances(fixOpexCost);
		return fixOpexCost;
	}
	
	
	
	/**
	 * Sums only percent-based units named "maintenance of power plant" or "maintenance of other
	 * facilities"; fixed units with these names are not included.
	 */
	public BigDecimal getMaintenance(int year)
	{
		ChartsContainer cc = (ChartsContainer)(this.chartsContainers.findElem(year));
		if (cc.isMaintenanceCalculated())
			return cc.getMaintenance();

		BigDecimal fixOpexCost = new BigDecimal("0");				
		Vector<OpexCostUnit> allOpcexCosts = this.ggscProjectCon.getOpexCostsCon().getOpexCostUnits();
		
		for (OpexCostUnit opcu : allOpcexCosts)
		{
			if (	(opcu.getClass().equals(OpexCostUnitBasisInPercent.class) && opcu.getCostName().equals("maintenance of power plant")) ||			//percent based maintenance units
					(opcu.getClass().equals(OpexCostUnitBasisInPercent.class) && opcu.getCostName().equals("maintenance of other facilities")))	
			
				fixOpexCost = fixOpexCost.add(this.ggscProjectCon.getProfitAndLostStatementCon().getSepcOperationExpenditure(year, opcu));							
		}		
		fixOpexCost = fixOpexCost.setScale(6, BigDecimal.ROUND_HALF_UP);		//small cosmetic fix to remove strange rounding errors ...
		cc.setMaintenance(fixOpexCost);
		return fixOpexCost;
	}
	
	public BigDecimal getMaterialAndEnergy(int year)
	{
		return	this.ggscProjectCon.getProfitAndLostStatementCon().getElectricityPurchases(year);
	}
	
	public BigDecimal getRevenues(int year)
	{
		return	this.ggscProjectCon.getProfitAndLostStatementCon().getRevenues(year);
	}
	
	public BigDecimal getEarningsBeforTax(int year)
	{
		return	this.ggscProjectCon.getProfitAndLostStatementCon().getEbit(year);
	}
	
	
	/**
	 * Computes EBIT plus the listed cost groups minus revenues; e.g. EBIT 40, costs 60, revenues
	 * 100 gives 0, meaning the cost groups explain the whole gap between revenues and EBIT.
	 */
	public BigDecimal getControl(int year)
	{
		ChartsContainer cc = (ChartsContainer)(this.chartsContainers.findElem(year));
		
		if (cc.isControlCalculated())
			return cc.getControl();
		
		// Calling the cached breakdown getters here also stores their results for this year.
		BigDecimal summe = this.getDeprication(year).add(this.getOtherOperCosts(year)).add(this.getlabourCostsIinsurances(year)).add(this.getMaintenance(year)).add(this.getMaterialAndEnergy(year));
		summe = summe.setScale(6, BigDecimal.ROUND_HALF_UP);		//small cosmetic fix to remove strange rounding errors ...
		BigDecimal result = this.getEarningsBeforTax(year).add(summe).subtract(this.getRevenues(year));
		result = result.setScale(6, BigDecimal.ROUND_HALF_UP);		//small cosmetic fix to remove strange rounding errors ...
		cc.setControl(result);
		return result;
	}
	
	public BigDecimal getEbitda(int year)
	{
		return	this.ggscProjectCon.getProfitAndLostStatementCon().getEbitda(year);
	}
	
	public BigDecimal getEbt(int year)
	{
		return	this.ggscProjectCon.getProfitAndLostStatementCon().getEBT(year);
	}
	
	public BigDecimal getDebtSerivice(int year)
	{
		ChartsContainer cc = (ChartsContainer)(this.chartsContainers.findElem(year));
		if (cc.isDebtServiceCalculated())
			return cc.getDebtService();
		
		// The cash-flow figure holds repayments as a negative amount, so negating makes it
		// positive before interest is added; e.g. -80 becomes 80, plus interest 20 gives 100.
		BigDecimal result = this.ggscProjectCon.getCashFlowCon().getMinusLoanRepayments(year).negate();	//negate() needed!!
		result = result.add(this.ggscProjectCon.getProfitAndLostStatementCon().getInterestExpense(year)); 
		result = result.setScale(6, BigDecimal.ROUND_HALF_UP);		//small cosmetic fix to remove strange rounding errors ...		
		cc.setDebtService(result);
		return result;
	}
	
	
	/**
	 * Returns true whenever the liquidity status is anything other than "OK" (case ignored), and
	 * false for "OK" or "ok".
	 */
	public boolean checkSufficientLiquidityOfTheYear(int year)
	{
		String liquidity = this.ggscProjectCon.getCashFlowCon().getSufficientLiquidity(year);
		
		if (!liquidity.equalsIgnoreCase("OK"))
			return true;
		else
			return false;
	}
	
	
	
}
