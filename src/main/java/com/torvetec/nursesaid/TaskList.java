/*
 * Shows the task types stored in Data_New as a ListView with a non-selectable header and an "add"
 * footer, and seeds four default tasks on first launch. Tapping the footer opens a name dialog
 * that inserts a task, tapping a row opens MainActivity with that task's ID and name, and
 * long-pressing a row asks for confirmation and then deletes it. After each insert or delete, the
 * adapter's arrayList is reloaded from the database and notifyDataSetChanged redraws the list. A
 * banner ad is pinned to the top of the layout and destroyed with the activity, and the options
 * menu launches the other screens.
 */
package com.torvetec.nursesaid;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torvetec.nursesaid.Base.BaseActivity;
import com.torvetec.nursesaid.Base.Constants;
import com.torvetec.nursesaid.DB.Data_New;
import com.torvetec.nursesaid.DB.Reminder;
import com.torvetec.nursesaid.DB.User_Edit;
import com.torvetec.nursesaid.UIcomponents.Alarmpreference;
import com.torvetec.nursesaid.adapter.Adapter_taskList;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.ArrayList;

public class TaskList extends BaseActivity {

	ListView lvfront;
	/**
	 * Only the first load is handed to the adapter; later changes go through adapter.arrayList.
	 */
	ArrayList<User_Edit> tasks;
	Adapter_taskList adapter;
	Data_New db;
	/**
	 * Holds the last name typed in the add dialog, kept as a field so the inner listener can
	 * assign it.
	 */
	public String f_l;
	LayoutInflater l_header, l_footer;
	ArrayList<Reminder> reminderList;
	private AdView adView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.first_tasklist);

		 // Create the adView
		 adView = new AdView(this, AdSize.SMART_BANNER, Constants.google_ads);

		 // The ad spans the full width of rel_tasklist at its content height and is aligned to the
		 // parent's top.
		 RelativeLayout ll = (RelativeLayout) findViewById(R.id.rel_tasklist);
		 RelativeLayout.LayoutParams lay = new RelativeLayout.LayoutParams(
		 RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		 lay.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		 // Add the adView to it
		 ll.addView(adView, lay);

		 // Initiate a generic request to load it with an ad
		 AdRequest adRequest = new AdRequest();
		 adView.loadAd(adRequest);

		// for footer//
		View footerview = View.inflate(this, R.layout.tasklist_footer, null);
		// for header//
		View headerview = View.inflate(this, R.layout.taskheader, null);

		db = new Data_New(this);
		// Seed the default tasks only on first launch
		if (getpreference("storedata_2nd").equalsIgnoreCase("yes")) {

		}
		else {
			// On a fresh install getpreference returns "nodata", which does not match "yes", so
			// these four rows are inserted and the flag is written after them.
			db.add_front_Details(new User_Edit("Medication"));
			db.add_front_Details(new User_Edit("Investigation"));
			db.add_front_Details(new User_Edit("Procedure"));
			db.add_front_Details(new User_Edit("Position Change"));
			setpreference("storedata_2nd", "yes");
		}

		tasks = db.getAll_list();

		lvfront = (ListView) findViewById(R.id.list_front);
		
		// Later handlers replace and index into the adapter's arrayList field.
		adapter = new Adapter_taskList(TaskList.this, tasks);

		// Header and footer are added before setAdapter, which older Android versions require, and
		// with isSelectable false so they raise no item clicks. This also places each data row one
		// position below its index in arrayList.
		lvfront.addHeaderView(headerview,null,false);
		////// footer add///////////
		lvfront.addFooterView(footerview,null,false);

		lvfront.setAdapter(adapter);
		//////////// Add button///////////
		footerview.setOnClickListener(new View.OnClickListener() {

			// The footer is not selectable, so adding a task is handled by a click listener on the
			// footer view itself.
			@Override
			public void onClick(View v) {
				final AlertDialog.Builder dialog_first = new AlertDialog.Builder(
						TaskList.this);
				dialog_first.setTitle("Add Task Name");

				final TextView tv_taskNme = new TextView(TaskList.this);
				tv_taskNme.setText("Enter Task Name");
				final EditText et_4_front = new EditText(TaskList.this);
				et_4_front.setInputType(InputType.TYPE_CLASS_TEXT
						| InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
				ViewGroup.LayoutParams dialog_params = new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				ViewGroup.LayoutParams dialog_params_txt = new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

				et_4_front.setLayoutParams(dialog_params);
				tv_taskNme.setLayoutParams(dialog_params_txt);
				// The label and the field are stacked in one vertical LinearLayout because the
				// dialog takes a single custom view.
				LinearLayout lnr_dialog = new LinearLayout(TaskList.this);
				lnr_dialog.setOrientation(LinearLayout.VERTICAL);
				lnr_dialog.addView(tv_taskNme);
				lnr_dialog.addView(et_4_front);
				dialog_first.setView(lnr_dialog);

				dialog_first.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								f_l = et_4_front.getText().toString();
								// Pressing OK with nothing typed gives length 0, so only a toast
								// appears and the database is left untouched; a name of spaces has
								// length above 0 and is inserted.
								if (f_l.length() == 0) {
									Toast.makeText(TaskList.this,
											"Add Task", Toast.LENGTH_SHORT)
											.show();
								} else {
									db.add_front_Details(new User_Edit(f_l));
									// The list is re-read from the database rather than appended
									// to, so the new row appears wherever getAll_list places it.
									adapter.arrayList = db.getAll_list();
									adapter.notifyDataSetChanged();
									// The adapter reads adapter.arrayList, not tasks, so this
									// reload does not affect what is displayed.
									tasks = db.getAll_list();
									Toast.makeText(TaskList.this, "inserted",
											Toast.LENGTH_SHORT).show();

								}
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

			}
		});

		lvfront.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// position is offset by the header view
				int i = (position - 1);
				log("sizzzzzz" + i);
				// For example, the first task row arrives as position 1, because the header is 0,
				// and reads arrayList index 0. The ID goes into the "tkid" extra as text.
				int tskid = adapter.arrayList.get(i).getID();
				log("haitskid" + tskid);
				Intent i1 = new Intent(TaskList.this, MainActivity.class);
				i1.putExtra("tkid", "" + tskid);
				i1.putExtra("name", adapter.arrayList.get(i).getitem_name());
				Log.d("from list click", "yeah");
				startActivity(i1);
			}
		});

		lvfront.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {

				// The index is declared final so the YES handler can still use it after this
				// method returns.
				final int remve = (position - 1);
				final AlertDialog.Builder dialog_first = new AlertDialog.Builder(
						TaskList.this);
				dialog_first.setTitle("DELETE");
				final TextView tv_taskNme = new TextView(TaskList.this);
				tv_taskNme.setText("Do you want to proceed?");
				tv_taskNme.setTextSize(20);
				ViewGroup.LayoutParams dialog_params_txt = new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				tv_taskNme.setLayoutParams(dialog_params_txt);
				LinearLayout lnr_dialog = new LinearLayout(TaskList.this);
				lnr_dialog.setOrientation(LinearLayout.VERTICAL);
				lnr_dialog.addView(tv_taskNme);
				dialog_first.setView(lnr_dialog);

				dialog_first.setPositiveButton("YES",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// The row is looked up when YES is pressed, so the ID comes from
								// adapter.arrayList as it stands at that moment.
								int d_id = adapter.arrayList.get(remve)
										.getID();
								db.delete_byID(d_id);
								adapter.arrayList = db.getAll_list();
								adapter.notifyDataSetChanged();
								Log.d("fron longclick", "msg");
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

				// Returning true consumes the long press, so no ordinary item click follows it.
				return true;
			}
		});
		
		
	}

	@Override
	public void onDestroy() {
		// The ad view is released before super.onDestroy tears down the activity.
		adView.destroy();
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case R.id.overviewdisplay:
			// The overview screen opens only when at least one reminder is returned; an empty list
			// shows a toast instead.
			reminderList = db.getall_Reminder_4_ovrvw_2nd();
			if (reminderList.size() == 0) {
				Toast.makeText(this, "No Data !", Toast.LENGTH_SHORT).show();
			} else {

				Intent overviewIntent = new Intent(this,
						Over_main_activity.class);
				startActivity(overviewIntent);
			}
			break;
		case R.id.datetime:
			startActivity(new Intent(android.provider.Settings.ACTION_DATE_SETTINGS));
			break;

		case R.id.remsettings:
			Intent alarmIntent = new Intent(this,
					Alarmpreference.class);
			startActivity(alarmIntent);
			break;

		case R.id.tell:
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("text/plain");

			// Add data to the intent, the receiving app will decide
			// what to do with it.
			share.putExtra(Intent.EXTRA_SUBJECT, "Check this out ");
			share.putExtra(
					Intent.EXTRA_TEXT,
					"https://play.google.com/store/apps/details?id=com.torvetec.nursesaid");

			// The chooser lets the user pick which app sends the plain-text store link.
			startActivity(Intent.createChooser(share, "Share URL"));
			break;
		case R.id.about:

			Intent aboutIntent = new Intent(this,
					About_us.class);
			startActivity(aboutIntent);

			break;
		case R.id.patients:
			startActivity(new Intent(this, Patient_Names.class));
			break;
		case R.id.patientsearch:
			startActivity(new Intent(this, OverviewDisplay.class));
			break;
		case R.id.help:
			Intent helpIntent = new Intent(this, Help.class);
			startActivity(helpIntent);
			break;
		case R.id.pro:
			String url = "https://play.google.com/store/apps/details?id=com.torvetec.nursesaidpro";
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
			break;

		}
		// Returns false even for handled items and for ids that match no case.
		return false;
	}

}
