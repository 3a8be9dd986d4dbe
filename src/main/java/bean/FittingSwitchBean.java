/*
 * Pairs a FittingType with an on/off flag; both are plain fields with getters and setters,
 * starting as null and false until set.
 */
package bean;

import com.normerex.library.enumType.FittingType;

/**
 * Fitting (hearing test) mode on or off, for the ear(s) under test.
 */
public class FittingSwitchBean {
    private FittingType fittingType;
    private boolean fitting;

    public FittingType getFittingType() {
        return fittingType;
    }

    public void setFittingType(FittingType fittingType) {
        this.fittingType = fittingType;
    }

    public boolean getFitting() {
        return fitting;
    }

    public void setFitting(boolean fitting) {
        this.fitting = fitting;
    }
}
