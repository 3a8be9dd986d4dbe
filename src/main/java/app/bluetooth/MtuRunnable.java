/*
 * Runnable that MtuCallback starts on a new thread once the MTU is set.
 */
package app.bluetooth;

public class MtuRunnable implements Runnable {
    public final MtuCallback mtuCallback;

    public MtuRunnable(final MtuCallback mtuCallback) {
        this.mtuCallback = mtuCallback;
    }

    @Override
    public void run() {
    }
}
