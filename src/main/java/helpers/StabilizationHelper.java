package helpers;

import static stabilization.StabilizationMode.*;

import app.core.UseCase;

import camerainternal.UseCaseConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import resolution.RangeLookup;

import stabilization.StabilizationMode;

/** The stabilization the use cases ask for. */
public final class StabilizationHelper {
    /** PREVIEW if any merged config asks for it, else ON if any does, else OFF. */
    public static StabilizationMode resolveMode(ArrayList<UseCase> useCases, RangeLookup mergedConfigs) {
        // A use case that never set the option counts as OFF.
        List<Object> modes = useCases.stream().map(useCase -> mergedConfigs.apply(useCase).retrieveOption(UseCaseConfig.OPTION_STABILIZATION, OFF)).collect(Collectors.toList());
        // PREVIEW outranks ON, and ON outranks OFF; an empty use-case list gives OFF.
        return modes.contains(PREVIEW) ? PREVIEW : modes.contains(ON) ? ON : OFF;
    }

    public static boolean hasPreviewStabilization(ArrayList<UseCase> useCases) {
        // Reads each use case's current config, not the merged config resolveMode reads; ==
        // compares enum constants.
        return useCases.stream().anyMatch(useCase -> useCase.currentConfig.retrieveOption(UseCaseConfig.OPTION_STABILIZATION, OFF) == PREVIEW);
    }
}
