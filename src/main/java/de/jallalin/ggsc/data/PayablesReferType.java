package de.jallalin.ggsc.data;

/***
 * Ob Verbindlichkeiten von Capex oder Opex gemacht.
 * 
 *
 */
public enum PayablesReferType {
	/**
	 * Whether payables come from capex or opex.
	 */
	capex, opex;

}
