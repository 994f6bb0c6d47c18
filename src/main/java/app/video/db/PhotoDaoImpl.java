/*
 * Implements PhotoDao over a RoomDatabase, mapping PropertyPhotoEntity to the seven property_photo
 * columns. The constructor builds an insertion adapter, an update adapter and two shared delete
 * statements once. Reads bind their arguments at once and defer the query into RxJava:
 * observePhotos re-queries whenever the table changes, while observeByFormIdAndSelection queries
 * once per subscription. Every write runs on the caller's thread inside its own transaction.
 * replaceAll wraps the delete and insert of PhotoDaoDefaults.replacePhotos in an outer transaction
 * so they commit or roll back together.
 */
package app.video.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import android.database.Cursor;

import androidx.room.RxRoom;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.entity.PropertyPhotoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.Single;

public final class PhotoDaoImpl implements PhotoDao {
    /**
     * Owns every transaction opened here and supplies the table invalidation that drives the live
     * query.
     */
    public final RoomDatabase database;
    /**
     * Compiled once; deleteByFormId acquires and releases it on each call.
     */
    public final SharedSQLiteStatement deleteAllStatement;
    /**
     * Compiled once; deleteSelectedPhotos acquires and releases it on each call.
     */
    public final SharedSQLiteStatement deleteSelectedStatement;
    public final EntityInsertionAdapter<PropertyPhotoEntity> insertionAdapter;
    /**
     * Writes an entity over the existing row that has the same videoFormId and position.
     */
    public final EntityDeletionOrUpdateAdapter<PropertyPhotoEntity> updateAdapter;

