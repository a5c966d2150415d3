/*
 * Carries three String values, group_id, showbtn and ztms, each starting empty and read and
 * written only through its getter and setter, with no checks.
 */
package com.app.model;

import java.io.Serializable;

public class AddGroupModel implements Serializable{
	private String group_id="";
	private String showbtn="";
	private String ztms="";
	public String getShowbtn() {
		return showbtn;
	}
	public void setShowbtn(String showbtn) {
		this.showbtn = showbtn;
	}
	public String getZtms() {
		return ztms;
	}
	public void setZtms(String ztms) {
		this.ztms = ztms;
	}
	public String getGroup_id() {
		return group_id;
	}

	public void setGroup_id(String group_id) {
		this.group_id = group_id;
	}
}
