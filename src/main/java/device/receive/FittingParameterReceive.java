/*
 * Holds the reply to setting fitting parameters: whether the setting succeeded and which ears it
 * concerns, with each flag false until set.
 */
package device.receive;

/**
 * 设置拟合参数回复数据
 */
public class FittingParameterReceive {
    public boolean fittingSuccess;//拟合参数设置是否成功
    public boolean left;//是否左耳
    public boolean right;//是否右耳

    public boolean getLeft() {
        return left;
    }

    public boolean getRight() {
        return right;
    }

    public boolean getFittingSuccess() {
        return fittingSuccess;
    }

    public void setLeft(boolean left) {
        this.left = left;
    }

    public void setRight(boolean right) {
        this.right = right;
    }

    public void setFittingSuccess(boolean fittingSuccess) {
        this.fittingSuccess = fittingSuccess;
    }

    @Override
    public String toString() {
        // toString labels fittingSuccess as setFittingSuccess and the ear flags as isLeft and
        // isRight.
        return "FittingParameterReceive{" +
                "setFittingSuccess=" + fittingSuccess +
                ", isLeft=" + left +
                ", isRight=" + right +
                '}';
    }
}
