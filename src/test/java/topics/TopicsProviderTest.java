/*
 * Tests TopicsProvider in two ways: which Topics implementation its factory picks at each
 * AdServices extension level, and that getTopics returns the delegate's topics through a future
 * while calling the delegate on another thread. The first test overwrites a static field of
 * SdkExtensions by reflection, so it resets that field to 0 before later tests in the same process
 * run.
 */
package topics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.ext.SdkExtensions;

import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest;
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse;
import androidx.privacysandbox.ads.adservices.topics.Topic;
import androidx.privacysandbox.ads.adservices.topics.TopicsManager;
import androidx.privacysandbox.ads.adservices.topics.TopicsManagerApi33Ext4Impl;
import androidx.privacysandbox.ads.adservices.topics.TopicsManagerApi33Ext5Impl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;

@RunWith(RobolectricTestRunner.class)
public class TopicsProviderTest {

    /**
     * Forces the level through the static field, then builds a provider from the application
     * context.
     */
    private static TopicsProvider createAtExtension(int version) {
        ReflectionHelpers.setStaticField(SdkExtensions.class, "AD_SERVICES_EXTENSION_INT", version);
        return TopicsProvider.create(RuntimeEnvironment.getApplication());
    }

    @Test
    public void createFollowsTheAdServicesExtension() {
        try {
            // At level 3 the factory gives null instead of a provider.
            assertNull(createAtExtension(3));
            assertTrue(createAtExtension(4).delegate instanceof TopicsManagerApi33Ext4Impl);
            assertTrue(createAtExtension(5).delegate instanceof TopicsManagerApi33Ext5Impl);
            // A higher level, 9 here, still gives the Ext5 implementation.
            assertTrue(createAtExtension(9).delegate instanceof TopicsManagerApi33Ext5Impl);
        } finally {
            // Runs in finally so that a failed assertion still leaves the field at 0 and not at
            // the last forced level.
            createAtExtension(0);
        }
    }

    @Test
    public void getTopicsCompletesWithTheDelegatesTopicsOffTheCallersThread() throws Exception {
        // Taxonomy version 2, model version 5, topic id 10033.
        Topic topic = new Topic(2L, 5L, 10033);
        // An array because the anonymous delegate can capture only effectively final locals yet
        // must report its thread.
        Thread[] askedOn = new Thread[1];
        TopicsProvider provider = new TopicsProvider(new TopicsManager() {
            // Implements the suspend function from Java: returning a value instead of
            // COROUTINE_SUSPENDED completes the call at once.
            public Object getTopics(GetTopicsRequest request, Continuation<? super GetTopicsResponse> continuation) {
                askedOn[0] = Thread.currentThread();
                return new GetTopicsResponse(Collections.singletonList(topic));
            }
        });
        // Waits at most 10 seconds, so a future that never completes fails with a TimeoutException
        // instead of hanging.
        GetTopicsResponse response = provider.getTopics(new GetTopicsRequest("sdk", false)).get(10, TimeUnit.SECONDS);
        assertEquals(Collections.singletonList(topic), response.getTopics());
        // A provider that called the delegate inline would have recorded the test thread here.
        assertNotSame(Thread.currentThread(), askedOn[0]);
    }
}
