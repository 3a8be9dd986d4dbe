package app.steps;

import chart.ChartElement;
import formatter.ChartValueFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Chart labels with grouping, no decimals and a " $" suffix: 1234.6f gives "1,235 $".
 */
public class CurrencyFormatter implements ChartValueFormatter {
    public DecimalFormat formatter;

    public CurrencyFormatter() {
        this.formatter = new DecimalFormat("###,###,##0");
    }

    public CurrencyFormatter(ArrayList<String> param) {
    }
    @Override
    public String formatValue(float value, ChartElement param) {
        return formatter.format(value) + " $";
    }

}
