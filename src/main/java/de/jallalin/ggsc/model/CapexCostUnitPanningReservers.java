/*
 * Passes every constructor argument unchanged to CapexCostUnit and adds no fields or behaviour, so
 * unit, service life, funding type and category work exactly as stored there.
 */
package de.jallalin.ggsc.model;

import de.jallalin.ggsc.data.FundingType;

import java.io.Serializable;
import java.math.BigDecimal;

/***
 * Kosten fuer flaechenmanagment innerhalb der Explorationsphase
 * 
 *
 */
public class CapexCostUnitPanningReservers extends CapexCostUnit implements Serializable{
	private static final long serialVersionUID = -1988816559078716709L;

	public CapexCostUnitPanningReservers(Year costToyear, String costName,
			BigDecimal unit, BigDecimal serviceLife, FundingType fundingType,
			String category) {
		super(costToyear, costName, unit, serviceLife, fundingType,
				category);
	}

}
