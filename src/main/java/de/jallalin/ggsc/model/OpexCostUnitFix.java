/*
 * A fixed operating cost unit whose yearly share is 1 in operation years and 0 in all others, with
 * one entry per Year in the given order.
 */
package de.jallalin.ggsc.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Vector;

public class OpexCostUnitFix extends OpexCostUnit implements Serializable{
	
	private static final long serialVersionUID = -4138516380264409357L;

	public OpexCostUnitFix(String costName, Vector<Year> year, BigDecimal basis) {
		super(costName, year, basis);
		// Cleared first so whatever the superclass put there is replaced, keeping the vector the
		// same length as year.
		getPercentage_of_the_year().removeAllElements();
		for (Year curYear:year) {
			if(!(curYear.isOperationYear()))
				getPercentage_of_the_year().addElement(new BigDecimal("0"));
			else
				getPercentage_of_the_year().addElement(new BigDecimal("1"));
		}
	}

}
