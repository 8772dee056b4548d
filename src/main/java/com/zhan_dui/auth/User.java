/*
 * Reads the "appTest" flag from the same "user" preferences that com.commit.auth.User uses. The
 * flag defaults to false and is read fresh on each call.
 */
package com.zhan_dui.auth;

import android.content.Context;

public class User {
	private Context context;

	public User(Context context) {
		this.context = context;
	}

	public boolean getAppTest() {
		return context.getSharedPreferences("user", Context.MODE_PRIVATE).getBoolean("appTest", false);
	}
}