    /**
     * The empty list means no type converters are needed; the boolean column is converted inline
     * to 1 or 0.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public PhotoDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<PropertyPhotoEntity>(database) {
            @Override // EntityInsertionAdapter
            public String createQuery() {
                // Placeholders 1 to 7 follow this column order, which bind must match; OR REPLACE
                // overwrites a row that clashes on a unique key instead of failing.
                return "INSERT OR REPLACE INTO `property_photo` (`videoFormId`,`url`,`position`,`isSelected`,`slideAnimDirection`,`imageWidth`,`imageHeight`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PropertyPhotoEntity propertyPhotoEntity) {
                String videoFormId = propertyPhotoEntity.videoFormId;
                if (videoFormId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, videoFormId);
                }
                String url = propertyPhotoEntity.url;
                if (url == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, url);
                }
                statement.bindLong(3, propertyPhotoEntity.position);
                // SQLite has no boolean type, so true is stored as 1 and false as 0; the readers
                // below turn any nonzero value back into true.
                statement.bindLong(4, propertyPhotoEntity.isSelected ? 1L : 0L);
                statement.bindLong(5, propertyPhotoEntity.slideAnimDirection);
                statement.bindLong(6, propertyPhotoEntity.imageWidth);
                statement.bindLong(7, propertyPhotoEntity.imageHeight);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<PropertyPhotoEntity>(database) {
            @Override // EntityDeletionOrUpdateAdapter
            public String createQuery() {
                // Placeholders 1 to 7 set every column, and placeholders 8 and 9 select the row by
                // videoFormId and position.
                return "UPDATE OR REPLACE `property_photo` SET `videoFormId` = ?,`url` = ?,`position` = ?,`isSelected` = ?,`slideAnimDirection` = ?,`imageWidth` = ?,`imageHeight` = ? WHERE `videoFormId` = ? AND `position` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PropertyPhotoEntity propertyPhotoEntity) {
                String videoFormId = propertyPhotoEntity.videoFormId;
                if (videoFormId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, videoFormId);
                }
                String url = propertyPhotoEntity.url;
                if (url == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, url);
                }
                statement.bindLong(3, propertyPhotoEntity.position);
                statement.bindLong(4, propertyPhotoEntity.isSelected ? 1L : 0L);
                statement.bindLong(5, propertyPhotoEntity.slideAnimDirection);
                statement.bindLong(6, propertyPhotoEntity.imageWidth);
                statement.bindLong(7, propertyPhotoEntity.imageHeight);
                // The WHERE values come from the same entity fields as the SET values, so an
                // update never moves a row to another form or position. For example, an entity
                // with form A and position 2 rewrites only row (A, 2), and nothing changes if that
                // row is absent. A null videoFormId binds NULL, and videoFormId = NULL is never
                // true in SQL, so no row matches.
                String whereVideoFormId = propertyPhotoEntity.videoFormId;
                if (whereVideoFormId == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, whereVideoFormId);
                }
                statement.bindLong(9, propertyPhotoEntity.position);
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override // SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM property_photo WHERE videoFormId = ?";
            }
        };
        this.deleteSelectedStatement = new SharedSQLiteStatement(database) {
            @Override // SharedSQLiteStatement
            public String createQuery() {
                // == is SQLite equality, so only rows stored with isSelected 1 are removed.
                return "DELETE FROM property_photo WHERE videoFormId = ? AND isSelected == 1";
            }
        };
    }

    @Override // app.video.db.PhotoDao
    public Observable<List<PropertyPhotoEntity>> observePhotos(String videoFormId) {
        // One placeholder for the form id; when the id is null the comparison videoFormId = NULL
        // is never true, so the emitted list is empty.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM property_photo WHERE videoFormId = ? ORDER BY position ASC", 1);
        // A null id takes the bindNull branch, so bindString is never given null.
        if (videoFormId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, videoFormId);
        }
        // createObservable runs the callable on subscription and again each time Room invalidates
        // property_photo, emitting a fresh position-ordered list each time.
        return RxRoom.createObservable(this.database, new String[]{"property_photo"}, new Callable<List<PropertyPhotoEntity>>() {
            @Override // java.util.concurrent.Callable
            public List<PropertyPhotoEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(PhotoDaoImpl.this.database, query, false, null);
                try {
                    int videoFormIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoFormId");
                    int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "position");
                    int isSelectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
                    int slideAnimDirectionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "slideAnimDirection");
                    int imageWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageWidth");
                    int imageHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageHeight");
                    // Sized from getCount; no matching rows give an empty list, never null.
                    ArrayList<PropertyPhotoEntity> photos = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Columns are looked up by name, so the SELECT * order does not matter,
                        // but a missing column makes getColumnIndexOrThrow throw. Nullable text
                        // columns stay null, and isSelected becomes true for any nonzero value.
                        photos.add(new PropertyPhotoEntity(cursor.isNull(videoFormIdIndex) ? null : cursor.getString(videoFormIdIndex), cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex), cursor.getInt(positionIndex), cursor.getInt(isSelectedIndex) != 0, cursor.getInt(slideAnimDirectionIndex), cursor.getInt(imageWidthIndex), cursor.getInt(imageHeightIndex)));
                    }
                    return photos;
                } finally {
                    // Closing in finally frees the cursor even when mapping throws.
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Releases the query only when the callable is garbage-collected, because every
                // invalidation reruns the same bound query.
                query.release();
            }
        });
    }

    @Override // app.video.db.PhotoDao
    public Single<List<PropertyPhotoEntity>> observeByFormIdAndSelection(String videoFormId, boolean isSelected) {
        // Two placeholders: the form id, then the selection flag.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM property_photo WHERE videoFormId = ? AND isSelected = ? ORDER BY position ASC", 2);
        if (videoFormId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, videoFormId);
        }
        // Matches how the adapters store the flag, so true selects rows holding 1 and false
        // selects rows holding 0.
        query.bindLong(2, isSelected ? 1L : 0L);
        // Unlike observePhotos, this Single queries once per subscription and does not react to
        // later table changes.
        return Single.fromCallable(new Callable<List<PropertyPhotoEntity>>() {
            @Override // java.util.concurrent.Callable
            public List<PropertyPhotoEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(PhotoDaoImpl.this.database, query, false, null);
                try {
                    int videoFormIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoFormId");
                    int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "position");
                    int isSelectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
                    int slideAnimDirectionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "slideAnimDirection");
                    int imageWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageWidth");
                    int imageHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageHeight");
                    ArrayList<PropertyPhotoEntity> photos = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Uses the same name-based mapping as observePhotos; every photo returned
                        // has the isSelected value that was asked for.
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
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // A throw from any row skips setTransactionSuccessful() but still reaches endTransaction() in finally.
            List<Long> rowIds = this.insertionAdapter.insertAndReturnIdsList(list);
            this.database.setTransactionSuccessful();
            return rowIds;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.video.db.PhotoDao
    public void updateAll(final List<PropertyPhotoEntity> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // An exception partway through the list skips setTransactionSuccessful(), and endTransaction() still runs.
            this.updateAdapter.handleMultiple(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.video.db.PhotoDao
    public void update(final PropertyPhotoEntity propertyPhotoEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle runs the single UPDATE OR REPLACE for this entity's (videoFormId, position)
            // row.
            this.updateAdapter.handle(propertyPhotoEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.video.db.PhotoDao
    public void deleteSelectedPhotos(String videoFormId) {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is bound before the transaction opens and returned in finally.
        SupportSQLiteStatement statement = this.deleteSelectedStatement.acquire();
        if (videoFormId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, videoFormId);
        }
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released after endTransaction, so the compiled statement stays usable by the next
            // caller even after a failure.
            this.deleteSelectedStatement.release(statement);
        }
    }

    @Override // app.video.db.PhotoDao
    public void deleteByFormId(String videoFormId) {
        this.database.assertNotSuspendingTransaction();
        // Removes every photo of the form, selected or not.
        SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
        if (videoFormId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, videoFormId);
        }
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(statement);
        }
    }

    /**
     * Android SQLite nests transactions: the inner endTransaction calls in deleteByFormId and
     * insertAll do not commit, and if any nested level ends without setTransactionSuccessful the
     * whole outer transaction rolls back. For example, if insertAll throws on the third photo, the
     * earlier delete is undone too, and the form keeps its old photos.
     */
    @Override // app.video.db.PhotoDao
    public void replaceAll(final List<PropertyPhotoEntity> list, final String videoFormId) {
        // There is no assertNotSuspendingTransaction() call here. replacePhotos calls deleteByFormId and insertAll, and each of
        // those calls assertNotSuspendingTransaction() and runs its own beginTransaction()/setTransactionSuccessful()/endTransaction() inside this one.
        this.database.beginTransaction();
        try {
            PhotoDao.PhotoDaoDefaults.replacePhotos(this, list, videoFormId);
            // setTransactionSuccessful() is reached only if both the delete and the insert return. A throw from either
            // one skips it.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
