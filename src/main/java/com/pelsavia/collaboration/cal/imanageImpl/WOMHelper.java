/*
 * Provisions iManage users and a shared collaboration workspace through administrative sessions
 * configured by SessionSettings. getUser finds or creates the person trustee and then makes sure
 * the configured workspace and its four named security policies exist. Trustee searches use a
 * library session that is logged on lazily with admin credentials; workspace and facility work
 * uses an enterprise session. Both sessions are kept in fields and reused until releaseSessions
 * logs them off. The session fields are not synchronized; only user creation is serialized, by a
 * class-wide lock.
 */
package com.pelsavia.collaboration.cal.imanageImpl;

import com.imanage.cms.api.workteam.EnterpriseSession;
import com.imanage.cms.api.workteam.Facility;
import com.imanage.cms.api.workteam.Library;
import com.imanage.cms.api.workteam.LibrarySession;
import com.imanage.cms.api.workteam.SearchArgument;
import com.imanage.cms.api.workteam.SecurityPolicy;
import com.imanage.cms.api.workteam.SessionManager;
import com.imanage.cms.api.workteam.Trustee;
import com.imanage.cms.api.workteam.TrusteeContainer;
import com.imanage.cms.api.workteam.User;
import com.imanage.cms.api.workteam.Workspace;
import com.imanage.cms.exceptions.workteam.WorkteamException;
import com.pelsavia.PhoenixException;
import com.pelsavia.collaboration.model.CollaborationException;
import com.pelsavia.collaboration.model.Constants;
import com.pelsavia.collaboration.model.UserDetails;
import com.pelsavia.collaboration.session.SessionSettings;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * A wrapper around iManage Work|Site Objects Manager (WOM) that provides utility methods
 * for Collaboration use.
 *
 */
public class WOMHelper {
    /**
     * Static, so the find-then-create step in findOrCreateUser is serialized across all WOMHelper
     * instances, not just one.
     */
    private static Object lock = new Object();
    /**
     * Created by logonEnterpriseSession or findFacility, and cleared by releaseSessions.
     */
    private EnterpriseSession enterpriseSession;
    /**
     * Read once per instance; it supplies the server, library, application name, admin credentials
     * and workspace name, and provides println logging.
     */
    private SessionSettings logger = Constants.getSettings();
    /**
     * Logged on by the first trustee search and reused by later ones.
     */
    private LibrarySession librarySession;

    /**
     * Constructor.
     *
     * @throws CollaborationException
     *             thrown if connection information cannot be obtained.
     */
    public WOMHelper() throws CollaborationException {
    }

    /**
     * Return User from iManage.
     *
     * @return iManage User object
     * @throws WorkteamException
     * @throws PhoenixException
     */
    public User getUser(UserDetails userDetails) throws WorkteamException, PhoenixException {
        // The user must exist first because addUserToWorkspace reads the user's preferences
        // facility and domain.
        User user = findOrCreateUser(userDetails);
        addUserToWorkspace(user, logger.getCollaborationWorkspaceName());
        return user;
    }

    /**
     * Check to see if the user exists, and create them if needed.
     *
     * @return user object
     * @throws PhoenixException
     * @throws WorkteamException
     */
    public User findOrCreateUser(UserDetails userDetails) throws PhoenixException, WorkteamException {
        logger.println("Validating Collaboration User: " + userDetails.getUserType());
        // Searches for a person whose RDN is the user type as a string and whose domain is the
        // logon name: type 42 with logon "sales" gives BASE::RDN = "42" AND BASE::DOMAIN =
        // "sales".
        User user = (User)findTrustee(Integer.toString(userDetails.getUserType()), Trustee.EnumTrusteeClass.PERSONCLASS, userDetails.getLogonName()); // Attempt to find the user in iManage
        // The search is repeated under the lock so that a user created by another caller between
        // the first search and taking the lock is found instead of being created twice.
        if (user == null)
            synchronized (lock) {
                user = (User)findTrustee(Integer.toString(userDetails.getUserType()), Trustee.EnumTrusteeClass.PERSONCLASS, userDetails.getLogonName());
                if (user == null)
                    user = createUser(userDetails);
            }
        return user;
    }

