package de.jallalin.ggsc.data;

/***
 * Types of Powerplant, wich can currently be modeled with ggsc Tool!
 * 
 *
 */
public enum PowerPlantType {
	/**
	 * The power plant type picks the efficiency curve and the cost per MW.
	 */
	ORC, Kalina;
}
