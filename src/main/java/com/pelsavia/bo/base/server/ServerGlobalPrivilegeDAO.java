/*
 * Base class for DAOs whose create, delete and update checks each depend on one global privilege.
 * Each check asks the privilege handler whether the request's user holds the string returned by
 * the matching abstract getter. The object id, row set and WBS context passed in are not
 * consulted, so the answer is the same for every object of the type. Subclasses supply only the
 * three privilege strings and bind their class.
 */
package com.pelsavia.bo.base.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.PrivilegeHdlrFactory;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;

public abstract class ServerGlobalPrivilegeDAO<T extends BusinessObject> extends ServerDAOImpl<T> {
    
    public abstract String getCreatePrivilege();
    public abstract String getDeletePrivilege();
    public abstract String getUpdatePrivilege();
    
    @Override
    public boolean canUserCreateBusinessObject(PRequest req, PrmRowSet prmRowSet, ObjectId wbsContextId) throws PhoenixException {
        return PrivilegeHdlrFactory.getPrivilegeHdlr().userHasGlobalPriv(req, getCreatePrivilege());
    }

    @Override
    public boolean canUserDeleteBusinessObject(PRequest req, ObjectId objId, ObjectId wbsContextId) throws PhoenixException {
        return PrivilegeHdlrFactory.getPrivilegeHdlr().userHasGlobalPriv(req, getDeletePrivilege());
    }
    
    @Override
    public boolean canUserUpdateBusinessObject(PRequest req, ObjectId objId, PrmRowSet rowset, ObjectId wbsContextId) throws PhoenixException {
        return PrivilegeHdlrFactory.getPrivilegeHdlr().userHasGlobalPriv(req, getUpdatePrivilege());
    }
}
