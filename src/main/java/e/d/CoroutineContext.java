/*
 * Declares a keyed collection of elements: get finds one by key, fold walks them oldest first,
 * minusKey returns a context without one key, and an Element is itself a one-item context.
 */
package e.d;

import e.f.b.Intrinsics;

import kotlin.jvm.functions.Function2;

public interface CoroutineContext {

    public interface Element extends CoroutineContext {

        public final class DefaultImpls {
            /**
             * $this is the receiving element; the fold starts from it and adds each element of
             * context after it, so context's elements replace same-key ones already present.
             */
            public static CoroutineContext plus(Element $this, CoroutineContext context) {
                Intrinsics.checkNotNullParameter(context, "context");
                // Adding the empty context EmptyCoroutineContext.INSTANCE returns this element
                // unchanged; otherwise every element of context is folded in through PlusFold.
                return context == EmptyCoroutineContext.INSTANCE ? $this : context.fold($this, PlusFold.INSTANCE);
            }
        }

        <E extends Element> E get(Key<E> key);

        Key<?> getKey();
    }

    /**
     * Carries no data; the shown implementations match keys by identity.
     */
    public interface Key<E extends Element> {
    }

    <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation);

    <E extends Element> E get(Key<E> key);

    CoroutineContext minusKey(Key<?> key);
}
