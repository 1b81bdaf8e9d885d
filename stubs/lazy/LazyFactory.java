// Stands in for Kotlin's runtime lazy().
package lazy;

import core.Lazy;

import functions.Producer;

public final class LazyFactory {
    public static Lazy of(Producer producer) {
        return new Lazy(producer);
    }
}
