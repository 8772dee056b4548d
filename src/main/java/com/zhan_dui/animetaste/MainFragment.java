/*
 * Shows the loaded catalog as plain text. Categories come on one line, separated by spaces,
 * followed by one line per advertise, recommend and animation in that order. The lists come from
 * the parcelable extras that LoadActivity produced.
 */
package com.zhan_dui.animetaste;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bmob.server.BmobBaseFragment;

import java.util.ArrayList;

public class MainFragment extends BmobBaseFragment {

	/**
	 * The bundle becomes the fragment arguments, so it survives fragment recreation.
	 */
	public static MainFragment newInstance(Bundle bundle) {
		MainFragment newFragment = new MainFragment();
		newFragment.setArguments(bundle);
		return newFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		TextView view = new TextView(getActivity());
		view.setText(TextUtils.join(" ", list("Categories")));
		// This order fixes the output. For example, categories A and B with one advertise X give
		// "A B\nX".
		for (String key : new String[] { "Advertises", "Recommends", "Animations" }) {
			for (Parcelable modal : list(key)) {
				view.append("\n" + modal);
			}
		}
		return view;
	}

	private ArrayList<Parcelable> list(String key) {
		ArrayList<Parcelable> list = getArguments().getParcelableArrayList(key);
		// A missing key, as with a NoNetWork intent, gives an empty list so the text still builds.
		return list == null ? new ArrayList<Parcelable>() : list;
	}

	/**
	 * The three host callbacks are required by BmobBaseFragment and do nothing here.
	 */
	@Override
	public void dispatchTouchEvent(MotionEvent ev) {
	}

	@Override
	public void goneFromScreen() {
	}

	@Override
	public void visibleInScreen() {
	}
}
