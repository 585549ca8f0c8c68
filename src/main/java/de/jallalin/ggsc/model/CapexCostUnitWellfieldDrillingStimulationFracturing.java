/*
 * Supplies a stimulation or fracturing cost that applies only to EGS projects. The constructor
 * rounds the EGS cost to two decimals. getUnit checks the project's resource type on each call and
 * returns that cost for EGS and zero for any other type.
 */
package de.jallalin.ggsc.model;

import de.jallalin.ggsc.data.FundingType;
import de.jallalin.ggsc.data.RessourceType;

import java.io.Serializable;
import java.math.BigDecimal;

public class CapexCostUnitWellfieldDrillingStimulationFracturing extends
		CapexCostUnitWellfieldDrillingFix implements Serializable {

	private static final long serialVersionUID = 6272596167372475641L;

	private GgscProject ggscProject;

	private BigDecimal costForEgs;

	public CapexCostUnitWellfieldDrillingStimulationFracturing(Year costToyear,
			String costName, BigDecimal unit, BigDecimal serviceLife,
			FundingType fundingType, GgscProject ggscProject,
			BigDecimal costForEgs, String category) {
		
		super(costToyear, costName, unit, serviceLife, fundingType, category);
		this.ggscProject = ggscProject;
		// Only this path rounds; setcostForEgs stores its value unrounded.
		this.costForEgs = costForEgs.setScale(2, BigDecimal.ROUND_HALF_UP);
	}

	public BigDecimal getcostForEgs() {
		return costForEgs;
	}

	public void setcostForEgs(BigDecimal costForEgs) {
		this.costForEgs = costForEgs;
	}

	@Override
	public BigDecimal getUnit() {
		// The unit passed to the constructor is never returned. A null resource type throws
		// NullPointerException at this equals call.
		if (this.ggscProject.getRessourceType().equals(RessourceType.EGS))
			return getcostForEgs();
		else
			return new BigDecimal(0);
	}

}
