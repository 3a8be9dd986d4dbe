/*
 * Four scenes, each keyed by a string equal to its constant name; GENERAL_SCENARIOS has ordinal 0.
 */
package com.normerex.library.enumType

/**
 * The listening scenes a device offers; the key is the scene name the device tables use.
 */
enum class SceneType(val key: String) {
    GENERAL_SCENARIOS("GENERAL_SCENARIOS"),
    OUTDOOR_SCENES("OUTDOOR_SCENES"),
    INDOOR_SCENE("INDOOR_SCENE"),
    MOVIE_SCENE("MOVIE_SCENE")
}
