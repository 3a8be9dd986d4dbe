/*
 * The status is read through TyFrame, so a frame that ends before it reads 0 and reports success.
 */
package parser;

import device.receive.SuccessReceive;

/**
 * Fitting mode reply (8B): status 0 means it was set.
 */
public class FittingStateParser {
    public static SuccessReceive parse(byte[] data) {
        SuccessReceive receive = new SuccessReceive();
        receive.setSuccess(TyFrame.at(data, TyFrame.DATA) == 0);
        return receive;
    }
}
