/*
 * Builds a yearly profit and loss statement from the inputs held by GgscProjectCon: electricity
 * and heat revenues, gross profit, operating costs, EBITDA, EBIT, EBT, corporate taxes, net
 * income, and the split of net income into distribution and retention. Most per-year getters first
 * look up that year's PAndLostContainer and return its stored value when the matching calculated
 * flag is set. Otherwise they compute the figure from lower-level getters, usually round it to six
 * decimals and write it back. The sum methods add one per-year figure over the project duration.
 * Some getters read values straight from the container, so interest, depreciation and net income
 * of a year must be computed before EBIT, debt service or profit distribution are requested.
 */
package de.jallalin.ggsc.controller;

import de.jallalin.ggsc.controller.container.Container;
import de.jallalin.ggsc.controller.container.ContainerManager;
import de.jallalin.ggsc.controller.container.PAndLostContainer;
import de.jallalin.ggsc.model.OpexCostUnit;
import de.jallalin.ggsc.model.OpexCostUnitBasisInPercent;
import de.jallalin.ggsc.model.OpexCostUnitBasisInPercentFix;
import de.jallalin.ggsc.model.Year;

import java.math.BigDecimal;
import java.util.Vector;

/*
 * 
 * in dieser Klasse werden die calculationen fir die GuV durchgefuert
 */

public class ProfitAndLostStatementCon {
	
	/**
	 * Source of the project inputs (years, tariffs, prices and rates) and of the power plant,
	 * heating, capex, opex, cash-flow and loan controllers.
	 */
	private   GgscProjectCon							  ggscProjectCon;
	/**
	 * Per-year cache of the statement's figures, looked up by year number with findElem and cast
	 * to PAndLostContainer. The constructor leaves it null, so setpAndLostContainers must be
	 * called before any calculation or the first lookup throws a NullPointerException.
	 */
	private ContainerManager<Container>					 pAndLostContainers;

	

	
	
	
	/**
	 * Keeps only the project controller; the container manager is supplied later through the
	 * setter.
	 */
	public ProfitAndLostStatementCon(GgscProjectCon ggscProjectCon) {
		super();
		this.ggscProjectCon = ggscProjectCon;
	}

	
	
	/**
	 * @return the pAndLostContainers
	 */
	public ContainerManager<Container> getpAndLostContainers() {
		return pAndLostContainers;
	}



	/**
	 * @param pAndLostContainers the pAndLostContainers to set
	 */
	public void setpAndLostContainers(
			ContainerManager<Container> pAndLostContainers) {
		this.pAndLostContainers = pAndLostContainers;
	}



	/**
	 * Revenues are electricity sales plus heat sales of the year; both are taken from the cache or
	 * computed before the sum is rounded to six decimals.
	 */
	public BigDecimal getRevenues(int year){
		PAndLostContainer pac=(PAndLostContainer)pAndLostContainers.findElem(year);
		if(pac.isRevenuesCalculated()){
			return pac.getRevenues();
		}else{
			BigDecimal result= getElectricity(year).add(getHeat(year));
			result=result.setScale(6, BigDecimal.ROUND_HALF_UP);
			pac.setRevenues(result);
			
			
			return result;
			
		}
							
		
	}
	/**
	 * Adds the yearly revenues over the Years of the project duration; the total starts at zero,
	 * so an empty duration yields 0. The other sum methods follow the same pattern.
	 */
	public BigDecimal getSummeRevenues(){
		BigDecimal result= new BigDecimal("0");
		for (Year year : ggscProjectCon.getProjectDuration()) {
			result=result.add(getRevenues(year.getYear()));
		}
		return result;
		
	}
	
	
	/**
	 * Electricity sales equal the year's price per MWh times the MWh supplied; before operation
	 * begins the supply is zero, so the product is zero.
	 */
	public BigDecimal getElectricity(int year){
		PAndLostContainer pac=(PAndLostContainer)pAndLostContainers.findElem(year);
		if(pac.isElectricityCalculated()){
			return pac.getElectricity();
		}else{
			BigDecimal result= new BigDecimal("0");
					result=  getelectricityTariffMWh(year).multiply(getElectricitySupplyMWh(year));
					result=result.setScale(6, BigDecimal.ROUND_HALF_UP);
			pac.setElectricity(result);		
					return result;
		}
	}
	
	public BigDecimal getSummeElectricity(){
		BigDecimal result= new BigDecimal("0");
		for (Year year : ggscProjectCon.getProjectDuration()) {
			result=result.add(getElectricity(year.getYear()));
		}
		return result;
		
	}
	
