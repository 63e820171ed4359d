/*
 * Process-wide state that the screens reach through getApplication(): the user name set at login,
 * the ids of paid menus that suppress the free-use prompt, and appId. Values live only in memory
 * and reset when the process restarts.
 */
package com.melvelin.gclass;

import android.app.Application;

import com.melvelin.gccss_23.R;

import java.util.HashSet;
import java.util.Set;

/**
 * Holds the signed-in user and the menus paid for, and reads the service and knowledge base
 * addresses from the string resources.
 */
public class MyApplication extends Application {
	public String appId = "23";
	/** The ids of the menus paid for. */
	public Set<String> paidMenuIds = new HashSet<String>();
	private String userId = "";

	/** "" until someone logs in. */
	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getLoginUserId() {
		return getUserId();
	}

	/**
	 * Both addresses are read from string resources on every call.
	 */
	public String getServiceUrl() {
		return getString(R.string.service_url);
	}

	public String getKnowledgeBaseUrl() {
		return getString(R.string.knowledge_base_url);
	}
}
