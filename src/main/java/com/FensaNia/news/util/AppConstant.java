/*
 * Maps surface types and content ids to drawable resources and display sizes.
 */
package com.FensaNia.news.util;

import com.renterex.game.R;

public class AppConstant {

	public static class SurfaseResource {
		/** 0泡泡、1聊天背景、2头像框 */
		public static final int[][] TYPES = {
				{ R.drawable.paopao_0, R.drawable.paopao_1 },
				{ R.drawable.chat_bg_0, R.drawable.chat_bg_1 },
				{ R.drawable.head_sur_0, R.drawable.head_sur_1 } };
		/**
		 * Sizes in dp, indexed by the same type as the rows of TYPES, so the two arrays must stay
		 * the same length.
		 */
		public static final int[] TYPE_SIZE = { 60, 90, 60 };
	}
}
