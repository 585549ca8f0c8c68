/*
 * Wraps a BigDecimal amount with an optional Year. The no-argument constructor starts at zero with
 * scale 0, and setVal copies only the other instance's amount, never its year.
 */
package de.jallalin.ggsc.data;

import de.jallalin.ggsc.model.Year;

import java.math.BigDecimal;

public class MyValue {
	private BigDecimal val;

	private Year year;

	public MyValue() {
		val = new BigDecimal("0");
		val = val.setScale(0, BigDecimal.ROUND_HALF_UP);
	}

	public MyValue(BigDecimal val) {
		super();
		this.val = val;
	}

	public BigDecimal getVal() {
		return val;
	}

	public void setVal(MyValue val) {
		this.val = val.getVal();
	}

	public Year getYear() {
		return year;
	}

	public void setYear(Year year) {
		this.year = year;
	}

}
