/*
 * An iOS-style switch built on SmoothCompoundButton: its constructors only pass through to the
 * parent, and its single override supplies a SmoothMarkDrawerSwitch built from the outer circle
 * radius and mark radius it is given.
 */
package com.solmero.cyapp.baselib.widget.smoothCompound;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 一般仿IOS按钮式样的开关
 */
public class SmoothSwitch extends SmoothCompoundButton {

	public SmoothSwitch(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public SmoothSwitch(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SmoothSwitch(Context context) {
		super(context);
	}

	@Override
	protected SmoothMarkDrawer makeSmoothMarkDrawer(Context context, int outterCircleRadius,
													int markRadius) {
		return new SmoothMarkDrawerSwitch(context, outterCircleRadius, markRadius);
	}

}
