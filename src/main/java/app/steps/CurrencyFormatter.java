/*
 * Formats chart axis values as whole numbers with digit grouping plus a trailing " $"; both
 * constructors build the same pattern, and the list argument is not read.
 */
package app.steps;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class CurrencyFormatter implements IAxisValueFormatter {
    public DecimalFormat formatter;

    public CurrencyFormatter() {
        this.formatter = new DecimalFormat("###,###,##0");
    }

    public CurrencyFormatter(ArrayList<String> param) {
        this.formatter = new DecimalFormat("###,###,##0");
    }
    @Override
    public String getFormattedValue(float value, AxisBase param) {
        // Rounding is half-even, so 1234567.75f becomes "1,234,568 $" where the default locale
        // groups with commas.
        return formatter.format(value) + " $";
    }

}
