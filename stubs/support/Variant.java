// Stands in for a runtime value that DependencyProvider hands out.
package support;

public final class Variant {
    public Variant(int kind) {}
}
