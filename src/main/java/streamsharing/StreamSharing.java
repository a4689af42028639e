package streamsharing;

import app.core.UseCase;

import camerainternal.UseCaseConfig;

import java.util.HashSet;

/** A use case that shares one stream among its child use cases. */
public class StreamSharing extends UseCase {
    public final ChildGroup childGroup = new ChildGroup();

    public StreamSharing(UseCaseConfig config, HashSet<UseCase> children) {
        super(config);
        // The set is held by reference, so later changes to it show in the group.
        childGroup.useCases = children;
    }

    /** The children the shared stream stands for. */
    public static class ChildGroup {
        public HashSet<UseCase> useCases = new HashSet<>();
    }
}
