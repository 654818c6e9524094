/*
 * Holds one user's permissions and answers yes/no checks for global privileges and for privileges
 * on WBS nodes. Global checks look in globalPrivileges; WBS checks walk from a node up the
 * parentWbsByWbs chain looking for the privilege in wbsPrivileges, and store each answer in
 * per-privilege allowed and denied maps. Callers load the tree with setWbsHierarchy and the
 * per-node sets with setWbsPrivilegeSet; structural changes go through wbsHierarchyChanged or
 * clearCache so that stored answers are dropped. A superUser flag makes most checks return true at
 * once. The two answer maps are transient and start empty again after deserialization.
 */
package com.pelsavia.bo.ganttdata;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.def.ProjwbsDef;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class UserAccessControl implements Serializable
{
    private static final long serialVersionUID = -599384917299253293L;

    /** Key: Privilege ID, Value: WBS IDs known to have this privilege */
    protected transient Map<String, Set<String>> allowedWbsByPriv;

    /** Key: Privilege ID, Value: WBS IDs known not to have this privilege */
    protected transient Map<String, Set<String>> deniedWbsByPriv;

    /** Key: Project ID, Value: Root WBS ID */
    protected Map<String, String> rootWbsByProject;

    /** Key: WBS ID, Value: Parent WBS ID */
    protected Map<String, String> parentWbsByWbs;

    /** Key: WBS ID, Value: Set of privileges assigned to this WBS for this user */
    protected Map<String, Set<String>> wbsPrivileges;

    /** Set of global privileges assigned to this user */
    protected Set<String> globalPrivileges;

    /* The user ID corresponding to this object */
    protected String userId;

    /* Is the current user a super user? */
    protected boolean superUser;

    /* Is the current user a team member? */
    protected boolean teamMember;

    /* Is there an email server available? */
    protected boolean emailServerAvailable;

    /**
     * Project IDs flagged as locked, as managed by MS Project, or as having actuals; each set
     * changes only through updateProjectSet.
     */
    protected Set<String> lockedProjects;
    protected Set<String> msProjectManaged;
    protected Set<String> projectsWithActuals;

    /**
     * All collections start empty, and teamMember and emailServerAvailable start false, so every
     * WBS check fails for a non-super user until a hierarchy and privilege sets are loaded.
     */
    public UserAccessControl(String userId, boolean isSuperUser)
    {
        this.userId = userId;
        this.superUser = isSuperUser;
        this.allowedWbsByPriv = new HashMap<String, Set<String>>();
        this.deniedWbsByPriv = new HashMap<String, Set<String>>();
        this.rootWbsByProject = new HashMap<String, String>();
        this.parentWbsByWbs = new HashMap<String, String>();
        this.wbsPrivileges = new HashMap<String, Set<String>>();
        this.globalPrivileges = new HashSet<String>();
        this.emailServerAvailable = false;
        this.teamMember = false;
        this.lockedProjects = new HashSet<String>();
        this.msProjectManaged = new HashSet<String>();
        this.projectsWithActuals = new HashSet<String>();
    }

    public boolean isSuperUser()
    {
        return this.superUser;
    }

    public String getUserId()
    {
        return this.userId;
    }

    /**
     * Returns the root wbs id for the given project.
     */
    public String getRootWbsId(String projectId)
    {
        return this.rootWbsByProject.get(projectId);
    }

    public boolean canEditProjectActivityCodes(String wbsId)
    {
        return hasWbsPrivilege(wbsId, "39");
    }

    public boolean canEditGlobalActivityCodes()
    {
        return hasGlobalPrivilege("37");
    }

    public boolean canEditEPSActivityCodes(String wbsId)
    {
        return hasWbsPrivilege(wbsId, "139");
    }

    public boolean canEditSecureActivityCodes()
    {
        return hasGlobalPrivilege("104");
    }

    public boolean canEditProjectExpenses(String wbsId)
    {
        return hasWbsPrivilege(wbsId, "17");
    }

    /**
     * Returns true if the user can edit project activity codes at the root wbs
     * level for at least one project.
     */
    public boolean canEditProjectActivityCodes()
    {
        if (superUser)
        {
            return true;
        }
        else
        {
            for (String projectWbsId : this.rootWbsByProject.values())
            {
                if (canEditProjectActivityCodes(projectWbsId))
                    return true;
            }
        }
        return false;
    }

    public boolean canEditAddActivity(String wbsId)
    {
        return hasWbsPrivilege(wbsId, "20");
    }

    public boolean canEditAddActivityOnAllWbs()
    {
        if (superUser)
        {
            return true;
        }
        else
        {
            for (String projectWbsId : this.rootWbsByProject.values())
            {
                if (!canEditAddActivity(projectWbsId))
                    return false;
            }
        }
        return true;
    }

    /**
     * Passes if at least one project root grants the privilege. The opposite of the all-roots
     * check above: with no projects it returns false.
     */
    public boolean canEditAddActivityAtProjectLevel()
    {
        if (superUser)
        {
            return true;
        }
        else
        {
            for (String projectWbsId : this.rootWbsByProject.values())
            {
                if (canEditAddActivity(projectWbsId))
                    return true;
            }
        }
        return false;
    }

    public boolean canEditActivityId(String wbsId)
    {
        return hasWbsPrivilege(wbsId, "145");
    }

    public boolean canEditAddActivityRelationship(String wbsId)
    {
        return hasWbsPrivilege(wbsId, "19");
    }

    public boolean canDeleteActivity(String wbsId)
    {
        return hasWbsPrivilege(wbsId, "66");
    }

    public boolean canDeleteActivityWithActuals(String wbsId)
    {
        return hasWbsPrivilege(wbsId, "67");
    }

    public boolean canChangeWbs(String wbsId)
    {
        return hasWbsPrivilege(wbsId, "14");
    }

    public boolean canViewFinancial(String wbsId)
    {
        return hasWbsPrivilege(wbsId, "12");
    }

    /**
     * All roots must grant view-financial. With no projects loaded this returns true.
     */
    public boolean canViewFinancialOnAllWbs()
    {
        if (superUser)
        {
            return true;
        }
        else
        {
            for (String projectWbsId : this.rootWbsByProject.values())
            {
                if (!canViewFinancial(projectWbsId))
                    return false;
            }
        }
        return true;
    }

    /**
     *  Return true if resource view financial privilege is uniform across all wbs.
     *
     *  If financial privilege is set at a WBS level, return false;
     *  Otherwise, return true.
     */
    public boolean isViewFinancialPrivilegeUniform()
    {
        // If the super user or permission granted at all roots, don't bother checking further.

        boolean rootsHavePriv = canViewFinancialOnAllWbs();
        if (rootsHavePriv || superUser)
            return true;

        // The roots did not all grant the privilege, so any node that does grant it, through its
        // own set or an ancestor's, means the grant is not uniform. Example: project roots R1 and
        // R2 both lack it, but child W under R1 has it; the loop reaches W, canViewFinancial(W) is
        // true, and the result is false. The keys include the roots too, so a root that grants it
        // while another root does not also gives false.
        for (String wbsId : this.parentWbsByWbs.keySet())
        {
            if (canViewFinancial(wbsId))
                return false;
        }

        return true;
    }

    public boolean canChangeFinancial(String wbsId)
    {
        return hasWbsPrivilege(wbsId, "21");
    }

    /**
     * Same all-roots rule as canViewFinancialOnAllWbs, with the change-financial privilege; true
     * when no projects are loaded.
     */
    public boolean canChangeFinancialOnAllWbs()
    {
        if (superUser)
        {
            return true;
        }
        else
        {
            for (String projectWbsId : this.rootWbsByProject.values())
            {
                if (!canChangeFinancial(projectWbsId))
                    return false;
            }
        }
        return true;
    }

    public boolean canEditGlobalActivityView()
    {
        return hasGlobalPrivilege("49");
    }

    public boolean canViewResRoleProficiency()
    {
        return hasGlobalPrivilege("108");
    }

    public boolean canViewSecureCode()
    {
        return hasGlobalPrivilege("106");
    }

    /**
     * Super users pass every global check; everyone else needs the exact ID string in
     * globalPrivileges.
     */
    private boolean hasGlobalPrivilege(String globalPriv)
    {
        return this.superUser || this.globalPrivileges.contains(globalPriv);
    }

    /**
     * Super users never count as having no global privileges, even when the set is empty.
     */
    public boolean hasNoGlobalPrivileges()
    {
        return !this.superUser && this.globalPrivileges.isEmpty();
    }

    public boolean canAssignSecureCode()
    {
        return hasGlobalPrivilege("105");
    }

    /**
     * Each loaded project must pass three tests. Its root must grant the privilege (super users
     * skip only this test), it must not be locked, and it must not be MS Project managed. So a
     * super user is still refused when any project is locked. With no projects loaded the result
     * is true.
     */
    public boolean canScheduleAllProjects()
    {
        for (Map.Entry<String, String> wbs : rootWbsByProject.entrySet())
        {
            if ((!this.superUser && !hasWbsPrivilege(wbs.getValue(), "6"))
                || isProjectLocked(wbs.getKey())
                || isMSProjectManaged(wbs.getKey()))
                return false;
        }
        return true;
    }

    public void setSuperUser(boolean superUser)
    {
        this.superUser = superUser;
    }

    public void setTeamMember(boolean teamMember)
    {
    	this.teamMember = teamMember;
    }
    
    public boolean isTeamMember()
    {
    	return this.teamMember;
    }
    
    public void setEmailServerAvailable(boolean emailServerAvailable)
    {
    	this.emailServerAvailable = emailServerAvailable;
    }

    public boolean isEmailServerAvailable()
    {
    	return this.emailServerAvailable;
    }
    
    public boolean allProjectsLocked()
    {
        // The copy keeps the union from changing lockedProjects.
        Set<String> lockedProjectSet = new HashSet<String>(lockedProjects);
        lockedProjectSet.addAll(msProjectManaged);
        // Uses exact set equality. Example: projects {A,B}, locked {A}, managed {B} gives true.
        // Locked {A,C} gives false, because C is not a loaded project. When nothing is loaded and
        // nothing is locked, both sets are empty and the result is true.
        return rootWbsByProject.keySet().equals(lockedProjectSet);
    }
    
    public boolean isProjectLocked(String projectId)
    {
        return this.lockedProjects.contains(projectId);
    }
    
    public void setProjectLocked(String projectId, boolean projectLocked)
    {
        updateProjectSet(projectId, projectLocked, lockedProjects);
    }
    
    public boolean isMSProjectManaged(String projectId)
    {
        return this.msProjectManaged.contains(projectId);
    }

    public void setMSProjectManaged(String projectId, boolean isMSProjectManaged)
    {
        updateProjectSet(projectId, isMSProjectManaged, msProjectManaged);
    }

    /**
     * Adding an ID that is already present, or removing one that is absent, leaves the set
     * unchanged.
     */
    private void updateProjectSet(String projectId, boolean hasSetting, Set<String> projectSet)
    {
        if (hasSetting)
        {
            projectSet.add(projectId);
        }
        else
        {
            projectSet.remove(projectId);
        }
    }

    public boolean doesProjectHaveActuals(String projectId)
    {
        return this.projectsWithActuals.contains(projectId);
    }

    public void setProjectHasActuals(String projectId, boolean projectHasActuals)
    {
        updateProjectSet(projectId, projectHasActuals, projectsWithActuals);

    }

    /**
     * Cache results for good performance.
     *
     * @param wbsId Leaf WBS ID for a project or a WBS.
     * @param privId User privilege ID.
     * @return true if the user has the given privilege for this wbs, false otherwise
     */
    protected boolean hasWbsPrivilege(String wbsId, String privId)
    {
        // Super user is always good
        if (this.superUser)
        {
            return true;
        }

        // Failing early
        if (privId == null || wbsId == null || wbsId.length() == 0)
        {
            return false;
        }

        boolean hasPrivilege = false;

        // When no WBS has a privilege set, the method returns false and stores nothing.
        if (this.wbsPrivileges.size() > 0 && this.parentWbsByWbs != null)
        {
            // A stored answer for this exact WBS and privilege wins over walking the tree again.
            Set<String> allowedWbsSet = this.allowedWbsByPriv.get(privId);
            if (allowedWbsSet != null && allowedWbsSet.contains(wbsId))
            {
                return true;
            }

            Set<String> deniedWbsSet = this.deniedWbsByPriv.get(privId);
            if (deniedWbsSet != null && deniedWbsSet.contains(wbsId))
            {
                return false;
            }

            // The walk stops when the parent lookup returns null, which happens at a root or at an
            // ID missing from the map. A node whose set lacks the privilege does not end the walk,
            // so grants add up from ancestors. Example: C's parent is B, B's parent is A, and only
            // A's set holds "12"; the walk visits C, B, then A and returns true.
            String parentWbsId = wbsId;
            while (parentWbsId != null)
            {
                Set<String> userPrivilegeSet = this.wbsPrivileges.get(parentWbsId);
                if (userPrivilegeSet != null)
                {
                    hasPrivilege = userPrivilegeSet.contains(privId);
                    if (hasPrivilege)
                        break;
                }
                parentWbsId = this.parentWbsByWbs.get(parentWbsId);
            }

            // Only the queried WBS is stored. Ancestors visited on the way get no entry of their
            // own.
            if (hasPrivilege)
            {
                if (allowedWbsSet == null)
                {
                    allowedWbsSet = new HashSet<String>();
                    this.allowedWbsByPriv.put(privId, allowedWbsSet);
                }
                allowedWbsSet.add(wbsId);
            }
            else
            {
                if (deniedWbsSet == null)
                {
                    deniedWbsSet = new HashSet<String>();
                    this.deniedWbsByPriv.put(privId, deniedWbsSet);
                }
                deniedWbsSet.add(wbsId);
            }
        }

        return hasPrivilege;
    }

    /**
     * Moving a node can change the answers for every node below it, so all stored answers are
     * dropped. rootWbsByProject is not touched here. Super users return early because their checks
     * never read these maps.
     */
    public void wbsHierarchyChanged(String wbsId, String parentWbsId)
    {
        // Super user is always good
        if (this.superUser)
            return;

        if (this.parentWbsByWbs != null)
        {
            // This is expensive... Any elegant solution for this?
            clearCache();
            this.parentWbsByWbs.put(wbsId, parentWbsId);
        }
    }

    /**
     * Only this node's parent link and privilege set are removed. Stored answers and
     * rootWbsByProject stay as they are, and a child still pointing at this ID ends its upward
     * walk here.
     */
    public void wbsDeleted(String wbsId)
    {
        if (this.superUser || wbsId == null)
        {
            return;
        }
        else
        {
            if (this.parentWbsByWbs != null)
            {
                this.parentWbsByWbs.remove(wbsId);
            }
            this.wbsPrivileges.remove(wbsId);
        }
    }

    public void addGlobalPrivilege(String userPrivilegeId)
    {
        this.globalPrivileges.add(userPrivilegeId);
    }

    /**
     * The given set is stored by reference, so later changes to it by the caller affect checks.
     * Stored answers from earlier checks stay until clearCache runs.
     */
    public void setWbsPrivilegeSet(String wbsId, Set<String> userPrivilegeSet)
    {
        // Superuser is all good...
        if (this.superUser)
            return;

        if (userPrivilegeSet == null)
        {
            this.wbsPrivileges.remove(wbsId);
        }
        else
        {
            this.wbsPrivileges.put(wbsId, userPrivilegeSet);
        }
    }

    /**
     * Updates wbs hierarchy related caches for all the wbs passed in.
     * 
     * @param wbses A collection of Projwbs business objects.
     * @throws PhoenixException
     */
    public void setWbsHierarchy(Collection<? extends BusinessObject> wbses) throws PhoenixException
    {
        clearCache();
        this.parentWbsByWbs.clear();
        this.rootWbsByProject.clear();
        for (BusinessObject bo : wbses)
        {
            Projwbs child = (Projwbs) bo;
            this.parentWbsByWbs.put(child.getWbsId(), child.getParentWbsId());
            if (child.getRawBoolean(ProjwbsDef.FLD_ProjectFlag))
            {
                this.rootWbsByProject.put(child.getProjectId(), child.getWbsId());
            }
        }
    }

    /**
     * Drops only the stored answers. The tree and the privilege sets stay.
     */
    public void clearCache()
    {
        this.allowedWbsByPriv.clear();
        this.deniedWbsByPriv.clear();
    }

    /**
     * Customize the de serialization process to initialize transient member fields.
     *
     * @param in Object input stream.
     */
    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
        this.allowedWbsByPriv = new HashMap<String, Set<String>>();
        this.deniedWbsByPriv = new HashMap<String, Set<String>>();
    }

    /**
     * Unlike hasWbsPrivilege, this reads only this node's own set. It does not walk up to
     * ancestors, does not pass super users by default and stores no answer.
     */
    public boolean canMaintainEditBaseline(String wbsId)
    {
        boolean result = false;
        if (this.wbsPrivileges != null)
        {
            Set<String> userPrivilegeSet = this.wbsPrivileges.get(wbsId);
            if (userPrivilegeSet != null)
            {
                result = userPrivilegeSet.contains("7");
            }
        }
        return result;
    }

    /**
     * Same direct, own-node-only lookup as canMaintainEditBaseline, for a different privilege.
     */
    public boolean canAssignBaseline(String wbsId)
    {
        boolean result = false;
        if (this.wbsPrivileges != null)
        {
            Set<String> userPrivilegeSet = this.wbsPrivileges.get(wbsId);
            if (userPrivilegeSet != null)
            {
                result = userPrivilegeSet.contains("142");
            }
        }
        return result;
    }

    public boolean canAssignResourceRequest(String wbsId)
    {
        return hasWbsPrivilege(wbsId, "73");
    }

    public boolean canSendToERP(String wbsId)
    {
        return hasWbsPrivilege(wbsId, "157");
    }
    
    public boolean canEditProject(String wbsId)
    {
        return hasWbsPrivilege(wbsId, "4");
    }
}
