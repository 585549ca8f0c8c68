/*
 * Holds the chart figures for one project year: twelve BigDecimal values, each paired with a
 * boolean that records whether it has been calculated. All values start at zero and all flags
 * start false. Setting a value through its value setter also sets its flag to true. Setting only
 * the flag leaves the stored value as it was. ContainerControlling.updateChartsContainers clears
 * every flag for every year so the figures are treated as uncalculated. The Year reference and the
 * year number are passed to the Container superclass.
 */
package de.jallalin.ggsc.controller.container;

import de.jallalin.ggsc.model.Year;

import java.math.BigDecimal;

public class ChartsContainer extends Container {

	/**
	 * A zero here does not mean a calculated zero. Callers must check revenuesCalculated to tell a
	 * computed result from the initial default.
	 */
	private BigDecimal revenues = new BigDecimal("0");
	private boolean revenuesCalculated = false;

	/**
	 * Each field below follows the same pattern as revenues: it starts at zero, and its flag
	 * starts false.
	 */
	private BigDecimal ebitda = new BigDecimal("0");
	private boolean ebitdaCalculated = false;

	private BigDecimal ebt = new BigDecimal("0");
	private boolean ebtCalculated = false;

	private BigDecimal debtService = new BigDecimal("0");
	private boolean debtServiceCalculated = false;

	private BigDecimal interestExpense = new BigDecimal("0");
	private boolean inerestExpenseCalculated = false;

	private BigDecimal depreication = new BigDecimal("0");
	private boolean depreicationCalculated = false;

	private BigDecimal otherOperCosts = new BigDecimal("0");
	private boolean otherOperCostsCalculated = false;
	
	private BigDecimal labourCostsInsurances = new BigDecimal("0");
	private boolean labourCostsInsurancesCalculated = false;
	
	private BigDecimal maintenance = new BigDecimal("0");
	private boolean maintenanceCalculated = false;
	
	private BigDecimal materialEnergy = new BigDecimal("0");
	private boolean materialEnergyCalculated = false;
	
	/**
	 * Stored and flagged separately from ebt. Setting one of the two does not change the other or
	 * its flag.
	 */
	private BigDecimal earbingBoforeTax = new BigDecimal("0");
	private boolean earbingBoforeTaxCalculated = false;
	
	private BigDecimal control = new BigDecimal("0");
	private boolean controlCalculated = false;

	/**
	 * Holds no chart values of its own yet. All twelve figures keep their zero defaults and false
	 * flags until their setters run.
	 */
	public ChartsContainer(Year projectYear, int year) {
		super(projectYear, year);
	}

	public BigDecimal getRevenues() {
		return revenues;
	}

	/**
	 * Storing a value always marks it calculated, even when the value is null or zero. Every value
	 * setter in this class follows this pattern.
	 */
	public void setRevenues(BigDecimal revenues) {
		this.revenues = revenues;
		setRevenuesCalculated(true);
	}

	public boolean isRevenuesCalculated() {
		return revenuesCalculated;
	}

	/**
	 * Only changes the flag. After clearing it, getRevenues still returns the last stored number
	 * until setRevenues is called again.
	 */
	public void setRevenuesCalculated(boolean revenuesCalculated) {
		this.revenuesCalculated = revenuesCalculated;
	}

	public BigDecimal getEbitda() {
		return ebitda;
	}

	public void setEbitda(BigDecimal ebitda) {
		this.ebitda = ebitda;
		setEbitdaCalculated(true);
	}

	public boolean isEbitdaCalculated() {
		return ebitdaCalculated;
	}

	public void setEbitdaCalculated(boolean ebitdaCalculated) {
		this.ebitdaCalculated = ebitdaCalculated;
	}

	public BigDecimal getEbt() {
		return ebt;
	}

	public void setEbt(BigDecimal ebt) {
		this.ebt = ebt;
		setEbtCalculated(true);
	}

	public boolean isEbtCalculated() {
		return ebtCalculated;
	}

	public void setEbtCalculated(boolean ebtCalculated) {
		this.ebtCalculated = ebtCalculated;
	}

	public BigDecimal getDebtService() {
		return debtService;
	}

	public void setDebtService(BigDecimal debtService) {
		this.debtService = debtService;
		setDebtServiceCalculated(true);
	}

	public boolean isDebtServiceCalculated() {
		return debtServiceCalculated;
	}

	public void setDebtServiceCalculated(boolean debtServiceCalculated) {
		this.debtServiceCalculated = debtServiceCalculated;
	}

