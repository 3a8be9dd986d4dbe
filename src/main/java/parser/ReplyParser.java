/*
 * As with the fitting-mode reply, a missing status byte reads 0 through TyFrame and counts as
 * success.
 */
package parser;

import device.receive.BaseReceive;

/**
 * A status reply (pure tone 8D and the other acknowledgements): status 0 means success.
 */
public class ReplyParser {
    public static BaseReceive parse(byte[] data) {
        BaseReceive receive = new BaseReceive();
        receive.setSuccess(TyFrame.at(data, TyFrame.DATA) == 0);
        return receive;
    }
}
