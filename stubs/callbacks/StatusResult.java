// Stands in for the Cast framework's request result and its status.
package callbacks;

public final class StatusResult {
    private final boolean succeeded;
    private final String message;

    public StatusResult(boolean succeeded, String message) {
        this.succeeded = succeeded;
        this.message = message;
    }

    public StatusResult getStatus() {
        return this;
    }

    public boolean succeeded() {
        return succeeded;
    }

    @Override
    public String toString() {
        return "Status{succeeded=" + succeeded + ", message=" + message + "}";
    }
}
