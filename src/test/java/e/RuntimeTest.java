package e;

import e.d.e_2;
import e.d.f_2;
import e.d.h;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class RuntimeTest {
    // An element under its own key
    static class Element extends e_2 {
        final f_2.b_2<?> key;

        Element(f_2.b_2<?> key) {
            this.key = key;
        }

        @Override
        public f_2.b_2<?> getKey() {
            return key;
        }
    }

    static List<f_2.a> elements(f_2 context) {
        return context.fold(new ArrayList<>(), (list, element) -> {
            list.add(element);
            return list;
        });
    }

    @Test
    public void failureWrapsItsException() {
        IllegalStateException boom = new IllegalStateException("boom");
        a.a_2 failure = new a.a_2(boom);
        assertEquals(failure, new a.a_2(boom));
        assertNotEquals(failure, new a.a_2(new IllegalStateException("boom")));
        assertEquals(boom.hashCode(), failure.hashCode());
        assertEquals("Failure(java.lang.IllegalStateException: boom)", failure.toString());
        assertSame(boom, a.a(failure));
        assertNull(a.a(boom));

        NullPointerException error = assertThrows(NullPointerException.class, () -> new a.a_2(null));
        assertEquals("Parameter specified as non-null is null: method e.a$a_2.<init>, parameter exception", error.getMessage());
    }

    @Test
    public void addingContextsReplacesByKeyAndPutsTheInterceptorLast() {
        f_2.b_2<e_2> first = new f_2.b_2<e_2>() { };
        f_2.b_2<e_2> second = new f_2.b_2<e_2>() { };
        Element one = new Element(first);
        Element two = new Element(second);
        Element newer = new Element(first);
        e_2 interceptor = new e_2();
        assertSame(one, f_2.a.a_2.a(one, h.d));
        assertSame(newer, f_2.a.a_2.a(one, newer));

        f_2 context = f_2.a.a_2.a(two, f_2.a.a_2.a(interceptor, one));
        assertEquals(List.of(two, one, interceptor), elements(context));
        assertSame(one, context.get(first));
        assertSame(two, context.get(second));
        assertSame(interceptor, context.get(e_2.a.a));
        // The added context's element wins over the one with the same key
        assertEquals(List.of(two, one, interceptor), elements(f_2.a.a_2.a(newer, context)));
        assertTrue(elements(h.d).isEmpty());
    }
}
