/*
 * Keeps every constructor argument except the category. The constructor replaces that category
 * with a fixed interconnection and heating process label after the parent stores the one passed
 * in.
 */
package de.jallalin.ggsc.model;

import de.jallalin.ggsc.data.FundingType;

import java.io.Serializable;
import java.math.BigDecimal;

public class CapexCostUnitInterconnectionHeatingProc extends CapexCostUnit implements Serializable{

	private static final long serialVersionUID = -4993798662250379062L;

	public CapexCostUnitInterconnectionHeatingProc(Year costToyear,
			String costName, BigDecimal unit, BigDecimal serviceLife,
			FundingType fundingType, String category) {
		super(costToyear, costName, unit, serviceLife, fundingType,
				category);
		setCategory("Interconnection / Heating process");
	}

}
