/*
 * Decides create, delete and update permission for ProjectCodeType objects by combining global
 * privileges with a code-level privilege on the object. Create and update also read the row set's
 * SecureCodeFlag column. Each check first requires its own base global privilege and returns false
 * without it, and secured codes then need global privilege "103" as well. PrmRowSetException while
 * reading the flag is rethrown as PhoenixException.
 */
package com.pelsavia.bo.base.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.PrivilegeHdlr;
import com.pelsavia.bo.PrivilegeHdlrFactory;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.schema.server.ProjectCodeType;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

public class ServerProjectCodeTypeDAO extends ServerDAOImpl<ProjectCodeType> {

    @Override
    public boolean canUserCreateBusinessObject(PRequest req, PrmRowSet prmRowSet, ObjectId wbsContextId) throws PhoenixException {
        PrivilegeHdlr privHandler = PrivilegeHdlrFactory.getPrivilegeHdlr();
        if (!privHandler.userHasGlobalPriv(req, "134")) {
            return false;
        }
        
        // A missing column (an index of 0 or less) counts as not secured, as does any value that
        // isAffirmative rejects. For example, "N" or null allow creation with "134" alone, while
        // "Y" also needs "103".
        int iSecureCodeFlagCol = prmRowSet.getColumnIndex("SecureCodeFlag");
        
        try {
            if (iSecureCodeFlagCol <= 0 || !isAffirmative(prmRowSet.getString(iSecureCodeFlagCol))) {
                return true;
            }
        } catch(PrmRowSetException e) {
            throw new PhoenixException("Error retrieving SecureCodeFlag value for project code", e);
        }
        
        
        return privHandler.userHasGlobalPriv(req, "103");
    }

    @Override
    public boolean canUserDeleteBusinessObject(PRequest req, ObjectId objId, ObjectId wbsContextId) throws PhoenixException {
        PrivilegeHdlr privHandler = PrivilegeHdlrFactory.getPrivilegeHdlr();
        // The user needs both the global privilege and the code-level privilege on this object id.
        // Because of &&, the code check is skipped when the global one fails.
        return privHandler.userHasGlobalPriv(req, "135")
            && privHandler.userHasCodePriv(req, "103", ProjectCodeType.class, objId);
    }
    
    @Override
    public boolean canUserUpdateBusinessObject(PRequest req, ObjectId objId, PrmRowSet rowset, ObjectId wbsContextId) throws PhoenixException {
        PrivilegeHdlr privHandler = PrivilegeHdlrFactory.getPrivilegeHdlr();
        if (!privHandler.userHasGlobalPriv(req, "52")) {
            return false;
        }
        
        int secureCodeFlagColumnIndex = rowset.getColumnIndex("SecureCodeFlag");
        
        try {
            // Here any non-null flag value, "N" included, leads to the global "103" check. Only a
            // missing column or a null value uses the per-object code privilege "104".
            if (secureCodeFlagColumnIndex <= 0 || rowset.getString(secureCodeFlagColumnIndex) == null) {
                return privHandler.userHasCodePriv(req, "104", ProjectCodeType.class, objId);
            }
        } catch(PrmRowSetException e) {
            throw new PhoenixException("Error fetching SecureCodeFlag on ProjectCodeType", e);
        }
        
        
        return privHandler.userHasGlobalPriv(req, "103");
    }
    
}
