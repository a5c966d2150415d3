/*
 * Holds a list of MemberList entries and six String values (submit, keep, commmit, tips, max_value
 * and total), all starting empty. MemberList is a non-static inner class with ten String fields,
 * so each entry is created from an existing page model, and serializing it also writes that model.
 * Getters return the stored list itself, and setters replace it without copying.
 */
package com.app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GlryjlfpPageModel implements Serializable {
	private String submit="";
	private String keep="";
	private String commmit="";
	private String tips="";
	private String max_value="";
	/**
	 * max_value and total are text; nothing here parses them or checks one against the other.
	 */
	private String total="";


	/**
	 * Package-private, so classes in com.app.model can reach the list directly as well as through
	 * getMemberList.
	 */
	List<MemberList> memberList=new ArrayList<>();

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String getMax_value() {
		return max_value;
	}

	public void setMax_value(String max_value) {
		this.max_value = max_value;
	}

	public String getSubmit() {
		return submit;
	}

	public void setSubmit(String submit) {
		this.submit = submit;
	}

	public String getKeep() {
		return keep;
	}

	public void setKeep(String keep) {
		this.keep = keep;
	}

	public String getCommmit() {
		return commmit;
	}

	public void setCommmit(String commmit) {
		this.commmit = commmit;
	}

	public String getTips() {
		return tips;
	}

	public void setTips(String tips) {
		this.tips = tips;
	}

	public List<MemberList> getMemberList() {
		return memberList;
	}

	public void setMemberList(List<MemberList> memberList) {
		this.memberList = memberList;
	}


	/**
	 * internal_manage, perform_super, super_com_meet and extent_market are Strings; no accessor
	 * converts or range-checks them, so validating any numbers they hold is not done here.
	 */
	public class MemberList implements Serializable {
		private String member_id="";
		private String memname="";
		private String pic_url="";
		private String is_self="";
		private String internal_manage="";
		private String perform_super="";
		private String super_com_meet="";
		private String extent_market="";
		private String job_name="";
		private String job_label="";

		public String getJob_label() {
			return job_label;
		}

		public void setJob_label(String job_label) {
			this.job_label = job_label;
		}

		public String getIs_self() {
			return is_self;
		}
		public void setIs_self(String is_self) {
			this.is_self = is_self;
		}
		public String getInternal_manage() {
			return internal_manage;
		}
		public void setInternal_manage(String internal_manage) {
			this.internal_manage = internal_manage;
		}
		public String getPerform_super() {
			return perform_super;
		}
		public void setPerform_super(String perform_super) {
			this.perform_super = perform_super;
		}
		public String getSuper_com_meet() {
			return super_com_meet;
		}
		public void setSuper_com_meet(String super_com_meet) {
			this.super_com_meet = super_com_meet;
		}
		public String getExtent_market() {
			return extent_market;
		}
		public void setExtent_market(String extent_market) {
			this.extent_market = extent_market;
		}
		public String getJob_name() {
			return job_name;
		}

		public void setJob_name(String job_name) {
			this.job_name = job_name;
		}

		public String getMember_id() {
			return member_id;
		}

		public void setMember_id(String member_id) {
			this.member_id = member_id;
		}

		public String getMemname() {
			return memname;
		}

		public void setMemname(String memname) {
			this.memname = memname;
		}

		public String getPic_url() {
			return pic_url;
		}

		/**
		 * Stores the given reference, so a null here makes getPic_url return null instead of the
		 * empty default.
		 */
		public void setPic_url(String pic_url) {
			this.pic_url = pic_url;
		}
	}
}
