package e.d;

public interface f_2 {

    public interface a extends f_2 {

        public final class a_2 {
            public static f_2 a(a $this, f_2 context) {
                e.f.b.c_2.d(context, "context");
                e.f.b.c_2.d(context, "context");
                // Adding the empty context h.d returns this element unchanged; otherwise every
                // element of context is folded in through g_2.d.
                return context == h.d ? $this : (f_2) context.fold($this, g_2.d);
            }
        }

        <E extends a> E get(b_2<E> key);

        b_2<?> getKey();
    }

    public interface b_2<E extends a> {
    }

    <R> R fold(R r, e.f.a.b_2<? super R, ? super a, ? extends R> function2);

    <E extends a> E get(b_2<E> key);

    f_2 minusKey(b_2<?> key);
}
