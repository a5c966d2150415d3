/*
 * Holds a list of Qylb entries plus six String values (commmit, iskeep, tips, issubmit, total and
 * max_value), and each Qylb in turn holds five Strings and a list of Info entries with a single
 * value. The nesting uses non-static inner classes three deep, so an Info is made as qylb.new
 * Info() from a Qylb, which itself needs a CopLoanPlanModel. All Strings and lists start empty;
 * getters return the stored objects and setters replace them without copying.
 */
package com.app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CopLoanPlanModel implements Serializable{
	List<Qylb> qylb= new ArrayList<Qylb>();
	private String commmit="";
	private String iskeep="";
	private String tips="";
	private String issubmit="";
	/**
	 * total and max_value are stored as text; nothing here parses them or checks one against the
	 * other or against the Qylb entries.
	 */
	private String total="";
	private String max_value="";

	public List<Qylb> getQylb() {
		return qylb;
	}

	public void setQylb(List<Qylb> qylb) {
		this.qylb = qylb;
	}

	public String getMax_value() {
		return max_value;
	}
	public void setMax_value(String max_value) {
		this.max_value = max_value;
	}
	public String getTotal() {
		return total;
	}
	public void setTotal(String total) {
		this.total = total;
	}
	public String getIssubmit() {
		return issubmit;
	}
	public void setIssubmit(String issubmit) {
		this.issubmit = issubmit;
	}
	public String getIskeep() {
		return iskeep;
	}
	public void setIskeep(String iskeep) {
		this.iskeep = iskeep;
	}
	public String getTips() {
		return tips;
	}
	public void setTips(String tips) {
		this.tips = tips;
	}
	public String getCommmit() {
		return commmit;
	}
	public void setCommmit(String commmit) {
		this.commmit = commmit;
	}
	public class Qylb implements Serializable{
		private String extension_code="";
		private String extension_name="";
		private String extension_type="";
		private String loan_plan="";
		private String dif_type="";
		/**
		 * Starts empty per Qylb, so each entry owns its own list unless setInfo makes two entries
		 * share one.
		 */
		private List<Info> info=new ArrayList<>();

		public List<Info> getInfo() {
			return info;
		}

		public void setInfo(List<Info> info) {
			this.info = info;
		}

		public String getLoan_plan() {
			return loan_plan;
		}

		public void setLoan_plan(String loan_plan) {
			this.loan_plan = loan_plan;
		}
		public String getDif_type() {
			return dif_type;
		}
		public void setDif_type(String dif_type) {
			this.dif_type = dif_type;
		}
		public String getExtension_code() {
			return extension_code;
		}
		public void setExtension_code(String extension_code) {
			this.extension_code = extension_code;
		}
		public String getExtension_name() {
			return extension_name;
		}
		public void setExtension_name(String extension_name) {
			this.extension_name = extension_name;
		}
		public String getExtension_type() {
			return extension_type;
		}
		public void setExtension_type(String extension_type) {
			this.extension_type = extension_type;
		}
		/**
		 * Serializing an Info also writes its enclosing Qylb and, through it, the whole
		 * CopLoanPlanModel, since each inner instance holds a reference to its outer one.
		 */
		public class Info implements Serializable{
			private String value="";
			public String getValue() {
				return value;
			}
			public void setValue(String value) {
				this.value = value;
			}
		}
	}
}
