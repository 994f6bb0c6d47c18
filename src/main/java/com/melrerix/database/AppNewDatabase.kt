/*
 * Defines the Room database that stores pending videos, properties and property photos. It exposes
 * one DAO per table and a factory that opens the "realestate_new.db" file.
 */
package com.melrerix.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.video.db.PendingVideoDao
import app.video.db.PhotoDao
import app.video.db.PropertyDao
import app.entity.PendingFacebookVideo
import app.entity.PropertyEntity
import app.entity.PropertyPhotoEntity

@Database(
    entities = [
        PendingFacebookVideo::class,
            PropertyEntity::class,
            PropertyPhotoEntity::class

    ],
    version = 2
)
abstract class AppNewDatabase : RoomDatabase() {
    abstract val pendingVideoDao: PendingVideoDao?
    abstract val propertyDao: PropertyDao
    abstract val photoDao: PhotoDao
    companion object {
        /**
         * A schema version change without a matching migration drops and recreates the tables, so
         * stored rows are lost.
         */
        fun create(context: Context) =
                Room.databaseBuilder(context.applicationContext, AppNewDatabase::class.java, "realestate_new.db")
                    .fallbackToDestructiveMigration()
                    .build()
    }
}
