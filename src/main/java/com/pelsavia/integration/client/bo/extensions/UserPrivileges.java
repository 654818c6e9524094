/*
 * Reads and edits a user's global privileges, which are held as privilege-number strings and
 * converted to and from GlobalPrivilege by PrivilegeHelper. hasPrivilege and getPrivileges read
 * the Privileges field, and they return false or an empty array when that field is not loaded.
 * setPrivilege leaves Privileges untouched. It records the change in the PrivilegesToAdd and
 * PrivilegesToRemove lists, then walks privilegeGroups to switch the privileges the change
 * implies: lower ones when turning on, higher ones when turning off.
 */
package com.pelsavia.integration.client.bo.extensions;

import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.GlobalProfileDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.GlobalPrivilege;
import com.pelsavia.integration.common.PrivilegeHelper;

import java.util.StringTokenizer;

/**
 * Provides the extended privilege implementation for the User business
 * object.
 */
public class UserPrivileges extends BusinessObject
{
    /**
     * Groups of privileges ordered from lowest to highest; each privilege
     * implies the ones before it in its group (for example,
     * VIEW_SECURE_CODES is implied by the ASSIGN_SECURE_CODES privilege).
     */
    GlobalPrivilege[][] privilegeGroups =
    {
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
        },
    };

    protected UserPrivileges(
        Session session,
        BusinessObjectDef boDef)
    {
        super(session, boDef);
    }

    protected UserPrivileges(
        Session session,
        BusinessObjectDef boDef,
        ObjectId objId)
        throws BusinessObjectException
    {
        super(session, boDef, objId);
    }

    protected UserPrivileges(
        Session session,
        BusinessObjectDef boDef,
        PrmRowSet rowSet,
        int iIndex)
        throws BusinessObjectException
    {
        super(session, boDef, rowSet, iIndex);
    }

    /**
     * Determines membership of the privilege. 
     */
    protected boolean hasPrivilege(
        GlobalPrivilege priv)
        throws BusinessObjectException
    {
        if(priv == null)
        {
            throw new IllegalArgumentException(
                "Privilege parameter may not be null.");
        }
        // NULL is a real enum constant rather than a null reference, so it needs its own check
        // after the null test.
        if(priv.equals(GlobalPrivilege.NULL))
        {
            throw new BusinessObjectException(
                "Privilege parameter is invalid.");
        }

        // An unloaded Privileges field gives false rather than an exception, so this result cannot
        // tell "not granted" from "not fetched".
        if(isFieldLoaded(GlobalProfileDef.ID_Privileges) == false)
        {
            return false;
        }

        String sPriv = PrivilegeHelper.getGlobalPrivilegePrivnum(priv);
        // A constant with no privilege number cannot be matched in Privileges, so it is rejected
        // instead of answered with false.
        if(sPriv == null)
        {
            throw new BusinessObjectException("Invalid privilege.");
        }

        // The privilege is matched by its number string within Privileges, not by the enum value
        // itself.
        return containsId(GlobalProfileDef.ID_Privileges, sPriv);
    }

    /**
     * Assigns or removes the privilege (also removes or assigns the
     * counterpart privilege).
     */
    protected void setPrivilege(
        GlobalPrivilege priv,
        boolean bOn)
        throws BusinessObjectException
    {
        // Here a null privilege raises BusinessObjectException, whereas hasPrivilege raises
        // IllegalArgumentException for the same input.
        if(priv == null)
            throw new BusinessObjectException(
                "Privilege parameter may not be null.");

        if(priv.equals(GlobalPrivilege.NULL))
            throw new BusinessObjectException(
                "Privilege parameter is invalid.");

        String sPriv = PrivilegeHelper.getGlobalPrivilegePrivnum(priv);
        if(sPriv == null)
        {
            throw new BusinessObjectException("Invalid privilege.");
        }

        // PrivilegesToAdd lists privileges switched on, PrivilegesToRemove those switched off
        if(bOn)
        {
            // Adding to one list while removing from the other keeps the privilege in at most one
            // of them, so turning it on and then off leaves it only in PrivilegesToRemove.
            addId(GlobalProfileDef.ID_PrivilegesToAdd, sPriv);
            removeId(GlobalProfileDef.ID_PrivilegesToRemove, sPriv);
        }
        else
        {
            addId(GlobalProfileDef.ID_PrivilegesToRemove, sPriv);
            removeId(GlobalProfileDef.ID_PrivilegesToAdd, sPriv);
        }

        // The label lets the break at the end leave both loops after the first match; a privilege
        // found in no group changes only itself.
        out:
        for(int i = 0; i < privilegeGroups.length; i++)
        {
            for(int j = 0; j < privilegeGroups[i].length; j++)
            {
                GlobalPrivilege privItem = privilegeGroups[i][j];
                if(priv.equals(privItem) == false)
                    continue;

                if(bOn)
                {
                    // Example: turning ASSIGN_SECURE_CODES on (j = 1) visits only k = 0, so
                    // VIEW_SECURE_CODES goes to addId with 5 and to removeId with 6.
                    for(int k = 0; k < j; k++)
                    {               //enable all below that position
                        String sPrivImplied =
                            PrivilegeHelper.getGlobalPrivilegePrivnum(
                            privilegeGroups[i][k]);
                        addId(
                            5,
                            sPrivImplied);
                        removeId(
                            6,
                            sPrivImplied);
                    }
                }
                else
                {
                    // Walks down from the top of the group to just above j. Turning EDIT_RESOURCES
                    // off (j = 0) visits DELETE_RESOURCES, then ADD_RESOURCES, and gives each to
                    // addId with 6 and removeId with 5.
                    for(int k = privilegeGroups[i].length - 1; k > j; k--)
                    {               //disable all that fall above
                        String sPrivImplied =
                            PrivilegeHelper.getGlobalPrivilegePrivnum(
                            privilegeGroups[i][k]);
                        addId(
                            6,
                            sPrivImplied);
                        removeId(
                            5,
                            sPrivImplied);
                    }
                }
                // Each privilege occurs in exactly one group, so stopping at the first match skips
                // no work.
                break out;
            }
        }
    }

    /**
     * Returns all assigned privileges.
     */
    protected GlobalPrivilege[] getPrivileges()
        throws BusinessObjectException
    {
        // As in hasPrivilege, an unloaded field yields an empty result rather than an exception.
        if(isFieldLoaded(GlobalProfileDef.ID_Privileges) == false)
            return new GlobalPrivilege[0];

        // comma separated list of privilege numbers
        String sIds =
            getFieldStringValue(GlobalProfileDef.ID_Privileges);
        if(sIds == null)
            return new GlobalPrivilege[0];

        StringTokenizer st = new StringTokenizer(sIds, ",");
        // StringTokenizer skips empty tokens, so countTokens sizes the array exactly; for example,
        // "3,,7" gives a length of 2.
        GlobalPrivilege[] privs = new GlobalPrivilege[st.countTokens()];

        int iIndex = 0;
        while(st.hasMoreTokens())
        {
            String sId = st.nextToken();

            // trim makes "3, 7" read the same as "3,7"; whatever PrivilegeHelper returns for an
            // entry is stored without a check.
            privs[iIndex++] =
                PrivilegeHelper.getGlobalPrivilegeByPrivnum(sId.trim());
        }

        return privs;
    }
}
