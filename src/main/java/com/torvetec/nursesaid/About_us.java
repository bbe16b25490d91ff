package com.torvetec.nursesaid;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

/**
 * Shows the about text, kept as HTML in the htmlstring1 resource.
 */
public class About_us extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_us);
		TextView tView1 = (TextView) findViewById(R.id.textView_html1);
		tView1.setText(Html.fromHtml(getResources().getString(R.string.htmlstring1)));
	}

}
