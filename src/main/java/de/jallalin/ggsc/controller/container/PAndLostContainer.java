/*
 * Holds one year's profit-and-loss figures for a model year as BigDecimal values, each paired with
 * a flag that says whether the figure has been computed. Every value setter stores its figure and
 * raises the matching flag, so callers can use the is...Calculated methods to see which figures
 * are ready and which still need work. EBT and interest income are meant to be set again and again
 * during an iteration. Their setters compare each new value with the stored one and raise the flag
 * only once the step is under 0.00001 or a call counter reaches 100; raising the flag zeroes that
 * counter. refreshContainer sets every figure to zero and every flag to false except plCalculated,
 * so one container can serve a new calculation pass.
 */
package de.jallalin.ggsc.controller.container;

import de.jallalin.ggsc.model.Year;

import java.math.BigDecimal;

/**
 * P&L container holding all P&L attributes with the corresponding
 * model year and year. Most P&L values are stored here by calculations.
 */
public class PAndLostContainer extends Container {
  /**
   * Overall flag that changes only through setPlCalculated; unlike every other flag here,
   * refreshContainer leaves it as it is, so a caller that wants it false for a new pass has to
   * clear it.
   */
  private boolean plCalculated;
  /**
   * Revenues (total)
   */
  private BigDecimal revenues;
  /**
   * Like most value fields below, revenues stays null until its setter or refreshContainer runs,
   * because the constructor does not initialize it; its flag starts false.
   */
  private boolean revenuesCalculated;
  /**
   * Electricity
   */
  private BigDecimal electricity;
  private boolean electricityCalculated;
  /**
   * Electricity tariff based on MWh.
   */
  private BigDecimal electricityTariffMWh;
  private boolean electricityTariffMWhCalculated;
  /**
   * Electricity supply in MWh
   */
  private BigDecimal electricitySupplyMWh;
  private boolean electricitySupplyMWhCalculated;
  /**
   * Heating revenues
   */
  private BigDecimal heat;
  private boolean heatCalculated;
  /**
   * Heating price based on MWh.
   */
  private BigDecimal heatingPriceMWh;
  private boolean heatingPriceMWhCalculated;
  /**
   * Heat supply in MWh
   */
  private BigDecimal heatSupplyMWh;
  private boolean heatSupplyMWhCalculated;
  /**
   * Electricity in € purchased from the 3. party.
   */
  private BigDecimal electricityPurchases;
  private boolean electricityPurchasesCalculated;
  /**
   * Electricity price of the 3. party in EUR/MWh
   */
  private BigDecimal electricityPurchasePriceMWh;
  private boolean electricityPurchasePriceMWhCalculated;

  /**
   * rohertrag starts null and, like its neighbours, is zeroed only by refreshContainer.
   */
  private BigDecimal rohertrag;
  private boolean rohertragCalculated;
  /**
   * Total operational expendatures (total)
   */
  private BigDecimal operationalEpenditure;
  private boolean operationalEpenditureCalculated;
  /**
   * EBITDA (total)
   */
  private BigDecimal ebitda;
  private boolean ebitdaCaclulated;
  /**
   * Deprication (total)
   */
  private BigDecimal deprication;
  private boolean depricationCalkulated;
  /**
   * EBIT (total)
   */
  private BigDecimal ebit;
  private boolean ebitCalculated;
  /**
   * Total interest expangidure for liabilities (fremdkapital)
   */
  private BigDecimal interestExpense;
  private boolean interestExpenseCaclulated;
  /**
   * Total interest expenditure based on current liabilites
   */
  private BigDecimal interestExpenseForCurrentLiabilities;
  private boolean interestExpenseForCurrentLiabilitiesCaclulated;
  /**
   * Total interest expenditure based on long-term liabilites
   */
  private BigDecimal interestExpenseForLongTermLiabilities = new BigDecimal("0");
  /**
   * The value above starts at zero through its field initializer rather than in the constructor,
   * so reading it before any set gives 0, not null.
   */
  private boolean interestExpenseForLongTermLiabilitiesCalculated;
  /**
   * Interest income
   */
  private BigDecimal interestIncome = new BigDecimal("0");
  /**
   * Counts setInterestIncome calls since interest income was last marked calculated;
   * setInterestetIncomeCalculated(true) zeroes it, and setInterestIncome treats a count of 100 as
   * converged so the iteration cannot run forever. interestIncome above starts at zero, so the
   * first call has a previous value to subtract, and a first value of exactly zero is accepted at
   * once.
   */
  private int countInterestIncomeCal = 0;
  private boolean interestetIncomeCalculated;
  /**
   * Earned before tax (total)
   */
  private BigDecimal ebt;
  private boolean ebtCalculated;
  /**
   * Counts setEbt calls since EBT was last marked calculated; setEbtCalculated(true) resets it to
   * 0, and setEbt treats a count of 100 as converged.
   */
  private int countEbtCalculation;
  /**
   * Total corporate taxes
   */
  private BigDecimal corporateTaxes;
  private boolean corporateTaxesCalculated;
  /**
   * Income (total)
   */
  private BigDecimal netIncome;
  private boolean netIncomeCalculated;

