/*
 * One object implements several unrelated callback interfaces. For onImageAvailable, execute and
 * initialize, kind picks the branch and owner and extra are cast to whatever that branch expects.
 * onQueryDetails converts store product details into billing model objects, caches each product on
 * the manager and delivers one response to the ResultCallback held in extra. apply loads a batch
 * of stored events from SQLite, topping it up across priorities, and attaches their metadata rows.
 * updateFormat switches the renderer's shader input between default and YUV. Callers must pair
 * kind with matching owner and extra types, or the casts throw ClassCastException.
 */
package app.core;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;

import billing.BillingManager;
import billing.BillingStatus;
import billing.InstallmentPlan;
import billing.OneTimeOffer;
import billing.PricingPhaseInfo;
import billing.ProductDetailsResponse;
import billing.ProductInfo;
import billing.ProductKind;
import billing.RenewalMode;
import billing.ResultDispatcher;
import billing.SubscriptionOffer;
import billing.UnfetchedProductInfo;
import bridge.ResultCallback;
import checks.NullChecks;
import collect.CollectionSizes;
import collect.ImmutableEmptyList;
import common.EventBuilder;
import common.ImageReaderWrapper;
import common.ResultPair;
import convert.BillingResultMapper;
import drops.DropReason;
import dual.DualSurfaceProcessorImpl;
import eventpriority.DeliveryPriority;
import eventstore.EventStore;
import eventstore.EventStoreConfig;
import eventstore.MetadataEntry;
import eventstore.StoreFunction;
import eventstore.StoredEvent;
import futures.FutureCompleter;
import futures.FutureInitializer;
import gl.GlChecks;
import gl.ShaderInput;
import handlers.CompletionCallback;
import imaging.ImageAvailableListener;
import imaging.ImageReaderHandle;
import jobs.DeferredWork;
import jobs.WorkHandle;
import plans.InstallmentTerms;
import pricing.PricingPhaseGroup;
import processing.GlRenderer;
import processing.SimpleAction;
import processing.SurfaceProcessorImpl;
import store.StoreOneTimeOffer;
import store.StorePricingPhase;
import store.StoreProduct;
import store.StoreResult;
import store.StoreSubscriptionOffer;
import store.StoreUnfetchedProduct;
import support.DeliveryContextBuilder;
import sync.GuardedSection;
import tasks.RendererInitTask;
import transport.DeliveryContext;
import transport.DeliveryEvent;
import upload.Uploader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

// Shared callback object; the work it does is selected by kind.
public final class MultiCallback implements FutureInitializer, GuardedSection, StoreFunction, ImageAvailableListener {
    /**
     * Branch selector, read only by the switch-based methods; the single-purpose methods ignore
     * it.
     */
    public final int kind;
    /**
     * Receiver of the work: the manager, store, processor, reader or uploader for the chosen path.
     */
    public final Object owner;
    /**
     * Second argument for the chosen path, such as the ResultCallback, DeliveryContext, label
     * string, AtomicReference or RendererConfig.
     */
    public final Object extra;

