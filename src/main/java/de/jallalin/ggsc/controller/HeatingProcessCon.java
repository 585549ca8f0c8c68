/*
 * Derives the heat that could be supplied after the power plant from the project model's settings;
 * each figure is 0 unless heat utilization after the power plant is set to YES.
 */
package de.jallalin.ggsc.controller;

import de.jallalin.ggsc.data.AcceptDeccideType;

import java.math.BigDecimal;

public class HeatingProcessCon {

    private GgscProjectCon ggscProjectCon;

    public HeatingProcessCon(GgscProjectCon ggscProject) {
        this.ggscProjectCon = ggscProject;
    }

    public BigDecimal getFlowRateInLs_Of_HeatProcess() {
        if (ggscProjectCon.getGgscProjectMod().
                getHeatUtilizationAfterPowerPlant().
                equals(AcceptDeccideType.YES)) {
            return ggscProjectCon.getGgscProjectMod().
                    getFlowRateInLS();
        } else {
            return new BigDecimal("0");
        }
    }

    /**
     * The temperature difference is the temperature after the power-plant process minus the
     * temperature after the heating process.
     */
    public BigDecimal getuUsable_temperature_difference_for_heat_supply_inK() {
        if (ggscProjectCon.getGgscProjectMod().
                getHeatUtilizationAfterPowerPlant().
                equals(AcceptDeccideType.YES)) {
            return ggscProjectCon.getGgscProjectMod().
                    getTemperatureAfterPowerPlantProcessInCelsius().
                    subtract(ggscProjectCon.getGgscProjectMod().
                    getTempAftHeatingProcess());
        } else {
            return new BigDecimal("0");
        }
    }

    /**
     * Product of flow rate, temperature difference and specific heat capacity; for 10, 20 and 4.2
     * the result is 840.
     */
    public BigDecimal getPotential_for_heat_generation_in_kWth() {
        return getFlowRateInLs_Of_HeatProcess().
                multiply(getuUsable_temperature_difference_for_heat_supply_inK().
                multiply(ggscProjectCon.getPowerPlantCon().
                getSpecificHeatCapacityOfWaterInKJ()));
    }

    /**
     * Multiplies by the operating hours divided by 1000 (rounded to six decimals); 840 at 8000
     * hours gives 840 × 8 = 6720.
     */
    public BigDecimal getPotential_for_heat_sales_in_MWh() {
        return getPotential_for_heat_generation_in_kWth().
                multiply(ggscProjectCon.
                getPowerPlantCon().
                getOperatingHours().
                divide(new BigDecimal("1000"), 6, BigDecimal.ROUND_HALF_UP));
    }
}
