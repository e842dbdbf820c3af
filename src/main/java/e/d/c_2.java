package e.d;

import java.io.Serializable;

/**
 * A context made of a left context and one element added after it.
 */
public final class c_2 implements f_2, Serializable {
    public final f_2 left;
    public final f_2.a element;

    public c_2(f_2 left, f_2.a element) {
        this.left = left;
        this.element = element;
    }

    @Override
    public <E extends f_2.a> E get(f_2.b_2<E> key) {
        E found = element.get(key);
        return found != null ? found : left.get(key);
    }

    // Folds the left side first, then the element
    @Override
    public <R> R fold(R initial, e.f.a.b_2<? super R, ? super f_2.a, ? extends R> operation) {
        return operation.a(left.fold(initial, operation), element);
    }

    // Drops the element with that key; when one side is left, that side is the result
    @Override
    public f_2 minusKey(f_2.b_2<?> key) {
        if (element.get(key) != null) {
            return left;
        }
        f_2 newLeft = left.minusKey(key);
        if (newLeft == left) {
            return this;
        }
        return newLeft == h.d ? element : new c_2(newLeft, element);
    }
}