  /**
   * Starts null until setIncomeRetention or refreshContainer runs.
   */
  private BigDecimal incomeRetention;
  private boolean incomeRetentionCalculated;
  /**
   * Distribution of profit (Gewinnausschuettung) for shareholders (total)
   */
  private BigDecimal distributionOfProfits;
  private boolean distributionOfProfitsCaclulated;
  /**
   * Supporting values
   */
  private BigDecimal supportingNetIncome;
  private boolean supportingNetIncomeCalculated;
  /**
   * Each supporting value is null until its setter or refreshContainer runs and carries its own
   * flag, exactly like the main figures.
   */
  private BigDecimal supportingEBTPostTaxLossaccumulated;
  private boolean supportingEBTPostTaxLossaccumulatedCalculated;
  private BigDecimal supportingEBTPreTaxLossaccumulated;
  private boolean supportingEBTPreTaxLossaccumulatedCalculated;
  private BigDecimal supportingDebtservice;
  private boolean supportingDebtserviceCalculated;
  /**
   * Electricity purchased from the 3. party in MWh.
   */
  private BigDecimal electricityPurchaseMWh;
  private boolean electricityPurchaseMWhCalculated;

  /**
   * Zeroes EBITDA, depreciation, EBIT, the interest expenses, EBT, net income and corporate taxes
   * so they can be read or compared at once; setEbt in particular subtracts the stored ebt, which
   * would throw a NullPointerException if it were null. The other figures stay null until set. The
   * model year and the year are handed to Container's constructor in that order.
   */
  public PAndLostContainer(int year, Year modelYear) {
    super(modelYear, year);
    ebitda = new BigDecimal("0");
    deprication = new BigDecimal("0");
    depricationCalkulated = false;
    ebit = new BigDecimal("0");
    interestExpenseForCurrentLiabilities = new BigDecimal("0");
    interestExpense = new BigDecimal("0");
    ebt = new BigDecimal("0");
    netIncome = new BigDecimal("0");
    corporateTaxes = new BigDecimal("0");
    countEbtCalculation = 0;
    interestetIncomeCalculated = false;
    ebtCalculated = false;
  }

  public void setPlCalculated(boolean plCalculated) {
    this.plCalculated = plCalculated;
  }

  public boolean isPlCalculated() {
    return plCalculated;
  }

  public BigDecimal getEbitda() {
    return ebitda;
  }

  /**
   * Storing a value always raises its flag, and no value setter here checks its argument, so even
   * a null is stored and reported as calculated.
   */
  public void setEbitda(BigDecimal ebitda) {
    this.ebitda = ebitda;
    setEbitdaCaclulated(true);
  }

  public BigDecimal getEbit() {
    return ebit;
  }

  public void setEbit(BigDecimal ebit) {
    this.ebit = ebit;
    setEbitCalculated(true);
  }

  public BigDecimal getInterestExpenseForLongTermLiabilities() {
    return interestExpenseForLongTermLiabilities;
  }

  public void setInterestExpenseForLongTermLiabilities(BigDecimal interestExpenseForLongTermLiabilities) {
    this.interestExpenseForLongTermLiabilities = interestExpenseForLongTermLiabilities;
    setInterestExpenseForLongTermLiabilitiesCalculated(true);
  }

