/*
 * Holds three BigDecimal figures for a year, developingCapexPowertPlant,
 * developingCapexWithoutWellsAndPowertPlant and developingCapex, each with a flag. Each starts at
 * zero with its flag false, and each value setter raises its flag, so a caller can see which
 * figures have been stored. The fields are declared after their accessors, but Java runs all field
 * initializers before the constructor body, so the starting values hold from first use.
 */
package de.jallalin.ggsc.controller.container;

import de.jallalin.ggsc.model.Year;

import java.math.BigDecimal;

public class OpexContainer extends Container {
	private BigDecimal developingCapexPowertPlant =  new BigDecimal("0");
	public BigDecimal getDevelopingCapexPowertPlant() {
		return developingCapexPowertPlant;
	}

	/**
	 * Raises the flag whenever a value is stored, including zero or null, so the flag marks that
	 * the setter ran.
	 */
	public void setDevelopingCapexPowertPlant(BigDecimal developingCapexPowertPlant) {
		this.developingCapexPowertPlant = developingCapexPowertPlant;
		setDevelopingCapexPowertPlantCalculated(true);
	}

	public boolean isDevelopingCapexPowertPlantCalculated() {
		return developingCapexPowertPlantCalculated;
	}

	public void setDevelopingCapexPowertPlantCalculated(boolean developingCapexPowertPlantCalculated) {
		this.developingCapexPowertPlantCalculated = developingCapexPowertPlantCalculated;
	}

	private boolean developingCapexPowertPlantCalculated =  false;
	
	private BigDecimal developingCapexWithoutWellsAndPowertPlant = new BigDecimal("0");
	public BigDecimal getDevelopingCapexWithoutWellsAndPowertPlant() {
		return developingCapexWithoutWellsAndPowertPlant;
	}

	public void setDevelopingCapexWithoutWellsAndPowertPlant(
			BigDecimal developingCapexWithoutWellsAndPowertPlant) {
		this.developingCapexWithoutWellsAndPowertPlant = developingCapexWithoutWellsAndPowertPlant;
		setDevelopingCapexWithoutWellsAndPowertPlantCalculated(true);
	}

	public boolean isDevelopingCapexWithoutWellsAndPowertPlantCalculated() {
		return developingCapexWithoutWellsAndPowertPlantCalculated;
	}

	public void setDevelopingCapexWithoutWellsAndPowertPlantCalculated(
			boolean developingCapexWithoutWellsAndPowertPlantCalculated) {
		this.developingCapexWithoutWellsAndPowertPlantCalculated = developingCapexWithoutWellsAndPowertPlantCalculated;
	}

	private boolean developingCapexWithoutWellsAndPowertPlantCalculated = false;
	
	private BigDecimal developingCapex =  new BigDecimal("0");
	public BigDecimal getDevelopingCapex() {
		return developingCapex;
	}

	/**
	 * developingCapex is stored as given; it is not derived from the other two figures, so keeping
	 * the three consistent is up to the caller.
	 */
	public void setDevelopingCapex(BigDecimal developingCapex) {
		this.developingCapex = developingCapex;
		setDevelopingCapexCalculated(true);
	}

	public boolean isDevelopingCapexCalculated() {
		return developingCapexCalculated;
	}

	public void setDevelopingCapexCalculated(boolean developingCapexCalculated) {
		this.developingCapexCalculated = developingCapexCalculated;
	}

	private boolean developingCapexCalculated = false;

	/**
	 * Passes model year and year to the superclass in the same order it receives them; its body
	 * adds nothing, since every field is already set by its initializer.
	 */
	public OpexContainer(Year modelYear, int year) {
		super(modelYear, year);

	}

}
