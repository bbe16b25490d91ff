/*
 * Holds one medicine entry as strings: its row id, its text and the id of the list it belongs to.
 */
package com.torvetec.nursesaid.DB;

public class Medicine {
	String _mid;
	String _taskdata;
	String _taskid;
public Medicine(String mid,String taskdata,String taskid)
{
	this._mid=mid;
	this._taskdata=taskdata;
	this._taskid=taskid;
}
/**
 * For entries not yet inserted, so no row id exists yet.
 */
public Medicine(String taskdata,String taskid)
{
	this._taskdata=taskdata;
	this._taskid=taskid;
}
public String get_mid() {
	return _mid;
}
public void set_mid(String _mid) {
	this._mid = _mid;
}
public String get_taskdata() {
	return _taskdata;
}
public void set_taskdata(String _taskdata) {
	this._taskdata = _taskdata;
}
public String get_taskid() {
	return _taskid;
}
public void set_taskid(String _taskid) {
	this._taskid = _taskid;
}

}
