package app.videoform.repository;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;

import app.db.RealEstateDbHelper;

import ka.K_2;

import app.model2.MergedVideo;
import model.VideoForm;

import app.preferences.AppPreferences;

public class VideoFormRepositoryImpl implements VideoFormRepository {
   public Context appContext;

   public VideoFormRepositoryImpl(Context appContext) {
      this.appContext = appContext;
   }

   @Override
   public K_2<ArrayList<VideoForm>> getVideoFormsByIds(final ArrayList<String> videoFormIdsList) {
      return K_2.A( e -> {
        // A disposed emitter gets nothing, and the database is never opened.
        if(e.isDisposed()) {
           return;
        }

    	RealEstateDbHelper realEstateDb = RealEstateDbHelper.getInstance(appContext);
    	ArrayList list = new ArrayList();
        
        Iterator id_iterator = videoFormIdsList.iterator();
        
        while(id_iterator.hasNext()){
           String itemId = (String)id_iterator.next();
           // Null or empty ids are skipped, so the list may be shorter than the input.
           if(!(TextUtils.isEmpty(itemId))){
              list.add(realEstateDb.findPhotoByKey(itemId));
           }
        }
        
        e.onSuccess(list);
      });
   }

   @Override
   public K_2<MergedVideo> getVideoForm(String videoFormId) {
      return K_2.A( e -> {
        if(e.isDisposed()) {
           return;
        }
        
        RealEstateDbHelper realEstateDb = RealEstateDbHelper.getInstance(appContext);
        e.onSuccess(realEstateDb.findCategory(videoFormId));
      });
   }

   @Override
   public K_2<Boolean> saveMergedVideo(final MergedVideo mergedVideo) {
      return K_2.A( e -> {
        if(e.isDisposed()) {
           return;
        }
        
        RealEstateDbHelper realEstateDb = RealEstateDbHelper.getInstance(appContext);
        // TRUE is emitted only after insertCategory returns; if it throws, onSuccess is never
        // reached.
        realEstateDb.insertCategory(mergedVideo);
        e.onSuccess(Boolean.TRUE);
      });
   }

   @Override
   public K_2<Integer> getVideoFormCount() {
      return K_2.A( e -> {
    	Context context = appContext;
  
        if(e.isDisposed()) {
           return;
        }
        
        // The emitted value is the current dealer stored in AppPreferences, not a database count.
        e.onSuccess(AppPreferences.getInstance(context).getCurrentDealer());
      });
   }
}
