/*
 * Supplies CameraX with its camera-device surface manager: newInstance passes the context, camera
 * manager object and available camera id set unchanged into a new CameraSurfaceAdapter on each
 * call.
 */
package camera;

import android.content.Context;

import androidx.camera.camera2.adapter.CameraSurfaceAdapter;
import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;

import java.util.Set;

public final class CameraSurfaceManagerProvider implements CameraDeviceSurfaceManager.Provider {
    @Override
    public final CameraDeviceSurfaceManager newInstance(Context context, Object cameraManager, Set availableCameraIds) throws InitializationException {
        return new CameraSurfaceAdapter(context, cameraManager, availableCameraIds);
    }
}
