/*
 * Drives MultiCallback, whose constructor arguments (usually a case number, an owner and a
 * payload) choose its job. The jobs are passing product-details queries through the billing
 * manager, loading, deleting and counting EventStore rows, forwarding image callbacks, and running
 * initialisers that settle a FutureCompleter. Each test gets its own store on the Robolectric
 * application, its own delivered list and its own manager.
 */
package app.core;

import static billing.RenewalMode.*;
import static eventpriority.DeliveryPriority.*;
import static org.junit.Assert.*;

import billing.*;
import common.*;
import eventstore.*;
import futures.FutureCompleter;
import java.util.*;
import java.util.concurrent.*;
import jobs.DeferredWork;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import store.*;
import transport.*;

@RunWith(RobolectricTestRunner.class)
public class MultiCallbackTest {
    final EventStore store = new EventStore(RuntimeEnvironment.getApplication(), new EventStoreConfig());
    final List<ProductDetailsResponse> delivered = new ArrayList<>();
    final BillingManager manager = new BillingManager();

    /**
     * Puts the products in the pair's primary slot and the unfetched ones in secondary, then runs
     * one case 0 query, which adds one response to delivered.
     */
    void query(Object products, Object unfetched) {
        var pair = new ResultPair();
        pair.primary = products;
        pair.secondary = unfetched;
        new MultiCallback(0, manager, (bridge.ResultCallback) delivered::add).onQueryDetails(new StoreResult(7, ""), pair);
    }

    @Test
    public void deliversProductDetails() {
        var product = new StoreProduct();
        product.productId = product.description = product.name = product.title = "id";
        product.productType = "subs";
        var offer = new StoreSubscriptionOffer();
        offer.basePlanId = offer.offerToken = "p";
        offer.offerTags = new ArrayList<>();
        offer.pricingPhases = new pricing.PricingPhaseGroup();
        offer.pricingPhases.phases = new ArrayList<>();
        // Makes one phase per recurrence mode from 1 to 4. Below, 1 maps to INFINITE_RECURRING, 2
        // to FINITE_RECURRING, and both 3 and 4 to NON_RECURRING.
        for (int mode = 1; mode <= 4; mode++) {
            var phase = new StorePricingPhase();
            phase.recurrenceMode = mode;
            phase.billingPeriod = phase.formattedPrice = phase.currencyCode = "x";
            offer.pricingPhases.phases.add(phase);
        }
        product.subscriptionOfferDetails = new ArrayList<>(List.of(offer));
        // An unmodifiable list makes any change to the input throw, so the conversion must only
        // read it.
        query(Collections.unmodifiableList(List.of(product)), null);
        assertSame(product, manager.productDetailsCache.get("id"));
        var info = delivered.get(0).products.get(0);
        assertEquals(ProductKind.SUBS, info.kind);
        var modes = info.subscriptionOffers.get(0).pricingPhases.stream().map(phase -> phase.renewalMode).toList();
        assertEquals(List.of(INFINITE_RECURRING, FINITE_RECURRING, NON_RECURRING, NON_RECURRING), modes);
        var missing = new StoreUnfetchedProduct();
        missing.productId = "gone";
        query(null, Collections.unmodifiableList(List.of(missing)));
        // With null products the response holds the shared empty-list instance, while the
        // unfetched ids still come through.
        assertSame(collect.ImmutableEmptyList.INSTANCE, delivered.get(1).products);
        assertEquals("gone", delivered.get(1).unfetchedProducts.get(0).productId);
    }

    long persist(eventpriority.DeliveryPriority priority) {
        // Stores one cct event with metadata k=v at the given priority, and persist returns its
        // row id.
        return store.persist(new DeliveryContext("cct", priority, null), new DeliveryEvent("e", null, Map.of("k", "v")));
    }

    @Test
    public void loadsBatchWithMetadata() {
        var load = new MultiCallback(0, store, new DeliveryContext("cct", DEFAULT, null));
        assertEquals(List.of(), store.inTransaction(load));
        long tagged = persist(DEFAULT);
        long high = persist(HIGH);
        persist(HIGH);
        // Of three rows, a batch size of 2 returns the first two in insertion order. This includes
        // a HIGH row even though the load context asks for DEFAULT.
        store.config.loadBatchSize = 2;
        var batch = (List<StoredEvent>) store.inTransaction(load);
        assertEquals(List.of(tagged, high), batch.stream().map(event -> event.id).toList());
        assertEquals(Map.of("k", "v"), batch.get(0).event.metadata);
    }

