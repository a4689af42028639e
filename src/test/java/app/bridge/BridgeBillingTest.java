/*
 * Builds PluginBridge through several constructors and checks what each produces: a logger whose
 * LogSink records entries, sink failure and reset, backend factories from service metadata,
 * products from JSON, an annotation descriptor, fresh stores, and a registry pairing.
 */
package app.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import app.camera.graph.ProductEntry;
import billinglog.LogSink;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.internal.play_billing.*;
import holders.ContextHolder;
import java.lang.annotation.*;
import java.util.*;
import java.util.concurrent.locks.ReentrantLock;
import metadata.Descriptor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import registry.RegistryOwner;
import storage.*;
import transport.Transport;

@RunWith(RobolectricTestRunner.class)
public class BridgeBillingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void loggerSendsEntryPerCallKeepingOnlyCode() {
        p1_2 context = new p1_2();
        PluginBridge logger = new PluginBridge(app, context);
        // Every entry the logger sends lands in this transport's sent list, in call order.
        Transport transport = ((LogSink) logger.secondary).transport;
        C1_2 code = new C1_2();
        f1_2 purchase = new f1_2();
        h1_2 subscription = new h1_2();
        logger.logCodeEvent(code);
        logger.logEventWithCodeAndDuration(purchase, 3, 250L);
        logger.logEventWithFlag(purchase, 0L, true);
        logger.logSubscriptionEvent(subscription, 40L, true);
        // Calls with a null event send nothing, so six calls leave four entries.
        logger.logCodeEvent(null);
        logger.logEventWithFlag(null, 0L, true);
        assertEquals(4, transport.sent.size());
        y1_2 first = (y1_2) transport.sent.get(0), timed = (y1_2) transport.sent.get(1);
        y1_2 flagged = (y1_2) transport.sent.get(2), subscribed = (y1_2) transport.sent.get(3);
        // The plain entry shares the caller's context and event; the timed entry shares the event
        // only, since the last assertion shows its context is a copy.
        assertTrue(first.context == context && first.event == code && timed.event == purchase);
        assertTrue(timed.context.resultCode == 3 && timed.context.durationMs == 250L);
        assertTrue(flagged.context.resultCode == 3 && flagged.context.durationMs == 0L);
        assertTrue(((f1_2) flagged.event).flag.confirmationNeeded);
        assertTrue(subscribed.context.durationMs == 40L && ((h1_2) subscribed.event).flag.confirmationNeeded);
        // The caller's context and events stay unchanged: code 3 and the confirmation flags exist
        // only on the copies inside the sent entries.
        assertTrue(context.resultCode == 0 && purchase.flag == null && subscription.flag == null);
    }

    @Test
    public void failedOrResetSinkSendsNothing() {
        assertTrue(((LogSink) new PluginBridge(null, new p1_2()).secondary).failed);
        PluginBridge logger = new PluginBridge(app, new p1_2());
        LogSink sink = (LogSink) logger.secondary;
        Transport transport = sink.transport;
        // Failing the sink first lets the reset be seen clearing both the flag and the transport.
        sink.failed = true;
        List<String> reports = new ArrayList<>();
        // resetState passes its text to the status reporter and resets the shared sink.
        new PluginBridge(1, (status.StatusReporter) reports::add, sink).resetState("2");
        assertEquals(List.of("2"), reports);
        assertTrue(!sink.failed && sink.transport == null);
        logger.logEvent(new f1_2());
        // The logger's sink lost its transport in the reset, so the old transport gets nothing.
        assertTrue(transport.sent.isEmpty());
    }

    @Test
    public void backendFactoryFromServiceMetadata() {
        assertNull(new PluginBridge(3, app).getBackendFactory("cct"));
        ServiceInfo service = new ServiceInfo();
        service.packageName = app.getPackageName();
        service.name = TransportBackendDiscovery.class.getName();
        Bundle meta = service.metaData = new Bundle();
        // One entry may list several comma-separated names for the same factory class.
        meta.putString("backend:" + CctBackendFactory.class.getName(), "cct, cct2");
        meta.putString("backend:missing.Factory", "gone");
        // A class that cannot be loaded and one that is not a backend factory both leave their
        // names unresolved.
        meta.putString("backend:java.lang.Object", "other");
        shadowOf(app.getPackageManager()).addOrUpdateService(service);
        PluginBridge discovery = new PluginBridge(3, app);
        CctBackendFactory factory = discovery.getBackendFactory("cct");
        assertNotNull(factory);
        // The two names of one entry yield distinct factory instances.
        assertNotSame(factory, discovery.getBackendFactory("cct2"));
        assertTrue(discovery.getBackendFactory("unknown") == null && discovery.getBackendFactory("gone") == null
                && discovery.getBackendFactory("other") == null);
    }

    @Test
    public void productsFromJsonObjects() throws Exception {
        // Array elements that are not objects are skipped, so of three elements two products
        // remain, in order.
        List<?> products = (List<?>) new PluginBridge("{\"products\":[{},7,{\"id\":\"b\"}]}").secondary;
        assertEquals(2, products.size());
        assertEquals("b", ((ProductEntry) products.get(1)).product.getString("id"));
        // A missing products key yields an empty list rather than an error.
        assertTrue(((List<?>) new PluginBridge("{}").secondary).isEmpty());
    }

    @Test
    public void descriptorKeepsLatestPerType() {
        PluginBridge builder = new PluginBridge(5, "purchase");
        assertTrue(builder.buildMetadata().annotations.isEmpty());
        Retention latest = Retention.class.getAnnotation(Retention.class);
        // Both annotations are of type Retention, read from different classes, so the second put
        // must replace the first.
        builder.putAnnotation(Target.class.getAnnotation(Retention.class));
        builder.putAnnotation(latest);
        Descriptor descriptor = builder.buildMetadata();
        // Added after buildMetadata, so the descriptor already built must not see it.
        builder.putAnnotation(Retention.class.getAnnotation(Target.class));
        assertEquals(Map.of(Retention.class, latest), descriptor.annotations);
        assertThrows(UnsupportedOperationException.class, () -> descriptor.annotations.clear());
    }

    @Test
    public void storeProviderBuildsFreshStore() {
        ContextHolder holder = new ContextHolder();
        holder.context = app;
        StoreConfig config = new StoreConfig();
        PluginBridge provider = new PluginBridge(6, (ConfigProvider) () -> config, holder);
        Store store = (Store) provider.get();
        // Each get builds a new Store from the holder's context and the provider's config.
        assertNotSame(store, provider.get());
        assertTrue(store.context == app && store.config == config);
    }

    @Test
    public void registryOwnerPairedWithLockedMap() {
        RegistryOwner owner = new RegistryOwner() { };
        PluginBridge pair = new PluginBridge(owner);
        PluginBridge lockedMap = (PluginBridge) pair.secondary;
        // The owner is primary; secondary is a nested bridge of kind 9 holding an unlocked
        // ReentrantLock and an empty LinkedHashMap.
        assertTrue(pair.primary == owner && lockedMap.kind == 9 && !((ReentrantLock) lockedMap.primary).isLocked());
        assertTrue(((LinkedHashMap<?, ?>) lockedMap.secondary).isEmpty());
    }
}
