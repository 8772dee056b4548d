/*
 * Holds one collectible item: its type and contentId index AppConstant.SurfaseResource.TYPES.
 * working 1 marks the one in use, win marks ownership, and time is an expiry in milliseconds,
 * where 0 means none.
 */
package com.FensaNia.news.domain;

public class Surface {
	private int type;
	private int contentId;
	/**
	 * The adapter and DAO treat 1 as in use and 2 as not in use for the same type.
	 */
	private int working;
	private boolean win;
	/**
	 * Compared against currentTimeMillis in GiftListAdapter. Values of 0 are never treated as
	 * expired.
	 */
	private long time;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getContentId() {
		return contentId;
	}

	public void setContentId(int contentId) {
		this.contentId = contentId;
	}

	public int getWorking() {
		return working;
	}

	public void setWorking(int working) {
		this.working = working;
	}

	public boolean isWin() {
		return win;
	}

	public void setWin(boolean win) {
		this.win = win;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}
}
