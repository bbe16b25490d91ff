/*
 * EditText that can use the shared custom typeface from FontFactory.
 */
package com.torvetec.nursesaid.UIcomponents;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

public class CustomEdittext extends EditText {
	Context con;

	public CustomEdittext(Context context) {
		super(context);
		con = context;
	}

	public CustomEdittext(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		con = context;

	}

	/**
	 * Only this constructor, the one layout inflation calls, applies the font; the other two keep
	 * the default typeface.
	 */
	public CustomEdittext(Context context, AttributeSet attrs) {
		super(context, attrs);
		con = context;
		Typeface typeface = FontFactory.getMallu(context);
		setTypeface(typeface);
	}

}
