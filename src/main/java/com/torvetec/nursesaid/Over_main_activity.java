/*
 * Shows reminders grouped under date headers in a sectioned list, with a banner ad pinned to the
 * bottom of the screen. onCreate asks Data_New for every date, then loads that date's reminders
 * and adds them as one section each. While it builds the sections it counts the rows that come
 * before today's header, so the list can open scrolled to today. A long press asks for
 * confirmation, deletes the reminder whose id is in the row's tag, then reloads every section into
 * the same adapter. The index and reminders fields are shared by both loops.
 */
package com.torvetec.nursesaid;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvetec.nursesaid.Base.Constants;
import com.torvetec.nursesaid.DB.Data_New;
import com.torvetec.nursesaid.DB.Reminder;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class Over_main_activity extends Activity {
	ListView listView1;
	Context context;
	Data_New db;
	public AdView adView;
	ArrayList<Reminder> reminders;
	ArrayList<String> dates;
	ArrayList<Reminder> pendingReminders;
	int selection_ = 0;
	int sum = 0;
	/**
	 * Loop counter kept as a field, so the build loop and the delete handler's rebuild loop both
	 * use and overwrite it.
	 */
	int index;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.over_activity_main);
		// storing google add view into variable
		adView = new AdView(this, AdSize.SMART_BANNER, Constants.google_ads);
		RelativeLayout sv = (RelativeLayout) findViewById(R.id.ll_over);
		RelativeLayout.LayoutParams lay = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		lay.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		sv.addView(adView, lay);

		// Initiate an AdRequest object
		AdRequest adRequest = new AdRequest();
		// Load the ad
		adView.loadAd(adRequest);
		context = this;
		db = new Data_New(context);
		listView1 = (ListView) findViewById(R.id.listView1);
		Calendar cal_crnt = Calendar.getInstance();
		// Today is formatted exactly like the stored date keys, so a plain string equals can find
		// today's section.
		SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
		String dt_ = format.format(cal_crnt.getTime());
		Log.d("crny time", dt_);
		boolean today_date_chk = false;
		dates = db.getalldates();
		Log.d("haiiii", "" + dates.size());
		reminders = new ArrayList<Reminder>();

		final SeparatedListAdapter adapter = new SeparatedListAdapter(this);
		for (index = 0; index < dates.size(); index++) {
			// Each pass replaces the reminders field with the rows for one date, so after the loop
			// it holds only the last date's list.
			reminders = db.getall_Reminder_4_ovrvw(dates.get(index));
			adapter.addSection(dates.get(index), new ListAdapter_over(context,
					reminders));
			Log.d("date", dates.get(index));
			Log.d("sep_list", "" + reminders.size());

			// count the rows before today's section so the list can scroll to it
			if (dates.get(index).equals(dt_)) {
				today_date_chk = true;
			} else {
				if (today_date_chk)

				{

				} else {
					// Each section before today adds its rows plus one for its header. For
					// example, two earlier dates with 3 and 2 reminders give (3+1)+(2+1)=7, which
					// is the position of today's header. If today is never matched, every section
					// is counted.
					sum = sum + reminders.size() + 1;
					Log.d("forloop", sum + "");
				}
			}
		}
		Log.d("sum", sum + "");
		listView1.setAdapter(adapter);
		// Jumps the list to the row counted above, which is today's header when today has a
		// section.
		listView1.setSelection(sum);

		listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id) {
				// tag_num is only printed; the click performs no other action.
				int tag_num = position - 1;

				System.out.println(" TTTTTTTTTTTT " + tag_num);

			}

		});
		listView1.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent,
					final View view, int position, long id) {
				int tag_num = position - 1;

				AlertDialog.Builder dialog_first = new AlertDialog.Builder(
						Over_main_activity.this);
				dialog_first.setTitle("DELETE");
				TextView tv_taskNme = new TextView(Over_main_activity.this);
				tv_taskNme.setText("Do you want to proceed?");
				tv_taskNme.setTextSize(20);
				ViewGroup.LayoutParams dialog_params_txt = new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				tv_taskNme.setLayoutParams(dialog_params_txt);
				LinearLayout lnr_dialog = new LinearLayout(
						Over_main_activity.this);
				lnr_dialog.setOrientation(LinearLayout.VERTICAL);
				lnr_dialog.addView(tv_taskNme);
				dialog_first.setView(lnr_dialog);
				dialog_first.setPositiveButton("YES",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								TextView tv = (TextView) view
										.findViewById(R.id.textView1);

								// The row's textView1 tag holds the id that delete_alarm receives,
								// so the cast relies on the row adapter having set an Integer tag.
								int y = (Integer) tv.getTag();

								db.delete_alarm(y);

								// Sections are re-queried from the dates list read in onCreate.
								// Dates are not fetched again, so a date with no reminders left is
								// still queried.
								for (index = 0; index < dates.size(); index++) {
									reminders = db
											.getall_Reminder_4_ovrvw(dates
													.get(index));
									adapter.addSection(dates.get(index),
											new ListAdapter_over(context,
													reminders));
									Log.d("date", dates.get(index));
									Log.d("sep_list", "" + reminders.size());

								}
								adapter.notifyDataSetChanged();

							}
						});
				dialog_first.setNegativeButton("CANCEL",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {

							}
						});
				dialog_first.show();
				// Returning false leaves the long press unconsumed, so the normal item click can
				// also be delivered.
				return false;
			}

		});

	}

	@Override
	public void onDestroy() {
		// The ad view is released before the activity is torn down.
		adView.destroy();
		super.onDestroy();
	}
}
