package scanner;

import android.hardware.Camera;

/**
 * Switches the camera's torch on or off (when the camera supports it).
 */
public final class TorchController {
    private TorchController() {
    }

    public static void setTorch(boolean on, Camera camera) {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
