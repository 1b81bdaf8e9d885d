/*
 * Exposes a static array of two fixed integer ids.
 */
package videoplayer;

public abstract class PluginResources {
  public static final int[] ids = {2130968615, 2130969863};
}
