/*
 * Shows a two-choice alarm setting and checks the option that matches the stored "alarm_type"
 * value. It writes 1000 or 2000 back whenever the user changes the choice. Picking the speech
 * option also shows a notice and opens a fixed web address in a viewer app. The close button only
 * finishes the activity, because the listener has already saved the choice.
 */
package com.torvetec.nursesaid.UIcomponents;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.torvetec.nursesaid.Base.BaseActivity;
import com.torvetec.nursesaid.R;

public class Alarmpreference extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alarmpreference);
		Button sub_button = (Button) findViewById(R.id.sub_but);
		RadioGroup rg_setalarm = (RadioGroup) findViewById(R.id.rg_alarm);

		RadioButton rb_normal = (RadioButton) findViewById(R.id.rb_t);
		// A stored 2000 opens with speech checked; anything else with normal.
		if (getpreference_int("alarm_type") == 2000) {
			RadioButton rb_advance = (RadioButton) findViewById(R.id.rb_s);
			rb_advance.setChecked(true);
		} else {
			rb_normal.setChecked(true);
		}
		// The listener is attached after the initial check, so opening the screen with speech
		// stored neither opens the web page again nor rewrites the value.
		rg_setalarm
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						switch (checkedId) {
						case R.id.rb_s:
							Toast.makeText(Alarmpreference.this,
									"Speech available only in Pro version",
									Toast.LENGTH_SHORT).show();
							String url = "https://play.google.com/store/apps/details?id=com.torvetec.nursesaidpro";
							Intent i = new Intent(Intent.ACTION_VIEW);
							i.setData(Uri.parse(url));
							startActivity(i);
							setpreference_int("alarm_type", 2000);
							break;
						case R.id.rb_t:
							setpreference_int("alarm_type", 1000);
							break;
						}

					}

				});
		sub_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Alarmpreference.this.finish();
			}
		});
	}
}
