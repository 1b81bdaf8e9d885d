// Stands in for the Cast framework's result callback.
package callbacks;

public interface ResultListener {
    void onResult(StatusResult result);
}
