/*
 * Stand-in for the SuperSLiM library (com.tonicartos:superslim), which no registry serves: the id
 * of its linear section layout, as the app's adapters name it.
 */
package com.tonicartos.superslim;

public class LinearSLM {

    public static final String ID = "linear";
}
