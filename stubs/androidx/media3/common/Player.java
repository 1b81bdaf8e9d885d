// Stands in for media3's Player.
package androidx.media3.common;

public interface Player {}
