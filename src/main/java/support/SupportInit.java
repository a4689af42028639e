package support;

import helpers.CoreInit;

/** The same once-only preparation as CoreInit, under the name the camera-support bridge uses. */
public final class SupportInit extends CoreInit {
    /**
     * Private, so the class cannot be created from outside.
     */
    private SupportInit() {
    }
}
