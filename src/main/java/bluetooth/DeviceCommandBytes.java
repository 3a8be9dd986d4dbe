/*
 * Holds the byte frames sent to a Bluetooth audio device, and the shared static state used to fill
 * the frames that vary. getCommandBytes maps each CommandType to either a fixed template array or
 * a build method. A build method reads the static fields at the moment it is called, so the
 * matching setters must run before the command is fetched. Every frame has the same layout: byte 0
 * is a group code whose 0x80 bit is set in writes and clear in reads, byte 1 is an item id shared
 * by a read and its write, and byte 2 counts the bytes after it. Setters such as setHaGain,
 * setHaSwitchValue and restoreDspState fill the fields that the pure-tone builders later pack.
 */
package bluetooth;

import com.yuanxiang.yx.enums.AmbientSoundControlType;
import com.yuanxiang.yx.enums.CommandType;

import java.math.BigInteger;
import java.util.UUID;

public class DeviceCommandBytes {

    public static final String constantsTag = "Constants";
    /**
     * Both button modes start at 10 (0x0A), the same value applyAmbientSoundControl assigns for
     * the ambient-sound cases. buildButtonConfigCommand sends them at frame indexes 6 and 11.
     */
    public static byte leftButtonMode = (byte) 0x0A;
    public static byte rightButtonMode = (byte) 0x0A;
    /**
     * Only the low 8 bits of each value reach the device, because buildAudioBufferTimeCommand
     * casts each one to byte and puts a zero byte in front of it.
     */
    public static int audioBufferTimeLow;
    public static int audioBufferTimeHigh;
    /**
     * buildAmbientLoopTypeCommand casts this to byte, so only its low 8 bits are sent; the default
     * is 1.
     */
    public static int ambientSoundLoopType = 1;
    public static int ancFfMicGain = 0;
    public static byte htGainLeft = 0;
    public static byte htGainRight = 0;
    public static byte haSoundLeftLevel = 0;
    public static byte haSoundRightLevel = 0;
    public static byte levelSyncValue = 0;

    // --- 耳机逻辑相关 ---
    public static byte[] haSwitchValue = new byte[]{0, 0};
    /**
     * Two-byte gains are stored low byte first (index 0) and high byte second, as setHaGain and
     * restoreDspState write them. The pure-tone builders send index 0 before index 1.
     */
    public static byte[] haLeftGain = new byte[]{0, 0};
    public static byte[] haRightGain = new byte[]{0, 0};
    /**
     * Becomes frame byte 3 in buildPureToneCommand and the two mute builders.
     * buildResetConfigCommand sets it back to 0, and restoreDspState loads it from byte 0 of a
     * 7-byte state.
     */
    public static byte haConfigMode = 0;
    public static byte leftSoundLevel = 0;
    public static byte rightSoundLevel = 0;
    public static byte pureToneVolume = 0;

    /**
     * Null until setBtNameCommand runs. getCommandBytes returns it as is for SET_DEVICE_BT_NAME,
     * so that case yields null before a name is set.
     */
    public static byte[] btNameCommand;

    /**
     * buildUserEqGainCommand packs exactly 16 gains per ear. The setters copy into these arrays in
     * place instead of replacing them, which keeps the alias fields below pointing at current
     * data.
     */
    public static byte[] userEqLeftGains = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    public static byte[] userEqRightGains = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Refers to the same array object as userEqLeftGains, not a copy, so a write through either
     * name is seen by both.
     */
    public static byte[] userEqLeftGainsAlias = userEqLeftGains;
    public static byte[] userEqRightGainsAlias = userEqRightGains;
    public static byte userEqLeftProfile = 0;
    public static byte userEqRightProfile = 0;
    public static byte userEqSwitch = 0;
    public static byte modeIndex = 0;
    /**
     * setSpecModeTable replaces this by reference. buildSetSpecModeCommand reads indexes 0 and 1,
     * so an array shorter than 2 throws ArrayIndexOutOfBoundsException there.
     */
    public static byte[] specModeTable = new byte[]{0, 0};

