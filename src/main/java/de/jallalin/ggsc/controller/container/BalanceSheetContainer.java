/*
 * Holds one year's balance-sheet figures as BigDecimal values, each paired with a boolean flag
 * that records whether a value has been stored for it. Every value setter stores its argument and
 * then raises the matching flag through that flag's own setter, so value and flag move together
 * unless a caller resets the flag directly. Nothing here computes, sums or checks a figure: values
 * arrive from outside and start as null. The year and model year go straight to Container's
 * constructor.
 */
package de.jallalin.ggsc.controller.container;

import de.jallalin.ggsc.model.Year;

import java.math.BigDecimal;

/**
 * The fourteen value fields have no initializer, so until a setter runs each getter returns null
 * and each flag reads false. Calling a BigDecimal method such as add on a figure read before its
 * setter has run throws NullPointerException, so readers test the flag or the value first.
 */
public class BalanceSheetContainer extends Container {

    /**
     * Takes the int year first and the Year second, the reverse of CapexDetailsContainer's
     * constructor, and passes them to Container as (modelYear, year). Because the two parameters
     * have different types, swapping them at a call site fails to compile rather than crossing the
     * values silently.
     */
    public BalanceSheetContainer(int year, Year modelYear) {
        super(modelYear, year);        
    }

    private BigDecimal fixedAssets;

    /**
     * Changed only by setFixedAssets, which raises it, and by setFixedAssetsCalculated. Every
     * ...Calculated field below is paired with its value in this same way.
     */
    private boolean fixedAssetsCalculated;

    private BigDecimal capitalisedFinancialExpenses;

    private boolean capitalisedFinancialExpensesCalculated;

    private BigDecimal receivablesOoperatingReserve;

    private boolean receivablesOoperatingReserveCalculated;

    private BigDecimal liquidFunds;

    private boolean liquidFundsCalculated;

    private BigDecimal totalAssets;

    private boolean totalAssetsCalculated;

    private BigDecimal equtiy;

    private boolean equtiyCalculated;

    private BigDecimal capitalStockReserves;

    private boolean capitalStockReservesCalculated;

    private BigDecimal lossCarriedForwardRetainedIncome;

    private boolean lossCarriedForwardRetainedIncomeCalculated;

    private BigDecimal payables;

    private boolean payablesCalculated;

    private BigDecimal currentLiabilities;

    private boolean currentLiabilitiesCalculated;

    private BigDecimal longTermLiabilities;

    private boolean longTermLiabilitiesCalculated;

    private BigDecimal totalLiabilities;

    private boolean totalLiabilitiesCalculated;

    private BigDecimal agreed;

    private boolean agreedCalculated;

    private BigDecimal equityRatio;

    private boolean equityRatioCalculated;

    public BigDecimal getFixedAssets() {
        return fixedAssets;
    }

    /**
     * The flag is raised without looking at the argument, so storing null still marks the figure
     * as calculated. The flag therefore records that the setter ran, not that a usable number is
     * present.
     */
    public void setFixedAssets(BigDecimal fixedAssets) {
        this.fixedAssets = fixedAssets;
        setFixedAssetsCalculated(true);
    }

    public boolean isFixedAssetsCalculated() {
        return fixedAssetsCalculated;
    }

    /**
     * Clears or sets the flag while leaving the stored value in place. For example, after
     * setFixedAssets(new BigDecimal("100")) and then setFixedAssetsCalculated(false),
     * getFixedAssets() still returns 100 but isFixedAssetsCalculated() reports false.
     */
    public void setFixedAssetsCalculated(boolean fixedAssetsCalculated) {
        this.fixedAssetsCalculated = fixedAssetsCalculated;
    }

    public BigDecimal getCapitalisedFinancialExpenses() {
        return capitalisedFinancialExpenses;
    }

    public void setCapitalisedFinancialExpenses(BigDecimal capitalisedFinancialExpenses) {
        this.capitalisedFinancialExpenses = capitalisedFinancialExpenses;
        setCapitalisedFinancialExpensesCalculated(true);
    }