    @Test
    public void deletesEventsAndRecordsDrops() {
        var uploader = new upload.Uploader();
        uploader.eventStore = uploader.metricsStore = store;
        long kept = persist(LOW);
        long sent = persist(LOW);
        new MultiCallback(8, uploader, List.of()).execute();
        // An empty id list deletes nothing, and the second run removes only the sent row.
        new MultiCallback(8, uploader, List.of(sent)).execute();
        // group_concat folds the remaining ids into one value, which equals kept when that row
        // alone is left.
        assertEquals(kept, android.database.DatabaseUtils.longForQuery(store.getDatabase(), "SELECT group_concat(_id) FROM events", null));
        var record = new MultiCallback(6, uploader, new HashMap<>(Map.of("cct", 2)));
        record.execute();
        // Each run adds the recorded count again, so 2 + 2 gives 4 drops for cct.
        record.execute();
        assertEquals(4, store.droppedEvents("cct", drops.DropReason.INVALID_PAYLOD));
    }

    @Test
    public void forwardsImageEvents() {
        var sources = new ArrayList<>();
        imaging.ImageAvailableListener listener = sources::add;
        var guarded = new GuardedImageReader();
        var wrapper = new ImageReaderWrapper();
        // Each case reports its own reader, not the argument: case 1 forwards guarded though
        // wrapper was passed, and case 4 does the reverse.
        new MultiCallback(1, guarded, listener).onImageAvailable(wrapper);
        new MultiCallback(4, wrapper, listener).onImageAvailable(guarded);
        assertEquals(List.of(guarded, wrapper), sources);
    }

    @Test
    public void initialisersSettleCompleters() {
        assertEquals("Init GlRenderer", new MultiCallback(new dual.DualSurfaceProcessorImpl(), new RendererConfig()).initialize(new FutureCompleter()));
        var engine = new CameraEngine();
        var completer = new FutureCompleter();
        assertEquals("CameraX initInternal", new MultiCallback(0, engine, RuntimeEnvironment.getApplication()).initialize(completer));
        assertNull(completer.future.join());
        var request = new SurfaceRequestHandle();
        var handed = new java.util.concurrent.atomic.AtomicReference<>();
        // Case 2 builds its tag from the request's hashCode and puts the completer in the
        // reference instead of completing it.
        assertEquals("SurfaceRequest-surface-recreation(" + request.hashCode() + ")", new MultiCallback(2, request, handed).initialize(completer));
        assertSame(completer, handed.get());
        var work = new DeferredWork();
        // Case 3 returns its label and leaves the completer open until the work's outcome
        // completes, then takes on that value.
        assertEquals("label", new MultiCallback(3, work, "label").initialize(completer = new FutureCompleter()));
        work.outcome.complete("done");
        assertEquals("done", completer.future.join());
    }

    @Test
    public void rendererInitAndFormatSwitch() {
        var processor = new processing.SurfaceProcessorImpl();
        var request = new SurfaceRequestHandle();
        var update = new MultiCallback(0, processor, request);
        var format = new FormatInfo();
        assertThrows(IllegalStateException.class, () -> update.updateFormat(format));
        var init = new MultiCallback(processor, new RendererConfig());
        var completer = new FutureCompleter();
        assertEquals("Init GlRenderer", init.initialize(completer));
        assertNull(completer.future.join());
        // Initialising the same processor again fails the new completer rather than throwing.
        init.initialize(completer = new FutureCompleter());
        assertTrue(completer.future.isCompletedExceptionally());
        request.outputSpec.imageFormat = android.graphics.ImageFormat.YUV_420_888;
        format.yuvRequested = true;
        // A YUV_420_888 output with yuvRequested set makes the renderer pick a fragment shader
        // containing Y2Y.
        update.updateFormat(format);
        assertTrue(processor.renderer.fragmentShader.contains("Y2Y"));
        processor.renderer.shaderProvider = null;
        update.updateFormat(format);
        // With shaderProvider null the update still passes on the test thread. From a pool thread
        // it throws IllegalStateException, which join wraps in a CompletionException.
        var offThread = CompletableFuture.runAsync(() -> update.updateFormat(format));
        assertTrue(assertThrows(CompletionException.class, offThread::join).getCause() instanceof IllegalStateException);
    }
}
