package app.places;

import Annotations.Nullable2;

import app.common.ObjectUtils;

import com.google.android.gms.common.api.Api;

import java.util.Locale;

/**
 * Immutable options object whose equality and hash cover all five fields.
 */
@Deprecated
public final class PlacesOptions implements Api.ApiOptions.TF_2 {
    @Nullable2
    public final String extra;
    @Nullable2
    public final String label;
    @Nullable2
    public final Locale locale;
    public final int count;
    @Nullable2
    public final String tag;

    /**
     * Every field is set to null or 0 here whatever the builder holds. So any two instances
     * compare equal and share one hash code.
     */
    public PlacesOptions(Builder builder) {
        this.tag=null;
        this.label=null;
        this.count=0;
        this.extra=null;
        this.locale=null;
    }

    /**
     * A null or foreign argument fails instanceof and returns false. count is boxed so that
     * ObjectUtils.equal can compare it.
     */
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PlacesOptions)) {
            return false;
        }
        PlacesOptions placesOptions = (PlacesOptions) obj;
        return ObjectUtils.equal(this.tag, placesOptions.tag) && ObjectUtils.equal(this.label, placesOptions.label) && ObjectUtils.equal(Integer.valueOf(this.count), Integer.valueOf(placesOptions.count)) && ObjectUtils.equal(this.extra, placesOptions.extra) && ObjectUtils.equal(this.locale, placesOptions.locale);
    }

    /**
     * The hash covers the same fields in the same order as equals, which keeps the two consistent.
     */
    @Override
    public final int hashCode() {
        return ObjectUtils.hash(this.tag, this.label, Integer.valueOf(this.count), this.extra, this.locale);
    }

    public PlacesOptions(Builder builder, PlacesHelper placesHelper) {
        this(builder);
    }

    public static class Builder {
        public int flags = 0;

        /**
         * Each call returns a new instance.
         */
        public PlacesOptions build() {
            return new PlacesOptions(this, null);
        }
    }
}