  public BigDecimal getInterestIncome() {
    return interestIncome;
  }

  /**
   * Stores the interest income and marks it as calculated when the change is small
   * enough or after 100 attempts.
   */
  public void setInterestIncome(BigDecimal interestIncome) {
    // The difference is taken before interestIncome is replaced at the end, so it measures the
    // step from the previous value to the new one; a null argument throws here.
    BigDecimal change = interestIncome.subtract(this.interestIncome);
    countInterestIncomeCal++;
    // Clearing the flag first means a call whose step is too large leaves interest income marked
    // as not calculated, even if an earlier call had marked it calculated; passing false does not
    // reset the counter.
    setInterestetIncomeCalculated(false);
    // Converged when the value rose by less than 0.00001, when the counter has reached 100, or
    // when old and new are equal as doubles. Example: 5.0 then 5.000004 gives a change of 0.000004
    // and is accepted; 5.0 then 5.2 gives 0.2 and falls through. Comparing doubleValue means 1.0
    // and 1.00 count as equal, although BigDecimal.equals would tell them apart by scale.
    if ((this.interestIncome.doubleValue() < interestIncome.doubleValue() && change.doubleValue() < 0.00001)
        || countInterestIncomeCal >= 100
        || this.interestIncome.doubleValue() == interestIncome.doubleValue()) {
      // Raising the flag zeroes countInterestIncomeCal, so the next round of iteration gets a
      // fresh budget of calls.
      setInterestetIncomeCalculated(true);
    } else if ((this.interestIncome.doubleValue() > interestIncome.doubleValue()
               && change.doubleValue() > -0.00001)
               || countInterestIncomeCal >= 100
               || this.interestIncome.doubleValue() == interestIncome.doubleValue()) {
      // Mirror case for a falling value: a drop of less than 0.00001, for example 5.0 then
      // 4.999995 with a change of -0.000005, is accepted.
      setInterestetIncomeCalculated(true);
    }
    else {
      countInterestIncomeCal++;
      setInterestetIncomeCalculated(false);
    }
    // The new value is stored whether or not it converged, so the next call measures its step from
    // this one.
    this.interestIncome = interestIncome;
  }

  public BigDecimal getEbt() {
    return ebt;
  }

  /**
   * Stores the EBT and marks it as calculated when the change is small enough
   * or after 100 attempts.
   */
  public void setEbt(BigDecimal newEbt) {
    // The difference must be taken before ebt is replaced at the end, because it measures
    // the change between the previous and the new EBT.
    BigDecimal change = newEbt.subtract(ebt);
    // The counter goes up before the test, so the call that brings it to 100 is the one treated as
    // converged.
    setCountEbtCalculation(countEbtCalculation + 1);
    // The flag is cleared first; if neither test below passes it stays false and the count keeps
    // growing on later calls.
    setEbtCalculated(false);
    // Accepted when EBT rose by under 0.00001, when 100 calls have gone by without convergence, or
    // when old and new are equal as doubles. Example: ebt 1000 and newEbt 1000.000005 give a
    // change of 0.000005 and are accepted, while newEbt 1000.5 is not. The first call after
    // construction or refreshContainer compares against zero, so a first EBT of 0 converges at
    // once.
    if ((this.ebt.doubleValue() < newEbt.doubleValue() && change.doubleValue() < 0.00001)
        || countEbtCalculation >= 100
        || ebt.doubleValue() == newEbt.doubleValue()) {
      // setEbtCalculated(true) zeroes countEbtCalculation, restarting the budget for the next
      // round.
      setEbtCalculated(true);
    } else if ((ebt.doubleValue() > newEbt.doubleValue()
               && change.doubleValue() > -0.00001)
               || countEbtCalculation >= 100
               || ebt.doubleValue() == newEbt.doubleValue()) {
      // Falling case: a drop smaller than 0.00001, such as 1000 to 999.999995, counts as
      // converged.
      setEbtCalculated(true);
    }
    // Stored in every case, so the next call's change is measured from this value.
    this.ebt = newEbt;
  }

