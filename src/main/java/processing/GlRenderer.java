package processing;

import gl.ShaderInput;

import java.util.function.Function;

/** Renders camera frames with a shader program built for the current input format. */
public final class GlRenderer {
    public boolean initialized;
    public Thread glThread;
    public ShaderInput inputFormat;
    public Function<ShaderInput, String> shaderProvider;
    public String fragmentShader;

    /** Rebuilds the program for inputFormat from the provider's shader source (no real GL here). */
    public void createProgram(Function<ShaderInput, String> shaderProvider) {
        // Reads the inputFormat field, so it must be set before this call; the argument is not
        // stored in shaderProvider.
        fragmentShader = shaderProvider.apply(inputFormat);
    }
}
