package de.jallalin.ggsc.controller;

import de.jallalin.ggsc.controller.container.CapexDetailsContainer;
import de.jallalin.ggsc.controller.container.Container;
import de.jallalin.ggsc.controller.container.ContainerManager;
import de.jallalin.ggsc.model.CapexCostUnit;
import de.jallalin.ggsc.model.CapexCostUnitInterconnectionHeatingProc;
import de.jallalin.ggsc.model.CapexCostUnitPanningReservers;
import de.jallalin.ggsc.model.CapexCostUnitPowerPlant;
import de.jallalin.ggsc.model.CapexCostUnitProjectDevelopment;
import de.jallalin.ggsc.model.CapexCostUnitWellfieldDrilling;
import de.jallalin.ggsc.model.CapexCostUnitWellfieldDrillingPump;
import de.jallalin.ggsc.model.Year;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class CapexCon
{

	private GgscProjectCon ggscProjectCon;
	private ContainerManager<Container> capexDetailsContainers;

	/**
	 * ** Constructor of Capex controller, keeps the ggsc project controller
	 * 
	 * @param project
	 */
	public CapexCon(GgscProjectCon project)
	{
		ggscProjectCon = project;
	}

	public ContainerManager<Container> getCapexDetailsContainers()
	{
		return capexDetailsContainers;
	}

	public void setCapexDetailsContainers(
			ContainerManager<Container> capexDetailsContainers)
	{
		this.capexDetailsContainers = capexDetailsContainers;
	}
	/**
	 ** Adds to the list of Interconnection and Processing time CapexCostUnit.
	 * 
	 ** @param capexCostUnit
	 *            : Inserts the Capex cost unit of Interconnection and
	 *            Processing time costs.
	 */

	public void addcapexCostUnitsInterconnectionHeatingPr(
			CapexCostUnit capexCostUnit)
	{
		ggscProjectCon.getGgscProjectMod()
				.getCapexCostUnitsInterconnectionHeatingPr()
				.add(capexCostUnit);
	}

	/**
	 ** Adds to the list of Planning and Reserves CapexCostUnit.
	 * 
	 ** @param capexCostUnit
	 *            : Inserts the Capex cost unit of Planning and Reserves costs.
	 */

	public void addCapexCostUnitsPlanningReserves(CapexCostUnit capexCostUnit)
	{
		ggscProjectCon.getGgscProjectMod().getCapexCostUnitsPlanningReserves()
				.add(capexCostUnit);
	}

	/**
	 ** Adds to the list of Capex cost unit of Project Development.
	 * 
	 ** @param capexCostUnit
	 *            : Inserts the Capex cost unit of Project Development
	 */
	public void addCapexCostUnitsProjectDevelopment(
			CapexCostUnit capexCostUnit)
	{
		ggscProjectCon.getGgscProjectMod().getCapexCostUnitsProjectDevelopment()
				.add(capexCostUnit);
	}

	/**
	 ** Adds to the list of Capex cost unit of wellfeild drilling costs.
	 * 
	 ** @param capexCostUnit
	 *            : Inserts the Capex cost unit of wellfeild drilling costs.
	 */

	public void addCostUnitsWellfieldDrilling(CapexCostUnit capexCostUnit)
	{
		ggscProjectCon.getGgscProjectMod().getCapexCostUnitsWellfieldDrilling()
				.add(capexCostUnit);
	}

	/**
	 ** Adds to the list of Capex cost unit of Equipment & Power plant costs.
	 * 
	 ** @param capexCostUnit
	 *            : Inserts the Capex cost unit of Equipment & Power plant
	 *            costs.
	 */

	public void addCostUnitsPowerPlant(CapexCostUnit capexCostUnit)
	{
		ggscProjectCon.getGgscProjectMod().getCapexCostUnitsPowerPlant()
				.add(capexCostUnit);
	}


	/**
	 ** Sets the investment costs of the CapexCostUnit to proper list according
	 * to the CapexCostUnit type
	 * 
	 ** @param capexCostUnit
	 *            : defines the investment costs of the CapexCostUnit to
	 *            paticular year
	 * 
	 * @param year
	 */
	public void setCostToYear(CapexCostUnit capexCostUnit, int year)
	{
		// The year is looked up in the project, so it should be a project year. Cost units are
		// added to their list on every call, so calling twice for one unit adds it twice.
		capexCostUnit.setCostToyear(ggscProjectCon.findYear(year));
		// Each unit type goes into its own list; a type not named here only has its year set and
		// is added to no list.
		if (capexCostUnit instanceof CapexCostUnitWellfieldDrilling)
		{
			addCostUnitsWellfieldDrilling(capexCostUnit);
		}
		else if (capexCostUnit instanceof CapexCostUnitInterconnectionHeatingProc)
		{
			addcapexCostUnitsInterconnectionHeatingPr(capexCostUnit);
		}
		else if (capexCostUnit instanceof CapexCostUnitPowerPlant)
		{
			addCostUnitsPowerPlant(capexCostUnit);
		}
		else if (capexCostUnit instanceof CapexCostUnitPanningReservers)
		{
			addCapexCostUnitsPlanningReserves(capexCostUnit);
		}
		else if (capexCostUnit instanceof CapexCostUnitProjectDevelopment)
		{
			addCapexCostUnitsProjectDevelopment(capexCostUnit);
		}
	}

	/**
	 ** Sum of all the capex cost unit related to the Project Development of the
	 * GGSC project
	 * 
	 ** @return
	 */
	public BigDecimal getSumCapexCostUnitsProjectDevelopment()
	{
		// Every sum below is rounded to 6 decimals with half-up; an empty list gives 0.000000.
		BigDecimal result = new BigDecimal("0");
		for (CapexCostUnit ccu : ggscProjectCon
				.getCapexCostUnitsProjectDevelopment())
		{
			result = result.add(ccu.getUnit());
		}

		result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
		return result;
	}

	/**
	 ** Sum of all the capex cost unit related to the Welfiled Drilling of the
	 * GGSC project
	 * 
	 ** @return
	 */
	public BigDecimal getSumCapexCostUnitsWellfieldDrilling()
	{
		BigDecimal result = new BigDecimal("0");
		for (CapexCostUnit ccu : ggscProjectCon
				.getCapexCostUnitsWellfieldDrilling())
		{
			result = result.add(ccu.getUnit());
		}

		result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
		return result;
	}

	/**
	 ** Sum of all the capex cost unit related to the Power plant of the GGSC
	 * project
	 * 
	 ** @return
	 */
	public BigDecimal getSumCapexCostUnitsPowerPlant()
	{
		BigDecimal result = new BigDecimal("0");
		for (CapexCostUnit ccu : ggscProjectCon.getCapexCostUnitsPowerPlant())
		{
			result = result.add(ccu.getUnit());
		}

		result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
		return result;
	}

	/**
	 ** Sum of all the capex cost unit related to the Interconnection and
	 * Heating& Processing of the GGSC project
	 * 
	 ** @return
	 */
	public BigDecimal getSumCapexCostUnitsInterconnectionHeatingPr()
	{
		BigDecimal result = new BigDecimal("0");
		for (CapexCostUnit ccu : ggscProjectCon
				.getCapexCostUnitsInterconnectionHeatingPr())
		{
			result = result.add(ccu.getUnit());
		}

		result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
		return result;
	}

	/**
	 ** Sum of all the capex cost unit related to the planning & Reserves of the
	 * GGSC project
	 * 
	 ** @return
	 */
	public BigDecimal getSumCapexCostUnitsPlanningReserves()
	{
		BigDecimal result = new BigDecimal("0");
		for (CapexCostUnit ccu : ggscProjectCon
				.getCapexCostUnitsPlanningReserves())
		{
			result = result.add(ccu.getUnit());
		}

		result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
		return result;
	}

	/**
	 ** Total investment cost of all the capex cost unit for the project design
	 * 
	 ** @return
	 */
	public BigDecimal getTotalInvestment()
	{
		BigDecimal result = new BigDecimal("0");
		// Adds the units from every cost list, whatever their year.
		for (ArrayList<CapexCostUnit> lccu : ggscProjectCon.getAllcosts())
		{
			for (CapexCostUnit ccu : lccu)
			{
				result = result.add(ccu.getUnit());
			}
		}
		result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
		return result;
	}

	/**
	 ** Get the investment cost of the CapexCostUnit to defined year
	 * 
	 ** @param capexCostUnit
	 *            defines the costs of the CapexCostUnit to paticular Year
	 * @param year
	 *            : the investment of the capex Unit to defined year
	 ** @return
	 */
	public BigDecimal getCostUnitToYearOfInvestment(CapexCostUnit capexCostUnit,
			Year year)
	{
		// Only the unit's own investment year gives its value; every other year gives 0.
		if ((capexCostUnit.getCostToyear().getYear()
				.intValue()) == year.getYear().intValue())
		{
			BigDecimal result = capexCostUnit.getUnit();
			result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
			return result;
		}
		else
		{
			return new BigDecimal("0");
		}

	}

	/**
	 ** Sum of all the CapexCostUnit which is given as pereameter
	 * 
	 * @param capexCostUnits
	 *            : List of CapexCostUnit from differnt discriplinre (ie., Power
	 *            plant, interconnectino time.etc)
	 ** @return
	 */
	public BigDecimal getSummCapexCosts(List<CapexCostUnit> capexCostUnits)
	{
		BigDecimal result = new BigDecimal("0");
		result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
		for (CapexCostUnit ccupd : capexCostUnits)
		{

			result = result.add(ccupd.getUnit());
			result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
		}

		result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
		return result;
	}

	/**
	 ** Returns the sum of Investment of all the capex cost unit given to the
	 * defined year
	 * 
	 * @param year
	 *            : tthe investment of all the capex Unit to defined year
	 ** @return
	 */
	public BigDecimal getSummOftheYearCosts(Integer year)
	{
		BigDecimal result = new BigDecimal("0");
		result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
		for (List<CapexCostUnit> mylist : ggscProjectCon.getAllcosts())
		{
			for (CapexCostUnit ccu : mylist)
			{
				// Integer compared with equals, so a null year never matches.
				if ((ccu.getCostToyear().getYear()).equals(year))
				{
					result = result.add(ccu.getUnit());
					result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
				}
			}

		}
		return result;
	}

	// // ////////////////////REINVESTMENT CALCULATION
	// ///////////////////////////////////////////////////////////
	/**
	 ** Calculation of the reinvestment cost of the particular capex cost unit
	 * equall to the givenyear
	 * 
	 ** @return
	 */
	public BigDecimal getReinvestmentCostToYear(CapexCostUnit capexCostUnit,
			Integer year)
	{
		BigDecimal result = new BigDecimal("0");
		result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
		// Units with a value of 1 or less never produce a reinvestment.
		if (capexCostUnit.getUnit().doubleValue() <= 1)
		{
			return result;
		}

		// A reinvestment falls only after the beginning of operation and only in years a whole
		// number of service lives past it. IEEEremainder of 20 by 10 is 0, so year begin+20
		// qualifies; a service life of 0 gives NaN and never matches. Units named "land" are never
		// reinvested.
		if (year.intValue() > ggscProjectCon.getGgscProjectMod()
				.getYearBegingOfOperation().intValue()
				&& (Math.IEEEremainder((year.intValue()
						- ggscProjectCon.getGgscProjectMod()
								.getYearBegingOfOperation().intValue()),
						capexCostUnit.getServiceLife().intValue())) == 0
				&& !capexCostUnit.getCostName().equals("land"))
		{
			// unit * (1 + investment rate)^(year - project start year)
			result = capexCostUnit.getUnit()
					.multiply((new BigDecimal("1")
							.add(ggscProjectCon.getInvestment()))
									.pow(year.intValue()
											- ggscProjectCon
													.getYearProjectStart()
													.intValue()));
			result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
			return result;
		}
		else
		{
			return result;
		}

	}

	/**
	 ** Calculation of the reinvestment cost of all capex cost unit equall to
	 * the givenyear
	 * 
	 ** @return
	 */
	public BigDecimal getReinvestment_Summ_of_Cost(Integer year)
	{
		BigDecimal result = new BigDecimal("0");
		for (List<CapexCostUnit> l_of_ccu : ggscProjectCon
				.getGgscProjectMod().getAllcosts())
		{
			for (CapexCostUnit ccu : l_of_ccu)
			{
				// Calls reinvestment for each unit, so a unit with a null service life or name
				// throws here unless its value is 1 or less.
				result = result.add(getReinvestmentCostToYear(ccu, year));
				result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
			}

		}
		return result;
	}

	/**
	 ** Calculation of the reinvestment costs of the particular capex cost unit
	 * over all the years of the project duration
	 * 
	 ** @return
	 */

	public BigDecimal get_Reinvestment_Depricated_Sum_of_CostYear(
			CapexCostUnit capexCostUnit)
	{
		BigDecimal result = new BigDecimal("0");
		result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
		for (Year y : ggscProjectCon.getGgscProjectMod()
				.getProjectDuration())
		{
			result = result.add(
					getReinvestmentCostToYear(capexCostUnit, y.getYear()));
			result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
		}
		result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
		return result;
	}
	// // /////////////////////Investment Deprication
	// ///////////////////////////

	/**
	 ** Calculates the deprication of the investment of particular capex cost
	 * for the given year
	 * 
	 ** @return
	 */
	public BigDecimal get_Deprication_of_Investment_of_Cost_to_Year(
			CapexCostUnit capexCostUnit, Integer year)
	{
		// unit / service life while the year lies within the service life
		// counted from the beginning of operation
		BigDecimal result = new BigDecimal("0");
		result = result.setScale(6, BigDecimal.ROUND_HALF_UP);

		// Depreciation runs only for the service life counted from the beginning of operation;
		// with begin 2020 and service life 3, the years 2020, 2021 and 2022 each get unit / 3.
		// Land is never depreciated. A service life of 0 makes the range empty, so the division is
		// not reached.
		if ((year >= ggscProjectCon.getGgscProjectMod()
				.getYearBegingOfOperation().intValue())
				&& ((year - ggscProjectCon.getGgscProjectMod()
						.getYearBegingOfOperation().intValue()) < capexCostUnit
								.getServiceLife().intValue())
				&& (!capexCostUnit.getCostName().equals("land")))
		{

			result = capexCostUnit.getUnit().divide(
					capexCostUnit.getServiceLife(), 6, RoundingMode.HALF_UP);
			result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
		}
		return result;
	}

	/**
	 ** Calculates the deprication of all the investment of all capex cost unit
	 * for the given year
	 * 
	 ** @return
	 */
	public BigDecimal get_Sum_Deprication_of_Investment_of_Cost_to_Year(
			Integer year)
	{
		BigDecimal result = new BigDecimal("0");
		result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
		for (List<CapexCostUnit> l_of_ccu : ggscProjectCon.getAllcosts())
		{
			for (CapexCostUnit ccu : l_of_ccu)
			{
				result = result.add(get_Deprication_of_Investment_of_Cost_to_Year(
						ccu, year));
				result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
			}
		}
		return result;
	}

	/**
	 ** Sums the deprication of the investment of particulal capex cost unit
	 * over the project years; returns the investment cost of the unit
	 * 
	 ** @return
	 */
	public BigDecimal get_sum_Deprication_of_Investment_of_Cost_to_all_Year(
			CapexCostUnit capexCostUnit)
	{
		// The per-year sum built below is not returned; the method returns the unit value as it
		// stands.
		BigDecimal result = new BigDecimal("0");
		result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
		for (Year y : ggscProjectCon.getGgscProjectMod().getProjectDuration())
		{
			// Each year's value is rounded to 6 decimals before it is added to the running sum.
			result = result
					.add(get_Deprication_of_Investment_of_Cost_to_Year(
							capexCostUnit, y.getYear()));
			result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
		}

		return capexCostUnit.getUnit();
	}

	/**
	 ** In case the If the capex unit is Wellfeild Drilling and deliviery pumps
	 * then we get to know the pump year
	 * 
	 ** @return
	 */
	public Integer get_depricated_Year_of_deliveri_pumps_Reinvestment_of_deprication(
			CapexCostUnit capexCostUnit, Year year)
	{
		// Comparing to 0 with doubleValue also treats 0.000000 as no reinvestment.
		if ((getReinvestmentCostToYear(capexCostUnit, year.getYear()))
				.doubleValue() == 0)
		{
			return 0;
		}
		else
		{
			return year.getYear();
		}
	}

	/**
	 ** Calculation of the reinvestment deprication of all captex unit to the
	 * given year
	 * 
	 ** @return
	 */
	public BigDecimal get_Deprication_of_reinvestment_of_costToYear(
			CapexCostUnit capexCostUnit, Integer year,
			Year yearGeothermalPump)
	{
		// Pump units take a separate path: a pump reinvestment is written off over its service
		// life counted from the year the reinvestment falls in, not from the beginning of
		// operation.
		if (capexCostUnit.getClass()
				.equals(CapexCostUnitWellfieldDrillingPump.class))
		{
			// A result of 0 means no reinvestment falls in that year, so nothing is written off
			// for it.
			if (get_depricated_Year_of_deliveri_pumps_Reinvestment_of_deprication(
					capexCostUnit, ggscProjectCon.findYear(year)) != 0)
			{
				// Years passed between the year asked for and the pump reinvestment year; e.g.
				// asked year 2030 with reinvestment year 2025 gives 5, so with a service life of
				// 10 the share is still booked.
				int yearsSinceReinvestment = yearGeothermalPump.getYear().intValue()
						- get_depricated_Year_of_deliveri_pumps_Reinvestment_of_deprication(
								capexCostUnit, ggscProjectCon.findYear(year));
				if (yearGeothermalPump.getYear() >= get_depricated_Year_of_deliveri_pumps_Reinvestment_of_deprication(
						capexCostUnit, ggscProjectCon.findYear(year))
						&& yearsSinceReinvestment < capexCostUnit.getServiceLife().intValue())
				{
					return getReinvestmentCostToYear(capexCostUnit, year)
							.divide(capexCostUnit.getServiceLife(), 6,
									RoundingMode.HALF_UP);
				}
				else
				{
					return new BigDecimal("0");
				}
			}
			else
			{
				return new BigDecimal("0");
			}
		}// ENF of if
		else
		{
			// For non-pump units the whole reinvestment sum over the project duration is spread
			// evenly over the service life, from the year getDepricatedYear returns onward.
			if (year >= capexCostUnit.getDepricatedYear(
					ggscProjectCon.getYearBegingOfOperation())
					&& !capexCostUnit.getClass().equals(
							CapexCostUnitWellfieldDrillingPump.class)
					&& (year - capexCostUnit.getDepricatedYear(
							ggscProjectCon.getYearBegingOfOperation())
									.intValue()) < capexCostUnit
											.getServiceLife().intValue())
			{
				return get_sum_of_Deprication_of_reinvestment_of_Cost_of_all_the_year(
						capexCostUnit).divide(capexCostUnit.getServiceLife(), 6,
								RoundingMode.HALF_UP);
			}
			else
			{
				return new BigDecimal("0");
			}
		}// ENF Else to if

	}

	/**
	 ** Calculation of the reinvestment costs of the particular capex cost unit
	 * over all the years of the project duration
	 * 
	 ** @return
	 */
	public BigDecimal get_sum_of_Deprication_of_reinvestment_of_Cost_of_all_the_year(
			CapexCostUnit capexCostUnit)
	{
		return get_Reinvestment_Depricated_Sum_of_CostYear(capexCostUnit);
	}

	/**
	 ** This mehtods calculates the deprication of the reinvestment Costs offall
	 * capex UNit to the given year
	 * 
	 ** @return
	 */
	public BigDecimal get_sum_of_Deprication_of_reinvestment_of_all_Cost_of_the_year(
			Integer year)
	{
		BigDecimal result = new BigDecimal("0");
		result = result.setScale(6, BigDecimal.ROUND_HALF_UP);

		for (List<CapexCostUnit> l_of_ccu : ggscProjectCon.getAllcosts())
		{

			for (CapexCostUnit ccu : l_of_ccu)
			{
				if (ccu.getClass()
						.equals(CapexCostUnitWellfieldDrillingPump.class))
				{
					// A pump may be reinvested in several years, so every project year is tried as
					// a reinvestment year and each one's share for the asked year is added.
					for (Year pumpYear : ggscProjectCon.getProjectDuration())
					{
						result = result.add(
								get_Deprication_of_reinvestment_of_costToYear(
										ccu, pumpYear.getYear(),
										ggscProjectCon.findYear(year)));
						result = result.setScale(6,
								BigDecimal.ROUND_HALF_UP);
					}
				}
				else
				{
					result = result.add(get_Deprication_of_reinvestment_of_costToYear(ccu,
							year, ggscProjectCon.findYear(year)));
					result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
				}
			}

		}
		result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
		return result;
	}

	/// Caclulation of Investment Re investment and Fixed Assets Accumulated =
	// Investment Re investment ,ie., capex given to the particular year +
	// accumulated value of the previous year
	public BigDecimal getAssets_investment_reinvestment_accumulated(
			Integer year)
	{
		// Each year's result is cached in its container, so later calls return the stored value
		// without recomputing. findElem must find a container for every year asked for, or cdc is
		// null.
		CapexDetailsContainer cdc = (CapexDetailsContainer) capexDetailsContainers
				.findElem(year);
		if (cdc.isAssetsInvestmentReinvestmentAccumulatedCalculated())
		{
			return cdc.getAssetsInvestmentReinvestmentAccumulated();
		}
		// The recursion goes down one year at a time and ends at the project start year; a year
		// before the start never reaches it.
		if (ggscProjectCon.getYearProjectStart().intValue() == year
				.intValue())
		{
			BigDecimal result = (getReinvestment_Summ_of_Cost(year)
					.add(getSummOftheYearCosts(year)));

			result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
			cdc.setAssetsInvestmentReinvestmentAccumulated(result);
			return result;
		}
		else
		{
			// Accumulated value = previous year's accumulated value + this year's reinvestment +
			// this year's investment; e.g. 100 + 0 + 50 gives 150.
			BigDecimal result = getAssets_investment_reinvestment_accumulated(
					year.intValue() - 1)
							.add(getReinvestment_Summ_of_Cost(year)
									.add(getSummOftheYearCosts(year)));
			result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
			cdc.setAssetsInvestmentReinvestmentAccumulated(result);
			return result;
		}

	}

	// Construction Interest Accumulated , this value is the sum of the
	///// Construction Interest of the particulat Year + Construction Interest
	///// Accumulated of the previous(ie.., Year-1) year
	public BigDecimal getConstructionInterestAccumulated(int year)
	{
		CapexDetailsContainer cdc = (CapexDetailsContainer) capexDetailsContainers
				.findElem(year);
		if (cdc.isConstructionInterestAccumulatedCalculated())
		{
			return cdc.getConstructionInterestAccumulated();
		}
		// The recursion ends at the project start year; a later year first computes, and caches,
		// every year before it.
		if (year == ggscProjectCon.getYearProjectStart().intValue())
		{
			BigDecimal result = ggscProjectCon.getLoansCon()
					.getSumConstructionInterestOfTheYear(year);
			result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
			cdc.setConstructionInterestAccumulated(result);
			return result;
		}
		else
		{
			BigDecimal result = getConstructionInterestAccumulated(year - 1)
					.add(ggscProjectCon.getLoansCon()
							.getSumConstructionInterestOfTheYear(year));
			result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
			cdc.setConstructionInterestAccumulated(result);
			return result;
		}
	}

	// Deprication of Assets Accumulated = accumulated value of the previous
	// year + deprication of reinvestment + deprication of investment of the year
	public BigDecimal getDepreciation_of_assets_accumulated(
			Integer year)
	{
		CapexDetailsContainer cdc = (CapexDetailsContainer) capexDetailsContainers
				.findElem(year);
		if (cdc.isDepreciationOfAssetsAccumulatedCacluclated())
		{
			return cdc.getDepreciationOfAssetsAccumulated();
		}
		// The start year has no previous year, so it holds only its own depreciation of
		// reinvestment and of investment.
		if (ggscProjectCon.getYearProjectStart().intValue() == year
				.intValue())
		{
			BigDecimal result = get_sum_of_Deprication_of_reinvestment_of_all_Cost_of_the_year(
					year).add(get_Sum_Deprication_of_Investment_of_Cost_to_Year(
							year));
			result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
			cdc.setDepreciationOfAssetsAccumulated(result);
			return result;
		}
		else
		{
			BigDecimal result = getDepreciation_of_assets_accumulated(
					year.intValue() - 1)
							.add(get_sum_of_Deprication_of_reinvestment_of_all_Cost_of_the_year(
									year).add(get_Sum_Deprication_of_Investment_of_Cost_to_Year(
											year)));
			result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
			cdc.setDepreciationOfAssetsAccumulated(result);
			return result;
		}
	}

	// Sum CONSTRUSCTION INTEREST , This method used in the next method to calculate the
	///// deprication of construction Interest Per annum
	public BigDecimal getSummConstuctionInterest()
	{
		BigDecimal result = new BigDecimal("0");
		// Uses the same source as getConstructionInterest but rounds to 6 decimals.
		for (Year year : ggscProjectCon.getProjectDuration())
		{
			result = result.add(ggscProjectCon.getLoansCon()
					.getSumConstructionInterestOfTheYear(year.getYear()));
		}
		result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
		return result;
	}

	// DEPRECATION OF CONSTRUCTION INTEREST PER ANNUM
	// deprication = sum of Construction Interest / interest service life,
	// for the years of the interest service life from the beginning of operation
	public BigDecimal getDepreciation_of_construction_interestPA(
			Integer year)
	{
		CapexDetailsContainer cdc = (CapexDetailsContainer) capexDetailsContainers
				.findElem(year);
		if (cdc.isDepreciationOfConstructionInterestPACalculated())
		{
			return cdc.getDepreciationOfConstructionInterestPA();
		}
		// Spread evenly over the interest service life from the beginning of operation; e.g.
		// interest 90 with a life of 3 gives 30 a year for three years, then 0. The zero result is
		// cached too.
		if ((year >= ggscProjectCon.getYearBegingOfOperation().intValue())
				&& (year
						- ggscProjectCon.getYearBegingOfOperation().intValue()) < ggscProjectCon
								.getInterestServiceLife())
		{
			BigDecimal div = new BigDecimal(
					ggscProjectCon.getInterestServiceLife());
			BigDecimal result = getSummConstuctionInterest().divide(div, 6,
					BigDecimal.ROUND_HALF_UP);
			result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
			cdc.setDepreciationOfConstructionInterestPA(result);
			return result;
		}
		else
		{
			cdc.setDepreciationOfConstructionInterestPA(new BigDecimal("0"));
			return cdc.getDepreciationOfConstructionInterestPA();
		}
	}

	// The deprication of the construction Interest Accumulated is the
	// deprication of the construction INterest of the particular yeare + the
	// accumulated value of the previous year
	public BigDecimal getDepreciation_of_construction_interest_accumulated(
			Integer year)
	{
		CapexDetailsContainer cdc = (CapexDetailsContainer) capexDetailsContainers
				.findElem(year);
		if (cdc.isDepreciationOfConstructionInterestAccumulatedCalculated())
		{
			return cdc.getDepreciationOfConstructionInterestAccumulated();
		}
		// The start year's accumulated value is only its own per-annum value, and it ends the
		// recursion of later years.
		if (ggscProjectCon.getYearProjectStart().intValue() == year
				.intValue())
		{

			BigDecimal result = getDepreciation_of_construction_interestPA(year);
			result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
			cdc.setDepreciationOfConstructionInterestAccumulated(result);
			return result;
		}
		else
		{
			BigDecimal result = getDepreciation_of_construction_interest_accumulated(
					year.intValue() - 1)
							.add(getDepreciation_of_construction_interestPA(year));
			result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
			cdc.setDepreciationOfConstructionInterestAccumulated(result);
			return result;
		}

	}

	// Residual Value = Fixed Assets Accumulated + Construction Interest
	// Accumulated - accumulated deprication
	public BigDecimal get_Residual(Integer year)
	{
		CapexDetailsContainer cdc = (CapexDetailsContainer) capexDetailsContainers
				.findElem(year);
		if (cdc.isResidualCalculated())
		{
			return cdc.getResidual();
		}
		// Residual = accumulated investment + accumulated construction interest - accumulated
		// asset depreciation - accumulated interest depreciation; e.g. 1000 + 50 - 300 - 20 = 730.
		BigDecimal result = (getAssets_investment_reinvestment_accumulated(
				year.intValue())
						.add(getConstructionInterestAccumulated(year.intValue())))
								.subtract(getDepreciation_of_assets_accumulated(
										year).add(getDepreciation_of_construction_interest_accumulated(
												year)));
		result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
		cdc.setResidual(result);
		return result;
	}

	// Sum of the construction interest over the project duration
	public BigDecimal getConstructionInterest()
	{
		// Unlike the other sums, this result is not rounded.
		BigDecimal result = new BigDecimal("0");
		for (Year year : ggscProjectCon.getProjectDuration())
		{
			result = result.add(ggscProjectCon.getLoansCon()
					.getSumConstructionInterestOfTheYear(year.getYear()));
		}
		return result;
	}

	/**
	 ** Summ of all the all the investment cost
	 * 
	 ** @return
	 */
	public BigDecimal getSumOfAllInvestment()
	{
		BigDecimal sumOfAllCosts = new BigDecimal("0");

		sumOfAllCosts = sumOfAllCosts.setScale(6, BigDecimal.ROUND_HALF_UP);
		// An empty project duration gives 0.000000.
		if (ggscProjectCon.getGgscProjectMod().getProjectDuration().size() > 0)
		{
			for (Year y : ggscProjectCon.getGgscProjectMod()
					.getProjectDuration())
			{
				sumOfAllCosts = sumOfAllCosts
						.add(getSummOftheYearCosts(y.getYear()));
				sumOfAllCosts = sumOfAllCosts.setScale(6,
						BigDecimal.ROUND_HALF_UP);
			}
		}
		return sumOfAllCosts;
	}

	public List<ArrayList<CapexCostUnit>> getAllcosts()
	{
		return ggscProjectCon.getGgscProjectMod().getAllcosts();
	}

}
