package fitting;

/**
 * The outcome of writing fitting data: finished, failed, succeeded.
 */
public class FittingDataStatus {
    private boolean finished;
    private boolean failed;
    private boolean success;

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setFailed(boolean failed) {
        this.failed = failed;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
