package com.mk.tour;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/** The details screen's scroll container: a NestedScrollView that scrolls smoothly. */
public class SmoothNestedScrollView extends NestedScrollView {

	public SmoothNestedScrollView(Context context) {
		this(context, null);
	}

	public SmoothNestedScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setSmoothScrollingEnabled(true);
	}
}
