package app.core;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The camera engine: its own executor, and the context and cameras it found at startup. */
public final class CameraEngine {
    /**
     * Single thread: tasks run one at a time, in submission order.
     */
    public Executor executor = Executors.newSingleThreadExecutor();
    public Context appContext;
    public List<String> cameraIds;

    void start(Context context) throws CameraAccessException {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        cameraIds = Arrays.asList(manager.getCameraIdList());
        // Set only after the id lookup succeeds; a throw leaves it unchanged.
        appContext = context.getApplicationContext();
    }
}
