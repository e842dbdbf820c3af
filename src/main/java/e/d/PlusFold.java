/*
 * Merges one element into an accumulated context during a fold. It first drops any element with
 * the same key, then appends the new one, while keeping the continuation interceptor at the end of
 * the chain.
 */
package e.d;

import e.f.b.Intrinsics;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PlusFold extends Lambda<CoroutineContext> implements Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {
    public static final PlusFold INSTANCE = new PlusFold();

    public PlusFold() {
        // 2 matches the two parameters of invoke.
        super(2);
    }

    @Override
    public CoroutineContext invoke(CoroutineContext acc, CoroutineContext.Element element) {
        Intrinsics.checkNotNullParameter(acc, "acc");
        Intrinsics.checkNotNullParameter(element, "element");
        // Removes any element with the same key first, so the new element replaces it.
        CoroutineContext removed = acc.minusKey(element.getKey());
        EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
        // If the only earlier element had this key, the element replaces it alone, with no
        // CombinedContext around it.
        if (removed == emptyContext) {
            return element;
        }
        ContinuationInterceptor interceptor = removed.get(ContinuationInterceptor.Key.INSTANCE);
        if (interceptor == null) {
            return new CombinedContext(removed, element);
        }
        CoroutineContext left = removed.minusKey(ContinuationInterceptor.Key.INSTANCE);
        // The ContinuationInterceptor element, when present, is always put last in the combined
        // context.
        return left == emptyContext ? new CombinedContext(element, interceptor) : new CombinedContext(new CombinedContext(left, element), interceptor);
    }
}
