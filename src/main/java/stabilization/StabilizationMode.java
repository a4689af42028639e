package stabilization;

/** Video stabilization: off, on, or on for the preview too. */
public enum StabilizationMode {
    OFF,
    ON,
    /**
     * Rejected when the camera cannot stabilize the preview.
     */
    PREVIEW
}
