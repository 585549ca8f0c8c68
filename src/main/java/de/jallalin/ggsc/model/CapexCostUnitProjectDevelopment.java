/*
 * Passes its constructor arguments unchanged to CapexCostUnit without adding fields or behaviour,
 * and is the parent of the land development cost element.
 */
package de.jallalin.ggsc.model;

import de.jallalin.ggsc.data.FundingType;

import java.io.Serializable;
import java.math.BigDecimal;

public class CapexCostUnitProjectDevelopment extends CapexCostUnit implements Serializable {
	private static final long serialVersionUID = -2851176342297094242L;

	public CapexCostUnitProjectDevelopment(Year costToyear, String costName,
			BigDecimal unit, BigDecimal serviceLife, FundingType fundingType, String category) {
		super(costToyear, costName, unit, serviceLife, fundingType, category);
	}

}
