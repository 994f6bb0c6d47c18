package com.melrerix.videosuite;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.binding3.ItemRowBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's res reach the code through the generated R, with the ids the code writes kept. A plain Application
 * hosts it: this test is about resources, not the app's start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BuildResourcesTest {

    @Test
    public void bindingInflatesPinnedLayoutAndFindsPinnedView() {
        assertEquals(0x7f0c0034, R.layout.layout_7f0c0034);
        ItemRowBinding binding = ItemRowBinding.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()));
        assertEquals(0x7f09032b, binding.textView.getId());
        assertEquals("com.melrerix.videosuite:id/id_7f09032b",
                binding.getRoot().getResources().getResourceName(binding.textView.getId()));
    }
}
