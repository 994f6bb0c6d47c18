package videotypemodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;
import event.Event;
import navigation.Navigation;
import navigation.Screen;

/**
 * First step of the property wizard: the choice between the virtual tour (slideshow) and the real video, each
 * answered with the navigation to that branch's guide.
 */
public class PropertyVideoTypeChooseViewModel extends BaseViewModel {

    public final MutableLiveData<Event<Navigation>> navigationEvent = new MutableLiveData<>();
    public final LiveData<Event<Navigation>> navigationEventLive = navigationEvent;
    public final MutableLiveData<Event<String>> errorMessage = new MutableLiveData<>();
    public final LiveData<Event<String>> errorMessageLive = errorMessage;

    public void onVirtualTourClick() {
        navigationEvent.setValue(new Event<>(new Navigation(Screen.SCREEN_PROPERTY_VIRTUAL_TOUR_GUIDE)));
    }

    public void onRealVideoClick() {
        navigationEvent.setValue(new Event<>(new Navigation(Screen.SCREEN_PROPERTY_REAL_VIDEO_GUIDE)));
    }
}
