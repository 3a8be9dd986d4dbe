/*
 * Holds three earbud connection flags, each false until set, with accessors and a toString that
 * prefixes each label with is.
 */
package device.receive;

public class ConnectionStatusReceive {
    /**
     * connectTwoEar is stored on its own and is not computed from the left and right flags, so the
     * three can disagree.
     */
    public boolean connectTwoEar;//耳机是否双耳连接
    public boolean connectLeftEar;//左耳是否连接
    public boolean connectRightEar;//右耳是否连接

    public boolean getConnectLeftEar() {
        return connectLeftEar;
    }

    public boolean getConnectRightEar() {
        return connectRightEar;
    }

    public boolean getConnectTwoEar() {
        return connectTwoEar;
    }

    public void setConnectLeftEar(boolean connectLeftEar) {
        this.connectLeftEar = connectLeftEar;
    }

    public void setConnectRightEar(boolean connectRightEar) {
        this.connectRightEar = connectRightEar;
    }

    public void setConnectTwoEar(boolean connectTwoEar) {
        this.connectTwoEar = connectTwoEar;
    }

    @Override
    public String toString() {
        return "ConnectionStatusReceive{" +
                "isConnectTwoEar=" + connectTwoEar +
                ", isConnectLeftEar=" + connectLeftEar +
                ", isConnectRightEar=" + connectRightEar +
                '}';
    }
}
