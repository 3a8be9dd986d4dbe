/*
 * Gives row readers getters with a default value. Each one checks that the holder has the column
 * and that this row's value is not null before reading, and returns the default otherwise.
 */
package app.places2;

import com.google.android.gms.common.data.DataBufferRef;
import com.google.android.gms.common.data.DataHolder;

/**
 * One row of a DataHolder, with reads that fall back to a default where the column is missing
 * or null.
 */
public class DataBufferRow extends DataBufferRef {
    public DataBufferRow(DataHolder dataHolder, int row) {
        super(dataHolder, row);
    }

    protected float getFloat(String column, float defaultValue) {
        // Both checks are needed: hasColumn covers a missing column and hasNull covers a null
        // cell. DataBufferRef's own getters take no default for either case.
        return hasColumn(column) && !hasNull(column) ? getFloat(column) : defaultValue;
    }

    protected String getString(String column, String defaultValue) {
        return hasColumn(column) && !hasNull(column) ? getString(column) : defaultValue;
    }

    protected int getInteger(String column, int defaultValue) {
        // Example: with no "max_width" column, getInteger("max_width", 0) returns 0 instead of
        // reading the column.
        return hasColumn(column) && !hasNull(column) ? getInteger(column) : defaultValue;
    }
}