  public BigDecimal getNetIncome() {
    return netIncome;
  }

  public void setNetIncome(BigDecimal netIncome) {
    this.netIncome = netIncome;
    setNetIncomeCalculated(true);
  }

  public BigDecimal getCorporateTaxes() {
    return corporateTaxes;
  }

  public void setCorporateTaxes(BigDecimal corporateTaxes) {
    this.corporateTaxes = corporateTaxes;
    setCorporateTaxesCalculated(true);
  }

  public BigDecimal getInterestExpenseForCurrentLiabilities() {
    return interestExpenseForCurrentLiabilities;
  }

  public void setInterestExpenseForCurrentLiabilities(BigDecimal interestExpenseForCurrentLiabilities) {
    this.interestExpenseForCurrentLiabilities = interestExpenseForCurrentLiabilities;
    setInterestExpenseForCurrentLiabilitiesCaclulated(true);
  }

  /**
   * Tells how many setEbt calls have passed since the last convergence; it reads 0 right after a
   * converged call.
   */
  public int getCountEbtCalculation() {
    return countEbtCalculation;
  }

  /**
   * Plain setter with no checks; setting it to 99 makes the next setEbt call that fails both step
   * tests mark EBT as calculated anyway.
   */
  public void setCountEbtCalculation(int countEbtCalculation) {
    this.countEbtCalculation = countEbtCalculation;
  }

  public boolean isInterestetIncomeCalculated() {
    return interestetIncomeCalculated;
  }

  /**
   * Only true resets the counter; passing false leaves countInterestIncomeCal as it is, so
   * clearing the flag does not restart the cap in setInterestIncome.
   */
  public void setInterestetIncomeCalculated(boolean interestetIncomeCalculated) {
    if (interestetIncomeCalculated) {
      countInterestIncomeCal = 0;
    }
    this.interestetIncomeCalculated = interestetIncomeCalculated;
  }

  /**
   * Reads 0 right after a call that marked interest income calculated, because raising the flag
   * zeroes it.
   */
  public int getCountInterestIncomeCal() {
    return countInterestIncomeCal;
  }

  public void setCountInterestIncomeCal(int countInterestIncomeCal) {
    this.countInterestIncomeCal = countInterestIncomeCal;
  }

  public BigDecimal getInterestExpense() {
    return interestExpense;
  }

  public void setInterestExpense(BigDecimal interestExpense) {
    this.interestExpense = interestExpense;
    setInterestExpenseCaclulated(true);
  }

  public boolean isEbtCalculated() {
    return ebtCalculated;
  }

  /**
   * Same rule as for interest income: true zeroes countEbtCalculation through
   * setCountEbtCalculation, while false leaves it untouched.
   */
  public void setEbtCalculated(boolean ebtCalculated) {
    if (ebtCalculated) {
      setCountEbtCalculation(0);
    }
    this.ebtCalculated = ebtCalculated;
  }

  public BigDecimal getDeprication() {
    return deprication;
  }

  public void setDeprication(BigDecimal deprication) {
    this.deprication = deprication;
    setDepricationCalkulated(true);
  }

  public boolean isDepricationCalkulated() {
    return depricationCalkulated;
  }

  /**
   * Flag setters like this one change only the flag, never the value, so setting false marks a
   * figure as pending without clearing it.
   */
  public void setDepricationCalkulated(boolean depricationCalkulated) {
    this.depricationCalkulated = depricationCalkulated;
  }

  /**
   * Returns null until setRevenues or refreshContainer has run, since the constructor skips
   * revenues; the same holds for every getter below whose field the constructor does not
   * initialize.
   */
  public BigDecimal getRevenues() {
    return revenues;
  }

  public void setRevenues(BigDecimal revenues) {
    this.revenues = revenues;
    setRevenuesCalculated(true);
  }

  public boolean isRevenuesCalculated() {
    return revenuesCalculated;
  }

  public void setRevenuesCalculated(boolean revenuesCalculated) {
    this.revenuesCalculated = revenuesCalculated;
  }

  public BigDecimal getElectricity() {
    return electricity;
  }

  public void setElectricity(BigDecimal electricity) {
    this.electricity = electricity;
    setElectricityCalculated(true);
  }