    /**
     * find a specific Trustee matching the supplied parameters
     *
     * @param rdn rdn to locate
     * @param trusteeClass the Trustee class to filter on
     * @param domain domain to filter on, may be null or zero length
     * @return trustee user trustee matching the supplied paramters, null if
     *         none found.
     * @throws WorkteamException
     */
    public Trustee findTrustee(final String rdn, final Trustee.EnumTrusteeClass trusteeClass, final String domain)
        throws PhoenixException, WorkteamException {
        // Logs on with the admin credentials from settings only when no library session exists
        // yet.
        if (librarySession == null) {
            librarySession = SessionManager.getInstance().createLibrarySession();
            librarySession.logon(logger.getAppName(), logger.getServerName(), logger.getLibraryName(), logger.getAdminUserName(), logger.getAdminUserPassword());
        }
        Library lib = librarySession.getLibraryByName(logger.getLibraryName()); // Get Library object
        SearchArgument sa = new SearchArgument();
        // With rdn "42" and domain "sales" the condition becomes BASE::RDN = "42" AND BASE::DOMAIN
        // = "sales"; a null or empty domain leaves only the RDN test.
        String profileCondition = MessageFormat.format("BASE::RDN = \"{0}\"", new Object[] { rdn });
        if (domain != null && domain.length() > 0)
            profileCondition += MessageFormat.format(" AND BASE::DOMAIN = \"{0}\"", new Object[] { domain });
        sa.setProfileCondition(profileCondition);
        Collection<Trustee> c = lib.searchTrustees(sa);
        // Trustees of other classes that share the RDN are skipped; the first match is returned,
        // and null is returned if none of them has the requested class.
        for (Trustee trustee : c) {
            if (trustee.getTrusteeClass().equals(trusteeClass))
                return trustee;
        }
        return null;
    }

    public Trustee[] findTrustees(final String[] uids, final Trustee.EnumTrusteeClass trusteeClass, final String domain)
        throws PhoenixException, WorkteamException {
        if (librarySession == null) {
            librarySession = SessionManager.getInstance().createLibrarySession();
            librarySession.logon(logger.getAppName(), logger.getServerName(), logger.getLibraryName(), logger.getAdminUserName(), logger.getAdminUserPassword());
        }
        Library lib = librarySession.getLibraryByName(logger.getLibraryName()); // Get Library object
        SearchArgument sa = new SearchArgument();
        // Limits the search results to the UID and SID properties of User items.
        SearchArgument.SearchReturnedItem[] returnedItems = new SearchArgument.SearchReturnedItem[1];
        String[] returnedProperties = { "BASE::UID", "BASE::SID" };
        returnedItems[0] = new SearchArgument.SearchReturnedItem(User.class, returnedProperties);
        sa.setReturnedItems(returnedItems);
        StringBuilder uidArray = new StringBuilder(50);
        String separator = "";
        // Joins the quoted ids with commas, so {"a","b"} becomes "a","b" and the condition becomes
        // BASE::UID IN ("a","b").
        for (int i = 0; i < uids.length; i++) {
            uidArray.append(separator);
            uidArray.append("\"").append(uids[i]).append("\"");
            separator = ",";
        }
        String profileCondition = MessageFormat.format("BASE::UID IN ({0})", new Object[] { uidArray.toString() });
        if (domain != null && domain.length() > 0)
            profileCondition += MessageFormat.format(" AND BASE::DOMAIN = \"{0}\"", new Object[] { domain });
        sa.setProfileCondition(profileCondition);
        Collection<Trustee> sr = lib.searchTrustees(sa);
        Iterator<Trustee> i = sr.iterator();
        List<Trustee> l = new ArrayList<Trustee>();
        while (i.hasNext()) {
            Trustee trustee = i.next();
            // Only trustees of the requested class are kept; if nothing matches, the result is an
            // empty array, not null.
            if (trustee.getTrusteeClass().equals(trusteeClass))
                l.add(trustee);
        }
        return l.toArray(new Trustee[l.size()]);
    }

    /**
     * Delete a user from iManage.
     *
     * @param user
     * @throws PhoenixException
     * @throws WorkteamException
     */
    void deleteUser(User user) throws PhoenixException, WorkteamException {
        // The user's domain is located as a domain-class trustee with that RDN, and the user is
        // removed from it as a child.
        Trustee tl = findTrustee(user.getDomain(), Trustee.EnumTrusteeClass.DOMAINCLASS, null);
        if (tl == null)
            throw new CollaborationException(MessageFormat.format("Unable to find domain \"{0}\"", new Object[] { user.getDomain() }));
        TrusteeContainer tlist = (TrusteeContainer)tl;
        tlist.deleteChildTrustee(user);
    }

