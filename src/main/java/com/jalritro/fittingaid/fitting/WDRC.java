/*
 * Holds fixed tables that FittingPara snaps decoded 16-bit values to, plus a few scalar constants.
 * Both tables are read by index and by value, so changing their order or length moves the cap
 * indexes and the contents of the cap sets.
 */
package com.jalritro.fittingaid.fitting;

/**
 * WDRC constants
 */
public class WDRC {

    /**
     * Equal to const_db[0].
     */
    public static final long Cr1 = 48316;

    public static final long Ta = -1128478630;

    public static final long Tk0 = 35858L;

    public static final long Tk1 = 40067L;

    public static final long Tr = -1128522508;

    /**
     * 91 entries, each between 0 and 65535, so every snapped value fits in the two big-endian
     * bytes that FittingPara writes back. Indexes 26 and 80 are used as caps.
     */
    public static final int[] const_db = {
            48316, 48232, 48150, 48317, 48361, 48151, 48195, 15592, 15510, 15426,
            15401, 15511, 15555, 64552, 64630, 64706, 64681, 64631, 64515, 31912,
            31990, 31746, 31833, 31991, 31875, 40024, 40182, 40066, 40025, 39991,
            40067, 7384, 7222, 7266, 7385, 7351, 7267, 56344, 56502, 56546,
            56345, 56399, 56547, 23704, 23630, 23586, 23705, 23759, 23587, 44184,
            44238, 44066, 44153, 44239, 44195, 11384, 11278, 11426, 11513, 11279,
            11347, 60664, 60558, 60498, 60473, 60559, 60627, 27704, 27758, 27858,
            27833, 27759, 27667, 36024, 35950, 35858, 36025, 36079, 35859, 3140,
            3310, 3218, 3141, 3119, 3219, 52420, 52270, 52338, 52421, 52399,
            52339
    };

    /**
     * 51 entries, with indexes 10 and 15 used as caps. Because searchForBest keeps the first
     * nearest entry, reordering could change which value wins a tie.
     */
    public static final int[] const_mp0 = {
            52339, 19460, 19630, 19698, 19461, 19551, 19699,
            46084, 46174, 46322, 46213, 46175, 46131, 13444,
            13534, 13362, 13413, 13535, 13491, 62564, 62494,
            62642, 62693, 62495, 62539, 29924, 29854, 29770,
            29733, 29855, 29899, 37924, 38046, 38090, 37925,
            38015, 38091, 5284, 5246, 5130, 5285, 5375,
            5131, 54356, 54526, 54410, 54357, 54335, 54411,
            21716, 21566
    };

}
