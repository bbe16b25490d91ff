package com.torvetec.nursesaid.Reminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the alarm that RadioGrp schedules and opens RingingDialog with its time.
 */
public class AlaramReciver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Intent ring = new Intent(context, RingingDialog.class);
		ring.putExtra("time", intent.getStringExtra("time"));
		ring.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(ring);
	}
}
