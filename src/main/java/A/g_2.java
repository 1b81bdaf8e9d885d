/*
 * Holds what a video player's Pigeon channels are bound to: y the messenger, A the channel suffix.
 */
package A;

public final class g_2 {
    public final M6.f_2 y;
    public final String A;

    public g_2(M6.f_2 messenger, String suffix) {
        this.y = messenger;
        this.A = suffix;
    }
}
