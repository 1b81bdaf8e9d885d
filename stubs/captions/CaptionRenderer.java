// Stands in for a caption renderer that a caller may attach to a video player.
package captions;

public final class CaptionRenderer {
    public final PlayerHolder playerHolder = new PlayerHolder();
    public final PlayerHolder attachment = playerHolder;
}