    /**
     * Nothing is validated here; a mismatched kind, owner or extra only fails later at the cast
     * inside the invoked method.
     */
    public MultiCallback(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    /**
     * Walks the fetched products twice, first to refresh the manager's cache and then to convert
     * them, so the cache holds raw StoreProduct objects while the response carries converted
     * copies.
     */
    public void onQueryDetails(StoreResult billingResult, ResultPair productDetailsResult) {
        BillingManager manager = (BillingManager) this.owner;
        // getClass() is called only so that a null owner throws NullPointerException here, before
        // any other work.
        manager.getClass();
        Collection products = (Collection) productDetailsResult.primary;
        if (products != null) {
            Iterator cacheIterator = products.iterator();
            while (cacheIterator.hasNext()) {
                StoreProduct cachedProduct = (StoreProduct) cacheIterator.next();
                // Keyed by productId, so a later product with the same id replaces the earlier
                // entry.
                manager.productDetailsCache.put(cachedProduct.productId, cachedProduct);
            }
        }
        BillingStatus status = BillingResultMapper.toStatus(billingResult);
        ImmutableEmptyList emptyList = ImmutableEmptyList.INSTANCE;
        // A null product collection yields the shared empty list rather than null, so receivers
        // always get a list.
        List productInfos = emptyList;
        if (products != null) {
            // sizeOrDefault presizes the list from the collection when its size can be read.
            ArrayList productInfoList = new ArrayList(CollectionSizes.sizeOrDefault(products));
            Iterator productIterator = products.iterator();
            while (productIterator.hasNext()) {
                StoreProduct detail = (StoreProduct) productIterator.next();
                NullChecks.checkParameter("detail", detail);
                String description = detail.description;
                NullChecks.checkValue("getDescription(...)", description);
                String name = detail.name;
                NullChecks.checkValue("getName(...)", name);
                String productId = detail.productId;
                NullChecks.checkValue("getProductId(...)", productId);
                String productType = detail.productType;
                NullChecks.checkValue("getProductType(...)", productType);
                // Only the exact string "subs" maps to SUBS; every other type string is treated as
                // INAPP.
                ProductKind productKind = productType.equals("subs") ? ProductKind.SUBS : ProductKind.INAPP;
                String title = detail.title;
                NullChecks.checkValue("getTitle(...)", title);
                // The first one-time offer is converted on its own and stays null when the product
                // has none.
                StoreOneTimeOffer firstOffer = detail.firstOneTimeOffer();
                OneTimeOffer oneTimeOffer;
                if (firstOffer == null) {
                    oneTimeOffer = null;
                } else {
                    String formattedPrice = firstOffer.formattedPrice;
                    NullChecks.checkValue("getFormattedPrice(...)", formattedPrice);
                    String priceCurrencyCode = firstOffer.currencyCode;
                    NullChecks.checkValue("getPriceCurrencyCode(...)", priceCurrencyCode);
                    oneTimeOffer = new OneTimeOffer(formattedPrice, firstOffer.priceMicros, priceCurrencyCode);
                }
                ArrayList oneTimeOffers = detail.oneTimeOfferDetails;
                ArrayList oneTimeOfferList = null;
                // A null offer list stays null in the result, which is distinct from an empty
                // list; null entries inside the list are skipped.
                if (oneTimeOffers != null) {
                    ArrayList collectedOffers = new ArrayList();
                    for (StoreOneTimeOffer storeOffer : (ArrayList<StoreOneTimeOffer>) oneTimeOffers) {
                        OneTimeOffer convertedOffer;
                        if (storeOffer == null) {
                            convertedOffer = null;
                        } else {
                            String formattedPrice = storeOffer.formattedPrice;
                            NullChecks.checkValue("getFormattedPrice(...)", formattedPrice);
                            String priceCurrencyCode = storeOffer.currencyCode;
                            NullChecks.checkValue("getPriceCurrencyCode(...)", priceCurrencyCode);
                            convertedOffer = new OneTimeOffer(formattedPrice, storeOffer.priceMicros, priceCurrencyCode);
                        }
                        if (convertedOffer != null) {
                            collectedOffers.add(convertedOffer);
                        }
                    }
                    oneTimeOfferList = collectedOffers;
                }
                Iterable subscriptionOffers = detail.subscriptionOfferDetails;
                ArrayList subscriptionOfferList = null;
                // As with one-time offers, a missing subscription list is passed on as null, but
                // each entry is checked rather than skipped.
                if (subscriptionOffers != null) {
                    ArrayList collectedSubscriptions = new ArrayList(CollectionSizes.sizeOrDefault(subscriptionOffers));
                    for (StoreSubscriptionOffer subscriptionOffer : (Iterable<StoreSubscriptionOffer>) subscriptionOffers) {
                        NullChecks.checkParameter("subscriptionOfferDetails", subscriptionOffer);
                        String basePlanId = subscriptionOffer.basePlanId;
                        NullChecks.checkValue("getBasePlanId(...)", basePlanId);
                        String offerToken = subscriptionOffer.offerToken;
                        NullChecks.checkValue("getOfferToken(...)", offerToken);
                        ArrayList offerTags = subscriptionOffer.offerTags;
                        NullChecks.checkValue("getOfferTags(...)", offerTags);
                        PricingPhaseGroup pricingPhases = subscriptionOffer.pricingPhases;
                        NullChecks.checkValue("getPricingPhases(...)", pricingPhases);
                        ArrayList pricingPhaseList = pricingPhases.phases;
                        NullChecks.checkValue("getPricingPhaseList(...)", pricingPhaseList);
                        ArrayList phaseInfos = new ArrayList(CollectionSizes.sizeOrDefault(pricingPhaseList));
                        Iterator phaseIterator = pricingPhaseList.iterator();
                        while (phaseIterator.hasNext()) {
                            StorePricingPhase phase = (StorePricingPhase) phaseIterator.next();
                            NullChecks.checkNotNull(phase);
                            long billingCycleCount = phase.billingCycleCount;
                            int recurrence = phase.recurrenceMode;
                            // recurrenceMode 1 gives INFINITE_RECURRING and 2 gives
                            // FINITE_RECURRING; any other value, for example 3 or 0, falls through
                            // to NON_RECURRING.
                            RenewalMode renewalMode = recurrence == 1 ? RenewalMode.INFINITE_RECURRING : recurrence == 2 ? RenewalMode.FINITE_RECURRING : RenewalMode.NON_RECURRING;
                            String billingPeriod = phase.billingPeriod;
                            NullChecks.checkValue("getBillingPeriod(...)", billingPeriod);
                            String formattedPrice = phase.formattedPrice;
                            NullChecks.checkValue("getFormattedPrice(...)", formattedPrice);
                            String priceCurrencyCode = phase.currencyCode;
                            NullChecks.checkValue("getPriceCurrencyCode(...)", priceCurrencyCode);
                            phaseInfos.add(new PricingPhaseInfo(billingCycleCount, renewalMode, phase.priceMicros, billingPeriod, formattedPrice, priceCurrencyCode));
                        }
                        InstallmentTerms installmentTerms = subscriptionOffer.installmentTerms;
                        // An offer without installment terms gets a null plan; otherwise only the
                        // commitment and subsequent payment counts are copied.
                        InstallmentPlan installmentPlan = installmentTerms == null ? null : new InstallmentPlan(installmentTerms.commitmentPaymentsCount, installmentTerms.subsequentPaymentsCount);
                        // offerId is passed through without a null check, unlike the other string
                        // fields.
                        String offerId = subscriptionOffer.offerId;
                        collectedSubscriptions.add(new SubscriptionOffer(basePlanId, offerId, offerToken, offerTags, phaseInfos, installmentPlan));
                    }
                    subscriptionOfferList = collectedSubscriptions;
                }
                productInfoList.add(new ProductInfo(description, name, productId, productKind, title, oneTimeOffer, oneTimeOfferList, subscriptionOfferList));
            }
            productInfos = productInfoList;
        }
        // The secondary half of the pair lists products that the store could not return details
        // for.
        Iterable unfetched = (Iterable) productDetailsResult.secondary;
        List unfetchedInfos = emptyList;
        if (unfetched != null) {
            List unfetchedList = new ArrayList(CollectionSizes.sizeOrDefault(unfetched));
            Iterator unfetchedIterator = unfetched.iterator();
            while (unfetchedIterator.hasNext()) {
                StoreUnfetchedProduct unfetchedProduct = (StoreUnfetchedProduct) unfetchedIterator.next();
                NullChecks.checkParameter("unfetchedProduct", unfetchedProduct);
                String productId = unfetchedProduct.productId;
                NullChecks.checkValue("getProductId(...)", productId);
                unfetchedList.add(new UnfetchedProductInfo(productId));
            }
            unfetchedInfos = unfetchedList;
        }
        // Status, converted products and unfetched ids are delivered together as one
        // ProductDetailsResponse.
        ResultDispatcher.deliver(new ProductDetailsResponse(status, productInfos, unfetchedInfos), (ResultCallback) this.extra);
    }

    @Override // StoreFunction
    public Object apply(Object o) {
        SQLiteDatabase database = (SQLiteDatabase) o;
        EventStore eventStore = (EventStore) this.owner;
        EventStoreConfig config = eventStore.config;
        int batchSize = config.loadBatchSize;
        DeliveryContext deliveryContext = (DeliveryContext) this.extra;
        ArrayList events = eventStore.loadEvents(database, deliveryContext, batchSize);
        // Fill the remaining batch with events of the other priorities.
        for (DeliveryPriority priority : DeliveryPriority.values()) {
            if (priority != deliveryContext.priority) {
                int remaining = config.loadBatchSize - events.size();
                if (remaining <= 0) {
                    break;
                }
                // The other-priority queries reuse the requested backend name and extras, so only
                // the priority differs.
                DeliveryContextBuilder contextBuilder = DeliveryContext.builder();
                contextBuilder.setBackendName(deliveryContext.backendName);
                if (priority == null) {
                    throw new NullPointerException("Null priority");
                }
                contextBuilder.priority = priority;
                contextBuilder.extras = deliveryContext.extras;
                events.addAll(eventStore.loadEvents(database, contextBuilder.build(), remaining));
            }
        }
        HashMap metadataById = new HashMap();
        // Builds a clause such as "event_id IN (4,7,9)" with one query for the metadata of all
        // loaded events.
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            sb.append(((StoredEvent) events.get(i)).id);
            if (i < events.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        // The column order fixes the indices read below: 0 is event_id, 1 is name, 2 is value.
        Cursor query = database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
        try {
            while (query.moveToNext()) {
                long eventId = query.getLong(0);
                // Metadata rows are grouped into one set per event id so that each event is
                // rebuilt only once.
                Set set = (Set) metadataById.get(Long.valueOf(eventId));
                if (set == null) {
                    set = new HashSet();
                    metadataById.put(Long.valueOf(eventId), set);
                }
                set.add(new MetadataEntry(query.getString(1), query.getString(2)));
            }
        } finally {
            // Closing in finally releases the cursor even when reading a row throws.
            query.close();
        }
        // Events without metadata rows keep their original object; the others are replaced in
        // place, so the load order is preserved.
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            StoredEvent storedEvent = (StoredEvent) listIterator.next();
            if (!metadataById.containsKey(Long.valueOf(storedEvent.id))) {
                continue;
            }
            // Events are rebuilt through a builder and wrapped in a new StoredEvent with the same
            // id and context.
            EventBuilder eventBuilder = storedEvent.event.toBuilder();
            long eventId = storedEvent.id;
            for (MetadataEntry entry : (Set<MetadataEntry>) metadataById.get(Long.valueOf(eventId))) {
                eventBuilder.addMetadata(entry.name, entry.value);
            }
            DeliveryEvent updatedEvent = eventBuilder.build();
            listIterator.set(new StoredEvent(eventId, storedEvent.context, updatedEvent));
        }
        return events;
    }

    /**
     * YUV input is chosen only when the output spec supports YUV and the format asks for it;
     * otherwise the default input is used.
     */
    public void updateFormat(FormatInfo formatInfo) {
        SurfaceProcessorImpl processor = (SurfaceProcessorImpl) this.owner;
        processor.getClass();
        ShaderInput inputFormat = ShaderInput.DEFAULT;
        if (((SurfaceRequestHandle) this.extra).outputSpec.supportsYuv() && formatInfo.yuvRequested) {
            inputFormat = ShaderInput.YUV;
        }
        GlRenderer renderer = processor.renderer;
        // Must run on the renderer's GL thread after initialization; GlChecks enforces both before
        // the renderer is touched.
        GlChecks.checkInitState(renderer.initialized, true);
        GlChecks.checkGlThread(renderer.glThread);
        // The shader program is rebuilt only when the input format actually changes, so repeated
        // calls with the same format do no GL work.
        if (renderer.inputFormat != inputFormat) {
            renderer.inputFormat = inputFormat;
            renderer.createProgram(renderer.shaderProvider);
        }
    }

    @Override // ImageAvailableListener
    public void onImageAvailable(ImageReaderHandle reader) {
        switch (this.kind) {
            case 1:
                GuardedImageReader guardedReader = (GuardedImageReader) this.owner;
                guardedReader.getClass();
                ((ImageAvailableListener) this.extra).onImageAvailable(guardedReader);
                return;
            default:
                ImageReaderWrapper readerWrapper = (ImageReaderWrapper) this.owner;
                readerWrapper.getClass();
                ((ImageAvailableListener) this.extra).onImageAvailable(readerWrapper);
                return;
        }
    }

    @Override // GuardedSection
    public Object execute() {
        switch (this.kind) {
            case 8:
                EventStore eventStore = ((Uploader) this.owner).eventStore;
                eventStore.getClass();
                Iterable eventIds = (Iterable) this.extra;
                // An empty id collection skips the statement, so no DELETE runs when there is
                // nothing to remove.
                if (eventIds.iterator().hasNext()) {
                    eventStore.getDatabase().compileStatement("DELETE FROM events WHERE _id in " + EventStore.toIdList(eventIds)).execute();
                }
                return null;
            default:
                Uploader uploader = (Uploader) this.owner;
                uploader.getClass();
                // Each map entry is a key with an Integer count; every entry is recorded with the
                // INVALID_PAYLOD drop reason.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.extra).entrySet()) {
                    long count = ((Integer) entry.getValue()).intValue();
                    DropReason reason = DropReason.INVALID_PAYLOD;
                    String key = (String) entry.getKey();
                    uploader.metricsStore.recordDroppedEvents(count, reason, key);
                }
                return null;
        }
    }