  public boolean isElectricityCalculated() {
    return electricityCalculated;
  }

  public void setElectricityCalculated(boolean electricityCalculated) {
    this.electricityCalculated = electricityCalculated;
  }

  public BigDecimal getElectricityTariffMWh() {
    return electricityTariffMWh;
  }

  public void setElectricityTariffMWh(BigDecimal electricityTariffMWh) {
    this.electricityTariffMWh = electricityTariffMWh;
    setElectricityTariffMWhCalculated(true);
  }

  public boolean isElectricityTariffMWhCalculated() {
    return electricityTariffMWhCalculated;
  }

  public void setElectricityTariffMWhCalculated(boolean electricityTariffMWhCalculated) {
    this.electricityTariffMWhCalculated = electricityTariffMWhCalculated;
  }

  public BigDecimal getElectricitySupplyMWh() {
    return electricitySupplyMWh;
  }

  public void setElectricitySupplyMWh(BigDecimal electricitySupplyMWh) {
    this.electricitySupplyMWh = electricitySupplyMWh;
    setElectricitySupplyMWhCalculated(true);
  }

  public boolean isElectricitySupplyMWhCalculated() {
    return electricitySupplyMWhCalculated;
  }

  public void setElectricitySupplyMWhCalculated(boolean electricitySupplyMWhCalculated) {
    this.electricitySupplyMWhCalculated = electricitySupplyMWhCalculated;
  }

  public BigDecimal getHeat() {
    return heat;
  }

  public void setHeat(BigDecimal heat) {
    this.heat = heat;
    setHeatCalculated(true);
  }

  public boolean isHeatCalculated() {
    return heatCalculated;
  }

  public void setHeatCalculated(boolean heatCalculated) {
    this.heatCalculated = heatCalculated;
  }

  public BigDecimal getHeatingPriceMWh() {
    return heatingPriceMWh;
  }

  public void setHeatingPriceMWh(BigDecimal heatingPriceMWh) {
    this.heatingPriceMWh = heatingPriceMWh;
    setHeatingPriceMWhCalculated(true);
  }

  public boolean isHeatingPriceMWhCalculated() {
    return heatingPriceMWhCalculated;
  }

  public void setHeatingPriceMWhCalculated(boolean heatingPriceMWhCalculated) {
    this.heatingPriceMWhCalculated = heatingPriceMWhCalculated;
  }

  public BigDecimal getHeatSupplyMWh() {
    return heatSupplyMWh;
  }

  public void setHeatSupplyMWh(BigDecimal heatSupplyMWh) {
    this.heatSupplyMWh = heatSupplyMWh;
    setHeatSupplyMWhCalculated(true);
  }

  public boolean isHeatSupplyMWhCalculated() {
    return heatSupplyMWhCalculated;
  }

  public void setHeatSupplyMWhCalculated(boolean heatSupplyMWhCalculated) {
    this.heatSupplyMWhCalculated = heatSupplyMWhCalculated;
  }

  public BigDecimal getRohertrag() {
    return rohertrag;
  }

  public void setRohertrag(BigDecimal rohertrag) {
    this.rohertrag = rohertrag;
    setRohertragCalculated(true);
  }

  public boolean isRohertragCalculated() {
    return rohertragCalculated;
  }

  public void setRohertragCalculated(boolean rohertragCalculated) {
    this.rohertragCalculated = rohertragCalculated;
  }

  public BigDecimal getOperationalEpenditure() {
    return operationalEpenditure;
  }

  public void setOperationalEpenditure(BigDecimal operationalEpenditure) {
    this.operationalEpenditure = operationalEpenditure;
    setOperationalEpenditureCalculated(true);
  }

  public boolean isOperationalEpenditureCalculated() {
    return operationalEpenditureCalculated;
  }

  public void setOperationalEpenditureCalculated(boolean operationalEpenditureCalculated) {
    this.operationalEpenditureCalculated = operationalEpenditureCalculated;
  }

  public boolean isEbitdaCaclulated() {
    return ebitdaCaclulated;
  }

  public void setEbitdaCaclulated(boolean ebitdaCaclulated) {
    this.ebitdaCaclulated = ebitdaCaclulated;
  }

