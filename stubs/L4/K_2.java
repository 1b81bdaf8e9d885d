// Stands in for Guava's ImmutableList.
package L4;

import java.util.AbstractList;
import java.util.List;

public final class K_2 extends AbstractList<Object> {
    private final List<Object> elements;

    public K_2(List<?> elements) {
        this.elements = List.copyOf(elements);
    }

    public static K_2 z(Object element) {
        return new K_2(List.of(element));
    }

    @Override
    public Object get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public I_2 listIterator(int index) {
        return new I_2(elements.listIterator(index));
    }
}
