/*
 * Computes a project's yearly loan schedule: the balance on 01.01 and 31.12, the borrowing,
 * interest, annuity and scheduled, annuity and unscheduled repayment, plus sums over all loans for
 * one year. Each project year carries one loan. Every figure for a year and loan is looked up in
 * that year's LoansDetailsContainer and stored in its LoanDetail, whose calculated flags decide
 * whether the figure is worked out again. Balances chain backwards: a year's 01.01 value is the
 * previous year's 31.12 value, which needs that year's borrowing and repayments and, through them,
 * its annuity and interest. loanContainers must be set before any calculation runs.
 */
package de.jallalin.ggsc.controller;

import de.jallalin.ggsc.controller.container.Container;
import de.jallalin.ggsc.controller.container.ContainerManager;
import de.jallalin.ggsc.controller.container.LoanDetail;
import de.jallalin.ggsc.controller.container.LoansDetailsContainer;
import de.jallalin.ggsc.data.AcceptDeccideType;
import de.jallalin.ggsc.data.KindOfLoanType;
import de.jallalin.ggsc.model.Loan;
import de.jallalin.ggsc.model.Year;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.apache.poi.ss.formula.functions.FinanceLib;

public class LoansCon {

	/**
	 * Supplies the project duration, the project start year, the start of operation and the
	 * getLoanBorrowingTo0107 flag that halves figures in certain years.
	 */
	private GgscProjectCon ggscProjectCon;

	/**
	 * Per-year containers, looked up by year through findElem and cast to LoansDetailsContainer.
	 * Every calculation method dereferences this field, so setLoanContainers has to be called
	 * first.
	 */
	private ContainerManager<Container> loanContainers;

	public LoansCon(GgscProjectCon ggscProject) {
		ggscProjectCon = ggscProject;
	}

	public ContainerManager<Container> getLoanContainers() {
		return loanContainers;
	}

	public void setLoanContainers(ContainerManager<Container> loanContainers) {
		this.loanContainers = loanContainers;
	}

	/**
	 * Collects the loan of each project year in duration order into a new Vector on every call.
	 */
	public List<Loan> getLoans() {
		List<Loan> loans = new Vector<Loan>();

		for (Year y : this.ggscProjectCon.getProjectDuration()) {
			loans.add(y.getLoan());

		}
		return loans;
	}

	/**
	 * Returns zero on every call without reading any loan data.
	 */
	public BigDecimal getSummThirdTable() {
		return new BigDecimal("0");
	}

	/**
	 * Reads the loan amount stored in the container of the given year; callers pass the year in
	 * which the loan is taken up.
	 */
	public BigDecimal getValueOfTheLoan(Integer year) {

		LoansDetailsContainer ld = (LoansDetailsContainer) this.loanContainers.findElem(year);

		return ld.getValueOfTheLoan();
	}

	/** return value to the 01.01 of the year */
	public BigDecimal getLoanToThe0101(int y, Loan loan) {
		// If the detail has no value yet, the project start year opens with a zero balance. Every
		// later year carries over the previous year's 31.12 balance, which recurses year by year
		// back to the start.
		LoanDetail ld = ((LoansDetailsContainer) this.loanContainers.findElem(y)).findDetailOfLoanDetailOfTheYear(loan);

		if (!ld.isToThe0101Calculated()) {

			if (y == this.ggscProjectCon.getYearProjectStart()) {
				ld.setToThe0101(new BigDecimal("0"));
			} else {
				ld.setToThe0101(getLoanToThe3112(y - 1, loan));

			}

		}
		return ld.getToThe0101();
	}