  public boolean isEbitCalculated() {
    return ebitCalculated;
  }

  public void setEbitCalculated(boolean ebitCalculated) {
    this.ebitCalculated = ebitCalculated;
  }

  public boolean isInterestExpenseCaclulated() {
    return interestExpenseCaclulated;
  }

  public void setInterestExpenseCaclulated(boolean interestExpenseCaclulated) {
    this.interestExpenseCaclulated = interestExpenseCaclulated;
  }

  public boolean isInterestExpenseForCurrentLiabilitiesCaclulated() {
    return interestExpenseForCurrentLiabilitiesCaclulated;
  }

  public void setInterestExpenseForCurrentLiabilitiesCaclulated(boolean interestExpenseForCurrentLiabilitiesCaclulated) {
    this.interestExpenseForCurrentLiabilitiesCaclulated = interestExpenseForCurrentLiabilitiesCaclulated;
  }

  public boolean isInterestExpenseForLongTermLiabilitiesCalculated() {
    return interestExpenseForLongTermLiabilitiesCalculated;
  }

  public void setInterestExpenseForLongTermLiabilitiesCalculated(boolean interestExpenseForLongTermLiabilitiesCalculated) {
    this.interestExpenseForLongTermLiabilitiesCalculated = interestExpenseForLongTermLiabilitiesCalculated;
  }

  public boolean isCorporateTaxesCalculated() {
    return corporateTaxesCalculated;
  }

  public void setCorporateTaxesCalculated(boolean corporateTaxesCalculated) {
    this.corporateTaxesCalculated = corporateTaxesCalculated;
  }

  public boolean isNetIncomeCalculated() {
    return netIncomeCalculated;
  }

  public void setNetIncomeCalculated(boolean netIncomeCalculated) {
    this.netIncomeCalculated = netIncomeCalculated;
  }

  public BigDecimal getDistributionOfProfits() {
    return distributionOfProfits;
  }

  public void setDistributionOfProfits(BigDecimal distributionOfProfits) {
    this.distributionOfProfits = distributionOfProfits;
    setDistributionOfProfitsCaclulated(true);
  }

  public boolean isDistributionOfProfitsCaclulated() {
    return distributionOfProfitsCaclulated;
  }

  public void setDistributionOfProfitsCaclulated(boolean distributionOfProfitsCaclulated) {
    this.distributionOfProfitsCaclulated = distributionOfProfitsCaclulated;
  }

  public BigDecimal getSupportingNetIncome() {
    return supportingNetIncome;
  }

  public void setSupportingNetIncome(BigDecimal supportingNetIncome) {
    this.supportingNetIncome = supportingNetIncome;
    setSupportingNetIncomeCalculated(true);
  }

  public boolean isSupportingNetIncomeCalculated() {
    return supportingNetIncomeCalculated;
  }

  public void setSupportingNetIncomeCalculated(boolean supportingNetIncomeCalculated) {
    this.supportingNetIncomeCalculated = supportingNetIncomeCalculated;
  }

  public BigDecimal getSupportingEBTPostTaxLossaccumulated() {
    return supportingEBTPostTaxLossaccumulated;
  }

  public void setSupportingEBTPostTaxLossaccumulated(BigDecimal supportingEBTPostTaxLossaccumulated) {
    this.supportingEBTPostTaxLossaccumulated = supportingEBTPostTaxLossaccumulated;
    setSupportingEBTPostTaxLossaccumulatedCalculated(true);
  }

  public boolean isSupportingEBTPostTaxLossaccumulatedCalculated() {
    return supportingEBTPostTaxLossaccumulatedCalculated;
  }

  public void setSupportingEBTPostTaxLossaccumulatedCalculated(boolean supportingEBTPostTaxLossaccumulatedCalculated) {
    this.supportingEBTPostTaxLossaccumulatedCalculated = supportingEBTPostTaxLossaccumulatedCalculated;
  }

  public BigDecimal getSupportingEBTPreTaxLossaccumulated() {
    return supportingEBTPreTaxLossaccumulated;
  }

