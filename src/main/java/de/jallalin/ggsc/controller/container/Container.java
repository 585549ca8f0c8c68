package de.jallalin.ggsc.controller.container;

import de.jallalin.ggsc.model.Year;

/**
 * Base of the per-year containers: keeps the year of the model and the year it stands for.
 */
public abstract class Container {

	/**
	 * Both values are stored as given; nothing here checks that year matches modelYear.
	 */
	private Year modelYear;
	private int year;

	public Container(Year modelYear, int year) {
		this.modelYear = modelYear;
		this.year = year;
	}

}
