/*
 * Records which privilege ids a user holds, either globally or per WBS object id, and answers add,
 * edit and delete checks for project, EPS and global activity codes as well as secure codes. The
 * superuser flag is set at construction. When it is set, every check returns true and neither add
 * method records anything. Grants therefore only matter on an instance built with
 * ActvCodesPrivileges(false). A separate set of locked project ids is kept apart from the
 * privilege data and is not affected by the superuser flag.
 */
package com.pelsavia.bo.actvcodes;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ActvCodesPrivileges implements Serializable
{
    /**
     * Only the constructors assign this, so an instance keeps its superuser status for its whole
     * life.
     */
    private boolean superUser = false;
    /**
     * Maps a WBS object id to the privilege ids granted on it. addProjectPrivilege creates entries
     * on first use, so a WBS id with no grants has no key here.
     */
    private Map<String, Set<String>> projectPrivileges = new HashMap<String, Set<String>>();
    /**
     * Holds privilege ids that apply regardless of WBS object; hasGlobalPrivilege is the only
     * reader.
     */
    private Set<String> globalPrivileges = new HashSet<String>();
    /**
     * Protected, so subclasses can change it directly. isProjectLocked answers from this set
     * alone, even for a superuser.
     */
    protected Set<String> lockedProjects = new HashSet<String>();
   

    /**
     * Creates an ActvCodesPrivileges object associated with a superuser
     */
    public ActvCodesPrivileges()
    {
        // The no-argument form grants superuser status, so a restricted instance needs
        // ActvCodesPrivileges(false).
        this(true);
    }

    /**
     * Creates an ActvCodesPrivileges object
     */
    public ActvCodesPrivileges(boolean isSuperUser)
    {
        superUser = isSuperUser;
    }


    /**
     * Skipped for superusers because hasGlobalPrivilege already returns true for them; adding the
     * same id twice leaves one entry.
     */
    public void addGlobalPrivilege(String privId)
    {
        if(superUser)
        {
            return;
        }

        globalPrivileges.add(privId);
    }


    /**
     * Adds the given privilege id to the set of privileges held for the given
     * WBS object id. Superusers hold every privilege, so nothing is recorded for them.
     */
    public void addProjectPrivilege(String wbsId, String privId)
    {
        if(superUser)
        {
            return;
        }

        // Gets or creates the set for this WBS id. Example: adding ("W1","39") then ("W1","132")
        // leaves the single set {39,132} under W1.
        Set<String> privilegeSet = projectPrivileges.get(wbsId);
        if(privilegeSet == null)
        {
            privilegeSet = new HashSet<String>();
            projectPrivileges.put(wbsId, privilegeSet);
        }
        
        privilegeSet.add(privId);
    }




    /**
     * The six project and EPS checks share one shape: a superuser gets true; otherwise the set
     * stored for wbsId must contain one fixed privilege id. A wbsId never passed to
     * addProjectPrivilege gives false.
     */
    public boolean canAddProjectActivityCodes(String wbsId)
    {
        if(superUser)
        {
            return true;
        }
        
        Set privilegeSet = (Set)projectPrivileges.get(wbsId);
        if(privilegeSet != null)
            return privilegeSet.contains("132");
        else
            return false;
    }

    public boolean canEditProjectActivityCodes(String wbsId)
    {
        if(superUser)
        {
            return true;
        }
        
        Set privilegeSet = (Set)projectPrivileges.get(wbsId);
        if(privilegeSet != null)
            return privilegeSet.contains("39");
        else
            return false;
    }


    public boolean canDeleteProjectActivityCodes(String wbsId)
    {
        if(superUser)
        {
            return true;
        }
        
        Set privilegeSet = (Set)projectPrivileges.get(wbsId);
        if(privilegeSet != null)
            return privilegeSet.contains("133");
        else
            return false;
    }
    
    /**
     * The EPS checks read the same projectPrivileges map as the project checks, so EPS grants are
     * found only if they were added through addProjectPrivilege under the id passed here.
     */
    public boolean canAddEPSActivityCodes(String wbsId)
    {
        if(superUser)
        {
            return true;
        }
        
        Set privilegeSet = (Set)projectPrivileges.get(wbsId);
        if(privilegeSet != null)
            return privilegeSet.contains("140");
        else
            return false;
    }

    public boolean canEditEPSActivityCodes(String wbsId)
    {
        if(superUser)
        {
            return true;
        }
        
        Set privilegeSet = (Set)projectPrivileges.get(wbsId);
        if(privilegeSet != null)
            return privilegeSet.contains("139");
        else
            return false;
    }

    public boolean canDeleteEPSActivityCodes(String wbsId)
    {
        if(superUser)
        {
            return true;
        }
        
        Set privilegeSet = (Set)projectPrivileges.get(wbsId);
        if(privilegeSet != null)
            return privilegeSet.contains("141");
        else
            return false;
    }
    
    /**
     * The secure-code and global activity-code checks go through hasGlobalPrivilege and never look
     * at per-WBS grants.
     */
    public boolean canEditSecureCodes()
    {
        return hasGlobalPrivilege("104");
    }

    public boolean canAddDeleteSecureCodes()
    {
        return hasGlobalPrivilege("103");
    }

    public boolean canViewSecureCodes()
    {
        return hasGlobalPrivilege("106");
    }

    public boolean canAddGlobalActivityCodes()
    {
        return hasGlobalPrivilege("129");
    }

    public boolean canEditGlobalActivityCodes()
    {
        return hasGlobalPrivilege("37");
    }

    public boolean canDeleteGlobalActivityCodes()
    {
        return hasGlobalPrivilege("130");
    }
    
    /**
     * The superuser test comes first, so a superuser gets true even when globalPrivileges is
     * empty.
     */
    private boolean hasGlobalPrivilege(String privilege)
    {
        if(superUser)
        {
            return true;
        }

        if(globalPrivileges != null)
        {
            return globalPrivileges.contains(privilege);
        }
        return false;
    }
    
    /**
     * Returns false for any id never locked, or unlocked since.
     */
    public boolean isProjectLocked(String projectId)
    {
        return lockedProjects.contains(projectId);
    }
    
    /**
     * Locking an id that is already locked, or unlocking one that is not, leaves the set
     * unchanged.
     */
    public void setProjectLocked(String projectId, boolean projectLocked)
    {
        if (projectLocked)
        {
            lockedProjects.add(projectId);
            
        }
        else 
        {   
            lockedProjects.remove(projectId);
        }
    }

}
