/*
 * Computes each year's receivables and payables balances and their change from the prior year, for
 * the working capital summary. Each value is memoized in the WorkingCapitalContainer that the
 * container manager finds for that year. A getter returns the stored value once its calculated
 * flag is set; otherwise it computes the value, stores it and returns it. The change getters call
 * the balance getters for the year and the year before, which fills those caches too.
 * setWorkingCpitalContainers must be called before any getter, because the field starts null.
 */
package de.jallalin.ggsc.controller;

import de.jallalin.ggsc.controller.container.Container;
import de.jallalin.ggsc.controller.container.ContainerManager;
import de.jallalin.ggsc.controller.container.WorkingCapitalContainer;
import de.jallalin.ggsc.data.PayablesReferType;
import de.jallalin.ggsc.model.Year;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * This class is responsible for working capital summary.
 */
public class WorkingKapitalCon {

	private GgscProjectCon ggscProjectCon;
	/**
	 * Per-year cache of computed values, looked up by year through findElem.
	 */
	private ContainerManager<Container> workingCpitalContainers;

	/**
	 * Constructor if this class start.
	 * 
	 * @param ggscProject
	 *            the project controller.
	 */
	public WorkingKapitalCon(GgscProjectCon ggscProject) {
		super();
		this.ggscProjectCon = ggscProject;
	}

	/**
	 * C55
	 * 
	 * @param year
	 *            the year.
	 * @return calculated Reveivable Statuswise in Pa.
	 */
	public BigDecimal getReceivablesStatusReceivablesPA(int year) {
		WorkingCapitalContainer wc = (WorkingCapitalContainer) workingCpitalContainers
				.findElem(year);
		if (wc.isReceivables_StatusReceivablesPAcalculated()) {
			return wc.getReceivables_StatusReceivablesPA();
		} else {
			BigDecimal result = new BigDecimal("0");
			result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
			result = ggscProjectCon.getProfitAndLostStatementCon().getRevenues(
					year);
			// Revenue is scaled by days of repayment over 365; revenues of 365000 with 30 days
			// give 30000.000000.
			result = result.multiply(new BigDecimal(ggscProjectCon
					.getReceivablesDaysOfrepayment().toString()));
			result = result.divide(new BigDecimal("365"), 6,
					RoundingMode.HALF_UP);
			result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
			wc.setReceivables_StatusReceivablesPA(result);
			return result;
		}
			

		}

	/**
	 * D55
	 * 
	 * @param year
	 *            the year.
	 * @return calculated Reveivable ChangeVSpriorYear.
	 */

	public BigDecimal getReceivablesChangeVSpriorYear(int year) {
		WorkingCapitalContainer wc = (WorkingCapitalContainer) workingCpitalContainers
				.findElem(year);
		if (wc.isReceivables_ChangeVSpriorYearCalculated()) { 
			return wc.getReceivables_ChangeVSpriorYear();
		} else {
			BigDecimal result = new BigDecimal("0");
			result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
			// The first year of the project duration list has no prior balance, so the whole
			// balance counts as the change.
			if (year == ggscProjectCon.getProjectDuration().get(0).getYear()
					.intValue()) {
				result = new BigDecimal("0")
						.subtract(getReceivablesStatusReceivablesPA(year));
				result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
			} else {
				// Prior minus current, so growing receivables give a negative change: 20000 then
				// 30000 yields -10000.000000.
				result = getReceivablesStatusReceivablesPA(year - 1)
						.subtract(getReceivablesStatusReceivablesPA(year));
				result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
			}
			wc.setReceivables_ChangeVSpriorYear(result);
			return result;
		}

	}

	/**
	 * C56
	 * 
	 * @param year
	 *            the year.
	 * @return calculated Statuswise in Payables (Statuswise in pa).
	 */
	public BigDecimal getPayablesstatusReceivablesPA(int year) {
		WorkingCapitalContainer wc = (WorkingCapitalContainer) workingCpitalContainers
				.findElem(year);
		if (wc.isPayables_StatusReceivablesPAcalculated()) {	 
			return wc.getPayables_StatusReceivablesPA();
		} else {
			BigDecimal result = new BigDecimal("0");
			result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
			// For capex, the year's summed capital costs are the base; for any other refer type,
			// operational expenditure is used. Both are scaled by days over 365.
			if (ggscProjectCon.getPayablesReferTo().equals(PayablesReferType.capex)) {
				result = ggscProjectCon.getCapexCon().getSummOftheYearCosts(year)
						.multiply(
								new BigDecimal(ggscProjectCon
										.getPayablesDaysOfrepayment().toString()))
										.divide(new BigDecimal("365"),
												6, RoundingMode.HALF_UP);
			} else {
				result = ggscProjectCon.getProfitAndLostStatementCon().getOperationalExpenditure(year)
						.multiply(
								new BigDecimal(ggscProjectCon
										.getPayablesDaysOfrepayment().toString()))
										.divide(new BigDecimal("365"),
												6, RoundingMode.HALF_UP);
			}
			result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
			wc.setPayables_StatusReceivablesPA(result);
			return result;
		}
		}

	/**
	 * D56
	 * 
	 * @param year
	 *            the year.
	 * @return calculated Change vs Prior Year in Payables.
	 */
	public BigDecimal getChangeVSriorYear(int year) {
		WorkingCapitalContainer wc = (WorkingCapitalContainer) workingCpitalContainers
				.findElem(year);
		if (wc.isPayables_ChangeVSpriorYearCalculated()) {
			return wc.getPayables_ChangeVSpriorYear();
		} else {
			BigDecimal result = new BigDecimal("0");
			result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
			if (year == ggscProjectCon.getProjectDuration().get(0).getYear()
					.intValue()) {
				// Unlike receivables, the first-year change is the balance itself, not its
				// negation, and later years use current minus prior.
				result = getPayablesstatusReceivablesPA(year);
			} else {
				result = getPayablesstatusReceivablesPA(year).subtract(
						getPayablesstatusReceivablesPA(year - 1));
			}
			// Both operands already have scale 6 and subtraction keeps that scale, so no rescale
			// is applied before storing.
			wc.setPayables_ChangeVSpriorYear(result);
			return result;
		}

	}

	/**
	 * @return the workingCpitalContainers
	 */
	public ContainerManager<Container> getWorkingCpitalContainers() {
		return workingCpitalContainers;
	}

	/**
	 * @param workingCpitalContainers the workingCpitalContainers to set
	 */
	public void setWorkingCpitalContainers(
			ContainerManager<Container> workingCpitalContainers) {
		this.workingCpitalContainers = workingCpitalContainers;
	}

}
