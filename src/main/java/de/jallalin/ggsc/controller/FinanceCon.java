/*
 * Builds a year-by-year sources-and-uses-of-funds statement for the project from figures supplied
 * by the capex, cash-flow, loans and profit-and-loss controllers, all reached through the shared
 * GgscProjectCon. Most per-year methods look up that year's FinanceContainer and return the stored
 * value when its calculated flag is set; otherwise they compute the value, store it and return it.
 * The sum methods walk the project duration and add up the per-year results. setFinanceContainers
 * must be given a container for every project year before any per-year method runs, because each
 * lookup is cast to FinanceContainer and used directly. Sources minus uses give each year's
 * development, which is accumulated from the first year and compared with the cash-flow closing
 * balance.
 */
package de.jallalin.ggsc.controller;

import de.jallalin.ggsc.controller.container.Container;
import de.jallalin.ggsc.controller.container.ContainerManager;
import de.jallalin.ggsc.controller.container.FinanceContainer;
import de.jallalin.ggsc.controller.container.LoanDetail;
import de.jallalin.ggsc.controller.container.LoansDetailsContainer;
import de.jallalin.ggsc.data.FundingType;
import de.jallalin.ggsc.model.CapexCostUnit;
import de.jallalin.ggsc.model.Year;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class FinanceCon {

    private GgscProjectCon ggscProjectCon;
    /**
     * Per-year cache looked up by calendar year through findElem; every element is cast to
     * FinanceContainer, so lookups only succeed when the manager holds that type for each year.
     */
    private ContainerManager<Container> financeContainers;

    public FinanceCon(GgscProjectCon ggscProjectCon) {
        this.ggscProjectCon = ggscProjectCon;
    }

    public GgscProjectCon getGgscProjectCon() {
        return ggscProjectCon;
    }

    public ContainerManager<Container> getFinanceContainers() {
        return financeContainers;
    }

    public void setFinanceContainers(ContainerManager<Container> financeContainers) {
        this.financeContainers = financeContainers;
    }

    /**
     * The investment figures come straight from the capex controller and are not cached in this
     * class.
     */
    public BigDecimal getInvestmentSumme() {
        return ggscProjectCon.getCapexCon().getSumOfAllInvestment();
    }

    public BigDecimal getInvestmentOfTheYear(int year) {
        return ggscProjectCon.getCapexCon().getSummOftheYearCosts(year);
    }

    /**
     * Adds the capex controller's reinvestment cost for every project year, rounding half-up to
     * six decimals after each addition; the total is not cached.
     */
    public BigDecimal getSumOfAllReinvestment() {
        BigDecimal result = new BigDecimal("0");
        result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
        for (Year year : this.getGgscProjectCon().getProjectDuration()) {
            result = result.add(this.getGgscProjectCon().getCapexCon().
                    getReinvestment_Summ_of_Cost(year.getYear()));
            result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
        }

        result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
        return result;
    }

    public BigDecimal getReinvestment_Summ_of_Cost(int year) {
        return ggscProjectCon.getCapexCon().getReinvestment_Summ_of_Cost(year);
    }

    /**
     * Turns an operating loss into a positive funding need: an operating cashflow of -1500 gives
     * 1500, while zero or a positive cashflow gives 0. The result is cached in the year's
     * container, so later calls do not ask the cash-flow controller again.
     */
    public BigDecimal getNegativeoperatingCashflow(int year) {
        FinanceContainer fc = (FinanceContainer) financeContainers.findElem(year);
        if (fc.isNegativeOperatingCashflowCalculated()) {
            return fc.getNegativeOperatingCashflow();
        }
        BigDecimal result = this.getGgscProjectCon().getCashFlowCon().getOperatingCashflow(year);
        if (result.doubleValue() < 0) {
            result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
            result = result.negate();
        } else {
            result = new BigDecimal("0");
        }
        fc.setNegativeOperatingCashflow(result);
        return result;
    }

    /**
     * The year's repayment is the loans controller's ordinary repayments plus its annuity-loan
     * repayments, rounded to six decimals and cached per year.
     */
    public BigDecimal getLoanRepayment(int year) {
        FinanceContainer fc = (FinanceContainer) financeContainers.findElem(year);
        if (fc.isLoanRepaymentsCalculated()) {
            return fc.getLoanRepayments();
        }
        BigDecimal result = this.getGgscProjectCon().getLoansCon().getSumRepaymentOfTheYear(year);
        result = result.add(this.getGgscProjectCon().
                getLoansCon().
                getSummOfAnuityLoanRepaymentOfTheYear(year));
        result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
        fc.setLoanRepayments(result);
        return result;
    }

    /**
     * The sum is not cached, but each yearly term is, so repeated calls mostly redo only the
     * additions.
     */
    public BigDecimal getSumLoanRepayments() {
        BigDecimal result = new BigDecimal("0");
        for (Year y : ggscProjectCon.getProjectDuration()) {
            result = result.add(this.getLoanRepayment(y.getYear()));
        }
        result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
        return result;
    }

    public BigDecimal getSummeNegativeWCMovement() {
        BigDecimal result = new BigDecimal("0");
        for (Year y : ggscProjectCon.getProjectDuration()) {
            result = result.add(this.getNegativeWCMovement(y.getYear()));
        }
        result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
        return result;
    }

    /**
     * Applies the same rule as the negative operating cashflow to the working-capital movement:
     * -200 becomes 200, and anything not below zero becomes 0.
     */
    public BigDecimal getNegativeWCMovement(int y) {
        FinanceContainer fc = (FinanceContainer) financeContainers.findElem(y);
        if (fc.isNegativeWCmovementCalcualted()) {
            return fc.getNegativeWCmovement();
        }
        BigDecimal result = new BigDecimal("0");
        result = this.getGgscProjectCon().getCashFlowCon().getPlusMinusWCMovement(y);
        if (result.doubleValue() < 0) {
            result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
            result = result.negate();
        } else {
            result = new BigDecimal("0");
        }
        fc.setNegativeWCmovement(result);
        return result;
    }

    public BigDecimal getDistributionOfProfits(int y) {
        return this.ggscProjectCon.getProfitAndLostStatementCon().getDistributionIfProfits(y);
    }

    public BigDecimal getSummeDistributionOfProfits() {
        BigDecimal result = new BigDecimal("0");
        for (Year y : ggscProjectCon.getProjectDuration()) {
            result = result.add(this.getDistributionOfProfits(y.getYear()));
        }
        result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
        return result;
    }

    public BigDecimal getCorporateTaxe(int y) {
        return this.ggscProjectCon.getProfitAndLostStatementCon().getCorporateTaxes(y);
    }

    public BigDecimal getSummeCorporateTaxes() {
        BigDecimal result = new BigDecimal("0");
        for (Year y : ggscProjectCon.getProjectDuration()) {
            result = result.add(this.getCorporateTaxe(y.getYear()));
        }
        result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
        return result;
    }

    /**
     * Uses of funds for a year add seven items: investment, reinvestment, negative operating
     * cashflow, loan repayment, negative working-capital movement, profit distribution and
     * corporate taxes. For example 1000 + 0 + 150 + 200 + 0 + 50 + 30 gives 1430. Only the total
     * is cached here; several of the items are cached by their own methods.
     */
    public BigDecimal getTotalUsesOfFunds(int y) {
        FinanceContainer fc = (FinanceContainer) financeContainers.findElem(y);
        if (fc.isTotalUsesOfFundsCalculated()) {
            return fc.getTotalUsesOfFunds();
        }
        BigDecimal result = new BigDecimal("0");
        result = result.add(this.getInvestmentOfTheYear(y));
        result = result.add(this.getReinvestment_Summ_of_Cost(y));
        result = result.add(this.getNegativeoperatingCashflow(y));
        result = result.add(getLoanRepayment(y));
        result = result.add(getNegativeWCMovement(y));
        result = result.add(getDistributionOfProfits(y));
        result = result.add(getCorporateTaxe(y));
        result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
        fc.setTotalUsesOfFunds(result);
        return result;
    }

    public BigDecimal getSumEquity() {
        BigDecimal result = new BigDecimal("0");
        for (Year y : ggscProjectCon.getProjectDuration()) {
            result = result.add(this.getEquity(y.getYear()));
        }
        result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
        return result;
    }

    /**
     * Recomputed on every call. It first sums the given year's investment share of every cost unit
     * whose funding type is equity. It then adds the negative operating cashflow, the reinvestment
     * and the loan repayment, each only when its funding type is equity and the amount is above
     * zero.
     */
    public BigDecimal getEquity(int year) {
        BigDecimal resSumm = new BigDecimal("0");
        List<ArrayList<CapexCostUnit>> allCosts = ggscProjectCon.getAllcosts();
        for (ArrayList<CapexCostUnit> costs : allCosts) {
            for (CapexCostUnit ccu : costs) {
                if (ccu.getFundingType().equals(FundingType.equity)) {
                    resSumm = resSumm.add(ggscProjectCon.getCapexCon().
                            getCostUnitToYearOfInvestment(ccu, ggscProjectCon.findYear(year)));
                }
            }
        }
        // The funding of the negative operating cashflow is a project-wide setting, whereas
        // reinvestment and loan-repayment funding are read from the Year found for the given
        // number.
        if (ggscProjectCon.getFundingNegativeOperatingCashflow().equals(FundingType.equity)) {
            BigDecimal negativeOperatingCashflow = this.getNegativeoperatingCashflow(year);
            if (negativeOperatingCashflow.doubleValue() > 0) {
                resSumm = resSumm.add(negativeOperatingCashflow);
            }
        }
        if (ggscProjectCon.findYear(year).getReinvestmentFundingTypeOftheYear().equals(FundingType.equity)) {
            BigDecimal reinvestment = this.getReinvestment_Summ_of_Cost(year);
            if (reinvestment.doubleValue() > 0) {
                resSumm = resSumm.add(reinvestment);
            }
        }
        if (ggscProjectCon.findYear(year).getLoanRepaimentOftheYear().equals(FundingType.equity)) {
            BigDecimal loanRepayment = this.getLoanRepayment(year);
            if (loanRepayment.doubleValue() > 0) {
                resSumm = resSumm.add(loanRepayment);
            }
        }
        resSumm = resSumm.setScale(6, BigDecimal.ROUND_HALF_UP);
        return resSumm;
    }

    /**
     * Caches in the loans controller's LoansDetailsContainer for the year, not in this class's
     * finance containers, so the flag checked here is separate from the FinanceContainer flags.
     */
    public BigDecimal getSourceOfFundsLoanToYear(Year y) {

        LoansDetailsContainer lc = (LoansDetailsContainer) this.ggscProjectCon.getLoansCon().getLoanContainers().findElem(y.getYear());
        if (!lc.isValueOfTheLoanCalculated()) {
            // repeatedly reset the cached loan details and recompute the loan value
            for (int i = 10; i > 0; i--) {
                for (Year year : this.ggscProjectCon.getProjectDuration()) {
                    LoansDetailsContainer lc1 = (LoansDetailsContainer) this.ggscProjectCon.getLoansCon().getLoanContainers().findElem(year.getYear());
                    for (LoanDetail ld : lc1.getLoanDetails()) {
                        ld.setToThe0101Calculated(false);
                        ld.setToThe3112Calculated(false);
                        ld.setAmortisableRepaymentCalculated(false);
                        ld.setAnnuityCalculated(false);
                        ld.setAnnuityRepaymentCalculated(false);
                        ld.setBorrowingCalculated(false);
                        ld.setInterestCalculated(false);
                        ld.setUnscheduledRepaymentCalculated(false);
                    }
                }
                // Loan-funded part of the year: the investment of every cost unit with funding
                // type loan, plus the negative operating cashflow when the project funds it by
                // loan, plus the year's reinvestment when that year's reinvestment is loan-funded.
                // Unlike getEquity, these terms are added without checking that they are above
                // zero.
                BigDecimal result = new BigDecimal("0");
                for (ArrayList<CapexCostUnit> lccus : this.getGgscProjectCon().
                        getCapexCon().
                        getAllcosts()) {
                    for (CapexCostUnit ccu : lccus) {
                        if (ccu.getFundingType().equals(FundingType.loan)) {
                            result = result.add(this.getGgscProjectCon().
                                    getCapexCon().
                                    getCostUnitToYearOfInvestment(ccu, y));
                        }
                    }
                }
                if (this.getGgscProjectCon().getGgscProjectMod().getFundingNegativeOperatingCashflow().equals(FundingType.loan)) {
                    result = result.add(this.getNegativeoperatingCashflow(y.getYear()));
                }
                if (this.getGgscProjectCon().findYear(y.getYear()).getReinvestmentFundingTypeOftheYear().equals(FundingType.loan)) {
                    result = result.add(this.getReinvestment_Summ_of_Cost(y.getYear()));
                }
                result = result.setScale(6, BigDecimal.ROUND_HALF_UP);

                lc.setValueOfTheLoan(result);
            }

            // The flag is set only after the last pass, so the value stored by the final pass is
            // what this call and later calls return.
            lc.setValueOfTheLoanCalculated(true);

            return lc.getValueOfTheLoan();
        } else {
            return lc.getValueOfTheLoan();
        }
    }

    public BigDecimal getSumSourceOfFundsLoanToYear() {
        BigDecimal result = new BigDecimal("0");
        for (Year y : ggscProjectCon.getProjectDuration()) {
            result = result.add(this.getSourceOfFundsLoanToYear(y));
        }
        result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
        return result;
    }

    /**
     * In a year that is not an operation year, the year's loan source is reported as
     * construction-phase funding; in an operation year the result is 0. For each year, either this
     * method or getThereforeForOperatingPhase carries the loan value and the other returns 0.
     */
    public BigDecimal getThereforeForConstructionPhase(Year year) {
        FinanceContainer fc = (FinanceContainer) financeContainers.findElem(year.getYear());
        if (fc.isThereforeForConstructionPhaseCalculated()) {
            return fc.getThereforeForConstructionPhase();
        }
        BigDecimal result = new BigDecimal("0");
        if (!year.isOperationYear()) {
            result = this.getSourceOfFundsLoanToYear(year);
            result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
            fc.setThereforeForConstructionPhase(result);
            return result;

        } else {

            fc.setThereforeForConstructionPhase(result);
            return new BigDecimal("0");
        }
    }

    public BigDecimal getSumThereforeForConstructionPhase() {
        BigDecimal result = new BigDecimal("0");
        for (Year y : ggscProjectCon.getProjectDuration()) {
            result = result.add(this.getThereforeForConstructionPhase(y));
        }
        result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
        return result;
    }

    /**
     * Mirror of the construction-phase method: it returns the loan source only in operation years
     * and caches 0 for the other years.
     */
    public BigDecimal getThereforeForOperatingPhase(Year year) {
        FinanceContainer fc = (FinanceContainer) financeContainers.findElem(year.getYear());
        if (fc.isThereforeForOperatingPhaseCalculated()) {
            return fc.getThereforeForOperatingPhase();
        }
        BigDecimal result = new BigDecimal("0");
        if (year.isOperationYear()) {
            result = this.getSourceOfFundsLoanToYear(year);
            result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
            fc.setThereforeForOperatingPhase(result);
            return result;
        } else {
            fc.setThereforeForOperatingPhase(result);
            return result;
        }
    }

    public BigDecimal getSumThereforeForOperatingPhase() {
        BigDecimal result = new BigDecimal("0");
        for (Year y : ggscProjectCon.getProjectDuration()) {
            result = result.add(this.getThereforeForOperatingPhase(y));
        }
        result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
        return result;
    }

    /**
     * Positive counterpart of getNegativeWCMovement: a movement of 300 yields 300 as a source, and
     * -300 yields 0, so for each year at most one of the two is non-zero.
     */
    public BigDecimal getPositiveWCmovement(Year year) {
        FinanceContainer fc = (FinanceContainer) financeContainers.findElem(year.getYear());
        if (fc.isPositiveWCmovementCalculated()) {
            return fc.getPositiveWCmovement();
        }
        BigDecimal result = this.ggscProjectCon.getCashFlowCon().getPlusMinusWCMovement(year.getYear());
        if (result.doubleValue() > 0) {
            result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
            fc.setPositiveWCmovement(result);
            return result;
        } else {
            result = new BigDecimal("0");
            fc.setPositiveWCmovement(result);
            return result;
        }
    }

    public BigDecimal getSumPositiveWCmovement() {
        BigDecimal result = new BigDecimal("0");
        for (Year y : ggscProjectCon.getProjectDuration()) {
            result = result.add(this.getPositiveWCmovement(y));
        }
        result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
        return result;
    }

    public BigDecimal getPositiveOperatingCashflow(Year year) {
        FinanceContainer fc = (FinanceContainer) financeContainers.findElem(year.getYear());
        if (fc.isPositiveOperatingCashflowCalculated()) {
            return fc.getPositiveOperatingCashflow();
        }
        BigDecimal result = new BigDecimal("0");
        // Outside operation years this is 0. In operation years only a positive cashflow is a
        // source; a shortfall is counted among the uses of funds.
        if (year.isOperationYear()) {
            result = this.ggscProjectCon.getCashFlowCon().getOperatingCashflow(year.getYear());
            // Taking the maximum with zero clamps a negative cashflow, so -80 becomes 0 here,
            // while getNegativeoperatingCashflow reports 80 for that year as a use.
            result = result.setScale(6, BigDecimal.ROUND_HALF_UP).max(new BigDecimal("0"));
            fc.setPositiveOperatingCashflow(result);
            return result;
        } else {
            result = new BigDecimal("0");
            fc.setPositiveOperatingCashflow(result);
            return result;
        }
    }

    public BigDecimal getSumPositiveOperatingCashflow() {
        BigDecimal result = new BigDecimal("0");
        for (Year y : ggscProjectCon.getProjectDuration()) {
            result = result.add(this.getPositiveOperatingCashflow(y));
        }
        result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
        return result;
    }

    /**
     * Sources are equity plus the loan source plus the positive working-capital movement plus the
     * positive operating cashflow. Equity is computed afresh, but the total is cached.
     */
    public BigDecimal getTotalSourcesOfFunds(Year year) {
        FinanceContainer fc = (FinanceContainer) financeContainers.findElem(year.getYear());
        if (fc.isTotalSourcesOfFundsCalculated()) {
            return fc.getTotalSourcesOfFunds();
        }
        BigDecimal result = this.getEquity(year.getYear()).
                add(this.getSourceOfFundsLoanToYear(year)).
                add(this.getPositiveWCmovement(year)).
                add(this.getPositiveOperatingCashflow(year));
        result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
        fc.setTotalSourcesOfFunds(result);
        return result;
    }

    /**
     * The net development of the year is sources minus uses; for example, sources of 500 and uses
     * of 700 give -200.
     */
    public BigDecimal getCurrentDevelopment(Year year) {
        FinanceContainer fc = (FinanceContainer) financeContainers.findElem(year.getYear());
        if (fc.isCurrentDevelopmentCalculated()) {
            return fc.getCurrentDevelopment();
        }
        BigDecimal result = this.getTotalSourcesOfFunds(year).subtract(this.getTotalUsesOfFunds(year.getYear()));
        result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
        fc.setCurrentDevelopment(result);
        return result;
    }

    /**
     * Running total of the yearly development, built by recursion on year - 1 with the first year
     * of the project duration as the base case. For example, developments of 100, -30 and 50
     * accumulate to 100, 70 and 120. The year must not lie before the first year, and each earlier
     * year needs a container; because every level caches, a later call for a late year returns at
     * once.
     */
    public BigDecimal getDevelopmentAccumulated(int year) {
        FinanceContainer fc = (FinanceContainer) financeContainers.findElem(year);
        if (fc.isDevelopmentAccumulatedCalculated()) {
            return fc.getDevelopmentAccumulated();
        }
        // The base case compares against element 0 of the project duration, so that list is
        // expected to start with the earliest year.
        if (year == ggscProjectCon.getProjectDuration().
                get(0).
                getYear()) {
            BigDecimal result = this.getCurrentDevelopment(ggscProjectCon.
                    findYear(year));
            result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
            fc.setDevelopmentAccumulated(result);
            return result;
        } else {
            BigDecimal result = this.getCurrentDevelopment(ggscProjectCon.
                    findYear(year));
            result = result.add(this.getDevelopmentAccumulated(year - 1));
            result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
            fc.setDevelopmentAccumulated(result);
            return result;
        }
    }

    public BigDecimal getSumDevelopmentAccumulated() {
        BigDecimal result = new BigDecimal("0");
        for (Year y : ggscProjectCon.getProjectDuration()) {
            result = result.add(this.getDevelopmentAccumulated(y.getYear()));
        }
        result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
        return result;
    }

    /**
     * Accumulated development minus the cash-flow closing balance; this is the same figure as
     * getSufficlentCheck but without rounding to six decimals.
     */
    public BigDecimal getUnknownValueForSufficient(Year year) {
        return this.getDevelopmentAccumulated(year.getYear()).
                subtract(this.ggscProjectCon.
                        getCashFlowCon().
                        getClosingBalance(year.getYear()));
    }

    public String getSufficientLiquidity(Year year) {
        return this.ggscProjectCon.getCashFlowCon().getSufficientLiquidity(year.getYear());
    }

    /**
     * For example, an accumulated development of 120 and a closing balance of 120 give 0, meaning
     * the two figures match for that year.
     */
    public BigDecimal getSufficlentCheck(int year) {
        BigDecimal result = this.getDevelopmentAccumulated(year).
                subtract(this.ggscProjectCon.
                        getCashFlowCon().
                        getClosingBalance(year));
        result = result.setScale(6, BigDecimal.ROUND_HALF_UP);
        return result;

    }
}
