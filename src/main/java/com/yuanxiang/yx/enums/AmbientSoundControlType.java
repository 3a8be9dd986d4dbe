/*
 * The side is part of each constant, so every function has a left and a right value.
 */
package com.yuanxiang.yx.enums;

/**
 * What a YX earbud's button does, per side.
 */
public enum AmbientSoundControlType {
    AmbientSoundControlLeft,
    AmbientSoundControlRight,
    VoiceActivationToggleLeft,
    VoiceActivationToggleRight,
    GoogleAssistantLeft,
    GoogleAssistantRight
}
