package app.flash;

import app.policy.FlashPolicy;
import app.quirks.CameraQuirks;
import app.torch.TorchControl;
import app.zoom.IntrinsicZoomCalculator;

/** Flash policy for devices with UseTorchAsFlashQuirk: the torch stands in for the flash. */
public class TorchFlashCorrection implements FlashPolicy {
    public final CameraQuirks cameraQuirks;
    public final TorchControl torchControl;
    public final IntrinsicZoomCalculator zoomCalculator;

    /**
     * The fields are stored without null checks; this class adds no flash behaviour of its own.
     */
    public TorchFlashCorrection(CameraQuirks cameraQuirks, TorchControl torchControl, IntrinsicZoomCalculator zoomCalculator) {
        this.cameraQuirks = cameraQuirks;
        this.torchControl = torchControl;
        this.zoomCalculator = zoomCalculator;
    }
}
