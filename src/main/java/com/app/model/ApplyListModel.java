/*
 * Wraps a list of ApplyList entries, each holding memname, create_time and apply_id as Strings,
 * together with an apply_count String that is set on its own and not computed from the list.
 */
package com.app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ApplyListModel implements Serializable{
	List<ApplyList> applylist=new ArrayList<>();
	public String apply_count="";
	public List<ApplyList> getApplylist() {
		return applylist;
	}
	public void setApplylist(List<ApplyList> applylist) {
		this.applylist = applylist;
	}
	public String getApply_count() {
		return apply_count;
	}
	public void setApply_count(String apply_count) {
		this.apply_count = apply_count;
	}
	/**
	 * Second accessor pair for the same applylist field: getApplylist and getApplyList return the
	 * same object, and either setter replaces it for both.
	 */
	public List<ApplyList> getApplyList() {
		return applylist;
	}

	public void setApplyList(List<ApplyList> applylist) {
		this.applylist = applylist;
	}

	/**
	 * Inner class, so an entry needs an enclosing ApplyListModel to be created, and serializing it
	 * also writes that model.
	 */
	public class ApplyList implements Serializable{
		public String memname="";
		public String create_time="";
		public String apply_id="";
		public String getMemname() {
			return memname;
		}
		public void setMemname(String memname) {
			this.memname = memname;
		}
		public String getCreate_time() {
			return create_time;
		}
		public void setCreate_time(String create_time) {
			this.create_time = create_time;
		}
		public String getApply_id() {
			return apply_id;
		}
		public void setApply_id(String apply_id) {
			this.apply_id = apply_id;
		}
	}
}
