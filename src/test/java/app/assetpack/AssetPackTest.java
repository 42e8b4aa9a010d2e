/*
 * Checks the asset pack helpers: the digest over extracted files, status and byte helpers, error
 * messages, the dependency graph, and the remote tasks that call the store's service. The remote
 * test registers a service object with Robolectric, so binding returns it. The tasks are then run
 * directly, and the test reads back the bundles the service recorded. The graph test expects one
 * component per application, shared by all of its providers.
 */
package app.assetpack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import core.AssetModuleServiceStub;
import tasks.TaskSource;

@RunWith(RobolectricTestRunner.class)
public class AssetPackTest {
    /** The store's service as a test double: records each call, then replies or fails. */
    static final class StandInService extends AssetModuleServiceStub {
        /**
         * reply fills these fields so a test can read what the last call sent.
         */
        String packageName;
        Bundle bundle;
        Bundle options;

        /**
         * The arguments are stored before answering, so they can be read even when the answer is
         * an error. A zero code answers through onResult with an empty bundle. Any other code
         * answers through onError with error_code set to that code.
         */
        void reply(String pkg, Bundle b, Bundle o, ServiceCallback callback, int errorCode) {
            packageName = pkg;
            bundle = b;
            options = o;
            Bundle reply = new Bundle();
            if (errorCode == 0) {
                callback.onResult(reply);
            } else {
                reply.putInt("error_code", errorCode);
                callback.onError(reply);
            }
        }

        @Override
        public void notifyChunkTransferred(String pkg, Bundle b, Bundle o, ServiceCallback callback) {
            reply(pkg, b, o, callback, 0);
        }

        @Override
        public void notifyModuleCompleted(String pkg, Bundle b, Bundle o, ServiceCallback callback) {
            reply(pkg, b, o, callback, 0);
        }

        @Override
        public void notifySessionFailed(String pkg, Bundle b, Bundle o, ServiceCallback callback) {
            // Session failures answer with code -6, so a SessionFailedTask run against this
            // service is expected to fail.
            reply(pkg, b, o, callback, -6);
        }

        @Override
        public void getChunkFileDescriptor(String pkg, Bundle b, Bundle o, ServiceCallback callback) {
            reply(pkg, b, o, callback, 0);
        }
    }

    @Test
    public void digestCoversFilesInOrder() throws Exception {
        // The expected digest is SHA-256 over the files' contents joined in list order, encoded as
        // URL-safe Base64 without padding. Swapping a and b would change it.
        File dir = Files.createTempDirectory("packs").toFile();
        File a = new File(dir, "a");
        File b = new File(dir, "b");
        Files.write(a.toPath(), "first".getBytes());
        Files.write(b.toPath(), "second".getBytes());
        String expected = java.util.Base64.getUrlEncoder().withoutPadding()
                .encodeToString(MessageDigest.getInstance("SHA-256").digest("firstsecond".getBytes()));
        assertEquals(expected, AssetPackUtil.computeDigest(Arrays.asList(a, b)));
    }

    @Test
    public void statusTransitionsAndLittleEndian() {
        // Moves from 5 to 4, 3 to 2 and 2 to 8 are expected to be invalid, while 6 to 5 and 3 to 4
        // are not.
        assertTrue(AssetPackUtil.isInvalidTransition(5, 4));
        assertFalse(AssetPackUtil.isInvalidTransition(6, 5));
        assertTrue(AssetPackUtil.isInvalidTransition(3, 2));
        assertFalse(AssetPackUtil.isInvalidTransition(3, 4));
        assertTrue(AssetPackUtil.isInvalidTransition(2, 8));
        assertTrue(AssetPackUtil.isFailureStatus(7));
        // Reading at offset 1 takes 0x12 and then 0xFF. Little-endian order puts the second byte
        // high, giving 0xFF12.
        assertEquals(0xFF12, AssetPackUtil.readUnsignedShortLe(new byte[]{0, 0x12, (byte) 0xFF}, 1));
    }

