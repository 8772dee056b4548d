/*
 * Keeps each surface's state in a private SQLite table keyed by type and contentId. It merges
 * stored rows into in-memory Surface objects and records which item of a type is in use.
 */
package com.FensaNia.news.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.FensaNia.news.domain.Surface;

import java.util.ArrayList;

public class SurfaceDao {
	private SQLiteDatabase db;

	/**
	 * Opening the database also creates the table if it is missing, so every instance can query at
	 * once.
	 */
	private SurfaceDao(Context context) {
		db = context.openOrCreateDatabase("surface.db", Context.MODE_PRIVATE, null);
		db.execSQL("create table if not exists surface (type integer, contentId integer, working integer, win integer, time integer)");
	}

	public static SurfaceDao getInstance(Context context) {
		// Each call opens a new instance on the application context. Nothing is cached.
		return new SurfaceDao(context.getApplicationContext());
	}

	public void updateSurfaceList(Context context, ArrayList<Surface> surfaceList, boolean test) {
		for (Surface surface : surfaceList) {
			String[] key = { "" + surface.getType(), "" + surface.getContentId() };
			Cursor cursor = db.rawQuery("select working, win, time from surface where type=? and contentId=?", key);
			// When a row exists, the stored working, win and time replace whatever the Surface
			// held.
			if (cursor.moveToFirst()) {
				surface.setWorking(cursor.getInt(0));
				surface.setWin(cursor.getInt(1) == 1);
				surface.setTime(cursor.getLong(2));
			} else {
				// When there is no row yet, the surface counts as won only if it starts in use
				// (working 1), and that state is inserted as the first row.
				surface.setWin(surface.getWorking() == 1);
				db.execSQL("insert into surface values (?, ?, ?, ?, ?)", new Object[] { surface.getType(),
						surface.getContentId(), surface.getWorking(), surface.isWin() ? 1 : 0, surface.getTime() });
			}
			cursor.close();
			// The test flag forces win only in memory, after the database write, so it is never
			// stored.
			if (test) {
				surface.setWin(true);
			}
		}
	}

	/**
	 * A single update sets the clicked contentId to 1 and every other row of the same type to 2.
	 * For example, clicking type 0, content 1 leaves (0,0) at 2 and (0,1) at 1.
	 */
	public void updateClickSurfaceWorkState(Surface surface) {
		db.execSQL("update surface set working = case when contentId = ? then 1 else 2 end where type = ?",
				new Object[] { surface.getContentId(), surface.getType() });
	}
}
