// Stands in for media3's DefaultTrackSelector.Parameters.
package G1;

import a1.j0_2;

import java.util.List;

public final class k_2 extends a1.m0_2 {
    public k_2(List<j0_2> overrides, String preferredTextLanguage) {
        super(overrides, preferredTextLanguage);
    }
}
