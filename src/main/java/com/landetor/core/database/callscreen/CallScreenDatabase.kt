package com.landetor.core.database.callscreen

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * Holds no tables yet: nothing in the app queries it.
 */
@Database(entities = [], version = 1, exportSchema = false)
abstract class CallScreenDatabase : RoomDatabase() {
    abstract fun callScreenDao(): CallScreenDAO
}
