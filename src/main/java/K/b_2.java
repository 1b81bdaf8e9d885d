/*
 * A video player's options: b is whether its audio mixes with other audio.
 */
package K;

public final class b_2 {
    public final boolean b;

    public b_2(boolean mixWithOthers) {
        this.b = mixWithOthers;
    }
}
