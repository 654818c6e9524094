/*
 * Manages a profile's global privileges, held as privilege numbers in numbered portfolio fields.
 * hasPrivilege and getPrivileges read field 4, which holds a comma-separated string. setPrivilege
 * records grants in field 5 and revocations in field 6, each time removing the number from the
 * opposite field. PrivilegeHelper converts between GlobalPrivilege values and privilege numbers in
 * both directions. The m_assocPrivileges table drives cascading, so changing one privilege in a
 * group also changes others in that group.
 */
package com.pelsavia.integration.client.bo.base;

import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.GlobalPrivilege;
import com.pelsavia.integration.common.PrivilegeHelper;

import java.util.StringTokenizer;

/**
 * Represents the GlobalProfile business object.
 * 
 */
public class GlobalProfileBase extends BusinessObject
{
    /**
     * Each row is an ordered group: setPrivilege grants every entry before the changed one and
     * revokes every entry after it. In this table no privilege appears in more than one row.
     */
    GlobalPrivilege[][] m_assocPrivileges =
        new GlobalPrivilege[][]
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
                GlobalPrivilege.EDIT_RESOURCES, GlobalPrivilege.ADD_RESOURCES,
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
     * Client Applications should not call this constructor. Use one of the
     * factory methods on the integration API.
     */
    protected GlobalProfileBase(Session session, BusinessObjectDef boDef)
    {
        super(session, boDef);
    }

    /**
     * Client Applications should not call this constructor. Use one of the
     * factory methods on the integration API.
     *
     * @param objId The business object's ObjectId.
     */
    protected GlobalProfileBase(Session session, BusinessObjectDef boDef,
                              ObjectId objId) throws BusinessObjectException
    {
        super(session, boDef, objId);
    }

    /**
     * Client Applications should not call this constructor. Use one of the
     * factory methods on the integration API.
     *
     * @param session The Session context in which this business object lives
     * @param boDef The class definition for this business object
     * @param rowSet The data object used to initializing the business object
     * @param iIndex The zero-based index into the rowSet used to initialize
     *              this business object
     */
    protected GlobalProfileBase(Session session, BusinessObjectDef boDef,
                           PrmRowSet rowSet, int iIndex)
        throws BusinessObjectException
    {
        super(session, boDef, rowSet, iIndex);
    }

    /**
     * Returns false instead of throwing when field 4 is not loaded. A null privilege throws
     * IllegalArgumentException; GlobalPrivilege.NULL or a privilege with no number throws
     * BusinessObjectException.
     */
    protected boolean hasPrivilege(GlobalPrivilege priv)
        throws BusinessObjectException
    {
        if (priv == null)
        {
            throw new IllegalArgumentException(
                    "Privilege parameter may not be null.");
        }

        if (priv.equals(GlobalPrivilege.NULL))
        {
            throw new BusinessObjectException("Privilege parameter is invalid.");
        }

        if (!isFieldLoaded(4))
        {
            return false;
        }

        String sPriv = PrivilegeHelper.getGlobalPrivilegePrivnum(priv);
        if (sPriv == null)
        {
            throw new BusinessObjectException("Invalid privilege.");
        }

        return portfolioContainsId(4, sPriv);
    }

    /**
     * Unlike hasPrivilege, a null argument here throws BusinessObjectException. The privilege and
     * any it implies are recorded only in fields 5 and 6; this method does not touch field 4,
     * which hasPrivilege reads.
     */
    protected void setPrivilege(GlobalPrivilege priv, boolean bOn)
            throws BusinessObjectException
    {
        if (priv == null)
        {
            throw new BusinessObjectException(
                    "Privilege parameter may not be null.");
        }
        if (priv.equals(GlobalPrivilege.NULL))
        {
            throw new BusinessObjectException("Privilege parameter is invalid.");
        }

        String sPriv = PrivilegeHelper.getGlobalPrivilegePrivnum(priv);
        if (sPriv == null)
        {
            throw new BusinessObjectException("Invalid privilege.");
        }

        if (bOn)
        {
            // Adding to one field and removing from the other means that after several toggles of
            // the same privilege, it sits only in the field of the last call.
            portfolioAddId(5, sPriv);
            portfolioRemoveId(6, sPriv);
        }
        else
        {
            portfolioAddId(6, sPriv);
            portfolioRemoveId(5, sPriv);
        }

        // apply any implications
        for (int i = 0; i < m_assocPrivileges.length; ++i)
        {
            for (int j = 0; j < m_assocPrivileges[i].length; ++j)
            {
                GlobalPrivilege privItem = m_assocPrivileges[i][j];

                if (!priv.equals(privItem))
                {
                    continue;
                }

                if (bOn)
                {
                    // Granting cascades to lower positions in the row: turning on
                    // EDIT_SECURE_CODES (position 2) also grants VIEW_SECURE_CODES and
                    // ASSIGN_SECURE_CODES.
                    for (int k = 0; k < j; ++k)
                    {
                        String sPrivImplied =
                            PrivilegeHelper.getGlobalPrivilegePrivnum(
                                m_assocPrivileges[i][k]);
                        portfolioAddId(5, sPrivImplied);
                        portfolioRemoveId(6, sPrivImplied);
                    }
                }
                else
                {
                    // Revoking cascades to higher positions: turning off ASSIGN_SECURE_CODES
                    // (position 1) also revokes EDIT_SECURE_CODES and ADD_AND_DELETE_SECURE_CODES.
                    // The last entry in a row has nothing after it to revoke.
                    for (int k = m_assocPrivileges[i].length - 1;
                         k > j; --k)
                    {
                        String sPrivImplied =
                            PrivilegeHelper.getGlobalPrivilegePrivnum(
                                m_assocPrivileges[i][k]);
                        portfolioAddId(6, sPrivImplied);
                        portfolioRemoveId(5, sPrivImplied);
                    }
                }

                // Stops at the first matching row; a privilege found in no row changes only
                // itself.
                return;
            }
        }
    }

    /**
     * Returns an empty array when field 4 is unloaded or null. Otherwise the string is split on
     * commas, and each token is trimmed and mapped back through PrivilegeHelper, so "12, 40" gives
     * two entries in stored order. StringTokenizer skips empty tokens, so "12,,40" also gives two.
     */
    protected GlobalPrivilege[] getPrivileges()
        throws BusinessObjectException
    {
        if (!isFieldLoaded(4))
        {
            return new GlobalPrivilege[]{};
        }

        String sIds = getString(4);
        if (sIds == null)
        {
            return new GlobalPrivilege[]{};
        }

        StringTokenizer st = new StringTokenizer(sIds, ",");
        // countTokens is called before any token is consumed, so the array matches the number of
        // ids exactly.
        GlobalPrivilege[] privs = new GlobalPrivilege[st.countTokens()];

        int iIndex = 0;
        GlobalPrivilege privTemp;
        String sId;
        while (st.hasMoreTokens())
        {
            sId = st.nextToken();
            privTemp = PrivilegeHelper.getGlobalPrivilegeByPrivnum(sId.trim());
            privs[iIndex++] = privTemp;
        }

        return privs;
    }

}
