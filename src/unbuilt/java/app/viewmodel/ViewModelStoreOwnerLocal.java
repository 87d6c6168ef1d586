/*
 * Provides the composition-local key for a view-model store owner and a lookup of its current
 * value. The key's default comes from DefaultValueFactory(21). When the composition holds no
 * owner, currentOwner asks x0_2.e with the current View.
 */
package app.viewmodel;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.k1_2;
import androidx.lifecycle.x0_2;

import composeUi.ActionHolder;
import composeUi.Composer;
import composeUi.ComposerImpl;

import defaults.DefaultValueFactory;

public abstract class ViewModelStoreOwnerLocal {

    public static final ActionHolder viewModelStoreOwnerKey = new ActionHolder(new DefaultValueFactory(21));

    public static k1_2 currentOwner(Composer composer) {
        k1_2 owner;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        owner = (k1_2) composerImpl.consume(viewModelStoreOwnerKey);
        // falls back to the owner attached to the current view
        if (owner == null) {
            // Each branch opens a replace group with its own fixed key, and the single endGroup
            // below closes whichever one was opened. Any new branch must also open exactly one
            // group, or the groups no longer match up.
            composerImpl.startReplaceGroup(1260197608);
            owner = x0_2.e((View) composerImpl.consume(AndroidCompositionLocals_androidKt.f));
        } else {
            composerImpl.startReplaceGroup(1260196492);
        }
        composerImpl.endGroup(false);
        return owner;
    }
}
