/*
 * Stand-in for MPAndroidChart's Description (com.github.PhilJay:MPAndroidChart, which no registry
 * serves): the chart's description; the app only switches it off and the stand-in draws none.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
