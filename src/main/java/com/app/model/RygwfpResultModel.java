/*
 * Holds one Hz_info record and a list of ResultList rows, both non-static inner types whose fields
 * are public Strings starting as "". hz_info is built in its field initializer, so a new model
 * already has an empty Hz_info rather than null; only setHz_info(null) makes it null. The two
 * types share member_id, pic_url, is_self, memname, job_name and job_label, while Hz_info adds
 * ishuman and ResultList adds job_img.
 */
package com.app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RygwfpResultModel implements Serializable {
	/**
	 * new Hz_info() runs here during the outer constructor, with this model as the enclosing
	 * instance, which a non-static inner class needs.
	 */
	Hz_info hz_info=new Hz_info();
	List<ResultList> resultList=new ArrayList<RygwfpResultModel.ResultList>();
	public Hz_info getHz_info() {
		return hz_info;
	}

	public void setHz_info(Hz_info hz_info) {
		this.hz_info = hz_info;
	}

	public List<ResultList> getResultList() {
		return resultList;
	}

	public void setResultList(List<ResultList> resultList) {
		this.resultList = resultList;
	}

	/**
	 * Hz_info and ResultList are non-static and Serializable, so the always-set hz_info and the
	 * resultList rows are serialized with this model.
	 */
	public class Hz_info implements Serializable
	{
		/**
		 * Public fields and accessors reach the same values, so a direct write such as
		 * info.memname = "x" is seen by getMemname().
		 */
		public String member_id="";
		public String pic_url="";
		public String is_self="";
		public String memname="";
		public String job_name="";
		public String job_label="";
		public String ishuman="";
		
		public String getMember_id() {
			return member_id;
		}
		public void setMember_id(String member_id) {
			this.member_id = member_id;
		}
		public String getPic_url() {
			return pic_url;
		}
		public void setPic_url(String pic_url) {
			this.pic_url = pic_url;
		}
		public String getIs_self() {
			return is_self;
		}
		public void setIs_self(String is_self) {
			this.is_self = is_self;
		}
		public String getMemname() {
			return memname;
		}
		public void setMemname(String memname) {
			this.memname = memname;
		}
		public String getJob_name() {
			return job_name;
		}
		public void setJob_name(String job_name) {
			this.job_name = job_name;
		}
		public String getJob_label() {
			return job_label;
		}
		public void setJob_label(String job_label) {
			this.job_label = job_label;
		}

		public String getIshuman() {
			return ishuman;
		}

		public void setIshuman(String ishuman) {
			this.ishuman = ishuman;
		}
	}
	
	
	/**
	 * Rows are created as model.new ResultList(); the list starts empty, and getResultList returns
	 * it directly, so callers append to it in place.
	 */
	public class ResultList implements Serializable
	{
		public String member_id="";
		public String job_img="";
		public String is_self="";
		public String memname="";
		public String job_name="";
		public String job_label="";
		public String pic_url="";
		
		
		public String getPic_url() {
			return pic_url;
		}
		public void setPic_url(String pic_url) {
			this.pic_url = pic_url;
		}
		public String getJob_label() {
			return job_label;
		}
		public void setJob_label(String job_label) {
			this.job_label = job_label;
		}
		public String getMember_id() {
			return member_id;
		}
		public void setMember_id(String member_id) {
			this.member_id = member_id;
		}
		public String getJob_img() {
			return job_img;
		}
		public void setJob_img(String job_img) {
			this.job_img = job_img;
		}
		public String getIs_self() {
			return is_self;
		}
		public void setIs_self(String is_self) {
			this.is_self = is_self;
		}
		public String getMemname() {
			return memname;
		}
		public void setMemname(String memname) {
			this.memname = memname;
		}
		public String getJob_name() {
			return job_name;
		}
		public void setJob_name(String job_name) {
			this.job_name = job_name;
		}
		
	}

}
