/*
 * Gates each create, delete and update of User objects on the single global privilege "44", which
 * is checked with the privilege handler for the request's user. The object id, row set and WBS
 * context are not consulted, so one privilege answer covers every User record. The constructor
 * binds the DAO to User for loads and deletes.
 */
package com.pelsavia.bo.base.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.PrivilegeHdlrFactory;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.schema.server.User;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;

public class ServerUserDAO extends ServerDAOImpl<User> {

    public ServerUserDAO() {
        // Sets boClass so that delete and the inherited loads use the User name.
        setClass(User.class);
    }

    @Override
    public boolean canUserCreateBusinessObject(PRequest req, PrmRowSet prmRowSet, ObjectId wbsContextId) throws PhoenixException {
        return PrivilegeHdlrFactory.getPrivilegeHdlr().userHasGlobalPriv(req, "44");
    }

    @Override
    public boolean canUserDeleteBusinessObject(PRequest req, ObjectId objId, ObjectId wbsContextId) throws PhoenixException {
        return PrivilegeHdlrFactory.getPrivilegeHdlr().userHasGlobalPriv(req, "44");
    }

    @Override
    public boolean canUserUpdateBusinessObject(PRequest req, ObjectId objId, PrmRowSet rowset, ObjectId wbsContextId) throws PhoenixException {
        return PrivilegeHdlrFactory.getPrivilegeHdlr().userHasGlobalPriv(req, "44");
    }
}
