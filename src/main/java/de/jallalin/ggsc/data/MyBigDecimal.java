/*
 * Declares an empty class with no fields, constructors or methods of its own.
 */
package de.jallalin.ggsc.data;

public class MyBigDecimal{
}
