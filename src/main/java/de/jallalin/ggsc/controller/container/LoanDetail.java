/*
 * Carries one loan's figures for a single year: the Loan itself, the year number, a value, and
 * eight BigDecimal amounts from toThe0101 to toThe3112, each paired with a flag. The constructor
 * starts every amount at zero, and each amount setter raises its flag before storing, so the flags
 * show which amounts have been filled in. LoansDetailsContainer keeps these objects in a list and
 * looks them up by position, year minus project start.
 */
package de.jallalin.ggsc.controller.container;

import de.jallalin.ggsc.model.Loan;

import java.math.BigDecimal;

public class LoanDetail {
	
	private int projectStart;
	private int loanToTheYear;
	private Loan loan;
	
	private BigDecimal value;
	
	private BigDecimal		toThe0101;
	private boolean 			toThe0101Calculated;
	private BigDecimal		borrowing;
	private boolean 			borrowingCalculated;
	private BigDecimal		annuity;
	private boolean 			annuityCalculated;
	private BigDecimal		interest;
	private boolean 			interestCalculated;
	private BigDecimal		annuityRepayment;
	private boolean 			annuityRepaymentCalculated;
	private BigDecimal		amortisableRepayment;
	private boolean 			amortisableRepaymentCalculated;
	private BigDecimal		unscheduledRepayment;
	private boolean 			unscheduledRepaymentCalculated;
	private BigDecimal		toThe3112;
	private boolean 			toThe3112Calculated;
	
	
	

	/**
	 * The year argument becomes loanToTheYear. The Loan is kept by reference, so later changes
	 * made to that Loan object elsewhere are visible through getLoan.
	 */
	public LoanDetail(Loan loan, int year) {
		this.loanToTheYear = year;
		this.loan = loan;
		
		// value has no companion flag, so nothing here tells whether it was set or is still the
		// starting zero.
		this.value = new BigDecimal("0");
		
		toThe0101 = new BigDecimal("0");
		toThe0101Calculated = false;
		borrowing = new BigDecimal("0");
		borrowingCalculated = false;
		annuity = new BigDecimal("0");
		annuityCalculated = false;
		interest = new BigDecimal("0");
		interestCalculated = false;
		annuityRepayment = new BigDecimal("0");
		annuityRepaymentCalculated = false;
		amortisableRepayment = new BigDecimal("0");
		amortisableRepaymentCalculated = false;
		unscheduledRepayment = new BigDecimal("0");
		unscheduledRepaymentCalculated = false;
		// toThe3112Calculated is not assigned here, but it starts false as a boolean field
		// default, matching the other flags.
		toThe3112 = new BigDecimal("0");
		


	}

	public int getLoanToTheYear() {
		return loanToTheYear;
	}

	/**
	 * Changing loanToTheYear does not move this object within a container's list, because that
	 * list is indexed by position, not by this field.
	 */
	public void setLoanToTheYear(int loanToTheYear) {
		this.loanToTheYear = loanToTheYear;
	}

	public Loan getLoan() {
		return loan;
	}

	public void setLoan(Loan loan) {
		this.loan = loan;
	}

	public BigDecimal getValue() {
		return value;
	}

	public void setValue(BigDecimal value) {
		this.value = value;
	}

	public BigDecimal getToThe0101() {
		return toThe0101;
	}

	public void setToThe0101(BigDecimal toThe0101) {
		// Raises the flag even for a null or zero argument. setToThe0101Calculated(false) can
		// clear it afterwards without touching the amount.
		this.toThe0101Calculated = true;
		this.toThe0101 = toThe0101;
	}

	public BigDecimal getBorrowing() {
		return borrowing;
	}

	public void setBorrowing(BigDecimal borrowing) {
		this.borrowingCalculated = true;
		this.borrowing = borrowing;
	}

	public BigDecimal getAnnuity() {
		return annuity;
	}

	public void setAnnuity(BigDecimal annuity) {
		this.annuityCalculated = true;
		this.annuity = annuity;
	}

	public BigDecimal getInterest() {
		return interest;
	}

	public void setInterest(BigDecimal interest) {
		this.interestCalculated = true;
		this.interest = interest;
	}

	public BigDecimal getAnnuityRepayment() {
		return annuityRepayment;
	}

	public void setAnnuityRepayment(BigDecimal annuityRepayment) {
		this.annuityRepaymentCalculated = true;
		this.annuityRepayment = annuityRepayment;
	}

	public BigDecimal getAmortisableRepayment() {
		return amortisableRepayment;
	}

	public void setAmortisableRepayment(BigDecimal amortisableRepayment) {
		this.amortisableRepaymentCalculated = true;
		this.amortisableRepayment = amortisableRepayment;
	}

	public BigDecimal getUnscheduledRepayment() {
		return unscheduledRepayment;
	}

	public void setUnscheduledRepayment(BigDecimal unscheduledRepayment) {
		this.unscheduledRepaymentCalculated = true;
		this.unscheduledRepayment = unscheduledRepayment;
	}

	public BigDecimal getToThe3112() {
		return toThe3112;
	}
	
	public void setToThe3112(BigDecimal toThe3112) {
		this.toThe3112Calculated = true;
		this.toThe3112 = toThe3112;
	}

	/**
	 * Each flag getter reports only whether its amount setter or flag setter last set it true; it
	 * says nothing about the other amounts.
	 */
	public boolean isToThe0101Calculated() {
		return toThe0101Calculated;
	}

	public void setToThe0101Calculated(boolean toThe0101Calculated) {
		this.toThe0101Calculated = toThe0101Calculated;
	}

	public boolean isBorrowingCalculated() {
		return borrowingCalculated;
	}

	public void setBorrowingCalculated(boolean borrowingCalculated) {
		this.borrowingCalculated = borrowingCalculated;
	}

	public boolean isAnnuityCalculated() {
		return annuityCalculated;
	}

	public void setAnnuityCalculated(boolean annuityCalculated) {
		this.annuityCalculated = annuityCalculated;
	}

	public boolean isInterestCalculated() {
		return interestCalculated;
	}

	public void setInterestCalculated(boolean interestCalculated) {
		this.interestCalculated = interestCalculated;
	}

	public boolean isAnnuityRepaymentCalculated() {
		return annuityRepaymentCalculated;
	}

	public void setAnnuityRepaymentCalculated(boolean annuityRepaymentCalculated) {
		this.annuityRepaymentCalculated = annuityRepaymentCalculated;
	}

	public boolean isAmortisableRepaymentCalculated() {
		return amortisableRepaymentCalculated;
	}

	public void setAmortisableRepaymentCalculated(
			boolean amortisableRepaymentCalculated) {
		this.amortisableRepaymentCalculated = amortisableRepaymentCalculated;
	}

	public boolean isUnscheduledRepaymentCalculated() {
		return unscheduledRepaymentCalculated;
	}

	public void setUnscheduledRepaymentCalculated(
			boolean unscheduledRepaymentCalculated) {
		this.unscheduledRepaymentCalculated = unscheduledRepaymentCalculated;
	}

	public boolean isToThe3112Calculated() {
		return toThe3112Calculated;
	}

	public void setToThe3112Calculated(boolean toThe3112Calculated) {
		this.toThe3112Calculated = toThe3112Calculated;
	}

	
	
	
	
}
