package app.navigation;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melrerix.videosuite.ui.choosepropertyvideo.view.ChoosePropertyRealVideoFragment;
import com.melrerix.videosuite.ui.choosepropertyvideo.view.ChoosePropertyVideoTypeFragment;
import com.melrerix.videosuite.ui.choosepropertyvideo.view.PropertyChooseAgentFragment;
import com.melrerix.videosuite.ui.choosepropertyvideo.view.PropertyCongratulationFragment;
import com.melrerix.videosuite.ui.choosepropertyvideo.view.PropertyCustomerInfoFragment;
import com.melrerix.videosuite.ui.choosepropertyvideo.view.PropertyDescriptionFragment;
import com.melrerix.videosuite.ui.choosepropertyvideo.view.PropertyInfoFragment;
import com.melrerix.videosuite.ui.pendingfacebookvideo.view.PendingFacebookVideoFragment;

/**
 * Extending FragmentNavigator lets the steps below use the PUSH_* constants and inherited static
 * methods unqualified. This class only adds static steps and holds no state.
 */
public class PropertyFragmentNavigator extends FragmentNavigator {

    public static final String TAG_PROPERTY_TYPE = "fragment.property.type";
    public static final String TAG_PROPERTY_REAL_VIDEO = "fragment.property.real.video";
    public static final String TAG_PROPERTY_INFO = "fragment.property.info";
    public static final String TAG_PROPERTY_DESCRIPTION = "fragment.property.description";
    public static final String TAG_PROPERTY_AGENT = "fragment.property.agent";
    public static final String TAG_PROPERTY_CUSTOMER = "fragment.property.customer";
    public static final String TAG_PROPERTY_CONGRATS = "fragment.property.congrats";

    public static final String TAG_PENDING_FACEBOOK_VIDEOS = "fragment.pending.facebook.videos";


    public PropertyFragmentNavigator() {
        // The superclass ignores this argument.
        super(0);
    }


    /**
     * Show Pending Facebook Videos
     * <p></p>
     *
     * @param containerId ID of fragment's container
     */
    public static void showPendingFacebookVideos(@NonNull FragmentManager fm, @IdRes int containerId) {

        FragmentTransaction ft = fm.beginTransaction();
        ft.setAllowOptimization(false);
        // Not animated and not back-stacked.
        ft.replace(containerId, PendingFacebookVideoFragment.newInstance(), TAG_PENDING_FACEBOOK_VIDEOS)
                .commit();
    }


    /**
     * Show first step for create a video for PROPERTY type
     *
     * @param containerId ID of fragment's container
     */
    public static void showPropertyType(@NonNull FragmentManager fm, @IdRes int containerId) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.setAllowOptimization(false);
        // This is the first step of the property flow, with no enter animation and no back-stack
        // entry. The middle steps each add their own entry on top of it.
        ft.setCustomAnimations(0, PUSH_LEFT_OUT, PUSH_RIGHT_IN, 0);
        ft.replace(containerId, ChoosePropertyVideoTypeFragment.newInstance(), TAG_PROPERTY_TYPE)
                .commit();
    }


    /**
     * Show step for create a video for PROPERTY type (real video)
     *
     * @param containerId ID of fragment's container
     */
    public static void showPropertyRealVideo(@NonNull FragmentManager fm, @IdRes int containerId) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.setAllowOptimization(false);
        ft.setCustomAnimations(PUSH_LEFT_IN, PUSH_LEFT_OUT, PUSH_RIGHT_IN, PUSH_RIGHT_OUT);
        // Each middle step is back-stacked under its own tag, so each Back pops one step and plays
        // the pop animations.
        ft.addToBackStack(TAG_PROPERTY_REAL_VIDEO);
        ft.replace(containerId, ChoosePropertyRealVideoFragment.newInstance(), TAG_PROPERTY_REAL_VIDEO)
                .commit();
    }


    /**
     * Show step for create a video for PROPERTY type (property info)
     *
     * @param containerId ID of fragment's container
     */
    public static void showPropertyInfo(@NonNull FragmentManager fm, @IdRes int containerId) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.setAllowOptimization(false);

        // Same as the other middle steps: the animations are set before D, and the entry is named
        // after the tag.
        ft.setCustomAnimations(PUSH_LEFT_IN, PUSH_LEFT_OUT, PUSH_RIGHT_IN, PUSH_RIGHT_OUT);
        ft.addToBackStack(TAG_PROPERTY_INFO);

        ft.replace(containerId, PropertyInfoFragment.newInstance(), TAG_PROPERTY_INFO)
                .commit();
    }


    /**
     * Show step for create a video for PROPERTY type (property description)
     *
     * @param containerId ID of fragment's container
     */
    public static void showPropertyDescription(@NonNull FragmentManager fm, @IdRes int containerId) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.setAllowOptimization(false);
        ft.setCustomAnimations(PUSH_LEFT_IN, PUSH_LEFT_OUT, PUSH_RIGHT_IN, PUSH_RIGHT_OUT);
        ft.addToBackStack(TAG_PROPERTY_DESCRIPTION);
        ft.replace(containerId, PropertyDescriptionFragment.newInstance(), TAG_PROPERTY_DESCRIPTION)
                .commit();
    }


    /**
     * Show step for create a video for PROPERTY type (choose agent)
     *
     * @param containerId ID of fragment's container
     */
    public static void showPropertyAgent(@NonNull FragmentManager fm, @IdRes int containerId) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.setAllowOptimization(false);
        ft.setCustomAnimations(PUSH_LEFT_IN, PUSH_LEFT_OUT, PUSH_RIGHT_IN, PUSH_RIGHT_OUT);
        ft.addToBackStack(TAG_PROPERTY_AGENT);
        ft.replace(containerId, PropertyChooseAgentFragment.newInstance(), TAG_PROPERTY_AGENT)
                .commit();
    }


    /**
     * Show step for create a video for PROPERTY type (customer info)
     *
     * @param containerId ID of fragment's container
     */
    public static void showPropertyCustomer(@NonNull FragmentManager fm, @IdRes int containerId) {

        FragmentTransaction ft = fm.beginTransaction();
        ft.setAllowOptimization(false);
        ft.setCustomAnimations(PUSH_LEFT_IN, PUSH_LEFT_OUT, PUSH_RIGHT_IN, PUSH_RIGHT_OUT);
        ft.addToBackStack(TAG_PROPERTY_CUSTOMER);
        ft.replace(containerId, PropertyCustomerInfoFragment.newInstance(), TAG_PROPERTY_CUSTOMER)
                .commit();
    }

    /**
     * Show final step for create a video for PROPERTY type
     *
     * @param containerId ID of fragment's container
     */
    public static void showPropertyCongratulations(@NonNull FragmentManager fm, @IdRes int containerId) {

        FragmentTransaction ft = fm.beginTransaction();
        ft.setAllowOptimization(false);
        // The final step sets the pop animations but adds no back-stack entry, so Back does not
        // undo this transaction.
        ft.setCustomAnimations(PUSH_LEFT_IN, PUSH_LEFT_OUT, PUSH_RIGHT_IN, PUSH_RIGHT_OUT);
        ft.replace(containerId, PropertyCongratulationFragment.newInstance(), TAG_PROPERTY_CONGRATS)
                .commit();
    }
}
