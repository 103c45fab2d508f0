package topics;

import checks.Preconditions;

import coroutines.Coroutines;
import coroutines.Dispatchers;

import android.adservices.topics.TopicsManager;
import android.content.Context;
import android.os.Build;

import dispatch.IoDispatcher;

import topicsapi.TopicsManagerAdapter;
import topicsapi.TopicsRequest;
import topicsapi.TopicsState;

import sdkinfo.SdkInfo;
import scheduling.Scope;
import results.TopicsResult;
import futures.FutureAdapter;

/**
 * Wraps the platform TopicsManager. create returns null on devices without a usable topics
 * service, so callers must handle null.
 */
public final class TopicsProvider {
    public final TopicsState delegate;

    public TopicsProvider(TopicsState feature) {
        this.delegate = feature;
    }

    public static final TopicsProvider create(Context context) {
        int extVersion;
        SdkInfo api = SdkInfo.INSTANCE;
        int extVersion2;
        TopicsManagerAdapter topicsAdapter;
        TopicsProvider topicsAdapter2 = null;
        // SDK extension versions can only be queried from API 30. Below that the version counts as
        // 0, so on API 29 create returns null.
        if (Build.VERSION.SDK_INT >= 30) {
            extVersion = api.extensionVersion();
        } else {
            extVersion = 0;
        }
        // From extension 5 upward the adapter runs in mode 1, at exactly 4 it runs in mode 0, and
        // below 4 no provider is made.
        if (extVersion >= 5) {
            Object systemService = context.getSystemService(TopicsManager.class);
            // Throws if the system returns no TopicsManager, instead of building an adapter around
            // null.
            Preconditions.checkNotNullExpressionValue(systemService, "context.getSystemService…opicsManager::class.java)");
            TopicsManager topicsManager = (TopicsManager) systemService;
            topicsAdapter = new TopicsManagerAdapter(topicsManager, 1);
        } else {
            if (Build.VERSION.SDK_INT >= 30) {
                extVersion2 = api.extensionVersion();
            } else {
                extVersion2 = 0;
            }
            if (extVersion2 == 4) {
                Object systemService2 = context.getSystemService(TopicsManager.class);
                Preconditions.checkNotNullExpressionValue(systemService2, "context.getSystemService…opicsManager::class.java)");
                TopicsManager topicsManager2 = (TopicsManager) systemService2;
                topicsAdapter = new TopicsManagerAdapter(topicsManager2, 0);
            } else {
                topicsAdapter = null;
            }
        }
        if (topicsAdapter != null) {
            topicsAdapter2 = new TopicsProvider(topicsAdapter);
        }
        return topicsAdapter2;
    }

    /**
     * The request must be non-null. The lookup runs on the IO dispatcher and returns a future at
     * once, without blocking the caller.
     */
    public TopicsResult getTopics(TopicsRequest request) {
        Preconditions.checkNotNullParameter(request, "request");
        Scope scope = Dispatchers.scope;
        return FutureAdapter.toFuture(Coroutines.async(Coroutines.context(IoDispatcher.INSTANCE), new TopicsCall(this, request, null)));
    }
}
