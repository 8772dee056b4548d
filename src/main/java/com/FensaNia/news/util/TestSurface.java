/*
 * Stores the chosen contentId per surface type in the "surface" preferences under keys "contentId"
 * plus the type. FensaNiaApp reads these to pick the chat drawables.
 */
package com.FensaNia.news.util;

import android.content.Context;
import android.content.SharedPreferences;

public class TestSurface {
	private SharedPreferences sp;

	public TestSurface(Context context) {
		sp = context.getSharedPreferences("surface", Context.MODE_PRIVATE);
	}

	public int getContentid(int type) {
		// Unset types default to content 0.
		return sp.getInt("contentId" + type, 0);
	}

	public void setPaoPaoContentid(int contentId) {
		// The three setters write the keys for types 0, 1 and 2. commit writes synchronously, so a
		// read right after sees the value.
		sp.edit().putInt("contentId0", contentId).commit();
	}

	public void setChatBgContentid(int contentId) {
		sp.edit().putInt("contentId1", contentId).commit();
	}

	public void setHeadSurContentid(int contentId) {
		sp.edit().putInt("contentId2", contentId).commit();
	}
}
