package app.video.db;

import W1.L_2;
import W1.M_2;
import W1.r0_2;
import W1.v0_2;
import W1.z0_2;

import android.database.Cursor;

import androidx.room.g_2;

import g2.j_2;

import b2.b_2;
import b2.c_2;

import app.entity.PropertyPhotoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ka.B_2;
import ka.K_2;

/**
 * Implements PhotoDao for property_photo. The column order in the insert and update SQL fixes the
 * bind indexes in both g() methods.
 */
public final class PhotoDaoImpl implements PhotoDao {
    public final r0_2 database;
    public final z0_2 deleteAllStatement;
    public final z0_2 deleteSelectedStatement;
    public final M_2<PropertyPhotoEntity> insertionAdapter;
    public final L_2<PropertyPhotoEntity> updateAdapter;

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public PhotoDaoImpl(r0_2 database) {
        this.database = database;
        this.insertionAdapter = new M_2<PropertyPhotoEntity>(database, 0) {
            @Override // W1.M_2
            public String d() {
                // Seven columns are bound at indexes 1 to 7: videoFormId, url, position,
                // isSelected, slideAnimDirection, imageWidth, imageHeight.
                return "INSERT OR REPLACE INTO `property_photo` (`videoFormId`,`url`,`position`,`isSelected`,`slideAnimDirection`,`imageWidth`,`imageHeight`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void g(j_2 statement, PropertyPhotoEntity propertyPhotoEntity) {
                String videoFormId = propertyPhotoEntity.videoFormId;
                if (videoFormId == null) {
                    statement.a2(1);
                } else {
                    statement.f1(1, videoFormId);
                }
                String url = propertyPhotoEntity.url;
                if (url == null) {
                    statement.a2(2);
                } else {
                    statement.f1(2, url);
                }
                statement.E1(3, propertyPhotoEntity.position);
                // isSelected is written as 1 or 0. The readers map any non-zero value back to
                // true.
                statement.E1(4, propertyPhotoEntity.isSelected ? 1L : 0L);
                statement.E1(5, propertyPhotoEntity.slideAnimDirection);
                statement.E1(6, propertyPhotoEntity.imageWidth);
                statement.E1(7, propertyPhotoEntity.imageHeight);
            }
        };
        this.updateAdapter = new L_2<PropertyPhotoEntity>(database, 0) {
            @Override // W1.L_2
            public String d() {
                // There are nine parameters. 1 to 7 are the SET values and 8 and 9 are the WHERE
                // key. OR REPLACE lets a row that clashes with the new values be overwritten
                // instead of failing the update.
                return "UPDATE OR REPLACE `property_photo` SET `videoFormId` = ?,`url` = ?,`position` = ?,`isSelected` = ?,`slideAnimDirection` = ?,`imageWidth` = ?,`imageHeight` = ? WHERE `videoFormId` = ? AND `position` = ?";
            }

            @Override
            public void g(j_2 statement, PropertyPhotoEntity propertyPhotoEntity) {
                String videoFormId = propertyPhotoEntity.videoFormId;
                if (videoFormId == null) {
                    statement.a2(1);
                } else {
                    statement.f1(1, videoFormId);
                }
                String url = propertyPhotoEntity.url;
                if (url == null) {
                    statement.a2(2);
                } else {
                    statement.f1(2, url);
                }
                statement.E1(3, propertyPhotoEntity.position);
                statement.E1(4, propertyPhotoEntity.isSelected ? 1L : 0L);
                statement.E1(5, propertyPhotoEntity.slideAnimDirection);
                statement.E1(6, propertyPhotoEntity.imageWidth);
                statement.E1(7, propertyPhotoEntity.imageHeight);
                // The WHERE key comes from the same entity as the SET values, so an update never
                // moves a row to another videoFormId or position. With position 3, both parameter
                // 3 and parameter 9 are 3.
                String whereVideoFormId = propertyPhotoEntity.videoFormId;
                if (whereVideoFormId == null) {
                    statement.a2(8);
                } else {
                    statement.f1(8, whereVideoFormId);
                }
                statement.E1(9, propertyPhotoEntity.position);
            }
        };
        this.deleteAllStatement = new z0_2(database) {
            @Override // W1.z0_2
            public String d() {
                return "DELETE FROM property_photo WHERE videoFormId = ?";
            }
        };
        this.deleteSelectedStatement = new z0_2(database) {
            @Override // W1.z0_2
            public String d() {
                return "DELETE FROM property_photo WHERE videoFormId = ? AND isSelected == 1";
            }
        };
    }

