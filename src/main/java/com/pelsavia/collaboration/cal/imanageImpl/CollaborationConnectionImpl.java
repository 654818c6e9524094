/*
 * Holds an iManage EnterpriseSession together with a library name. getSession builds a repository
 * wrapper for that library on first use and caches it. close drops the cache and logs the session
 * off, logging any failure instead of throwing. getLibraryName returns the logged-on user's UID
 * property, not the stored library name.
 */
package com.pelsavia.collaboration.cal.imanageImpl;

import com.imanage.cms.api.workteam.EnterpriseSession;
import com.pelsavia.PhoenixException;
import com.pelsavia.collaboration.model.CollaborationLibrary;
import com.pelsavia.collaboration.model.CollaborationService;
import com.pelsavia.infr.SysServicesFactory;

public class CollaborationConnectionImpl implements CollaborationLibrary {
    /**
     * Null until the first getSession call, and set back to null by close.
     */
    CollaborationService repository;
    EnterpriseSession session;
    String libraryName;

    public CollaborationConnectionImpl(EnterpriseSession session, String libraryName) {
        this.session = session;
        this.libraryName = libraryName;
        repository = null;
    }

    public CollaborationService getSession() throws PhoenixException {
        try {
            if (repository == null){
                // Built once and then reused; a failed library lookup leaves the field null, so
                // the next call tries again.
                repository = new CollaborationRepositoryImpl(session.getLibraryByName(this.libraryName));
            }
        } catch (Exception ex) {
            throw new PhoenixException("Exception occurred while attempting to get Repository" + ex.getMessage(), ex);
        }
        return repository;
    }

    public String getLibraryName() throws PhoenixException {
        try{
            // Returns the BASE::UID of the logged-on user rather than libraryName; a missing
            // property makes toString fail, and that failure is rethrown as PhoenixException.
            return  session.getLoggedOnUser().getPropertyValue("BASE::UID").toString();
        }catch(Exception ex){
            throw new PhoenixException("Exception occurred while attempting to get Collaboration user name.", ex);
        }
    }

    public void close() {
        try {
            if (repository != null) {
                repository = null;
            }
            // Errors from logoff are only logged, so close never throws.
            session.logoff();
        } catch (Exception ex) {
            SysServicesFactory.getSysServices().error("CollaborationConnection.close: Unable to close conection", ex);
        }
    }
}
