/*
 * Turns a raw IBinder into the asset module service interface through
 * AssetModuleServiceStub.asInterface, acting as a BinderInterfaceFactory; two shared instances
 * exist, differing only in kind.
 */
package app.assetpack;

import android.os.IBinder;
import core.AssetModuleServiceStub;
import core.BinderInterfaceFactory;

public final class BinderConverter implements BinderInterfaceFactory {
    @Override
    public final Object asInterface(IBinder iBinder) {
        int kind = this.kind;
        return AssetModuleServiceStub.asInterface(iBinder);
    }

    public BinderConverter(int marker) {
        this.kind = 1;
    }

    public BinderConverter() {
        this.kind = 0;
    }

    // Fixed by the constructor used; both kinds convert the same way.
    public final int kind;
    /**
     * instanceOfAny uses the int constructor and so has kind 1; instance uses the no-argument one
     * and has kind 0.
     */
    public static final BinderConverter instanceOfAny = new BinderConverter(0);
    public static final BinderConverter instance = new BinderConverter();
}
