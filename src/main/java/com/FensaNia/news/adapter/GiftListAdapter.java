/*
 * Shows collectible surfaces as grid cells, each an icon with a text label for its state. The
 * constructor first clears the won flag of any surface whose time has passed. It then renders
 * cells from AppConstant.SurfaseResource. setSeclection changes the in-use marks in place.
 */
package com.FensaNia.news.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.FensaNia.news.domain.Surface;
import com.FensaNia.news.util.AppConstant;

import java.util.ArrayList;

public class GiftListAdapter extends ArrayAdapter<Surface> {

	public GiftListAdapter(Context context, ArrayList<Surface> surfaceList, long currentTimeMillis) {
		super(context, 0, surfaceList);
		for (Surface surface : surfaceList) {
			// A time of 0 means the surface never expires. For example, time 1000 with
			// currentTimeMillis 2000 loses its win, while time 0 keeps it. The surfaces are
			// changed in place, so the caller's list sees the change.
			if (surface.getTime() != 0 && surface.getTime() < currentTimeMillis) {
				surface.setWin(false);
			}
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Surface surface = getItem(position);
		// TYPE_SIZE is in dp and is scaled by the screen density. For example, 60 at density 2.0
		// gives a 120 px square.
		int size = (int) (AppConstant.SurfaseResource.TYPE_SIZE[surface.getType()] * getContext().getResources().getDisplayMetrics().density);
		Drawable drawable = getContext().getResources().getDrawable(AppConstant.SurfaseResource.TYPES[surface.getType()][surface.getContentId()]);
		drawable.setBounds(0, 0, size, size);
		// A new TextView is built on every call and convertView is never reused.
		TextView cell = new TextView(getContext());
		cell.setCompoundDrawables(null, drawable, null, null);
		// A surface that is not won shows the first label whatever its working value. Working 1
		// marks the one in use, and any other working value counts as owned.
		cell.setText(!surface.isWin() ? "未获得" : surface.getWorking() == 1 ? "使用中" : "已获得");
		return cell;
	}

	/**
	 * Only surfaces of the clicked item's type change: the clicked one gets working 1 and the rest
	 * of that type get 2. The method does not refresh the views itself.
	 */
	public void setSeclection(int index) {
		for (int i = 0; i < getCount(); i++) {
			if (getItem(i).getType() == getItem(index).getType()) {
				getItem(i).setWorking(i == index ? 1 : 2);
			}
		}
	}
}
