package com.pelsavia.integration.client.bo.extended;

import com.pelsavia.bo.base.BusinessObjectDef;
import com.pelsavia.bo.common.PrmRowSet;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.GlobalPrivilege;
import com.pelsavia.integration.common.PrivilegeHelper;

import java.util.StringTokenizer;

/**
 * SecurityProfile business object extension handling global privileges.
 */
public class SecurityProfile extends BusinessObject {

    /**
     * Constructor
     */
    protected SecurityProfile(Session sessionId,
        BusinessObjectDef boDef) {
        super(sessionId, boDef);
    }

    /**
     * Constructor
     */
    protected SecurityProfile(Session sessionId,
        BusinessObjectDef boDef, ObjectId id)
                               throws BusinessObjectException {
        super(sessionId, boDef, id);
    }

    /**
     * Constructor
     */
    protected SecurityProfile(Session sessionId,
        BusinessObjectDef boDef, PrmRowSet rowSet, int rowIndex)
                               throws BusinessObjectException {
        super(sessionId, boDef, rowSet, rowIndex);
    }

    // Dependency groups: each privilege requires the ones listed before it in its group
    GlobalPrivilege[][] privilegeGroups =
        new GlobalPrivilege[][] {
            {
                GlobalPrivilege.VIEW_SECURE_CODES,
                GlobalPrivilege.ASSIGN_SECURE_CODES,
                GlobalPrivilege.EDIT_SECURE_CODES,
                GlobalPrivilege.ADD_AND_DELETE_SECURE_CODES
            },
            {
                GlobalPrivilege.EDIT_GLOBAL_ISSUE_CODES,
                GlobalPrivilege.ADD_GLOBAL_ISSUE_CODES,
                GlobalPrivilege.DELETE_GLOBAL_ISSUE_CODES
            },
            {
                GlobalPrivilege.EDIT_RESOURCES,
                GlobalPrivilege.ADD_RESOURCES,
                GlobalPrivilege.DELETE_RESOURCES
            },
            {
                GlobalPrivilege.EDIT_GLOBAL_ACTIVITY_CODES,
                GlobalPrivilege.ADD_GLOBAL_ACTIVITY_CODES,
                GlobalPrivilege.DELETE_GLOBAL_ACTIVITY_CODES
            },
            {
                GlobalPrivilege.EDIT_PROJECT_CODES,
                GlobalPrivilege.ADD_PROJECT_CODES,
                GlobalPrivilege.DELETE_PROJECT_CODES
            },
            {
                GlobalPrivilege.EDIT_RESOURCE_CODES,
                GlobalPrivilege.ADD_RESOURCE_CODES,
                GlobalPrivilege.DELETE_RESOURCE_CODES
            }
        };

    /**
     * @return true if the privilege is part of this profile, false if not or if the
     *         privileges field is not loaded
     * @param priv GlobalPrivilege
     * @throws BusinessObjectException if the privilege is invalid
     */
    protected boolean hasPrivilege(GlobalPrivilege priv)
                            throws BusinessObjectException {
        if (priv == null) {
            throw new IllegalArgumentException("Privilege parameter may not "+
                    "be null.");
        }

        // The NULL constant is refused before the loaded check, so it throws even when field 4 is
        // not loaded.
        if (priv.equals(GlobalPrivilege.NULL)) {
            throw new BusinessObjectException("Privilege parameter is invalid.");
        }

        // An unloaded field 4 is read as "not held" and is never fetched.
        if (!isFieldLoaded((short)4)) {
            return false; //field is not loaded
        }

        String privNum = PrivilegeHelper.getGlobalPrivilegePrivnum(priv);
        if (privNum == null) {
            throw new BusinessObjectException("Invalid privilege.");
        }

        // The check is against field 4, while setPrivilege writes fields 5 and 6, so changes made
        // there are not seen here.
        return stringSetFieldContains((short)4, privNum);
    }

