/*
 * Marks pump cost within wellfield drilling and adds nothing to its parent, but the insurance unit
 * recognises it by exact class and leaves it out of the insured sum.
 */
package de.jallalin.ggsc.model;

import de.jallalin.ggsc.data.FundingType;

import java.io.Serializable;
import java.math.BigDecimal;

public class CapexCostUnitWellfieldDrillingPump extends CapexCostUnitWellfieldDrilling
		implements Serializable {

	private static final long serialVersionUID = 9030847963471338229L;


	public CapexCostUnitWellfieldDrillingPump(Year costToyear,
			String costName, BigDecimal unit, BigDecimal serviceLife,
			FundingType fundingType, String category) {
		super(costToyear, costName, unit, serviceLife, fundingType, category);
	}

	
	}
