/*
 * Holds one FittingType for the work-mode command, with a plain getter and setter; it stays null
 * until set.
 */
package bean;

import com.normerex.library.enumType.FittingType;

/**
 * The mode sent with the work-mode command.
 */
public class FittingBean {
    private FittingType fittingType;

    public FittingType getFittingType() {
        return fittingType;
    }

    public void setFittingType(FittingType fittingType) {
        this.fittingType = fittingType;
    }
}