	/**
	 * Chooses the price per MWh: after the feed-in period, a market exchange price that grows
	 * every year; during it, the feed-in tariff with optional degression. Either way the result is
	 * rounded to six decimals and cached.
	 */
	public BigDecimal getelectricityTariffMWh(int year){
		  
		PAndLostContainer pac=(PAndLostContainer)pAndLostContainers.findElem(year);
		if(pac.isElectricityTariffMWhCalculated()){
			return pac.getElectricityTariffMWh();
		}else{
			// getEnfOfFeedInTarif gives the first year after the feed-in period, so that year and
			// every later one use the market price.
			if(year>=getEnfOfFeedInTarif()){
				BigDecimal exchangePrice= ggscProjectCon.getElectricityExchangePricePErMWhAfterFeedIn();
				// The growth factor is one plus the electricity price development rate. For
				// example, a rate of 0.02 and three years since project start give 1.02^3 =
				// 1.061208, which then multiplies the exchange price.
				BigDecimal growthFactor=   new BigDecimal("1").add(ggscProjectCon.getElectricity());
				growthFactor=growthFactor.setScale(6, BigDecimal.ROUND_HALF_UP);
				int yearsSinceStart= (year-ggscProjectCon.getYearProjectStart());
				// BigDecimal.pow throws an ArithmeticException for a negative exponent, so year
				// must not precede the project start year.
				BigDecimal result= growthFactor.pow(yearsSinceStart);
				result= result.setScale(6, BigDecimal.ROUND_HALF_UP);
				result=exchangePrice.multiply(result);
					result= result.setScale(6, BigDecimal.ROUND_HALF_UP);
			pac.setElectricityTariffMWh(result);
			return result;
			}
			else{
			BigDecimal result= ggscProjectCon.getTotalGeothermalFeed_inTariffEurPerMWh();
			// If operation begins before the degression start year, the full tariff applies.
			if(((ggscProjectCon.getYearBegingOfOperation()-(ggscProjectCon.getDegressionOfFeedInTariffSince())))<0){
				result= result.setScale(6, BigDecimal.ROUND_HALF_UP);
				pac.setElectricityTariffMWh(result);
				return result;
			}else{
			// Degression depends only on the year operation begins, not on the requested year, so
			// every feed-in year gets the same reduced tariff.
			BigDecimal degressionFactor=new BigDecimal("1").subtract(ggscProjectCon.getDegressionOfFeed_in_tariffIn_Percent());
			
		 // The count includes the degression start year itself. Operation starting in year 12 with
		 // degression since year 10 gives 12 - (10 - 1) = 3, so a degression value of 0.01 yields
		 // a factor of 0.99^3 = 0.970299.
		 Integer degressionYears=	(ggscProjectCon.getYearBegingOfOperation()-((ggscProjectCon.getDegressionOfFeedInTariffSince())-1));
				 result= result.multiply(degressionFactor.pow(degressionYears));
				result= result.setScale(6, BigDecimal.ROUND_HALF_UP);
			pac.setElectricityTariffMWh(result);
			return result;
		}}
		}
	}
	public BigDecimal getSummeelectricityTariffMWh(){
		BigDecimal result= new BigDecimal("0");
		for (Year year : ggscProjectCon.getProjectDuration()) {
			result=result.add(getelectricityTariffMWh(year.getYear()));
		}
		return result;
		
	}
	
	/**
	 * MWh sold to the grid. It is zero before operation begins. Afterwards it is the full supply
	 * when buying power is cheaper than the tariff, and otherwise the supply less the plant's
	 * purchases.
	 */
	public BigDecimal getElectricitySupplyMWh(int year){
		
		PAndLostContainer pac=(PAndLostContainer)pAndLostContainers.findElem(year);
		if(pac.isElectricitySupplyMWhCalculated()){
			return pac.getElectricitySupplyMWh();
		}else{
		
			
		 if(year<ggscProjectCon.getYearBegingOfOperation()){
			BigDecimal  result=new BigDecimal("0");
				pac.setElectricitySupplyMWh(result);
				return result;
		}	else{
		
				// wenn der costenvorteil von electricityPurches besser ist als electricity 
				// dann wird er fuer den costenvorteil eingekauft
				if(getElectricityPurchasePriceMWh(year).doubleValue()< getelectricityTariffMWh(year).doubleValue()){
					
					BigDecimal result= ggscProjectCon.getPowerPlantCon().getElectricity_supply_in_MWh();
					result= result.setScale(6, BigDecimal.ROUND_HALF_UP);
					pac.setElectricitySupplyMWh(result);
					return result;
					
					// bsonst wird nur fuer den eigenbedarf eingekauft
				}else{
					
					// For example, a supply of 1000 MWh and purchases of 150 MWh give 850 MWh
					// sold.
					BigDecimal  result=  ggscProjectCon.getPowerPlantCon().getElectricity_supply_in_MWh().subtract(ggscProjectCon.getPowerPlantCon().getElectricity_purchases_in_MWh());
					result= result.setScale(6, BigDecimal.ROUND_HALF_UP);
					pac.setElectricitySupplyMWh(result);
					return result;
				}
				}
		
			
		}
	}
	
	public BigDecimal getSummElectricitySupplyMWh(){	
			BigDecimal result= new BigDecimal("0");	
			for (Year year : ggscProjectCon.getProjectDuration()) {
			result=result.add(getElectricitySupplyMWh(year.getYear()));	
			}	
			return result;	
			}
	/**
	 * Heat sales are the heating price times the heat supplied.
	 */
	public BigDecimal getHeat(int year){
		
		PAndLostContainer pac=(PAndLostContainer)pAndLostContainers.findElem(year);
		if(pac.isHeatCalculated()){
			return pac.getHeat();
		}else{
						BigDecimal result=new BigDecimal("0");
						 result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
			// This product replaces the rounded zero above, so the stored value keeps the
			// product's own scale (the sum of the two factors' scales) instead of six decimals.
			result =    getHeatingPriceMWh(year).multiply(getHeatSupplyMWh(year));
			pac.setHeat(result);	
			return result;
		}
	}
	
	public BigDecimal getSummHeat(){
		BigDecimal result= new BigDecimal("0");
		for (Year year : ggscProjectCon.getProjectDuration()) {
			result=result.add(getHeat(year.getYear()));
		}
		return result;
		
	}
	
