/*
 * Keeps the MtuCallback it was given; running it does nothing.
 */
package bluetooth;

public class MtuRunnable implements Runnable {
    public final MtuCallback mtuCallback;

    public MtuRunnable(MtuCallback mtuCallback) {
        this.mtuCallback = mtuCallback;
    }

    @Override
    public void run() {
    }

}
