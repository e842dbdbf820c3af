/*
 * Stores a context as a left-leaning chain in which each node holds an older left context and one
 * newer element. Lookups, folds and removals recurse through left until they reach a single
 * element or the empty context, so the newest element sits outermost.
 */
package e.d;

import kotlin.jvm.functions.Function2;

import java.io.Serializable;

/**
 * A context made of a left context and one element added after it.
 */
public final class CombinedContext implements CoroutineContext, Serializable {
    public final CoroutineContext left;
    public final CoroutineContext.Element element;

    public CombinedContext(CoroutineContext left, CoroutineContext.Element element) {
        this.left = left;
        this.element = element;
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        // The outer element is tried first; only on a miss does the search recurse into left.
        E found = element.get(key);
        return found != null ? found : left.get(key);
    }

    // Folds the left side first, then the element
    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return operation.invoke(left.fold(initial, operation), element);
    }

    // Drops the element with that key; when one side is left, that side is the result
    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        if (element.get(key) != null) {
            return left;
        }
        CoroutineContext newLeft = left.minusKey(key);
        // Identity test: minusKey returns the same object when the key is absent, so an unchanged
        // chain reuses this node instead of allocating a new one.
        if (newLeft == left) {
            return this;
        }
        // A node whose left became empty collapses to the bare element, so the chain keeps no
        // empty left side.
        return newLeft == EmptyCoroutineContext.INSTANCE ? element : new CombinedContext(newLeft, element);
    }
}