  public void setSupportingEBTPreTaxLossaccumulated(BigDecimal supportingEBTPreTaxLossaccumulated) {
    this.supportingEBTPreTaxLossaccumulated = supportingEBTPreTaxLossaccumulated;
    setSupportingEBTPreTaxLossaccumulatedCalculated(true);
  }

  public boolean isSupportingEBTPreTaxLossaccumulatedCalculated() {
    return supportingEBTPreTaxLossaccumulatedCalculated;
  }

  public void setSupportingEBTPreTaxLossaccumulatedCalculated(boolean supportingEBTPreTaxLossaccumulatedCalculated) {
    this.supportingEBTPreTaxLossaccumulatedCalculated = supportingEBTPreTaxLossaccumulatedCalculated;
  }

  public BigDecimal getSupportingDebtservice() {
    return supportingDebtservice;
  }

  public void setSupportingDebtservice(BigDecimal supportingDebtservice) {
    this.supportingDebtservice = supportingDebtservice;
    setSupportingDebtserviceCalculated(true);
  }

  public boolean isSupportingDebtserviceCalculated() {
    return supportingDebtserviceCalculated;
  }

  public void setSupportingDebtserviceCalculated(boolean supportingDebtserviceCalculated) {
    this.supportingDebtserviceCalculated = supportingDebtserviceCalculated;
  }

  public BigDecimal getElectricityPurchases() {
    return electricityPurchases;
  }

  public void setElectricityPurchases(BigDecimal electricityPurchases) {
    this.electricityPurchases = electricityPurchases;
    setElectricityPurchasesCalculated(true);
  }

  public boolean isElectricityPurchasesCalculated() {
    return electricityPurchasesCalculated;
  }

  public void setElectricityPurchasesCalculated(boolean electricityPurchasesCalculated) {
    this.electricityPurchasesCalculated = electricityPurchasesCalculated;
  }

  public BigDecimal getElectricityPurchasePriceMWh() {
    return electricityPurchasePriceMWh;
  }

  public void setElectricityPurchasePriceMWh(BigDecimal electricityPurchasePriceMWh) {
    this.electricityPurchasePriceMWh = electricityPurchasePriceMWh;
    setElectricityPurchasePriceMWhCalculated(true);
  }

  public boolean isElectricityPurchasePriceMWhCalculated() {
    return electricityPurchasePriceMWhCalculated;
  }

  public void setElectricityPurchasePriceMWhCalculated(boolean electricityPurchasePriceMWhCalculated) {
    this.electricityPurchasePriceMWhCalculated = electricityPurchasePriceMWhCalculated;
  }

  public BigDecimal getElectricityPurchaseMWh() {
    return electricityPurchaseMWh;
  }

  public void setElectricityPurchaseMWh(BigDecimal electricityPurchaseMWh) {
    this.electricityPurchaseMWh = electricityPurchaseMWh;
    setElectricityPurchaseMWhCalculated(true);
  }

  public boolean isElectricityPurchaseMWhCalculated() {
    return electricityPurchaseMWhCalculated;
  }

  public void setElectricityPurchaseMWhCalculated(boolean electricityPurchaseMWhCalculated) {
    this.electricityPurchaseMWhCalculated = electricityPurchaseMWhCalculated;
  }

  public BigDecimal getIncomeRetention() {
    return incomeRetention;
  }

  public void setIncomeRetention(BigDecimal incomeRetention) {
    this.incomeRetention = incomeRetention;
    setIncomeRetentionCalculated(true);
  }

  public boolean isIncomeRetentionCalculated() {
    return incomeRetentionCalculated;
  }

  public void setIncomeRetentionCalculated(boolean incomeRetentionCalculated) {
    this.incomeRetentionCalculated = incomeRetentionCalculated;
  }