    @Test
    public void exceptionMessages() {
        // A known code appends its text and reference after the code. An unknown code such as -99
        // leaves the text empty, and code 0 throws IllegalArgumentException.
        assertEquals("Asset Pack Download Error(-6): Network error. Unable to obtain asset pack details. "
                        + "(https://developer.android.com/reference/com/google/android/play/core/assetpacks/model/AssetPackErrorCode.html#NETWORK_ERROR)",
                new AssetPackException(-6).getMessage());
        assertEquals("Asset Pack Download Error(-99): ", new AssetPackException(-99).getMessage());
        assertThrows(IllegalArgumentException.class, () -> new AssetPackException(0));
    }

    @Test
    public void graphResolvesItsProviders() {
        Application app = RuntimeEnvironment.getApplication();
        // Repeated getComponent calls for one application must return the same component. The
        // assertions below check that its providers hand out shared instances wired into each
        // other.
        AssetPackComponent component = AssetPackUtil.getComponent(app);
        assertSame(component, AssetPackUtil.getComponent(app));
        ExtractorLooper looper = component.registryProvider.get();
        assertSame(component.sessionSource.get(), looper.sessionCallback.get());
        assertSame(looper, ((PackListener) component.listenerHolder.get()).looper);
        assertSame(component.listenerHolder.get(), component.extractorProvider.get().listener.get());
        assertSame(component.sessionProvider.get(), component.downloaderProvider.get().extractor);
        assertEquals(app.getPackageName(), component.sessionSource.get().packageName);
        // The manager is handed out only when the manifest declares the extraction services.
        assertThrows(IllegalStateException.class,
                () -> new ExtractionServiceProvider(component.extractorProvider, component.contextProvider).get());

        // An error for a session the updater knows fails and then forgets it; an unknown one is only logged.
        looper.taskRunner.sessions.put(4, 2);
        // Session 9 was never put in sessions, so reporting it is expected to pass without
        // throwing or changing the map.
        looper.reportError(4, new Exception("boom"));
        assertFalse(looper.taskRunner.sessions.containsKey(4));
        looper.reportError(9, new Exception("boom"));
    }

    @Test
    public void remoteTasksSendTheirBundles() {
        Application app = RuntimeEnvironment.getApplication();
        StandInService service = new StandInService();
        // The action and the package must match the intent AssetPackSession binds with, or
        // Robolectric will not hand back this service.
        Intent intent = new Intent("com.google.android.play.core.assetmoduleservice.BIND_ASSET_MODULE_SERVICE").setPackage("com.android.vending");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName("com.android.vending", "AssetModuleService"), service);
        AssetPackSession session = new AssetPackSession(app, new PackStore());
        // Idling the main looper delivers the connection callback, and after that
        // session.connection.service holds the bound service.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(service, session.connection.service);

        TaskSource<Void> done = new TaskSource<>();
        // The service answers inside the call, so done is already complete when run() returns. The
        // session id, module name, slice id and chunk number must all arrive in the bundle.
        new ChunkTransferTask(session, new TaskSource<>(), 3, "pack", "slice", 2, done).run();
        assertEquals(app.getPackageName(), service.packageName);
        assertEquals(3, service.bundle.getInt("session_id"));
        assertEquals("pack", service.bundle.getString("module_name"));
        assertEquals("slice", service.bundle.getString("slice_id"));
        assertEquals(2, service.bundle.getInt("chunk_number"));
        assertEquals(AssetPackSession.PLAYCORE_VERSION_CODE, service.options.getInt("playcore_version_code"));
        assertTrue(done.task.isSuccessful());

        TaskSource<Void> failed = new TaskSource<>();
        // Session 5's reply carries code -6, which must surface on failed as an
        // AssetPackException.
        new SessionFailedTask(session, new TaskSource<>(), 5, failed).run();
        assertEquals(5, service.bundle.getInt("session_id"));
        assertTrue(failed.task.getException() instanceof AssetPackException);
    }
}
