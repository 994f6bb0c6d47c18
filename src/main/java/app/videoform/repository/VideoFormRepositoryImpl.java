/*
 * Implements VideoFormRepository on top of the RealEstateDbHelper singleton and AppPreferences.
 * Each method wraps its work in Single.create, so nothing touches storage until subscription. The
 * work then runs on the subscribing thread, since no scheduler is set here. Every method first
 * checks whether the emitter is disposed. If it is, the method returns without emitting anything.
 */
package app.videoform.repository;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;

import app.db.RealEstateDbHelper;

import io.reactivex.Single;

import app.model2.MergedVideo;
import app.model2.VideoForm;

import app.preferences.AppPreferences;

public class VideoFormRepositoryImpl implements VideoFormRepository {
   public Context appContext;

   public VideoFormRepositoryImpl(Context appContext) {
      this.appContext = appContext;
   }

   @Override
   public Single<ArrayList<VideoForm>> getVideoFormsByIds(final ArrayList<String> videoFormIdsList) {
      // An exception thrown inside create, such as from a null list, reaches the subscriber as
      // onError.
      return Single.create( e -> {
        if(e.isDisposed()) {
           return;
        }

    	RealEstateDbHelper realEstateDb = RealEstateDbHelper.getInstance(appContext);
    	ArrayList list = new ArrayList();
        
        Iterator id_iterator = videoFormIdsList.iterator();
        
        while(id_iterator.hasNext()){
           String itemId = (String)id_iterator.next();
           // TextUtils.isEmpty catches both null and "", so for ids ["a", "", "b"] only two
           // lookups run and the list holds two entries.
           if(!(TextUtils.isEmpty(itemId))){
              list.add(realEstateDb.findPhotoByKey(itemId));
           }
        }
        
        e.onSuccess(list);
      });
   }

   @Override
   public Single<MergedVideo> getVideoForm(String videoFormId) {
      return Single.create( e -> {
        if(e.isDisposed()) {
           return;
        }
        
        RealEstateDbHelper realEstateDb = RealEstateDbHelper.getInstance(appContext);
        e.onSuccess(realEstateDb.findCategory(videoFormId));
      });
   }

   @Override
   public Single<Boolean> saveMergedVideo(final MergedVideo mergedVideo) {
      return Single.create( e -> {
        if(e.isDisposed()) {
           return;
        }
        
        RealEstateDbHelper realEstateDb = RealEstateDbHelper.getInstance(appContext);
        // The result is always TRUE once insertCategory returns; its own outcome is not checked.
        realEstateDb.insertCategory(mergedVideo);
        e.onSuccess(Boolean.TRUE);
      });
   }

   @Override
   public Single<Integer> getVideoFormCount() {
      return Single.create( e -> {
    	Context context = appContext;
  
        if(e.isDisposed()) {
           return;
        }
        
        // The emitted Integer is the current dealer value from AppPreferences, not a count of
        // stored forms.
        e.onSuccess(AppPreferences.getInstance(context).getCurrentDealer());
      });
   }
}
