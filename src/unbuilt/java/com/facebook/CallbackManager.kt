/*
 * Fun interface that returns a Boolean for each activity result, with a holder for result
 * parameters and a factory that builds CallbackManagerImpl.
 */
package com.facebook

import android.content.Intent
import com.facebook.internal.CallbackManagerImpl

public fun interface CallbackManager {

    public fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    public data class ActivityResultParameters(
        val requestCode: Int,
        val resultCode: Int,
        val data: Intent?
    )

    public object Factory {
        /**
         * JvmStatic lets Java callers use Factory.create() without going through INSTANCE.
         */
        @JvmStatic
        public fun create(): CallbackManager = CallbackManagerImpl()
    }
}