	/**
	 * The heating price grows from the base price by one plus the development rate for each year
	 * since project start. For example, 50 with a rate of 0.02 two years in gives 50 × 1.0404 =
	 * 52.02. Unlike the supply, the price is also computed for years before operation.
	 */
	public BigDecimal getHeatingPriceMWh(int year){
		
		PAndLostContainer pac=(PAndLostContainer)pAndLostContainers.findElem(year);
		if(pac.isHeatingPriceMWhCalculated()){
			return pac.getHeatingPriceMWh();
		}else{
		BigDecimal result=ggscProjectCon.getHeatingPrice();
				BigDecimal priceFactor=   new BigDecimal("1").add(ggscProjectCon.getHeatingPriceDevelopmentInPercent());
				int yearsSinceStart= (year-ggscProjectCon.getYearProjectStart());
		
        result=result.multiply(priceFactor.pow(yearsSinceStart));
        result= result.setScale(6, BigDecimal.ROUND_HALF_UP);
		pac.setHeatingPriceMWh(result);	
		return result;
		}
	
	}
	public BigDecimal getSummHeatingPriceMWh(){
		BigDecimal result= new BigDecimal("0");
		for (Year year : ggscProjectCon.getProjectDuration()) {
			result=result.add(getHeatingPriceMWh(year.getYear()));
		}
		return result;
		
	}

	/**
	 * Heat supply is zero before operation; afterwards it is the heating process controller's heat
	 * sales potential, the same figure for each operating year.
	 */
	public BigDecimal getHeatSupplyMWh(int year){
		
		PAndLostContainer pac=(PAndLostContainer)pAndLostContainers.findElem(year);
		if(pac.isHeatSupplyMWhCalculated()){
			return pac.getHeatSupplyMWh();
		}else{
			if(year< ggscProjectCon.getYearBegingOfOperation()){
				BigDecimal  result=new BigDecimal("0");
				pac.setHeatSupplyMWh(result);
				return result;
				
			}else{
		BigDecimal result=ggscProjectCon.getHeatingProcessCon().getPotential_for_heat_sales_in_MWh() ;

		result= result.setScale(6, BigDecimal.ROUND_HALF_UP);
		pac.setHeatSupplyMWh(result);	
		return result;
		}
		}
	
	}
	public BigDecimal getSummHeatSupplyMWh(){
		BigDecimal result= new BigDecimal("0");
		for (Year year : ggscProjectCon.getProjectDuration()) {
			result=result.add(getHeatSupplyMWh(year.getYear()));
		}
		return result;
		
	}

	/**
	 * Cost of bought power: the purchase price per MWh times the MWh purchased, rounded to six
	 * decimals. Gross profit subtracts this cost from revenues.
	 */
	public BigDecimal getElectricityPurchases(int year){
	
		PAndLostContainer pac=(PAndLostContainer)pAndLostContainers.findElem(year);
		if(pac.isElectricityPurchasesCalculated()){
			return pac.getElectricityPurchases();
		}else{
			
		BigDecimal result= new BigDecimal("0");
					
		 result =  getElectricityPurchasePriceMWh(year).multiply(geteElectricityPurchaseMWh(year));
		  result= result.setScale(6, BigDecimal.ROUND_HALF_UP);
		pac.setElectricityPurchases(result);
		return result;
		}
		
	}
	
	public BigDecimal getSummElectricityPurchases(){
		BigDecimal result= new BigDecimal("0");
		for (Year year : ggscProjectCon.getProjectDuration()) {
			result=result.add(getElectricityPurchases(year.getYear()));
		}
		return result;
		
	}
	
	
	/**
	 * The market purchase price grows with the same electricity development rate as the
	 * post-feed-in tariff, counted from project start. It is rounded to two decimals, not six.
	 */
	public BigDecimal getElectricityPurchasePriceMWh(int year){
		
		PAndLostContainer pac=(PAndLostContainer)pAndLostContainers.findElem(year);
		if(pac.isElectricityPurchasePriceMWhCalculated()){
			return pac.getElectricityPurchasePriceMWh();
		}else{
		     	BigDecimal result=ggscProjectCon.getElectricityPurchaseMarketPricePerMWh().multiply(new BigDecimal("1").add(
				ggscProjectCon.getElectricity()).pow(year-ggscProjectCon.getYearProjectStart()));
		     	result= result.setScale(2, BigDecimal.ROUND_HALF_UP);
		pac.setElectricityPurchasePriceMWh(result);	
		return result;
		}
	
	}
	public BigDecimal getSummElectricityPurchasePriceMWh(){
		BigDecimal result= new BigDecimal("0");
		for (Year year : ggscProjectCon.getProjectDuration()) {
			result=result.add(getElectricityPurchasePriceMWh(year.getYear()));
		}
		return result;
		
	}

