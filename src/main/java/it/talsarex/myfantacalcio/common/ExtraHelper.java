/*
 * Empty helper class with no fields or methods.
 */
package it.talsarex.myfantacalcio.common;

public class ExtraHelper {
}
