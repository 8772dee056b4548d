/*
 * Backs the reader menu with three fixed labels. The first label changes to show whether music is
 * playing.
 */
package com.FensaNia.news.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.Arrays;

public class ReadListAdapter extends ArrayAdapter<String> {
	private boolean musicPlaying;

	public ReadListAdapter(Context context) {
		super(context, android.R.layout.simple_list_item_1, new ArrayList<String>(Arrays.asList("音乐", "视频", "阅读")));
	}

	public boolean isMusicPlaying() {
		return musicPlaying;
	}

	/**
	 * The first item is removed and the replacement is inserted at index 0. This keeps the order
	 * and relies on item 0 always being the music entry.
	 */
	public void setMusicPlaying(boolean musicPlaying) {
		this.musicPlaying = musicPlaying;
		remove(getItem(0));
		insert(musicPlaying ? "音乐 ♪ 播放中" : "音乐", 0);
	}
}
