/*
 * Holds the terms of one loan taken in a given Year: its kind, term, grace period, an unscheduled
 * repayment amount and year, a fixed interest period and two interest rates. Every value is set
 * through a setter and stays null until then. The number of repayment years is worked out from
 * term and grace period each time it is read.
 */
package de.jallalin.ggsc.model;

import de.jallalin.ggsc.data.KindOfLoanType;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Serializing a Loan also serializes the Year it refers to, and fails with
 * NotSerializableException if that Year object is not serializable.
 */
public class Loan implements Serializable {
	private static final long serialVersionUID = -1640198055512710659L;
	private Year inTheYear;
	private KindOfLoanType kind;
	private BigDecimal term;
	private BigDecimal gracePeriod;
	private BigDecimal yearsOfRepayment;

	private BigDecimal unscheduledRepaymentValue;
	private BigDecimal unscheduledRepaymentYear;
	private BigDecimal fixedInterestPeriod;
	private BigDecimal interestRate1;
	private BigDecimal interestRate2;

	public Year getInTheYear() {
		return this.inTheYear;
	}

	public void setInTheYear(Year inTheYear) {
		this.inTheYear = inTheYear;
	}

	public void setKind(KindOfLoanType kind) {
		this.kind = kind;
	}

	public void setTerm(BigDecimal term) {
		this.term = term;
	}
	public void setGracePeriod(BigDecimal gracePeriod) {
		this.gracePeriod = gracePeriod;
	}
	public void setYearsOfRepayment(BigDecimal yearsOfRepayment) {
		this.yearsOfRepayment = yearsOfRepayment;
	}
	public void setUnscheduledRepaymentValue(BigDecimal unscheduledRepaymentValue) {
		this.unscheduledRepaymentValue = unscheduledRepaymentValue;
	}
	public void setUnscheduledRepaymentYear(BigDecimal unscheduledRepaymentYear) {
		this.unscheduledRepaymentYear = unscheduledRepaymentYear;
	}
	public void setFixedInterestPeriod(BigDecimal fixedInterestPeriod) {
		this.fixedInterestPeriod = fixedInterestPeriod;
	}
	public void setInterestRate1(BigDecimal interestRate1) {
		this.interestRate1 = interestRate1;
	}
	public void setInterestRate2(BigDecimal interestRate2) {
		this.interestRate2 = interestRate2;
	}

	public KindOfLoanType getKind() {
		return this.kind;
	}
	public BigDecimal getTerm() {
		return this.term;
	}
	public BigDecimal getGracePeriod() {
		return this.gracePeriod;
	}
	/**
	 * Computed on every call as term minus grace period; for example, a term of 15 and a grace
	 * period of 3 give 12. It throws NullPointerException if either value is unset, and a grace
	 * period longer than the term gives a negative count.
	 */
	public BigDecimal getYearsOfRepayment() {
		return this.getTerm().subtract(this.getGracePeriod());
	}
	public BigDecimal getUnscheduledRepaymentValue() {
		return this.unscheduledRepaymentValue;
	}
	public BigDecimal getUnscheduledRepaymentYear() {
		return this.unscheduledRepaymentYear;
	}

	public BigDecimal getFixedInterestPeriod() {
		return this.fixedInterestPeriod;
	}

	public BigDecimal getInterestRate1() {
		return this.interestRate1;
	}
	public BigDecimal getInterestRate2() {
		return this.interestRate2;
	}

}
