/*
 * Modal subtype for category entries. Its CREATOR rebuilds Category objects from parcels.
 */
package com.zhan_dui.modal;

public class Category extends Modal {
	public static final Creator<Category> CREATOR = creator(Category.class);
}