    // --- 各类命令模板 ---
    public static final byte[] GET_DEVICE_BATTERY_LEVEL_COMMAND = new byte[]{0, 5, 0};
    /**
     * In the fixed templates, read requests have byte 2 = 0 and no payload, and writes carry their
     * payload after the length byte. getCommandBytes returns these very arrays, so a caller that
     * edits one changes it for every later request.
     */
    public static final byte[] GET_DEVICE_FW_VERSION_COMMAND = new byte[]{0, 1, 0};
    public static final byte[] SET_DEVICE_GAMING_MODE_OFF_COMMAND = new byte[]{(byte) 0x80, (byte) 0x80, 1, 0};
    public static final byte[] SET_DEVICE_GAMING_MODE_ON_COMMAND = new byte[]{(byte) 0x80, (byte) 0x80, 1, 1};
    public static final byte[] GET_DEVICE_GAMING_MODE_COMMAND = new byte[]{0, (byte) 0x80, 0};
    public static final byte[] SET_DSP_SIDETONE_ON_COMMAND = new byte[]{(byte) 0x81, 64, 1, 1};
    public static final byte[] SET_DSP_SIDETONE_OFF_COMMAND = new byte[]{(byte) 0x81, 64, 1, 0};
    public static final byte[] GET_DSP_SIDETONE_ONOFF_COMMAND = new byte[]{1, 64, 0};
    public static final byte[] SET_DSP_HT_ON_COMMAND = new byte[]{(byte) 0x81, 32, 1, 1};
    public static final byte[] SET_DSP_HT_OFF_COMMAND = new byte[]{(byte) 0x81, 32, 1, 0};
    public static final byte[] GET_DSP_HT_ONOFF_COMMAND = new byte[]{1, 32, 0};
    public static final byte[] SET_HA_SWITCH_ON_COMMAND = new byte[]{(byte) 0x82, 21, 1, 1};
    public static final byte[] SET_HA_SWITCH_OFF_COMMAND = new byte[]{(byte) 0x82, 21, 1, 0};
    public static final byte[] SET_DSP_ANC_ON_COMMAND = new byte[]{(byte) 0x81, 48, 1, 1};
    public static final byte[] SET_DSP_ANC_OFF_COMMAND = new byte[]{(byte) 0x81, 48, 1, 0};
    public static final byte[] GET_DSP_ANC_ONOFF_COMMAND = new byte[]{1, 48, 0};
    public static final byte[] GET_DSP_ANC_PROFILE_COMMAND = new byte[]{1, 49, 0};
    public static final byte[] SET_DSP_ANC_PROFILE_COMMUTE_COMMAND = new byte[]{(byte) 0x81, 49, 1, 0};
    public static final byte[] SET_DSP_ANC_PROFILE_INDOOR_COMMAND = new byte[]{(byte) 0x81, 49, 1, 1};
    public static final byte[] SET_DSP_ANC_PROFILE_OUTDOOR_COMMAND = new byte[]{(byte) 0x81, 49, 1, 2};
    public static final byte[] GET_DSP_ANC_ADAPTIVE_MODE_COMMAND = new byte[]{1, 52, 0};
    public static final byte[] SET_DSP_ANC_ADAPTIVE_MODE_ON_COMMAND = new byte[]{(byte) 0x81, 52, 1, 1};
    public static final byte[] SET_DSP_ANC_ADAPTIVE_MODE_OFF_COMMAND = new byte[]{(byte) 0x81, 52, 1, 0};
    /**
     * Read as signed bytes, the values step down by 3 per level: 0, -3, -6 and so on, down to -21
     * (0xEB) at level 7. The left and right bytes are equal at every level.
     */
    public static final byte[] SET_DSP_HT_GAIN_LEVEL0_COMMAND = new byte[]{(byte) 0x81, 33, 2, 0, 0};
    public static final byte[] SET_DSP_HT_GAIN_LEVEL1_COMMAND = new byte[]{(byte) 0x81, 33, 2, (byte) 0xFD, (byte) 0xFD};
    public static final byte[] SET_DSP_HT_GAIN_LEVEL2_COMMAND = new byte[]{(byte) 0x81, 33, 2, (byte) 0xFA, (byte) 0xFA};
    public static final byte[] SET_DSP_HT_GAIN_LEVEL3_COMMAND = new byte[]{(byte) 0x81, 33, 2, (byte) 0xF7, (byte) 0xF7};
    public static final byte[] SET_DSP_HT_GAIN_LEVEL4_COMMAND = new byte[]{(byte) 0x81, 33, 2, (byte) 0xF4, (byte) 0xF4};
    public static final byte[] SET_DSP_HT_GAIN_LEVEL5_COMMAND = new byte[]{(byte) 0x81, 33, 2, (byte) 0xF1, (byte) 0xF1};
    public static final byte[] SET_DSP_HT_GAIN_LEVEL6_COMMAND = new byte[]{(byte) 0x81, 33, 2, (byte) 0xEE, (byte) 0xEE};
    public static final byte[] SET_DSP_HT_GAIN_LEVEL7_COMMAND = new byte[]{(byte) 0x81, 33, 2, (byte) 0xEB, (byte) 0xEB};
    public static final byte[] GET_DSP_HT_GAIN_COMMAND = new byte[]{1, 33, 0};
    public static final byte[] SET_EAR_DETECTION_ON_COMMAND = new byte[]{(byte) 0x80, 67, 1, 1};
    public static final byte[] SET_EAR_DETECTION_OFF_COMMAND = new byte[]{(byte) 0x80, 67, 1, 0};
    public static final byte[] GET_EAR_DETECTION_COMMAND = new byte[]{0, 67, 0};
    public static final byte[] SET_DEVICE_VAD_ON_COMMAND = new byte[]{(byte) 0x80, 68, 1, 1};
    public static final byte[] SET_DEVICE_VAD_OFF_COMMAND = new byte[]{(byte) 0x80, 68, 1, 0};
    public static final byte[] GET_DEVICE_VAD_COMMAND = new byte[]{0, 68, 0};
    public static final byte[] GET_DEVICE_TALK_MIC_SELECTION_COMMAND = new byte[]{0, 66, 0};
    public static final byte[] SET_DEVICE_TALK_MIC_SELECTION_AUTO_COMMAND = new byte[]{(byte) 0x80, 66, 1, 0};
    public static final byte[] SET_DEVICE_TALK_MIC_SELECTION_LEFT_COMMAND = new byte[]{(byte) 0x80, 66, 1, 1};
    public static final byte[] SET_DEVICE_TALK_MIC_SELECTION_RIGHT_COMMAND = new byte[]{(byte) 0x80, 66, 1, 2};
    public static final byte[] GET_DEVICE_BUTTON_CONFIG_COMMAND = new byte[]{0, 64, 0};
    public static final byte[] GET_AUDIO_BUFFER_TIME_COMMAND = new byte[]{0, (byte) 0xC3, 0};
    public static final byte[] TRIGGER_FIT_TEST_COMMAND = new byte[]{(byte) 0x81, 96, 1, 1};
    public static final byte[] STOP_FIT_TEST_COMMAND = new byte[]{(byte) 0x81, 96, 1, 0};
    public static final byte[] SET_FIT_TEST_MODE_COMMAND = new byte[]{(byte) 0x81, 98, 0};
    public static final byte[] GET_DEVICE_AMBIENT_SOUND_LOOP_COMMAND = new byte[]{0, 69, 0};
    public static final byte[] SET_DSP_EQ_STANDALONE_ON_COMMAND = new byte[]{(byte) 0x81, 6, 1, 1};
    public static final byte[] SET_DSP_EQ_STANDALONE_OFF_COMMAND = new byte[]{(byte) 0x81, 6, 1, 0};
    public static final byte[] GET_DSP_EQ_STANDALONE_ONOFF_COMMAND = new byte[]{1, 6, 0};
    public static final byte[] GET_DSP_EQ_STANDALONE_GAIN_COMMAND = new byte[]{1, 7, 0};
    public static final byte[] GET_DSP_CUSTOM_EQ_ONOFF_COMMAND = new byte[]{1, 1, 0};
    public static final byte[] SET_DSP_CUSTOM_EQ_ON_COMMAND = new byte[]{(byte) 0x81, 1, 1, 1};
    public static final byte[] PLAY_PAUSE_TOGGLE_COMMAND = new byte[]{(byte) 0x80, (byte) 0x81, 1, 50};
    public static final byte[] GET_DSP_EQ_10_BAND_GAIN_COMMAND = new byte[]{1, 2, 0};
    /**
     * buildEqStandaloneGainCommand needs all 20 entries; buildEq10BandGainCommand uses only the
     * first 10.
     */
    public static final byte[] EQ_GAINS_ZERO = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    public static final byte[] EQ_GAINS_ALL_EIGHT = new byte[]{8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
    /**
     * Starts as the same array object as EQ_GAINS_ZERO, so writing an element through eqGains
     * changes that array's contents too. Assigning another 20-byte array, such as
     * EQ_GAINS_ALL_EIGHT, switches the source for both EQ builders.
     */
    public static byte[] eqGains = EQ_GAINS_ZERO;
    public static byte globalGainHigh = 0;
    public static byte globalGainLow = 0;
    public static final byte[] GET_DSP_EQ_SA_GLOBAL_GAIN_COMMAND = new byte[]{1, 8, 0};
    public static final byte[] GET_DSP_ANC_FF_MIC_GAIN_COMMAND = new byte[]{1, 50, 0};
    public static final byte[] GET_DSP_SURROUND_ON_OFF_COMMAND = new byte[]{1, 16, 0};
    public static final byte[] GET_DSP_HT_NR_ON_OFF_COMMAND = new byte[]{1, 36, 0};
    public static final byte[] SET_SURROUND_OFF_COMMAND = new byte[]{(byte) 0x81, 16, 1, 0};
    public static final byte[] SET_SURROUND_1_COMMAND = new byte[]{(byte) 0x81, 16, 1, 1};
    public static final byte[] SET_SURROUND_2_COMMAND = new byte[]{(byte) 0x81, 16, 1, 2};
    public static final byte[] SET_DSP_HT_NR_NATURE_COMMAND = new byte[]{(byte) 0x81, 36, 1, 0};
    public static final byte[] SET_DSP_HT_NR_VOCAL_COMMAND = new byte[]{(byte) 0x81, 36, 1, 1};
    public static final byte[] GET_DEVICE_PROTOCOL_VERSION_COMMAND = new byte[]{0, 0, 0};
    public static final byte[] GET_DSP_EQ_PRESET_COMMAND = new byte[]{1, 0, 0};
    public static final byte[] SET_DSP_EQ_PRESET_CUSTOM_EQ_OFF_COMMAND = new byte[]{(byte) 0x81, 0, 1, 0};
    public static final byte[] SET_DSP_EQ_PRESET_CUSTOM_EQ_ON_COMMAND = new byte[]{(byte) 0x81, 0, 1, (byte) 0x10};
    public static final byte[] GET_DSP_HT_GAIN_MAX_INDEX_COMMAND = new byte[]{1, 37, 0};
    public static final byte[] GET_DSP_HT_GAIN_INDEX_COMMAND = new byte[]{1, 38, 0};
    public static final byte[] GET_HA_SPEAKER_REFERENCE_COMMAND = new byte[]{2, 14, 0};
    public static final byte[] GET_DEVICE_07_COMMAND = new byte[]{0, 7, 0};
    public static final byte[] GET_SOUND_LEVEL_SYNC_COMMAND = new byte[]{2, 4, 0};
    public static final byte[] GET_SOUND_LEVEL_INDEX_COMMAND = new byte[]{2, 1, 0};
    public static final byte[] GET_HA_PURE_TONE_GENERATOR_COMMAND = new byte[]{2, 15, 0};
    /**
     * Same layout as buildPureToneCommand, with config byte 3 and all six gain and level bytes set
     * to zero.
     */
    public static final byte[] SET_HA_PURE_TONE_GENERATOR_MUTE_COMMAND = new byte[]{(byte) 0x82, 15, 7, 3, 0, 0, 0, 0, 0, 0};
    public static final byte[] SET_HA_ON_COMMAND = new byte[]{(byte) 0x82, 21, 1};
    public static final byte[] SET_HA_OFF_COMMAND = new byte[]{(byte) 0x82, 21, 0};
    public static final byte[] SET_HA_USEREQ_SWITCH_ON_COMMAND = new byte[]{(byte) 0x82, 12, 1};
    public static final byte[] GET_HA_USEREQ_GAIN_COMMAND = new byte[]{2, 13, 0};
    public static final byte[] GET_HA_USEREQ_SWITCH_COMMAND = new byte[]{2, 12, 0};
    public static final byte[] GET_MODE_INDEX_COMMAND = new byte[]{2, 5, 0};
    public static final byte[] GET_AFC_CONFIG_COMMAND = new byte[]{2, 10, 0};
    public static final byte[] GET_INR_COMMAND = new byte[]{2, 11, 0};
    public static final byte[] GET_MIX_COMMAND = new byte[]{2, 16, 0};
    public static final byte[] SET_HA_12_VALUE_3_COMMAND = new byte[]{(byte) 0x82, 12, 1, 3};
    public static final byte[] GET_HA_13_COMMAND = new byte[]{2, 13, 0};
    public static final byte[] GET_HA_CUSTOMER_INFO_COMMAND = new byte[]{2, 22, 0};
    public static final byte[] GET_HA_LEVEL_MODE_MAXCOUNT_COMMAND = new byte[]{2, 8, 0};
    public static final byte[] GET_HA_05_COMMAND = new byte[]{2, 5, 0};
    public static final byte[] GET_HA_01_COMMAND = new byte[]{2, 1, 0};
    public static final byte[] GET_HA_29_COMMAND = new byte[]{2, 29, 0};
    public static final byte[] GET_DEVICE_03_COMMAND = new byte[]{0, 3, 0};

    // --- 降噪/混音 ---
    public static byte noiseReductionMode = 0;
    /**
     * Three groups, each a config byte plus left and right gain. buildMixCommand sends them in
     * this order, and setHaStateParams fills them together.
     */
    public static byte a2dpConfig = 0;
    public static byte a2dpLeftGain = 0;
    public static byte a2dpRightGain = 0;
    public static byte socConfig = 0;
    public static byte socLeftGain = 0;
    public static byte socRightGain = 0;
    public static byte vpConfig = 0;
    public static byte vpLeftGain = 0;
    public static byte vpRightGain = 0;

    // --- INR ---
    public static byte inrSecond = 0;
    /**
     * Declared out of frame order. buildInrCommand emits first, second, third, fourth, while
     * setInrParams assigns them in a different argument order.
     */
    public static byte inrFirst = 0;
    public static byte inrFourth = 0;
    public static byte inrThird = 0;
    /**
     * buildHaLevelCommand sends these under item 1 of group 0x82, the same item that
     * buildSoundCommand uses with the haSound level fields.
     */
    public static byte haLevelLeft = 0;
    public static byte haLevelRight = 0;

    /**
     * Template cases return a shared array. Builder cases return a new array built from the static
     * fields as they are right now, so set those fields first. The method uses only static state,
     * so every instance gives the same answer.
     */
    public byte[] getCommandBytes(CommandType commandType) {
        switch (commandType) {
            case GET_DEVICE_BATTERY_LEVEL: return GET_DEVICE_BATTERY_LEVEL_COMMAND;
            case GET_DEVICE_FW_VERSION: return GET_DEVICE_FW_VERSION_COMMAND;
            case GET_DEVICE_GAMING_MODE: return GET_DEVICE_GAMING_MODE_COMMAND;
            case GET_DSP_HT_ONOFF: return GET_DSP_HT_ONOFF_COMMAND;
            case GET_DSP_SIDETONE_ONOFF: return GET_DSP_SIDETONE_ONOFF_COMMAND;
            case GET_DSP_ANC_ONOFF: return GET_DSP_ANC_ONOFF_COMMAND;
            case GET_DSP_ANC_PROFILE: return GET_DSP_ANC_PROFILE_COMMAND;
            case GET_DSP_HT_GAIN: return GET_DSP_HT_GAIN_COMMAND;
            case GET_DEVICE_TALK_MIC_SELECTION: return GET_DEVICE_TALK_MIC_SELECTION_COMMAND;
            case GET_DEVICE_VAD: return GET_DEVICE_VAD_COMMAND;
            case GET_EAR_DETECTION: return GET_EAR_DETECTION_COMMAND;
            case GET_DEVICE_BUTTON_CONFIG: return GET_DEVICE_BUTTON_CONFIG_COMMAND;
            case SET_DSP_HT_ON: return SET_DSP_HT_ON_COMMAND;
            case SET_DSP_HT_OFF: return SET_DSP_HT_OFF_COMMAND;
            case SET_HA_SWITCH_ON: return SET_HA_SWITCH_ON_COMMAND;
            case SET_HA_SWITCH_OFF: return SET_HA_SWITCH_OFF_COMMAND;
            case SET_DSP_ANC_ON: return SET_DSP_ANC_ON_COMMAND;
            case SET_DSP_ANC_OFF: return SET_DSP_ANC_OFF_COMMAND;
            case SET_DEVICE_GAMING_MODE_OFF: return SET_DEVICE_GAMING_MODE_OFF_COMMAND;
            case SET_DEVICE_GAMING_MODE_ON: return SET_DEVICE_GAMING_MODE_ON_COMMAND;
            case SET_DSP_SIDETONE_ON: return SET_DSP_SIDETONE_ON_COMMAND;
            case SET_DSP_SIDETONE_OFF: return SET_DSP_SIDETONE_OFF_COMMAND;
            case SET_DSP_ANC_PROFILE_COMMUTE: return SET_DSP_ANC_PROFILE_COMMUTE_COMMAND;
            case SET_DSP_ANC_PROFILE_INDOOR: return SET_DSP_ANC_PROFILE_INDOOR_COMMAND;
            case SET_DSP_ANC_PROFILE_OUTDOOR: return SET_DSP_ANC_PROFILE_OUTDOOR_COMMAND;
            case SET_DSP_HT_GAIN_LEVEL0: return SET_DSP_HT_GAIN_LEVEL0_COMMAND;
            case SET_DSP_HT_GAIN_LEVEL1: return SET_DSP_HT_GAIN_LEVEL1_COMMAND;
            case SET_DSP_HT_GAIN_LEVEL2: return SET_DSP_HT_GAIN_LEVEL2_COMMAND;
            case SET_DSP_HT_GAIN_LEVEL3: return SET_DSP_HT_GAIN_LEVEL3_COMMAND;
            case SET_DSP_HT_GAIN_LEVEL4: return SET_DSP_HT_GAIN_LEVEL4_COMMAND;
            case SET_DSP_HT_GAIN_LEVEL5: return SET_DSP_HT_GAIN_LEVEL5_COMMAND;
            case SET_DSP_HT_GAIN_LEVEL6: return SET_DSP_HT_GAIN_LEVEL6_COMMAND;
            case SET_DSP_HT_GAIN_LEVEL7: return SET_DSP_HT_GAIN_LEVEL7_COMMAND;
            case SET_DEVICE_TALK_MIC_SELECTION_AUTO: return SET_DEVICE_TALK_MIC_SELECTION_AUTO_COMMAND;
            case SET_DEVICE_TALK_MIC_SELECTION_LEFT: return SET_DEVICE_TALK_MIC_SELECTION_LEFT_COMMAND;
            case SET_DEVICE_TALK_MIC_SELECTION_RIGHT: return SET_DEVICE_TALK_MIC_SELECTION_RIGHT_COMMAND;
            case SET_DEVICE_VAD_ON: return SET_DEVICE_VAD_ON_COMMAND;
            case SET_DEVICE_VAD_OFF: return SET_DEVICE_VAD_OFF_COMMAND;
            case SET_EAR_DETECTION_ON: return SET_EAR_DETECTION_ON_COMMAND;
            case SET_EAR_DETECTION_OFF: return SET_EAR_DETECTION_OFF_COMMAND;
            // Returns null until setBtNameCommand has stored a frame.
            case SET_DEVICE_BT_NAME: return btNameCommand;
            case SET_DEVICE_BUTTON_CONFIG: return buildButtonConfigCommand();
            case GET_AUDIO_BUFFER_TIME: return GET_AUDIO_BUFFER_TIME_COMMAND;
            case SET_AUDIO_BUFFER_TIME: return buildAudioBufferTimeCommand();
            case TRIGGER_FIT_TEST: return TRIGGER_FIT_TEST_COMMAND;
            case STOP_FIT_TEST: return STOP_FIT_TEST_COMMAND;
            case SET_FIT_TEST_MODE: return SET_FIT_TEST_MODE_COMMAND;
            case GET_DEVICE_AMBIENT_SOUND_LOOP: return GET_DEVICE_AMBIENT_SOUND_LOOP_COMMAND;
            case SET_AMBIENT_SOUND_LOOP_TYPE: return buildAmbientLoopTypeCommand();
            case GET_DSP_EQ_STANDALONE_ONOFF: return GET_DSP_EQ_STANDALONE_ONOFF_COMMAND;
            case SET_DSP_EQ_STANDALONE_ON: return SET_DSP_EQ_STANDALONE_ON_COMMAND;
            case GET_DSP_CUSTOM_EQ_ONOFF: return GET_DSP_CUSTOM_EQ_ONOFF_COMMAND;
            case SET_DSP_CUSTOM_EQ_ON: return SET_DSP_CUSTOM_EQ_ON_COMMAND;
            case GET_DSP_EQ_STANDALONE_GAIN: return GET_DSP_EQ_STANDALONE_GAIN_COMMAND;
            case PLAY_PAUSE_TOGGLE: return PLAY_PAUSE_TOGGLE_COMMAND;
            case SET_DSP_EQ_10_BAND_GAIN: return buildEq10BandGainCommand();
            case GET_DSP_EQ_10_BAND_GAIN: return GET_DSP_EQ_10_BAND_GAIN_COMMAND;
            case SET_EQ_STANDALONE_GAIN: return buildEqStandaloneGainCommand();
            case GET_DSP_ANC_FF_MIC_GAIN: return GET_DSP_ANC_FF_MIC_GAIN_COMMAND;
            case GET_DSP_SURROUND_ON_OFF: return GET_DSP_SURROUND_ON_OFF_COMMAND;
            case GET_DSP_HT_NR_ON_OFF: return GET_DSP_HT_NR_ON_OFF_COMMAND;
            case SET_SURROUND_OFF: return SET_SURROUND_OFF_COMMAND;
            case SET_SURROUND_1: return SET_SURROUND_1_COMMAND;
            case SET_SURROUND_2: return SET_SURROUND_2_COMMAND;
            case SET_DSP_HT_NR_NATURE: return SET_DSP_HT_NR_NATURE_COMMAND;
            case SET_DSP_HT_NR_VOCAL: return SET_DSP_HT_NR_VOCAL_COMMAND;
            case SET_DSP_ANC_FF_MIC_GAIN: return buildAncFfMicGainCommand();
            case SET_DSP_HT_GAIN: return buildHtGainCommand();
            case GET_DSP_ANC_ADAPTIVE_MODE: return GET_DSP_ANC_ADAPTIVE_MODE_COMMAND;
            case SET_DSP_ANC_ADAPTIVE_MODE_ON: return SET_DSP_ANC_ADAPTIVE_MODE_ON_COMMAND;
            case SET_DSP_ANC_ADAPTIVE_MODE_OFF: return SET_DSP_ANC_ADAPTIVE_MODE_OFF_COMMAND;
            case GET_DEVICE_PROTOCOL_VERSION: return GET_DEVICE_PROTOCOL_VERSION_COMMAND;
            case GET_DSP_EQ_PRESET: return GET_DSP_EQ_PRESET_COMMAND;
            case SET_DSP_EQ_PRESET_CUSTOM_EQ_OFF: return SET_DSP_EQ_PRESET_CUSTOM_EQ_OFF_COMMAND;
            case SET_DSP_EQ_PRESET_CUSTOM_EQ_ON: return SET_DSP_EQ_PRESET_CUSTOM_EQ_ON_COMMAND;
            case GET_DSP_HT_GAIN_MAX_INDEX: return GET_DSP_HT_GAIN_MAX_INDEX_COMMAND;
            case GET_DSP_HT_GAIN_INDEX: return GET_DSP_HT_GAIN_INDEX_COMMAND;
            case SET_DSP_HT_GAIN_INDEX: return buildHtGainIndexCommand();
            case GET_HA_SPEAKER_REFERENCE: return GET_HA_SPEAKER_REFERENCE_COMMAND;
            case GET_SOUND_LEVEL_SYNC: return GET_SOUND_LEVEL_SYNC_COMMAND;
            case GET_SOUND_LEVEL_INDEX: return GET_SOUND_LEVEL_INDEX_COMMAND;
            case SET_HA_SOUND: return buildSoundCommand();
            case SET_HA_SOUND_LEVEL_SYNC_ON_OFF: return buildLevelSyncCommand();
            case SET_HA_PURE_TONE_GENERATOR_LEFT: return buildPureToneLeftCommand();
            case SET_HA_PURE_TONE_GENERATOR_RIGHT: return buildPureToneRightCommand();
            case SET_HA_PURE_TONE_GENERATOR_LEFT_DBFS_MUTE: return buildPureToneLeftDbfsMuteCommand();
            case SET_HA_PURE_TONE_GENERATOR_RIGHT_DBFS_MUTE: return buildPureToneRightDbfsMuteCommand();
            case SET_HA_PURE_TONE_GENERATOR_OFF: return buildResetConfigCommand();
            case SET_HA_PURE_TONE_GENERATOR_MUTE: return SET_HA_PURE_TONE_GENERATOR_MUTE_COMMAND;
            case SET_HA_ON: return SET_HA_ON_COMMAND;
            case SET_HA_OFF: return SET_HA_OFF_COMMAND;
            case SET_HA_USEREQ_SWITCH_ON: return SET_HA_USEREQ_SWITCH_ON_COMMAND;
            case SET_HA_USEREQ_GAIN: return buildUserEqGainCommand();
            case GET_HA_USEREQ_GAIN: return GET_HA_USEREQ_GAIN_COMMAND;
            case GET_MODE_INDEX: return GET_MODE_INDEX_COMMAND;
            case SET_MODE_INDEX: return buildModeIndexCommand();
            case GET_SPEC_MODE_TABLE: return buildGetSpecModeCommand();
            case SET_SPEC_MODE_TABLE: return buildSetSpecModeCommand();
            case GET_AFC_CONFIG: return GET_AFC_CONFIG_COMMAND;
            case SET_HA_NOISE_REDUCTION: return buildNoiseReductionCommand();
            case GET_INR: return GET_INR_COMMAND;
            case SET_INR: return buildInrCommand();
            case GET_MIX: return GET_MIX_COMMAND;
            case SET_MIX: return buildMixCommand();
            case SET_HA_PURE_TONE_GENERATOR: return buildPureToneCommand();
            case SET_HA_PURE_TONE_GENERATOR_LEFT_MUTE: return buildPureToneLeftMuteCommand();
            case SET_HA_PURE_TONE_GENERATOR_RIGHT_MUTE: return buildPureToneRightMuteCommand();
            case GET_HA_PURE_TONE_GENERATOR: return GET_HA_PURE_TONE_GENERATOR_COMMAND;
            case GET_HA_USEREQ_SWITCH: return GET_HA_USEREQ_SWITCH_COMMAND;
            case SET_HA_USEREQ_SWITCH: return buildUserEqSwitchCommand();
            case SET_DSP_EQ_SA_GLOBAL_GAIN: return buildGlobalGainCommand();
            case GET_DSP_EQ_SA_GLOBAL_GAIN: return GET_DSP_EQ_SA_GLOBAL_GAIN_COMMAND;
            case SET_DSP_EQ_STANDALONE_OFF: return SET_DSP_EQ_STANDALONE_OFF_COMMAND;
            case GET_HA_CUSTOMER_INFO: return GET_HA_CUSTOMER_INFO_COMMAND;
            case SET_HA_LEVEL_INDEX: return buildHaLevelCommand();
            case GET_HA_LEVEL_MODE_MAXCOUNT: return GET_HA_LEVEL_MODE_MAXCOUNT_COMMAND;
            // Any CommandType not matched above falls back to the firmware-version read instead of
            // throwing.
            default: return GET_DEVICE_FW_VERSION_COMMAND;
        }
    }

    /**
     * Zeroes the stored right gain and level before building. Later buildPureToneCommand calls
     * therefore also send a silent right ear until setHaGain, setSoundLevel or restoreDspState
     * writes new values. The left half keeps its stored values.
     */
    public static byte[] buildPureToneRightMuteCommand() {
        haRightGain[0] = 0;
        haRightGain[1] = 0;
        rightSoundLevel = 0;
        return new byte[]{(byte) 0x82, 15, 7, haConfigMode, haLeftGain[0], haLeftGain[1], leftSoundLevel, haRightGain[0], haRightGain[1], rightSoundLevel};
    }

    /**
     * The frame is 0x80, 2, the length, then the raw name bytes from String.getBytes() in the
     * platform default charset; a null name throws NullPointerException. Example: "Buds" gives 4
     * bytes and the frame 0x80, 2, 4, 'B', 'u', 'd', 's'.
     */
    public static void setBtNameCommand(String btName) {
        byte[] btNameBytes = btName.getBytes();
        int len = btNameBytes.length;
        byte[] temp = new byte[len + 3];
        temp[0] = (byte) 0x80;
        temp[1] = 2;
        // The cast keeps only the low 8 bits, so a 300-byte name writes 44 here while all 300
        // bytes are still copied.
        temp[2] = (byte) len;
        // temp.length - 3 equals len, so the whole name is copied starting at index 3.
        System.arraycopy(btNameBytes, 0, temp, 3, temp.length - 3);
        btNameCommand = temp;
    }

    /**
     * The frame is 0x81, item 7, length 20, then eqGains[0..19]. eqGains must hold at least 20
     * entries or this throws ArrayIndexOutOfBoundsException.
     */
    public static byte[] buildEqStandaloneGainCommand() {
        byte[] temp = new byte[23];
        temp[0] = (byte) 0x81;
        temp[1] = 7;
        temp[2] = 20;
        temp[3] = eqGains[0];
        temp[4] = eqGains[1];
        temp[5] = eqGains[2];
        temp[6] = eqGains[3];
        temp[7] = eqGains[4];
        temp[8] = eqGains[5];
        temp[9] = eqGains[6];
        temp[10] = eqGains[7];
        temp[11] = eqGains[8];
        temp[12] = eqGains[9];
        temp[13] = eqGains[10];
        temp[14] = eqGains[11];
        temp[15] = eqGains[12];
        temp[16] = eqGains[13];
        temp[17] = eqGains[14];
        temp[18] = eqGains[15];
        temp[19] = eqGains[16];
        temp[20] = eqGains[17];
        temp[21] = eqGains[18];
        temp[22] = eqGains[19];
        return temp;
    }

    /**
     * Left-ear mirror of buildPureToneRightMuteCommand. It zeroes the stored left gain and level,
     * and writes frame byte 6 as a literal 0, which matches the just-cleared leftSoundLevel.
     */
    public static byte[] buildPureToneLeftMuteCommand() {
        haLeftGain[0] = 0;
        haLeftGain[1] = 0;
        leftSoundLevel = 0;
        return new byte[]{(byte) 0x82, 15, 7, haConfigMode, haLeftGain[0], haLeftGain[1], 0, haRightGain[0], haRightGain[1], rightSoundLevel};
    }

    /**
     * Arrays of any length other than 16 are silently ignored, and a null argument throws
     * NullPointerException on .length.
     */
    public static void setUserEqRightGains(byte[] bArr) {
        if (bArr.length == 16) System.arraycopy(bArr, 0, userEqRightGains, 0, bArr.length);
    }

    /**
     * A read of item 9 in group 2 that carries a one-byte payload, so the request names whatever
     * modeIndex holds when it is built; call setModeIndex first.
     */
    public static byte[] buildGetSpecModeCommand() {
        return new byte[]{2, 9, 1, modeIndex};
    }

    public static void setAudioBufferTimeLow(int i) { audioBufferTimeLow = i; }

    /**
     * Sends the high byte before the low byte, the opposite of the low-first order used by the HA
     * gain arrays.
     */
    public static byte[] buildGlobalGainCommand() { return new byte[]{(byte) 0x81, 8, 2, globalGainHigh, globalGainLow}; }

    public static byte[] buildHtGainCommand() { return new byte[]{(byte) 0x81, 33, 2, htGainLeft, htGainRight}; }

    /**
     * Uses the same two fields as buildHtGainCommand, but under item 38 instead of 33.
     */
    public static byte[] buildHtGainIndexCommand() { return new byte[]{(byte) 0x81, 38, 2, htGainLeft, htGainRight}; }

    public static byte[] buildHaLevelCommand() { return new byte[]{(byte) 0x82, 1, 2, haLevelLeft, haLevelRight}; }

    /**
     * setNoiseReductionMode leaves this between 12 and 15; if that setter never ran, the default 0
     * is sent as is.
     */
    public static byte[] buildNoiseReductionCommand() { return new byte[]{(byte) 0x82, 10, 1, noiseReductionMode}; }

    /**
     * The payload is config mode, left gain low and high bytes, left level, right gain low and
     * high bytes, right level. This is the same seven-byte order that restoreDspState reads.
     */
    public static byte[] buildPureToneCommand() {
        return new byte[]{(byte) 0x82, 15, 7, haConfigMode, haLeftGain[0], haLeftGain[1], leftSoundLevel, haRightGain[0], haRightGain[1], rightSoundLevel};
    }

    /**
     * Puts a literal 3 in the config byte instead of haConfigMode, places haSwitchValue and
     * pureToneVolume in the left half, and zeroes the right half.
     */
    public static byte[] buildPureToneLeftCommand() {
        return new byte[]{(byte) 0x82, 15, 7, 3, haSwitchValue[0], haSwitchValue[1], pureToneVolume, 0, 0, 0};
    }

    public static void setHaSoundLeftLevel(byte b) { haSoundLeftLevel = b; }

    /**
     * Builds the same bytes as buildPureToneLeftCommand; the output depends only on haSwitchValue
     * and pureToneVolume at call time.
     */
    public static byte[] buildPureToneLeftDbfsMuteCommand() {
        return new byte[]{(byte) 0x82, 15, 7, 3, haSwitchValue[0], haSwitchValue[1], pureToneVolume, 0, 0, 0};
    }

    public static byte getGlobalGainHigh() { return globalGainHigh; }

    public static byte getGlobalGainLow() { return globalGainLow; }

    public static byte[] buildAmbientLoopTypeCommand() { return new byte[]{(byte) 0x80, 69, 1, (byte) ambientSoundLoopType}; }

    /**
     * The payload is four bytes: 0, high, 0, low. Example: high 1 and low 0x2C give 0x80, 0xC3, 4,
     * 0, 1, 0, 0x2C.
     */
    public static byte[] buildAudioBufferTimeCommand() {
        return new byte[]{(byte) 0x80, (byte) 0xC3, 4, 0, (byte) audioBufferTimeHigh, 0, (byte) audioBufferTimeLow};
    }

    /**
     * Ten payload bytes in two five-byte groups, one per side. Each group is 1, 7, 0, that side's
     * button mode, 0, with the left group first.
     */
    public static byte[] buildButtonConfigCommand() {
        return new byte[]{(byte) 0x80, 64, 10, 1, 7, 0, leftButtonMode, 0, 1, 7, 0, rightButtonMode, 0};
    }

    /**
     * ancFfMicGain is an int cast to byte here, so only its low 8 bits are sent.
     */
    public static byte[] buildAncFfMicGainCommand() { return new byte[]{(byte) 0x81, 50, 1, (byte) ancFfMicGain}; }

    /**
     * Sends only eqGains[0..9] with length 10, while buildEqStandaloneGainCommand sends all 20
     * entries of the same array.
     */
    public static byte[] buildEq10BandGainCommand() {
        //配置均衡器的增益值
        return new byte[]{(byte) 0x81, 2, 10, eqGains[0], eqGains[1], eqGains[2], eqGains[3], eqGains[4], eqGains[5], eqGains[6], eqGains[7], eqGains[8], eqGains[9]};
    }

    /**
     * Sets the stored haConfigMode to 0 but keeps the gains and levels, so a following
     * buildPureToneCommand sends mode 0 with the old gain values.
     */
    public static final byte[] buildResetConfigCommand() { haConfigMode = 0; return new byte[]{(byte) 0x82, 15, 7, 0, 0, 0, 0, 0, 0, 0}; }

    /**
     * Right-ear counterpart of buildPureToneLeftCommand: config byte 3, a zeroed left half, and
     * haSwitchValue and pureToneVolume in the right half.
     */
    public static byte[] buildPureToneRightCommand() {
        return new byte[]{(byte) 0x82, 15, 7, 3, 0, 0, 0, haSwitchValue[0], haSwitchValue[1], pureToneVolume};
    }

    /**
     * Builds the same bytes as buildPureToneRightCommand; the output depends only on haSwitchValue
     * and pureToneVolume at call time.
     */
    public static byte[] buildPureToneRightDbfsMuteCommand() {
        return new byte[]{(byte) 0x82, 15, 7, 3, 0, 0, 0, haSwitchValue[0], haSwitchValue[1], pureToneVolume};
    }

    /**
     * Writes item 1 of group 0x82 from the haSound level fields; buildHaLevelCommand writes the
     * same item from haLevelLeft and haLevelRight.
     */
    public static byte[] buildSoundCommand() { return new byte[]{(byte) 0x82, 1, 2, haSoundLeftLevel, haSoundRightLevel}; }

    public static byte[] buildLevelSyncCommand() { return new byte[]{(byte) 0x82, 4, 1, levelSyncValue}; }

    /**
     * Length 36 is 2 × (profile byte + 16 gains + a trailing 0): the left profile and gains, then
     * 0, then the right profile and gains, then a final 0.
     */
    public static byte[] buildUserEqGainCommand() {
        return new byte[]{
                (byte) 0x82, 13, (byte) 36, userEqLeftProfile,
                userEqLeftGains[0], userEqLeftGains[1], userEqLeftGains[2], userEqLeftGains[3], userEqLeftGains[4], userEqLeftGains[5], userEqLeftGains[6], userEqLeftGains[7], userEqLeftGains[8], userEqLeftGains[9], userEqLeftGains[10], userEqLeftGains[11], userEqLeftGains[12], userEqLeftGains[13], userEqLeftGains[14], userEqLeftGains[15],
                0, userEqRightProfile, userEqRightGains[0], userEqRightGains[1], userEqRightGains[2], userEqRightGains[3], userEqRightGains[4], userEqRightGains[5], userEqRightGains[6], userEqRightGains[7],
                userEqRightGains[8], userEqRightGains[9], userEqRightGains[10], userEqRightGains[11], userEqRightGains[12], userEqRightGains[13], userEqRightGains[14], userEqRightGains[15], 0
        };
    }

    public static void setUserEqSwitch(byte userEqSwitch) { DeviceCommandBytes.userEqSwitch = userEqSwitch; }

    public static byte[] buildUserEqSwitchCommand() { return new byte[]{(byte) 0x82, 12, 1, userEqSwitch}; }

    public static void setHtGainLeft(byte b) { htGainLeft = b; }

    /**
     * Emits first, second, third, fourth; setInrParams shows how its arguments map onto these
     * fields.
     */
    public static byte[] buildInrCommand() { return new byte[]{(byte) 0x82, 11, 4, inrFirst, inrSecond, inrThird, inrFourth}; }

    public static void setHtGainRight(byte b) { htGainRight = b; }

    public static byte[] buildModeIndexCommand() { return new byte[]{(byte) 0x82, 5, 1, modeIndex}; }

    public static void setAudioBufferTimeHigh(int i) { audioBufferTimeHigh = i; }

    /**
     * The payload is modeIndex, the first two table bytes and a trailing 0, which gives the length
     * of 4.
     */
    public static byte[] buildSetSpecModeCommand() { return new byte[]{(byte) 0x82, 9, 4, modeIndex, specModeTable[0], specModeTable[1], 0}; }

    public static void setAmbientSoundLoopType(int i) { ambientSoundLoopType = i; }

    // 将16位短UUID展开为蓝牙基础UUID
    public static UUID makeUuid(int i) { return new UUID(((long) i << 32) | 4096, -9223371485494954757L); }

    public static void setAncFfMicGain(int i) { ancFfMicGain = i; }

    public static void setGlobalGainHigh(byte b) { globalGainHigh = b; }

    public static void setGlobalGainLow(byte b) { globalGainLow = b; }

    public static void setHaSoundRightLevel(byte b) { haSoundRightLevel = b; }

    public static void setLevelSyncValue(byte b) { levelSyncValue = b; }

    public static void setModeIndex(byte b) { modeIndex = b; }

    /**
     * Stores the caller's array itself, so later edits to that array change what
     * buildSetSpecModeCommand sends.
     */
    public static void setSpecModeTable(byte[] bArr) { specModeTable = bArr; }

    /**
     * Java narrows float to byte by truncating toward zero to an int, then keeping the low 8 bits.
     * So 3.7f gives 3, 200.0f gives -56 (0xC8), and NaN gives 0.
     */
    public static void setPureToneVolume(float f) { pureToneVolume = (byte) f; }

    /**
     * Uses the same float-to-byte narrowing as setPureToneVolume. The flag picks which ear's level
     * is stored, and the other ear's level is untouched.
     */
    public static void setSoundLevel(float f, boolean isLeft) {
        if (isLeft) leftSoundLevel = (byte) f;
        else rightSoundLevel = (byte) f;
    }

    /**
     * Nine payload bytes: config, left gain and right gain for the a2dp, soc and vp groups, in
     * that order.
     */
    public static byte[] buildMixCommand() {
        return new byte[]{(byte) 0x82, 16, 9, a2dpConfig, a2dpLeftGain, a2dpRightGain, socConfig, socLeftGain, socRightGain, vpConfig, vpLeftGain, vpRightGain};
    }

    /**
     * The parameters map crosswise: the first argument goes to inrSecond, the second to inrFirst,
     * the third to inrFourth and the fourth to inrThird. Since buildInrCommand emits first,
     * second, third, fourth, setInrParams(a, b, c, d) sends b, a, d, c.
     */
    public static void setInrParams(byte i, byte i2, byte i3, byte i4) {
        inrSecond = i; inrFirst = i2; inrFourth = i3; inrThird = i4;
    }

    /**
     * Applies the two controls in order, so when both target the same side the second one wins.
     */
    public static void applyAmbientSoundControls(AmbientSoundControlType ambientSoundControlType, AmbientSoundControlType ambientSoundControlType2) {
        applyAmbientSoundControl(ambientSoundControlType);
        applyAmbientSoundControl(ambientSoundControlType2);
    }

    /**
     * On the named side, sets mode 10 for ambient sound, 11 for voice activation and 4 for the
     * assistant. Any other constant leaves both modes unchanged, and a null argument throws
     * NullPointerException from the switch.
     */
    public static void applyAmbientSoundControl(AmbientSoundControlType ambientSoundControlType) {
        switch (ambientSoundControlType) {
            case AmbientSoundControlLeft: leftButtonMode = 10; break;
            case AmbientSoundControlRight: rightButtonMode = 10; break;
            case VoiceActivationToggleLeft: leftButtonMode = 11; break;
            case VoiceActivationToggleRight: rightButtonMode = 11; break;
            case GoogleAssistantLeft: leftButtonMode = 4; break;
            case GoogleAssistantRight: rightButtonMode = 4; break;
        }
    }

    /**
     * BigInteger.toByteArray returns the shortest big-endian two's-complement form. A one-byte
     * result is stored with a 0 high byte, and a two-byte result is swapped into low-first order.
     * Example: 200 becomes 0x00, 0xC8 and is stored as 0xC8, 0x00; 1000 becomes 0x03, 0xE8 and is
     * stored as 0xE8, 0x03.
     */
    public static void setHaSwitchValue(int i) {
        byte[] bArr2 = BigInteger.valueOf((long) i).toByteArray();
        // Values from -128 to 127 take this branch, and -1 is stored as 0xFF, 0x00, with no sign
        // extension into the high byte. Values outside -32768..32767 need three or more bytes and
        // leave haSwitchValue unchanged.
        if (bArr2.length == 1) { haSwitchValue[0] = bArr2[0]; haSwitchValue[1] = 0; }
        else if (bArr2.length == 2) { haSwitchValue[0] = bArr2[1]; haSwitchValue[1] = bArr2[0]; }
    }

    /**
     * Same conversion as setHaSwitchValue, written into haLeftGain or haRightGain according to the
     * flag. A value needing three or more bytes leaves the chosen array unchanged.
     */
    public static void setHaGain(int i, boolean isLeft) {
        byte[] bArr2 = BigInteger.valueOf((long) i).toByteArray();
        if (bArr2.length == 1) {
            if (isLeft) { haLeftGain[0] = bArr2[0]; haLeftGain[1] = 0; }
            else { haRightGain[0] = bArr2[0]; haRightGain[1] = 0; }
        } else if (bArr2.length == 2) {
            if (isLeft) { haLeftGain[0] = bArr2[1]; haLeftGain[1] = bArr2[0]; }
            else { haRightGain[0] = bArr2[1]; haRightGain[1] = bArr2[0]; }
        }
    }

    public static void setHaLevelIndex(byte b2, byte b3) { haLevelLeft = b2; haLevelRight = b3; }

    /**
     * The arguments fill the a2dp, soc and vp triples in the same order buildMixCommand sends
     * them.
     */
    public static void setHaStateParams(byte b2, byte b3, byte b4, byte b5, byte b6, byte b7, byte b8, byte b9, byte b10) {
        a2dpConfig = b2; a2dpLeftGain = b3; a2dpRightGain = b4;
        socConfig = b5; socLeftGain = b6; socRightGain = b7;
        vpConfig = b8; vpLeftGain = b9; vpRightGain = b10;
    }

    /**
     * Encodes the two flags as 12, plus 1 for z, plus 2 for z2: false/false gives 12, true/false
     * 13, false/true 14, true/true 15. The third test only needs !z because it is reached only
     * when z2 is true.
     */
    public static void setNoiseReductionMode(boolean z, boolean z2) {
        if (!z && !z2) noiseReductionMode = 12;
        else if (z && !z2) noiseReductionMode = 13;
        else if (!z) noiseReductionMode = 14;
        else noiseReductionMode = 15;
    }

    /**
     * Accepts only a 7-byte state, in the order buildPureToneCommand sends after its length byte.
     * Any other length is ignored and nothing changes.
     */
    public static void restoreDspState(byte[] bArr2) {
        if (bArr2.length == 7) {
            haConfigMode = bArr2[0];
            haLeftGain[0] = bArr2[1]; haLeftGain[1] = bArr2[2]; leftSoundLevel = bArr2[3];
            haRightGain[0] = bArr2[4]; haRightGain[1] = bArr2[5]; rightSoundLevel = bArr2[6];
        }
    }

    /**
     * Same rule as setUserEqRightGains: only 16-byte input is copied, and it is copied in place,
     * so userEqLeftGainsAlias sees it too.
     */
    public static void setUserEqLeftGains(byte[] bArr2) {
        if (bArr2.length == 16) System.arraycopy(bArr2, 0, userEqLeftGains, 0, bArr2.length);
    }
}
