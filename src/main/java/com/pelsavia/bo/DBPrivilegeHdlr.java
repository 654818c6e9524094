/*
 * Implements PrivilegeHdlr purely by forwarding: each of its sixteen methods creates a new
 * queue-proxy PrivilegeHdlr, calls the method of the same name with the arguments as given and
 * returns that result unchanged. The class has no fields and caches nothing, so every privilege
 * check, including repeated ones for the same user and WBS, costs one proxy call.
 */
package com.pelsavia.bo;

import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.datacaches.UserPrivsCacheData;
import com.pelsavia.common.value.ObjectId;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * The PrivilegeHdlr that PrivilegeHdlrFactory starts with: each call goes to the queue proxy
 * com.pelsavia.bo.remotable.qproxy.PrivilegeHdlr.
 */
public class DBPrivilegeHdlr implements PrivilegeHdlr
{
    /**
     * The database id and the flag are forwarded as they are; whatever cache data the proxy
     * returns comes back, and nothing is flushed in this class.
     */
    @Override
    public UserPrivsCacheData flushUserPrivsCache(String dbId, boolean isDBShutting)
    {
        // A fresh proxy object serves this call only; every method below follows the same pattern.
        return new com.pelsavia.bo.remotable.qproxy.PrivilegeHdlr().flushUserPrivsCache(dbId, isDBShutting);
    }

    @Override
    public boolean userHasGlobalPriv(PRequest request, String priv)
    {
        return new com.pelsavia.bo.remotable.qproxy.PrivilegeHdlr().userHasGlobalPriv(request, priv);
    }

    @Override
    public boolean userHasPrivOnWbs(PRequest request, String wbsObjectId, String priv)
    {
        return new com.pelsavia.bo.remotable.qproxy.PrivilegeHdlr().userHasPrivOnWbs(request, wbsObjectId, priv);
    }

    /**
     * Tests a whole list of privileges on one WBS in a single proxy call and returns one boolean
     * for the list.
     */
    @Override
    public boolean userHasPrivilegesOnWbs(PRequest request, String wbsId, List<String> privilegeList)
    {
        return new com.pelsavia.bo.remotable.qproxy.PrivilegeHdlr().userHasPrivilegesOnWbs(request, wbsId, privilegeList);
    }

    /**
     * Takes a list of WBS ids and a list of privileges and returns the proxy's map from String to
     * Boolean as it is.
     */
    @Override
    public Map<String, Boolean> userHasPrivOnWbsList(PRequest request, List<String> wbsIdList, List<String> priv)
    {
        return new com.pelsavia.bo.remotable.qproxy.PrivilegeHdlr().userHasPrivOnWbsList(request, wbsIdList, priv);
    }

    @Override
    public boolean userHasPrivOnProject(PRequest request, String projectWbsId, String priv)
    {
        return new com.pelsavia.bo.remotable.qproxy.PrivilegeHdlr().userHasPrivOnProject(request, projectWbsId, priv);
    }

    @Override
    public boolean canUserSeeWbs(PRequest request, String wbsId)
    {
        return new com.pelsavia.bo.remotable.qproxy.PrivilegeHdlr().canUserSeeWbs(request, wbsId);
    }

    @Override
    public boolean userHasObsAccess(PRequest request, String obsId)
    {
        return new com.pelsavia.bo.remotable.qproxy.PrivilegeHdlr().userHasObsAccess(request, obsId);
    }

    @Override
    public boolean userHasAnyObsAccess(PRequest request)
    {
        return new com.pelsavia.bo.remotable.qproxy.PrivilegeHdlr().userHasAnyObsAccess(request);
    }

    @Override
    public Collection<String> getUserPrivOnWbs(PRequest request, String wbsId)
    {
        return new com.pelsavia.bo.remotable.qproxy.PrivilegeHdlr().getUserPrivOnWbs(request, wbsId);
    }

    @Override
    public boolean isUserSuperUser(PRequest request)
    {
        return new com.pelsavia.bo.remotable.qproxy.PrivilegeHdlr().isUserSuperUser(request);
    }

    @Override
    public Collection<String> getRootWbsIdsForUser(PRequest request)
    {
        return new com.pelsavia.bo.remotable.qproxy.PrivilegeHdlr().getRootWbsIdsForUser(request);
    }

    /**
     * Passes the user id and the booleanOps array through; the filtered result comes back as one
     * String, not as a list.
     */
    @Override
    public String filterWbsIdList(PRequest request, String userId, boolean[] booleanOps)
    {
        return new com.pelsavia.bo.remotable.qproxy.PrivilegeHdlr().filterWbsIdList(request, userId, booleanOps);
    }

    @Override
    public boolean getUserIsProjectSuperUser(PRequest request, String projectWbsId)
    {
        return new com.pelsavia.bo.remotable.qproxy.PrivilegeHdlr().getUserIsProjectSuperUser(request, projectWbsId);
    }

    /**
     * Forwards the privilege code name together with the BusinessObject class and the ObjectId it
     * is checked against.
     */
    @Override
    public boolean userHasCodePriv(PRequest request, String privCodeName, Class<? extends BusinessObject> objectClass, ObjectId objectId)
    {
        return new com.pelsavia.bo.remotable.qproxy.PrivilegeHdlr().userHasCodePriv(request, privCodeName, objectClass, objectId);
    }

    @Override
    public boolean userHasProjectPrivilege(PRequest request, String priv)
    {
        return new com.pelsavia.bo.remotable.qproxy.PrivilegeHdlr().userHasProjectPrivilege(request, priv);
    }
}