	public BigDecimal getInterestExpense() {
		return interestExpense;
	}

	/**
	 * The value is named interestExpense, but its flag and the flag accessors are spelled
	 * inerestExpenseCalculated. Both spellings are referenced elsewhere, including by
	 * ContainerControlling.updateChartsContainers, so a rename must cover every caller.
	 */
	public void setInterestExpense(BigDecimal interestExpense) {
		this.interestExpense = interestExpense;
		setInerestExpenseCalculated(true);
	}

	public boolean isInerestExpenseCalculated() {
		return inerestExpenseCalculated;
	}

	public void setInerestExpenseCalculated(boolean inerestExpenseCalculated) {
		this.inerestExpenseCalculated = inerestExpenseCalculated;
	}

	public BigDecimal getDepreication() {
		return depreication;
	}

	/**
	 * Like the other value setters, this marks the figure calculated. The flag is only cleared
	 * again by setDepreicationCalculated(false).
	 */
	public void setDepreication(BigDecimal depreication) {
		this.depreication = depreication;
		setDepreicationCalculated(true);

	}

	public boolean isDepreicationCalculated() {
		return depreicationCalculated;
	}

	public void setDepreicationCalculated(boolean depreicationCalculated) {
		this.depreicationCalculated = depreicationCalculated;

	}

	

	public BigDecimal getOtherOperCosts() {
		return otherOperCosts;
	}

	public void setOtherOperCosts(BigDecimal otherOperCosts) {
		this.otherOperCosts = otherOperCosts;
		setOtherOperCostsCalculated(true);
	}

	public boolean isOtherOperCostsCalculated() {
		return otherOperCostsCalculated;
	}

	public void setOtherOperCostsCalculated(boolean otherOperCostsCalculated) {
		this.otherOperCostsCalculated = otherOperCostsCalculated;
	}

	public BigDecimal getLabourCostsInsurances() {
		return labourCostsInsurances;
	}

	public void setLabourCostsInsurances(BigDecimal labourCostsInsurances) {
		this.labourCostsInsurances = labourCostsInsurances;
		setLabourCostsInsurancesCalculated(true);
	}

	public boolean isLabourCostsInsurancesCalculated() {
		return labourCostsInsurancesCalculated;
	}

	public void setLabourCostsInsurancesCalculated(boolean labourCostsInsurancesCalculated) {
		this.labourCostsInsurancesCalculated = labourCostsInsurancesCalculated;
	}

	public BigDecimal getMaintenance() {
		return maintenance;
	}

	public void setMaintenance(BigDecimal maintenance) {
		this.maintenance = maintenance;
		setMaintenanceCalculated(true);
	}

	public boolean isMaintenanceCalculated() {
		return maintenanceCalculated;
	}

	public void setMaintenanceCalculated(boolean maintenanceCalculated) {
		this.maintenanceCalculated = maintenanceCalculated;
	}

	public BigDecimal getMaterialEnergy() {
		return materialEnergy;
	}

	public void setMaterialEnergy(BigDecimal materialEnergy) {
		this.materialEnergy = materialEnergy;
		setMaterialEnergyCalculated(true);
	}

	public boolean isMaterialEnergyCalculated() {
		return materialEnergyCalculated;
	}

	public void setMaterialEnergyCalculated(boolean materialEnergyCalculated) {
		this.materialEnergyCalculated = materialEnergyCalculated;
	}

	public BigDecimal getEarbingBoforeTax() {
		return earbingBoforeTax;
	}

	public void setEarbingBoforeTax(BigDecimal earbingBoforeTax) {
		this.earbingBoforeTax = earbingBoforeTax;
		setEarbingBoforeTaxCalculated(true);
	}

	public boolean isEarbingBoforeTaxCalculated() {
		return earbingBoforeTaxCalculated;
	}

	public void setEarbingBoforeTaxCalculated(boolean earbingBoforeTaxCalculated) {
		this.earbingBoforeTaxCalculated = earbingBoforeTaxCalculated;
	}

	public BigDecimal getControl() {
		return control;
	}

	/**
	 * The control figure has the same value-and-flag pairing as the other eleven.
	 * updateChartsContainers clears its flag along with theirs.
	 */
	public void setControl(BigDecimal control) {
		this.control = control;
		setControlCalculated(true);
	}

	public boolean isControlCalculated() {
		return controlCalculated;
	}

	public void setControlCalculated(boolean controlCalculated) {
		this.controlCalculated = controlCalculated;
	}

	

}
