package pipeline;

/** A node of a processing pipeline. */
public class PipelineNode {
}
