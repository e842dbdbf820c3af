/*
 * Unit tests for Result.Failure's value semantics and for how
 * CoroutineContext.Element.DefaultImpls.plus merges contexts. The second test builds contexts from
 * KeyedElement instances under private keys plus one plain ContinuationInterceptor. It then reads
 * them back by key with get, and in order through the elements helper, which folds a context into
 * a list.
 */
package e;

import e.d.ContinuationInterceptor;
import e.d.CoroutineContext;
import e.d.EmptyCoroutineContext;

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
    static class KeyedElement extends ContinuationInterceptor {
        /**
         * Although KeyedElement subclasses ContinuationInterceptor, getKey reports this key, so
         * only the plain interceptor is found under ContinuationInterceptor.Key.INSTANCE.
         */
        final CoroutineContext.Key<?> key;

        KeyedElement(CoroutineContext.Key<?> key) {
            this.key = key;
        }

        @Override
        public CoroutineContext.Key<?> getKey() {
            return key;
        }
    }

    static List<CoroutineContext.Element> elements(CoroutineContext context) {
        // fold starts from a new empty list and hands each element in turn, so the list keeps the
        // order asserted below, and an empty context gives an empty list.
        return context.fold(new ArrayList<>(), (list, element) -> {
            list.add(element);
            return list;
        });
    }

    @Test
    public void failureWrapsItsException() {
        IllegalStateException boom = new IllegalStateException("boom");
        Result.Failure failure = new Result.Failure(boom);
        assertEquals(failure, new Result.Failure(boom));
        // Equality follows the exception object, not its message: a second exception with the same
        // text still differs.
        assertNotEquals(failure, new Result.Failure(new IllegalStateException("boom")));
        assertEquals(boom.hashCode(), failure.hashCode());
        assertEquals("Failure(java.lang.IllegalStateException: boom)", failure.toString());
        // exceptionOrNull gives the wrapped exception for a Failure and null for any other value,
        // even a bare Throwable.
        assertSame(boom, Result.exceptionOrNull(failure));
        assertNull(Result.exceptionOrNull(boom));

        NullPointerException error = assertThrows(NullPointerException.class, () -> new Result.Failure(null));
        // The null check throws NullPointerException with a message that names the class and the
        // parameter.
        assertEquals("Parameter specified as non-null is null: method e.Result$Failure.<init>, parameter exception", error.getMessage());
    }

    @Test
    public void addingContextsReplacesByKeyAndPutsTheInterceptorLast() {
        CoroutineContext.Key<ContinuationInterceptor> first = new CoroutineContext.Key<ContinuationInterceptor>() { };
        CoroutineContext.Key<ContinuationInterceptor> second = new CoroutineContext.Key<ContinuationInterceptor>() { };
        KeyedElement one = new KeyedElement(first);
        KeyedElement two = new KeyedElement(second);
        KeyedElement newer = new KeyedElement(first);
        ContinuationInterceptor interceptor = new ContinuationInterceptor();
        // Adding the empty context returns the receiver itself, and an element under the same key
        // replaces it.
        assertSame(one, CoroutineContext.Element.DefaultImpls.plus(one, EmptyCoroutineContext.INSTANCE));
        assertSame(newer, CoroutineContext.Element.DefaultImpls.plus(one, newer));

        // The inner plus of interceptor and one gives one, interceptor; adding that to two gives
        // two, one, interceptor, with the interceptor last although it was added first.
        CoroutineContext context = CoroutineContext.Element.DefaultImpls.plus(two, CoroutineContext.Element.DefaultImpls.plus(interceptor, one));
        assertEquals(List.of(two, one, interceptor), elements(context));
        assertSame(one, context.get(first));
        assertSame(two, context.get(second));
        assertSame(interceptor, context.get(ContinuationInterceptor.Key.INSTANCE));
        // The added context's element wins over the one with the same key
        assertEquals(List.of(two, one, interceptor), elements(CoroutineContext.Element.DefaultImpls.plus(newer, context)));
        assertTrue(elements(EmptyCoroutineContext.INSTANCE).isEmpty());
    }
}
