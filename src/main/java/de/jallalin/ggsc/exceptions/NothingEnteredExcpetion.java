package de.jallalin.ggsc.exceptions;

/***
 * Wird geworfen, wenn Widget standartmaessig nicht besetzt ist
 * 
 *
 */
public class NothingEnteredExcpetion extends Exception {

}
