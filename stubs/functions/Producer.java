// Stands in for Kotlin's runtime Function0.
package functions;

public interface Producer {
    Object invoke();
}
