package de.jallalin.ggsc.data;

/***
 * Ressource Type, wich can currently be modeld with ggsc Tool
 * 
 *
 */
public enum RessourceType {
	/**
	 * Resource types that can be modeled.
	 */
	Hydrothermal, EGS;
}
