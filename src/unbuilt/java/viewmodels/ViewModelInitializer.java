/*
 * Deferred Function0 that obtains a view model through Koin helpers when invoked. Each constructor
 * records its shape in kind: 0 with a Koin Scope, 1 with a host object. invoke switches on kind
 * and passes the stored producers, key, qualifier and parameters to GetViewModelKt.a for 0 or to
 * ViewModelLazyKt.c otherwise. Nothing is cached here, so every invoke call calls the helper
 * again.
 */
package viewmodels;

import androidx.fragment.app.j0_2;

import kotlin.jvm.functions.Function0;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import org.koin.viewmodel.GetViewModelKt;

import app.reflect.ReflectMember;

public final class ViewModelInitializer implements Function0 {
    /**
     * Set only by the constructors, to 0 or 1; any value other than 0 takes the host path in
     * invoke.
     */
    public final int kind;
    public final ReflectMember viewModelClass;
    public final Function0 storeProducer;
    public final String key;
    public final Function0 extrasProducer;
    public final Qualifier qualifier;
    // A Scope for kind 0, the host for kind 1
    public final Object owner;
    public final Function0 parameters;

    public ViewModelInitializer(ReflectMember viewModelClass, Function0 storeProducer, String key, Function0 extrasProducer, Qualifier qualifier, Scope scope, Function0 parameters) {
        kind = 0;
        this.viewModelClass = viewModelClass;
        this.storeProducer = storeProducer;
        this.key = key;
        this.extrasProducer = extrasProducer;
        this.qualifier = qualifier;
        this.owner = scope;
        this.parameters = parameters;
    }

    public ViewModelInitializer(Function0 storeProducer, Function0 extrasProducer, j0_2 host, ReflectMember viewModelClass, String key, Qualifier qualifier, Function0 parameters) {
        kind = 1;
        this.storeProducer = storeProducer;
        this.extrasProducer = extrasProducer;
        this.owner = host;
        this.viewModelClass = viewModelClass;
        this.key = key;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Scope scope = (Scope) this.owner;
                Function0 function0 = this.parameters;
                // Arguments follow the Scope-based constructor's order, with the scope second to
                // last.
                return GetViewModelKt.a(this.viewModelClass, this.storeProducer, this.key, this.extrasProducer, this.qualifier, scope, function0);
            }
            default: {
                j0_2 host = (j0_2) this.owner;
                Qualifier qualifier = this.qualifier;
                Function0 function02 = this.parameters;
                // Here the host goes third, matching the order of the second constructor.
                return ViewModelLazyKt.c(this.storeProducer, this.extrasProducer, host, this.viewModelClass, this.key, qualifier, function02);
            }
        }
    }
}
