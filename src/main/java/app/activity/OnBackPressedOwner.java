/*
 * Lifecycle owner that also exposes an AndroidX OnBackPressedDispatcher for back handling.
 */
package app.activity;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;

public interface OnBackPressedOwner extends LifecycleOwner {

    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
