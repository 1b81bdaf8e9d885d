// Stands in for the Cast framework's remote media client: the receiver's player and its queue.
package media;

import android.os.SystemClock;

import callbacks.ResultListener;
import callbacks.StatusResult;

import org.json.JSONObject;

public final class MediaClient {
    public JSONObject[] queue = new JSONObject[0];
    public JSONObject customData;
    public int currentItemIndex;
    public String playerState = "idle";
    private long position;
    private long startedAt;

    /**
     * The listener runs before this returns, whereas the Cast client reports the result later
     * through a pending result.
     */
    public void queueLoad(JSONObject[] items, int startIndex, long playPosition, JSONObject customData, ResultListener listener) {
        if (startIndex < 0 || startIndex >= items.length) {
            listener.onResult(new StatusResult(false, "no item at index " + startIndex + " of " + items.length));
            return;
        }
        queue = items;
        currentItemIndex = startIndex;
        this.customData = customData;
        seek(playPosition);
        play();
        listener.onResult(new StatusResult(true, "queue of " + items.length + " loaded"));
    }

    public long getPosition() {
        return "playing".equals(playerState) ? position + SystemClock.uptimeMillis() - startedAt : position;
    }

    public void play() {
        seek(getPosition());
        playerState = "playing";
    }

    public void pause() {
        seek(getPosition());
        playerState = "paused";
    }

    public void seek(long position) {
        this.position = position;
        startedAt = SystemClock.uptimeMillis();
    }
}
