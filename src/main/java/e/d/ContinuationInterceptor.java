/*
 * Acts as a single context element whose key is always the shared Key.INSTANCE, so all
 * interceptors compete for one key; on its own it answers get, fold and minusKey for itself alone.
 */
package e.d;

import kotlin.jvm.functions.Function2;

/**
 * The interceptor element; when contexts are added, it is put last.
 */
public class ContinuationInterceptor implements CoroutineContext.Element {
    // The interceptor's key
    public static final class Key implements CoroutineContext.Key<ContinuationInterceptor> {
        public static final Key INSTANCE = new Key();
    }

    @Override
    public CoroutineContext.Key<?> getKey() {
        return Key.INSTANCE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        // Keys are compared by identity, so only Key.INSTANCE matches.
        return getKey() == key ? (E) this : null;
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        // Removing its own key yields EmptyCoroutineContext.INSTANCE, which callers recognize by
        // ==.
        return getKey() == key ? EmptyCoroutineContext.INSTANCE : this;
    }
}
