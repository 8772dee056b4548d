/*
 * Plays one audio file at a time through a static MediaPlayer shared by all instances, so playback
 * outlives the activity. While the current player plays, it broadcasts the playing track once a
 * second.
 */
package com.playVideo.media.musicActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

public class MusicAcvivity extends Activity {
	private static MediaPlayer mediaPlayer;
	private static MusicBean playingMusic;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MusicBean music = (MusicBean) getIntent().getSerializableExtra("music");
		TextView nameView = new TextView(this);
		nameView.setText(music.name);
		setContentView(nameView);
		// Reopening the track that is already playing only shows its name and leaves playback
		// alone.
		if (mediaPlayer != null && mediaPlayer.isPlaying() && playingMusic.path.equals(music.path)) {
			return;
		}
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
		mediaPlayer = new MediaPlayer();
		try {
			mediaPlayer.setDataSource(music.path);
			// prepare is synchronous. On IOException the player is dropped and nothing plays, so
			// sendPlaying is never started.
			mediaPlayer.prepare();
		} catch (IOException e) {
			mediaPlayer = null;
			Toast.makeText(this, "无法播放", Toast.LENGTH_SHORT).show();
			return;
		}
		mediaPlayer.start();
		// playingMusic is set only after start, so the repeat check above always compares against
		// a track that actually started.
		playingMusic = music;
		sendPlaying(getApplicationContext(), mediaPlayer);
	}

	private static void sendPlaying(final Context context, final MediaPlayer player) {
		// The Handler binds to the calling thread's looper, here the main thread in onCreate.
		final Handler handler = new Handler();
		handler.post(new Runnable() {

			@Override
			public void run() {
				// The loop ends as soon as another player replaces this one or playback stops.
				// Each pass reschedules itself 1000 ms later.
				if (player == mediaPlayer && player.isPlaying()) {
					context.sendBroadcast(new Intent("MediaPlayerAction").putExtra("type", 3).putExtra("musicBean", playingMusic));
					handler.postDelayed(this, 1000);
				}
			}
		});
	}
}
