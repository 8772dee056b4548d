/*
 * Stand-in for the ad service's offer wall, which can't be had here: it shows the wall as a toast.
 */
package com.offerwall;

import android.app.Activity;
import android.widget.Toast;

public class OfferWall {

	public static void show(Activity activity) {
		Toast.makeText(activity, "积分墙", Toast.LENGTH_SHORT).show();
	}
}
