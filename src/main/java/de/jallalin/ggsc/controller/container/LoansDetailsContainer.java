/*
 * Groups the per-year LoanDetail objects of a loan with two figures, a loan value and a
 * construction-interest sum, each with a flag. Details are fetched by list position, computed as
 * year minus project start, either from a year number or from the year a Loan reports.
 */
package de.jallalin.ggsc.controller.container;

import de.jallalin.ggsc.model.Loan;
import de.jallalin.ggsc.model.Year;

import java.math.BigDecimal;
import java.util.ArrayList;

public class LoansDetailsContainer extends Container {
	private int projectStart;
	private ArrayList<LoanDetail> loanDetails;
	
	
	private BigDecimal valueOfTheLoan;
	private boolean valueOfTheLoanCalculated = false;
	
	private BigDecimal sumConstructionInterest;
	private boolean sumConstrInterestCalc;
	
	
	
	/**
	 * Keeps the caller's list itself rather than a copy. Details added or replaced through
	 * getLoanDetails or through the original reference are therefore seen by the lookups.
	 */
	public LoansDetailsContainer(int year, Year modelYear, ArrayList<LoanDetail> loanDetails, int projectstart) {
		super(modelYear, year);
		this.valueOfTheLoan = new BigDecimal("0");
		this.projectStart = projectstart;
		this.sumConstructionInterest = new BigDecimal("0");	
		this.sumConstrInterestCalc = false;
		this.loanDetails = loanDetails;
	}
	
	/**
	 * The ConstructionInterest accessors and the SumConstructionInterest accessors read and write
	 * the same field and flag, so the two pairs are interchangeable.
	 */
	public BigDecimal getConstructionInterest() {
		return sumConstructionInterest;
	}

	public void setConstructionInterest(BigDecimal constructionInterest) {
		this.setConstrInterestCalc(true);
		this.sumConstructionInterest = constructionInterest;
	}

	public boolean isConstrInterestCalc() {
		return sumConstrInterestCalc;
	}

	public void setConstrInterestCalc(boolean constrInterestCalc) {
		this.sumConstrInterestCalc = constrInterestCalc;
	}
	
	
	

	public BigDecimal getSumConstructionInterest() {
		return sumConstructionInterest;
	}

	public void setSumConstructionInterest(BigDecimal sumConstructionInterest) {
		this.setConstrInterestCalc(true);
		this.sumConstructionInterest = sumConstructionInterest;
	}

	public boolean isSumConstrInterestCalc() {
		return sumConstrInterestCalc;
	}

	public void setSumConstrInterestCalc(boolean sumConstrInterestCalc) {
		this.sumConstrInterestCalc = sumConstrInterestCalc;
	}

	public ArrayList<LoanDetail> getLoanDetails() {
		return loanDetails;
	}
	
	// details are stored per year, starting at the project start
	public LoanDetail findDetailOfLoanDetailOfTheYear(int year) {
		// With projectStart 2010, year 2013 reads index 3. Any year before the start, or at or
		// beyond the start plus the list size, makes ArrayList.get throw
		// IndexOutOfBoundsException.
		return loanDetails.get(year - projectStart);
	}
	
	public LoanDetail findDetailOfLoanDetailOfTheYear(Loan loan) {
		// Uses the year held by the loan's getInTheYear, so the loan must carry a year for the
		// lookup to succeed.
		return findDetailOfLoanDetailOfTheYear(loan.getInTheYear().getYear().intValue());
	}

	public BigDecimal getValueOfTheLoan() {
		return valueOfTheLoan;
	}

	/**
	 * Unlike the construction-interest setters, storing a value here leaves
	 * valueOfTheLoanCalculated unchanged; that flag changes only through its own setter.
	 */
	public void setValueOfTheLoan(BigDecimal valueOfTheLoan) {
		this.valueOfTheLoan = valueOfTheLoan;
	}

	public boolean isValueOfTheLoanCalculated() {
		return valueOfTheLoanCalculated;
	}

	public void setValueOfTheLoanCalculated(boolean valueOfTheLoanCalculated) {
		this.valueOfTheLoanCalculated = valueOfTheLoanCalculated;
	}
	
	
	
	

	
	}
