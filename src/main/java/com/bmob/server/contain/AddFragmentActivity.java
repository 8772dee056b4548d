/*
 * Empty FragmentActivity base, kept only so subclasses share a common parent type.
 */
package com.bmob.server.contain;

import android.support.v4.app.FragmentActivity;

public class AddFragmentActivity extends FragmentActivity {
}
