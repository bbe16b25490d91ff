/*
 * Plain value holder for one reminder row: the nine-argument constructor builds a row to insert,
 * and the ten-argument one chains to it and then sets the stored id, so rows built without an id
 * keep r_id at 0. Fields have package access and there are no setters, so code outside the DB
 * package can only read a row, and only through the getters below.
 */
package com.torvetec.nursesaid.DB;

/**
 * One row of the reminder table. _key_Med_id holds the task list id of the medicine, and r_id is
 * set only by the constructor that takes it.
 */
public class Reminder {
	int r_id;
	String Date;
	String _time;
	String _patid;
	String _key_Med_id;
	String _key_task_data;
	String _key_pat_name;
	String bedno;
	/**
	 * RadioGrp stores "false" here when an alarm is set and "noalarm" when it is not; the tests
	 * show it becoming "true" once the alarm rings or the reminder is marked done.
	 */
	String isreminderdone;
	/**
	 * RadioGrp passes the bed number here as well as in bedno.
	 */
	String alarm_id;

	public Reminder(String date, String time, String patid, String key_Med_id,
			String key_task_data, String key_pat_name, String bedno,
			String isreminderdone, String alarm_id) {
		this.Date = date;
		this._time = time;
		this._patid = patid;
		this._key_Med_id = key_Med_id;
		this._key_task_data = key_task_data;
		this._key_pat_name = key_pat_name;
		this.bedno = bedno;
		this.isreminderdone = isreminderdone;
		this.alarm_id = alarm_id;
	}

	public Reminder(int r_id, String date, String time, String patid,
			String key_Med_id, String key_task_data, String key_pat_name,
			String bedno, String isreminderdone, String alarm_id) {
		this(date, time, patid, key_Med_id, key_task_data, key_pat_name,
				bedno, isreminderdone, alarm_id);
		this.r_id = r_id;
	}

	public int get_rid() {
		return r_id;
	}

	public String getDate() {
		return Date;
	}

	public String get_time() {
		return _time;
	}

	public String get_key_Med_id() {
		return _key_Med_id;
	}

	public String get_key_task_data() {
		return _key_task_data;
	}

	public String get_key_pat_name() {
		return _key_pat_name;
	}

	public String getIsreminderdone() {
		return isreminderdone;
	}
}
