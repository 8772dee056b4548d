/*
 * Asks the server whether the app is enabled and hands the answer to a subclass. It says whether
 * the answer differs from the stored add state. The fetch runs on an AsyncTask and the callback
 * runs in onPostExecute.
 */
package com.Utils;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.commit.auth.User;
import com.renterex.game.R;

import java.net.URL;
import java.util.Scanner;

public abstract class SplashJudgeActivity extends Activity {

	public void checkAppAble(final Context context, final boolean able) {
		new AsyncTask<Void, Void, Boolean>() {

			@Override
			protected Boolean doInBackground(Void... params) {
				// Reads the first token of the "able" endpoint as a boolean. Any failure,
				// including a non-boolean body, falls back to the able argument.
				try (Scanner scanner = new Scanner(new URL(context.getString(R.string.server_url) + "able").openStream())) {
					return scanner.nextBoolean();
				} catch (Exception e) {
					return able;
				}
			}

			@Override
			protected void onPostExecute(Boolean answer) {
				// A differing answer goes to doRefshUi and a matching one to noRefshUi. Both
				// receive the answer, and storing it is left to the subclass.
				if (answer != User.getInstance(context).getAddState()) {
					doRefshUi(answer);
				} else {
					noRefshUi(answer);
				}
			}
		}.execute();
	}

	public abstract void doRefshUi(boolean isAble);

	public abstract void noRefshUi(boolean isAble);
}