	/**
	 * Power bought in. It is zero before operation. If buying is cheaper than the tariff, the
	 * plant's whole own consumption is bought while its supply is sold; otherwise only the
	 * shortfall of gross production against consumption is bought.
	 */
	public BigDecimal geteElectricityPurchaseMWh(int year){
		
		PAndLostContainer pac=(PAndLostContainer)pAndLostContainers.findElem(year);
		if(pac.isElectricityPurchasesCalculated()){
			return pac.getElectricityPurchaseMWh();
		}else{
			if(year< ggscProjectCon.getYearBegingOfOperation()){
				BigDecimal  result=new BigDecimal("0");
				pac.setElectricityPurchaseMWh(result);
				return result;
				}else{
					BigDecimal consumption= ggscProjectCon.getPowerPlantCon().getElectricity_consumption_in_MWh();
				
					consumption= consumption.setScale(6, BigDecimal.ROUND_HALF_UP);					
		if(getElectricityPurchasePriceMWh(year).doubleValue()< getelectricityTariffMWh(year).doubleValue()){
			
					pac.setElectricityPurchaseMWh(consumption);
					return consumption;
					
		}else{
					
					
		BigDecimal grossProduction= ggscProjectCon.getPowerPlantCon().getGross_Electricity_Production_In_MWh();
		  if(consumption.doubleValue()<=grossProduction.doubleValue()){			
			  BigDecimal  result=new BigDecimal("0");
			  pac.setElectricityPurchaseMWh(result);
			  return result;
		}else{
			// For example, consumption of 120 MWh and gross production of 100 MWh give 20 MWh to
			// buy; consumption up to the production level returns zero above.
			BigDecimal  result=consumption.subtract(grossProduction);
			result= result.setScale(6, BigDecimal.ROUND_HALF_UP);
			pac.setElectricityPurchaseMWh(result);			
			return result;
						}
					}
	 }	
      }
	}
	public BigDecimal getSummElectricityPurchaseMWh(){		
		BigDecimal result= new BigDecimal("0");	
		for (Year year : ggscProjectCon.getProjectDuration()) {
			result=result.add(geteElectricityPurchaseMWh(year.getYear()));
		}	
		return result;
	}
	/**
	 * Gross profit is revenues minus the cost of purchased electricity, both for the same year.
	 */
	public BigDecimal getRoherTrag(int year){
		PAndLostContainer pac=(PAndLostContainer)pAndLostContainers.findElem(year);
		if(pac.isRohertragCalculated()){
			return pac.getRohertrag();
		}else{
		
			BigDecimal result=new BigDecimal("0");
					result = getRevenues(year).subtract(getElectricityPurchases(year));
					result= result.setScale(6, BigDecimal.ROUND_HALF_UP);
		pac.setRohertrag(result);
		return result;
		}
	}
	
	public BigDecimal getSummRoherTrag(){
		BigDecimal result= new BigDecimal("0");
		for (Year year : ggscProjectCon.getProjectDuration()) {
			result=result.add(getRoherTrag(year.getYear()));
		}
		return result;
		
	}
	
	/**
	 * Returns the same cost-unit list that getOperationalExpenditure sums over.
	 */
	public Vector<OpexCostUnit> getOpexCost(){
		
		return ggscProjectCon.getOpexCostsCon().getOpexCostUnits();
		
		
	}
	
	/**
	 * A year's operating expenditure is the sum of each cost unit's amount from
	 * getSepcOperationExpenditure, rounded after each addition; with no cost units it is zero.
	 */
	public BigDecimal getOperationalExpenditure(int year){
		PAndLostContainer pac=(PAndLostContainer)pAndLostContainers.findElem(year);
		if(pac.isOperationalEpenditureCalculated()){
			return pac.getOperationalEpenditure();
		}else{	
			BigDecimal result=new BigDecimal("0");
			result=result.setScale(6 , BigDecimal.ROUND_HALF_UP);
			for (OpexCostUnit ocu: ggscProjectCon.getOpexCostsCon().getOpexCostUnits()) {
				 result = result.add(getSepcOperationExpenditure(year, ocu));
				 result=result.setScale(6, BigDecimal.ROUND_HALF_UP);
			}
			result=result.setScale(6 , BigDecimal.ROUND_HALF_UP);
			pac.setOperationalEpenditure(result);
			return result;			
		}
	}
	public BigDecimal getSumOperationalExpenditure(){
		BigDecimal result= new BigDecimal("0");
		for (Year year : ggscProjectCon.getProjectDuration()) {
			result=result.add(getOperationalExpenditure(year.getYear()));
		}
		return result;
		
	}
	
	/**
	 * Percent-based units are matched by exact class, so subclasses of these two classes take the
	 * absolute branch. They scale a capex base chosen by cost name, while other units use their
	 * basis as an absolute amount. Every variant multiplies by the escalation (1 + operating
	 * expense rate)^(years since start) and by the unit's share for the year.
	 */
	public BigDecimal getSepcOperationExpenditure(int year, OpexCostUnit opexCostUnit){
		 BigDecimal result= new BigDecimal("0");
		 if(opexCostUnit.getClass().equals(OpexCostUnitBasisInPercent.class)||opexCostUnit.getClass().equals(OpexCostUnitBasisInPercentFix.class)){
			 // This name test ignores case, but the next one uses equals, so "maintenance of other
			 // facilities" must match case exactly.
			 if(opexCostUnit.getCostName().equalsIgnoreCase("maintenance of power plant")){
				 // For example, basis 0.02, power-plant capex 1,000,000, escalation 0.03 two years
				 // in and share 1 give 0.02 × 1,000,000 × 1.0609 = 21218.
				 result= opexCostUnit.getBasis().multiply(ggscProjectCon.getOpexCostsCon().getDevelopingCapexPowertPlant(year)).multiply((new BigDecimal("1").add(ggscProjectCon.getOperatingExpenses()).pow(year-ggscProjectCon.getYearProjectStart())).multiply(opexCostUnit.getPercentOfCostToYear(year)));
				 result=result.setScale(6, BigDecimal.ROUND_HALF_UP);
				 return result;
			 }else{
				 if(opexCostUnit.getCostName().equals("maintenance of other facilities")){
				  
					 result= opexCostUnit.getBasis().multiply(ggscProjectCon.getOpexCostsCon().getDevelopingCapexWwithoutWellsAndPowertPlant(year)).multiply((new BigDecimal("1").add(ggscProjectCon.getOperatingExpenses()).pow(year-ggscProjectCon.getYearProjectStart())).multiply(opexCostUnit.getPercentOfCostToYear(year)));
					
					 result=result.setScale(6, BigDecimal.ROUND_HALF_UP);
					 return result;
			 }
				 else{
		
		// Any other percent-based unit uses the total developing capex as its base.
		result= opexCostUnit.getBasis().multiply(ggscProjectCon.getOpexCostsCon().getDevelopingCapex(year)).multiply((new BigDecimal("1").add(ggscProjectCon.getOperatingExpenses()).pow(year-ggscProjectCon.getYearProjectStart())).multiply(opexCostUnit.getPercentOfCostToYear(year)));
		result=result.setScale(6, BigDecimal.ROUND_HALF_UP);
		return result;
		}}}else{
			// For example, an absolute unit with basis 5000, escalation 0.02 one year in and share
			// 0.5 gives 5000 × 1.02 × 0.5 = 2550.
			result= opexCostUnit.getBasis().multiply(  new BigDecimal("1").add(ggscProjectCon.getOperatingExpenses()).pow(year-ggscProjectCon.getYearProjectStart()).multiply(opexCostUnit.getPercentOfCostToYear(year)));
			result=result.setScale(6, BigDecimal.ROUND_HALF_UP);
			return result;
		}
		 
		
		
	}
	/**
	 * Total of one cost unit over the project duration; per-unit amounts are not cached, so each
	 * year is recomputed.
	 */
	public BigDecimal getSumSepcOperationExpenditure(OpexCostUnit opexCostUnit){
		BigDecimal result= new BigDecimal("0");                        
		for (Year year : ggscProjectCon.getProjectDuration()) {
			result=result.add(getSepcOperationExpenditure(year.getYear(), opexCostUnit));
		}
		return result;
		
	}
	/**
	 * EBITDA is gross profit minus operating expenditure. The result is returned without being
	 * written to the container, so a repeat call recomputes it through those two getters.
	 */
	public BigDecimal getEbitda(int year){
		PAndLostContainer pac=(PAndLostContainer)pAndLostContainers.findElem(year);
		if(pac.isEbitdaCaclulated()){
			return pac.getEbitda();
		}else{
	   BigDecimal result= getRoherTrag(year).subtract(getOperationalExpenditure(year));
	   result=result.setScale(6, BigDecimal.ROUND_HALF_UP);
		return result;
		}
	}
	
