// Stand-in for the Flutter engine's platform-view accessibility delegate.
package io.flutter.plugin.platform;

public interface g {
    void a();

    void c(io.flutter.view.k_2 bridge);

    boolean f(int viewId);

    void n(int viewId);
}
