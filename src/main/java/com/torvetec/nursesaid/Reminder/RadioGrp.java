/*
 * Turns the picked date and time into one Calendar and formats it as "dd-MM-yyyy" and "HH:mm"
 * text. It then writes one reminder row for each medicine in MainActivity.medicines_FOR_REMINDER
 * and, if an alarm was chosen, schedules a single wake-up broadcast for that moment. Patient, bed
 * number and medicines are read from MainActivity's static fields at the moment OK is pressed.
 * Both buttons finish the activity.
 */
package com.torvetec.nursesaid.Reminder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RadioGroup;
import android.widget.TimePicker;

import com.torvetec.nursesaid.Base.BaseActivity;
import com.torvetec.nursesaid.DB.Data_New;
import com.torvetec.nursesaid.DB.Medicine;
import com.torvetec.nursesaid.DB.Reminder;
import com.torvetec.nursesaid.MainActivity;
import com.torvetec.nursesaid.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Date, time and alarm choice for the medicines picked in MainActivity. OK stores one reminder
 * per medicine for the patient saved under MainActivity.pref_bedno and, with an alarm, schedules
 * AlaramReciver for that moment.
 */
public class RadioGrp extends BaseActivity {
	DatePicker datePicker;
	TimePicker timePicker;
	RadioGroup radioGroup;
	Data_New db;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alaramdialog);
		db = new Data_New(this);
		datePicker = (DatePicker) findViewById(R.id.datePicker1);
		timePicker = (TimePicker) findViewById(R.id.timePicker1);
		radioGroup = (RadioGroup) findViewById(R.id.radioGroup1);
		Button ok = (Button) findViewById(R.id.ok);
		Button cancel = (Button) findViewById(R.id.cancel);
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Calendar cal = Calendar.getInstance();
				// DatePicker months are zero-based, like Calendar's, so they pass straight
				// through; seconds are 0 and milliseconds are cleared next, so the alarm falls on
				// the start of the minute.
				cal.set(datePicker.getYear(), datePicker.getMonth(),
						datePicker.getDayOfMonth(), timePicker.getHour(),
						timePicker.getMinute(), 0);
				cal.set(Calendar.MILLISECOND, 0);
				// The same text forms that Over_main_activity and the alarm lookups compare with.
				String date = new SimpleDateFormat("dd-MM-yyyy").format(cal.getTime());
				String time = new SimpleDateFormat("HH:mm").format(cal.getTime());
				// Only radio0 means ring; any other choice, including none checked (-1), stores
				// the rows with "noalarm".
				boolean alarm = radioGroup.getCheckedRadioButtonId() == R.id.radio0;
				String bedno = MainActivity.pref_bedno + "";
				String pid = db.get_pid(bedno);
				for (Medicine med : MainActivity.medicines_FOR_REMINDER) {
					// The bed number is passed again as alarm_id. isreminderdone starts as "false"
					// or "noalarm", which the overview shows as a cross or a noalarm icon.
					db.addReminder(new Reminder(date, time, pid, med.get_taskid(),
							med.get_taskdata(), MainActivity.Patient_Name, bedno,
							alarm ? "false" : "noalarm", bedno));
				}
				if (alarm) {
					Intent intent = new Intent(RadioGrp.this, AlaramReciver.class);
					intent.putExtra("time", time);
					// The bed number is the request code, so a second alarm for the same bed gets
					// the same PendingIntent. FLAG_UPDATE_CURRENT replaces its time extra, and the
					// new set() replaces the earlier pending alarm, while the rows already stored
					// remain. FLAG_IMMUTABLE is required by newer Android versions.
					PendingIntent pi = PendingIntent.getBroadcast(RadioGrp.this,
							MainActivity.pref_bedno, intent,
							PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
					AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
					// On newer Android versions set() is inexact, so delivery can come somewhat
					// after the picked minute.
					am.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pi);
				}
				finish();
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