    @Override // FutureInitializer
    public Object initialize(FutureCompleter completer) {
        switch (this.kind) {
            case 0:
                CameraEngine engine = (CameraEngine) this.owner;
                engine.getClass();
                // The start timestamp is taken here, on the calling thread, and passed to the
                // InitTask along with the context and executor.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Context context = (Context) this.extra;
                Executor executor = engine.executor;
                executor.execute(new InitTask(engine, context, executor, 1, completer, elapsedRealtime));
                return "CameraX initInternal";
            case 2:
                SurfaceRequestHandle request = (SurfaceRequestHandle) this.owner;
                request.getClass();
                ((AtomicReference) this.extra).set(completer);
                return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")";
            default:
                WorkHandle work = (DeferredWork) this.owner;
                // The future completes through a CompletionCallback when the deferred work
                // finishes; extra must be a String because it is returned as the label.
                work.onCompletion(new CompletionCallback(3, completer, work));
                return (String) this.extra;
            case 5:
                SurfaceProcessorImpl processor = (SurfaceProcessorImpl) this.owner;
                processor.getClass();
                // Renderer initialization runs through executeSafely with the config from extra;
                // SimpleAction(0) is passed as the second action.
                processor.executeSafely(new RendererInitTask(processor, (RendererConfig) this.extra, completer), new SimpleAction(0));
                return "Init GlRenderer";
            case 7:
                DualSurfaceProcessorImpl dualProcessor = (DualSurfaceProcessorImpl) this.owner;
                dualProcessor.getClass();
                dualProcessor.executeSafely(new RendererInitTask(dualProcessor, (RendererConfig) this.extra, completer), new SimpleAction(0));
                return "Init GlRenderer";
        }
    }

    /**
     * Fixes kind 5, so initialize runs renderer initialization on this single-surface processor.
     */
    public MultiCallback(SurfaceProcessorImpl processor, RendererConfig config) {
        this.kind = 5;
        this.owner = processor;
        this.extra = config;
    }

    /**
     * Fixes kind 7, the dual-surface counterpart of the kind 5 constructor.
     */
    public MultiCallback(DualSurfaceProcessorImpl processor, RendererConfig config) {
        this.kind = 7;
        this.owner = processor;
        this.extra = config;
    }
}
