/*
 * Shows the offer wall for the given activity.
 */
package com.Utils;

import android.app.Activity;

import com.offerwall.OfferWall;

public class UserUtils {

	public static void addAppWall(Activity activity) {
		OfferWall.show(activity);
	}
}
