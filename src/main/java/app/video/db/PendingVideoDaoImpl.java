package app.video.db;

import W1.M_2;
import W1.r0_2;
import W1.v0_2;
import W1.z0_2;

import android.database.Cursor;

import androidx.room.g_2;

import g2.j_2;

import b2.b_2;
import b2.c_2;

import app.entity.PendingFacebookVideo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ka.K_2;

/**
 * Implements PendingVideoDao for pending_facebook_video. The SQL here must keep the same filters
 * as the interface queries.
 */
public final class PendingVideoDaoImpl implements PendingVideoDao {
    public final r0_2 database;
    public final M_2<PendingFacebookVideo> insertionAdapter;
    public final z0_2 deleteStatement;

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public PendingVideoDaoImpl(r0_2 database) {
        this.database = database;
        // The column order in d() fixes the parameter indexes used in g(): dealerId is 1 and
        // videoFormId is 2.
        this.insertionAdapter = new M_2<PendingFacebookVideo>(database, 0) {
            @Override // W1.M_2
            public String d() {
                return "INSERT OR REPLACE INTO `pending_facebook_video` (`dealerId`,`videoFormId`) VALUES (?,?)";
            }

            @Override
            public void g(j_2 statement, PendingFacebookVideo pendingFacebookVideo) {
                statement.E1(1, pendingFacebookVideo.dealerId);
                String videoFormId = pendingFacebookVideo.videoFormId;
                // A null videoFormId takes the a2 branch, so f1 is never given null.
                if (videoFormId == null) {
                    statement.a2(2);
                } else {
                    statement.f1(2, videoFormId);
                }
            }
        };
        this.deleteStatement = new z0_2(database) {
            @Override // W1.z0_2
            public String d() {
                return "DELETE FROM pending_facebook_video WHERE dealerId = ? AND videoFormId = ?";
            }
        };
    }

    @Override // app.video.db.PendingVideoDao
    public K_2<List<PendingFacebookVideo>> observePendingVideos(int dealerId) {
        // The second argument, 1, matches the single ? in the SQL.
        final v0_2 query = v0_2.f("SELECT * FROM pending_facebook_video WHERE dealerId = ?", 1);
        query.E1(1, dealerId);
        // The query is bound once here and reused every time call() runs. Each run reads the table
        // afresh.
        return g_2.g(new Callable<List<PendingFacebookVideo>>() {
            @Override // java.util.concurrent.Callable
            public List<PendingFacebookVideo> call() throws Exception {
                Cursor cursor = c_2.f(PendingVideoDaoImpl.this.database, query, false, null);
                try {
                    // Columns are looked up by name, so the mapping does not depend on the column
                    // order of SELECT *.
                    int dealerIdIndex = b_2.e(cursor, "dealerId");
                    int videoFormIdIndex = b_2.e(cursor, "videoFormId");
                    // An empty result gives an empty list, never null.
                    ArrayList<PendingFacebookVideo> videos = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Only videoFormId is checked with isNull. dealerId is always read with
                        // getInt.
                        videos.add(new PendingFacebookVideo(cursor.getInt(dealerIdIndex), cursor.isNull(videoFormIdIndex) ? null : cursor.getString(videoFormIdIndex)));
                    }
                    return videos;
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

    @Override // app.video.db.PendingVideoDao
    public long insert(final PendingFacebookVideo pendingFacebookVideo) {
        // K() is reached only if the adapter call returns. A throw skips K() but still reaches k()
        // in finally.
        this.database.d();
        this.database.e();
        try {
            long rowId = this.insertionAdapter.k(pendingFacebookVideo);
            this.database.K();
            return rowId;
        } finally {
            this.database.k();
        }
    }

    @Override // app.video.db.PendingVideoDao
    public int deletePendingVideo(int dealerId, String videoFormId) {
        this.database.d();
        // The statement is taken before binding and always handed back through f() in finally,
        // even if E() throws.
        j_2 statement = this.deleteStatement.a();
        statement.E1(1, dealerId);
        if (videoFormId == null) {
            statement.a2(2);
        } else {
            statement.f1(2, videoFormId);
        }
        this.database.e();
        try {
            int deletedRows = statement.E();
            this.database.K();
            return deletedRows;
        } finally {
            this.database.k();
            this.deleteStatement.f(statement);
        }
    }
}
