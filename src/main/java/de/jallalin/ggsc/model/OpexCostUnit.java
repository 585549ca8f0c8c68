/*
 * Models one operating cost line as a basis value plus one percentage per project year, kept by
 * position in the year list the unit was built from. Values are written by an index counted from
 * the first year and read by absolute year, which the stored start year turns back into that
 * index.
 */
package de.jallalin.ggsc.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Vector;

public class OpexCostUnit implements Serializable {

	private static final long serialVersionUID = -8155148167091325967L;
	NumberFormat percentFormat = NumberFormat.getNumberInstance();

	private String costName;

	private Vector<BigDecimal> percentage_of_the_year;
	private BigDecimal basis; //Bezugswert
	private int startYear;

	public OpexCostUnit(String costName, Vector<Year> year, BigDecimal basis) {

		this.percentFormat.setMaximumFractionDigits(2);

		this.costName = costName;
		this.percentage_of_the_year = new Vector<BigDecimal>();
		this.basis = basis;
		// Requires a non-empty year list, because get(0) on an empty Vector throws
		// ArrayIndexOutOfBoundsException. The first element fixes which calendar year index 0
		// stands for.
		this.startYear = year.get(0).getYear().intValue();

		// one zero entry per project year
		for (Year y : year) {
			BigDecimal value = new BigDecimal("0");
			value = value.setScale(2, BigDecimal.ROUND_HALF_UP);
			this.percentage_of_the_year.addElement(value);

		}
	}

	public void setDouble_Value_to_Basis(String d_value_to_Basis) {
		// intentionally does nothing
	}
	/**
	 * Here year is a zero-based index into the list, not a calendar year, and an index outside the
	 * list throws ArrayIndexOutOfBoundsException.
	 */
	public void setPercentValueToYear(BigDecimal d_percentage_of_the_year, int year) {
		this.percentage_of_the_year.set(year, d_percentage_of_the_year);
	}

	public String getCostName() {
		return this.costName;
	}
	public void setCostName(String costName) {
		this.costName = costName;
	}

	public Vector<BigDecimal> getPercentage_of_the_year() {
		return this.percentage_of_the_year;
	}
	public BigDecimal getBasis() {
		return this.basis;
	}

	public void setBasis(BigDecimal basis) {
		this.basis = basis;
	}

	/**
	 * Liefert den Prozentsatz für eine Kostenposition zu einem gegebenen Jahr
	 * @param year absolutes Jahr
	 * @return Prozentsatz für dieses Jahr
	 */
	public BigDecimal getPercentOfCostToYear(int year) {
		// Converts the absolute year to an index; for example, a start year of 2020 and year 2023
		// give index 3. Years before the start or past the last slot throw
		// ArrayIndexOutOfBoundsException.
		return  this.percentage_of_the_year.get(year - this.startYear);
	}

	public void setPercentage_of_the_year(Vector<BigDecimal> percentage_of_the_year) {
		this.percentage_of_the_year = percentage_of_the_year;
	}
}
