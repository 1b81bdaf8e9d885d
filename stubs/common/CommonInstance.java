// Stands in for a shared runtime instance that DependencyProvider hands out.
package common;

public final class CommonInstance {
    public static final CommonInstance INSTANCE = new CommonInstance();
}
