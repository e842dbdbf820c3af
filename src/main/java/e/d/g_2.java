package e.d;

public final class g_2 extends e.f.b.d_2 implements e.f.a.b_2<f_2, f_2.a, f_2> {
    public static final g_2 d = new g_2();

    public g_2() {
        // 2 matches the two parameters of a.
        super(2);
    }

    @Override
    public f_2 a(f_2 acc, f_2.a element) {
        e.f.b.c_2.d(acc, "acc");
        e.f.b.c_2.d(element, "element");
        // Removes any element with the same key first, so the new element replaces it.
        f_2 minusKey = acc.minusKey(element.getKey());
        h emptyContext = h.d;
        if (minusKey == emptyContext) {
            return element;
        }
        int i = e_2.b;
        e_2 interceptor = (e_2) minusKey.get(e_2.a.a);
        if (interceptor == null) {
            return new c_2(minusKey, element);
        }
        f_2 minusKey2 = minusKey.minusKey(e_2.a.a);
        // The e_2 element, when present, is always put last in the combined context.
        return minusKey2 == emptyContext ? new c_2(element, interceptor) : new c_2(new c_2(minusKey2, element), interceptor);
    }
}
