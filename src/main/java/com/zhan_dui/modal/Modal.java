/*
 * Base for named catalog items that travel between activities as Parcelables. The parcel holds
 * only the Name string, and each subtype's CREATOR rebuilds the right class from it by reflection.
 */
package com.zhan_dui.modal;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Array;

public abstract class Modal implements Parcelable {
	public String Name;

	/**
	 * Needs an accessible no-argument constructor. Any reflection failure is rethrown unchecked.
	 */
	public static <T extends Modal> T named(Class<T> type, String name) {
		try {
			T modal = type.newInstance();
			modal.Name = name;
			return modal;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * One shared implementation serves every subtype. Android looks up the static CREATOR on each
	 * concrete class.
	 */
	static <T extends Modal> Creator<T> creator(final Class<T> type) {
		return new Creator<T>() {

			@Override
			public T createFromParcel(Parcel source) {
				return named(type, source.readString());
			}

			@Override
			public T[] newArray(int size) {
				// Builds an array of the concrete type, so the T[] cast holds at runtime.
				return (T[]) Array.newInstance(type, size);
			}
		};
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Must stay in step with createFromParcel, which reads exactly one string back.
		dest.writeString(Name);
	}

	@Override
	public String toString() {
		// Used as the display text in MainFragment.
		return Name;
	}
}
