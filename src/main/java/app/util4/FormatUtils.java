/*
 * Static helpers that render numbers through DecimalFormat and NumberFormat patterns and convert
 * date strings between yyyyMMdd, dd/MM/yyyy and dd-MM-yyyy. Most numeric helpers short-circuit a
 * zero input to the literal "0" instead of the pattern's output. Patterns without an explicit
 * locale use the default locale's separators, while the German variants use period grouping and
 * comma decimals.
 */
package app.util4;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class FormatUtils {

    /**
     * Shared by every formatNow call and replaced on each one, so it holds whichever pattern ran
     * last.
     */
    public static SimpleDateFormat dateFormat;

    public static String formatGerman(double data) {

        NumberFormat num = NumberFormat.getInstance(Locale.GERMAN);
        return num.format(data);
    }

    public static String formatFourDecimals(double data) {
        // Integer digits are optional, so 3.14159 gives "3.1416" but 0.5 gives ".5000".
        DecimalFormat df = new DecimalFormat("####.0000");
        return df.format(data);
    }

    public static String formatNow(String pattern) {
        dateFormat = new SimpleDateFormat(pattern);
        return dateFormat.format(new Date());
    }

    public static String formatToday() {
        return formatNow("dd-MM-yyyy");
    }

    /**
     * Parses both ints as yyyyMMdd in UTC and counts days inclusively: equal dates give 1, and an
     * end six days after the start gives 7. Any result below 2, including the -1 left by a parse
     * failure, becomes 7.
     */
    public static String daysBetween(int startDate, int endDate) {
        int days = -1;
        int result = 0;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date start = simpleDateFormat.parse(startDate + "");
            days = (int) (((simpleDateFormat.parse(endDate + "").getTime() - start.getTime()) / 86400000) + 1);
            System.out.println("两个日期的差距：" + days);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (days < 2) {
            result = 7;
        } else {
            result = days;
        }
        return result + "";
    }

    public static String formatCompactDate(String str) {
        if (str.equals(0)) {
            return str + "";
        }
        Date date = null;
        try {
            // On a parse failure date stays null, and the input is returned unchanged.
            date = new SimpleDateFormat("yyyyMMdd").parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "" + (date != null ? (new SimpleDateFormat("dd-MM-yyyy")).format(date) : str + "");
    }

    public static String reformatSlashDate(String str) {
        // Only ten-character input such as dd/MM/yyyy is tried; a wrong length or a parse failure
        // yields an empty string.
        if (str.length() != 10) {
            return "";
        }
        Date date = null;
        try {
            date = new SimpleDateFormat("dd/MM/yyyy").parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        return "" + (date != null ? (new SimpleDateFormat("dd-MM-yyyy")).format(date) : str + "");
    }

    public static String formatTwoDecimals(double data) {
        if (data != 0.0) {
            // 3.14159 gives "3.14"; zero skips the pattern and returns "0" rather than "0.00".
            DecimalFormat df = new DecimalFormat("0.00");
            return df.format(data) + "";
        }
        return "0";
    }

    public static String formatGermanInteger(String data) {
        if (data == null || data.isEmpty()) return "0";

        NumberFormat num = NumberFormat.getInstance(Locale.GERMAN);
        // Integer.valueOf throws NumberFormatException for non-numeric text, and nothing here
        // catches it; "1234567" gives "1.234.567".
        return num.format(Integer.valueOf(data)) + "";
    }

    public static String formatIntTwoDecimals(int data) {
        if (data != 0) {
            DecimalFormat df = new DecimalFormat("0.00");
            return df.format(data) + "";
        }
        return "0";
    }

    public static String formatGroupedTwoDecimals(double data) {
        if (data != 0.0) {
            // 1234.5 gives "1,234.50"; values below 1 lose the leading zero, so 0.5 gives ".50".
            DecimalFormat df = new DecimalFormat("#,###.00");
            return df.format(data) + "";
        }
        return "0";
    }

    public static String formatWholeNumber(String data) {
        // Groups digits and keeps no fraction digits, rounding half-even: "1234567.6" gives
        // "1,234,568".
        DecimalFormat df = new DecimalFormat(",###");
        return df.format(Double.parseDouble(data));
    }

    public static String formatIntPlain(int data) {
        if (data != 0) {
            DecimalFormat df = new DecimalFormat("0");
            return df.format(data) + "";
        }
        return "0";
    }

    public static String roundToString(double temp) {

        // new BigDecimal(double) keeps the exact binary value, so 2.675, stored slightly below
        // that, rounds to 2.67 rather than 2.68.
        BigDecimal bd = new BigDecimal(temp);
        BigDecimal finalnum = bd.setScale(2, BigDecimal.ROUND_HALF_UP);

        return finalnum.toString();
    }


    public static Double roundToDouble(double temp) {

        BigDecimal bd = new BigDecimal(temp);
        BigDecimal finalnum = bd.setScale(2, BigDecimal.ROUND_HALF_UP);

        return finalnum.doubleValue();
    }

    public static String formatGroupedAmount(double data) {
        if (data != 0.0) {
            DecimalFormat df = new DecimalFormat("#,###.00");
            return df.format(data) + "";
        }
        return "0";
    }

    public static String formatOneDecimal(int data) {
        if (data != 0) {
            DecimalFormat df = new DecimalFormat("0.0");
            // 5 gives "5.0"; the fraction is always zero since the input is an int.
            return df.format(data) + "";
        }
        return "0";
    }

    public static String formatGermanDouble(double data) {
        if (data != 0.0) {
            NumberFormat num = NumberFormat.getInstance(Locale.GERMAN);
            return num.format(data) + "";
        }
        return "0";
    }

    public static String formatGermanInt(int data) {
        if (data != 0) {
            NumberFormat num = NumberFormat.getInstance(Locale.GERMAN);
            return num.format(data) + "";
        }
        return "0";
    }

    public static String formatCeilingGrouped(double data) {
        if (data != 0.0) {
            DecimalFormat df = new DecimalFormat("#,###.00");
            // Rounds up first, so 2.1 gives "3.00".
            return df.format(Math.ceil(data)) + "";
        }
        return "0";
    }
}
