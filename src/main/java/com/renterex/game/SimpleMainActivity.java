/*
 * Hosts a MainFragment built from the lists that the launching intent carries. onCreate sets the
 * layout, then initView copies the animation, recommendation, advertisement and category lists
 * into a bundle, filtering the categories, and adds the fragment to its container. onResume then
 * tells that fragment it is on screen, which depends on onCreate having created it.
 */
package com.renterex.game;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import com.bmob.server.contain.AddFragmentActivity;
import com.zhan_dui.animetaste.MainFragment;
import com.zhan_dui.modal.Advertise;
import com.zhan_dui.modal.Animation;
import com.zhan_dui.modal.Category;

import java.util.ArrayList;

public class SimpleMainActivity extends AddFragmentActivity{
   MainFragment mMainFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_simple_main);
		initData();
		initView();
	}

	/**
	 * Because super is not called, the activity's default saved state, fragment state included, is
	 * not written to outState.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}



	private void initData() {
	}

	@SuppressLint("Recycle")
	private void initView() {
		mMainFragment = MainFragment.newInstance(initAnimBundle(getIntent()));
		// commitAllowingStateLoss lets the add go through even if the activity's state has already
		// been saved.
		getSupportFragmentManager().beginTransaction().add(R.id.video_main_fragment, mMainFragment, "video").commitAllowingStateLoss();
	}

	private Bundle initAnimBundle(Intent intent) {
		ArrayList<Animation> Animations = intent.getParcelableArrayListExtra("Animations");
		ArrayList<Animation> Recommends = intent.getParcelableArrayListExtra("Recommends");
		ArrayList<Advertise> Advertises = intent.getParcelableArrayListExtra("Advertises");
		ArrayList<Category> Categories = intent.getParcelableArrayListExtra("Categories");
		ArrayList<Category> categories = new ArrayList<Category>();
		// SplashActivity forwards Categories unfiltered, so the filtering happens here: a category
		// whose name contains either word, such as "游戏推荐", is dropped.
		for (Category category : Categories) {
			if(!category.Name.contains("游戏") && !category.Name.contains("广告"))
				categories.add(category);
		}
		
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList("Animations", Animations);
		bundle.putParcelableArrayList("Categories", categories);
		bundle.putParcelableArrayList("Advertises", Advertises);
		bundle.putParcelableArrayList("Recommends", Recommends);
		bundle.putBoolean("Success", true);
		return bundle;
	}

	@Override
	public void onResume() {
	    mMainFragment.visibleInScreen();
		super.onResume();
	}
	
	
	
}
