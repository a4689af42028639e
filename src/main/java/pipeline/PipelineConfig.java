package pipeline;

/** Configuration of a processing pipeline, paired with its node. */
public class PipelineConfig {
}
