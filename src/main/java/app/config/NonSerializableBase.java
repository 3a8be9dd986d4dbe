/*
 * Both methods throw NotSerializableException as soon as they are called, without touching the
 * stream, so every read or write through them fails, and being final, subclasses cannot change
 * that.
 */
package app.config;

import java.io.IOException;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 抛错的
 */
public class NonSerializableBase {

    public final void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException {
        throw new NotSerializableException("com.airoha.earbuds.hearbetter.presenter.TestDeviceStrategy");
    }

    public final void writeObject(ObjectOutputStream out)
            throws IOException {
        throw new NotSerializableException("com.airoha.earbuds.hearbetter.presenter.TestDeviceStrategy");
    }
}
