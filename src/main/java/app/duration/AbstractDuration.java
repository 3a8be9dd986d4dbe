package app.duration;

import org.joda.convert.ToString;
import org.joda.time.Duration;
import org.joda.time.Period;
import org.joda.time.ReadableDuration;
import org.joda.time.format.FormatUtils;

/**
 * AbstractDuration implements most behaviour of a Duration.
 */
public abstract class AbstractDuration implements ReadableDuration {

    //-----------------------------------------------------------------------
    /**
     * Get this duration as an immutable <code>Duration</code> object.
     *
     * @return a Duration created using the millisecond duration from this instance
     */
    @Override
    public Duration toDuration() {
        return new Duration(getMillis());
    }

    /**
     * Converts this duration to a Period instance.
     *
     * @return a Period created using the millisecond duration from this instance
     */
    @Override
    public Period toPeriod() {
        return new Period(getMillis());
    }

    //-----------------------------------------------------------------------

    @Override
    public boolean isLongerThan(ReadableDuration duration) {
        // A null argument counts as zero length here, whereas compareTo throws on null.
        return compareTo(duration == null ? Duration.ZERO : duration) > 0;
    }

    @Override
    public boolean isShorterThan(ReadableDuration duration) {
        return compareTo(duration == null ? Duration.ZERO : duration) < 0;
    }

    @Override
    public boolean isEqual(ReadableDuration duration) {
        return compareTo(duration == null ? Duration.ZERO : duration) == 0;
    }

    /**
     * Compares this duration with the specified object for equality based
     * on the millisecond length. All ReadableDuration instances are accepted.
     *
     * @param duration a readable duration to check against
     * @return true if the length of the duration is equal to this one
     */
    @Override
    public boolean equals(Object duration) {
        if (this == duration) {
            return true;
        }
        // Any ReadableDuration with the same millisecond length is equal, whatever its class.
        if (duration instanceof ReadableDuration == false) {
            return false;
        }
        ReadableDuration other = (ReadableDuration)duration;
        return getMillis() == other.getMillis();
    }

    /**
     * Gets the hash code.
     *
     * @return a hash code for the duration
     */
    @Override
    public int hashCode() {
        long len = getMillis();
        // Folds the high and low halves the same way as Long.hashCode, so equal lengths hash alike
        // across implementations.
        return (int) (len ^ (len >>> 32));
    }

    //-----------------------------------------------------------------------
    @Override
    public int compareTo(ReadableDuration other) {
        // ensures that other == null throws a NullPointerException
        long otherMillis = other.getMillis();
        long thisMillis = this.getMillis();
        if (thisMillis < otherMillis) {
            return -1;
        }
        if (thisMillis > otherMillis) {
            return 1;
        }
        return 0;
    }

    //-----------------------------------------------------------------------
    @ToString
    @Override
    public String toString() {
        long millis = getMillis();
        StringBuffer buf = new StringBuffer();
        buf.append("PT");
        boolean negative = (millis < 0);
        FormatUtils.appendUnpaddedInteger(buf, millis);
        // pad to "PT", an optional sign and at least four digits
        while (buf.length() < (negative ? 4 + 3 : 4 + 2)) {
            // Padding keeps a digit before the decimal point: 5 ms becomes PT0005, then PT0.005S,
            // and −5 ms becomes PT−0.005S.
            buf.insert(negative ? 3 : 2, "0");
        }
        // Whole seconds drop the three zero millisecond digits, so 2000 ms prints as PT2S.
        // Otherwise the point goes before the last three digits.
        if (millis / 1000 * 1000 == millis) {
            buf.setLength(buf.length() - 3);
        } else {
            buf.insert(buf.length() - 3, ".");
        }
        buf.append('S');
        return buf.toString();
    }

}
