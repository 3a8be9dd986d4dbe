/*
 * The command byte is read directly, so a frame under four bytes throws, and any other value
 * leaves both ear flags false.
 */
package parser;

import device.receive.FittingParameterReceive;

/**
 * Fitting data reply (90): the frame's command byte names the ear (0x00 left, 0x40 right);
 * status 0 means the data was taken.
 */
public class FittingParameterParser {
    public static FittingParameterReceive parse(byte[] data) {
        FittingParameterReceive receive = new FittingParameterReceive();
        receive.setLeft(data[3] == 0x00);
        receive.setRight(data[3] == 0x40);
        // A missing status byte reads 0 through TyFrame and so counts as success.
        receive.setFittingSuccess(TyFrame.at(data, TyFrame.DATA) == 0);
        return receive;
    }
}