    @Override // app.video.db.PhotoDao
    public B_2<List<PropertyPhotoEntity>> observePhotos(String videoFormId) {
        // The second argument, 1, matches the single ? in the SQL.
        final v0_2 query = v0_2.f("SELECT * FROM property_photo WHERE videoFormId = ? ORDER BY position ASC", 1);
        // A null id takes the a2 branch, so f1 is never given null.
        if (videoFormId == null) {
            query.a2(1);
        } else {
            query.f1(1, videoFormId);
        }
        // The query is bound once here and reused every time call() runs. Each run reads the table
        // afresh.
        return g_2.d(this.database, false, new String[]{"property_photo"}, new Callable<List<PropertyPhotoEntity>>() {
            @Override // java.util.concurrent.Callable
            public List<PropertyPhotoEntity> call() throws Exception {
                Cursor cursor = c_2.f(PhotoDaoImpl.this.database, query, false, null);
                try {
                    int videoFormIdIndex = b_2.e(cursor, "videoFormId");
                    int urlIndex = b_2.e(cursor, "url");
                    int positionIndex = b_2.e(cursor, "position");
                    int isSelectedIndex = b_2.e(cursor, "isSelected");
                    int slideAnimDirectionIndex = b_2.e(cursor, "slideAnimDirection");
                    int imageWidthIndex = b_2.e(cursor, "imageWidth");
                    int imageHeightIndex = b_2.e(cursor, "imageHeight");
                    // An empty result gives an empty list, never null.
                    ArrayList<PropertyPhotoEntity> photos = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Only videoFormId and url are checked with isNull. The five int columns
                        // are always read with getInt.
                        photos.add(new PropertyPhotoEntity(cursor.isNull(videoFormIdIndex) ? null : cursor.getString(videoFormIdIndex), cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex), cursor.getInt(positionIndex), cursor.getInt(isSelectedIndex) != 0, cursor.getInt(slideAnimDirectionIndex), cursor.getInt(imageWidthIndex), cursor.getInt(imageHeightIndex)));
                    }
                    return photos;
                } finally {
                    cursor.close();
                }
            }

            // query is released only when this Callable is finalized, so it stays bound for every
            // call() before that.
            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override // app.video.db.PhotoDao
    public K_2<List<PropertyPhotoEntity>> observeByFormIdAndSelection(String videoFormId, boolean isSelected) {
        final v0_2 query = v0_2.f("SELECT * FROM property_photo WHERE videoFormId = ? AND isSelected = ? ORDER BY position ASC", 2);
        if (videoFormId == null) {
            query.a2(1);
        } else {
            query.f1(1, videoFormId);
        }
        // The boolean is bound as 1 or 0 to match how isSelected is written.
        query.E1(2, isSelected ? 1L : 0L);
        return g_2.g(new Callable<List<PropertyPhotoEntity>>() {
            @Override // java.util.concurrent.Callable
            public List<PropertyPhotoEntity> call() throws Exception {
                Cursor cursor = c_2.f(PhotoDaoImpl.this.database, query, false, null);
                try {
                    int videoFormIdIndex = b_2.e(cursor, "videoFormId");
                    int urlIndex = b_2.e(cursor, "url");
                    int positionIndex = b_2.e(cursor, "position");
                    int isSelectedIndex = b_2.e(cursor, "isSelected");
                    int slideAnimDirectionIndex = b_2.e(cursor, "slideAnimDirection");
                    int imageWidthIndex = b_2.e(cursor, "imageWidth");
                    int imageHeightIndex = b_2.e(cursor, "imageHeight");
                    ArrayList<PropertyPhotoEntity> photos = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        photos.add(new PropertyPhotoEntity(cursor.isNull(videoFormIdIndex) ? null : cursor.getString(videoFormIdIndex), cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex), cursor.getInt(positionIndex), cursor.getInt(isSelectedIndex) != 0, cursor.getInt(slideAnimDirectionIndex), cursor.getInt(imageWidthIndex), cursor.getInt(imageHeightIndex)));
                    }
                    return photos;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override // app.video.db.PhotoDao
    public List<Long> insertAll(final List<PropertyPhotoEntity> list) {
        this.database.d();
        this.database.e();
        try {
            // A throw from any row skips K() but still reaches k() in finally.
            List<Long> rowIds = this.insertionAdapter.p(list);
            this.database.K();
            return rowIds;
        } finally {
            this.database.k();
        }
    }

    @Override // app.video.db.PhotoDao
    public void updateAll(final List<PropertyPhotoEntity> list) {
        this.database.d();
        this.database.e();
        try {
            // An exception partway through the list skips K(), and k() still runs.
            this.updateAdapter.i(list);
            this.database.K();
        } finally {
            this.database.k();
        }
    }

    @Override // app.video.db.PhotoDao
    public void update(final PropertyPhotoEntity propertyPhotoEntity) {
        this.database.d();
        this.database.e();
        try {
            this.updateAdapter.h(propertyPhotoEntity);
            this.database.K();
        } finally {
            this.database.k();
        }
    }

    @Override // app.video.db.PhotoDao
    public void deleteSelectedPhotos(String videoFormId) {
        this.database.d();
        // The statement is taken before binding and always handed back through f() in finally,
        // even if E() throws.
        j_2 statement = this.deleteSelectedStatement.a();
        if (videoFormId == null) {
            statement.a2(1);
        } else {
            statement.f1(1, videoFormId);
        }
        this.database.e();
        try {
            statement.E();
            this.database.K();
        } finally {
            this.database.k();
            this.deleteSelectedStatement.f(statement);
        }
    }

    @Override // app.video.db.PhotoDao
    public void deleteByFormId(String videoFormId) {
        this.database.d();
        // The statement is taken before binding and always handed back through f() in finally,
        // even if E() throws.
        j_2 statement = this.deleteAllStatement.a();
        if (videoFormId == null) {
            statement.a2(1);
        } else {
            statement.f1(1, videoFormId);
        }
        this.database.e();
        try {
            statement.E();
            this.database.K();
        } finally {
            this.database.k();
            this.deleteAllStatement.f(statement);
        }
    }

    @Override // app.video.db.PhotoDao
    public void replaceAll(final List<PropertyPhotoEntity> list, final String videoFormId) {
        // There is no d() call here. replacePhotos calls deleteByFormId and insertAll, and each of
        // those calls d() and runs its own e()/K()/k() inside this one.
        this.database.e();
        try {
            PhotoDao.PhotoDaoDefaults.replacePhotos(this, list, videoFormId);
            // K() is reached only if both the delete and the insert return. A throw from either
            // one skips it.
            this.database.K();
        } finally {
            this.database.k();
        }
    }
}