    /**
     * Create an iManage user for a given collaboration user.
     *
     * @param userDetails
     * @return iManage user object
     * @throws PhoenixException
     * @throws WorkteamException
     */
    User createUser(UserDetails userDetails) throws PhoenixException, WorkteamException {
        // The logon name is used as the domain here; the domain trustee with that RDN becomes the
        // parent of the new person.
        Trustee trusteeList = findTrustee(userDetails.getLogonName(), Trustee.EnumTrusteeClass.DOMAINCLASS, null);
        if (trusteeList == null)
            throw new CollaborationException(MessageFormat.format("Unable to find domain \"{0}\"", new Object[] { userDetails.getLogonName() }));
        TrusteeContainer tlist = (TrusteeContainer)trusteeList;
        User user = (User)tlist.createChildTrustee(Trustee.EnumTrusteeClass.PERSONCLASS);
        String userId = Integer.toString(userDetails.getUserType());
        // Both UID and RDN are set to the user-type string and the domain to the logon name, which
        // are the values findOrCreateUser searches for, so later calls find this user.
        user.setPropertyValue("BASE::UID", userId);
        user.setPropertyValue("BASE::RDN", userId);
        user.setPropertyValue("BASE::TRUSTEE_TYPE", Constants.TRUSTEE_TYPE);
        user.setPropertyValue("BASE::IS_ENABLED", Boolean.TRUE);
        user.setPropertyValue("BASE::DOMAIN", userDetails.getLogonName());
        // The new user inherits the preferences facility and home page workspace of its domain
        // trustee.
        String preferenceFacility = trusteeList.getPropertyValue("BASE::PREFERENCES_FACILITY").toString();
        user.setPropertyValue("BASE::HOME_PAGE_WORKSPACE", trusteeList.getPropertyValue("BASE::HOME_PAGE_WORKSPACE").toString());
        user.setPropertyValue("BASE::PREFERENCES_FACILITY", preferenceFacility);
        // Copies the first name, full name and email; the business phone is set from the email.
        user.setFirstName(userDetails.getFirstName());
        user.setBusinessPhone(userDetails.getEmail());
        user.setFullName(userDetails.getFullName());
        user.setEmail1(userDetails.getEmail());
        // All properties are set first and then saved by this single update call.
        user.update();
        logger.println("Successfully created iManage user '" + userId + " for '" + userDetails.getFullName() + "'");
        return user;
    }

    public void addUserToWorkspace(User user, String workspaceName) throws PhoenixException, WorkteamException {
        Workspace workspace = null;
        SearchArgument sa = new SearchArgument();
        // The facility name comes from the user's preferences facility, and the enterprise session
        // is logged on for the user's domain before the facility is looked up.
        String libName = user.getPreferencesFacility().getName();
        String domainName = user.getDomain();
        logonEnterpriseSession(domainName);
        Facility facility = findFacility(libName);
        // An empty SearchArgument lists every workspace; the first one whose name matches
        // case-insensitively is used.
        Collection<Workspace> sr = facility.searchWorkspaces(sa);
        Iterator<Workspace> workspaces = sr.iterator();
        while (workspaces.hasNext()) {
            Workspace w = workspaces.next();
            if (w.getName().equalsIgnoreCase(workspaceName)) {
                workspace = w;
                break;
            }
        }
        if (workspace == null) { // Workspace not found, create it
            logger.println("Creating root workspace.");
            workspace = facility.createWorkspace();
            workspace.setName(workspaceName);
            // A new workspace gets the user's whole domain trustee as a member before it is saved.
            TrusteeContainer g = (TrusteeContainer)findTrustee(domainName, Trustee.EnumTrusteeClass.DOMAINCLASS, null); // Add the domain trustee as a member
            workspace.addTrusteeContainerMember(g);
            workspace.update(); // create workspace
        }
        // Collects the names of the existing policies so that only the missing ones among the four
        // fixed names are created, which lets repeated calls leave existing policies alone; the
        // names are matched exactly.
        Iterator<SecurityPolicy> iterSP = workspace.getAllSecurityPolicies().iterator();
        List<String> l = new ArrayList<String>(); // store the existing policies
        while (iterSP.hasNext())
            l.add((iterSP.next()).getName());
        if (!l.contains("Shared"))
            createSharedPolicy(workspace, domainName);
        if (!l.contains("Personal"))
            createPersonalPolicy(workspace, domainName);
        if (!l.contains("Read Only"))
            createReadOnlyPolicy(workspace, domainName);
        if (!l.contains("PrimaveraPublic"))
            createPublicPolicy(workspace, domainName);
    }

