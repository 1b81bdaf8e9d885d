/*
 * A chapter as the Dart side sends it, with its start in seconds.
 */
package videoplayer;

public final class ChapterData {
    public final Long start;

    public ChapterData(Long start) {
        this.start = start;
    }
}
