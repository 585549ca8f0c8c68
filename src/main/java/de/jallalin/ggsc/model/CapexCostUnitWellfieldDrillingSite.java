/*
 * Derives the wellfield site cost from the project's well counts instead of from the stored unit
 * value. getUnit reads the injection and production well numbers from the project on each call, so
 * project changes show up without updating this object.
 */
package de.jallalin.ggsc.model;

import de.jallalin.ggsc.data.FundingType;

import java.io.Serializable;
import java.math.BigDecimal;

public class CapexCostUnitWellfieldDrillingSite extends
		CapexCostUnitWellfieldDrillingFix implements Serializable {

	private static final long serialVersionUID = 2740530215278786432L;

	private GgscProject ggscProject;

	private BigDecimal costPerWell;

	public CapexCostUnitWellfieldDrillingSite(Year costToyear, String costName,
			BigDecimal unit, BigDecimal serviceLife, FundingType fundingType,
			GgscProject ggscProject, BigDecimal costPerWell, String category) {
		super(costToyear, costName, unit, serviceLife, fundingType, category);
		this.ggscProject = ggscProject;
		this.costPerWell = costPerWell;
	}

	public BigDecimal getCostPerWell() {
		return costPerWell;
	}

	public void setCostPerWell(BigDecimal costPerWell) {
		this.costPerWell = costPerWell;
	}
	
	@Override
	public BigDecimal getUnit() {
		// Example: 2 injection and 3 production wells at a cost per well of 50000 give (2 + 3) ×
		// 50000 = 250000; costPerWell is never rounded.
		return ggscProject.getNumberOfInjectionWells().add(
				ggscProject.getNumberOfProductionWells()).multiply(costPerWell);
	}
}
