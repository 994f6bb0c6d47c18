package com.melrerix.videosuite.pipeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.melrerix.slideshow.upload.service.UploadPropertyVideoService;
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
import org.robolectric.annotation.experimental.LazyApplication;

import app.db.RealEstateDbHelper;
import app.dynamicfeature.DynamicFeatureUtil;
import app.model2.VideoForm;
import app.model2.VideoFormStatus;
import app.model2.PropertyInfo;
import app.data.PropertyPhotoData;
import app.photo.FileRepository;
import app.photo3.PhotoDraftRepository;
import com.melrerix.database.AppNewDatabase;
import org.koin.java.KoinJavaComponent;
import photo.repository.PhotoListRepositoryImpl;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The slideshow upload service's commands, sent as the app sends them through DynamicFeatureUtil. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SlideshowJobsTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Before
    @After
    public void reset() throws Exception {
        AppState.reset();
    }

    /** H6: command 1003 puts the dealer's forms left in slideshow upload (15) back to waiting (14). */
    @Test
    public void fixCommandResetsInterruptedSlideshowUploads() throws Exception {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(app);
        UploadJobTest.signInDealer(app, "");
        UploadJobTest.pendingForm(db, "form-fix-1", temp.newFile("a.mp4"));
        UploadJobTest.pendingForm(db, "form-fix-2", temp.newFile("b.mp4"));
        VideoForm interrupted = db.findPhotoByKey("form-fix-1");
        interrupted.setStatus(new VideoFormStatus(15));
        db.savePhoto(interrupted);

        new DynamicFeatureUtil().installFixSlideshow(app, 1003);
        MergeJobTest.waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull("no such service in this app", app.getPackageManager().resolveService(started, 0));
        Robolectric.buildService(UploadPropertyVideoService.class, started).create().startCommand(0, 1);

        MergeJobTest.waitFor(() -> db.findPhotoByKey("form-fix-1").getStatus().getValue() == 14);
        assertEquals(4, db.findPhotoByKey("form-fix-2").getStatus().getValue());
    }

    /** H5: command 1002 uploads the form's two photos, asks the server to render the slideshow, saves key + status. */
    @Test
    public void uploadCommandSendsSlideshowToServer() throws Exception {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        RealEstateDbHelper db = RealEstateDbHelper.getInstance(app);
        UploadJobTest.signInDealer(app, "");
        UploadJobTest.pendingForm(db, "form-ss-1", temp.newFile("none.mp4"));
        VideoForm form = db.findPhotoByKey("form-ss-1");
        form.setStatus(new VideoFormStatus(14));
        form.setPropertyInfo(new PropertyInfo(100000f, 3f, 2f, 1500f, 5000f, 1990, "house", "MLS1", "d", "", "1 Main St",
                "Fresno", "CA", "93650", ""));
        db.savePhoto(form);
        List<PropertyPhotoData> photos = new ArrayList<>();
        for (int i = 0; i < 2; i++) photos.add(new PropertyPhotoData("form-ss-1", jpeg("p" + i + ".jpg").getPath(), i, true, 0, 160, 120));
        new PhotoListRepositoryImpl(new PhotoDraftRepository(KoinJavaComponent.get(AppNewDatabase.class)),
                KoinJavaComponent.get(FileRepository.class)).insertPhotos(photos).subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet();

        new DynamicFeatureUtil().installUploadSlideshow(app, 1002, "form-ss-1");
        MergeJobTest.waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Robolectric.buildService(UploadPropertyVideoService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);

        MergeJobTest.waitFor(() -> db.findPhotoByKey("form-ss-1").getStatus().getValue() != 14
                && db.findPhotoByKey("form-ss-1").getStatus().getValue() != 15);
        assertEquals(6, db.findPhotoByKey("form-ss-1").getStatus().getValue());
        org.junit.Assert.assertTrue(Backend.state(), Backend.state().contains("\"kind\":\"slideshow\""));
    }

    File jpeg(String name) throws Exception {
        File file = new File(temp.getRoot(), name);
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "testsrc=size=160x120", "-frames:v", "1", file.getPath()).redirectErrorStream(true).start();
        assertEquals(new String(ffmpeg.getInputStream().readAllBytes()), 0, ffmpeg.waitFor());
        return file;
    }
}
