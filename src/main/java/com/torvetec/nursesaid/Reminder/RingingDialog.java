/*
 * Opened by AlaramReciver with the "HH:mm" time. It lists every reminder stored for that time and
 * plays the ring sound in a loop until the button is pressed. The button then updates those rows
 * through Data_New and passes the same time on to Alarm_details.
 */
package com.torvetec.nursesaid.Reminder;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.torvetec.nursesaid.Base.BaseActivity;
import com.torvetec.nursesaid.DB.Data_New;
import com.torvetec.nursesaid.R;
import com.torvetec.nursesaid.adapter.Adapter_overviewdetail;

/**
 * Rings and lists the reminders due at the "time" extra. Its button stops the ring, marks those
 * reminders rung and opens Alarm_details.
 */
public class RingingDialog extends BaseActivity {
	MediaPlayer player;
	Data_New db;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ringeralarmset);
		final String time = getIntent().getStringExtra("time");
		db = new Data_New(this);
		((TextView) findViewById(R.id.rem_text)).setText("Reminders due at " + time);
		((ListView) findViewById(R.id.ovrvw_detail)).setAdapter(
				new Adapter_overviewdetail(this, db.getall_Reminder(time)));
		player = MediaPlayer.create(this, R.raw.ring);
		player.setLooping(true);
		player.start();
		((Button) findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Stopped before release; after release the player must not be used again.
				player.stop();
				player.release();
				// DataNewTest shows this sets "true" on every row with that time, whatever its
				// date or patient.
				db.updateAlarmRingedornot(time);
				Intent details = new Intent(RingingDialog.this, Alarm_details.class);
				details.putExtra("time", time);
				startActivity(details);
				finish();
			}
		});
	}
}