	public BigDecimal getSumEbitda(){                            
		BigDecimal result= new BigDecimal("0");
		for (Year year : ggscProjectCon.getProjectDuration()) {
			result=result.add(getEbitda(year.getYear()));
		}
		return result;
		
	}
	/**
	 * Depreciation adds three capex controller amounts for the year: initial investment,
	 * reinvestments and construction interest. The calculated flag is set explicitly after the
	 * value is stored.
	 */
	public BigDecimal getDeprication(int year){
		PAndLostContainer pac=(PAndLostContainer)pAndLostContainers.findElem(year);
		BigDecimal result= new BigDecimal("0");
		if(pac.isDepricationCalkulated()){
			return pac.getDeprication();
	}else{
				
			result=new BigDecimal("0");
			 result = ggscProjectCon.getCapexCon().get_Sum_Deprication_of_Investment_of_Cost_to_Year(year).add(ggscProjectCon.getCapexCon().get_sum_of_Deprication_of_reinvestment_of_all_Cost_of_the_year(year)).add(ggscProjectCon.getCapexCon().getDepreciation_of_construction_interestPA(year));
			 result= result.setScale(6, BigDecimal.ROUND_HALF_UP);
		pac.setDeprication(result);
		pac.setDepricationCalkulated(true);
		return result;
	}}
	
	public BigDecimal getSumDeprication(){
		BigDecimal result= new BigDecimal("0");
		for (Year year : ggscProjectCon.getProjectDuration()) {
			result=result.add(getDeprication(year.getYear()));
		}
		return result;
		
	}
	public BigDecimal getEbit(int year){
		PAndLostContainer pac=(PAndLostContainer)pAndLostContainers.findElem(year);
		if(pac.isEbitCalculated()){
			return pac.getEbit();
	}else{
		// Uses the depreciation already stored in the container rather than calling
		// getDeprication, so getDeprication(year) has to run first for this value to be current.
		BigDecimal result=getEbitda(year).subtract(pac.getDeprication());
		result=result.setScale(6, BigDecimal.ROUND_HALF_UP);
		pac.setEbit(result);
		return result;
		}
	}
	public BigDecimal getSumEbit(){
		BigDecimal result= new BigDecimal("0");
		for (Year year : ggscProjectCon.getProjectDuration()) {
			result=result.add(getEbit(year.getYear()));
		}
		return result;
		
	}
	
	
	/**
	 * Interest expense is the short-term part plus the long-term part. Only getEBT calls this,
	 * once per pass of its loop.
	 */
	private void calculateInteresrtExpense (int year){
		
	PAndLostContainer pac=(PAndLostContainer)pAndLostContainers.findElem(year);
		BigDecimal result;
		
	    result=     getInterestExpenseForCurrentLiabilities(year).add	( getInterestExpenseForLongTermLiabilities( year));
					result=result.setScale(6, BigDecimal.ROUND_HALF_UP);
			pac.setInterestExpense(result);
						
	}		
	/**
	 * Returns only the stored value; calculateInteresrtExpense is its only writer in this class,
	 * so the value is current only after getEBT has run for the year.
	 */
	public BigDecimal getInterestExpense(int year){
		
		PAndLostContainer pac=(PAndLostContainer)pAndLostContainers.findElem(year);
		
		return pac.getInterestExpense();
	}	
	/**
	 * Adds stored values only, so getEBT must have run for each project year.
	 */
	public BigDecimal getSumInterestExpense(){
		BigDecimal result= new BigDecimal("0");
		for (Year year : ggscProjectCon.getProjectDuration()) {
			result=result.add(getInterestExpense(year.getYear()));
		}
		
		return result;
		
	}
	/**
	 * Short-term interest is the rate for current liabilities times the cash-flow controller's
	 * current liabilities for the year, e.g. 0.05 × 200,000 = 10,000.
	 */
	public BigDecimal getInterestExpenseForCurrentLiabilities(int year){
	
	PAndLostContainer pac=(PAndLostContainer)pAndLostContainers.findElem(year);
		if(pac.isInterestExpenseForCurrentLiabilitiesCaclulated()){
		return pac.getInterestExpenseForCurrentLiabilities();
		}else{
	
	BigDecimal result= ggscProjectCon.getInterestRateForCurrentLiabilities().multiply(ggscProjectCon.getCashFlowCon().getBalanceSheetApproachCurrentLiabilities(year));
	result=result.setScale(6, BigDecimal.ROUND_HALF_UP);
	pac.setInterestExpenseForCurrentLiabilities(result);
	return result;}}
                       
