/*
 * Supplies an object chosen by the constructor called: kind 0 gives a single-thread executor on
 * the primary thread factory, kind 1 one on the secondary factory, kind 2 a PackPolicy and kind 3
 * a PackStore. Every get call creates a new instance.
 */
package app.assetpack;

import androidx.appcompat.widget.m_2;
import core.Preconditions;
import core.Provider;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorSupplier implements Provider {
    public ExecutorSupplier(int marker) {
        this.kind = 1;
    }

    /**
     * Only the parameter type matters here: an m_2 argument selects kind 3, while an Object
     * argument selects kind 2.
     */
    public ExecutorSupplier(m_2 marker) {
        this.kind = 3;
    }

    public ExecutorSupplier() {
        this.kind = 0;
    }

    public ExecutorSupplier(Object marker) {
        this.kind = 2;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                return kind != 2 ? new PackStore() : new PackPolicy();
            }
            ExecutorService executor = Executors.newSingleThreadExecutor(ThreadFactories.secondaryThreadFactory);
            Preconditions.checkNotNull(executor);
            return executor;
        }
        ExecutorService executor = Executors.newSingleThreadExecutor(ThreadFactories.primaryThreadFactory);
        Preconditions.checkNotNull(executor);
        return executor;
    }

    // Fixed by the constructor used; selects what get() supplies.
    public final int kind;
}
