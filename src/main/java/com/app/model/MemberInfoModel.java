/*
 * Holds three private String values, memname, pic_url and sign, each starting as "" and read and
 * written only through its getter and setter.
 */
package com.app.model;

import java.io.Serializable;

public class MemberInfoModel implements Serializable {
	private String memname="";

	public String getMemname() {
		return memname;
	}

	public void setMemname(String memname) {
		this.memname = memname;
	}

	public String getPic_url() {
		return pic_url;
	}

	public void setPic_url(String pic_url) {
		this.pic_url = pic_url;
	}

	private String pic_url="";

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	private String sign="";


}
