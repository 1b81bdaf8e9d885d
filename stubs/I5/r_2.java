// Stands in for a caption renderer that a caller may attach to a video player.
package I5;

public final class r_2 {
    public final m_2 a = new m_2();
    public final m_2 b = a;
}
