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
}