	/** return value to the 31.12 of the year */
	public BigDecimal getLoanToThe3112(int year, Loan loan) {

		// Years before the project start have no balance, which also ends the backward recursion
		// started by getLoanToThe0101.
		if (year < ggscProjectCon.getYearProjectStart()) {
			return new BigDecimal("0");
		}

		LoanDetail ld = ((LoansDetailsContainer) this.loanContainers.findElem(year))
				.findDetailOfLoanDetailOfTheYear(loan);
		if (!ld.isToThe3112Calculated()) {

			// Balance = opening balance + borrowing − scheduled repayment − unscheduled repayment,
			// scaled to six places. Amortisable loans subtract getRepayment; all other kinds
			// subtract getRepaymentForAnuityLoan, which yields zero unless the kind is
			// annuityLoan. Example: 100000 taken up in the start year, with a one-year grace
			// period, ten repayment years, a term over one year and the 01.07 flag off, gives
			// 100000 at the first year end and 100000 − 10000 = 90000 a year later.
			if (loan.getKind().equals(KindOfLoanType.amortisableLoan)) {
				BigDecimal result = new BigDecimal("0");
				result = result.add(getLoanToThe0101(year, loan)).add(getLoanBorrowingToYear(year, loan))
						.subtract(getRepayment(year, loan)).subtract(getUnscheduledRepayment(year, loan));
				result = result.setScale(6, RoundingMode.HALF_UP);
				ld.setToThe3112(result);

				return ld.getToThe3112();
			} else {
				BigDecimal result = new BigDecimal("0");
				result = result.add(getLoanToThe0101(year, loan)).add(getLoanBorrowingToYear(year, loan))
						.subtract(getRepaymentForAnuityLoan(year, loan)).subtract(getUnscheduledRepayment(year, loan));
				result = result.setScale(6, RoundingMode.HALF_UP);
				ld.setToThe3112(result);
				return ld.getToThe3112();
			}

		}
		return ld.getToThe3112();

	}

	/** return value of the loan borrowing of the year */
	public BigDecimal getLoanBorrowingToYear(int y, Loan loan) {
		BigDecimal result = new BigDecimal("0");
		result = result.setScale(6, RoundingMode.HALF_UP);

		// Only the take-up year has a borrowing, the full amount stored for that year; every other
		// year returns a zero scaled to six places.
		if (loan.getInTheYear().getYear() == y) {
			return getValueOfTheLoan(loan.getInTheYear().getYear());
		}

		return result;
	}

