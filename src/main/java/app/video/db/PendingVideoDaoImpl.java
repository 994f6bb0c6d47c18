/*
 * Implements PendingVideoDao on a RoomDatabase. The constructor builds an insertion adapter and a
 * shared delete statement once, and every call reuses them. Both writes run synchronously on the
 * caller's thread inside their own transaction. The read binds its argument at once but defers the
 * query into a Single that runs when subscribed. Null video form ids are bound as SQL NULL instead
 * of being passed to bindString.
 */
package app.video.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import android.database.Cursor;


import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.entity.PendingFacebookVideo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;

public final class PendingVideoDaoImpl implements PendingVideoDao {
    /**
     * Shared by the adapter, the statement and every query; all transactions here are begun and
     * ended on it.
     */
    public final RoomDatabase database;
    /**
     * Binds a PendingFacebookVideo to the two placeholders of its INSERT OR REPLACE statement.
     */
    public final EntityInsertionAdapter<PendingFacebookVideo> insertionAdapter;
    /**
     * Compiled once and reused; each deletePendingVideo call acquires it and must release it
     * afterwards.
     */
    public final SharedSQLiteStatement deleteStatement;

    /**
     * The empty list declares that no type converters are needed for this table's two columns.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public PendingVideoDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<PendingFacebookVideo>(database) {
            @Override // EntityInsertionAdapter
            public String createQuery() {
                // OR REPLACE makes SQLite delete any row that clashes on a unique key before
                // inserting, so re-inserting the same video overwrites that row instead of
                // failing.
                return "INSERT OR REPLACE INTO `pending_facebook_video` (`dealerId`,`videoFormId`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PendingFacebookVideo pendingFacebookVideo) {
                // Placeholder 1 is dealerId, an int widened to long.
                statement.bindLong(1, pendingFacebookVideo.dealerId);
                String videoFormId = pendingFacebookVideo.videoFormId;
                // A null videoFormId takes the bindNull branch, so bindString is never given null.
                if (videoFormId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, videoFormId);
                }
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override // SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM pending_facebook_video WHERE dealerId = ? AND videoFormId = ?";
            }
        };
    }

    @Override // app.video.db.PendingVideoDao
    public Single<List<PendingFacebookVideo>> observePendingVideos(int dealerId) {
        // One placeholder, filled at once; the callable below captures the bound query.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM pending_facebook_video WHERE dealerId = ?", 1);
        query.bindLong(1, dealerId);
        // fromCallable defers the query until subscription and reruns it for each subscriber; it
        // does not re-emit when the table changes later.
        return Single.fromCallable(new Callable<List<PendingFacebookVideo>>() {
            @Override // java.util.concurrent.Callable
            public List<PendingFacebookVideo> call() throws Exception {
                Cursor cursor = DBUtil.query(PendingVideoDaoImpl.this.database, query, false, null);
                try {
                    int dealerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dealerId");
                    int videoFormIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoFormId");
                    // getCount sizes the list exactly; an empty result gives an empty list, never
                    // null.
                    ArrayList<PendingFacebookVideo> videos = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Columns are found by name, so the SELECT * order does not matter, but a
                        // missing column makes getColumnIndexOrThrow throw; a NULL videoFormId
                        // stays null.
                        videos.add(new PendingFacebookVideo(cursor.getInt(dealerIdIndex), cursor.isNull(videoFormIdIndex) ? null : cursor.getString(videoFormIdIndex)));
                    }
                    return videos;
                } finally {
                    // Closing in finally frees the cursor even when mapping throws.
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The query goes back to Room's pool only when the callable object is
                // garbage-collected, because later subscribers may run it again.
                query.release();
            }
        });
    }

    @Override // app.video.db.PendingVideoDao
    public long insert(final PendingFacebookVideo pendingFacebookVideo) {
        // setTransactionSuccessful() is reached only if the adapter call returns. A throw skips setTransactionSuccessful() but still reaches endTransaction()
        // in finally.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns the row id of the row the statement inserted, including when OR REPLACE
            // removed an older clashing row first.
            long rowId = this.insertionAdapter.insertAndReturnId(pendingFacebookVideo);
            this.database.setTransactionSuccessful();
            return rowId;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.video.db.PendingVideoDao
    public int deletePendingVideo(int dealerId, String videoFormId) {
        this.database.assertNotSuspendingTransaction();
        // acquire hands back the shared compiled statement; binding happens before the transaction
        // opens.
        SupportSQLiteStatement statement = this.deleteStatement.acquire();
        statement.bindLong(1, dealerId);
        if (videoFormId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, videoFormId);
        }
        this.database.beginTransaction();
        try {
            // executeUpdateDelete reports the affected row count, for example 1 when the pair
            // existed and 0 when it did not.
            int deletedRows = statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return deletedRows;
        } finally {
            this.database.endTransaction();
            // Released after endTransaction and inside finally, so the shared statement is
            // returned even when the delete throws.
            this.deleteStatement.release(statement);
        }
    }
}
