/*
 * Holds a database id and a content repository session transfer object through plain getters and
 * setters.
 */
package com.pelsavia.jrupgrade;

import com.pelsavia.infr.srvcs.cr.CRSessionTO;

public class JRDetails {

	private String dbId;// Database Id
	private CRSessionTO session;

	public String getDBID() {
		return this.dbId;
	}

	public void setDBID(String dbid) {
		this.dbId = dbid;
	}

	public CRSessionTO getSession() {
		return session;
	}

	public void setSession(CRSessionTO session) {
		this.session = session;
	}
}
