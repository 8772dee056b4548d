/*
 * Application that exposes itself statically and caches the drawable chosen for each chat surface
 * type.
 */
package com.renterex.game;

import android.app.Application;

import com.FensaNia.news.util.AppConstant;
import com.FensaNia.news.util.TestSurface;

public class FensaNiaApp extends Application {
	private static FensaNiaApp instance;
	public int[] chatDrawables = new int[3];

	/**
	 * Returns null until onCreate has run.
	 */
	public static FensaNiaApp getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		initChatData();
	}

	/**
	 * Must be called again after a TestSurface change. For example, stored id 1 for type 1 puts
	 * TYPES[1][1] in slot 1. Stored ids must index a row of TYPES.
	 */
	public void initChatData() {
		TestSurface testSurface = new TestSurface(this);
		for (int type = 0; type < chatDrawables.length; type++) {
			chatDrawables[type] = AppConstant.SurfaseResource.TYPES[type][testSurface.getContentid(type)];
		}
	}
}
