package com.pelsavia.integration.client.bo.base;

import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.ProjectPrivilege;
import com.pelsavia.integration.common.PrivilegeHelper;

import java.util.StringTokenizer;

/**
 * <b>Integration API project profile class</b>
 * 
 * <p>A project profile object holds the set of project privileges that
 *    are granted by this profile.
 *
 *    </p>
 */
public class ProjectProfileBase extends BusinessObject
{
    /*
     * Groups of associated privileges. Enabling a privilege also enables
     * the privileges listed before it in its group; disabling a privilege
     * also disables the privileges listed after it in its group.
     */
    ProjectPrivilege[][] m_assocPrivileges = new ProjectPrivilege[][] {
        // Edit project work products and documents and Add or edit document templates
        new ProjectPrivilege[] {ProjectPrivilege.EDIT_PROJECT_WORK_PRODUCTS_AND_DOCUMENTS, ProjectPrivilege.ADD_OR_EDIT_PROJECT_TEMPLATE_DOCUMENTS},

        // Edit, Add or delete project activity codes and activity code assignments
        new ProjectPrivilege[] {ProjectPrivilege.EDIT_PROJECT_ACTIVITY_CODES, ProjectPrivilege.ADD_PROJECT_ACTIVITY_CODES, ProjectPrivilege.DELETE_PROJECT_ACTIVITY_CODES},

        // Edit, Add or delete EPS-level activity codes and activity code assignments
        new ProjectPrivilege[] {ProjectPrivilege.EDIT_EPS_ACTIVITY_CODES, ProjectPrivilege.ADD_EPS_ACTIVITY_CODES, ProjectPrivilege.DELETE_EPS_ACTIVITY_CODES},

        // View or edit project costs or financials
        new ProjectPrivilege[] {ProjectPrivilege.VIEW_PROJECT_COSTS_OR_FINANCIALS, ProjectPrivilege.EDIT_PROJECT_WBS_FINANCIALS},
    };

    /**
     *  Creates a ProjectProfileBase.
     *
     *  @param session the Session this object is associated with.
     *  @param boDef the BusinessObjectDef for this object; this will be in the
     *         template object ID namespace for factory-created objects.
     */
    protected ProjectProfileBase(Session session,
                                 BusinessObjectDef boDef)
    {
        super(session,
              boDef);
    }

    /**
     *  Creates a ProjectProfileBase for an existing object.
     *
     *  @param session the Session this object is associated with.
     *  @param boDef the BusinessObjectDef for this object; this will be in the
     *         global object ID namespace and cannot be a template object.
     *  @param objId the ObjectId for this object; this ID is known to exist in
     *         the global object ID namespace so this object can retrieved by
     *         its ID or in bulk with other Object objects.
     *  @throws BusinessObjectException if an error occurs.
     */
    protected ProjectProfileBase(Session session,
                              BusinessObjectDef boDef,
                              ObjectId objId)
      throws BusinessObjectException
    {
        super(session,
              boDef,
              objId);
    }

    /**
     *  Creates a ProjectProfileBase from a PrmRowSet during bulk loading. This
     *  constructor is in support of Session.load().
     *
     *  @param session the Session this object is associated with.
     *  @param boDef the BusinessObjectDef for this object; this will be in the
     *         global object ID namespace and cannot be a template object.
     *  @param rowSet the PrmRowSet containing the new object's data.
     *  @param iIndex the newly created object is bound to the row in the
     *         PrmRowSet specified by the row index.
     *  @throws BusinessObjectException if an error occurs.
     */
    protected ProjectProfileBase(Session session,
                                 BusinessObjectDef boDef,
                                 PrmRowSet rowSet,
                                 int iIndex)
        throws BusinessObjectException
    {
        super(session,
              boDef,
              rowSet,
              iIndex);
    }

    /**
     * Returns whether the specified {@link ProjectPrivilege} is enabled for this profile.
     *  
     * @param priv the named privilege. Cannot be {@link ProjectPrivilege#NULL NULL}.
     * @return true if the specified {@link ProjectPrivilege} is enabled; false otherwise.
     * @throws BusinessObjectException if the parameter is invalid, null, or NULL.
     */
    protected boolean hasPrivilege(ProjectPrivilege priv)
        throws BusinessObjectException
    {
        // The null test must come before the equals call below, which would otherwise throw
        // NullPointerException instead of this exception.
        if (priv == null) {
            throw new BusinessObjectException("Privilege parameter may not be null.");
        }
        if (priv.equals(ProjectPrivilege.NULL)) {
            throw new BusinessObjectException("Privilege parameter is invalid.");
        }
       
        // Field 4 holds the comma-separated privilege numbers.
        if (!isFieldLoaded(4)) {
            // An unloaded field 4 reads as "not granted" rather than throwing, so every privilege
            // reports false until the field is loaded.
            return false;
        }

        // The enum is mapped to its privilege number as text. Null means the privilege has no
        // number and cannot be matched against the stored list.
        String sPriv = PrivilegeHelper.getProjectPrivilegePrivnum(priv);
        if (sPriv == null) {
            throw new BusinessObjectException("Invalid privilege.");
        }
        // Only field 4 is consulted here. Grants and revocations queued by setPrivilege are
        // written to fields 5 and 6.
        return portfolioContainsId(4, sPriv);
    }

