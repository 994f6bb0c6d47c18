package videotypemodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.model2.DealerTypes;
import app.preferences.AppPreferences;
import app.promo.video.PromoVideoManager;
import app.promo.video.PromoVideoRepositoryContract;
import app.video.form.VideoForm;
import base.BaseViewModel;
import com.melrerix.videosuite.App;
import event.Event;
import headers.ItemHeader;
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

    /**
     * The slide-show branch starts on the dealer's slide-show draft (type 4, the type the maker loads), made as the
     * real-video step makes its type-1 draft: the new type id set and the open form cleared (as the hub's buttons do),
     * PromoVideoManager.getCurrentVideo (the stored status-0 form, or a new one) given type 4, as the hub gives a
     * draft of another type its own, and saved through saveVideoInfo. The maker's Done puts the property and sender
     * on it.
     */
    public void onVirtualTourClick() {
        AppPreferences.getInstance(App.getContext()).setNewVideoTypeId(PromoVideoManager.TYPE_FOUR_PROMO);
        AppPreferences.getInstance(App.getContext()).setVideoFormIdOpen("");
        PromoVideoManager manager = PromoVideoManager.getInstance(App.getContext());
        VideoForm form = manager.getCurrentVideo();
        form.setItemHeader(new ItemHeader(PromoVideoManager.TYPE_FOUR_PROMO, new DealerTypes(PromoVideoManager.TYPE_FOUR_PROMO).getTitle()));
        manager.saveVideoInfo(form, new PromoVideoRepositoryContract.SaveCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFail(String message) {
                errorMessage.postValue(new Event<>(message));
            }
        });
        navigationEvent.setValue(new Event<>(new Navigation(Screen.SCREEN_PROPERTY_VIRTUAL_TOUR_GUIDE)));
    }

    public void onRealVideoClick() {
        navigationEvent.setValue(new Event<>(new Navigation(Screen.SCREEN_PROPERTY_REAL_VIDEO_GUIDE)));
    }
}
