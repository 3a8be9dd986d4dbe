/*
 * Each key is the same text as its constant's name, so either gives the same string.
 */
package com.normerex.library.enumType

/**
 * The ear(s) a fitting session is for.
 */
enum class FittingType(val key: String) {
    LEFT_EAR_FITTING("LEFT_EAR_FITTING"),
    RIGHT_EAR_FITTING("RIGHT_EAR_FITTING"),
    BINAURAL_FITTING("BINAURAL_FITTING")
}
