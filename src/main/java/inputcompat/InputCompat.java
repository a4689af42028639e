package inputcompat;

import android.view.View;

// Input preparation for views on API 33 and above; callers check the API level.
public final class InputCompat {
    private InputCompat() {
    }

    /**
     * setAutoHandwritingEnabled exists only from API 33; on older devices the call throws
     * NoSuchMethodError.
     */
    public static void prepareView(View view) {
        // Stylus handwriting starts only when requested through the InputMethodManager.
        view.setAutoHandwritingEnabled(false);
    }
}
