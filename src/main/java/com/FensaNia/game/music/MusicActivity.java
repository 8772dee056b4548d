/*
 * Lists every entry of the shared public Music folder and opens the player for the one tapped. The
 * list is filled once in onCreate, and a click passes the MusicBean at the same position to
 * MusicAcvivity under the "music" extra.
 */
package com.FensaNia.game.music;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.playVideo.media.musicActivity.MusicAcvivity;
import com.playVideo.media.musicActivity.MusicBean;

import java.io.File;
import java.util.ArrayList;

public class MusicActivity extends ListActivity {
	private ArrayList<MusicBean> musics = new ArrayList<MusicBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// listFiles gives null when the folder is missing or unreadable, so the null check below
		// leaves an empty list instead of crashing.
		File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).listFiles();
		if (files != null) {
			for (File file : files) {
				musics.add(new MusicBean(file.getName(), file.getPath()));
			}
		}
		// ArrayAdapter shows each bean's toString, which is the file name, and keeps the musics
		// order, so adapter positions index musics directly.
		setListAdapter(new ArrayAdapter<MusicBean>(this, android.R.layout.simple_list_item_1, musics));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		startActivity(new Intent(this, MusicAcvivity.class).putExtra("music", musics.get(position)));
	}
}
