/*
 * Declares an enum with no constants, so it has no instances.
 */
package de.jallalin.ggsc.data;

public enum MyObservers {
	;
}