    public boolean isCapitalisedFinancialExpensesCalculated() {
        return capitalisedFinancialExpensesCalculated;
    }

    public void setCapitalisedFinancialExpensesCalculated(boolean capitalisedFinancialExpensesCalculated) {
        this.capitalisedFinancialExpensesCalculated = capitalisedFinancialExpensesCalculated;
    }

    public BigDecimal getReceivablesOoperatingReserve() {
        return receivablesOoperatingReserve;
    }

    /**
     * Replaces the previous value outright rather than adding to it, and the flag stays true even
     * if a second call stores a different amount.
     */
    public void setReceivablesOoperatingReserve(BigDecimal receivablesOoperatingReserve) {
        this.receivablesOoperatingReserve = receivablesOoperatingReserve;
        setReceivablesOoperatingReserveCalculated(true);
    }

    public boolean isReceivablesOoperatingReserveCalculated() {
        return receivablesOoperatingReserveCalculated;
    }

    public void setReceivablesOoperatingReserveCalculated(boolean receivablesOoperatingReserveCalculated) {
        this.receivablesOoperatingReserveCalculated = receivablesOoperatingReserveCalculated;
    }

    public BigDecimal getLiquidFunds() {
        return liquidFunds;
    }

    public void setLiquidFunds(BigDecimal liquidFunds) {
        this.liquidFunds = liquidFunds;
        setLiquidFundsCalculated(true);
    }

    public boolean isLiquidFundsCalculated() {
        return liquidFundsCalculated;
    }

    public void setLiquidFundsCalculated(boolean liquidFundsCalculated) {
        this.liquidFundsCalculated = liquidFundsCalculated;
    }

    public BigDecimal getTotalAssets() {
        return totalAssets;
    }

    /**
     * The total is stored as given, not summed from the asset fields above. It can therefore
     * differ from them unless the caller keeps them in step.
     */
    public void setTotalAssets(BigDecimal totalAssets) {
        this.totalAssets = totalAssets;
        setTotalAssetsCalculated(true);
    }

    public boolean isTotalAssetsCalculated() {
        return totalAssetsCalculated;
    }

    public void setTotalAssetsCalculated(boolean totalAssetsCalculated) {
        this.totalAssetsCalculated = totalAssetsCalculated;
    }

    public BigDecimal getEqutiy() {
        return equtiy;
    }

    /**
     * setEqutiy and setEquityRatio write separate fields with separate flags, so storing one
     * leaves the other and its flag unchanged.
     */
    public void setEqutiy(BigDecimal equtiy) {
        this.equtiy = equtiy;
        setEqutiyCalculated(true);
    }

    public boolean isEqutiyCalculated() {
        return equtiyCalculated;
    }

    public void setEqutiyCalculated(boolean equtiyCalculated) {
        this.equtiyCalculated = equtiyCalculated;
    }

    public BigDecimal getCapitalStockReserves() {
        return capitalStockReserves;
    }

    public void setCapitalStockReserves(BigDecimal capitalStockReserves) {
        this.capitalStockReserves = capitalStockReserves;
        setCapitalStockReservesCalculated(true);
    }

    public boolean isCapitalStockReservesCalculated() {
        return capitalStockReservesCalculated;
    }

    public void setCapitalStockReservesCalculated(boolean capitalStockReservesCalculated) {
        this.capitalStockReservesCalculated = capitalStockReservesCalculated;
    }

    public BigDecimal getLossCarriedForwardRetainedIncome() {
        return lossCarriedForwardRetainedIncome;
    }

    /**
     * BigDecimal is signed, so this one field can hold a negative or a positive amount; the setter
     * applies no sign or range check.
     */
    public void setLossCarriedForwardRetainedIncome(BigDecimal lossCarriedForwardRetainedIncome) {
        this.lossCarriedForwardRetainedIncome = lossCarriedForwardRetainedIncome;
        setLossCarriedForwardRetainedIncomeCalculated(true);
    }

