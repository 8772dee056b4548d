/*
 * Gives the current time in milliseconds, taken from the Date header of the app server when asked.
 * It falls back to the device clock whenever that header can't be read.
 */
package com.FensaNia.news.netutil;

import com.renterex.game.FensaNiaApp;
import com.renterex.game.R;

import java.net.HttpURLConnection;
import java.net.URL;

public class TimeUtil {

	public static long currentTimeMillis(boolean fromServer) {
		long date = 0;
		if (fromServer) {
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(FensaNiaApp.getInstance().getString(R.string.server_url)).openConnection();
				// Reading the header opens the connection. A missing or unparsable Date yields the
				// default 0.
				date = connection.getHeaderFieldDate("Date", 0);
				connection.disconnect();
			} catch (Exception e) {
			}
		}
		// A 0 from a failure or a missing header selects the local clock.
		return date != 0 ? date : System.currentTimeMillis();
	}
}
