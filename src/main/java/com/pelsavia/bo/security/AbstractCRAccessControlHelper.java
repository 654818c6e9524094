package com.pelsavia.bo.security;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.ContentRepositoryPrivilegeAccessor;
import com.pelsavia.bo.ContentRepositoryPrivilegeAccessorFactory;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.infr.srvcs.cr.CRSecurityPolicy;
import com.pelsavia.infr.srvcs.cr.CRTO;

import java.util.List;

/**
 * Base implementation of the content repository access checks.
 * The subclass decide which each API method means and which rules will be used.
 *
 */
public abstract class AbstractCRAccessControlHelper implements ICRAccessControllable
{
    protected CRTO                      crTarget;
    protected int                       userId;
    protected Projwbs                   project;
    protected boolean                   viewable;
    protected boolean                   updatable;
    protected boolean                   author;
    protected int                       accessLevel;
    protected String                    licenseType;
    protected boolean                   forPrivate;
    protected boolean                   forProject;
    protected boolean                   forWorkgroup;
    protected boolean                   superUser = false;
    protected boolean                   projectLocked = false;
    protected boolean                   projectExclusivelyOpened = false;
    protected PSessionCommands          session;

    /**
     * Constructor. The top level folder is uninitialized (the accessLevel is -1).
     *
     * @param   userId      The id of the user accessing the document.
     * @param   project     The project containing the folder who's access-level
     *                      will be determined or null.
     * @param   crTO        The transfer-object for the document or folder.
     * @param   session     the session
     *
     * @throws  PhoenixException
     */
    public AbstractCRAccessControlHelper(
        int             userId,
        Projwbs         project,
        CRTO            crTO,
        PSessionCommands   session
    )
        throws PhoenixException
    {
        this.userId = userId;
        this.project = project;
        this.crTarget = crTO;
        // Starts at -1 and stays there when no branch of computeAccessLevel assigns a level, e.g.
        // a private item whose home user is someone else. Checks of the form accessLevel <= 2 or
        // <= 3 treat -1 as the lowest level.
        this.accessLevel = -1;
        this.licenseType = null;
        this.session = session;

        // Without a security policy the constructor stops here. The item is view-only for
        // everyone, ownership flags stay false, and computeAccessLevel never runs, so accessLevel
        // stays -1.
        CRSecurityPolicy	sp = crTarget.getSecurityPolicy();
        if (sp == null) {
            this.updatable = false;
            this.viewable = true;
            return;
        }

        Integer userIdHome = crTO.getUserId();
        // Exactly one of forWorkgroup, forProject and forPrivate is true. A workgroup id or uuid
        // wins; otherwise an item with no home user is a project item, and one with a home user is
        // private.
        forWorkgroup = (crTO.getWorkgroupId() != null) || (crTO.getWorkgroupUuid() != null);
        forProject = (userIdHome == null) && !forWorkgroup;
        forPrivate = !forProject && !forWorkgroup;
        // The author is the author user, or, for a private item only, the home user.
        author = (userId == crTO.getAuthorUserId() || 
        		(forPrivate && userId == userIdHome));
        // Authors start with full view and update rights. Non-authors get their rights from the
        // policy further down.
        this.viewable = this.author;
        this.updatable = this.viewable;

        superUser = ReqMgrFactory.getReqMgr().isSuperUser(session.getRequest());
        
        // Private items never read lock state, so a locked project cannot make them read-only.
        if (!forPrivate){
        	Integer projectId = crTO.getProjectId();
        	if (projectId != null) {
        		projectLocked = ReqMgrFactory.getReqMgr().isProjectLocked(session.getRequest(), crTO.getProjectId().toString());
        		projectExclusivelyOpened = isProjectExclusivelyOpened(crTO.getProjectId(), session);
        	}
        }

        // TS-only is checked first, so a session holding both licenses is recorded as "TS". With
        // neither license, licenseType stays null.
        if (session.hasTSOnlyLicense()) {
        	licenseType = "TS";
        }
        else if (session.hasPmLicense()) {
        	licenseType = "WEB_PM";
        }

        //compute access level (computeAccessLevel calls into a subclass defined method)
        computeAccessLevel(userId, crTO);
 
        if (!this.author) {
            // The policy is read again after the subclass hook and the remote calls, rather than
            // reusing the earlier value. If it is now null, the author defaults stay in place.
            sp = crTarget.getSecurityPolicy();
            if (sp != null) {
                this.viewable = (sp != CRSecurityPolicy.Personal);
                this.updatable = ((sp == CRSecurityPolicy.Shared) 
                	|| (sp == CRSecurityPolicy.FullAccess));
            }
        }
        // "locked" or "exclusively opened" projects are read-only
        updatable = updatable && !projectLocked && !projectExclusivelyOpened;
    }

