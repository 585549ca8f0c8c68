/*
 * Prices power plant capex from the project's gross electrical power in kW. The constructor gives
 * the parent a unit of zero, stores the ORC cost per MW and sets the Kalina cost to 1.5 times it;
 * later changes to the ORC cost do not update the Kalina figure. getUnit ignores the stored unit
 * and depends on setGrossPowerInKwEl having been called, either directly or through the project's
 * makeChange.
 */
package de.jallalin.ggsc.model;

import de.jallalin.ggsc.data.FundingType;
import de.jallalin.ggsc.data.PowerPlantType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class CapexCostUnitFixPowerPlant extends CapexCostUnitPowerPlant implements Serializable{
	private static final long serialVersionUID = 1880183626402458357L;
	
	private BigDecimal costPerMwelORC = new BigDecimal("0");
	private BigDecimal costPerMwelKalina = new BigDecimal("0");

	private GgscProject ggscProject;
	
	private BigDecimal grossPowerInKwEl;
	
	

	public CapexCostUnitFixPowerPlant(Year costToyear, String costName,
			BigDecimal unit, BigDecimal serviceLife, FundingType fundingType,
			GgscProject ggscProject, BigDecimal costPerMwelORC, String category) {
		super(costToyear, costName, new BigDecimal(0), serviceLife, fundingType,
				category);
		this.ggscProject = ggscProject;
		setCostPerMwelORC(costPerMwelORC);
		setCostPerMwelKalina(getCostPerMwelORC().multiply(new BigDecimal("1.5")));

	}

	public BigDecimal getCostPerMwelORC() {
		return costPerMwelORC;
	}

	public void setCostPerMwelORC(BigDecimal costPerMwelORC) {

		this.costPerMwelORC = costPerMwelORC;
	}

	public BigDecimal getCostPerMwelKalina() {
		return costPerMwelKalina;
	}

	public void setCostPerMwelKalina(BigDecimal costPerMwelKalina) {
		
		this.costPerMwelKalina = costPerMwelKalina;
	}

	@Override
	public BigDecimal getUnit() {
		
		// let the project recalculate and hand over the gross power first
		if(this.grossPowerInKwEl==null){
			// The field is read right after this call, so makeChange must set it, or the next
			// check throws a NullPointerException.
			ggscProject.makeChange("11");
		}
		
		if (grossPowerInKwEl.doubleValue() != 0) {
			if (ggscProject.getPowerPlantType() == PowerPlantType.ORC) {

				// For example, 5500 kW becomes 5.500000 MW, which is multiplied by the ORC cost
				// per MW.
				return getCostPerMwelORC().multiply(
						grossPowerInKwEl.divide(new BigDecimal("1000"), 6,
								RoundingMode.HALF_UP));
			} else {

				return getCostPerMwelKalina().multiply(
						grossPowerInKwEl.divide(new BigDecimal("1000"), 6,
								RoundingMode.HALF_UP));

			}
		}
		return new BigDecimal("0");
	}

	public void setGrossPowerInKwEl(BigDecimal grossPowerInKwEl) {

		this.grossPowerInKwEl = grossPowerInKwEl;
	}

}
