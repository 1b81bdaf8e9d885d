/*
 * One chapter of a video, by its start time in milliseconds.
 */
package videoplayer;

public final class Chapter {
    public final long startTime;

    public Chapter(long startTime) {
        this.startTime = startTime;
    }
}
