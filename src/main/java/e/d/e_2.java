package e.d;

/**
 * The interceptor element; when contexts are added, it is put last.
 */
public class e_2 implements f_2.a {
    // The interceptor's key
    public static final class a implements f_2.b_2<e_2> {
        public static final a a = new a();
    }

    public static int b;

    @Override
    public f_2.b_2<?> getKey() {
        return a.a;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <E extends f_2.a> E get(f_2.b_2<E> key) {
        return getKey() == key ? (E) this : null;
    }

    @Override
    public <R> R fold(R initial, e.f.a.b_2<? super R, ? super f_2.a, ? extends R> operation) {
        return operation.a(initial, this);
    }

    @Override
    public f_2 minusKey(f_2.b_2<?> key) {
        return getKey() == key ? h.d : this;
    }
}
