/*
 * Process-wide accessor for the "addState" flag kept in the "user" preferences.
 */
package com.commit.auth;

import android.content.Context;
import android.content.SharedPreferences;

public class User {
	private static User instance;
	private Context context;
	private SharedPreferences sp;

	private User(Context context) {
		this.context = context;
		sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
	}

	public static synchronized User getInstance(Context context) {
		// The instance is rebuilt when the application context changes, so it never holds a stale
		// application. getInstance is synchronized, so concurrent callers share one instance.
		if (instance == null || instance.context != context.getApplicationContext()) {
			instance = new User(context.getApplicationContext());
		}
		return instance;
	}

	public boolean getAddState() {
		// Defaults to false until setAddState has been called.
		return sp.getBoolean("addState", false);
	}

	public void setAddState(boolean addState) {
		sp.edit().putBoolean("addState", addState).commit();
	}
}
