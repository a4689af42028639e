package app.usecase;

import app.provide.InstanceSupplier;

/** Hands out the shared graph context later; selector 0 is the trigger, 1 the publisher. */
public class UseCaseGraphDeferredProvider implements InstanceSupplier {
    public final UseCaseGraphContext graphContext;
    public final int selector;

    public UseCaseGraphDeferredProvider(UseCaseGraphContext graphContext, int selector) {
        this.graphContext = graphContext;
        this.selector = selector;
    }

    @Override
    public Object get() {
        // The selector is not consulted, so the trigger and the publisher get the same context.
        return graphContext;
    }
}
