/*
 * Abstract binder-side base for RemoteService, built on BinderBase with argument 0.
 */
package app.auth.ipc;

import binder.BinderBase;

public abstract class ServiceStub extends BinderBase implements RemoteService {

    public static final int defaultFlags = 0;

    protected ServiceStub() {
        super(0);
    }
}
