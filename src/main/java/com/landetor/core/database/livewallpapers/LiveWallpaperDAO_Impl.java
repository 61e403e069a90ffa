/*
 * Room's implementation of the empty live-wallpaper DAO, which ignores the database it is given
 * and reports through getRequiredConverters that no type converters are needed.
 */
package com.landetor.core.database.livewallpapers;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * Room implementation of LiveWallpaperDAO, which declares no queries.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LiveWallpaperDAO_Impl implements LiveWallpaperDAO {
  public LiveWallpaperDAO_Impl(RoomDatabase database) {
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
