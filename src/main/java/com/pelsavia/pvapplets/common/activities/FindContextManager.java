/*
 * Keeps three boolean flags (find mode, locked-table search, and whether the locked-table popup
 * was invoked) in one shared instance, so separate callers read and write the same state through
 * getInstance. Each flag starts false and changes only through its setter.
 */
package com.pelsavia.pvapplets.common.activities;

public final class FindContextManager {

	private static FindContextManager m_findContextMgr = null;
	
	private boolean m_findMode = false;
	
	private boolean m_lockedTableSearch = false;
	
	private boolean m_lockedTablePopupInvoked = false;
	
	private FindContextManager() {}
	
	/**
	 * Created on the first call; later calls return that same object.
	 */
	public static FindContextManager getInstance() {
	if ( m_findContextMgr == null ) {
		  m_findContextMgr = new FindContextManager();
		}
		return m_findContextMgr;
	}
	
	public boolean isFindMode() {
		return m_findMode;
	}
	public void setFindMode(boolean findMode) {
		this.m_findMode = findMode;
	}
	
	public boolean isLockedTableSearch() {
		return m_lockedTableSearch;
	}

	public void setLockedTableSearch(boolean lockedTableSearch) {
		m_lockedTableSearch = lockedTableSearch;
	}

	public boolean isLockedTablePopupInvoked() {
		return m_lockedTablePopupInvoked;
	}

	public void setLockedTablePopupInvoked(boolean lockedTablePopupInvoked) {
		m_lockedTablePopupInvoked = lockedTablePopupInvoked;
	}
}