	/** return annuity */
	public BigDecimal getAnnuity(int year, Loan loan) {

		LoanDetail ld = ((LoansDetailsContainer) this.loanContainers.findElem(year))
				.findDetailOfLoanDetailOfTheYear(loan);

		if (!ld.isAnnuityCalculated()) {

			// Amortisable loans pay no annuity, so a zero is stored for them.
			if (loan.getKind().equals(KindOfLoanType.amortisableLoan)) {
				ld.setAnnuity(new BigDecimal("0"));
				return ld.getAnnuity();
			} else {
				BigDecimal result = new BigDecimal("0");

				// True from the first year of repayment onward, the end of the grace period.
				boolean afterGracePeriod = year >= loan.getInTheYear().getYear() + loan.getGracePeriod().intValue();
				int fixedInterestEndYear = loan.getInTheYear().getYear() + loan.getFixedInterestPeriod().intValue();
				boolean rateTwoHigher = loan.getInterestRate2().doubleValue() > loan.getInterestRate1().doubleValue();
				BigDecimal loanToThe0101 = getLoanToThe0101(year, loan);
				BigDecimal valueOftheLoan = getValueOfTheLoan(loan.getInTheYear().getYear());

				// The branches below are tried in order. With equal rates or a lower second rate,
				// after the grace period and while a balance is open, the annuity is
				// FinanceLib.pmt at the first rate over the repayment years on the original
				// amount. The amount is negated so the payment comes out positive. Example: 100000
				// at 0.05 over 10 years gives about 12950.46.
				if (afterGracePeriod && loan.getInterestRate1().doubleValue() == loan.getInterestRate2().doubleValue()
						&& loanToThe0101.doubleValue() > 0) {
					try {
						result = new BigDecimal(FinanceLib.pmt(loan.getInterestRate1().doubleValue(),
								loan.getYearsOfRepayment().doubleValue(), valueOftheLoan.doubleValue() * -1, 0, false));
						result = result.setScale(6, RoundingMode.HALF_UP);
						ld.setAnnuity(result);

						return ld.getAnnuity();

					} catch (Exception e) {
						ld.setAnnuity(new BigDecimal("0"));
						return ld.getAnnuity();
					}
				} else if (afterGracePeriod
						&& loan.getInterestRate2().doubleValue() < loan.getInterestRate1().doubleValue()
						&& loanToThe0101.doubleValue() > 0) {
					try {
						result = new BigDecimal(FinanceLib.pmt(loan.getInterestRate1().doubleValue(),
								loan.getYearsOfRepayment().doubleValue(), valueOftheLoan.doubleValue() * -1, 0, false));
						result = result.setScale(6, RoundingMode.HALF_UP);
						ld.setAnnuity(result);

						return ld.getAnnuity();

					} catch (Exception e) {
						ld.setAnnuity(new BigDecimal("0"));
						return ld.getAnnuity();
					}
				}

				else if (afterGracePeriod
						&& year < loan.getInTheYear().getYear() + loan.getFixedInterestPeriod().intValue()) {
					// Catches any year after the grace period and before the end of the
					// fixed-interest period that missed the first two branches, such as one with a
					// higher second rate, and uses the first rate without testing the opening
					// balance. A NaN result returns zero without storing it, so the next call
					// computes it again.
					Double annuity = FinanceLib.pmt(loan.getInterestRate1().doubleValue(),
							loan.getYearsOfRepayment().doubleValue(), valueOftheLoan.doubleValue() * -1, 0, false);
					if (!annuity.isNaN()) {
						result = new BigDecimal(annuity.toString());
						result = result.setScale(6, RoundingMode.HALF_UP);
						ld.setAnnuity(result);

						return ld.getAnnuity();
					} else {
						return new BigDecimal("0");
					}
				} else if (afterGracePeriod
						&& year == loan.getInTheYear().getYear() + loan.getFixedInterestPeriod().intValue()
						&& loan.getInterestRate2().doubleValue() > loan.getInterestRate1().doubleValue()) {
					try {
						// In the year the fixed-interest period ends, with a higher second rate,
						// the annuity is recalculated at the second rate. It runs over the
						// remaining term (term − fixed-interest period) on the opening balance
						// plus that year's borrowing.
						result = new BigDecimal(FinanceLib.pmt(loan.getInterestRate2().doubleValue(),
								loan.getTerm().doubleValue() - loan.getFixedInterestPeriod().doubleValue(),
								loanToThe0101.add(getLoanBorrowingToYear(year, loan)).negate().doubleValue(), 0, false));
						result = result.setScale(6, RoundingMode.HALF_UP);
						ld.setAnnuity(result);

						return ld.getAnnuity();

					} catch (Exception e) {
						ld.setAnnuity(new BigDecimal("0"));
						return ld.getAnnuity();
					}

				} else if (year >= fixedInterestEndYear && rateTwoHigher
						&& getLoanToThe0101(year, loan).doubleValue() > 0) {
					try {
						// Later years with a higher second rate all base the annuity on the same
						// balance, the 01.01 balance of the fixed-interest end year found by
						// getSuportingLoanToYear. This branch does not test the grace period.
						double supportingLoan = getSuportingLoanToYear(loan).doubleValue();
						result = new BigDecimal(FinanceLib.pmt(loan.getInterestRate2().doubleValue(),
								loan.getTerm().doubleValue() - loan.getFixedInterestPeriod().doubleValue(), supportingLoan * -1, 0,
								false));
						result = result.setScale(6, RoundingMode.HALF_UP);
						ld.setAnnuity(result);

						return ld.getAnnuity();
					} catch (Exception e) {

						ld.setAnnuity(new BigDecimal("0"));
						return ld.getAnnuity();
					}
				}

				else {

					// Any year matching none of the branches above gets a stored zero annuity.
					result = new BigDecimal("0");
					ld.setAnnuity(result);

					return ld.getAnnuity();
				}
			}
		} else {

			return ld.getAnnuity();
		}
	}

