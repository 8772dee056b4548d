/*
 * Modal subtype for advertise entries. Its CREATOR rebuilds Advertise objects from parcels.
 */
package com.zhan_dui.modal;

public class Advertise extends Modal {
	public static final Creator<Advertise> CREATOR = creator(Advertise.class);
}
