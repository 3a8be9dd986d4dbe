/*
 * Two overloads, for the TY and the YX format, each filling both ear volumes and a maximum the
 * caller supplies. The TY one reads through TyFrame, so missing bytes read 0. The YX one indexes
 * the array directly and sets no ear flags.
 */
package parser;

import com.yuanxiang.yx.enums.HADeviceType;

import device.receive.UnilateralVolumeReceive;

/**
 * Volume reply (86) and volume change (02): ear flags (bit 0 left, bit 1 right), left volume,
 * right volume. The device has as many volume steps as bands.
 */
public class VolumeParser {
    public static UnilateralVolumeReceive parse(byte[] data, int channelCount) {
        int d = TyFrame.DATA;
        int flags = TyFrame.at(data, d);
        UnilateralVolumeReceive receive = new UnilateralVolumeReceive();
        receive.setLeft((flags & 1) != 0);
        receive.setRight((flags & 2) != 0);
        receive.setLeftEarVolume(TyFrame.at(data, d + 1));
        receive.setRightEarVolume(TyFrame.at(data, d + 2));
        receive.setMaxVolume(channelCount);
        return receive;
    }

    /**
     * YX volume (02 1D 03 L R x): the level index of each ear, up to maxIndex; a stereo device
     * has one level for both.
     */
    public static UnilateralVolumeReceive parse(byte[] data, int maxIndex, HADeviceType type) {
        UnilateralVolumeReceive receive = new UnilateralVolumeReceive();
        receive.setLeftEarVolume(data[3]);
        // For example, 02 1D 03 05 07 gives left 5 and right 7 on a mono device; a stereo device
        // gets 5 on both ears and byte 4 is left unread.
        receive.setRightEarVolume(type == HADeviceType.STEREO ? data[3] : data[4]);
        receive.setMaxVolume(maxIndex);
        return receive;
    }
}
