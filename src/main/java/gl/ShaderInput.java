package gl;

/** Format of the camera frames a shader samples. */
public enum ShaderInput {
    /**
     * GlRenderer.createProgram builds its fragment shader for the current value.
     */
    DEFAULT,
    YUV
}
