package com.pelsavia.collaboration.model;

import com.imanage.cms.api.workteam.EnterpriseSession;
import com.pelsavia.PhoenixException;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.collaboration.cal.imanageImpl.CollaborationConnectionImpl;
import com.pelsavia.collaboration.session.SessionFactory;
import com.pelsavia.collaboration.session.SessionSettings;

/**
 * 
 * Factory for creating a CollaborationLibrary instance.
 * 
 */
public class CollaborationLibraryFactory 
{
    //singleton instance
    private static CollaborationLibraryFactory instance = null;

    /**
     * Read once when the singleton is built, so every library it opens uses the same library name.
     */
    private SessionSettings libraryInfo;

    /**
     * @throws CollaborationException if the factory cannot be initialized properly.
     */
    CollaborationLibraryFactory() throws CollaborationException
    {
        libraryInfo = Constants.getSettings();
    }

    /**
     * @return the singleton CollaborationLibraryFactory.
     * @throws CollaborationException if there's a problem instantiating the factory.
     */
    public static CollaborationLibraryFactory getInstance() throws CollaborationException
    {
        // The factory is built on the first call; if the constructor throws, instance stays null
        // and the next call tries again.
        if (instance == null)
        {
            instance = new CollaborationLibraryFactory();
        }

        return instance;
    }

    /**
     * Opens a library for the user's logon name, or for the configured
     * collaboration domain when no user is given.
     */
    public CollaborationLibrary openLibraryForUser(UserInfoProvider userInfo) 
    	throws PhoenixException
    {
        CollaborationLibrary userLib;
        if (userInfo != null)
        	userLib = openLibraryForDomain(userInfo.getUserInfo().getLogonName());
        else
            userLib = openLibraryForDomain(
            		ReqMgrFactory.getReqMgr().getStringSetting("Database.Instance.CollaborationDomain"));
        return userLib;
    }
    
    /**
     * @param domain the domain to log on to.
     * @return a CollaborationLibrary for the given domain.
     * @throws PhoenixException if an error occurs while trying to open the Library.
     */
    public CollaborationLibrary openLibraryForDomain(String domain)
        throws PhoenixException
    {
        // Libraries from this method always sit on a domain-admin session, whichever caller asked
        // for them.
        EnterpriseSession connection = SessionFactory.getInstance().logonDomainAdmin(domain);
        String libraryName = libraryInfo.getLibraryName();
        return new CollaborationConnectionImpl(connection, libraryName);
    }

    /**
     * info must be non-null; unlike openLibraryForUser, there is no fallback to the configured
     * domain.
     */
    public CollaborationLibrary openLibraryForUserInfo(UserInfoProvider info)
        throws CollaborationException, PhoenixException
    {
        return openLibraryForInfo(info.getUserInfo());
    }

    /**
     * Opens a CollaborationLibrary logged on with the user type and log on
     * name given by userInfo.
     * @param userInfo the user to log on as.
     * @return the active CollaborationConnection.
     * @throws CollaborationException if there's a problem opening the CollaborationLibrary.
     */
    public CollaborationLibrary openLibraryForInfo(UserDetails userInfo)
        throws CollaborationException, PhoenixException
    {
        // Keep this before the logon, so the user is ensured to exist before a session logs on as
        // them.
        SessionFactory.getInstance().ensureUserExists(userInfo);
        // The numeric user type is passed as decimal text, e.g. 3 becomes "3".
        String userType = Integer.toString(userInfo.getUserType());
        EnterpriseSession connection = SessionFactory.getInstance().logonEnterprise(userType,userInfo.getLogonName(),"");
        String libraryName = libraryInfo.getLibraryName();
        return new CollaborationConnectionImpl(connection, libraryName);
    }
}
