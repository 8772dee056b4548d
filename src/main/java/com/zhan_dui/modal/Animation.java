/*
 * Modal subtype for animation entries. Its CREATOR rebuilds Animation objects from parcels.
 */
package com.zhan_dui.modal;

public class Animation extends Modal {
	public static final Creator<Animation> CREATOR = creator(Animation.class);
}