	/** return interest */
	public BigDecimal getInterest(int year, Loan loan) {

		LoanDetail ld = ((LoansDetailsContainer) this.loanContainers.findElem(year))
				.findDetailOfLoanDetailOfTheYear(loan);

		if (!ld.isInterestCalculated()) {
			BigDecimal result = new BigDecimal("0");
			// Interest is charged on the opening balance plus any borrowing of the year. With the
			// 01.07 flag YES, the take-up year and the year loanYear + term get half a year's
			// interest. The latter uses the first rate inside the fixed-interest period and the
			// second rate after it. Example: base 100000 at a first rate of 0.04 in the take-up
			// year with the flag on gives 100000 × 0.04 / 2 = 2000.
			BigDecimal interestBase = getLoanToThe0101(year, loan).add(getLoanBorrowingToYear(year, loan));

			if (ggscProjectCon.getLoanBorrowingTo0107().equals(AcceptDeccideType.YES)
					&& year == loan.getInTheYear().getYear()) {

				result = interestBase.multiply(loan.getInterestRate1()).divide(new BigDecimal("2"), 6, RoundingMode.HALF_UP);
				result = result.setScale(6, RoundingMode.HALF_UP);
				ld.setInterest(result);
				return ld.getInterest();

			} else if (ggscProjectCon.getLoanBorrowingTo0107().equals(AcceptDeccideType.YES)
					&& (year == loan.getInTheYear().getYear() + loan.getTerm().intValue())
					&& year < loan.getInTheYear().getYear() + loan.getFixedInterestPeriod().intValue()) {

				result = interestBase.multiply(loan.getInterestRate1()).divide(new BigDecimal("2"), 6, RoundingMode.HALF_UP);
				result = result.setScale(6, RoundingMode.HALF_UP);

				ld.setInterest(result);
				return ld.getInterest();

			} else if (ggscProjectCon.getLoanBorrowingTo0107().equals(AcceptDeccideType.YES)
					&& (year == loan.getInTheYear().getYear() + loan.getTerm().intValue())
					&& year >= loan.getInTheYear().getYear() + loan.getFixedInterestPeriod().intValue()) {

				result = interestBase.multiply(loan.getInterestRate2()).divide(new BigDecimal("2"), 6, RoundingMode.HALF_UP);
				result = result.setScale(6, RoundingMode.HALF_UP);
				ld.setInterest(result);

				return ld.getInterest();

			} else if (year < loan.getInTheYear().getYear() + loan.getFixedInterestPeriod().intValue()) {

				// Full-year interest uses the first rate before loanYear + fixedInterestPeriod and
				// the second rate from that year on.
				result = interestBase.multiply(loan.getInterestRate1());
				result = result.setScale(6, RoundingMode.HALF_UP);
				ld.setInterest(result);

				return ld.getInterest();

			} else {

				result = interestBase.multiply(loan.getInterestRate2());
				result = result.setScale(6, RoundingMode.HALF_UP);
				ld.setInterest(result);
				return ld.getInterest();

			}
		} else {
			return ld.getInterest();
		}
	}

