/*
 * Read-only view of one place record, where Freezable allows a detached copy, plus int constants
 * for place type codes. The constants cover 0 to 96 and 1001 to 1030 with no repeated value. Each
 * name repeats its value, and they are declared in no numeric order. Only getId promises non-null;
 * the other reference-typed getters are either marked nullable or carry no nullness annotation at
 * all.
 */
package app.places;

import android.net.Uri;

import app.marker.ApiSurface;
import com.google.android.gms.common.data.Freezable;
import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;
import java.util.Locale;

import javax.annotation.Nullable;

public interface Place extends Freezable<Place> {
    /**
     * The declaration order is scattered, so to find a constant, search by its value rather than
     * by its neighbours.
     */
    public static final int TYPE_56 = 56;
    public static final int TYPE_1004 = 1004;
    public static final int TYPE_57 = 57;
    public static final int TYPE_1005 = 1005;
    public static final int TYPE_58 = 58;
    public static final int TYPE_1006 = 1006;
    public static final int TYPE_59 = 59;
    public static final int TYPE_16 = 16;
    public static final int TYPE_60 = 60;
    public static final int TYPE_1007 = 1007;
    public static final int TYPE_61 = 61;
    public static final int TYPE_1008 = 1008;
    public static final int TYPE_62 = 62;
    public static final int TYPE_1009 = 1009;
    public static final int TYPE_63 = 63;
    public static final int TYPE_1010 = 1010;
    public static final int TYPE_64 = 64;
    public static final int TYPE_1011 = 1011;
    public static final int TYPE_65 = 65;
    public static final int TYPE_1012 = 1012;
    public static final int TYPE_66 = 66;
    public static final int TYPE_1013 = 1013;
    public static final int TYPE_67 = 67;
    public static final int TYPE_1014 = 1014;
    public static final int TYPE_68 = 68;
    public static final int TYPE_1015 = 1015;
    public static final int TYPE_69 = 69;
    public static final int TYPE_1016 = 1016;
    public static final int TYPE_70 = 70;
    public static final int TYPE_1017 = 1017;
    public static final int TYPE_71 = 71;
    public static final int TYPE_1018 = 1018;
    public static final int TYPE_72 = 72;
    public static final int TYPE_1019 = 1019;
    public static final int TYPE_73 = 73;
    public static final int TYPE_1020 = 1020;
    public static final int TYPE_74 = 74;
    public static final int TYPE_23 = 23;
    public static final int TYPE_29 = 29;
    public static final int TYPE_75 = 75;
    public static final int TYPE_1021 = 1021;
    public static final int TYPE_76 = 76;
    public static final int TYPE_1022 = 1022;
    public static final int TYPE_77 = 77;
    public static final int TYPE_1023 = 1023;
    @ApiSurface
    public static final int TYPE_0 = 0;
    public static final int TYPE_78 = 78;
    public static final int TYPE_1024 = 1024;
    public static final int TYPE_1 = 1;
    public static final int TYPE_79 = 79;
    public static final int TYPE_1025 = 1025;
    public static final int TYPE_2 = 2;
    public static final int TYPE_80 = 80;
    public static final int TYPE_1026 = 1026;
    public static final int TYPE_3 = 3;
    public static final int TYPE_81 = 81;
    public static final int TYPE_1027 = 1027;
    public static final int TYPE_4 = 4;
    public static final int TYPE_31 = 31;
    public static final int TYPE_5 = 5;
    public static final int TYPE_1028 = 1028;
    public static final int TYPE_32 = 32;
    public static final int TYPE_6 = 6;
    @ApiSurface
    public static final int TYPE_1029 = 1029;
    public static final int TYPE_33 = 33;
    public static final int TYPE_7 = 7;
    public static final int TYPE_1030 = 1030;
    public static final int TYPE_34 = 34;
    public static final int TYPE_8 = 8;
    public static final int TYPE_35 = 35;
    public static final int TYPE_82 = 82;
    public static final int TYPE_9 = 9;
    public static final int TYPE_36 = 36;
    public static final int TYPE_83 = 83;
    public static final int TYPE_10 = 10;
    public static final int TYPE_37 = 37;
    public static final int TYPE_84 = 84;
    public static final int TYPE_11 = 11;
    public static final int TYPE_38 = 38;
    public static final int TYPE_85 = 85;
    public static final int TYPE_12 = 12;
    public static final int TYPE_39 = 39;
    public static final int TYPE_86 = 86;
    public static final int TYPE_13 = 13;
    public static final int TYPE_40 = 40;
    public static final int TYPE_14 = 14;
    public static final int TYPE_41 = 41;
    public static final int TYPE_87 = 87;
    public static final int TYPE_15 = 15;
    public static final int TYPE_42 = 42;
    public static final int TYPE_88 = 88;
    public static final int TYPE_43 = 43;
    public static final int TYPE_89 = 89;
    public static final int TYPE_17 = 17;
    public static final int TYPE_44 = 44;
    public static final int TYPE_18 = 18;
    public static final int TYPE_45 = 45;
    public static final int TYPE_90 = 90;
    public static final int TYPE_19 = 19;
    public static final int TYPE_46 = 46;
    public static final int TYPE_20 = 20;
    public static final int TYPE_47 = 47;
    public static final int TYPE_91 = 91;
    public static final int TYPE_21 = 21;
    public static final int TYPE_48 = 48;
    public static final int TYPE_92 = 92;
    public static final int TYPE_22 = 22;
    public static final int TYPE_49 = 49;
    public static final int TYPE_93 = 93;
    public static final int TYPE_50 = 50;
    public static final int TYPE_94 = 94;
    public static final int TYPE_24 = 24;
    public static final int TYPE_95 = 95;
    public static final int TYPE_25 = 25;
    public static final int TYPE_51 = 51;
    public static final int TYPE_26 = 26;
    public static final int TYPE_52 = 52;
    public static final int TYPE_96 = 96;
    public static final int TYPE_27 = 27;
    public static final int TYPE_53 = 53;
    /**
     * The second block runs from 1001 to 1030, with nothing between 96 and 1001.
     */
    public static final int TYPE_1001 = 1001;
    public static final int TYPE_28 = 28;
    public static final int TYPE_54 = 54;
    public static final int TYPE_1002 = 1002;
    public static final int TYPE_55 = 55;
    public static final int TYPE_1003 = 1003;
    public static final int TYPE_30 = 30;

    @NonNull
    String getId();

    /**
     * getLatLng, getLocale, getName and getPlaceTypes carry no nullness annotation, so this
     * contract says nothing about null for them.
     */
    LatLng getLatLng();

    float getRating();

    @Nullable
    Uri getWebsiteUri();

    int getPriceLevel();

    /**
     * Holds boxed Integer values, so a comparison with an int TYPE_ constant must unbox or use
     * equals, because == between two Integer objects compares identity.
     */
    List<Integer> getPlaceTypes();

    @Nullable
    LatLngBounds getViewport();

    @Nullable
    CharSequence getPhoneNumber();

    Locale getLocale();

    CharSequence getName();

    @Nullable
    CharSequence getAddress();

    @Nullable
    CharSequence getAttributions();
    
    @ApiSurface
    interface Marker {
        
    }
}
