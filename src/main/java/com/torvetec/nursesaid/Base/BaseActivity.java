/*
 * Supplies the base for the app's screens: a logger gated by a debug flag, console printing, long
 * toasts, and helpers that read and write preferences. Strings go to the private preference file
 * "APP_NURSE" and ints to a separate file "APP_NURSES", so a key written with one setter can only
 * be read back through its matching getter. Subclasses reach this class's onCreate through
 * super.onCreate, which logs and prints a marker line.
 */
package com.torvetec.nursesaid.Base;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

public abstract class BaseActivity extends Activity{
	private static final String TAG = "SampleActivity";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		log("hai");
		print("hai");
	}
	public void print(String string){
		System.out.println(string);
	}
	/**
	 * Writes to logcat only while Constants.Debugmode is true, whereas print writes to standard
	 * output every time.
	 */
	public void log(String string){

		if(Constants.Debugmode){
			Log.d("hai",string);
		}


	}
	public void setpreference(String key,String value){
		SharedPreferences spns = getSharedPreferences("APP_NURSE", MODE_PRIVATE);
		SharedPreferences.Editor editor = spns.edit();
		editor.putString(key , value);
		editor.commit();
	}

	public void setpreference_int(String key, int value) {
		SharedPreferences spns = getSharedPreferences("APP_NURSES", MODE_PRIVATE);
		SharedPreferences.Editor editor = spns.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	public String getpreference(String key) {
		SharedPreferences prefs = getSharedPreferences("APP_NURSE", MODE_PRIVATE);
		// A key that was never stored comes back as the literal "nodata", so callers compare
		// against that string.
		String val = prefs.getString(key, "nodata");
		return val;
	}

	public int getpreference_int(String key) {
		SharedPreferences spns = getSharedPreferences("APP_NURSES", MODE_PRIVATE);
		// A key that was never stored reads as 0.
		int i=spns.getInt(key,0);

		return i;
	}
	public void toast(String string){
		Toast.makeText(this, string, Toast.LENGTH_LONG).show();
	}

}
