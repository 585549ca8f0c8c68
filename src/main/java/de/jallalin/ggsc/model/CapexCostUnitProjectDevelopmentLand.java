/*
 * Passes its constructor arguments unchanged through the project development cost element to
 * CapexCostUnit, adding no fields or behaviour of its own.
 */
package de.jallalin.ggsc.model;

import de.jallalin.ggsc.data.FundingType;

import java.math.BigDecimal;

public class CapexCostUnitProjectDevelopmentLand extends
		CapexCostUnitProjectDevelopment {
	private static final long serialVersionUID = -7687169305045815783L;

	public CapexCostUnitProjectDevelopmentLand(Year costToyear,
			String costName, BigDecimal unit, BigDecimal serviceLife,
			FundingType fundingType, String category) {
		super(costToyear, costName, unit, serviceLife, fundingType, category);

	}

}
