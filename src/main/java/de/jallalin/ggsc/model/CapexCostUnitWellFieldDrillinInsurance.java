/*
 * Computes a wellfield drilling insurance cost from the project's other wellfield drilling cost
 * units instead of from a stored unit value. The constructor rounds the tax and percentage to two
 * decimals. getUnit then sums the project's drilling units, adds the tax, applies the percentage,
 * and halves the result unless the insurance covers all wells.
 */
package de.jallalin.ggsc.model;

import de.jallalin.ggsc.data.AcceptDeccideType;
import de.jallalin.ggsc.data.FundingType;

import java.io.Serializable;
import java.math.BigDecimal;

public class CapexCostUnitWellFieldDrillinInsurance extends CapexCostUnitWellfieldDrillingFix
		implements Serializable {

	private static final long serialVersionUID = 1165393679508237811L;

	private GgscProject ggscProject;

	private BigDecimal insuranceTax;

	private BigDecimal somePercent;

	private AcceptDeccideType forAllWells;

	public CapexCostUnitWellFieldDrillinInsurance(Year costToyear,
			String costName, BigDecimal unit, BigDecimal serviceLife,
			FundingType fundingType, GgscProject ggscProject, String category,
			BigDecimal somePercent, BigDecimal insuranceTax,
			AcceptDeccideType forAllWells) {
		super(costToyear, costName, unit, serviceLife, fundingType, category);

		// Two-decimal half-up rounding happens only in the constructor; the setters store values
		// as given.
		this.insuranceTax = insuranceTax.setScale(2, BigDecimal.ROUND_HALF_UP);
		this.somePercent = somePercent.setScale(2, BigDecimal.ROUND_HALF_UP);
		this.forAllWells = forAllWells;
		this.ggscProject = ggscProject;
	}

	public BigDecimal getInsuranceTax() {
		return insuranceTax;
	}

	public void setInsuranceTax(BigDecimal insuranceTax) {
		this.insuranceTax = insuranceTax;
	}

	public BigDecimal getSomePercent() {
		return somePercent;
	}

	public void setSomePercent(BigDecimal somePercent) {
		this.somePercent = somePercent;
	}

	public AcceptDeccideType getForAllWells() {
		return forAllWells;
	}

	public void setForAllWells(AcceptDeccideType forAllWells) {
		this.forAllWells = forAllWells;
	}

	public GgscProject getGgscProject() {
		return ggscProject;
	}

	/**
	 * Example: percent 0.05, tax 0.19 and a drilling sum of 1000 give 0.05 × 1.19 × 1000 = 59.50.
	 * When forAllWells is not YES, that amount is halved and rounded to scale 2, giving 29.75. The
	 * unit passed to the constructor is never read here.
	 */
	@Override
	public BigDecimal getUnit() {
		// sum of all wellfield drilling costs except insurance and pumps
		BigDecimal unitCostWellfieldDrilling = new BigDecimal(0);
		// Skipping this class stops getUnit from calling itself when this unit is in the project's
		// list. The match is on the exact class, so subclasses of the two excluded types are still
		// summed.
		for (CapexCostUnit ccu : ggscProject.getCapexCostUnitsWellfieldDrilling()) {
			if (!(ccu.getClass().equals(CapexCostUnitWellFieldDrillinInsurance.class) || ccu
					.getClass().equals(CapexCostUnitWellfieldDrillingPump.class))) {

				unitCostWellfieldDrilling = unitCostWellfieldDrilling.add(ccu
						.getUnit());

			}
		}


		// insurance covers all wells or only half of them
		if (forAllWells.equals(AcceptDeccideType.YES))
			return somePercent.multiply(new BigDecimal(1).add(insuranceTax).multiply(unitCostWellfieldDrilling));

		else
			return somePercent.multiply(new BigDecimal(1).add(insuranceTax).multiply(unitCostWellfieldDrilling))
					.divide(new BigDecimal(2), 2, BigDecimal.ROUND_HALF_UP);
	}

}
