/*
 * A GridView subclass whose three constructors all lead into the three-argument one, so every way
 * of creating it, XML inflation included, runs commonInit.
 */
package com.quaviren.dldp.fragment.gridview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class FavorPageGridView extends GridView {

	public FavorPageGridView(Context context) {
		this(context, null);
	}

	public FavorPageGridView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FavorPageGridView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		commonInit();
	}

	private void commonInit() {

	}

}
