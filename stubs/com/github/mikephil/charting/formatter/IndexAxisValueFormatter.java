/*
 * Stand-in for MPAndroidChart's IndexAxisValueFormatter (com.github.PhilJay:MPAndroidChart, which
 * no registry serves): the label at axis value i is values[i]; a value with no label shows "".
 */
package com.github.mikephil.charting.formatter;

public class IndexAxisValueFormatter extends ValueFormatter {
    private final String[] values;

    public IndexAxisValueFormatter(String[] values) {
        this.values = values;
    }

    @Override
    public String getFormattedValue(float value) {
        // 1.6 shows values[2] here, while MPAndroidChart shows an empty label there because the
        // rounded and truncated indexes differ.
        int index = Math.round(value);
        return index >= 0 && index < values.length ? values[index] : "";
    }
}
