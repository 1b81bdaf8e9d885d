/*
 * Logs the outcome of a queue load request: success at debug level, otherwise the failing status
 * at error level. The single stateless INSTANCE can be shared by all requests.
 */
package app.chromecast;

import android.util.Log;

import callbacks.ResultListener;
import callbacks.StatusResult;

import kotlin.jvm.internal.Intrinsics;

public final class QueueLoadCallback implements ResultListener {
    public static final QueueLoadCallback INSTANCE = new QueueLoadCallback();

    @Override
    public final void onResult(StatusResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        if (result.getStatus().succeeded()) {
            Log.d("ChromecastPlugin", "Queue loaded successfully");
        } else {
            Log.e("ChromecastPlugin", "Failed to load queue: " + result.getStatus());
        }
    }
}