  /**
   * Sets every figure back to zero and every flag to false, and zeroes both iteration counters, so
   * the next setEbt and setInterestIncome calls compare against zero. plCalculated is left alone,
   * and nothing here touches state held by Container. After this call no getter in this class
   * returns null.
   */
  public void refreshContainer() {
    /**
     * Revenues (total)
     */
    revenues = new BigDecimal("0");
    // Fields are assigned directly rather than through the value setters, because each of those
    // would raise its flag again.
    revenuesCalculated = false;
    /**
     * Electricity
     */
    electricity = new BigDecimal("0");
    electricityCalculated = false;
    /**
     * Electricity tariff based on MWh.
     */
    electricityTariffMWh = new BigDecimal("0");
    electricityTariffMWhCalculated = false;
    /**
     * Electricity supply in MWh
     */
    electricitySupplyMWh = new BigDecimal("0");
    electricitySupplyMWhCalculated = false;
    /**
     * Heating revenues
     */
    heat = new BigDecimal("0");
    heatCalculated = false;
    /**
     * Heating price based on MWh.
     */
    heatingPriceMWh = new BigDecimal("0");
    heatingPriceMWhCalculated = false;
    /**
     * Heat supply in MWh
     */
    heatSupplyMWh = new BigDecimal("0");
    heatSupplyMWhCalculated = false;
    /**
     * Electricity in € purchased from the 3. party.
     */
    electricityPurchases = new BigDecimal("0");
    electricityPurchasesCalculated = false;

    /**
     * Electricity price of the 3. party in EUR/MWh
     */
    electricityPurchasePriceMWh = new BigDecimal("0");
    electricityPurchasePriceMWhCalculated = false;

    rohertrag = new BigDecimal("0");
    rohertragCalculated = false;
    /**
     * Total operational expendatures (total)
     */
    operationalEpenditure = new BigDecimal("0");
    operationalEpenditureCalculated = false;
    /**
     * EBITDA (total)
     */
    ebitda = new BigDecimal("0");
    ebitdaCaclulated = false;
    /**
     * Deprication (total)
     */
    deprication = new BigDecimal("0");
    depricationCalkulated = false;
    /**
     * EBIT (total)
     */
    ebit = new BigDecimal("0");
    ebitCalculated = false;
    /**
     * Total interest expangidure for liabilities (fremdkapital)
     */
    interestExpense = new BigDecimal("0");
    interestExpenseCaclulated = false;
    /**
     * Total interest expenditure based on current liabilites
     */
    interestExpenseForCurrentLiabilities = new BigDecimal("0");
    interestExpenseForCurrentLiabilitiesCaclulated = false;
    /**
     * Total interest expenditure based on long-term liabilites
     */
    interestExpenseForLongTermLiabilities = new BigDecimal("0");
    interestExpenseForLongTermLiabilitiesCalculated = false;
    /**
     * Interest income
     */
    interestIncome = new BigDecimal("0");
    // Both iteration counters go back to zero here and further down, so a new pass gets the full
    // budget of calls before being forced to converge.
    countInterestIncomeCal = 0;
    interestetIncomeCalculated = false;
    /**
     * Earned before tax (total)
     */
    ebt = new BigDecimal("0");
    ebtCalculated = false;
    countEbtCalculation = 0;
    /**
     * Total corporate taxes
     */
    corporateTaxes = new BigDecimal("0");
    corporateTaxesCalculated = false;
    /**
     * Income (total)
     */
    netIncome = new BigDecimal("0");
    netIncomeCalculated = false;

    incomeRetention = new BigDecimal("0");
    incomeRetentionCalculated = false;
    /**
     * Distribution of profit (Gewinnausschuettung) for shareholders (total)
     */
    distributionOfProfits = new BigDecimal("0");
    distributionOfProfitsCaclulated = false;
    /**
     * Supporting values
     */
    supportingNetIncome = new BigDecimal("0");
    supportingNetIncomeCalculated = false;
    supportingEBTPostTaxLossaccumulated = new BigDecimal("0");
    supportingEBTPostTaxLossaccumulatedCalculated = false;
    supportingEBTPreTaxLossaccumulated = new BigDecimal("0");
    supportingEBTPreTaxLossaccumulatedCalculated = false;
    supportingDebtservice = new BigDecimal("0");
    supportingDebtserviceCalculated = false;
    /**
     * Electricity purchased from the 3. party in MWh.
     */
    electricityPurchaseMWh = new BigDecimal("0");
    // Last field reset; a field added to this class has to be reset here too, or it keeps its
    // value and flag across passes.
    electricityPurchaseMWhCalculated = false;
  }

}