	public BigDecimal getSumInterestExpenseForCurrentLiabilities(){
		
		BigDecimal result= new BigDecimal("0");
		for (Year year : ggscProjectCon.getProjectDuration()) {
			result=result.add(getInterestExpenseForCurrentLiabilities(year.getYear()));
		}
		return result;
	}
	
	
	
	/**
	 * Long-term interest is zero before operation begins; afterwards it is the loan controller's
	 * total interest for the year.
	 */
	public BigDecimal getInterestExpenseForLongTermLiabilities(int year){
		
		PAndLostContainer pac=(PAndLostContainer)pAndLostContainers.findElem(year);
	if(pac.isInterestExpenseForLongTermLiabilitiesCalculated()){
		return pac.getInterestExpenseForLongTermLiabilities();}else{
	
	
	
		if(year< ggscProjectCon.getYearBegingOfOperation()){
		BigDecimal  result=new BigDecimal("0");
			pac.setInterestExpenseForLongTermLiabilities(result);
			return result;}else{
	
	BigDecimal result =  ggscProjectCon.getLoansCon().getSumInterestOfTheYear(year);
	result=result.setScale(6, BigDecimal.ROUND_HALF_UP);
	pac.setInterestExpenseForLongTermLiabilities(result);
	return result;}}
	}
	public BigDecimal getSumInterestExpenseForLongTermLiabilities(){
		BigDecimal result= new BigDecimal("0");	
		for (Year year : ggscProjectCon.getProjectDuration()) {
			result=result.add(getInterestExpenseForLongTermLiabilities(year.getYear()));
		}
		return result;
	}
	
