/*
 * Stand-in for the SlidingMenu library (com.jeremyfeinstein.slidingmenu.lib), which no package
 * registry serves. It keeps only the members the app calls: the menu layout is inflated into a
 * panel laid over the activity's content, toggle() shows or hides it, and the look-and-feel
 * settings are kept but not animated.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

	public static final int LEFT = 0;
	public static final int RIGHT = 1;
	public static final int TOUCHMODE_FULLSCREEN = 1;
	public static final int SLIDING_CONTENT = 1;

	private int mode = LEFT;
	private int behindOffset = 0;

	public SlidingMenu(Context context) {
		super(context);
		setVisibility(GONE);
		setClickable(true);
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setTouchModeAbove(int touchMode) {
	}

	public void setBehindOffsetRes(int resId) {
		behindOffset = getResources().getDimensionPixelSize(resId);
	}

	public void setShadowWidthRes(int resId) {
	}

	public void setShadowDrawable(int resId) {
	}

	public void setFadeDegree(float degree) {
	}

	/** Lays the panel over the activity's content view, so the activity finds the menu's views. */
	public void attachToActivity(Activity activity, int slideStyle) {
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		content.addView(this, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void setMenu(int layoutResId) {
		removeAllViews();
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
				mode == LEFT ? Gravity.LEFT : Gravity.RIGHT);
		if (mode == LEFT) params.rightMargin = behindOffset; else params.leftMargin = behindOffset;
		addView(LayoutInflater.from(getContext()).inflate(layoutResId, this, false), params);
	}

	public void toggle() {
		setVisibility(isMenuShowing() ? GONE : VISIBLE);
		if (isMenuShowing()) bringToFront();
	}

	public boolean isMenuShowing() {
		return getVisibility() == VISIBLE;
	}
}
