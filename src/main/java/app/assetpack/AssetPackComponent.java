/*
 * Wires the asset pack object graph from one ContextModule: every dependency is a Provider created
 * in this constructor, in an order where each factory receives providers that already exist, and
 * most are wrapped by DoubleCheck.provider. Two DelegateProvider holders, sessionHolder and
 * listenerHolder, start empty and are handed to factories first. They get their delegates later in
 * the same constructor, so objects that depend on each other can still be connected. The holders
 * are complete only once the constructor returns. The public fields are the entry points other
 * code reads.
 */
package app.assetpack;

import java.util.concurrent.Executor;

import core.DelegateProvider;
import core.DoubleCheck;
import core.Provider;
import app.inject.SharedHelpers;
import app.inject.MultiFactory;
import providers.StaticProviders;
import verify.Verifier;
import verify.VerifierModule;

public final class AssetPackComponent {
    public Provider<AssetPackDownloader> downloaderProvider;
    public DelegateProvider sessionHolder;
    public Provider<PackVerifier> notifierProvider;
    public Provider<ExtractionCallback> fileProvider;
    public Provider<PackStore> dataProvider;
    public Provider<String> localTestingDirProvider;
    public Provider<ExtractorLooper> registryProvider;
    public Provider<PackPipeline> pipelineProvider;
    public Provider<PackPolicy> policyProvider;
    public Provider<PackNotifier> stateProvider;
    public Provider<Verifier> verifierProvider;
    public Provider<AssetPackExtractor> sessionProvider;
    public Provider<Executor> threadExecutorProvider;
    public Provider<AssetPackSession> sessionSource;
    public Provider<AssetPackStateManager> managerProvider;
    public Provider<ExtractionRequester> listenerProvider;
    public final ContextModule contextModule;
    public ContextProvider contextProvider;

    public Provider<AssetPackManager> extractorProvider;
    public DelegateProvider listenerHolder;

    public Provider<PackStateUpdater> stateUpdaterProvider;


    public AssetPackComponent(ContextModule contextModule) {
        this.contextModule = contextModule;
        // Every provider below that needs a Context goes through this one, so they all share
        // contextModule's context.
        this.contextProvider = new ContextProvider(contextModule);
        this.fileProvider = DoubleCheck.provider(new ProviderFactory(this.contextProvider));
        // The null cast to that marker type picks the overload that builds an AssetPackExtractor
        // from the context and fileProvider's callback.
        this.sessionProvider = DoubleCheck.provider(new ExtractionServiceProvider(this.contextProvider, this.fileProvider, (androidx.appcompat.widget.m_2) null));
        this.dataProvider = DoubleCheck.provider(SharedHelpers.executorSupplier);
        // Casting null to Object picks the overload that builds an AssetPackSession; sessionSource
        // later becomes the default choice behind sessionHolder.
        this.sessionSource = DoubleCheck.provider(new ExtractionServiceProvider(this.contextProvider, this.dataProvider, (Object) null));
        this.localTestingDirProvider = DoubleCheck.provider(new LocalTestingDirProvider(this.contextProvider));
        // Empty placeholder: factories below capture it now, and its delegate is assigned only
        // after they exist.
        this.sessionHolder = new DelegateProvider<>();
        this.threadExecutorProvider = DoubleCheck.provider(StaticProviders.executor);
        this.stateUpdaterProvider = DoubleCheck.provider(new StateProviderFactory(this.sessionProvider, this.sessionHolder, this.dataProvider, this.threadExecutorProvider));
        // Filled only after registryProvider exists: listenerProvider needs this holder, the
        // registry needs listenerProvider, and this holder's delegate needs the registry.
        this.listenerHolder = new DelegateProvider<>();
        this.listenerProvider = DoubleCheck.provider(new StateProviderFactory(this.sessionProvider, this.sessionHolder, this.listenerHolder, this.dataProvider));
        this.stateProvider = DoubleCheck.provider(new ProviderFactory(this.sessionProvider, null));
        this.notifierProvider = DoubleCheck.provider(new ProviderFactory(this.sessionProvider));
        this.verifierProvider = DoubleCheck.provider(VerifierModule.provider);
        this.pipelineProvider = DoubleCheck.provider(new PipelineProviderFactory(this.sessionProvider, this.sessionHolder, this.stateUpdaterProvider, this.threadExecutorProvider, this.dataProvider, this.verifierProvider));
        // This overload keeps sessionHolder as a lazily read session, so it is not read when the
        // state manager is built.
        this.managerProvider = DoubleCheck.provider(new ExtractionServiceProvider(this.sessionProvider, this.sessionHolder, (androidx.constraintlayout.solver.a_2) null));
        Provider holderProvider = DoubleCheck.provider(new ProviderFactory(this.sessionHolder, 0));
        Provider updaterProvider = DoubleCheck.provider(new StateProviderFactory(this.stateUpdaterProvider, this.sessionProvider, holderProvider, this.verifierProvider, 0));
        this.registryProvider = DoubleCheck.provider(new RegistryProviderFactory(this.stateUpdaterProvider, this.sessionHolder, this.listenerProvider, this.stateProvider, this.notifierProvider, this.pipelineProvider, this.managerProvider, updaterProvider));
        this.policyProvider = DoubleCheck.provider(StaticProviders.policy);
        Provider defaultsProvider = DoubleCheck.provider(StaticProviders.defaults);
        Provider listenerDelegate = DoubleCheck.provider(new RegistryProviderFactory(this.contextProvider, this.stateUpdaterProvider, this.registryProvider, this.sessionHolder, this.dataProvider, this.policyProvider, this.threadExecutorProvider, defaultsProvider, 0));
        // a delegate may be set only once
        if (this.listenerHolder.delegate != null) {
            throw new IllegalStateException();
        }
        // From here listenerHolder holds the delegate built from registryProvider and the other
        // providers above.
        this.listenerHolder.delegate = listenerDelegate;
        Provider localTestingProvider = DoubleCheck.provider(new PipelineProviderFactory(this.localTestingDirProvider, this.listenerHolder, this.dataProvider, this.contextProvider, this.fileProvider, this.threadExecutorProvider, 0));
        // Chooses between the default sessionSource and the local-testing provider from the app's
        // local_testing_dir meta-data.
        Provider sessionDelegate = DoubleCheck.provider(new LocalTestingPackManagerProvider(this.contextProvider, this.sessionSource, localTestingProvider));
        if (this.sessionHolder.delegate != null) {
            throw new IllegalStateException();
        }
        this.sessionHolder.delegate = sessionDelegate;
        Provider multiProvider = DoubleCheck.provider(new MultiFactory(this.contextProvider, null));
        this.extractorProvider = DoubleCheck.provider(new ManagerProviderFactory(this.sessionProvider, this.sessionHolder, this.listenerHolder, multiProvider, this.stateUpdaterProvider, this.dataProvider, this.policyProvider, this.threadExecutorProvider, this.verifierProvider));
        Provider managerSource = this.extractorProvider;
        Provider contextSource = this.contextProvider;
        DoubleCheck.provider(new ExtractionServiceProvider(managerSource, contextSource));
        Provider downloaderContext = this.contextProvider;
        Provider downloaderSource = this.sessionProvider;
        // The int argument only selects the overload that builds an AssetPackDownloader; its value
        // is ignored.
        this.downloaderProvider = DoubleCheck.provider(new ExtractionServiceProvider(downloaderContext, downloaderSource, 0));
    }
}
