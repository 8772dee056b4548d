/*
 * Base fragment whose hosts forward touch events and screen visibility to it through three
 * required callbacks.
 */
package com.bmob.server;

import android.support.v4.app.Fragment;
import android.view.MotionEvent;

public abstract class BmobBaseFragment extends Fragment {

	public abstract void dispatchTouchEvent(MotionEvent ev);

	public abstract void goneFromScreen();

	public abstract void visibleInScreen();
}
