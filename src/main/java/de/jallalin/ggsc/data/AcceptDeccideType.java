package de.jallalin.ggsc.data;

/***
 * Für Prozess, wenn waermenutzung nach Kraftwerk vorgesehen.
 * Dann gehen ja spaeter ggf. Kosten fuer Waermepreis ein. 
 *
 */
public enum AcceptDeccideType {
	/**
	 * Decides whether heat use after the power plant is chosen, which adds the heating cost.
	 */
	YES,NO;
}