	/**
	 * Interest income is the bank deposit rate times the cash balance from the cash-flow
	 * controller. Like the expense, it is refreshed only inside getEBT's loop.
	 */
	private void calculateInterestIncome (int year){
		PAndLostContainer pac=(PAndLostContainer)pAndLostContainers.findElem(year);
		BigDecimal result;
	
		       result=    ggscProjectCon.getInterestRateOnBankDeposits().multiply(ggscProjectCon.getCashFlowCon().getBalanceSheetApproachCash(year));
		       result=result.setScale(6, BigDecimal.ROUND_HALF_UP);
		       pac.setInterestIncome(result);
		 	}        
		     

	
	/**
	 * Reads the stored income without computing it, so getEBT(year) must run first.
	 */
	public BigDecimal getInterestIncome(int year){
		PAndLostContainer pac=(PAndLostContainer)pAndLostContainers.findElem(year);
		return pac.getInterestIncome();
	}
public BigDecimal getSumInterestIncome(){
	BigDecimal result= new BigDecimal("0");
	for (Year year : ggscProjectCon.getProjectDuration()) {
		result=result.add(getInterestIncome(year.getYear()));
	}
	return result;
	
}
	
	
/**
 * EBT is EBIT minus interest expense plus interest income. It is iterated because the interest
 * figures are recomputed after each new EBT value.
 */
public BigDecimal getEBT(int year){
		
		PAndLostContainer pac=(PAndLostContainer)pAndLostContainers.findElem(year);
		if(pac.isEbtCalculated()){
			return pac.getEbt();
		
	}else{
		
		// The loop runs until the container reports EBT as calculated. setEbt sets that flag once
		// EBT no longer changes, so the body runs again with the interest recalculated below.
		while(!pac.isEbtCalculated()){
	 		
		
	// Interest expense and income are read from the container before they are recalculated below.
	// On the first pass they are whatever was stored earlier; the next pass uses the new ones.
	BigDecimal result= getEbit(year).subtract(getInterestExpense(year)).add(getInterestIncome(year));
	   result=result.setScale(6, BigDecimal.ROUND_HALF_UP);
		pac.setEbt(result);         
		calculateInterestIncome(year);
		calculateInteresrtExpense (year);  
			 						
		}
				
			return pac.getEbt();
			
								}
	
	}
/**
 * Runs getEBT for each project year, which also fills the interest values that the interest sums
 * and debt service later read.
 */
public BigDecimal getSumEBT(){
	BigDecimal result= new BigDecimal("0");
	
	for (Year year : ggscProjectCon.getProjectDuration()) {
		result=result.add(getEBT(year.getYear()));		
	}	
	return result;	
}


/**
 * Corporate tax with loss carry-forward. Nothing is due when this year's EBT is below 1 or the
 * running EBT total up to this year is below 1. If earlier years add up to less than 1, that total
 * is offset against this year's profit before the tax rate is applied.
 */
public BigDecimal getCorporateTaxes(int year){
	PAndLostContainer pac=(PAndLostContainer)pAndLostContainers.findElem(year);
	if(pac.isCorporateTaxesCalculated()){
		return   pac.getCorporateTaxes();
	}else{		 
		BigDecimal ebt= getEBT(year);
		
		BigDecimal summOfYearsBefore=new BigDecimal("0");
		// Sums the EBT of all earlier project years through getEBT, so any year not yet cached is
		// computed on the way.
		for (int i = ggscProjectCon.getYearProjectStart(); i < year; i++) {
			summOfYearsBefore=summOfYearsBefore.add(getEBT(i));
			
		}
		if(ebt.doubleValue()< 1){ 
			 BigDecimal result=new BigDecimal("0");
			 pac.setCorporateTaxes(result);
			 return result;
		}else{
			
			if(getEBTPreTaxLossAccumulated(year).doubleValue()< 1){
				 BigDecimal result=new BigDecimal("0");
				 pac.setCorporateTaxes(result);
				 return result;
				
			}else{
			
				
		if( summOfYearsBefore.doubleValue()< 1&& ebt.subtract(summOfYearsBefore).doubleValue()> 1){
			// summOfYearsBefore is below 1 here, so an earlier loss reduces the taxable amount.
			// For example, EBT 1000 with earlier EBT of -300 and a rate of 0.3 gives (1000 - 300)
			// × 0.3 = 210.
			BigDecimal result=ebt.add(summOfYearsBefore);
			result= result.multiply(ggscProjectCon.getCorporateTaxRate());
			result=result.setScale(6, BigDecimal.ROUND_HALF_UP);
		pac.setCorporateTaxes(result);
	
		return  result;		
		}else{ BigDecimal result= ebt.multiply(ggscProjectCon.getCorporateTaxRate());
		        result=result.setScale(6, BigDecimal.ROUND_HALF_UP);
			pac.setCorporateTaxes(result);
			return result;					
		}
		
	}
	}
	
}
}
public BigDecimal getSumCorporateTaxes(){
	BigDecimal result= new BigDecimal("0");
	
	for (Year year : ggscProjectCon.getProjectDuration()) {
		result=result.add(getCorporateTaxes(year.getYear()));
	}
	return result;
	
}


/**
 * Net income is EBT minus corporate taxes; getCorporateTaxes reuses the EBT cached by this call.
 */
public BigDecimal getNetIncome(int year){
	PAndLostContainer pac=(PAndLostContainer)pAndLostContainers.findElem(year);
	if(pac.isNetIncomeCalculated()){
		return pac.getNetIncome();
	}
	BigDecimal result= getEBT(year).subtract(getCorporateTaxes(year));
	    result= result.setScale(6, BigDecimal.ROUND_HALF_UP);
	pac.setNetIncome(result);
	return result;
	
}
public BigDecimal getSumNetIncome(){
	BigDecimal result= new BigDecimal("0");
	for (Year year : ggscProjectCon.getProjectDuration()) {
		result=result.add(getNetIncome(year.getYear()));
	}
	return result;
	
}

/**
 * Paid-out profit follows the tax rule, applied to net income. Nothing is paid when this year's
 * net income or the running post-tax total is below 1, and an earlier net loss is offset before
 * the distribution level is applied. Net income is read straight from the containers of this and
 * earlier years, so getNetIncome must already have run for each of them.
 */
public BigDecimal getDistributionIfProfits(int year){
	PAndLostContainer pac=(PAndLostContainer)pAndLostContainers.findElem(year);
if(pac.isDistributionOfProfitsCaclulated()){
	return pac.getDistributionOfProfits();
	}else{		

BigDecimal summOfYearsBefore=new BigDecimal("0");
for (int i = ggscProjectCon.getYearProjectStart(); i < year; i++) {
	summOfYearsBefore=summOfYearsBefore.add(((PAndLostContainer) pAndLostContainers.findElem(i)).getNetIncome());
	
}
	if(pac.getNetIncome().doubleValue()< 1){ 
		BigDecimal result=new BigDecimal("0");
		pac.setDistributionOfProfits(result);
	return result;
}else{
	
	if(getEBTPostTTaxLossAccumulated(year).doubleValue()< 1){
		BigDecimal result=new BigDecimal("0");
		pac.setDistributionOfProfits(result);
		return result;
		}else{
	
	if(summOfYearsBefore.doubleValue()	<1&&pac.getNetIncome().subtract(summOfYearsBefore).doubleValue()> 1){
		 // For example, net income 500, earlier net income totalling -200 and a level of 0.6 give
		 // (500 - 200) × 0.6 = 180.
		 BigDecimal result=pac.getNetIncome().add(summOfYearsBefore);
			result= result.multiply(ggscProjectCon.getDistirbutionLeveL());
			result=result.setScale(6, BigDecimal.ROUND_HALF_UP);
		
		pac.setDistributionOfProfits(result);
		return  result;
		
		
	}
	else{ 
		 BigDecimal result= pac.getNetIncome().multiply(ggscProjectCon.getDistirbutionLeveL());
		 result=result.setScale(6, BigDecimal.ROUND_HALF_UP);
		pac.setDistributionOfProfits(result);
		
	return result;  }
}
	}
}
}
/**
 * Runs getDistributionIfProfits for each project year in order, so net income for every year must
 * be computed first.
 */
public BigDecimal getSumDistributionIfProfits(){
	BigDecimal result= new BigDecimal("0");
	for (Year year : ggscProjectCon.getProjectDuration()) {
		result=result.add(getDistributionIfProfits(year.getYear()));
	}
	return result;
	
}
/**
 * Retained income is the part not distributed, using one minus the distribution level. Unlike
 * distribution, it is gated on the pre-tax running total and obtains net income through
 * getNetIncome.
 */
public BigDecimal getIncomeRetention(int year){
	PAndLostContainer pac=(PAndLostContainer)pAndLostContainers.findElem(year);
	if(pac.isIncomeRetentionCalculated()){
		return pac.getIncomeRetention();}else{
	BigDecimal result= new BigDecimal("0");
	BigDecimal netIncomeOftheYear = getNetIncome(year);
	if(netIncomeOftheYear.doubleValue()< 1){
		pac.setIncomeRetention(result);
	return result;}else{

		if(getEBTPreTaxLossAccumulated(year).doubleValue()< 1){
			pac.setIncomeRetention(result);
			 return result;}else{
		
	BigDecimal summIncome= new BigDecimal("0");
	
	for(int i= ggscProjectCon.getYearProjectStart();i<year;i++){ 
						summIncome=summIncome.add(getNetIncome(i));}
	
		if(summIncome.doubleValue()<1&& netIncomeOftheYear.subtract(summIncome).doubleValue()> 1){
						// For example, net income 500, an earlier total of -200 and a level of 0.6
						// give 300 × 0.4 = 120, the counterpart of the 180 distributed.
						result =netIncomeOftheYear.add(summIncome).multiply( new BigDecimal("1").subtract(ggscProjectCon.getDistirbutionLeveL()));
			result=result.setScale(6, BigDecimal.ROUND_HALF_UP);
			pac.setIncomeRetention(result);
			return result;
		}else{
		
			
			result=	netIncomeOftheYear.multiply(new BigDecimal("1").subtract(ggscProjectCon.getDistirbutionLeveL()));
			result=result.setScale(6, BigDecimal.ROUND_HALF_UP);
			pac.setIncomeRetention(result);
			
			
			
		return result;
		
		}
					}
	}}}

			
	
public BigDecimal getSumIncomeRetention(){
	BigDecimal result= new BigDecimal("0");
	for (Year year : ggscProjectCon.getProjectDuration()) {
		result=result.add(getIncomeRetention(year.getYear()));
	}
	return result;
	
}
	/**
	 * Running total of net income from project start to this year, built recursively on the
	 * previous year's total. The start year takes the stored net income as it is, so that value
	 * must already be computed. A year before project start never reaches the base case and
	 * recurses until the stack overflows.
	 */
	public BigDecimal getEBTPostTTaxLossAccumulated(int year){
		PAndLostContainer pac=(PAndLostContainer)pAndLostContainers.findElem(year);
		if(pac.isSupportingEBTPostTaxLossaccumulatedCalculated()){
			return pac.getSupportingEBTPostTaxLossaccumulated();
		}else{
			
			if(year==ggscProjectCon.getYearProjectStart()){
				BigDecimal result= pac.getNetIncome();
				pac.setSupportingEBTPostTaxLossaccumulated(result);
				return result;
			}else{ 
	
			BigDecimal result= 	new BigDecimal("0");
						result = getEBTPostTTaxLossAccumulated(year-1).add(getNetIncome(year));
						result=result.setScale(6, BigDecimal.ROUND_HALF_UP);
			pac.setSupportingEBTPostTaxLossaccumulated(result);
			
								return result;
							}
	}
}
/**
 * Running EBT total from project start, recursive like the post-tax version but calling getEBT, so
 * missing years are computed on the way. A year before project start never reaches the base case.
 */
public BigDecimal getEBTPreTaxLossAccumulated(int year){                                                                       
	PAndLostContainer pac=(PAndLostContainer)pAndLostContainers.findElem(year);
	if(pac.isSupportingEBTPreTaxLossaccumulatedCalculated()){
		return pac.getSupportingEBTPreTaxLossaccumulated();
	}else{
		
		if(year==ggscProjectCon.getYearProjectStart()){
			BigDecimal result= getEBT(year);
			pac.setSupportingEBTPreTaxLossaccumulated(result);
			return result;
		}
		else{ 
			
			BigDecimal result= 	new BigDecimal("0");
			result= getEBT(year).add(getEBTPreTaxLossAccumulated(year-1));
			result=result.setScale(6, BigDecimal.ROUND_HALF_UP);
			pac.setSupportingEBTPreTaxLossaccumulated(result);
			
			return result;
		}
	}
}	
	
