package de.jallalin.ggsc.exceptions;

/***
 * Wird geworfen, wenn Eingabe nicht zwischen 0 und 100 liegt
 * 
 *
 */
public class NotAPercentException extends NothingEnteredExcpetion {

}
