/*
 * Implements PropertyDao over a RoomDatabase, mapping PropertyEntity to the sixteen columns of the
 * property table. The constructor builds an insertion adapter once; insert binds each field by
 * position through it and runs synchronously in a transaction. observeProperties selects the same
 * sixteen columns under explicit aliases and reads them by index. It re-runs whenever Room reports
 * that the property table changed.
 */
package app.video.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import androidx.room.RxRoom;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.DBUtil;

import app.entity.PropertyEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;

public final class PropertyDaoImpl implements PropertyDao {
    /**
     * Runs the insert transaction and supplies the table invalidation for observeProperties.
     */
    public final RoomDatabase database;
    /**
     * Binds a PropertyEntity to the sixteen placeholders of its INSERT OR REPLACE statement.
     */
    public final EntityInsertionAdapter<PropertyEntity> insertionAdapter;

    /**
     * The empty list means no type converters are needed; the boxed numbers are bound and read
     * directly.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public PropertyDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<PropertyEntity>(database) {
            @Override // EntityInsertionAdapter
            public String createQuery() {
                // This column order fixes the placeholder each field is bound to below, from 1 for
                // videoFormId to 16 for seo; OR REPLACE overwrites a clashing row instead of
                // failing.
                return "INSERT OR REPLACE INTO `property` (`videoFormId`,`address`,`mlsId`,`city`,`state`,`zip`,`price`,`bedroomsCount`,`bathroomsCount`,`squareFootage`,`lotSize`,`propertyType`,`yearBuilt`,`imgThumbnail`,`description`,`seo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PropertyEntity propertyEntity) {
                // Each nullable field takes bindNull when it is null and a typed bind otherwise, so bindString,
                // bindDouble and bindLong never receive null.
                String videoFormId = propertyEntity.videoFormId;
                if (videoFormId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, videoFormId);
                }
                String address = propertyEntity.address;
                if (address == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, address);
                }
                String mlsId = propertyEntity.mlsId;
                if (mlsId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, mlsId);
                }
                String city = propertyEntity.city;
                if (city == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, city);
                }
                String state = propertyEntity.state;
                if (state == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, state);
                }
                String zip = propertyEntity.zip;
                if (zip == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, zip);
                }
                Float price = propertyEntity.price;
                if (price == null) {
                    statement.bindNull(7);
                } else {
                    // The Float is widened to double for bindDouble, and the reader uses getFloat,
                    // so the value comes back as a float.
                    statement.bindDouble(7, price.floatValue());
                }
                Float bedroomsCount = propertyEntity.bedroomsCount;
                if (bedroomsCount == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindDouble(8, bedroomsCount.floatValue());
                }
                Float bathroomsCount = propertyEntity.bathroomsCount;
                if (bathroomsCount == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindDouble(9, bathroomsCount.floatValue());
                }
                Float squareFootage = propertyEntity.squareFootage;
                if (squareFootage == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindDouble(10, squareFootage.floatValue());
                }
                Float lotSize = propertyEntity.lotSize;
                if (lotSize == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindDouble(11, lotSize.floatValue());
                }
                String propertyType = propertyEntity.propertyType;
                if (propertyType == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, propertyType);
                }
                Integer yearBuilt = propertyEntity.yearBuilt;
                if (yearBuilt == null) {
                    statement.bindNull(13);
                } else {
                    // yearBuilt is stored as an integer, widened from int to long.
                    statement.bindLong(13, yearBuilt.intValue());
                }
                String imgThumbnail = propertyEntity.imgThumbnail;
                if (imgThumbnail == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, imgThumbnail);
                }
                String description = propertyEntity.description;
                if (description == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, description);
                }
                String seo = propertyEntity.seo;
                if (seo == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, seo);
                }
            }
        };
    }

    @Override // app.video.db.PropertyDao
    public Observable<PropertyEntity> observeProperties() {
        // The aliased columns come in a fixed order, and the mapping below depends on it by
        // reading indexes 0 to 15 instead of looking names up; the query takes no arguments, hence
        // 0 placeholders.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `property`.`videoFormId` AS `videoFormId`, `property`.`address` AS `address`, `property`.`mlsId` AS `mlsId`, `property`.`city` AS `city`, `property`.`state` AS `state`, `property`.`zip` AS `zip`, `property`.`price` AS `price`, `property`.`bedroomsCount` AS `bedroomsCount`, `property`.`bathroomsCount` AS `bathroomsCount`, `property`.`squareFootage` AS `squareFootage`, `property`.`lotSize` AS `lotSize`, `property`.`propertyType` AS `propertyType`, `property`.`yearBuilt` AS `yearBuilt`, `property`.`imgThumbnail` AS `imgThumbnail`, `property`.`description` AS `description`, `property`.`seo` AS `seo` FROM property",
                0);
        // Emits a PropertyEntity rather than a list. A table with several rows still gives one
        // entity per change, built from whichever row SQLite returns first, since the query has no
        // ORDER BY.
        return RxRoom.createObservable(this.database, new String[]{"property"}, new Callable<PropertyEntity>() {
            @Override // java.util.concurrent.Callable
            public PropertyEntity call() throws Exception {
                PropertyEntity propertyEntity;
                Cursor cursor = DBUtil.query(PropertyDaoImpl.this.database, query, false, null);
                try {
                    // Only the first row is mapped; no rows gives null
                    if (cursor.moveToFirst()) {
                        // Indexes follow the aliased select order: 0 to 5 are the text fields
                        // videoFormId to zip, 6 to 10 the Float fields price to lotSize, 11
                        // propertyType, 12 yearBuilt, and 13 to 15 imgThumbnail, description and
                        // seo. isNull is checked first, so a NULL column gives a null box instead
                        // of 0 or 0.0. For example, a row with NULL price and 3 bedrooms yields
                        // price null and bedroomsCount 3.0f.
                        propertyEntity = new PropertyEntity(cursor.isNull(0) ? null : cursor.getString(0), cursor.isNull(1) ? null : cursor.getString(1), cursor.isNull(2) ? null : cursor.getString(2), cursor.isNull(3) ? null : cursor.getString(3), cursor.isNull(4) ? null : cursor.getString(4), cursor.isNull(5) ? null : cursor.getString(5), cursor.isNull(6) ? null : Float.valueOf(cursor.getFloat(6)), cursor.isNull(7) ? null : Float.valueOf(cursor.getFloat(7)), cursor.isNull(8) ? null : Float.valueOf(cursor.getFloat(8)), cursor.isNull(9) ? null : Float.valueOf(cursor.getFloat(9)), cursor.isNull(10) ? null : Float.valueOf(cursor.getFloat(10)), cursor.isNull(11) ? null : cursor.getString(11), cursor.isNull(12) ? null : Integer.valueOf(cursor.getInt(12)), cursor.isNull(13) ? null : cursor.getString(13), cursor.isNull(14) ? null : cursor.getString(14), cursor.isNull(15) ? null : cursor.getString(15));
                    } else {
                        propertyEntity = null;
                    }
                    return propertyEntity;
                } finally {
                    // Closing in finally frees the cursor even when mapping throws.
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Releases the query only when the callable is garbage-collected, since every
                // invalidation reruns it.
                query.release();
            }
        });
    }

    /**
     * Writes one property on the caller's thread; nothing else is written in the same transaction.
     */
    @Override // app.video.db.PropertyDao
    public long insert(final PropertyEntity propertyEntity) {
        // setTransactionSuccessful() is reached only if the adapter call returns. A throw skips setTransactionSuccessful() but still reaches endTransaction()
        // in finally.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns the id of the row the statement inserted.
            long rowId = this.insertionAdapter.insertAndReturnId(propertyEntity);
            this.database.setTransactionSuccessful();
            return rowId;
        } finally {
            this.database.endTransaction();
        }
    }
}