	/** return repayment */
	public BigDecimal getRepayment(int year, Loan loan) {

		LoanDetail ld = ((LoansDetailsContainer) this.loanContainers.findElem(year))
				.findDetailOfLoanDetailOfTheYear(loan);

		if (!ld.isAmortisableRepaymentCalculated()) {

			if (loan.getKind().equals(KindOfLoanType.amortisableLoan)) {

				// The regular installment is the original amount divided by the repayment years,
				// e.g. 100000 / 10 = 10000.
				BigDecimal loanTothe0101 = getLoanToThe0101(year, loan);
				BigDecimal value = getValueOfTheLoan(loan.getInTheYear().getYear().intValue());

				// With the 01.07 flag YES there is no repayment before the grace end year and half
				// an installment in it. Full installments follow until the term end year, capped
				// at the opening balance when that is smaller, and the term end year repays the
				// remaining balance. Example: 100000 over 10 years with no grace period gives 5000
				// in the take-up year and 10000 the year after.
				if (year < (loan.getInTheYear().getYear() + loan.getGracePeriod().intValue())
						&& ggscProjectCon.getLoanBorrowingTo0107().equals(AcceptDeccideType.YES)) {
					ld.setAmortisableRepayment(new BigDecimal("0"));
					return ld.getAmortisableRepayment();

				} else if (year == loan.getInTheYear().getYear() + loan.getGracePeriod().intValue()
						&& ggscProjectCon.getLoanBorrowingTo0107().equals(AcceptDeccideType.YES)) {

					BigDecimal result = getValueOfTheLoan(loan.getInTheYear().getYear())
							.divide(loan.getYearsOfRepayment(), 6, RoundingMode.HALF_UP)
							.divide(new BigDecimal("2"), 6, RoundingMode.HALF_UP);
					result = result.setScale(6, RoundingMode.UP);
					ld.setAmortisableRepayment(result);
					return ld.getAmortisableRepayment();
				} else if (ggscProjectCon.getLoanBorrowingTo0107().equals(AcceptDeccideType.YES)
						&& (loan.getInTheYear().getYear() + loan.getTerm().intValue()) > year
						&& year > (loan.getInTheYear().getYear() + loan.getGracePeriod().intValue())
						&& loanTothe0101.doubleValue() < value.divide(loan.getYearsOfRepayment(), 6, RoundingMode.HALF_UP)
								.doubleValue()) {
					BigDecimal result = loanTothe0101;
					result = result.setScale(6, RoundingMode.HALF_UP);

					ld.setAmortisableRepayment(result);

					return ld.getAmortisableRepayment();
				} else if (ggscProjectCon.getLoanBorrowingTo0107().equals(AcceptDeccideType.YES)
						&& (loan.getInTheYear().getYear() + loan.getTerm().intValue()) > year
						&& year > (loan.getInTheYear().getYear() + loan.getGracePeriod().intValue())) {
					BigDecimal result = value.divide(loan.getYearsOfRepayment(), 6, RoundingMode.HALF_UP);
					result = result.setScale(6, RoundingMode.HALF_UP);
					ld.setAmortisableRepayment(result);
					return ld.getAmortisableRepayment();
				} else if (ggscProjectCon.getLoanBorrowingTo0107().equals(AcceptDeccideType.YES)
						&& (loan.getInTheYear().getYear() + loan.getTerm().intValue()) == year) {
					BigDecimal result = loanTothe0101;
					result = result.setScale(6, RoundingMode.HALF_UP);
					ld.setAmortisableRepayment(result);
					return ld.getAmortisableRepayment();
				} else if (year >= (loan.getInTheYear().getYear() + loan.getGracePeriod().intValue())
						&& year < (loan.getInTheYear().getYear() + loan.getTerm().intValue())) {

					// Without the flag, full installments run from the grace end year up to but
					// not including loanYear + term. Other years repay nothing, and so does any
					// year past the term end when the flag is on.
					BigDecimal result = value.divide(loan.getYearsOfRepayment(), 6, RoundingMode.HALF_UP);
					result = result.setScale(6, RoundingMode.HALF_UP);
					ld.setAmortisableRepayment(result);
					return ld.getAmortisableRepayment();
				} else {
					ld.setAmortisableRepayment(new BigDecimal("0"));
					return ld.getAmortisableRepayment();
				}

			} else {

				// Other loan kinds have no amortisable repayment; theirs comes from
				// getRepaymentForAnuityLoan.
				ld.setAmortisableRepayment(new BigDecimal("0"));
				return ld.getAmortisableRepayment();
			}
		} else {
			return ld.getAmortisableRepayment();
		}

	}

