/*
 * Loads the catalog for a caller that started this activity for a result. It always answers
 * RESULT_OK and signals the outcome through extras. With no network it returns at once with
 * NoNetWork. Otherwise it downloads api.json on an AsyncTask, turns each named JSON array into a
 * list of Modal objects and returns them as parcelable extras.
 */
package com.zhan_dui.animetaste;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ProgressBar;

import com.renterex.game.R;
import com.zhan_dui.modal.Advertise;
import com.zhan_dui.modal.Animation;
import com.zhan_dui.modal.Category;
import com.zhan_dui.modal.Modal;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

public class LoadActivity extends Activity {
	/**
	 * LISTS and TYPES are parallel: entry i names both the JSON array and the extra key, and gives
	 * the class built from it. Reordering one without the other mixes up the types.
	 */
	private static final String[] LISTS = { "Animations", "Recommends", "Advertises", "Categories" };
	private static final Class<?>[] TYPES = { Animation.class, Animation.class, Advertise.class, Category.class };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new ProgressBar(this));
		NetworkInfo network = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// A missing or disconnected network skips the download entirely.
		if (network == null || !network.isConnected()) {
			setResult(RESULT_OK, new Intent().putExtra("NoNetWork", true));
			finish();
			return;
		}
		new AsyncTask<String, Void, Intent>() {

			@Override
			protected Intent doInBackground(String... urls) {
				// Success is set up front, but any exception below discards this intent.
				Intent data = new Intent().putExtra("Success", true);
				try (Scanner scanner = new Scanner(new URL(urls[0]).openStream(), "UTF-8")) {
					// The \A delimiter makes next return the whole stream as one token. An empty
					// body throws, which is caught below.
					JSONObject json = new JSONObject(scanner.useDelimiter("\\A").next());
					for (int i = 0; i < LISTS.length; i++) {
						JSONArray array = json.getJSONArray(LISTS[i]);
						ArrayList<Modal> list = new ArrayList<Modal>();
						for (int j = 0; j < array.length(); j++) {
							// Only each element's Name field is kept. A missing Name or array
							// throws and fails the whole load.
							list.add(Modal.named((Class<Modal>) TYPES[i], array.getJSONObject(j).getString("Name")));
						}
						data.putParcelableArrayListExtra(LISTS[i], list);
					}
				} catch (Exception e) {
					// The empty intent has no Success extra, which tells the caller the load
					// failed.
					return new Intent();
				}
				return data;
			}

			@Override
			protected void onPostExecute(Intent data) {
				// The result is set and the activity finishes, so the caller's onActivityResult
				// receives it.
				setResult(RESULT_OK, data);
				finish();
			}
		}.execute(getString(R.string.server_url) + "api.json");
	}
}
