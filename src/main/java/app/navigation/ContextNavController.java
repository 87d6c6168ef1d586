/*
 * A NavController created from an Android Context that adds no behaviour of its own.
 */
package app.navigation;

import androidx.navigation.NavController;

import android.content.Context;

public final class ContextNavController extends NavController {

    public ContextNavController(Context context) {
        super(context);
    }
}
