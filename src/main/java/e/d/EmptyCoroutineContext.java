/*
 * Gives contexts their empty case: fold returns its start value untouched, get finds nothing, and
 * minusKey returns the same singleton.
 */
package e.d;

import kotlin.jvm.functions.Function2;

import java.io.Serializable;

/**
 * The empty context: it holds no element.
 */
public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
    /**
     * PlusFold and CombinedContext test for emptiness with == against this instance, so emptiness
     * is recognized only through it.
     */
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return initial;
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return null;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return this;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
