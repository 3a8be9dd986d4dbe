/*
 * The byte is read unsigned, from 0 to 255, and a frame too short to hold it yields 0.
 */
package parser;

import device.receive.ValueReceive;

/**
 * A one-value reply: the value byte.
 */
public class ParamParser {
    public static ValueReceive parse(byte[] data) {
        ValueReceive receive = new ValueReceive();
        receive.setValue(TyFrame.at(data, TyFrame.DATA));
        return receive;
    }
}
