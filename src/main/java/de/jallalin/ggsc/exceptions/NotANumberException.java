package de.jallalin.ggsc.exceptions;

/***
 * Wird geworfen, wenn schon mehr als zwei Stellen hinter Koma bei der int
 * widget eingegeben wurden
 * 
 *
 */
public class NotANumberException extends Exception {

}
