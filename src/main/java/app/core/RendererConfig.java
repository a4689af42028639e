package app.core;

import gl.ShaderInput;

import java.util.function.Function;

/** Settings the renderer is initialised with: the fragment shader source for each input format. */
public final class RendererConfig {
    /**
     * Only YUV input gets the Y2Y external sampler; every other input, including null, uses
     * samplerExternalOES.
     */
    public Function<ShaderInput, String> shaderProvider = input -> input == ShaderInput.YUV
            ? "#extension GL_EXT_YUV_target : require\nuniform __samplerExternal2DY2YEXT sTexture;\n"
            : "#extension GL_OES_EGL_image_external : require\nuniform samplerExternalOES sTexture;\n";
}
