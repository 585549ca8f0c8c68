/*
 * Groups fixed wellfield drilling costs under the drilling type without adding state or behaviour;
 * the site, stimulation and insurance units extend it and override getUnit.
 */
package de.jallalin.ggsc.model;

import de.jallalin.ggsc.data.FundingType;

import java.io.Serializable;
import java.math.BigDecimal;

public class CapexCostUnitWellfieldDrillingFix extends
		CapexCostUnitWellfieldDrilling implements Serializable {

	private static final long serialVersionUID = 6413201097545414165L;

	public CapexCostUnitWellfieldDrillingFix(Year costToyear, String costName,
			BigDecimal unit, BigDecimal serviceLife, FundingType fundingType,
			String category) {
		super(costToyear, costName, unit, serviceLife, fundingType, category);
	}

}
