package e.d;

import java.io.Serializable;

/**
 * The empty context: it holds no element.
 */
public final class h implements f_2, Serializable {
    public static final h d = new h();

    @Override
    public <R> R fold(R initial, e.f.a.b_2<? super R, ? super f_2.a, ? extends R> operation) {
        return initial;
    }

    @Override
    public <E extends f_2.a> E get(f_2.b_2<E> key) {
        return null;
    }

    @Override
    public f_2 minusKey(f_2.b_2<?> key) {
        return this;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
