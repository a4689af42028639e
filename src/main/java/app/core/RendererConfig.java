package app.core;

import gl.ShaderInput;

import java.util.function.Function;

/** Settings the renderer is initialised with: the fragment shader source for each input format. */
public final class RendererConfig {
    public Function<ShaderInput, String> shaderProvider = input -> input == ShaderInput.YUV
            ? "#version 300 es\n#extension GL_EXT_YUV_target : require\nprecision mediump float;\nuniform __samplerExternal2DY2YEXT sTexture;\nin vec2 vTextureCoord;\nout vec4 outColor;\n"
                    + "void main() {\n    outColor = vec4(yuv_2_rgb(texture(sTexture, vTextureCoord).xyz, itu_601), 1.0);\n}\n"
            : "#extension GL_OES_EGL_image_external : require\nprecision mediump float;\nuniform samplerExternalOES sTexture;\nvarying vec2 vTextureCoord;\n"
                    + "void main() {\n    gl_FragColor = texture2D(sTexture, vTextureCoord);\n}\n";
}
