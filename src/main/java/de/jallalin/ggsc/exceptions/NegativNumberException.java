package de.jallalin.ggsc.exceptions;

/***
 * Wird geworfen, falls negativer Wert.
 * 
 *
 */
public class NegativNumberException extends Exception {

}
