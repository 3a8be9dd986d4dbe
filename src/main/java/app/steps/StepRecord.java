/*
 * Holds one step-tracking entry: a step count, calorie and distance totals, and a millisecond
 * timestamp also split into year, month, day and hour fields. It also keeps an address, a type
 * string with a numeric code and an upload flag. Objects are plain mutable beans with public
 * fields plus getters and setters, and nothing in the class derives one field from another.
 */
package app.steps;

public class StepRecord {

    /**
     * Three ordered int levels, 0 through 2, from low to high.
     */
    public final static int LEVEL_LOW = 0,
            LEVEL_MID = 1,
            LEVEL_HIGH = 2;

    /**
     * Boxed, so it stays null until a value is assigned, as after the steps-only constructor.
     */
    public Long id;
    // 步数
    public int steps;
    // 卡路里
    public int calorie;
    // 距离
    public int distance;
    // 时间
    public Long timeInMillis;
    /**
     * Calendar parts kept beside timeInMillis; setters change them independently, so callers must
     * keep both in agreement.
     */
    public int year;
    public int month;
    public int day;
    public int hour;
    // 地址
    public String address;
    public String type;
    public int typeCode;
    public boolean isUploaded;

    /**
     * Sets only steps; the other ints and the flag keep Java defaults (0, false), and the
     * reference fields stay null.
     */
    public StepRecord(int steps) {
        this.steps = steps;
    }

    /**
     * Copies each argument straight into its field with no range or null checks.
     */
    public StepRecord(Long id, int steps, int calorie, int distance, String address,
                      Long timeInMillis, int year, int month, int day, int hour, String type, String address2, int typeCode, boolean isUploaded) {
        this.id = id;
        this.steps = steps;
        this.calorie = calorie;
        this.distance = distance;
        this.timeInMillis = timeInMillis;
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.address = address;
        this.type = type;
        this.typeCode = typeCode;
        this.isUploaded = isUploaded;
    }

    public String getAddress() {
        return address;
    }

    public int getCalorie() {
        return this.calorie;
    }

    public int getTypeCode() {
        return this.typeCode;
    }

    public int getYear() {
        return this.year;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Paired with isUploaded(), following the boolean bean naming convention.
     */
    public void setUploaded(boolean uploaded) {
        isUploaded = uploaded;
    }

    public int getDay() {
        return this.day;
    }

    public int getDistance() {
        return this.distance;
    }

    public int getHour() {
        return this.hour;
    }

    public Long getId() {
        return this.id;
    }

    public boolean isUploaded() {
        return this.isUploaded;
    }

    public int getMonth() {
        return this.month;
    }

    public int getSteps() {
        return this.steps;
    }

    public Long getTimeInMillis() {
        return timeInMillis;
    }

    public String getType() {
        return this.type;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public void setTimeInMillis(Long timeInMillis) {
        this.timeInMillis = timeInMillis;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeCode(int typeCode) {
        this.typeCode = typeCode;
    }

    public void setYear(int year) {
        this.year = year;
    }

    @Override
    public String toString() {
        // Quotes address and type, so a null string prints as 'null' inside quotes.
        return "FreeFitStepsBean{" +
                "id=" + id +
                ", steps=" + steps +
                ", calorie=" + calorie +
                ", distance=" + distance +
                ", timeInMillis=" + timeInMillis +
                ", year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", hour=" + hour +
                ", address='" + address + '\'' +
                ", type='" + type + '\'' +
                ", typeCode=" + typeCode +
                ", isUploaded=" + isUploaded +
                '}';
    }
}
