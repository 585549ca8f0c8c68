package de.jallalin.ggsc.data;

/***
 * Kann entweder mit Brutto oder netto Leistung des Kraftwerks berechnet werden
 * 
 *
 */
public enum FeedInTraifOfType {
	/**
	 * Chooses whether the feed-in tariff is based on gross or net power.
	 */
	grossPower, netPower;
}