	public BigDecimal getRepaymentForAnuityLoan(int year, Loan loan) {

		LoanDetail ld = ((LoansDetailsContainer) this.loanContainers.findElem(year))
				.findDetailOfLoanDetailOfTheYear(loan);

		if (!ld.isAnnuityRepaymentCalculated()) {

			if (loan.getKind().equals(KindOfLoanType.annuityLoan)) {
				BigDecimal result;

				final int gracePeriodEndYear = loan.getInTheYear().getYear() + loan.getGracePeriod().intValue();

				// The opening balance, annuity and interest are computed before a branch is
				// chosen, so they are stored for this year even when the repayment turns out zero.
				// Balance and annuity are taken as absolute values.
				BigDecimal loanTothe0101 = getLoanToThe0101(year, loan).abs();
				loanTothe0101 = loanTothe0101.setScale(6, RoundingMode.HALF_UP).abs();
				BigDecimal anuity = getAnnuity(year, loan).abs();
				BigDecimal interest = getInterest(year, loan);
				BigDecimal annuityMinusInterest = anuity.subtract(interest);

				// After the grace end year, a balance smaller than annuity minus interest is paid
				// off in full. In year loanYear + term − 1, a balance larger than that difference
				// is also paid off in one go.
				if (year > gracePeriodEndYear && loanTothe0101.doubleValue() < annuityMinusInterest.doubleValue()) {
					ld.setAnnuityRepayment(loanTothe0101);
					return ld.getAnnuityRepayment();

				} else if ((year == loan.getInTheYear().getYear() + loan.getTerm().intValue() - 1)
						&& loanTothe0101.doubleValue() > annuityMinusInterest.doubleValue()) {
					ld.setAnnuityRepayment(loanTothe0101);
					return ld.getAnnuityRepayment();

				} else if (ggscProjectCon.getLoanBorrowingTo0107().equals(AcceptDeccideType.YES)
						&& year == loan.getInTheYear().getYear() + loan.getGracePeriod().intValue()) {
					// With the 01.07 flag in the grace end year, half the annuity is paid minus
					// half a year's interest on the original amount at the first rate. Example: an
					// annuity of 12950.46 on 100000 at 0.05 gives 6475.23 − 2500 = 3975.23.
					BigDecimal halfAnnuity = anuity.multiply(new BigDecimal("0.5"));
					halfAnnuity = halfAnnuity.setScale(6, RoundingMode.HALF_UP);
					BigDecimal halfInterest = getValueOfTheLoan(loan.getInTheYear().getYear()).multiply(loan.getInterestRate1())
							.multiply(new BigDecimal("0.5"));
					halfInterest = halfInterest.setScale(6, RoundingMode.HALF_UP);
					result = halfAnnuity.subtract(halfInterest);
					result = result.setScale(6, RoundingMode.HALF_UP);
					ld.setAnnuityRepayment(result);
					return ld.getAnnuityRepayment();

				} else if (year >= loan.getInTheYear().getYear() + loan.getGracePeriod().intValue()) {

					// Regular years repay annuity minus the year's interest, e.g. 12950.46 − 5000
					// = 7950.46.
					result = anuity.subtract(interest);
					result = result.setScale(6, RoundingMode.HALF_UP);
					ld.setAnnuityRepayment(result);
					return ld.getAnnuityRepayment();

				} else {
					result = new BigDecimal("0");
					result = result.setScale(6, RoundingMode.HALF_UP);
					ld.setAnnuityRepayment(result);
					return ld.getAnnuityRepayment();
				}

			} else {

				// Only the annuityLoan kind has an annuity repayment.
				ld.setAnnuityRepayment(new BigDecimal("0"));
				return ld.getAnnuityRepayment();
			}
		} else {
			return ld.getAnnuityRepayment();
		}

	}

	/** return UnscheduledRepayment */
	public BigDecimal getUnscheduledRepayment(int year, Loan loan) {
		BigDecimal result = new BigDecimal("0");
		// Only the loan's unscheduled repayment year returns that value. Unlike the other figures
		// it is not stored in a LoanDetail.
		if (year == loan.getUnscheduledRepaymentYear().intValue()) {
			result = loan.getUnscheduledRepaymentValue();
			result = result.setScale(6, RoundingMode.HALF_UP);
			return result;

		}

		return result;
	}

	/** getSumToThe0101OfTheYear of all loans */
	public BigDecimal getSumToThe0101OfTheYear(int year) {
		BigDecimal result = new BigDecimal("0");
		// Each project year contributes its own loan, so this sums every loan's opening balance
		// for the one requested year; the sums below work the same way.
		for (Year yearOfLoan : ggscProjectCon.getProjectDuration()) {
			result = result.add(getLoanToThe0101(year, yearOfLoan.getLoan()));

		}
		result = result.setScale(6, RoundingMode.HALF_UP);
		return result;
	}

	/** getSumBorrowingOfTheYear of all loans */
	public BigDecimal getSumBorrowingOfTheYear(int year) {
		BigDecimal result = new BigDecimal("0");
		for (Year yearOfLoan : ggscProjectCon.getProjectDuration()) {
			result = result.add(getLoanBorrowingToYear(year, yearOfLoan.getLoan()));

		}
		result = result.setScale(6, RoundingMode.HALF_UP);
		return result;
	}

	/** getSum Annuity Of The Year of all loans */
	public BigDecimal getSumAnnuityOfTheYear(int year) {
		BigDecimal result = new BigDecimal("0");
		for (Year yearOfLoan : ggscProjectCon.getProjectDuration()) {
			result = result.add(getAnnuity(year, yearOfLoan.getLoan()));

		}
		result = result.setScale(6, RoundingMode.HALF_UP);
		return result;
	}