    /**
     * Sets the specified privilege to the given value.
     * 
     * @param priv the named privilege. Cannot be null or {@link ProjectPrivilege#NULL NULL}.
     * @param bOn  the specified value. True to set the privilege, false to clear it.
     * @throws BusinessObjectException if the parameter is invalid, null, or NULL.
     */
    protected void setPrivilege(ProjectPrivilege priv, boolean bOn)
        throws BusinessObjectException
    {
        // Checked before equals, for the same reason as in hasPrivilege.
        if (priv == null) {
            throw new BusinessObjectException("Privilege parameter may not be null.");
        }
        if (priv.equals(ProjectPrivilege.NULL)) {
            throw new BusinessObjectException("Privilege parameter is invalid.");
        }
        String sPriv = PrivilegeHelper.getProjectPrivilegePrivnum(priv);
        if (sPriv == null) {
            throw new BusinessObjectException("Invalid privilege.");
        }

        // Field 5 collects privileges to grant, field 6 privileges to revoke;
        // a privilege is added to one list and taken out of the other.

        if (bOn) {
            // Each privilege is added to one list and removed from the other, so it is never in
            // both lists and the most recent call decides.
            portfolioAddId(5, sPriv);
            portfolioRemoveId(6, sPriv);
        } 
        else {
            portfolioAddId(6, sPriv);
            portfolioRemoveId(5, sPriv);
        }

        /*
         * Also set associated privileges as necessary.
         */
        // Find the current privilege in the array.
        for (int i = 0; i < m_assocPrivileges.length; i++) {
            // The search ends at the first group containing priv. A privilege listed in two groups
            // would only cascade within the first one.
            for (int j = 0; j < m_assocPrivileges[i].length; j++) {
                ProjectPrivilege privItem = m_assocPrivileges[i][j];
                if (!priv.equals(privItem)) {
                    continue;
                }
                if (bOn) {
                    // Since the current privilege is enabled, set the
                    // privilege for all earlier elements.
                    for (int k = 0; k < j; k++) {
                        // Granting cascades toward the front of the group. For example, enabling
                        // DELETE_PROJECT_ACTIVITY_CODES (index 2) also grants EDIT_ and
                        // ADD_PROJECT_ACTIVITY_CODES.
                        String sPrivImplied = PrivilegeHelper.getProjectPrivilegePrivnum(m_assocPrivileges[i][k]);
                        portfolioAddId(5, sPrivImplied);
                        portfolioRemoveId(6, sPrivImplied);
                    }
                } 
                else {
                    // Since the current privilege is disabled, clear the
                    // privilege for all later elements.
                    for (int k = m_assocPrivileges[i].length - 1; k > j; k--) {
                        // Revoking cascades toward the end of the group: disabling
                        // EDIT_PROJECT_ACTIVITY_CODES also revokes ADD_ and DELETE_. The cascade
                        // is one level only, because implied privileges do not start cascades of
                        // their own.
                        String sPrivImplied = PrivilegeHelper.getProjectPrivilegePrivnum(m_assocPrivileges[i][k]);
                        portfolioAddId(6, sPrivImplied);
                        portfolioRemoveId(5, sPrivImplied);
                    }
                }

                // We found our privilege, so we can stop now.
                return;
            }
        }
    }

    /**
     * Return an array of all {@link ProjectPrivilege}s that are
     * set for this project profile.
     * </br>
     * @return an array of all {@link ProjectPrivilege}s.  May be 0-length.
     * @throws BusinessObjectException if an error occurs.
     */
    protected ProjectPrivilege[] getPrivileges()
        throws BusinessObjectException
    {
        // Nothing loaded means nothing to report, so an empty array is returned, never null.
        if (!isFieldLoaded(4)) {
            // If this field's not loaded, then we have no privileges assigned.
            return new ProjectPrivilege[0];
        }

        String sIds = getString(4);
        if (sIds == null) {
            // If privilege code is null, we have no privileges.
            return new ProjectPrivilege[0];
        }

        // The comma is the only delimiter. StringTokenizer skips empty tokens, so "3,,7" yields
        // two entries and an empty string yields a zero-length array.
        StringTokenizer st = new StringTokenizer(sIds, ",");
        // countTokens is read before any token is consumed, so the array size matches the loop
        // below exactly.
        ProjectPrivilege[] privs = new ProjectPrivilege[st.countTokens()];
        int iIndex = 0;
        while (st.hasMoreTokens()) {
            String sId = st.nextToken();
            // trim lets an entry written as " 7" in "3, 7" match its privilege number.
            privs[iIndex++] = PrivilegeHelper.getProjectPrivilegeByPrivnum(sId.trim());
        }

        return privs;
    }

}
