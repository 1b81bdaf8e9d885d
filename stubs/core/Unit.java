// Stands in for Kotlin's runtime Unit.
package core;

public final class Unit {
    public static final Unit INSTANCE = new Unit();
}
