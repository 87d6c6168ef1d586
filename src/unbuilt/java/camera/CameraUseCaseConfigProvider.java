/*
 * Supplies CameraX with a use-case config factory by building a new CameraUseCaseAdapter from the
 * given context on each newInstance call.
 */
package camera;

import android.content.Context;

import androidx.camera.camera2.adapter.CameraUseCaseAdapter;
import androidx.camera.core.impl.UseCaseConfigFactory;

public final class CameraUseCaseConfigProvider implements UseCaseConfigFactory.Provider {
    @Override
    public final UseCaseConfigFactory newInstance(Context context) {
        return new CameraUseCaseAdapter(context);
    }
}