    /**
     * Sets (includes) or unsets (excludes) a specific Global Privilege.
     * Note: Due to inter-dependencies of some privileges, some additional privileges
     * may be implicitly enabled or disabled to satisfy these.
     * @param priv A valid GlobalPrivilege to include or exclude 
     * @param include True to have the GlobalPrivilege included in the set, or False to 
     *                have it excluded.
     * @throws BusinessObjectException if the privilege is null or invalid
     */
    protected void setPrivilege(GlobalPrivilege priv, boolean include)
                         throws BusinessObjectException {
        // Unlike hasPrivilege, a null here throws BusinessObjectException rather than
        // IllegalArgumentException.
        if (priv == null) {
            throw new BusinessObjectException("Privilege parameter may not "+
                    "be null.");
        }

        if (priv.equals(GlobalPrivilege.NULL)) {
            throw new BusinessObjectException("Privilege parameter is invalid.");
        }

        String privNum = PrivilegeHelper.getGlobalPrivilegePrivnum(priv);
        if (privNum == null) {
            throw new BusinessObjectException("Invalid privilege.");
        }

        // Each privilege is kept in just one of the include set 5 and the exclude set 6, and the
        // same rule applies to its dependents below.
        if (include) {
            addToStringSetField((short)5, privNum); //add privilege to include set
            removeFromStringSetField((short)6, privNum); //remove from exclude set
        } else { //disabled
            addToStringSetField((short)6, privNum); //add privilege to exclude set
            removeFromStringSetField((short)5, privNum); //remove from include set
        }

        //Dependencies
        for (int groupIndex = 0; groupIndex < privilegeGroups.length;
                groupIndex++) {
            // For example, including EDIT_SECURE_CODES also includes VIEW and ASSIGN; excluding it
            // also excludes ADD_AND_DELETE.
            for (int ii = 0; ii < privilegeGroups[groupIndex].length; ii++) {
                if (priv.equals(privilegeGroups[groupIndex][ii])) {
                    //the requested privilege is in a dependency group - 
                    //include the ones before it, or exclude the ones after it
                    if (include) {
                        for (int jj = 0; jj < ii; jj++) {
                            String groupItemNum = PrivilegeHelper.getGlobalPrivilegePrivnum(privilegeGroups[groupIndex][jj]);
                            addToStringSetField((short)5, groupItemNum);
                            removeFromStringSetField((short)6, groupItemNum);
                        }
                    } else {
                        for (int jj = privilegeGroups[groupIndex].length - 1;
                                jj > ii; jj--) {
                            String groupItemNum = PrivilegeHelper.getGlobalPrivilegePrivnum(privilegeGroups[groupIndex][jj]);
                            addToStringSetField((short)6, groupItemNum);
                            removeFromStringSetField((short)5, groupItemNum);
                        }
                    }

                    // Stops at the first group that matches, so a privilege listed in two groups
                    // would only apply the first.
                    return;
                }
            }
        }
    }

    /**
     * @return the privileges of this profile, or an empty array if the privileges
     *         field is not loaded or empty
     * 
     * @throws BusinessObjectException if reading the field fails
     */
    protected GlobalPrivilege[] getPrivileges() throws BusinessObjectException {
        if (!isFieldLoaded((short)4)) {
            return new GlobalPrivilege[0]; //field is not loaded
        }

        String sourceTxt = getStringFieldValue((short)4);
        if (sourceTxt == null) {
            return new GlobalPrivilege[0];
        }
        StringTokenizer st = new StringTokenizer(sourceTxt, ",");
        // The array is sized from the token count, so empty segments such as ",," are skipped and
        // leave no null gaps.
        GlobalPrivilege[] priviliges = new GlobalPrivilege[st.countTokens()];

        String token;
        int cnt = 0;

        while (st.hasMoreTokens()) {
            token = st.nextToken();
            // Tokens are trimmed, so "1, 2" reads the same as "1,2"; an unknown token is stored as
            // whatever the helper returns.
            priviliges[cnt++] = PrivilegeHelper.getGlobalPrivilegeByPrivnum(token.trim());
        }

        return priviliges;
    }
}
