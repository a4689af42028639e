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

    /** Rebuilds the program for inputFormat from the provider's shader source. */
    public void createProgram(Function<ShaderInput, String> shaderProvider) {
        String source = shaderProvider.apply(inputFormat);
        if (source == null || source.isEmpty()) {
            throw new IllegalArgumentException("No fragment shader for " + inputFormat);
        }
        fragmentShader = source;
    }
}
