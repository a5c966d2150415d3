/*
 * Gathers several page parts into one Serializable object: three lists of Sjpm, MessageList and
 * ExplainList entries, one TableZt holding ten String values, and seven String fields. All nested
 * types are non-static inner classes, and tableZt is built in a field initializer, so a new
 * FirstIndexModel already owns a TableZt bound to itself rather than null. Every String and every
 * list starts empty; setters replace references without copying.
 */
package com.app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FirstIndexModel implements Serializable {
	List<Sjpm> sjpm=new ArrayList<>();
	List<MessageList> messageList=new ArrayList<>();
	List<ExplainList> explainList=new ArrayList<>();
	/**
	 * Created here with this model as its outer instance; setTableZt can swap in a TableZt made
	 * from another FirstIndexModel, which then keeps its reference to that other model.
	 */
	TableZt tableZt=new TableZt();
	/**
	 * showbshz and result_status are plain Strings; nothing in this class limits them to the codes
	 * noted beside them, so any text passed in is kept.
	 */
	public String showbshz="";//1显示，其他不显示
	public String hzjzzt="";
	public String result_status="";//0-未提交汇总 1-待填写，已提交 2-待提交汇总
	public String module_name="";
	public String base_module_id="";
	public String lun_name="";
	public String group_name="";

	/**
	 * The lists are package-private, so classes in com.app.model can reach them directly as well
	 * as through these accessors.
	 */
	public List<Sjpm> getSjpm() {
		return sjpm;
	}
	public void setSjpm(List<Sjpm> sjpm) {
		this.sjpm = sjpm;
	}
	public List<MessageList> getMessageList() {
		return messageList;
	}
	public void setMessageList(List<MessageList> messageList) {
		this.messageList = messageList;
	}

	public List<ExplainList> getExplainList() {
		return explainList;
	}

	public void setExplainList(List<ExplainList> explainList) {
		this.explainList = explainList;
	}
	public TableZt getTableZt() {
		return tableZt;
	}
	public void setTableZt(TableZt tableZt) {
		this.tableZt = tableZt;
	}
	/**
	 * Fields from showbshz to group_name are public, so they can be changed directly as well as
	 * through these accessors; both routes reach the same storage.
	 */
	public String getShowbshz() {
		return showbshz;
	}
	public void setShowbshz(String showbshz) {
		this.showbshz = showbshz;
	}
	public String getHzjzzt() {
		return hzjzzt;
	}
	public void setHzjzzt(String hzjzzt) {
		this.hzjzzt = hzjzzt;
	}
	public String getGroup_name() {
		return group_name;
	}

	public void setGroup_name(String group_name) {
		this.group_name = group_name;
	}

	public String getLun_name() {
		return lun_name;
	}

	public void setLun_name(String lun_name) {
		this.lun_name = lun_name;
	}

	public String getModule_name() {
		return module_name;
	}

	public void setModule_name(String module_name) {
		this.module_name = module_name;
	}

	public String getBase_module_id() {
		return base_module_id;
	}

	public void setBase_module_id(String base_module_id) {
		this.base_module_id = base_module_id;
	}

	public String getResult_status() {
		return result_status;
	}

	public void setResult_status(String result_status) {
		this.result_status = result_status;
	}

	/**
	 * A name/value pair; like the other entry types, it needs an enclosing FirstIndexModel to be
	 * created, and serializing it writes that model too.
	 */
	public class ExplainList implements Serializable {
		private String name="";
		private String value="";
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public String getValue() {
			return value;
		}
		public void setValue(String value) {
			this.value = value;
		}

	}
	/**
	 * All ten values are Strings defaulting to empty; none is parsed or checked here.
	 */
	public class TableZt implements Serializable {
		private String glryjlz="";
		private String ygjlz="";
		private String yggzap="";
		private String glrypxz="";
		private String ygpxz="";
		private String ygjxfp="";
		private String ygyxrwfp="";
		private String yxgwfyfp="";
		private String wtmbjlfp="";//未填目标奖励分配
		private String wtqyfdjh="";

		public String getWtqyfdjh() {
			return wtqyfdjh;
		}

		public void setWtqyfdjh(String wtqyfdjh) {
			this.wtqyfdjh = wtqyfdjh;
		}

		public String getYxgwfyfp() {
			return yxgwfyfp;
		}
		public void setYxgwfyfp(String yxgwfyfp) {
			this.yxgwfyfp = yxgwfyfp;
		}
		public String getWtmbjlfp() {
			return wtmbjlfp;
		}
		public void setWtmbjlfp(String wtmbjlfp) {
			this.wtmbjlfp = wtmbjlfp;
		}
		public String getYgjxfp() {
			return ygjxfp;
		}
		public void setYgjxfp(String ygjxfp) {
			this.ygjxfp = ygjxfp;
		}
		public String getYgyxrwfp() {
			return ygyxrwfp;
		}
		public void setYgyxrwfp(String ygyxrwfp) {
			this.ygyxrwfp = ygyxrwfp;
		}
		public String getGlryjlz() {
			return glryjlz;
		}
		public void setGlryjlz(String glryjlz) {
			this.glryjlz = glryjlz;
		}
		public String getYgjlz() {
			return ygjlz;
		}
		public void setYgjlz(String ygjlz) {
			this.ygjlz = ygjlz;
		}
		public String getYggzap() {
			return yggzap;
		}
		public void setYggzap(String yggzap) {
			this.yggzap = yggzap;
		}
		public String getGlrypxz() {
			return glrypxz;
		}
		public void setGlrypxz(String glrypxz) {
			this.glrypxz = glrypxz;
		}
		public String getYgpxz() {
			return ygpxz;
		}
		public void setYgpxz(String ygpxz) {
			this.ygpxz = ygpxz;
		}
	}
	/**
	 * Exposes its fields as public as well as through accessors, and push_time is kept as unparsed
	 * text, so ordering messages by time needs parsing elsewhere.
	 */
	public class MessageList implements Serializable {
		public String message_id="";
		public String push_time="";
		public String content="";
		public String getMessage_id() {
			return message_id;
		}

		public void setMessage_id(String message_id) {
			this.message_id = message_id;
		}

		public String getPush_time() {
			return push_time;
		}

		public void setPush_time(String push_time) {
			this.push_time = push_time;
		}

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

	}
	/**
	 * Carries rank and pm as separate Strings, and nothing here keeps them in step, so setting one
	 * leaves the other as it was.
	 */
	public class Sjpm implements Serializable {
		public String param_value="";
		public String param_code="";
		public String rank="";
		public String param_name="";
		/**
		 * Public like the other Sjpm fields, so direct assignment bypasses setPm with the same
		 * effect.
		 */
		public String pm="";

		public String getParam_value() {
			return param_value;
		}

		public void setParam_value(String param_value) {
			this.param_value = param_value;
		}

		public String getParam_code() {
			return param_code;
		}

		public void setParam_code(String param_code) {
			this.param_code = param_code;
		}

		public String getRank() {
			return rank;
		}

		public void setRank(String rank) {
			this.rank = rank;
		}

		public String getParam_name() {
			return param_name;
		}

		public void setParam_name(String param_name) {
			this.param_name = param_name;
		}
		public String getPm() {
			return pm;
		}

		public void setPm(String pm) {
			this.pm = pm;
		}
	}
}
