/*
 * Room DAO for the call-screen database, declaring no queries.
 */
package com.landetor.core.database.callscreen

import androidx.room.Dao

@Dao
interface CallScreenDAO