    //Computes the access level (with-security) for the user. The result is stored in accessLevel.
    protected final void computeAccessLevel(int userId, CRTO crTO)
        throws PhoenixException
    {
        if (forProject && project != null) {
            String wbsId = project.getWbsId();
            ContentRepositoryPrivilegeAccessor crpa = ContentRepositoryPrivilegeAccessorFactory.getContentRepositoryPrivilegeAccessor();
						// An invitation is checked first and forces level 0, even if the user also
						// has OBS or team access.
						if(crpa.isUserInvitedToWbs(session.getRequest(),
                String.valueOf(userId), wbsId)) {
                this.accessLevel = 0; //ACCESS_NONE
            }
            else {
                boolean hasProjObsAccess = crpa.userHasObsAccess(session.getRequest(),
                    String.valueOf(userId), wbsId);
                if (hasProjObsAccess || crpa.isUserTeamMemberofWbs(session.getRequest(),
                    String.valueOf(userId), wbsId)) {
                    boolean hasWpDocAccess = crpa.userHasPrivOnProject(session.getRequest(),
                        String.valueOf(userId), wbsId, "8");
                    boolean hasTemplateAccess = hasTemplatePrivilege(userId, wbsId);

                    // Team membership alone, without OBS access, gives level 1 whatever privileges
                    // are held.
                    if (!hasProjObsAccess)
                        this.accessLevel = 1; //ACCESS_NO_NOTIFICATION_RECEIVING
                    else if (hasWpDocAccess || hasTemplateAccess) {
                        // Template privilege without document privilege gives read-only.
                        if (hasWpDocAccess && !hasTemplateAccess)
                            this.accessLevel = 3; //ACCESS_TEMPLATE_NO_READ_ONLY
                        else if (hasWpDocAccess && hasTemplateAccess)
                            this.accessLevel = 4; //ACCESS_STANDARD_FULL
                        else
                            this.accessLevel = 2; //ACCESS_READ_ONLY
                    }
                    else
                        this.accessLevel = 2; //ACCESS_READ_ONLY
                }
                else {
                    // A project item with a project, where the user is neither invited, an OBS
                    // member nor a team member, makes the constructor fail.
                    throw new PhoenixException("Could not determine user's access level for project document security.");
                }
            }
        }
        else if (forPrivate) {
            // Only the home user of a private item gets level 4. The author of someone else's
            // private item keeps -1.
            if (Integer.valueOf(userId).equals(crTO.getUserId()))
                this.accessLevel = 4; //ACCESS_STANDARD_FULL;
        } else if (forWorkgroup) {
            this.accessLevel = 4; //ACCESS_STANDARD_FULL;
        } 
    }

    //return true if user has Template privilege
    protected boolean hasTemplatePrivilege(int userId, String wbsId)
        throws PhoenixException
    {
        ContentRepositoryPrivilegeAccessor crpa = ContentRepositoryPrivilegeAccessorFactory.getContentRepositoryPrivilegeAccessor();
        return crpa.userHasPrivOnProject(session.getRequest(),
            String.valueOf(userId), wbsId, "109");
    }

    /**
     * Returns true if the user can view the object.
     *
     * @returns true if the user can view the object
     */
    public boolean canView()
    {
        return this.viewable;
    }

    /**
     * Returns true if the user permission to cut an object, implemented as
     * a combination of updatable permission and security level check
     *
     * @returns true if the user can cut the object
     */
    public boolean canCut()
    {
        // Root-level items need access level 3 or higher to be cut. This includes -1, which blocks
        // a cut.
        if (crTarget.isAtRootLevel() && this.accessLevel <= 2) {
            return false;
        }
        return canUpdate();
    }

    /**return true is the project is exclusively opened
     */
  	private final boolean isProjectExclusivelyOpened(Integer projId, PSessionCommands session) throws PhoenixException
  	{
        // The constructor only calls this with a non-null id, so this check covers other callers.
        if (projId == null)
            return false;
    		
      	List<String> exProjIds =  ReqMgrFactory.getReqMgr().getExclusiveOpenedProjects(session.getRequest());
      	if (exProjIds.contains(projId.toString()))
      		return true;
      	else
      		return false;
        	
  	}

    /**
     * @return the transfer object
     */
    public CRTO getCRTO()
    {
        return this.crTarget;
    }

    /**
     * @return whether the user is the author
     */
    public boolean isAuthor()
    {
        return this.author;
    }

    /**
     * @return whether the object is for private
     */
    public boolean isForPrivate()
    {
        return this.forPrivate;
    }

    /**
     * @return whether the object is for project
     */
    public boolean isForProject()
    {
        return this.forProject;
    }

    /**
     * @return whether the object is for workgroup
     */
    public boolean isForWorkgroup()
    {
        return this.forWorkgroup;
    }
    
    /**
     * @return whether the user is a super user
     * @see com.pelsavia.bo.security.ICRAccessControllable#isSuperUser()
     */
    public boolean isSuperUser() 
    {
        return this.superUser;
    }
    
    /**
     * @return whether the object's security policy can be updated
     */
    public boolean canUpdateSecurityPolicy()
    {
        return canUpdate() && (this.userId == crTarget.getAuthorUserId());
    }
}
