/*
 * One Provider class that builds five different objects, selected by kind, which each constructor
 * fixes from its argument types alone. The trailing int or marker arguments are never read; a null
 * cast to a marker type only selects the overload. Kinds 1 and 4 store their first argument in
 * secondProvider, so get() reads each slot by the role that overload gave it.
 */
package app.assetpack;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import core.DoubleCheck;
import core.Lazy;
import core.Preconditions;
import core.Provider;

public final class ExtractionServiceProvider implements Provider {
    public final Provider firstProvider;
    public final Provider secondProvider;
    /**
     * 0 checks and returns the manager, 1 builds an AssetPackDownloader, 2 an AssetPackSession, 3
     * an AssetPackExtractor, and 4 or any other value an AssetPackStateManager.
     */
    public final int kind;

    public ExtractionServiceProvider(Provider<AssetPackManager> firstProvider, Provider<Context> secondProvider) {
        this.kind = 0;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public ExtractionServiceProvider(Provider secondProvider, Provider firstProvider, int variant) {
        this.kind = 1;
        this.secondProvider = secondProvider;
        this.firstProvider = firstProvider;
    }

    public ExtractionServiceProvider(Provider firstProvider, Provider secondProvider, androidx.appcompat.widget.m_2 marker) {
        this.kind = 3;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public ExtractionServiceProvider(Provider secondProvider, Provider firstProvider, androidx.constraintlayout.solver.a_2 marker) {
        this.kind = 4;
        this.secondProvider = secondProvider;
        this.firstProvider = firstProvider;
    }

    public ExtractionServiceProvider(Provider firstProvider, Provider secondProvider, Object marker) {
        this.kind = 2;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public Object get() {
        switch (this.kind) {
        case 0:
            // The manager is fetched first; then the extraction service, foreground extraction
            // service and dialog activity, all in the app's own package, go through
            // Preconditions.checkComponent before the manager is returned.
            AssetPackManager manager = (AssetPackManager)this.firstProvider.get();
            Context context = (Context)this.secondProvider.get();
            String serviceName = "com.google.android.play.core.assetpacks.AssetPackExtractionService";
            String extractionServiceName = "com.google.android.play.core.assetpacks.ExtractionForegroundService";
            String packageName = context.getPackageName();
            ComponentName serviceComponent = new ComponentName(packageName, serviceName);
            ComponentName extractionComponent = new ComponentName(packageName, extractionServiceName);
            ComponentName playCoreComponent = new ComponentName(packageName, "com.google.android.play.core.common.PlayCoreDialogWrapperActivity");
            PackageManager packageManager = context.getPackageManager();
            Preconditions.checkComponent(packageManager, serviceComponent, 4);
            Preconditions.checkComponent(packageManager, extractionComponent, 4);
            // touches the dialog activity class before its component is checked
            int dialogValue = PlayCoreDialogWrapperActivity.d;
            Preconditions.checkComponent(packageManager, playCoreComponent, 1);
            Preconditions.checkNotNull(manager);
            return manager;
        case 1:
            // Here secondProvider is the Context and firstProvider the extractor, matching how
            // that constructor stored them.
            Context downloaderContext = (Context)this.secondProvider.get();
            AssetPackExtractor extractor = (AssetPackExtractor)this.firstProvider.get();
            return new AssetPackDownloader(downloaderContext, extractor);
        case 2:
            Context sessionContext = (Context)this.firstProvider.get();
            PackStore store = (PackStore)this.secondProvider.get();
            return new AssetPackSession(sessionContext, store);
        case 3:
            Context extractorContext = (Context)this.firstProvider.get();
            ExtractionCallback callback = (ExtractionCallback)this.secondProvider.get();
            return new AssetPackExtractor(extractorContext, callback);
        default:
            AssetPackExtractor stateExtractor = (AssetPackExtractor)this.secondProvider.get();
            // The session provider is wrapped as a Lazy instead of being read, so building the
            // state manager does not call get() on it yet.
            Lazy lazySession = DoubleCheck.lazy(this.firstProvider);
            return new AssetPackStateManager(stateExtractor, lazySession);
        }
    }
}
