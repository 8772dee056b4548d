/*
 * Hosts the reader and main fragments and opens the gift screen. It reapplies the chosen chat
 * drawables each time it resumes.
 */
package com.renterex.game;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.FensaNia.game.fragment.FragmentReader;
import com.bmob.server.contain.AddFragmentActivity;
import com.zhan_dui.animetaste.MainFragment;

public class ChatMainActivity extends AddFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat_main);
		// Fragments are added only on first creation. After recreation the fragment manager
		// restores them, and adding again would duplicate them. Both fragments receive the same
		// intent extras.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.reader_fragment, FragmentReader.newInstance(getIntent().getExtras()))
					.add(R.id.main_fragment, MainFragment.newInstance(getIntent().getExtras())).commit();
		}
	}

	/**
	 * Takes a View so it fits the android:onClick handler signature.
	 */
	public void showAllGift(View view) {
		startActivity(new Intent(this, ShowAllGiftActivity.class));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The drawables are read again on every resume, so a choice made in the gift screen shows
		// on return without recreating the activity.
		int[] chatDrawables = FensaNiaApp.getInstance().chatDrawables;
		findViewById(R.id.chat_text).setBackgroundResource(chatDrawables[0]);
		findViewById(R.id.chat_bg).setBackgroundResource(chatDrawables[1]);
		findViewById(R.id.head_sur).setBackgroundResource(chatDrawables[2]);
	}
}
