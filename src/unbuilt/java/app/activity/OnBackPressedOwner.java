package app.activity;

import androidx.lifecycle.LifecycleOwner;

/**
 * Lifecycle owner that also hands out a BackDispatcherCompat for back handling.
 */
public interface OnBackPressedOwner extends LifecycleOwner {

    BackDispatcherCompat getOnBackPressedDispatcher();
}
