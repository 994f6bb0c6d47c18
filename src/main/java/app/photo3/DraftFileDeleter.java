/*
 * Function1 singleton that deletes the file at each entity's url; replaceDraftPhotos runs it on
 * the removed draft photos before the draft rows are rewritten.
 */
package app.photo3;

import app.entity.PropertyPhotoEntity;

import java.io.File;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class DraftFileDeleter extends Lambda<Boolean> implements Function1<List<PropertyPhotoEntity>, Boolean> {
        public static final DraftFileDeleter INSTANCE = new DraftFileDeleter();

        public DraftFileDeleter() {
            super(1);
        }

        @Override
        public final Boolean invoke(List<PropertyPhotoEntity> it) {
            for (PropertyPhotoEntity entity : it) {
                try {
                    // Any exception here, such as from a null url, is swallowed so the remaining
                    // files are still tried; a false result from delete is also ignored, and true
                    // is returned either way.
                    new File(entity.url).delete();
                } catch (Exception ignored) {
                }
            }
            return Boolean.TRUE;
        }
    }
