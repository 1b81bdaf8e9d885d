/*
 * Maps a Chapter to its startTime so chapters can be ordered by position.
 */
package videoplayer;

import java.util.function.ToLongFunction;

public final class PositionExtractor implements ToLongFunction {
  @Override
  public final long applyAsLong(Object chapter) {
    return ((Chapter) chapter).startTime;
  }
}