    public boolean isLossCarriedForwardRetainedIncomeCalculated() {
        return lossCarriedForwardRetainedIncomeCalculated;
    }

    public void setLossCarriedForwardRetainedIncomeCalculated(boolean lossCarriedForwardRetainedIncomeCalculated) {
        this.lossCarriedForwardRetainedIncomeCalculated = lossCarriedForwardRetainedIncomeCalculated;
    }

    public BigDecimal getPayables() {
        return payables;
    }

    public void setPayables(BigDecimal payables) {
        this.payables = payables;
        setPayablesCalculated(true);
    }

    public boolean isPayablesCalculated() {
        return payablesCalculated;
    }

    public void setPayablesCalculated(boolean payablesCalculated) {
        this.payablesCalculated = payablesCalculated;
    }

    public BigDecimal getCurrentLiabilities() {
        return currentLiabilities;
    }

    /**
     * Like the other liability setters, this stores only this figure. totalLiabilities is not
     * recomputed when current or long-term liabilities change.
     */
    public void setCurrentLiabilities(BigDecimal currentLiabilities) {
        this.currentLiabilities = currentLiabilities;
        setCurrentLiabilitiesCalculated(true);
    }

    public boolean isCurrentLiabilitiesCalculated() {
        return currentLiabilitiesCalculated;
    }

    public void setCurrentLiabilitiesCalculated(boolean currentLiabilitiesCalculated) {
        this.currentLiabilitiesCalculated = currentLiabilitiesCalculated;
    }

    public BigDecimal getLongTermLiabilities() {
        return longTermLiabilities;
    }

    public void setLongTermLiabilities(BigDecimal longTermLiabilities) {
        this.longTermLiabilities = longTermLiabilities;
        setLongTermLiabilitiesCalculated(true);
    }

    public boolean isLongTermLiabilitiesCalculated() {
        return longTermLiabilitiesCalculated;
    }

    public void setLongTermLiabilitiesCalculated(boolean longTermLiabilitiesCalculated) {
        this.longTermLiabilitiesCalculated = longTermLiabilitiesCalculated;
    }

    public BigDecimal getAgreed() {
        return agreed;
    }

    /**
     * Stores the argument as passed and raises agreedCalculated. Nothing in this class derives
     * this value from the other figures.
     */
    public void setAgreed(BigDecimal agreed) {
        this.agreed = agreed;
        setAgreedCalculated(true);
    }

    public boolean isAgreedCalculated() {
        return agreedCalculated;
    }

    public void setAgreedCalculated(boolean agreedCalculated) {
        this.agreedCalculated = agreedCalculated;
    }

    public BigDecimal getEquityRatio() {
        return equityRatio;
    }

    /**
     * The ratio keeps whatever scale and precision the caller's BigDecimal carries. This class
     * performs no division and therefore no rounding.
     */
    public void setEquityRatio(BigDecimal equityRatio) {
        this.equityRatio = equityRatio;
        setEquityRatioCalculated(true);
    }

    public boolean isEquityRatioCalculated() {
        return equityRatioCalculated;
    }

    public void setEquityRatioCalculated(boolean equityRatioCalculated) {
        this.equityRatioCalculated = equityRatioCalculated;
    }

    public BigDecimal getTotalLiabilities() {
        return totalLiabilities;
    }

    /**
     * These accessors come after equityRatio's although the field is declared before agreed. The
     * order has no effect, since each accessor pair touches only its own field and flag.
     */
    public void setTotalLiabilities(BigDecimal totalLiabilities) {
        this.totalLiabilities = totalLiabilities;
        setTotalLiabilitiesCalculated(true);
    }

    public boolean isTotalLiabilitiesCalculated() {
        return totalLiabilitiesCalculated;
    }

    /**
     * Setting the flag to false does not null the value, so a caller that later reads
     * getTotalLiabilities() without checking the flag gets the old figure.
     */
    public void setTotalLiabilitiesCalculated(boolean totalLiabilitiesCalculated) {
        this.totalLiabilitiesCalculated = totalLiabilitiesCalculated;
    }

}