	/** getSum Interest Of The Year of all loans */
	public BigDecimal getSumInterestOfTheYear(int year) {
		BigDecimal result = new BigDecimal("0");
		for (Year yearOfLoan : ggscProjectCon.getProjectDuration()) {
			result = result.add(getInterest(year, yearOfLoan.getLoan()));

		}
		result = result.setScale(6, RoundingMode.HALF_UP);

		return result;
	}

	/** getSum Repayment OfThe Year of all loans */
	public BigDecimal getSumRepaymentOfTheYear(int year) {
		BigDecimal result = new BigDecimal("0");
		for (Year yearOfLoan : ggscProjectCon.getProjectDuration()) {
			result = result.add(getRepayment(year, yearOfLoan.getLoan()));

		}
		result = result.setScale(6, RoundingMode.HALF_UP);

		return result;
	}

	public BigDecimal getSummOfAnuityLoanRepaymentOfTheYear(int year) {
		BigDecimal result = new BigDecimal("0");
		for (Year yearOfLoan : ggscProjectCon.getProjectDuration()) {
			result = result.add(getRepaymentForAnuityLoan(year, yearOfLoan.getLoan()));

		}
		result = result.setScale(6, RoundingMode.HALF_UP);

		return result;
	}

	/** getSum Unscheduled Repayment Of The Year of all loans */
	public BigDecimal getSumUnscheduledRepaymentOfTheYear(int year) {
		BigDecimal result = new BigDecimal("0");
		for (Year yearOfLoan : ggscProjectCon.getProjectDuration()) {
			result = result.add(getUnscheduledRepayment(year, yearOfLoan.getLoan()));

		}
		result = result.setScale(6, RoundingMode.HALF_UP);
		return result;
	}

	/** getSum LoanToThe3112 of the year of all loans */
	public BigDecimal getSumToThe3112OfTheYear(int year) {
		BigDecimal result = new BigDecimal("0");
		for (Year yearOfLoan : ggscProjectCon.getProjectDuration()) {
			result = result.add(getLoanToThe3112(year, yearOfLoan.getLoan()));

		}
		result = result.setScale(6, RoundingMode.HALF_UP);
		return result;
	}

	/** getSum Construction Interest Of The Year of all loans */
	public BigDecimal getSumConstructionInterestOfTheYear(int year) {
		BigDecimal result = new BigDecimal("0");
		// Interest counts as construction interest only in years before the start of operation;
		// later years return zero.
		if (year < this.ggscProjectCon.getYearBegingOfOperation()) {
			result = result.add(getSumInterestOfTheYear(year));
		}
		result = result.setScale(6, RoundingMode.HALF_UP);
		return result;
	}

	/**
	 * return the sum of all construction Interest of all loans in all years of the
	 * project
	 * 
	 * @return BigDecimal
	 */

	public BigDecimal getSumConstrructionInteresetForAllYears() {
		BigDecimal result = new BigDecimal("0");
		// Summing every project year this way totals all interest of all loans charged before the
		// start of operation.
		for (Year y : this.ggscProjectCon.getProjectDuration()) {
			result = result.add(this.getSumConstructionInterestOfTheYear(y.getYear()));

		}

		result = result.setScale(6, RoundingMode.HALF_UP);

		return result;
	}

	public BigDecimal getSuportingLoanToYear(Loan loan) {
		ArrayList<BigDecimal> balances = new ArrayList<>();
		for (Year year : ggscProjectCon.getProjectDuration()) {
			// Only the year loanYear + fixedInterestPeriod gets a real entry, its opening balance;
			// every other year adds zero. If that year lies outside the duration, every entry is
			// zero and so is the result.
			if (year.getYear().intValue() == loan.getInTheYear().getYear() + loan.getFixedInterestPeriod().intValue()) {
				balances.add(getLoanToThe0101(year.getYear().intValue(), loan));
			} else {
				balances.add(new BigDecimal("0"));
			}
		}

		// Taking the maximum returns that balance when it is positive, or zero when other years
		// exist. An empty duration makes get(0) throw IndexOutOfBoundsException.
		BigDecimal result = balances.get(0);

		for (BigDecimal value : balances) {
			if (result.doubleValue() < value.doubleValue()) {
				result = value;
			}
		}

		result = result.setScale(6, RoundingMode.HALF_UP);

		return result;
	}

}
