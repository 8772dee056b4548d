package com.fenletor.gifmoviewview.widget;

public final class R {
	public static final class attr {
		public static final int gif=0x7f0100cd;
		public static final int gifMoviewViewStyle=0x7f0100cf;
		public static final int paused=0x7f0100ce;
	}
	public static final class style {
		public static final int AppBaseTheme=0x7f0700ee;
		public static final int AppTheme=0x7f0700ef;
		public static final int Widget_GifMoviewView=0x7f0700f8;
	}
	public static final class styleable {
		/** 
        <p>This symbol is the offset where the {@link com.fenletor.gifmoviewview.widget.R.attr#gifMoviewViewStyle}
        attribute's value can be found in the {@link #CustomTheme} array.


        @attr name com.fenletor.gifmoviewview.widget:gifMoviewViewStyle
        */
		public static final int CustomTheme_gifMoviewViewStyle = 0;
		/**
		  <p>This symbol is the offset where the {@link com.fenletor.gifmoviewview.widget.R.attr#gif}
  attribute's value can be found in the {@link #GifMoviewView} array.


  @attr name com.fenletor.gifmoviewview.widget:gif
        */
		public static final int GifMoviewView_gif = 0;
		/**
		  <p>This symbol is the offset where the {@link com.fenletor.gifmoviewview.widget.R.attr#paused}
  attribute's value can be found in the {@link #GifMoviewView} array.


  @attr name com.fenletor.gifmoviewview.widget:paused
        */
		public static final int GifMoviewView_paused = 1;
		public static final int[] CustomTheme = {
			0x7f0100cf
		};
		public static final int[] GifMoviewView = {
			0x7f0100cd, 0x7f0100ce
		};
	};
}
