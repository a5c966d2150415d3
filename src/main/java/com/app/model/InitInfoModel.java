/*
 * Holds nine String values, each starting as "" and reached only through its own getter and
 * setter. Several fields are declared after the accessors that use them, which Java permits
 * because field order within a class does not affect access.
 */
package com.app.model;

import java.io.Serializable;

public class InitInfoModel implements Serializable {
	private String url="";
	private String up_code="";
	private String version_notice="";
	/**
	 * force_update, like has_login, is a String rather than a boolean, so callers test it by
	 * comparing strings, and the "" default matches no non-empty value.
	 */
	private String force_update="";

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUp_code() {
		return up_code;
	}

	public void setUp_code(String up_code) {
		this.up_code = up_code;
	}

	public String getVersion_notice() {
		return version_notice;
	}

	public void setVersion_notice(String version_notice) {
		this.version_notice = version_notice;
	}

	public String getForce_update() {
		return force_update;
	}

	public void setForce_update(String force_update) {
		this.force_update = force_update;
	}

	private String has_login="";

	public String getHas_login() {
		return has_login;
	}

	public void setHas_login(String has_login) {
		this.has_login = has_login;
	}

	public String getHasmemname() {
		return hasmemname;
	}

	public void setHasmemname(String hasmemname) {
		this.hasmemname = hasmemname;
	}
	private String hasmemname="";

	private String class_id="";

	public String getClass_id() {
		return class_id;
	}

	public void setClass_id(String class_id) {
		this.class_id = class_id;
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

	public void setPic_url(String pic_url) {
		this.pic_url = pic_url;
	}

	private String memname="";
	
	private String pic_url="";

}
