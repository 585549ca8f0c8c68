/*
 * Holds the per-year state of a project timeline: the calendar year, whether the plant operates in
 * it, an optional loan, how reinvestments and loan repayments are funded, and the values kept for
 * the yearly EBT calculation. The constructor sets both funding types to operCF and the interest
 * and EBT values to zero. Because of this, those getters return non-null values until a setter
 * stores null. OpexCostUnitFix reads isOperationYear to decide whether a fixed cost applies in
 * this year.
 */
package de.jallalin.ggsc.model;

import de.jallalin.ggsc.data.FundingType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Observable;

/**
 * This class represent year in model
 * 
 *
 */
public class Year extends Observable implements Serializable{
	/**
	 * Observable itself is not Serializable, so registered observers are not written out and a
	 * deserialized Year starts with none. No setter here calls notifyObservers.
	 */
	private static final long serialVersionUID = -5222241230773693431L;

	/**
	 * Boxed, but set from an int in the constructor, so it stays non-null unless setYear(null) is
	 * called.
	 */
	private Integer year;

	/**
	 * A false value makes OpexCostUnitFix record a share of 0 for this year instead of 1.
	 */
	private boolean operationYear = false;

	/**
	 * Not set by the constructor; it stays null until setLoan is called.
	 */
	private Loan loan;

	private FundingType reinvestmentFundingTypeOftheYear;

	private FundingType loanRepaimentOftheYear;

	// Hilfsattribute für Berechnung des Jahresergebnisses
	/**
	 * Ebt der Year
	 */
	private BigDecimal ebt;
	private BigDecimal interestExpenseForCurrentLiabilities;
	private BigDecimal interestExpenseForLongTermLiabilities;
	private BigDecimal interestIncome;
	/**
	 * Starts at 0 and changes only through setEbtberechnungCount.
	 */
	private int ebtberechnungCount;

	/**
	 * @return the year
	 */
	public Integer getYear() {
		return year;
	}

	/**
	 * 
	 * @param year
	 *            the year to set
	 * @param operationYear
	 */
	public Year(int year, boolean operationYear) {
		super();
		this.year = year;
		this.operationYear = operationYear;
		// Both funding choices default to operCF until a setter replaces them.
		this.reinvestmentFundingTypeOftheYear = FundingType.operCF;
		this.loanRepaimentOftheYear = FundingType.operCF;

		this.interestExpenseForCurrentLiabilities = new BigDecimal("0");
		this.interestExpenseForLongTermLiabilities= new BigDecimal("0");
		this.interestIncome= new BigDecimal("0");
		this.ebt= new BigDecimal("0");
		this.ebtberechnungCount=0;
	}

	/**
	 * @return the loan
	 */
	public Loan getLoan() {
		return loan;
	}

	/**
	 * @param loan
	 *            the loan to set
	 */
	public void setLoan(Loan loan) {
		this.loan = loan;
	}

	/**
	 * @return the operationYear
	 */
	public boolean isOperationYear() {
		return operationYear;
	}

	/**
	 * @param operationYear
	 *            the operationYear to set
	 */
	public void setOperationYear(boolean operationYear) {
		this.operationYear = operationYear;
	}

	/**
	 * @param year
	 *            the year to set
	 */
	public void setYear(Integer year) {
		this.year = year;
	}

	/**
	 * @return the reinvestmentFundingTypeOftheYear
	 */
	public FundingType getReinvestmentFundingTypeOftheYear() {
		return reinvestmentFundingTypeOftheYear;
	}

	/**
	 * @param reinvestmentFundingTypeOftheYear
	 *            the reinvestmentFundingTypeOftheYear to set
	 */
	public void setReinvestmentFundingTypeOftheYear(
			FundingType reinvestmentFundingTypeOftheYear) {
		this.reinvestmentFundingTypeOftheYear = reinvestmentFundingTypeOftheYear;
	}

	public FundingType getLoanRepaimentOftheYear() {
		return loanRepaimentOftheYear;
	}

	public void setLoanRepaimentOftheYear(FundingType loanRepaimentOftheYear) {
		this.loanRepaimentOftheYear = loanRepaimentOftheYear;
	}

	// Getter und Setter für EBT Berechnungselemente

	
	public BigDecimal getEbt() {
		return this.ebt;
	}
	
	public void setEbt(BigDecimal ebt) {
		this.ebt = ebt;
	}

	
	public BigDecimal getInterestExpenseForCurrentLiabilities() {
		return interestExpenseForCurrentLiabilities;
	}

	public void setInterestExpenseForCurrentLiabilities(
			BigDecimal interestExpenseForCurrentLiabilities) {
		this.interestExpenseForCurrentLiabilities = interestExpenseForCurrentLiabilities;
	}

	
	public BigDecimal getInterestExpenseForLongTermLiabilities() {
		return interestExpenseForLongTermLiabilities;
	}

	public void setInterestExpenseForLongTermLiabilities(
			BigDecimal interestExpenseForLongTermLiabilities) {
		this.interestExpenseForLongTermLiabilities = interestExpenseForLongTermLiabilities;
	}

	
	public BigDecimal getInterestIncome() {
		return interestIncome;
	}

	public void setInterestIncome(BigDecimal interestIncome) {
		this.interestIncome = interestIncome;
	}

	
	public int getEbtberechnungCount() {
		return ebtberechnungCount;
	}

	public void setEbtberechnungCount(int ebtberechnungCount) {
		this.ebtberechnungCount = ebtberechnungCount;
	}


}