	/**
	 * Debt service is the year's loan repayment plus the stored interest expense. The cash-flow
	 * controller gives repayments as a negative amount, hence the negation: -5000 becomes 5000,
	 * and with interest of 1200 the result is 6200. Interest comes from the container, so
	 * getEBT(year) must run first.
	 */
	public BigDecimal getDebtService(int year){
		
		PAndLostContainer pac=(PAndLostContainer)pAndLostContainers.findElem(year);
		if(pac.isSupportingDebtserviceCalculated()){
			return pac.getSupportingDebtservice();
					
				
		}else{
		
					BigDecimal result= new BigDecimal("0");
						
			    BigDecimal   loanRepayments=   ggscProjectCon.getCashFlowCon().getMinusLoanRepayments(year);

			   		    loanRepayments=loanRepayments.negate();
			 
			    result= loanRepayments.add(pac.getInterestExpense());
				result=result.setScale(6, BigDecimal.ROUND_HALF_UP);
			
				pac.setSupportingDebtservice(result);
			
				
				return result;	
			
	}
	}
	
	/**
	 * First year after the feed-in period: the operation start year plus the period length. For
	 * example, operation starting in year 5 with a 20-year period gives year 25, which already
	 * uses the market price.
	 */
	public Integer getEnfOfFeedInTarif(){
			return ggscProjectCon.getYearBegingOfOperation()+ggscProjectCon.getFeedInTariffPeriodInYears();
	}
		
}
