package pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melrerix.videosuite.ui.pendingfacebookvideo.view.PendingFacebookVideoFragment;
import com.melrerix.videosuite.ui.pendingsms.view.PendingSmsFragment;
import com.melrerix.videosuite.ui.videoformslist.view.VideoFormsListFragment;

/**
 * The three pages of MainActivity, in the order of its bottom navigation: the video forms list (page 0, the
 * one back returns to), then the videos waiting to be sent by SMS and those waiting to be posted to Facebook.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    public static final int PAGE_COUNT = 3;

    public MainPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                return PendingSmsFragment.newInstance();
            case 2:
                return PendingFacebookVideoFragment.newInstance();
            default:
                return VideoFormsListFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