    public void logonEnterpriseSession(String domainName) throws WorkteamException {
        if (enterpriseSession == null) {
            // Logs on as DomainAdmin with an empty password, but only on the first call; later
            // calls keep the existing session even if a different domain is passed.
            enterpriseSession = SessionManager.getInstance().createEnterpriseSession();
            enterpriseSession.logon(logger.getAppName(), logger.getServerName(), domainName, "DomainAdmin", "");
        }
    }

    public Facility findFacility(String name) throws WorkteamException, PhoenixException {
        // If no session exists yet, one is created here without a logon; addUserToWorkspace calls
        // logonEnterpriseSession before reaching this point.
        if (enterpriseSession == null)
            enterpriseSession = SessionManager.getInstance().createEnterpriseSession();
        Library lib = enterpriseSession.getLibraryByName(logger.getLibraryName());
        Collection<Facility> colFacility = lib.getAllFacilities();
        Facility facility = null;
        for (Facility f : colFacility) {
            // The facility name is matched exactly and case-sensitively, unlike the workspace
            // lookup.
            if (f.getName().equals(name)) {
                facility = f;
                break;
            }
        }
        if (facility == null)
            throw new CollaborationException(MessageFormat.format("Unable to find facility \"{0}\"", new Object[] { name }));
        return facility;
    }

    public void createPublicPolicy(Workspace w, String domain) throws WorkteamException, PhoenixException {
        SecurityPolicy security = w.createSecurityPolicy();
        Trustee t = findTrustee(domain, Trustee.EnumTrusteeClass.DOMAINCLASS, null);
        security.setName("PrimaveraPublic");
        // Full control is both the default level and the level granted to the domain trustee.
        security.setDefaultLevel(SecurityPolicy.Access.FULL_CONTROL);
        security.addTrusteeAccess(t, SecurityPolicy.Access.FULL_CONTROL);
        security.update();
    }

    public void createReadOnlyPolicy(Workspace w, String domain) throws WorkteamException, PhoenixException {
        Trustee t = findTrustee(domain, Trustee.EnumTrusteeClass.DOMAINCLASS, null);
        SecurityPolicy security = w.createSecurityPolicy();
        security.setName("Read Only");
        // View is both the default level and the level granted to the domain trustee.
        security.setDefaultLevel(SecurityPolicy.Access.VIEW);
        security.addTrusteeAccess(t, SecurityPolicy.Access.VIEW);
        security.update();
    }

    public void createPersonalPolicy(Workspace w, String domain) throws WorkteamException {
        SecurityPolicy security = w.createSecurityPolicy();
        security.setName("Personal");
        // No access by default, and no trustee is added; the domain argument is not used.
        security.setDefaultLevel(SecurityPolicy.Access.NO_ACCESS);
        security.update();
    }

    public void createSharedPolicy(Workspace w, String domain) throws WorkteamException {
        SecurityPolicy security = w.createSecurityPolicy();
        security.setName("Shared");
        // Delete is the default access level, and no trustee entries are added.
        security.setDefaultLevel(SecurityPolicy.Access.DELETE);
        security.update();
    }

    public void releaseSessions() throws CollaborationException {
        try {
            // Each session is logged off and its field cleared so that the next call logs on
            // again; if the library logoff throws, the enterprise session is left as it is and
            // both fields keep their values.
            if (librarySession != null)
                librarySession.logoff();
            librarySession = null;
            if (enterpriseSession != null)
                enterpriseSession.logoff();
            enterpriseSession = null;
        } catch (WorkteamException e) {
            throw new CollaborationException("WOMHelper: Trouble releasing internal sessions", e);
        }
    }
}
