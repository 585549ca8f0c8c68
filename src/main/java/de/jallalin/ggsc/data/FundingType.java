/*
 * Enumerates the three sources that can finance a cost element.
 */
package de.jallalin.ggsc.data;

/***
 * Verschiedene Finanzmittel
 * 
 *
 */
public enum FundingType {
	equity, loan, operCF;
}
