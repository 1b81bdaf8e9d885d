// Stands in for Kotlin's runtime Lazy: the producer runs once, on the first getValue.
package core;

import functions.Producer;

public final class Lazy {
    private Producer producer;
    private Object value;

    public Lazy(Producer producer) {
        this.producer = producer;
    }

    public synchronized Object getValue() {
        if (producer != null) {
            value = producer.invoke();
            producer = null;
        }
        return value;
    }
}
