/*
 * Computes cumulative capex totals for each year and caches each total in the OpexContainer for
 * that year, found through the ContainerManager. All three calculations follow the same steps:
 * return the cached value if there is one; at the project start year, use that year's amount
 * alone; for later years, add the year's amount to the result for year - 1, found by recursion. So
 * setOpexContainers must be called first, and a container must exist for every year from the start
 * year on. Later-year results are rounded to six decimals, half-up.
 */
package de.jallalin.ggsc.controller;

import de.jallalin.ggsc.controller.container.Container;
import de.jallalin.ggsc.controller.container.ContainerManager;
import de.jallalin.ggsc.controller.container.OpexContainer;
import de.jallalin.ggsc.model.CapexCostUnit;
import de.jallalin.ggsc.model.CapexCostUnitWellfieldDrillingPump;
import de.jallalin.ggsc.model.OpexCostUnit;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

public class OpexCostsCon{

    private GgscProjectCon ggscProjectCon;
    /**
     * Holds one container per year; it stays null until setOpexContainers is called, and any
     * getDeveloping call before that throws NullPointerException.
     */
    private ContainerManager<Container> opexContainers;

    public OpexCostsCon(GgscProjectCon ggscProjectCon) {
        this.ggscProjectCon = ggscProjectCon;
    }

    public void setOpexContainers(ContainerManager<Container> opexContainers) {
        this.opexContainers = opexContainers;
    }

    public ContainerManager<Container> getOpexContainers() {
        return opexContainers;
    }

    public Vector<OpexCostUnit> getOpexCostUnits() {
        return ggscProjectCon.getGgscProjectMod().getOpexCostUnits();
    }

    /**
     * Running total of all capex up to and including year. For example, with start year 2015, 2015
     * costs 100 and 2016 costs 50: 2015 returns 100 and 2016 returns 100 + 50 = 150.000000. The
     * year must not be before the start year, because the recursion stops only at the start year
     * or at a cached value.
     */
    public BigDecimal getDevelopingCapex(int year) {
        OpexContainer oc = (OpexContainer) opexContainers.findElem(year);
        if (oc.isDevelopingCapexCalculated()) {
            return (oc.getDevelopingCapex());
        } else if (year == ggscProjectCon.getYearProjectStart().intValue()) {
            // The start-year total is cached as returned, without the setScale step that later
            // years apply.
            BigDecimal yearCosts = ggscProjectCon.getCapexCon().getSummOftheYearCosts(year);
            oc.setDevelopingCapex(yearCosts);
            return yearCosts;
        } else {
            BigDecimal result = new BigDecimal("0");
            // The recursive call fills the cache for every earlier year, so later queries for
            // those years return at once.
            result = result.add(getDevelopingCapex(year - 1)).add(ggscProjectCon.getCapexCon().getSummOftheYearCosts(Integer.valueOf(year)));
            result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
            oc.setDevelopingCapex(result);
            return result;
        }
    }

   /**
    * Running total of power plant capex only. Each year adds the investment share of every power
    * plant cost unit, looked up through findYear, to the total for the year before.
    */
   public BigDecimal getDevelopingCapexPowertPlant(int year) {
        OpexContainer oc = (OpexContainer) opexContainers.findElem(year);
        if (oc.isDevelopingCapexPowertPlantCalculated()) {
            return (oc.getDevelopingCapexPowertPlant());
        } else if (year == ggscProjectCon.getYearProjectStart().intValue()) {
            BigDecimal result = new BigDecimal("0");

            Iterator<CapexCostUnit> i = ggscProjectCon.getCapexCostUnitsPowerPlant().iterator();
            while (i.hasNext()) {
                CapexCostUnit ccu = i.next();
                result = result.add(ggscProjectCon.getCapexCon().getCostUnitToYearOfInvestment(ccu, ggscProjectCon.findYear(year)));

            }

            result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
            oc.setDevelopingCapexPowertPlant(result);
            return result;
        } else {
            // Same loop as the start year, plus the previous year's total added after the loop.
            BigDecimal result = new BigDecimal("0");
            Iterator<CapexCostUnit> i = ggscProjectCon.getCapexCostUnitsPowerPlant().iterator();
            while (i.hasNext()) {
                CapexCostUnit ccu = i.next();
                result = result.add(ggscProjectCon.getCapexCon().getCostUnitToYearOfInvestment(ccu, ggscProjectCon.findYear(year)));

            }
            result = result.add(getDevelopingCapexPowertPlant(year - 1));

            result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
            oc.setDevelopingCapexPowertPlant(result);
            return result;

        }
    }

