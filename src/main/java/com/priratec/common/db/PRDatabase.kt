/*
 * Declares the encrypted Room database kept in the PR_DB file, which holds six entity tables and
 * exposes one DAO accessor per table group. getDatabase is the entry point. On every call it first
 * checks the file on disk and encrypts it in place if it is still plain. It then returns the
 * single shared instance, building it on first use with the SQLCipher helper factory. The factory
 * and the encrypt call both take their key from password, so the two must agree for the file to
 * open.
 */
package com.priratec.common.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.commonsware.cwac.saferoom.SafeHelperFactory
import com.commonsware.cwac.saferoom.SQLCipherUtils
import com.priratec.common.db.dao.AllConfigReqDao
import com.priratec.common.db.dao.AllLocationReqDao
import com.priratec.common.db.dao.AllSystemReqDao
import com.priratec.common.db.dao.LocationDao
import com.priratec.common.db.dao.MetaPickListDao
import com.priratec.common.db.dao.PickListDao
import com.priratec.common.db.entities.ConfigReq
import com.priratec.common.db.entities.Location
import com.priratec.common.db.entities.LocationReq
import com.priratec.common.db.entities.MetaPickListData
import com.priratec.common.db.entities.PickListData
import com.priratec.common.db.entities.SystemReq

/**
 * Raising version without a migration triggers the destructive fallback set in getDatabase, so
 * every table is dropped and rebuilt empty.
 */
@Database(
    entities = [
        Location::class,
        PickListData::class,
        MetaPickListData::class,
        LocationReq::class,
        ConfigReq::class,
        SystemReq::class],
    version = 7,
    exportSchema = false
)
abstract class PRDatabase : RoomDatabase() {
    companion object {
        @Volatile
        private var INSTANCE: PRDatabase? = null
        var password = "DB_PASSWORD_PLACEHOLDER"

        /**
         * Built once, when the companion object initialises, from the characters password holds at
         * that moment; assigning password later changes what encrypt uses but not this factory.
         */
        val factory: SafeHelperFactory = SafeHelperFactory(password.toCharArray())

        fun getDatabase(context: Context): PRDatabase {
            // Encrypts an existing unencrypted database file in place
            if (SQLCipherUtils.getDatabaseState(
                    context.applicationContext,
                    "PR_DB"
                ) == SQLCipherUtils.State.UNENCRYPTED){
                SQLCipherUtils.encrypt(context.applicationContext,"PR_DB", password.toCharArray())
            }
            // Double-checked singleton: the volatile read skips locking once built, and the
            // synchronized block checks again so at most one instance is ever built.
            return INSTANCE ?: synchronized(this) {
                val instance = INSTANCE ?:
                    Room.databaseBuilder(context.applicationContext, PRDatabase::class.java, "PR_DB")
                        .openHelperFactory(factory)
                        .fallbackToDestructiveMigration()
                        .build()
                INSTANCE = instance
                instance
            }
        }
    }

    abstract fun locationDao(): LocationDao

    abstract fun pickListDao(): PickListDao
    abstract fun metaPickListDao(): MetaPickListDao
    abstract fun allLocationReqDao(): AllLocationReqDao
    abstract fun allConfigReqDao(): AllConfigReqDao
    abstract fun allSystemReqDao(): AllSystemReqDao
}
