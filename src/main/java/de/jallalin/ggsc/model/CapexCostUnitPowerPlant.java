/*
 * Passes its constructor arguments unchanged to CapexCostUnit, adds no behaviour, and serves as
 * the parent of the fixed power plant cost element.
 */
package de.jallalin.ggsc.model;

import de.jallalin.ggsc.data.FundingType;

import java.io.Serializable;
import java.math.BigDecimal;

public class CapexCostUnitPowerPlant extends CapexCostUnit implements Serializable {

	private static final long serialVersionUID = -4691506745353071230L;

	public CapexCostUnitPowerPlant(Year costToyear, String costName,
			BigDecimal unit, BigDecimal serviceLife, FundingType fundingType, String category) {
		super(costToyear, costName, unit, serviceLife, fundingType, category);
	}

}
