/*
 * Wraps a topics request as the two-argument function that a coroutine builder invokes. The
 * provider and request are fixed at construction, and invoke ignores the scope and forwards the
 * request with the caller's continuation to the provider's delegate.
 */
package topics;

import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest;
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The block that getTopics runs in its coroutine: asks the provider's delegate for the topics. */
public final class TopicsCall implements Function2<CoroutineScope, Continuation<? super GetTopicsResponse>, Object> {
    private final TopicsProvider provider;
    private final GetTopicsRequest request;

    public TopicsCall(TopicsProvider provider, GetTopicsRequest request, Continuation<? super TopicsCall> completion) {
        this.provider = provider;
        this.request = request;
    }

    public Object invoke(CoroutineScope scope, Continuation<? super GetTopicsResponse> continuation) {
        // Returns the delegate's result as is; when the call suspends, the response arrives
        // through the continuation instead of this return value.
        return provider.delegate.getTopics(request, continuation);
    }
}
