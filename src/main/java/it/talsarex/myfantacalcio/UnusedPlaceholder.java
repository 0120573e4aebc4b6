/*
 * Declares an empty package-private class with no fields or methods.
 */
package it.talsarex.myfantacalcio;

class UnusedPlaceholder {
}
