/*
 * Converts between epoch-millisecond timestamps, Calendar and Date objects and display strings,
 * and finds day, week, month and year boundaries and lists of labels, all in the device's default
 * time zone. Callers get the shared object from getInstance and call its methods. Each method
 * builds its own Calendar, SimpleDateFormat or Joda DateTime/LocalDate, so no calendar state
 * carries over between calls; the only shared state is the static pattern strings and millisecond
 * constants. Two week numberings exist side by side: the Calendar-based methods count Sunday as 1,
 * while the Joda-based ones count Monday as 1. Boundary helpers build on each other:
 * getWeekEndDate starts from getWeekStartDate, which uses getStartOfDay, and the month and year
 * day lists start from getDayStartMillis.
 */
package app.util4;

import android.content.Context;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.util.Logger;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class DateUtil {
    public static String TAG = "DateUtil";
    public static DateUtil instance;

    /**
     * 365 days in milliseconds (31,536,000,000), with no leap days; the trailing L makes the last
     * multiplication long, so the product does not overflow int.
     */
    public static final long yearMillis = 365 * 24 * 60 * 60 * 1000L;

    public static long hourMillis;
    /**
     * hourMillis is assigned inside this initializer, so it is 3,600,000 once class initialization
     * passes this line, and dayMillis becomes 86,400,000.
     */
    public static long dayMillis = (hourMillis = 60000L * 60L) * 24L;


    /**
     * The first call creates and stores the object, and every later call returns that same object.
     */
    public static DateUtil getInstance() {
        if (instance == null) {
            instance = new DateUtil();
        }
        return instance;
    }
    //一天的毫秒数
    public long oneDayMillis = 86400 * 1000;
    /**
     * Year of the instant in the default zone, so an instant late on Dec 31 UTC can report the
     * next year in zones east of UTC.
     */
    public int getYear(long startTimeStampOfDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTimeStampOfDay);
        return calendar.get(Calendar.YEAR);
    }

    /**
     * Splits minutes into whole hours and the remainder, e.g. 135 gives "2h 15m"; a negative input
     * carries the sign on both parts, e.g. -75 gives "-1h -15m".
     */
    public String formatMinuteDuration(int durationMinutes) {
        int hours = durationMinutes / 60;
        int remainingMinutes = durationMinutes % 60;
        return String.format("%dh %dm", hours, remainingMinutes);
    }

    /**
     * Takes the current year and returns getYearEnd of it, which is midnight at the start of Dec
     * 31.
     */
    public Long getYearEndMillis() {
        Calendar nowCalendar = Calendar.getInstance();
        int currentYear = nowCalendar.get(Calendar.YEAR);
        Date yearEndDate = this.getYearEnd(currentYear);
        return yearEndDate.getTime();
    }

    public String formatDateTime(long startTimeStampOfDay) {
        // DateFormat.format accepts a Number and reads it as epoch milliseconds, which lets a long
        // be passed straight in; fields come out in the default zone.
        return new SimpleDateFormat(dateTimeFormat, Locale.CHINA).format(startTimeStampOfDay);
    }

    /**
     * clear() resets every field, so setting only the year yields Jan 1 00:00:00.000 of that year
     * in the default zone.
     */
    public Date getYearStart(int year) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Calendar.YEAR, year);
        return c.getTime();
    }

    public Date getYearEnd(int year) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Calendar.YEAR, year);
        // Rolling DAY_OF_YEAR back from day 1 wraps within the same year to its last day (365 or
        // 366) instead of moving to the previous year; the time stays 00:00:00.000, so the result
        // is the start of Dec 31.
        c.roll(Calendar.DAY_OF_YEAR, -1);
        return c.getTime();
    }

    /**
     * Setting DAY_OF_YEAR to 1 keeps the year and time of day; the result reads "first day of year
     * - given day", e.g. a timestamp on May 10 gives "01/01 - 05/10".
     */
    public String formatYearRange(long startTimeStampOfDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTimeStampOfDay);
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        long yearStart = calendar.getTimeInMillis();
        String yearStartStr = formatSlashMonthDay(yearStart);
        String yearEndStr = formatSlashMonthDay(startTimeStampOfDay);
        return yearStartStr + " - " + yearEndStr;
    }

    /**
     * Calendar.MONTH is zero-based, so 1 is added, and a month or day below 10 gets a leading
     * zero, e.g. March 5 2024 gives "2024-03-05".
     */
    public String formatYmd(long startTimeStampOfDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTimeStampOfDay);
        int year = calendar.get(Calendar.YEAR);
        int monthWithOffset = calendar.get(Calendar.MONTH) + 1;
        int dateOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        String monthStr = monthWithOffset < 10 ? "0" + monthWithOffset : monthWithOffset+"";
        String dayStr = dateOfMonth < 10 ? "0" + dateOfMonth : dateOfMonth+ "";
        return year + "-" + monthStr + "-" + dayStr;
    }

    /**
     * Midnight on Jan 1 of the current year, via getYearStart.
     */
    public Long getYearStartMillis() {
        Calendar nowCalendar = Calendar.getInstance();
        int currentYear = nowCalendar.get(Calendar.YEAR);
        Date yearStartDate = this.getYearStart(currentYear);
        return yearStartDate.getTime();
    }

    /**
     * Calendar.add keeps the wall-clock time and carries across month and year ends, e.g. Mar 1
     * 10:00 becomes Feb 29 10:00 in a leap year.
     */
    public long getPreviousDayMillis(long startTimeStampOfDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTimeStampOfDay);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return calendar.getTimeInMillis();
    }

    /**
     * Needs the full "yyyy/MM/dd HH:mm" form; text that does not parse returns 0 (the epoch)
     * instead of throwing. SimpleDateFormat is lenient by default, so out-of-range fields roll
     * over, e.g. month 13 becomes January of the next year.
     */
    public long parseSlashDateTime(String dateTimeStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
        Date date = null;
        try {
            date = sdf.parse(dateTimeStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        return date.getTime();
    }

    /**
     * Parses yyyy-MM-dd as midnight in the default zone; on ParseException it prints the trace and
     * returns 0, which is itself a real instant, and dates before 1970 give negative values.
     */
    public long parseBirthDate(String birthday) {
        long timestamp = 0;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat);
        try {
            timestamp = simpleDateFormat.parse(birthday).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timestamp;
    }

    public Date getWeekStartDate() {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int dayWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // Calendar numbers Sunday 1 and Monday 2; mapping Sunday to 8 makes 2 - dayWeek step back
        // to the Monday of a Monday-to-Sunday week, e.g. Wednesday (4) moves -2 days and Sunday
        // moves -6 days.
        if (1 == dayWeek) {
            dayWeek = 8;
        }
        calendar.add(Calendar.DAY_OF_MONTH, 2 - dayWeek);
        // getStartOfDay truncates that Monday to 00:00:00.000 and returns a Timestamp, which is a
        // Date subclass.
        return getStartOfDay(calendar.getTime());
    }

    public int getDaysInMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Rolling DATE back from the 1st wraps to the last day of the same month without changing
        // the month, so the day read back is the month's length, e.g. 29 in February 2024.
        calendar.roll(Calendar.DATE, -1);
        return calendar.get(Calendar.DATE);
    }

    public String formatCurrentDateTime() {
        Long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
        // Joins formatYmd and formatHourMinutePadded, e.g. "2024-03-05 09:07".
        return formatYmd(currentTimeMillis) + " " + formatHourMinutePadded(currentTimeMillis);
    }


    public Long getNowMillis() {
        return Calendar.getInstance().getTimeInMillis();
    }

    public String getTimeZoneName() {
        TimeZone tz = TimeZone.getDefault();
        // Passing false always asks for the standard-time short name, so the daylight-saving name
        // is not returned even while DST is in effect.
        return tz.getDisplayName(false, TimeZone.SHORT);
    }

    /**
     * Hour 0-23 of the instant in the default zone.
     */
    public int getHourOfDay(long startTimeStamp){
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(startTimeStamp);
        return instance.get(Calendar.HOUR_OF_DAY);
    }


    public int getCurrentYear() {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(System.currentTimeMillis());
        return instance.get(Calendar.YEAR);
    }

    /**
     * Same calculation as getYear.
     */
    public int getYearOf(long startTimeStamp){
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(startTimeStamp);
        return instance.get(Calendar.YEAR);
    }

    public String formatMonthDay(long startTimeStampOfDay) {
        return new SimpleDateFormat(monthDayFormat, Locale.CHINA).format(startTimeStampOfDay);
    }
    public String formatIsoDate(long startTimeStampOfDay) {
        return new SimpleDateFormat(dateFormat, Locale.CHINA).format(startTimeStampOfDay);
    }
    public String formatSlashMonthDay(long startTimeStampOfDay) {
        return new SimpleDateFormat(slashMonthDayFormat, Locale.CHINA).format(startTimeStampOfDay);
    }

    public String formatTime(long startTimeStampOfDay) {
        return new SimpleDateFormat(timeFormat, Locale.CHINA).format(startTimeStampOfDay);
    }

    public String formatHourMinute(long startTimeStampOfDay) {
        return new SimpleDateFormat(hourMinuteFormat, Locale.CHINA).format(startTimeStampOfDay);
    }
    public String formatDateMinute(long startTimeStampOfDay) {
        return new SimpleDateFormat(dateTimeMinuteFormat, Locale.CHINA).format(startTimeStampOfDay);
    }

    public String formatMonthDayTime(long startTimeStampOfDay) {
        return new SimpleDateFormat(monthDayTimeFormat, Locale.CHINA).format(startTimeStampOfDay);
    }
    public String formatCurrentMonthDay(Context context) {
        Date curDate = new Date();
        // Formats the current date as MM-dd with the default locale, e.g. "03-05".
        SimpleDateFormat formatter = new SimpleDateFormat(monthDayFormat);
        return formatter.format(curDate);
    }

    /**
     * Whole years since a yyyy-MM-dd birth date; null, unparseable, future or pre-epoch input all
     * yield 0.
     */
    public Integer getAgeFromBirth(String timeStampStr) {
        long timestamp = 0;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        if (timeStampStr == null) return 0;
        try {
            // On ParseException timestamp stays 0, which the timestamp > 0 check below turns into
            // 0.
            timestamp = simpleDateFormat.parse(timeStampStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Long theTime = System.currentTimeMillis();
        if (timestamp > theTime) {
            return 0;
        }
        if (timestamp > 0) {
            // Both operands are long, so the division truncates before widening to double and
            // Math.ceil receives a whole number; the result is the count of complete 365-day
            // spans, e.g. 10.6 spans elapsed gives 10.
            double temp = (theTime - timestamp) / yearMillis;
            double ceil = Math.ceil(temp);
            return Double.valueOf(ceil).intValue();
        }
        return 0;
    }

    public String formatDateTimeDefault(long timeStampMillis) {
        String pattern = "yyyy-MM-dd HH:mm:ss";
        // 24-hour pattern with the default locale and zone, e.g. "2024-03-05 14:07:09".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        return simpleDateFormat.format(new Date(timeStampMillis));
    }

    public String formatMonthDayDefault(long timeStampMillis) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(monthDayFormat);
        return simpleDateFormat.format(new Date(timeStampMillis));
    }

    /**
     * Day of month 1-31 in the default zone.
     */
    public int getCalendarDayOfMonth(long startTimeStampOfDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTimeStampOfDay);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }


    public int getDayCountForMonth(long startTimeStampOfDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(startTimeStampOfDay));
        // getActualMaximum gives the length of the instant's month, e.g. 28 for February 2023; the
        // value is logged under TAG before it is returned.
        int actualMaximum = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        Logger.logTag(TAG, "getDayCountForMonth: " + actualMaximum + "天"); // 获取该月份有多少天
        return actualMaximum;
    }

    // 获取某一天的结束时间
    public java.sql.Timestamp getEndOfDay(java.util.Date date) {
        // A null date falls back to the current time; the fields are then set to 23:59:59.999 of
        // that day, the last millisecond before the next day begins.
        java.util.Calendar cal = java.util.Calendar.getInstance();
        if (date != null) {
            cal.setTime(date);
        }
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), 23, 59, 59);
        cal.set(Calendar.MILLISECOND, 999);
        return new java.sql.Timestamp(cal.getTimeInMillis());
    }

    public String formatShortDateTime(Context mContext, long startTimeStamp) {
        Date date = new Date(startTimeStamp);
        // MM-dd HH:mm with the default locale and zone, e.g. "03-05 14:07".
        return new SimpleDateFormat("MM-dd HH:mm").format(date);
    }


    /**
     * Parses a 12-digit yyyyMMddHHmm string; unlike parseSlashDateTime, a failed parse returns the
     * current time, stored in date before the try.
     */
    public long parseCompactMinute(String yyyymmddhhmm) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmm");
        long date = System.currentTimeMillis();
        try {
            date = simpleDateFormat.parse(yyyymmddhhmm).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public int getDayOfMonth2(long dateTimeMillis) {
        // Joda DateTime uses the default zone, so the day matches the Calendar-based getters.
        DateTime dateTime = new DateTime(dateTimeMillis);
        return dateTime.getDayOfMonth();
    }

    /**
     * Same as parseCompactMinute for a 14-digit yyyyMMddHHmmss string; failures also return the
     * current time.
     */
    public long parseCompactSecond(String yyyymmddhhmmss) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        long date = System.currentTimeMillis();
        try {
            date = simpleDateFormat.parse(yyyymmddhhmmss).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public int getDayOfMonthOfString(String mmdd) {
        // The string goes through parseSlashDateTime, so it must be the full "yyyy/MM/dd HH:mm"
        // form; otherwise 0 comes back and the day reported is that of the epoch in the default
        // zone.
        long dateTimeMillis = parseSlashDateTime(mmdd);
        DateTime dateTime = new DateTime(dateTimeMillis);
        return dateTime.getDayOfMonth();
    }

    /**
     * Patterns read by the formatters and parseBirthDate; each call builds a new SimpleDateFormat
     * from them, so a change here applies to the next call of every method that reads it.
     */
    public static String dateTimeFormat = "yyyy-MM-dd HH:mm:ss";
    public static String dateTimeMinuteFormat = "yyyy-MM-dd HH:mm";
    public static String monthDayTimeFormat = "MM/dd HH:mm";
    public static String monthDayFormat = "MM-dd";
    public static String dateFormat = "yyyy-MM-dd";
    public static String slashMonthDayFormat = "MM/dd";
    public static String timeFormat = "HH:mm:ss";
    public static String hourMinuteFormat = "HH:mm";




    /**
     * Minute 0-59 of the instant in the default zone.
     */
    public int getMinuteOfHour(long startTimeStampOfDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTimeStampOfDay);
        return calendar.get(Calendar.MINUTE);
    }

    public int getDayOfMonthOfMillis(long timestamp) {
        DateTime dateTime = new DateTime(timestamp);
        return dateTime.getDayOfMonth();
    }

    /**
     * Same calculation as getMinuteOfHour.
     */
    public int getMinuteField(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        return calendar.get(Calendar.MINUTE);
    }

    public String formatMonthRange(long startTimeStampOfDay) {
        Calendar calendar; // getting min max of month
        long monthStart;
        long monthEnd;
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTimeStampOfDay);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        monthStart = calendar.getTimeInMillis();

        // Both the 1st and the last day keep the instant's time of day, e.g. any day in February
        // 2023 gives "02/01 - 02/28".
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        monthEnd = calendar.getTimeInMillis();

        String monthStartStr = formatSlashMonthDay(monthStart);
        String monthEndStr = formatSlashMonthDay(monthEnd);
        return monthStartStr + " - " + monthEndStr;
    }
    public List<Long> getDaysOfMonthMillis(long startTimeStamp) {
        Calendar calendar = Calendar.getInstance();
        List<Long> dateList = new ArrayList<>();
        // Starting from getDayStartMillis makes every entry carry that start-of-day time; the list
        // has one timestamp per day of the month, 28 to 31 entries.
        calendar.setTimeInMillis(getDayStartMillis(new Date(startTimeStamp)));
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int actualMaximum = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        Logger.logTag(TAG, "actualMaximum: " + actualMaximum);
        // Each pass sets the next day number on the same calendar, e.g. April yields 30 entries
        // for days 1 to 30.
        for (int i = 1; i <= actualMaximum; i++) {
            calendar.set(Calendar.DAY_OF_MONTH, i);
            dateList.add(calendar.getTimeInMillis());
        }
        return dateList;
    }

    public int getMonthValue(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        int monthZero = calendar.get(Calendar.MONTH);
        // Calendar.MONTH is 0 for January, so 1 is added to give 1-12.
        int monthValue = monthZero + 1;
        return monthValue;
    }

    public int getDayOfWeekValue(long chooseTimestamp) {
        DateTime date = new DateTime(chooseTimestamp);
        // Joda ISO numbering: Monday is 1 and Sunday is 7, unlike getDayOfWeekCal.
        int dayOfWeek = date.getDayOfWeek();
        return dayOfWeek;
    }

    public String formatMonthDayDot(long startTimeStampOfDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTimeStampOfDay);
        int monthWithOffset = calendar.get(Calendar.MONTH) + 1;
        int dateOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        String monthStr = monthWithOffset < 10 ? "0" + monthWithOffset : monthWithOffset+"";
        String dayStr = dateOfMonth < 10 ? "0" + dateOfMonth : dateOfMonth+"";
        // Zero-padded month and day joined by a dot, e.g. "03.05".
        return monthStr + "." + dayStr;
    }

    public int getDayOfWeekFromString(String dateMDStr) {
        // Goes through parseSlashDateTime, so an unparseable string gives the ISO weekday of the
        // epoch in the default zone.
        long timestamp = parseSlashDateTime(dateMDStr);
        DateTime date = new DateTime(timestamp);
        return date.getDayOfWeek();
    }

    public String formatMonthDaySlash(long dateTimeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateTimeMillis);
        int monthWithOffset = calendar.get(Calendar.MONTH) + 1;
        int dateOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        String monthStr = monthWithOffset < 10 ? "0" + monthWithOffset : monthWithOffset + "";
        String dayStr = dateOfMonth < 10 ? "0" + dateOfMonth : dateOfMonth+"";
        // Zero-padded month and day joined by a slash, e.g. "03/05".
        return monthStr + "/" + dayStr;
    }

    public int getDayOfWeekOfMillis(long timestamp) {
        // Same Joda ISO numbering as getDayOfWeekValue.
        DateTime dateTime = new DateTime(timestamp);
        return dateTime.getDayOfWeek();
    }

    public Long getTodayEndMillis() {
        Calendar instance = Calendar.getInstance();
        // Only year to second are set; MILLISECOND keeps the current clock's value, so the result
        // lies between 23:59:59.000 and 23:59:59.999 today.
        instance.set(
                instance.get(Calendar.YEAR),
                instance.get(Calendar.MONTH),
                instance.get(Calendar.DAY_OF_MONTH),
                23, 59, 59);
        // Sets DATE to the value it already holds, so the date is unchanged.
        instance.set(Calendar.DATE, instance.get(Calendar.DATE));
        return instance.getTimeInMillis();
    }

    public int getDayOfWeekCal(long x,Context context) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(x);
        // Calendar numbering: Sunday 1 through Saturday 7, unlike the Joda-based
        // getDayOfWeekValue, which gives 1 for Monday.
        return instance.get(Calendar.DAY_OF_WEEK);
    }

    public int getMonthOfYear2(long timeInMillis) {
        DateTime dateTime = new DateTime(timeInMillis);
        // Month 1-12 via Joda in the default zone.
        return dateTime.getMonthOfYear();
    }

    public String formatWeekRange(long day) {
        long dayStart = getDayStartMillis(new Date(day));
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        // Monday is set as first day before the time is loaded, so setting DAY_OF_WEEK to MONDAY
        // and then SUNDAY lands on both ends of the same Monday-to-Sunday week, e.g. Wednesday May
        // 15 2024 gives "05/13 - 05/19".
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setTimeInMillis(dayStart);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        long weekStart = calendar.getTimeInMillis();
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        long weekEnd = calendar.getTimeInMillis();
        String weekStartStr = formatSlashMonthDay(weekStart);
        String weekEndStr = formatSlashMonthDay(weekEnd);
        return weekStartStr + " - " + weekEndStr;

    }
    public List<String> getMonthOptions(Context activity) {
        Calendar instance = Calendar.getInstance();
        List<String> list = new ArrayList<>();
        instance.setTimeInMillis(System.currentTimeMillis());
        // Labels run newest first from the current month back to January 2016 as "year.month" with
        // no zero padding, e.g. in March 2024 "2024.3", "2024.2", "2024.1", "2023.12" … "2016.1",
        // (2024 - 2016) * 12 + 3 = 99 entries; a clock year before 2016 gives an empty list.
        int startYear = 2016;
        int currentYear = instance.get(Calendar.YEAR);
        int currentMonth = instance.get(Calendar.MONTH) + 1;
        int year = currentYear;
        while (year >= startYear) {
            if (year == currentYear) {
                for (int month = currentMonth; month >= 1; month--) {
                    list.add(year + "." + month);
                }
            } else {
                for (int month = 12; month >= 1; month--) {
                    list.add(year + "." + month);
                }
            }
            year--;
        }
        return list;
    }

    public Long getMonthStartMillis() {
        Calendar instance = Calendar.getInstance();
        instance.set(
                instance.get(Calendar.YEAR),
                instance.get(Calendar.MONTH),
                instance.get(Calendar.DAY_OF_MONTH),
                0, 0, 0);
        // Today is first set to 00:00:00; moving to the 1st and zeroing milliseconds then gives
        // midnight at the start of the current month.
        instance.set(Calendar.DAY_OF_MONTH, 1);
        instance.set(Calendar.MILLISECOND, 0);
        return instance.getTimeInMillis();
    }
    // Get the list of 7 days (timestamps) for the specified week
    public List<Long> getWeekDaysMillis(long d) {
        // With Monday as first day, the seven DAY_OF_WEEK sets walk Monday to Sunday of the week
        // containing d; each entry keeps d's time of day rather than midnight.
        List<Long> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setTimeInMillis(d);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        list.add(calendar.getTimeInMillis());
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY);
        list.add(calendar.getTimeInMillis());
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY);
        list.add(calendar.getTimeInMillis());
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY);
        list.add(calendar.getTimeInMillis());
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
        list.add(calendar.getTimeInMillis());
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        list.add(calendar.getTimeInMillis());
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        list.add(calendar.getTimeInMillis());
        return list;
    }


    public List<String> getRecentMonths() {
        List<String> recentMonths = new ArrayList<>();
        LocalDate todayLd = LocalDate.now();
        // Gives 24 "yyyy/MM" labels from the current month back, e.g. in March 2024 "2024/03" down
        // to "2022/04"; LocalDate.now uses the default zone.
        int monthCount = 24;
        for (int i = 0; i < monthCount; i++) {
          LocalDate  date = todayLd.minusMonths(i).dayOfMonth().withMinimumValue();
            DateTime begin = date.toDateTimeAtStartOfDay();
            String monthString = begin.toString("yyyy/MM");
            recentMonths.add(monthString);
        }
        return recentMonths;
    }

    public List<Long> getDaysOfYearMillis(long y) {
        Calendar calendar = Calendar.getInstance();
        List<Long> dateList = new ArrayList<>();
        // Same as getDaysOfMonthMillis over the whole year: 365 or 366 start-of-day timestamps
        // from Jan 1.
        calendar.setTimeInMillis(getDayStartMillis(new Date(y)));
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        int actualMaximum = calendar.getActualMaximum(Calendar.DAY_OF_YEAR);
        for (int i = 1; i <= actualMaximum; i++) {
            calendar.set(Calendar.DAY_OF_YEAR, i);
            dateList.add(calendar.getTimeInMillis());
        }
        return dateList;
    }

    public String getNextHourLabel(Long startTimeStamp) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(startTimeStamp);
        int hour = instance.get(Calendar.HOUR_OF_DAY);
        // Label of the next whole hour without a leading zero, e.g. 9:40 gives "10:00", and hour
        // 23 wraps to "0:00".
        if (hour == 23) {
            hour = 0;
        } else {
            hour = hour + 1;
        }
        return hour + ":00";
    }

    public Timestamp getStartOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        // A null date falls back to now; the result is 00:00:00.000 of that day.
        if (date != null) {
            calendar.setTime(date);
        }
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return new java.sql.Timestamp(calendar.getTimeInMillis());
    }

    public List<String> getRecentDays() {
        List<String> days = new ArrayList<>();
        // 730 "MM/dd" labels from today back, with no year, so a date within the span appears once
        // for each year it covers.
        int dayCount = 2 * 365;
        LocalDate todayLd = LocalDate.now();
        for (int i = 0; i < dayCount; i++) {
            LocalDate date = todayLd.minusDays(i);
            DateTime begin = date.toDateTimeAtStartOfDay();
            String monthDayStrDot = begin.toString("MM/dd");
            days.add(monthDayStrDot);
        }
        return days;
    }


    public long getLocalDayStart(long timestamp) {
        // Adding the raw offset gives local time, the remainder modulo a day is the time since
        // local midnight, and subtracting it gives the day start; e.g. offset 28,800,000 and
        // timestamp 1,000,000,000 give 1,028,800,000 mod 86,400,000 = 78,400,000, so 921,600,000.
        // getRawOffset excludes daylight saving.
        long localTimeStamp = timestamp - (TimeZone.getDefault().getRawOffset() + timestamp) % 86400000L;
        return localTimeStamp;
    }

    public int getMinutesFromMillis(long timeDiff) {
        int minutes = 0;
        // Whole minutes, truncated: 150,000 ms gives 2; zero or negative input gives 0.
        if (timeDiff > 0) {
            minutes = (int) (timeDiff / 1000 / 60);
        }
        return minutes;
    }

    public long getMillisUntilHourEnd(long timeInMillis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeInMillis);
        long minuteToMilli = c.get(Calendar.MINUTE) * 60 * 1000;
        long secondToMilli = c.get(Calendar.SECOND) * 1000;
        long milli = c.get(Calendar.MILLISECOND);
        // Minutes, seconds and milliseconds already passed in the hour are subtracted from
        // hourMillis; at 10:15:30.250 that is 930,250 passed and 2,669,750 left, and exactly on
        // the hour it returns the full 3,600,000.
        long passedLittleTime = minuteToMilli + secondToMilli + milli;
        long millisUntilHourEnd = hourMillis - passedLittleTime;
        return millisUntilHourEnd;
    }



    public List<String> getRecentDayLabels(Context mContext) {
        List<String> days = new ArrayList<>();
        Date todayDate;
        String ds;
        long startTime = new Date(116, 0, 1).getTime(); // 116 represents 2016
        todayDate = new Date();
        long todayDayStart = getDayStartMillis(todayDate);
        SimpleDateFormat sdf = new SimpleDateFormat("M.d");
        // Whole days from Jan 1 2016 midnight to today's start, by integer division by
        // oneDayMillis (86,400,000).
        int differenceDays = (int) ((todayDayStart - startTime) / oneDayMillis);
        // The first entry is a fixed label for today; the loop then adds "M.d" labels without
        // padding (e.g. "3.5"), stepping back 24 hours each time, the last one at todayDayStart
        // minus differenceDays days, for differenceDays + 1 entries in all.
        ds = "今天";
        days.add(ds);

        for (int i = 0; i < differenceDays; i++) {
            ds = sdf.format(new Date(todayDayStart - (i + 1) * oneDayMillis));
            days.add(ds);
        }
        return days;
    }

    public String formatDateTimeHour12(long d) {
        // hh is the 12-hour clock 01-12 and the pattern has no AM/PM marker, so 14:05:09 and
        // 02:05:09 both give "02:05:09".
        String pattern = "yyyy-MM-dd hh:mm:ss";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        return simpleDateFormat.format(new Date(d));
    }

    public long getMillisUntilMinuteEnd(long startTimeStamp) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(startTimeStamp);
        long secondToMilli = c.get(Calendar.SECOND) * 1000;
        long milliSec = c.get(Calendar.MILLISECOND);
        long passedLittleTime = secondToMilli + milliSec;
        // Same idea as getMillisUntilHourEnd for the minute: at 10:15:30.250 it returns 60,000 -
        // 30,250 = 29,750. minuteMillis appears later in the class text but is set during class
        // initialization, before any instance method runs.
        long millisUntilMinuteEnd = minuteMillis - passedLittleTime;
        return millisUntilMinuteEnd;
    }

    public Date getWeekEndDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getWeekStartDate());
        // Monday 00:00 from getWeekStartDate plus six days is Sunday, which getEndOfDay moves to
        // 23:59:59.999.
        calendar.add(Calendar.DAY_OF_WEEK, 6);
        return getEndOfDay(calendar.getTime());
    }

    public Long getDaysAgoMillis(int daysAgoCount) {
        Calendar instance = Calendar.getInstance();
        // The lenient calendar carries DAY_OF_YEAR values below 1 into earlier years, e.g. on Jan
        // 3 with 5 it sets -2, which normalizes to Dec 29 of the previous year; the current time
        // of day is kept.
        instance.set(Calendar.DAY_OF_YEAR, instance.get(Calendar.DAY_OF_YEAR) - daysAgoCount);
        return instance.getTimeInMillis();
    }

    public static long minuteMillis = 1 * 60 * 1000;

    public int getSecondOfMinute(long timeInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        // Second 0-59 of the instant in the default zone.
        return calendar.get(Calendar.SECOND);
    }

    public int getHourOfDayFromString(String dateTimeMDHM) {
        Calendar instance = Calendar.getInstance();
        // Goes through parseSlashDateTime, so an unparseable string gives the epoch's hour in the
        // default zone.
        long timestamp = parseSlashDateTime(dateTimeMDHM);
        instance.setTime(new Date(timestamp));
        int hourOfDay = instance.get(Calendar.HOUR_OF_DAY);
        return hourOfDay;
    }

    public Long getTenAmMillis() {
        Calendar instance = Calendar.getInstance();
        instance.set(
                instance.get(Calendar.YEAR),
                instance.get(Calendar.MONTH),
                instance.get(Calendar.DAY_OF_MONTH),
                10, 0, 0);
        // Today at 10:00:00.000 in the default zone.
        instance.set(Calendar.MILLISECOND, 0);
        return instance.getTimeInMillis();
    }

    public String formatHourMinutePadded(long startTimeStampOfDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(startTimeStampOfDay));
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        int minuteOfHour = calendar.get(Calendar.MINUTE);
        // Zero-padded 24-hour time, e.g. 9:05 gives "09:05".
        String hourStr = hourOfDay < 10 ? "0" + hourOfDay : hourOfDay+"";
        String minuteStr = minuteOfHour < 10 ? "0" + minuteOfHour : minuteOfHour+"";
        return hourStr + ":" + minuteStr;
    }

    public Long getPreviousNightMillis() {
        Calendar instance = Calendar.getInstance();
        instance.set(
                instance.get(Calendar.YEAR),
                instance.get(Calendar.MONTH),
                instance.get(Calendar.DAY_OF_MONTH),
                21, 0, 0);
        // Today at 21:00 moved back one day; on the 1st, DAY_OF_MONTH 0 normalizes to the last day
        // of the previous month.
        instance.set(Calendar.DAY_OF_MONTH, instance.get(Calendar.DAY_OF_MONTH) - 1);
        instance.set(Calendar.MILLISECOND, 0);
        return instance.getTimeInMillis();
    }

    public int getHourOfDayValue(long startTimeStamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTimeStamp);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public long  getDayStartMillis(Date date) {
        Calendar calendar;
        calendar = Calendar.getInstance();
        calendar.setTime(date);
        // subtract the time elapsed since midnight
        long millis = date.getTime();
        long daySubHours = calendar.get(Calendar.HOUR_OF_DAY) * 60 * 60 * 1000;
        long daySubMinutes = calendar.get(Calendar.MINUTE) * 60 * 1000;
        long daySubSeconds = calendar.get(Calendar.SECOND) * 1000;
        long daySubMills = calendar.get(Calendar.MILLISECOND);
        // Hours, minutes, seconds and milliseconds since midnight are subtracted from the instant,
        // e.g. 14:30:00.000 removes 52,200,000; each int product stays below 86,400,000, so none
        // overflow.
        long dayDiff = daySubHours + daySubMinutes + daySubSeconds + daySubMills;
        return (millis - dayDiff);

    }

    public String formatSecondsClock(int seconds) {
        // Zero returns early with the same text the general path would build.
        if (seconds == 0) {
            return "00:00:00";
        }
        StringBuilder clock = new StringBuilder();
        int remainSeconds = seconds % 3600;
        long s = remainSeconds % 60;
        long m = remainSeconds / 60;
        String sMinute = String.valueOf(m);
        String sHours;
        String sSeconds;
        if (m < 10) {
            sMinute = "0" + sMinute;
        }
        // Hours are not wrapped at 24, so 3725 gives "01:02:05", 90000 gives "25:00:00" and 360000
        // gives "100:00:00".
        long h = seconds / 3600;
        sHours = String.valueOf(h);
        if (h < 10) {
            sHours = "0" + sHours;
        }
        sSeconds = String.valueOf(s);
        if (s < 10) {
            sSeconds = "0" + sSeconds;
        }
        clock.append(sHours).append(":").append(sMinute).append(":").append(sSeconds);
        return clock.toString();
    }

    public String formatTimeOfDay(long timeStamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(timeStamp));
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        int minuteOfHour = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        // Zero-padded HH:mm:ss of the instant in the default zone, e.g. "09:05:03".
        String hourStr = hourOfDay < 10 ? "0" + hourOfDay : hourOfDay+"";
        String minuteStr = minuteOfHour < 10 ? "0" + minuteOfHour : minuteOfHour+"";
        String secondStr = second < 10 ? "0" + second : second+"";
        return hourStr + ":" + minuteStr +":" + secondStr;
    }

    /**
     * Same as formatSecondsClock but takes a long count of seconds.
     */
    public String formatLongSecondsClock(long seconds) {
        if (seconds == 0) {
            return "00:00:00";
        }
        StringBuilder clock = new StringBuilder();
        long remainSeconds = seconds % 3600;
        long s = remainSeconds % 60;
        long m = remainSeconds / 60;
        String sMinute = String.valueOf(m);
        String sHours;
        String sSeconds;
        if (m < 10) {
            sMinute = "0" + sMinute;
        }
        long h = seconds / 3600;
        sHours = String.valueOf(h);
        if (h < 10) {
            sHours = "0" + sHours;
        }
        sSeconds = String.valueOf(s);
        if (s < 10) {
            sSeconds = "0" + sSeconds;
        }
        clock.append(sHours).append(":").append(sMinute).append(":").append(sSeconds);
        return clock.toString();
    }

    public List<String> getRecentWeeks() {
        List<String> weeks = new ArrayList<>();
        LocalDate todayLd = LocalDate.now();
        int weekCount = 50;
        for (int i = 0; i < weekCount; i++) {
            // Joda dayOfWeek minimum and maximum are Monday and Sunday, so the 50 labels are
            // "MM/dd-MM/dd" weeks, current week first, e.g. on Wednesday May 15 2024
            // "05/13-05/19".
            DateTime begin = todayLd.minusWeeks(i).dayOfWeek().
                    withMinimumValue().toDateTimeAtStartOfDay();
            DateTime end = todayLd.minusWeeks(i).dayOfWeek()
                    .withMaximumValue().toDateTimeAtStartOfDay();
            String weekStr = begin.toString("MM/dd") + "-" + end.toString("MM/dd");
            weeks.add(weekStr);
        }
        return weeks;
    }

    public int getDayNumber(Context mContext, long timeStamp) {

        // Formats the two-digit day and parses it back, e.g. "05" gives 5.
        return  Integer.valueOf(new SimpleDateFormat("dd")
                .format(new Date(timeStamp)));

    }

    public int getMinuteOfHourFromSeconds(long seconds) {
        int hours = getHoursFromSeconds(seconds);
        // Minutes left after whole hours are removed, e.g. 3725 seconds gives 1 hour and (3725 -
        // 3600) / 60 = 2.
        long minutes = (seconds - hours * 60 * 60) / 60;
        return (int) minutes;
    }

    public long getHourEndMillis(long startTimeStamp) {
        // Next top of the hour, e.g. 10:15:30.250 gives 11:00:00.000.
        return startTimeStamp + getMillisUntilHourEnd(startTimeStamp);
    }

    public long getMinuteEndMillis(long startTimeStamp) {
        // Start of the next minute, e.g. 10:15:30.250 gives 10:16:00.000.
        return startTimeStamp + getMillisUntilMinuteEnd(startTimeStamp);
    }
    public int getHoursFromSeconds(long  seconds) {
        // Whole hours, truncated, then cast to int.
        long hours = seconds / (60 * 60);
        return (int) hours;
    }
}
