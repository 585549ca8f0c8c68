/*
 * Holds four working-capital figures for one year: the receivables status and change versus prior
 * year, and the payables status and change versus prior year. Each figure is a BigDecimal paired
 * with a boolean flag. Every value setter stores the value and then sets its flag to true, so
 * callers can test the flag before relying on the value. The flag setters change only the flag and
 * leave the stored value in place.
 */
package de.jallalin.ggsc.controller.container;

import de.jallalin.ggsc.model.Year;

import java.math.BigDecimal;

public class WorkingCapitalContainer extends Container {

	/**
	 * Stays null, with its flag false, until the matching setter runs; the same holds for the
	 * other three values.
	 */
	private BigDecimal receivables_StatusReceivablesPA;
	private boolean receivables_StatusReceivablesPAcalculated;

	private BigDecimal receivables_ChangeVSpriorYear;
	private boolean receivables_ChangeVSpriorYearCalculated;

	private BigDecimal payables_StatusReceivablesPA;
	private boolean payables_StatusReceivablesPAcalculated;

	private BigDecimal payables_ChangeVSpriorYear;
	private boolean payables_ChangeVSpriorYearCalculated;

	public BigDecimal getReceivables_StatusReceivablesPA() {
		return receivables_StatusReceivablesPA;
	}

	/**
	 * Takes the year number first but hands it to Container's constructor second, after the model
	 * Year.
	 */
	public WorkingCapitalContainer(int year, Year modelYear) {
		super(modelYear, year);

	}

	public void setReceivables_StatusReceivablesPA(
			BigDecimal receivables_StatusReceivablesPA) {
		this.receivables_StatusReceivablesPA = receivables_StatusReceivablesPA;
		// Setting a value always marks it calculated, even when the value passed is null.
		setReceivables_StatusReceivablesPAcalculated(true);
	}

	public boolean isReceivables_StatusReceivablesPAcalculated() {
		return receivables_StatusReceivablesPAcalculated;
	}

	/**
	 * Clearing the flag here does not clear the stored value, so the getter still returns the old
	 * figure.
	 */
	public void setReceivables_StatusReceivablesPAcalculated(
			boolean receivables_StatusReceivablesPAcalculated) {
		this.receivables_StatusReceivablesPAcalculated = receivables_StatusReceivablesPAcalculated;
	}

	public BigDecimal getReceivables_ChangeVSpriorYear() {
		return receivables_ChangeVSpriorYear;
	}

	public void setReceivables_ChangeVSpriorYear(
			BigDecimal receivables_ChangeVSpriorYear) {
		this.receivables_ChangeVSpriorYear = receivables_ChangeVSpriorYear;
		setReceivables_ChangeVSpriorYearCalculated(true);

	}

	public boolean isReceivables_ChangeVSpriorYearCalculated() {
		return receivables_ChangeVSpriorYearCalculated;
	}

	public void setReceivables_ChangeVSpriorYearCalculated(
			boolean receivables_ChangeVSpriorYearCalculated) {
		this.receivables_ChangeVSpriorYearCalculated = receivables_ChangeVSpriorYearCalculated;
	}

	public BigDecimal getPayables_StatusReceivablesPA() {
		return payables_StatusReceivablesPA;
	}

	public void setPayables_StatusReceivablesPA(
			BigDecimal payables_StatusReceivablesPA) {
		this.payables_StatusReceivablesPA = payables_StatusReceivablesPA;
		setPayables_StatusReceivablesPAcalculated(true);

	}

	public boolean isPayables_StatusReceivablesPAcalculated() {
		return payables_StatusReceivablesPAcalculated;
	}

	public void setPayables_StatusReceivablesPAcalculated(
			boolean payables_StatusReceivablesPAcalculated) {
		this.payables_StatusReceivablesPAcalculated = payables_StatusReceivablesPAcalculated;
	}

	public BigDecimal getPayables_ChangeVSpriorYear() {
		return payables_ChangeVSpriorYear;
	}

	public void setPayables_ChangeVSpriorYear(
			BigDecimal payables_ChangeVSpriorYear) {
		this.payables_ChangeVSpriorYear = payables_ChangeVSpriorYear;
		setPayables_ChangeVSpriorYearCalculated(true);

	}

	public boolean isPayables_ChangeVSpriorYearCalculated() {
		return payables_ChangeVSpriorYearCalculated;
	}

	public void setPayables_ChangeVSpriorYearCalculated(
			boolean payables_ChangeVSpriorYearCalculated) {
		this.payables_ChangeVSpriorYearCalculated = payables_ChangeVSpriorYearCalculated;
	}

}
