/*
 * Derives a geothermal power plant's output and its own electricity use from the inputs held by
 * GgscProjectCon. The chain starts at inlet temperature and flow rate, which give water density,
 * heat capacity and thermal capacity. Efficiency turns thermal capacity into gross power, and
 * operating hours turn power into yearly MWh. The feed-in tariff type then splits that energy into
 * supply and purchases. Nothing is cached, so every getter recomputes the whole chain from the
 * current project inputs.
 */
package de.jallalin.ggsc.controller;

import de.jallalin.ggsc.data.EfficeincyOfPowerPlant;
import de.jallalin.ggsc.data.FeedInTraifOfType;
import de.jallalin.ggsc.data.PowerPlantType;
import de.jallalin.ggsc.model.CapexCostUnit;
import de.jallalin.ggsc.model.CapexCostUnitFixPowerPlant;
import de.jallalin.ggsc.model.WaterDensity;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class PowerPlantCon {
	private GgscProjectCon ggscProjectCon;

	public PowerPlantCon(GgscProjectCon ggscProjectCon) {
		this.ggscProjectCon = ggscProjectCon;
	}

	/*
	 * takes the inletTemperature and calculate the Water Density, divided by
	 * 1000
	 */
	public BigDecimal getWaterDensity() {
		// Passes the inlet temperature as a double and divides the density by 1000 to 6 decimal
		// places, half-up; a density of 958.4 would give 0.958400.
		BigDecimal divisor = new BigDecimal(WaterDensity.getDensity(
				ggscProjectCon.getInletTemperatureInCelsius().doubleValue()).toString())
				.divide(new BigDecimal("1000"), 6, RoundingMode.HALF_UP);
		return divisor;
	}

	/*
	 * Takes the Flowrate from projectinput nd convert into kg/s
	 */
	public BigDecimal getMassFlowInKgs() {
		// A density in kg/m³ divided by 1000 is kg per litre, so multiplying by a flow in L/s
		// gives kg/s.
		return getWaterDensity().multiply(ggscProjectCon.getFlowRateInLS());
	}

	/*
	 * takes the inletTemperature and calculate the Heat capacity of Water in
	 * KJ/(KgK)
	 * 
	 * = 4.177375-0,0000021444614*T-0,0000003165823*T^2+0,00000004134309*T^3
	 */
	public BigDecimal getHeatCapacityOfWaterInKJ() {
		// The cubic is evaluated in double precision and only then converted; at 0 °C it gives
		// exactly 4.177375.
		Double heatCapacity = 4.177375
				- (0.0000021444614 * ggscProjectCon
						.getInletTemperatureInCelsius().doubleValue())
				- (0.0000003165823 * Math
						.pow(ggscProjectCon.getInletTemperatureInCelsius().doubleValue(), 2))
				+ (0.00000004134309 * Math
						.pow(ggscProjectCon.getInletTemperatureInCelsius().doubleValue(), 3));

		// Converting through toString keeps the double's shortest decimal form rather than its
		// full binary expansion.
		BigDecimal result = new BigDecimal(heatCapacity.toString());
		result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
		return result;
	}

	public BigDecimal getSpecificHeatCapacityOfWaterInKJ() {
		// Scales the heat capacity by the density factor from getWaterDensity, giving capacity per
		// litre instead of per kilogram.
		BigDecimal result = getHeatCapacityOfWaterInKJ().multiply(
				getWaterDensity());
		result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
		return result;
	}

	/*
	 * specific heat capacity * flow rate * (inlet temperature - temperature
	 * after power plant process)
	 */
	public BigDecimal getGeothermalCapacityInKW() {
		return getSpecificHeatCapacityOfWaterInKJ().multiply(
				ggscProjectCon.getFlowRateInLS().multiply(
						ggscProjectCon.getInletTemperatureInCelsius()
								.subtract(
										ggscProjectCon
												.getTemperatureAfterPowerPlantProcessInCelsius())));
	}

	/*
	 * Efficiency depends on the power plant type (ORC or Kalina)
	 */
	public BigDecimal efficiencyOfPowerPlant() {
		// Any type other than ORC takes the Kalina table. Both tables are looked up with the inlet
		// temperature truncated to an int, so 120.9 °C uses the 120 entry.
		if (ggscProjectCon.getPowerPlantType().equals(PowerPlantType.ORC)) {

			Number efficiency = EfficeincyOfPowerPlant
					.getEfficientyofpowerplantORC(ggscProjectCon
							.getInletTemperatureInCelsius().intValue());
			BigDecimal result = new BigDecimal(efficiency.toString());
			// ROUND_UP rounds away from zero, so any digit beyond the sixth place raises the last
			// kept digit.
			result = result.setScale(6, BigDecimal.ROUND_UP);
			return result;

		} else {
			Number efficiency = EfficeincyOfPowerPlant
	.getEfficientyofpowerplantKalina
		(ggscProjectCon.getInletTemperatureInCelsius().intValue());

			BigDecimal result = new BigDecimal(efficiency.toString());
			result = result.setScale(6, BigDecimal.ROUND_UP);
			return result;

		}
	}

	/*
	 * geothermal capacity * efficiency of power plant
	 */
	public BigDecimal getGrossPowerInKWel() {
		BigDecimal result = getGeothermalCapacityInKW().multiply(
				efficiencyOfPowerPlant());
		// the first power plant cost unit keeps the unrounded gross power
		if (ggscProjectCon.getCapexCostUnitsPowerPlant().size() > 0) {
			CapexCostUnit capexCostUnit = ggscProjectCon
					.getCapexCostUnitsPowerPlant().get(0);
			// An empty list, or a first unit of another type, is skipped. Every caller of this
			// method, direct or indirect, re-sets the unit's value.
			if (capexCostUnit instanceof CapexCostUnitFixPowerPlant) {
				((CapexCostUnitFixPowerPlant) capexCostUnit)
						.setGrossPowerInKwEl(result);
			}
		}
		result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
		return result;
	}

	public BigDecimal getOperatingHours() {
		// 8760 is the number of hours in a 365-day year; an availability of 0.5 gives 4380.000000.
		Number operatingHours = (8760 * ggscProjectCon.getGgscProjectMod()
				.getAvailability().doubleValue());

		BigDecimal result = new BigDecimal(operatingHours.toString());
		return result.setScale(6, BigDecimal.ROUND_HALF_UP);

	}

	public BigDecimal getGross_Electricity_Production_In_MWh() {

		// kW times hours gives kWh, and dividing by 1000 gives MWh; 1000 kW over 4380 h is
		// 4380.000000 MWh.
		BigDecimal result = getGrossPowerInKWel().multiply(
				getOperatingHours()).divide(new BigDecimal(1000), 6,
						BigDecimal.ROUND_HALF_UP);
		result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
		return result;
	}

	// Related to C17
	public BigDecimal getCapacity_delivery_pump_in_kW() {
		// Hydraulic power is flow × g × head / 1000 in kW, then divided by pump efficiency. For 50
		// L/s and a 100 m head: 50 × 9.81 × 100 / 1000 = 49.05, and at efficiency 0.5 this is
		// 98.100000. An efficiency of zero throws ArithmeticException.
		return ggscProjectCon
				.getFlowRateInLS()
				.multiply(new BigDecimal("9.81"))
				.multiply(ggscProjectCon.getDeliveryHeadInM())
				.divide(new BigDecimal("1000"), 6,
						BigDecimal.ROUND_HALF_UP)
				.divide(ggscProjectCon.getEfficiencyOfDeliveryPumpInM(), 6,
						BigDecimal.ROUND_HALF_UP);

	}

	// 17
	public BigDecimal getElectricity_consumption_of_power_plant_in_kW() {
		// The percentage is used as a plain multiplier, so 0.1 yields a tenth of gross power.
		return ggscProjectCon.getElectricityConsumptionOfPowerPlantInPercent()
				.multiply(getGrossPowerInKWel());
	}

	// C19
	public BigDecimal getOwn_electricity_consumption_in_W() {
		// Both terms are in kW, so the sum is the plant's total own demand in kW.
		return this.getElectricity_consumption_of_power_plant_in_kW().add(
				this.getCapacity_delivery_pump_in_kW());

	}

	// C20
	public BigDecimal getElectricity_consumption_in_MWh() {

		return this
				.getOwn_electricity_consumption_in_W()
				.multiply(this.getOperatingHours())
				.divide(new BigDecimal(1000), 6,
						BigDecimal.ROUND_HALF_UP);
	
	}

	// C21
	public BigDecimal getPercent_electricity_consumption_inMHW_inPercent() {
		// Throws ArithmeticException when gross production is zero, for example with zero
		// availability or zero flow.
		return this.getElectricity_consumption_in_MWh().divide(
				this.getGross_Electricity_Production_In_MWh(), 6,
				BigDecimal.ROUND_HALF_UP);
	}

	// c23
	public BigDecimal getElectricity_supply_in_MWh() {

		// With a gross-power tariff, all gross production counts as supplied. Otherwise, own
		// consumption is netted out first.
		if (this.ggscProjectCon.getFeedInTraifOfType().equals(
				FeedInTraifOfType.grossPower)) {

			return this.getGross_Electricity_Production_In_MWh();
		} else {

			return this
					.getGross_Electricity_Production_In_MWh()
					.subtract(this.getElectricity_consumption_in_MWh());
		}

	}

	// C24
	public BigDecimal getElectricity_purchases_in_MWh() {
		// Mirrors getElectricity_supply_in_MWh: under a netPower tariff, consumption is covered
		// before feed-in, so nothing is bought. For any other type, all consumption is bought.
		if (this.ggscProjectCon.getFeedInTraifOfType().equals(
				FeedInTraifOfType.netPower)) {
			return new BigDecimal("0");
		} else {
			return this.getElectricity_consumption_in_MWh();
		}
	}

	public BigDecimal getDensity(int tempereature) {
		// Unlike getWaterDensity, this uses getDensityLocal with an int temperature and does not
		// divide by 1000.
		BigDecimal result= new BigDecimal(
				WaterDensity.getDensityLocal(tempereature).toString());
		return result;
	}

	/*
	 * Returns the loss value for the water density at the given inlet
	 * temperature
	 */
	public BigDecimal getLossPerHundredPercent(Integer inletTemp) {
		// The density is looked up at an integer temperature and passed on to
		// WaterDensity.getLoss.
		Double density = (Double) WaterDensity.getDensity(inletTemp);
		BigDecimal result= new BigDecimal(WaterDensity.getLoss(density)
				.toString());
		return result;
	}

	public BigDecimal getDensityOutput() {
		// Truncates the inlet temperature to an int and returns the raw density, not divided by
		// 1000.
		Integer inletTemperature = ggscProjectCon.getInletTemperatureInCelsius()
				.intValue();
		BigDecimal result= new BigDecimal(WaterDensity.getDensity(inletTemperature)
				.toString());
		return result;
	}

	public BigDecimal getEfficiencyOfPowePlantORC(Integer temperature) {
		// Direct table lookups for a given temperature, without the scaling that
		// efficiencyOfPowerPlant applies.
		BigDecimal result= new BigDecimal(EfficeincyOfPowerPlant
				.getEfficientyofpowerplantORC(temperature).toString());
				return result;
	}
	
	public BigDecimal getEfficiencyOfPowePlantKalina(Integer temperature) {
		BigDecimal result= new BigDecimal(EfficeincyOfPowerPlant
				.getEfficientyofpowerplantKalina(temperature).toString());
				return result;
	}

	
	//c22
	public BigDecimal getElectricityConsumprtionInMwhwPercent(){

		// The same ratio as getPercent_electricity_consumption_inMHW_inPercent, so it also throws
		// when gross production is zero.
		BigDecimal result=getElectricity_consumption_in_MWh().divide(getGross_Electricity_Production_In_MWh(), 6, BigDecimal.ROUND_HALF_UP);
		result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
		return result; 

	}
	
}
