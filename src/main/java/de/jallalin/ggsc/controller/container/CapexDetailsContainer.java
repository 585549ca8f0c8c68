/*
 * Holds one year's accumulated investment, construction-interest and depreciation figures plus a
 * residual, each as a BigDecimal paired with a flag recording whether a value has been stored.
 * Unlike BalanceSheetContainer, every value starts at zero rather than null, so reads before any
 * setter yield 0 and can feed arithmetic directly. Every value setter stores its argument and
 * raises its flag; the flag setters can lower a flag without altering the value.
 */
package de.jallalin.ggsc.controller.container;

import de.jallalin.ggsc.model.Year;

import java.math.BigDecimal;

public class CapexDetailsContainer extends Container {

    /**
     * new BigDecimal("0") has scale 0, so BigDecimal.equals treats it as different from a stored
     * 0.00, while compareTo reports the two as equal. Use compareTo when testing these fields for
     * zero.
     */
    private BigDecimal assetsInvestmentReinvestmentAccumulated = new BigDecimal("0");

    /**
     * The explicit false matches Java's default for boolean fields. With the zero defaults, this
     * flag is what tells a stored zero apart from one that was never set.
     */
    private boolean assetsInvestmentReinvestmentAccumulatedCalculated = false;

    private BigDecimal constructionInterestAccumulated = new BigDecimal("0");

    private boolean constructionInterestAccumulatedCalculated = false;

    private BigDecimal depreciationOfAssetsAccumulated = new BigDecimal("0");

    private boolean depreciationOfAssetsAccumulatedCacluclated = false;

    /**
     * Kept separate from depreciationOfConstructionInterestAccumulated. Setting one updates
     * neither the other nor its flag, so keeping the two consistent is up to the caller.
     */
    private BigDecimal depreciationOfConstructionInterestPA = new BigDecimal("0");

    private boolean depreciationOfConstructionInterestPACalculated = false;

    private BigDecimal depreciationOfConstructionInterestAccumulated = new BigDecimal("0");

    private boolean depreciationOfConstructionInterestAccumulatedCalculated = false;

    private BigDecimal residual = new BigDecimal("0");

    private boolean residualCalculated = false;

    /**
     * Takes (modelYear, year), the reverse of BalanceSheetContainer's (year, modelYear), and
     * forwards both to Container unchanged.
     */
    public CapexDetailsContainer(Year modelYear, int year) {        
        super(modelYear, year);        
    }

    public BigDecimal getAssetsInvestmentReinvestmentAccumulated() {
        return assetsInvestmentReinvestmentAccumulated;
    }

    /**
     * Replaces the reference rather than adding to it, so an accumulated total has to be summed by
     * the caller. For example, with 50 held and 20 more to add, the caller passes 70 and the field
     * then holds 70.
     */
    public void setAssetsInvestmentReinvestmentAccumulated(BigDecimal assetsInvestmentReinvestmentAccumulated) {
        this.assetsInvestmentReinvestmentAccumulated = assetsInvestmentReinvestmentAccumulated;
        setAssetsInvestmentReinvestmentAccumulatedCalculated(true);
    }

    public boolean isAssetsInvestmentReinvestmentAccumulatedCalculated() {
        return assetsInvestmentReinvestmentAccumulatedCalculated;
    }

    public void setAssetsInvestmentReinvestmentAccumulatedCalculated(boolean assetsInvestmentReinvestmentAccumulatedCalculated) {
        this.assetsInvestmentReinvestmentAccumulatedCalculated = assetsInvestmentReinvestmentAccumulatedCalculated;
    }

    public BigDecimal getConstructionInterestAccumulated() {
        return constructionInterestAccumulated;
    }

    public void setConstructionInterestAccumulated(BigDecimal constructionInterestAccumulated) {
        this.constructionInterestAccumulated = constructionInterestAccumulated;
        setConstructionInterestAccumulatedCalculated(true);
    }

    public boolean isConstructionInterestAccumulatedCalculated() {
        return constructionInterestAccumulatedCalculated;
    }

    public void setConstructionInterestAccumulatedCalculated(boolean constructionInterestAccumulatedCalculated) {
        this.constructionInterestAccumulatedCalculated = constructionInterestAccumulatedCalculated;
    }

    public BigDecimal getDepreciationOfAssetsAccumulated() {
        return depreciationOfAssetsAccumulated;
    }

    /**
     * Raises the flag through setDepreciationOfAssetsAccumulatedCacluclated; that name is the one
     * to use when reading or resetting this flag.
     */
    public void setDepreciationOfAssetsAccumulated(BigDecimal depreciationOfAssetsAccumulated) {
        this.depreciationOfAssetsAccumulated = depreciationOfAssetsAccumulated;
        setDepreciationOfAssetsAccumulatedCacluclated(true);
    }

    public boolean isDepreciationOfAssetsAccumulatedCacluclated() {
        return depreciationOfAssetsAccumulatedCacluclated;
    }

    public void setDepreciationOfAssetsAccumulatedCacluclated(boolean depreciationOfAssetsAccumulatedCacluclated) {
        this.depreciationOfAssetsAccumulatedCacluclated = depreciationOfAssetsAccumulatedCacluclated;
    }

    public BigDecimal getDepreciationOfConstructionInterestPA() {
        return depreciationOfConstructionInterestPA;
    }

    /**
     * Overwrites the zero default. A later call replaces the earlier value instead of accumulating
     * it.
     */
    public void setDepreciationOfConstructionInterestPA(BigDecimal depreciationOfConstructionInterestPA) {
        this.depreciationOfConstructionInterestPA = depreciationOfConstructionInterestPA;
        setDepreciationOfConstructionInterestPACalculated(true);
    }

    public boolean isDepreciationOfConstructionInterestPACalculated() {
        return depreciationOfConstructionInterestPACalculated;
    }

    public void setDepreciationOfConstructionInterestPACalculated(boolean depreciationOfConstructionInterestPACalculated) {
        this.depreciationOfConstructionInterestPACalculated = depreciationOfConstructionInterestPACalculated;
    }

    public BigDecimal getDepreciationOfConstructionInterestAccumulated() {
        return depreciationOfConstructionInterestAccumulated;
    }

    public void setDepreciationOfConstructionInterestAccumulated(BigDecimal depreciationOfConstructionInterestAccumulated) {
        this.depreciationOfConstructionInterestAccumulated = depreciationOfConstructionInterestAccumulated;
        setDepreciationOfConstructionInterestAccumulatedCalculated(true);
    }

    public boolean isDepreciationOfConstructionInterestAccumulatedCalculated() {
        return depreciationOfConstructionInterestAccumulatedCalculated;
    }

    public void setDepreciationOfConstructionInterestAccumulatedCalculated(boolean depreciationOfConstructionInterestAccumulatedCalculated) {
        this.depreciationOfConstructionInterestAccumulatedCalculated = depreciationOfConstructionInterestAccumulatedCalculated;
    }

    public BigDecimal getResidual() {
        return residual;
    }

    /**
     * Storing null here replaces the zero default with null and still raises residualCalculated,
     * so getResidual() can then return null.
     */
    public void setResidual(BigDecimal residual) {
        this.residual = residual;
        setResidualCalculated(true);
    }

    public boolean isResidualCalculated() {
        return residualCalculated;
    }

    /**
     * Lowering the flag keeps the last stored residual; it does not restore the zero default.
     */
    public void setResidualCalculated(boolean residualCalculated) {
        this.residualCalculated = residualCalculated;
    }

}
