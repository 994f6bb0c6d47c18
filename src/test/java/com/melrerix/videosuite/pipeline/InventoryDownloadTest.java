/*
 * Runs InventoryDownloadService against the local Backend server and checks what it leaves behind.
 * The download helper stores a draft form for dealer 1001 and starts the service with a download
 * command. The listen helper collects the final result codes the service broadcasts locally. Each
 * test waits until a code arrives, then compares the saved file, the status and message stored in
 * AppPreferences, and whether the service stopped itself. The failure case also runs the stop
 * intent that clearCache records.
 */
package com.melrerix.videosuite.pipeline;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.melrerix.data.service.InventoryDownloadService;
import com.melrerix.videosuite.testing.AppState;
import com.melrerix.videosuite.testing.AppTestRunner;
import com.melrerix.videosuite.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.db.RealEstateDbHelper;
import app.model2.AddressEntity;
import app.model2.AgentInfo;
import app.model2.ContactInfo;
import app.model2.DealerTypes;
import app.model2.VideoForm;
import app.model2.VideoFormStatus;
import app.preferences.AppPreferences;
import app.promo.video.PromoVideoManager;

/**
 * H10: InventoryDownloadService downloads one file (FileDownloader through RestApiClient.downloadFile) into a
 * folder, broadcasts and stores its result (inventory.download.*) and stops. Nothing in the app sends its download
 * command (1001); the intent is built with the extras the service reads. The app's own call,
 * PromoVideoManager.clearCache, sends 1002, which stops the service.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class InventoryDownloadTest {

    /**
     * Each test gets a fresh folder, which is deleted afterwards, so a file found there was
     * written by this run.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Before
    @After
    public void reset() throws Exception {
        AppState.reset();
    }

    @Test
    public void downloadSavesTheServersFileAndItsResult() throws Exception {
        // The path is appended directly, so the base address Backend.start returns is expected to
        // end with a slash.
        String url = Backend.start() + "api/property/photo/ex1001-front.png";
        Application app = RuntimeEnvironment.getApplication();
        File folder = temp.newFolder("inventory");
        // The receiver is registered before the service starts, so no result broadcast can be
        // missed.
        List<Integer> results = listen(app);

        InventoryDownloadService service = download(app, url, folder.getPath());

        // waitFor polls up to 300 times, idling the main looper and sleeping 100 ms between checks
        // (about 30 seconds), and fails with "timed out" if nothing arrives.
        MergeJobTest.waitFor(() -> !results.isEmpty());
        // Exactly one final code is expected; progress codes are already left out by listen.
        assertEquals(List.of(InventoryDownloadService.RESULT_SUCCESS), results);
        byte[] served = new URL(url).openStream().readAllBytes();
        // The file is fetched again from the same address and compared byte for byte with the
        // saved copy, which is named after the URL's last path segment.
        assertArrayEquals(served, Files.readAllBytes(new File(folder, "ex1001-front.png").toPath()));
        AppPreferences prefs = AppPreferences.getInstance(app);
        assertEquals(InventoryDownloadService.RESULT_SUCCESS, prefs.getInventoryDownloadStatus());
        // The stored message ends with the downloaded file's name.
        assertEquals("Video has been downloaded ex1001-front.png", prefs.getInventoryDownloadMessage());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    /**
     * A file the server doesn't hold fails with its HTTP status, stored as the last result; the app's clearCache
     * (1002) stops the idle service.
     */
    @Test
    public void missingFileFailsAndClearCacheStopsTheService() throws Exception {
        String url = Backend.start() + "api/property/photo/no-such-photo.png";
        Application app = RuntimeEnvironment.getApplication();
        File folder = temp.newFolder("inventory");
        List<Integer> results = listen(app);

        download(app, url, folder.getPath());

        MergeJobTest.waitFor(() -> !results.isEmpty());
        // The server's missing-file answer has to end in the failed code, not in success.
        assertEquals(List.of(InventoryDownloadService.RESULT_FAILED), results);
        AppPreferences prefs = AppPreferences.getInstance(app);
        assertEquals(InventoryDownloadService.RESULT_FAILED, prefs.getInventoryDownloadStatus());
        // The message is printed if the check fails; it must begin with the HTTP status 404.
        assertTrue(prefs.getInventoryDownloadMessage(), prefs.getInventoryDownloadMessage().startsWith("404"));

        PromoVideoManager.instance = null; // the shared manager keeps the first App it saw
        PromoVideoManager.getInstance(app).clearCache();
        // clearCache records a service start instead of running it, so the test reads the intent
        // and starts the service itself.
        Intent stop = shadowOf(app).getNextStartedService();
        assertEquals(InventoryDownloadService.COMMAND_STOP, stop.getIntExtra(InventoryDownloadService.KEY_COMMAND_CODE, 0));
        // startCommand passes flags 0 and start id 1, so the service runs the stop command on a
        // fresh instance with no download in progress.
        InventoryDownloadService idle = Robolectric.buildService(InventoryDownloadService.class, stop).create()
                .startCommand(0, 1).get();
        assertTrue(shadowOf(idle).isStoppedBySelf());
    }

    /** Starts the service with a download command for the dealer's draft form, vehicle data attached. */
    private InventoryDownloadService download(Application app, String url, String folder) {
        // The dealer is set before the form is inserted, so the form belongs to the current
        // dealer.
        AppPreferences.getInstance(app).setCurrentDealer(1001);
        ContactInfo buyer = new ContactInfo(0, "Ann", "Buyer", "CA", "Fresno", "US", "5550100", "ann@example.com",
                "", "1 Main St");
        AgentInfo agent = new AgentInfo(0, "Al", "Agent", "", "", "", "", 0, "", "agent@example.com", "", "", "",
                false, "", "", true, "");
        // insertPhoto must return true; otherwise the download would start without a stored draft
        // form.
        assertTrue(RealEstateDbHelper.getInstance(app).insertPhoto(new VideoForm(1001, "form-draft-1",
                new DealerTypes(2), buyer, agent, new VideoFormStatus(0), null, null, null, false, false, "", "t", "d",
                false, false, false, 1L, "")));
        Intent intent = new Intent(app, InventoryDownloadService.class)
                .putExtra(InventoryDownloadService.KEY_COMMAND_CODE, InventoryDownloadService.COMMAND_DOWNLOAD)
                .putExtra(InventoryDownloadService.KEY_HTTP_URL, url)
                .putExtra(InventoryDownloadService.KEY_LOCAL_FOLDER, folder)
                .putExtra(InventoryDownloadService.KEY_VEHICLE_DATA,
                        new AddressEntity(2019, "VIN00000000000001", "Make", "", "Model", "Trim", "Used"));
        // startCommand returns before the download finishes, so callers wait for the broadcast
        // instead of reading results right away.
        ServiceController<InventoryDownloadService> service =
                Robolectric.buildService(InventoryDownloadService.class, intent).create().startCommand(0, 1);
        return service.get();
    }

    /** The final result codes the service broadcasts (progress left out). */
    private static List<Integer> listen(Application app) {
        // The receiver adds codes while the test keeps reading the list, and a copy-on-write list
        // allows this.
        List<Integer> results = new CopyOnWriteArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast without a result code is recorded as -1 rather than dropped.
                int code = intent.getIntExtra(InventoryDownloadService.KEY_RESULT_CODE, -1);
                // Progress broadcasts are skipped, so the list holds only final outcomes and a
                // test can compare it with a single code.
                if (code != InventoryDownloadService.RESULT_PROGRESS) {
                    results.add(code);
                }
            }
        }, new IntentFilter(InventoryDownloadService.RESULT_BROADCAST_ACTION));
        return results;
    }
}
