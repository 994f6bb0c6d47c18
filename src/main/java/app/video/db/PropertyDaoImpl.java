package app.video.db;

import W1.M_2;
import W1.r0_2;
import W1.v0_2;

import android.database.Cursor;

import androidx.room.g_2;

import g2.j_2;

import b2.c_2;

import app.entity.PropertyEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ka.B_2;

/**
 * Implements PropertyDao for the property table. The insert column list, the bind indexes in g()
 * and the cursor positions read in observeProperties() must stay in the same order.
 */
public final class PropertyDaoImpl implements PropertyDao {
    public final r0_2 database;
    public final M_2<PropertyEntity> insertionAdapter;

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public PropertyDaoImpl(r0_2 database) {
        this.database = database;
        this.insertionAdapter = new M_2<PropertyEntity>(database, 0) {
            @Override // W1.M_2
            public String d() {
                // There are sixteen columns and sixteen placeholders. Index n in g() binds the
                // n-th column listed here, for example price is 7 and yearBuilt is 13.
                return "INSERT OR REPLACE INTO `property` (`videoFormId`,`address`,`mlsId`,`city`,`state`,`zip`,`price`,`bedroomsCount`,`bathroomsCount`,`squareFootage`,`lotSize`,`propertyType`,`yearBuilt`,`imgThumbnail`,`description`,`seo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void g(j_2 statement, PropertyEntity propertyEntity) {
                // Each nullable field takes a2 when it is null and a typed bind otherwise, so f1,
                // K and E1 never receive null.
                String videoFormId = propertyEntity.videoFormId;
                if (videoFormId == null) {
                    statement.a2(1);
                } else {
                    statement.f1(1, videoFormId);
                }
                String address = propertyEntity.address;
                if (address == null) {
                    statement.a2(2);
                } else {
                    statement.f1(2, address);
                }
                String mlsId = propertyEntity.mlsId;
                if (mlsId == null) {
                    statement.a2(3);
                } else {
                    statement.f1(3, mlsId);
                }
                String city = propertyEntity.city;
                if (city == null) {
                    statement.a2(4);
                } else {
                    statement.f1(4, city);
                }
                String state = propertyEntity.state;
                if (state == null) {
                    statement.a2(5);
                } else {
                    statement.f1(5, state);
                }
                String zip = propertyEntity.zip;
                if (zip == null) {
                    statement.a2(6);
                } else {
                    statement.f1(6, zip);
                }
                // Boxed numbers are unboxed only after the null check. Calling floatValue() or
                // intValue() on null would throw NullPointerException.
                Float price = propertyEntity.price;
                if (price == null) {
                    statement.a2(7);
                } else {
                    statement.K(7, price.floatValue());
                }
                Float bedroomsCount = propertyEntity.bedroomsCount;
                if (bedroomsCount == null) {
                    statement.a2(8);
                } else {
                    statement.K(8, bedroomsCount.floatValue());
                }
                Float bathroomsCount = propertyEntity.bathroomsCount;
                if (bathroomsCount == null) {
                    statement.a2(9);
                } else {
                    statement.K(9, bathroomsCount.floatValue());
                }
                Float squareFootage = propertyEntity.squareFootage;
                if (squareFootage == null) {
                    statement.a2(10);
                } else {
                    statement.K(10, squareFootage.floatValue());
                }
                Float lotSize = propertyEntity.lotSize;
                if (lotSize == null) {
                    statement.a2(11);
                } else {
                    statement.K(11, lotSize.floatValue());
                }
                String propertyType = propertyEntity.propertyType;
                if (propertyType == null) {
                    statement.a2(12);
                } else {
                    statement.f1(12, propertyType);
                }
                Integer yearBuilt = propertyEntity.yearBuilt;
                if (yearBuilt == null) {
                    statement.a2(13);
                } else {
                    statement.E1(13, yearBuilt.intValue());
                }
                String imgThumbnail = propertyEntity.imgThumbnail;
                if (imgThumbnail == null) {
                    statement.a2(14);
                } else {
                    statement.f1(14, imgThumbnail);
                }
                String description = propertyEntity.description;
                if (description == null) {
                    statement.a2(15);
                } else {
                    statement.f1(15, description);
                }
                String seo = propertyEntity.seo;
                if (seo == null) {
                    statement.a2(16);
                } else {
                    statement.f1(16, seo);
                }
            }
        };
    }

