/*
 * Holds the property photo picker's state and turns list changes, message-bus actions and dialog
 * results into repository calls and one-shot UI events. On start it subscribes to the draft photo
 * stream, which refills photos, and to the message bus. On stop it disposes both. Selection lives
 * in each PropertyPhoto's mutable selected flag, so the code reassigns photos to make observers
 * recompute. Each pause saves the selection, except the pause that follows navigation to the info
 * screen.
 */
package app.photo4

import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import app.R
import app.agent.ExportException
import app.agent.PropertyPhoto
import base.BaseViewModel
import event.Event
import app.bus.MessageBus
import app.data.mapper.Result
import app.dynamicfeature.Permission
import app.errors.ErrorMessageProvider
import app.mapper.PropertyMapper
import navigation.Navigation
import navigation.Screen
import app.preferences.AppPreferences
import app.property3.PropertyPhotosRepository
import adapter.Item
import adapter.ItemAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class PropertyPhotosViewModel(
    private val resourcesProvider: ErrorMessageProvider,
    private val interactor: PropertyPhotosRepository,
    private val preferencesHelper: AppPreferences
) : BaseViewModel(), LifecycleObserver {

    private val navigation = MutableLiveData<Event<Navigation>>()
    fun navigationLive(): LiveData<Event<Navigation>> = navigation

    /**
     * First string is a title, second the text; the first-time hint sends an empty first string.
     */
    private val message = MutableLiveData<Event<Pair<String, String>>>()
    fun messageLive(): LiveData<Event<Pair<String, String>>> = message

    private val dialog = MutableLiveData<Event<Permission>>()
    fun dialogLive(): LiveData<Event<Permission>> = dialog

    /**
     * True with text shows progress; hideProgress sends false with an empty string.
     */
    private val progress = MutableLiveData<Event<Pair<Boolean, String>>>()
    fun progressLive(): LiveData<Event<Pair<Boolean, String>>> = progress

    // MusicSettingsBindingImpl (Java) reads photos and photosListener as fields.
    @JvmField
    val photos = MutableLiveData<List<Item>>()
    /**
     * Holds only the message-bus subscription; observeEvents replaces it and disposeEvents
     * disposes it.
     */
    private var loadSubscription = CompositeDisposable()
    /**
     * Holds the draft-photo and delete subscriptions and is disposed on stop. A disposed
     * CompositeDisposable disposes anything added later, so onStartView must create a new one
     * before loadPhotos.
     */
    private var deleteSubscription = CompositeDisposable()

    /**
     * Casts every item's photo to PropertyPhoto, so any other photo type throws; a null list
     * counts as 0 and gives false.
     */
    private fun hasCheckedPhotos(): Boolean {
        return (photos.value?.count { (it.photo as PropertyPhoto).selected } ?: 0) > 0
    }

    /**
     * Seeded with the current value so an observer gets a result before photos changes again;
     * recomputed on every photos assignment, including the same-list reassignment in
     * photosListener.
     */
    fun observeHasCheckedPhotos(): LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        value = hasCheckedPhotos()
        addSource(photos) { value = hasCheckedPhotos() }
    }

    fun observeHasPhotos(): LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        value = (photos.value?.size ?: 0) > 0
        addSource(photos) { value = (photos.value?.size ?: 0) > 0 }
    }

    fun observeHasSelectedPhotos(): LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        value = hasCheckedPhotos()
        addSource(photos) { value = hasCheckedPhotos() }
    }

    fun observeIsEmpty(): LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        value = photos.value.isNullOrEmpty()
        addSource(photos) { value = it.isNullOrEmpty() }
    }

    /**
     * The empty state as MusicSettingsBindingImpl reads it (isEmpty()): one instance, so each binding pass re-reads
     * the same LiveData instead of registering a new one.
     */
    val isEmpty: LiveData<Boolean> by lazy(LazyThreadSafetyMode.NONE) { observeIsEmpty() }

    private fun hideProgress() {
        progress.value = Event(false to "")
    }

    /**
     * Each Success replaces the whole list, and the hint is tried only when the list is non-empty.
     * Failures become a message. Emissions keep arriving until onStopView disposes
     * deleteSubscription.
     */
    private fun loadPhotos() {
        interactor.draftPhotos
            .subscribeBy { result ->
                when (result) {
                    is Result.Success -> {
                        photos.value = PropertyMapper.toItems(result.data)
                        if (result.data.isNotEmpty()) {
                            showFirstTimeHint()
                        }
                    }
                    is Result.Failure -> {
                        message.value = Event(resourcesProvider.toErrorPair(result.throwable))
                    }
                }
            }
            .addTo(deleteSubscription)
    }

    private fun openGallery() {
        // 1037 is the request code of the gallery picker
        navigation.value = Event(Navigation(Screen.SCREEN_PICK_PHOTOS_FROM_GALLERY).apply { requestCode = 1037 })
    }

    /**
     * Selects all photos when none is selected, otherwise clears all. With 3 photos and 1
     * selected, selected is 1, so all become false; with 0 selected, all become true. The flags
     * are changed in place and saved through updatePhotos, and photos itself is not reassigned
     * here.
     */
    private fun toggleAllPhotos() {
        val currentPhotos = photos.value ?: return
        val propertyPhotos = PropertyMapper.toPhotos(currentPhotos) ?: return
        val selected = propertyPhotos.count { (it as PropertyPhoto).selected }
        propertyPhotos.forEach { (it as PropertyPhoto).selected = (selected == 0) }
        interactor.updatePhotos(propertyPhotos)
            .subscribeBy { result ->
                if (result is Result.Failure) {
                    message.value = Event(resourcesProvider.toErrorPair(result.throwable))
                }
            }
            .addTo(disposables)
    }

    private fun confirmDelete() {
        navigation.value = Event(Navigation(Screen.CONFIRMATION_DELETE_PROPERTY_PHOTOS))
    }

    /**
     * The cast requires toPhotos to return an ArrayList, or it throws ClassCastException. Success
     * needs no handling here, and the subscription ends on stop with deleteSubscription.
     */
    fun deleteSelectedPhotos() {
        val currentPhotos = photos.value ?: return
        val propertyPhotos = PropertyMapper.toPhotos(currentPhotos) ?: return
        interactor.deleteSelectedPhotos(propertyPhotos as ArrayList<PropertyPhoto>)
            .subscribeBy { result ->
                when (result) {
                    is Result.Success -> { }
                    is Result.Failure -> {
                        message.value = Event(resourcesProvider.toErrorPair(result.throwable))
                    }
                }
            }
            .addTo(deleteSubscription)
    }

    /**
     * With no selection, an ExportException is turned into an error message; otherwise a dialog is
     * requested whose result comes back through handleDialogResult.
     */
    private fun goNext() {
        val selections = photos.value?.count { (it.photo as PropertyPhoto).selected } ?: 0
        if (selections < 1) {
            message.value = Event(resourcesProvider.toErrorPair(ExportException(null, 0)))
        } else {
            // 1009 is the request code of the go-next dialog
            dialog.value = Event(Permission(1009))
        }
    }

    /**
     * Only a positive answer to the 1009 dialog acts. navigatingToInfo is set before the
     * navigation event so that the pause it causes skips saveSelection.
     */
    fun handleDialogResult(requestCode: Int, isPositive: Boolean) {
        if (requestCode == 1009 && isPositive) {
            runWithSelectedPhotos {
                navigatingToInfo = true
                navigation.value = Event(Navigation(Screen.SCREEN_PROPERTY_INFO))
            }
        }
    }

    /**
     * A cancelled pick, or a null or empty clip, is ignored; on success nothing is set here.
     */
    fun onPhotosPicked(isPositive: Boolean, clip: ArrayList<Uri?>?) {
        if (isPositive && !clip.isNullOrEmpty()) {
            interactor.addPhotos(clip)
                .subscribeBy { result ->
                    if (result is Result.Failure) {
                        message.value = Event(resourcesProvider.toErrorPair(result.throwable))
                    }
                }
                .addTo(disposables)
        }
    }

    private fun showFirstTimeHint() {
        // The preference is true until the hint has been shown once, and it is cleared right after
        // the message is posted.
        if (!preferencesHelper.isPropertyPhotosMessage()) {
            return
        }
        message.value = Event("" to resourcesProvider.getString2(R.string.photo_picker_hint_first_time))
        preferencesHelper.setPropertyPhotosMessage(false)
    }

    private fun showProgressMessage(message: String?) {
        progress.value = Event(true to (message ?: ""))
    }

    @JvmField
    val photosListener = object : ItemAdapter {
        // A tap on a photo's check box (CheckItemBindingImpl reports it as a click) has changed its selection.
        override fun onItemClick(item: Any?) = onItemsChanged(Item(item))

        // Selection was changed in place on the item, so reassigning the same list is what makes
        // observers and the mediators recompute before the change is saved.
        override fun onItemsChanged(item: Item) {
            photos.value = photos.value
            reloadPhotoDetails()
        }
    }

    /**
     * Each call starts a fresh composite. Results are moved to the main thread because the
     * handlers set LiveData.value, which must run there. Non-Navigation messages and other
     * destinations are ignored.
     */
    fun observeEvents() {
        loadSubscription = CompositeDisposable()
        MessageBus.instance.events()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { message ->
                when (message) {
                    is Navigation -> {
                        when (message.destination) {
                            Screen.ACTION_ADD_PHOTO -> openGallery()
                            Screen.ACTION_CHECK_UNCHECK_PHOTOS -> toggleAllPhotos()
                            Screen.ACTION_DELETE -> confirmDelete()
                            Screen.GO_NEXT -> goNext()
                            else -> {}
                        }
                    }
                }
            }
            .addTo(loadSubscription)
    }

    fun disposeEvents() {
        loadSubscription.dispose()
    }

    /**
     * Progress shows on subscribe. doOnSuccess sees both Result types, because a Failure arrives
     * as a value, so progress is hidden before the callback or the error message. The callback
     * runs only on Success.
     */
    private fun runWithSelectedPhotos(afterRunCallback: () -> Unit) {
        val currentPhotos = photos.value ?: return
        val propertyPhotos = PropertyMapper.toPhotos(currentPhotos) ?: return
        interactor.updateSelectedPhotos(propertyPhotos)
            .doOnSubscribe {
                showProgressMessage(resourcesProvider.getString2(R.string.progress_calculating_details))
            }
            .doOnSuccess {
                hideProgress()
            }
            .subscribeBy { result ->
                when (result) {
                    is Result.Success -> {
                        afterRunCallback()
                    }
                    is Result.Failure -> {
                        message.value = Event(resourcesProvider.toErrorPair(result.throwable))
                    }
                }
            }
            .addTo(disposables)
    }

    /**
     * Called from onPauseView to save the current selection flags; a failure is shown as a
     * message.
     */
    private fun saveSelection() {
        val currentPhotos = photos.value ?: return
        val propertyPhotos = PropertyMapper.toPhotos(currentPhotos) ?: return
        interactor.savePhotos(propertyPhotos)
            .subscribeBy { result ->
                when (result) {
                    is Result.Success -> { }
                    is Result.Failure -> {
                        message.value = Event(resourcesProvider.toErrorPair(result.throwable))
                    }
                }
            }
            .addTo(disposables)
    }

    /**
     * Saves the flags after a single item changes; only failures are reported.
     */
    private fun reloadPhotoDetails() {
        val currentPhotos = photos.value ?: return
        val propertyPhotos = PropertyMapper.toPhotos(currentPhotos) ?: return
        interactor.updatePhotos(propertyPhotos)
            .subscribeBy { result ->
                if (result is Result.Failure) {
                    message.value = Event(resourcesProvider.toErrorPair(result.throwable))
                }
            }
            .addTo(disposables)
    }

    /**
     * Set only in handleDialogResult's callback and cleared by the next onPauseView.
     */
    private var navigatingToInfo: Boolean = false

    /**
     * The composite is recreated before loadPhotos adds to it, and the bus is observed again
     * because onStopView disposed it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStartView() {
    deleteSubscription = CompositeDisposable()
        loadPhotos()
        observeEvents()
    }

    /**
     * Ends the draft stream, pending deletes and bus handling; subscriptions in disposables stay
     * active.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStopView() {
    deleteSubscription.dispose()
        disposeEvents()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPauseView() {
        // navigatingToInfo is set only after updateSelectedPhotos succeeds and the info screen is
        // requested. The next pause then skips saveSelection and clears it.
        if (navigatingToInfo) {
            navigatingToInfo = false
            return
        }
        // Any other pause saves the current selection flags.
        saveSelection()
    }

}
