/*
 * Marks a capex cost unit as a wellfield drilling cost and passes every constructor argument
 * unchanged to CapexCostUnit; the fix and pump drilling types extend it.
 */
package de.jallalin.ggsc.model;

import de.jallalin.ggsc.data.FundingType;

import java.io.Serializable;
import java.math.BigDecimal;

public class CapexCostUnitWellfieldDrilling extends CapexCostUnit implements
		Serializable {

	private static final long serialVersionUID = 6631409263655124683L;

	
	public CapexCostUnitWellfieldDrilling(Year costToyear, String costName,
			BigDecimal unit, BigDecimal serviceLife, FundingType fundingType,
			String category) {
		super(costToyear, costName, unit, serviceLife, fundingType, category);
	}

}
