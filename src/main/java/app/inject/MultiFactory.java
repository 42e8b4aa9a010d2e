/*
 * Acts either as a provider whose output mode picks, or as a growable list of longs. For a
 * provider, the constructor Java chooses by the static argument type sets mode: ContextProvider
 * gives 2 (ClientConfig), Provider plus int gives 1 (FallbackManager), a plain Provider gives 0
 * (its result checked as UpdateManagerImpl), and Provider plus Object gives 3 (ContextComponent
 * from the supplied Context). The no-argument constructor instead starts a 32-slot long array and
 * uses mode as the element count.
 */
package app.inject;

import android.content.Context;

import java.util.Arrays;

import core.Preconditions;
import core.Provider;
import support.ContextComponent;

public class MultiFactory implements Provider {

    // Either the input of the provider chosen by mode, or a growable long array whose size is kept in mode.
    public Object source;
    public int mode;

    public MultiFactory(int mode, String source) {
        this.mode = mode;
        this.source = source;
    }

    public MultiFactory(Provider inner) {
        source = inner;
        mode = 0;
    }

    public MultiFactory(ContextProvider inner) {
        source = inner;
        mode = 2;
    }

    public MultiFactory(Provider inner, int value) {
        source = inner;
        mode = 1;
    }

    public MultiFactory(Provider inner, Object value) {
        source = inner;
        mode = 3;
    }

    @Override
    public final Object get() {
        // Any mode other than 0, 1 or 2, including values set through the int-and-String
        // constructor, falls to the ContextComponent branch.
        switch (this.mode) {
            case 0:
                UpdateManagerImpl manager = (UpdateManagerImpl) ((Provider) this.source).get();
                Preconditions.checkNotNull(manager);
                return manager;
            case 1:
                Context context = (Context) ((ContextProvider) this.source).module.context;
                Preconditions.checkNotNull(context);
                return new FallbackManager(context);
            case 2:
                Context context2 = (Context) ((ContextProvider) this.source).module.context;
                Preconditions.checkNotNull(context2);
                return new ClientConfig(context2);
            default:
                Context context3 = ((Provider<Context>) source).get();
                return new ContextComponent(context3);
        }
    }

    public MultiFactory() {
        source = new long[32];
    }

    public final void add(long elem) {
        // The array grows only when the count equals its capacity: the 33rd add copies 32 values
        // into a 64-slot array.
        int s = mode;
        if (s == ((long[]) source).length) {
            // Grow the array to twice its size
            source = Arrays.copyOf((long[]) source, s * 2);
        }
        ((long[]) source)[mode++] = elem;
    }

    public final long valueAt(int index) {
        // The check is against the count in mode, not the array length, so slots beyond the last
        // add can't be read.
        if (index < 0 || index >= mode) {
            throw new IndexOutOfBoundsException("Invalid index " + index + ", size is " + mode);
        }
        return ((long[]) source)[index];
    }
}
