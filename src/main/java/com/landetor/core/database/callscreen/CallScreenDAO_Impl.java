/*
 * Room's implementation of the empty call-screen DAO: the constructor keeps nothing from the
 * database, and getRequiredConverters reports no type converters.
 */
package com.landetor.core.database.callscreen;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * Room implementation of CallScreenDAO, which declares no queries.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CallScreenDAO_Impl implements CallScreenDAO {
  public CallScreenDAO_Impl(RoomDatabase database) {
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
