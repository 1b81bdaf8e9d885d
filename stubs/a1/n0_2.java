// Stands in for media3's Tracks.Group.
package a1;

public final class n0_2 {
    public final i0_2 b;

    public n0_2(i0_2 group) {
        this.b = group;
    }

    public q_2 a(int index) {
        return b.formats[index];
    }
}
