/*
 * Builds an operating cost unit whose yearly factor is 1 in operation years and 0 in all other
 * years. It replaces the list of zeros made by the parent constructor but keeps the parent's start
 * year.
 */
package de.jallalin.ggsc.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Vector;

public class OpexCostUnitBasisInPercent
	extends OpexCostUnit
	implements Serializable {
	private static final long serialVersionUID = 3368104644455043541L;

	public OpexCostUnitBasisInPercent(String costName, Vector<Year> year, BigDecimal basis) {
		super(costName, year, basis);

		// 1 for operation years, 0 otherwise
		getPercentage_of_the_year().removeAllElements();
		// For years 2020 to 2024 with operation starting in 2022, the list becomes 0, 0, 1, 1, 1.
		// These values have scale 0, unlike the parent's zeros at scale 2.
		for (Year currentYear : year) {
			if (!currentYear.isOperationYear()) {
				getPercentage_of_the_year().addElement(new BigDecimal("0"));

			} else {
				getPercentage_of_the_year().addElement(new BigDecimal("1"));
			}
		}
	}

}
