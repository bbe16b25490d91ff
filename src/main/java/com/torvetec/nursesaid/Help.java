/*
 * Shows the help screen by loading the htmlstring3 string resource and rendering its HTML markup
 * into a single TextView.
 */
package com.torvetec.nursesaid;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

public class Help extends Activity {

	String str3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);

		
		TextView tView3 = (TextView)findViewById(R.id.textView_html3);
		
		str3 = getResources().getString(R.string.htmlstring3);
		
		tView3.setText(Html.fromHtml(str3));
		
	}




}