   /**
    * Running total of capex left after taking out power plant, project development and wellfield
    * drilling units. For example, with a yearly total of 300, plant 100, development 50 and
    * drilling 80 (30 of it pump units), the start year gives 300 - 100 - 50 - 80 = 70. A later
    * year keeps the pump share in, giving 300 - 100 - 50 - 50 = 100, plus the previous year's
    * total.
    */
   public BigDecimal getDevelopingCapexWwithoutWellsAndPowertPlant(int year) {
        OpexContainer oc = (OpexContainer) opexContainers.findElem(year);
        if (oc.isDevelopingCapexWithoutWellsAndPowertPlantCalculated()) {
            return (oc.getDevelopingCapexWithoutWellsAndPowertPlant());
        } else if (year == ggscProjectCon.getYearProjectStart().intValue()) {
            BigDecimal result = new BigDecimal("0");
            BigDecimal powerPlantCosts = new BigDecimal("0");
            BigDecimal projectDevelopmentCosts = new BigDecimal("0");
            BigDecimal wellfieldDrillingCosts = new BigDecimal("0");
            // The yearly total replaces the zero set above, and the three group sums are
            // subtracted from it.
            result = ggscProjectCon.getCapexCon().getSummOftheYearCosts(year);

            Iterator<CapexCostUnit> i = ggscProjectCon.getCapexCostUnitsPowerPlant().iterator();

            while (i.hasNext()) {
                CapexCostUnit ccu = i.next();
                powerPlantCosts = powerPlantCosts.add(ggscProjectCon.getCapexCon().getCostUnitToYearOfInvestment(ccu, ggscProjectCon.findYear(year)));

            }

            i = ggscProjectCon.getCapexCostUnitsProjectDevelopment().iterator();
            while (i.hasNext()) {
                CapexCostUnit ccu = i.next();
                projectDevelopmentCosts = projectDevelopmentCosts.add(ggscProjectCon.getCapexCon().getCostUnitToYearOfInvestment(ccu, ggscProjectCon.findYear(year)));

            }

            i = ggscProjectCon.getCapexCostUnitsWellfieldDrilling().iterator();
            while (i.hasNext()) {
                CapexCostUnit ccu = i.next();
                wellfieldDrillingCosts = wellfieldDrillingCosts.add(ggscProjectCon.getCapexCon().getCostUnitToYearOfInvestment(ccu, ggscProjectCon.findYear(year)));

            }

            result = result.subtract(powerPlantCosts);
            result = result.subtract(projectDevelopmentCosts);
            result = result.subtract(wellfieldDrillingCosts);
            result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
            oc.setDevelopingCapexWithoutWellsAndPowertPlant(result);
            return result;
        } else {
            BigDecimal result = new BigDecimal("0");
            BigDecimal powerPlantCosts = new BigDecimal("0");
            BigDecimal projectDevelopmentCosts = new BigDecimal("0");
            BigDecimal wellfieldDrillingCosts = new BigDecimal("0");
            result = ggscProjectCon.getCapexCon().getSummOftheYearCosts(year);

            Iterator<CapexCostUnit> i = ggscProjectCon.getCapexCostUnitsPowerPlant().iterator();

            while (i.hasNext()) {
                CapexCostUnit ccu = i.next();
                powerPlantCosts = powerPlantCosts.add(ggscProjectCon.getCapexCon().getCostUnitToYearOfInvestment(ccu, ggscProjectCon.findYear(year)));

            }

            i = ggscProjectCon.getCapexCostUnitsProjectDevelopment().iterator();
            while (i.hasNext()) {
                CapexCostUnit ccu = i.next();
                projectDevelopmentCosts = projectDevelopmentCosts.add(ggscProjectCon.getCapexCon().getCostUnitToYearOfInvestment(ccu, ggscProjectCon.findYear(year)));

            }

            i = ggscProjectCon.getCapexCostUnitsWellfieldDrilling().iterator();
            while (i.hasNext()) {
                CapexCostUnit ccu = i.next();
                // The exact class is compared, so subclasses of CapexCostUnitWellfieldDrillingPump
                // are still subtracted. The skip happens only in years after the start year.
                if (ccu.getClass().equals(CapexCostUnitWellfieldDrillingPump.class)) {
                    continue;
                }
                wellfieldDrillingCosts = wellfieldDrillingCosts.add(ggscProjectCon.getCapexCon().getCostUnitToYearOfInvestment(ccu, ggscProjectCon.findYear(year)));

            }

            result = result.subtract(powerPlantCosts);
            result = result.subtract(projectDevelopmentCosts);
            result = result.subtract(wellfieldDrillingCosts);
            // The previous year's total is added after the subtractions, so each year's net amount
            // builds on the cumulative net of the years before.
            result = result.add(getDevelopingCapexWwithoutWellsAndPowertPlant(year - 1));
            result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
            oc.setDevelopingCapexWithoutWellsAndPowertPlant(result);
            return result;

        }
    }
}
