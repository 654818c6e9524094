/*
 * Tracks which import phase is active and whether not-found errors occurred for projects, users or
 * workgroups. setInProjects and setInUsers each clear every other phase flag, while
 * setInWorkgroups expects projects to be active and keeps that flag. setInDocuments only raises
 * its own flag. reset clears phase flags but leaves exception flags as they are.
 */
package com.pelsavia.jrupgrade;

public class ImportState {
	private boolean inProjects, inWorkgroups, inUsers, inDocuments;
	private boolean exceptionInProjects, exceptionInUsers, exceptionInWorkgroups;

	public boolean isExceptionInProjects() {
		return this.exceptionInProjects;
	}

	public void setExceptionInProjects(boolean exceptionInProjects) {
		this.exceptionInProjects = exceptionInProjects;
	}

	public boolean isExceptionInUsers() {
		return this.exceptionInUsers;
	}

	public void setExceptionInUsers(boolean exceptionInUsers) {
		this.exceptionInUsers = exceptionInUsers;
	}

	public boolean isExceptionInWorkgroups() {
		return this.exceptionInWorkgroups;
	}

	public void setExceptionInWorkgroups(boolean exceptionInWorkgroups) {
		this.exceptionInWorkgroups = exceptionInWorkgroups;
	}

	/**
	 * True when any of the three exception flags is set; reset does not clear them.
	 */
	public boolean doesNotFoundExceptionsExist() {
		return this.exceptionInProjects || this.exceptionInUsers || this.exceptionInWorkgroups; 
	}

	public void setInProjects() {
		this.inProjects = true;
		this.inWorkgroups = false;
		this.inUsers = false;
		this.inDocuments = false;
	}

	public void setInWorkgroups(boolean wkgrpState) {
		// Checked only when the JVM runs with assertions enabled; inProjects stays as it was
		// either way.
		assert this.inProjects;
		this.inWorkgroups = wkgrpState;
		this.inUsers = false;
		this.inDocuments = false;
	}

	public void setInUsers() {
		this.inUsers = true;
		this.inProjects = false;
		this.inWorkgroups = false;
		this.inDocuments = false;
	}

	/**
	 * Other phase flags are left alone, so documents are tracked on top of the current projects or
	 * users phase.
	 */
	public void setInDocuments() {
		this.inDocuments = true;
	}

	public void reset() {
		this.inUsers = false;
		this.inProjects = false;
		this.inWorkgroups = false;
		this.inDocuments = false;
	}

	public boolean isInProjects() {
		return this.inProjects;
	}

	public boolean isInWorkgroups() {
		return this.inWorkgroups;
	}

	public boolean isInUsers() {
		return this.inUsers;
	}

	public boolean isInDocuments() {
		return this.inDocuments;
	}
}
