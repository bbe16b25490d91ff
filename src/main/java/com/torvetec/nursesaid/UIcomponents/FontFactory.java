/*
 * Loads the bundled font from assets on the first request and hands the same cached Typeface to
 * every later caller.
 */
package com.torvetec.nursesaid.UIcomponents;

import android.content.Context;
import android.graphics.Typeface;

public class FontFactory {
	private static Typeface typeface;

	public static Typeface getMallu(Context c) {
		if (typeface == null) {
			typeface = Typeface.createFromAsset(c.getAssets(),
					"fonts/Fertigo_18.ttf");
		}
		return typeface;
	}

}
