/*
 * Stateless fastjson conversions in both directions. A null list round-trips to an empty list
 * rather than to null, because toJson keeps the null and fromJson turns null into an empty list.
 */
package json;

import com.alibaba.fastjson.JSON;
import com.wu.lan.db.entity.FittingDataEntity.FittingItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a fitting record's item list (frequency and volume pairs) into the JSON string stored in
 * the database column, and back.
 */
public final class FittingItemJson {

    private FittingItemJson() {
    }

    /** A null or empty string gives an empty list. */
    public static List<FittingItemEntity> fromJson(String json) {
        if (json == null || json.isEmpty()) {
            return new ArrayList<>();
        }
        // parseArray builds one FittingItemEntity per element of the JSON array.
        return JSON.parseArray(json, FittingItemEntity.class);
    }

    /** A null list is stored as null. */
    public static String toJson(List<FittingItemEntity> items) {
        return items == null ? null : JSON.toJSONString(items);
    }
}
