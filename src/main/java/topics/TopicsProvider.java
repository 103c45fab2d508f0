/*
 * Chooses a Topics API adapter from the AdServices extension version and wraps it, or yields null
 * when the device supports neither adapter. getTopics runs the request in a coroutine on the IO
 * dispatcher and returns the result as a ListenableFuture, so Java callers can wait on it or
 * attach listeners.
 */
package topics;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

import android.adservices.topics.TopicsManager;
import android.content.Context;
import android.os.Build;

import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest;
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse;
import androidx.privacysandbox.ads.adservices.topics.TopicsManagerApi33Ext4Impl;
import androidx.privacysandbox.ads.adservices.topics.TopicsManagerApi33Ext5Impl;
import androidx.privacysandbox.ads.adservices.topics.TopicsManagerImplCommon;

import androidx.privacysandbox.ads.adservices.internal.AdServicesInfo;
import androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt;
import com.google.common.util.concurrent.ListenableFuture;

public final class TopicsProvider {
    public final androidx.privacysandbox.ads.adservices.topics.TopicsManager delegate;

    public TopicsProvider(androidx.privacysandbox.ads.adservices.topics.TopicsManager feature) {
        this.delegate = feature;
    }

    public static final TopicsProvider create(Context context) {
        int extVersion;
        AdServicesInfo api = AdServicesInfo.INSTANCE;
        int extVersion2;
        TopicsManagerImplCommon topicsAdapter;
        TopicsProvider topicsAdapter2 = null;
        // Below API 30 the extension version is taken as 0, so create returns null there. For
        // example, version 6 picks the Ext5 adapter, version 4 the Ext4 adapter, and version 3
        // gets no adapter.
        if (Build.VERSION.SDK_INT >= 30) {
            extVersion = api.version();
        } else {
            extVersion = 0;
        }
        if (extVersion >= 5) {
            // Fetched only so that a null service throws here; the adapter itself is built from
            // the context.
            Object systemService = context.getSystemService(TopicsManager.class);
            Intrinsics.checkNotNullExpressionValue(systemService, "context.getSystemService…opicsManager::class.java)");
            topicsAdapter = new TopicsManagerApi33Ext5Impl(context);
        } else {
            if (Build.VERSION.SDK_INT >= 30) {
                extVersion2 = api.version();
            } else {
                extVersion2 = 0;
            }
            // Only exactly 4 qualifies at this point, because 5 and above were taken by the first
            // branch.
            if (extVersion2 == 4) {
                Object systemService2 = context.getSystemService(TopicsManager.class);
                Intrinsics.checkNotNullExpressionValue(systemService2, "context.getSystemService…opicsManager::class.java)");
                topicsAdapter = new TopicsManagerApi33Ext4Impl(context);
            } else {
                topicsAdapter = null;
            }
        }
        if (topicsAdapter != null) {
            topicsAdapter2 = new TopicsProvider(topicsAdapter);
        }
        // Callers must handle a null result.
        return topicsAdapter2;
    }

    /**
     * Each call builds a fresh scope and starts a TopicsCall at once, given this provider and the
     * request; a null request throws before anything starts.
     */
    public ListenableFuture<GetTopicsResponse> getTopics(GetTopicsRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        return CoroutineAdapterKt.asListenableFuture(BuildersKt.async(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TopicsCall(this, request, null)), null);
    }
}
