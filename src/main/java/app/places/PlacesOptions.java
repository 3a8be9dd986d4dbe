/*
 * Options value attached to the Places Api; implementing Api.ApiOptions.Optional lets callers omit
 * it. Both constructors end with every field set to null or 0, so all instances compare equal and
 * share one hash code. equals and hashCode cover the same five fields, which keeps them
 * consistent.
 */
package app.places;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Objects;

import com.google.android.gms.common.api.Api;

import java.util.Locale;

@Deprecated
public final class PlacesOptions implements Api.ApiOptions.Optional {
    @Nullable
    public final String extra;
    @Nullable
    public final String label;
    @Nullable
    public final Locale locale;
    public final int count;
    @Nullable
    public final String tag;

    /**
     * The fields are fixed to null and 0 regardless of the builder passed in.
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
     * Objects.equal can compare it.
     */
    @Override
    public final boolean equals(Object obj) {
        // A null or foreign argument fails the instanceof check and returns false.
        if (!(obj instanceof PlacesOptions)) {
            return false;
        }
        PlacesOptions placesOptions = (PlacesOptions) obj;
        return Objects.equal(this.tag, placesOptions.tag) && Objects.equal(this.label, placesOptions.label) && Objects.equal(Integer.valueOf(this.count), Integer.valueOf(placesOptions.count)) && Objects.equal(this.extra, placesOptions.extra) && Objects.equal(this.locale, placesOptions.locale);
    }

    @Override
    public final int hashCode() {
        // Hashes the same fields that equals compares, with count boxed the same way, so equal
        // options always share a hash.
        return Objects.hashCode(this.tag, this.label, Integer.valueOf(this.count), this.extra, this.locale);
    }

    /**
     * The helper argument is dropped; build always passes null for it.
     */
    public PlacesOptions(Builder builder, PlacesHelper placesHelper) {
        this(builder);
    }

    public static class Builder {
        public int flags = 0;

        public PlacesOptions build() {
            // Builds through the two-argument constructor with a null helper.
            return new PlacesOptions(this, null);
        }
    }
}