    @Override // app.video.db.PropertyDao
    public B_2<PropertyEntity> observeProperties() {
        // The explicit aliases fix the cursor positions 0 to 15 that call() reads by index, so
        // adding or reordering a column means changing both places. The 0 is the number of bound
        // parameters, because this SQL has no ?.
        final v0_2 query = v0_2.f("SELECT `property`.`videoFormId` AS `videoFormId`, `property`.`address` AS `address`, `property`.`mlsId` AS `mlsId`, `property`.`city` AS `city`, `property`.`state` AS `state`, `property`.`zip` AS `zip`, `property`.`price` AS `price`, `property`.`bedroomsCount` AS `bedroomsCount`, `property`.`bathroomsCount` AS `bathroomsCount`, `property`.`squareFootage` AS `squareFootage`, `property`.`lotSize` AS `lotSize`, `property`.`propertyType` AS `propertyType`, `property`.`yearBuilt` AS `yearBuilt`, `property`.`imgThumbnail` AS `imgThumbnail`, `property`.`description` AS `description`, `property`.`seo` AS `seo` FROM property",
                0);
        return g_2.d(this.database, false, new String[]{"property"}, new Callable<PropertyEntity>() {
            @Override // java.util.concurrent.Callable
            public PropertyEntity call() throws Exception {
                PropertyEntity propertyEntity;
                Cursor cursor = c_2.f(PropertyDaoImpl.this.database, query, false, null);
                try {
                    // Only the first row is mapped; no rows gives null
                    if (cursor.moveToFirst()) {
                        // Cursor position i maps to the i-th alias above. Positions 6 to 10 are
                        // the Float fields, 12 is yearBuilt and the rest are Strings. The isNull
                        // checks keep SQL NULL as null instead of a number or an empty string.
                        propertyEntity = new PropertyEntity(cursor.isNull(0) ? null : cursor.getString(0), cursor.isNull(1) ? null : cursor.getString(1), cursor.isNull(2) ? null : cursor.getString(2), cursor.isNull(3) ? null : cursor.getString(3), cursor.isNull(4) ? null : cursor.getString(4), cursor.isNull(5) ? null : cursor.getString(5), cursor.isNull(6) ? null : Float.valueOf(cursor.getFloat(6)), cursor.isNull(7) ? null : Float.valueOf(cursor.getFloat(7)), cursor.isNull(8) ? null : Float.valueOf(cursor.getFloat(8)), cursor.isNull(9) ? null : Float.valueOf(cursor.getFloat(9)), cursor.isNull(10) ? null : Float.valueOf(cursor.getFloat(10)), cursor.isNull(11) ? null : cursor.getString(11), cursor.isNull(12) ? null : Integer.valueOf(cursor.getInt(12)), cursor.isNull(13) ? null : cursor.getString(13), cursor.isNull(14) ? null : cursor.getString(14), cursor.isNull(15) ? null : cursor.getString(15));
                    } else {
                        propertyEntity = null;
                    }
                    return propertyEntity;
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

    @Override // app.video.db.PropertyDao
    public long insert(final PropertyEntity propertyEntity) {
        // K() is reached only if the adapter call returns. A throw skips K() but still reaches k()
        // in finally.
        this.database.d();
        this.database.e();
        try {
            long rowId = this.insertionAdapter.k(propertyEntity);
            this.database.K();
            return rowId;
        } finally {
            this.database.k();
        }
    }
}
