/*
 * Forwards calls to a server PrivilegeHdlr object: privilege checks at global, project, wbs and
 * OBS scope, privilege and root wbs lookups, superuser tests, cache flushing and wbs ID filtering.
 * The constructor has this instance's proxy create the server object, whose proxy ID then keys all
 * later work. In process, each method fetches the server object by that ID and calls it with the
 * caller's own arguments. Otherwise, it adds each argument with its declared type in the server
 * method's order, runs the method by name and casts the result.
 */
package com.pelsavia.bo.remotable.qproxy;

import com.pelsavia.infr.q.QProxyObject;
import com.pelsavia.infr.q.RemoteQManagerFactory;
import com.pelsavia.infr.q.QProxyContext;

import java.io.Serializable;

public class PrivilegeHdlr {

    // In-process calls go straight to the server object; otherwise they are sent through the proxy object.
    private static QProxyContext proxyManager = QProxyContext.getInstance();
    /**
     * Shared by every method of an instance. Each remote call adds its parameters to this same
     * proxy and then runs the method, so those steps form one sequence per call.
     */
    private QProxyObject proxyObject = proxyManager.createProxyObject();
    
    public com.pelsavia.bo.datacaches.UserPrivsCacheData flushUserPrivsCache(java.lang.String src, boolean requester) {
        if (proxyManager.isInProcess()) {
            return ((com.pelsavia.bo.remotable.PrivilegeHdlr) RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID())).flushUserPrivsCache(src, requester);
        }
        else {
            this.proxyObject.addParm(src, String.class);
            // Boolean.TYPE marks the argument as primitive boolean, so it matches the server
            // parameter type rather than Boolean.
            this.proxyObject.addParm(requester, Boolean.TYPE);
            this.proxyObject.executeMethod("flushUserPrivsCache");
            
            return (com.pelsavia.bo.datacaches.UserPrivsCacheData) this.proxyObject.getResult();
        }
    }

    public boolean userHasGlobalPriv(com.pelsavia.bo.common.PRequest request, java.lang.String priv) {
        if (proxyManager.isInProcess()) {
            return ((com.pelsavia.bo.remotable.PrivilegeHdlr) RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID())).userHasGlobalPriv(request, priv);
        }
        else {
            this.proxyObject.addParm(request, com.pelsavia.bo.common.PRequest.class);
            this.proxyObject.addParm(priv, String.class);
            this.proxyObject.executeMethod("userHasGlobalPriv");
            
            // Unboxing cast: a null result from the proxy would throw NullPointerException.
            return (boolean) this.proxyObject.getResult();
        }
    }

    public boolean userHasPrivOnWbs(com.pelsavia.bo.common.PRequest request, java.lang.String priv, java.lang.String wbsObjoId) {
        if (proxyManager.isInProcess()) {
            return ((com.pelsavia.bo.remotable.PrivilegeHdlr) RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID())).userHasPrivOnWbs(request, priv, wbsObjoId);
        }
        else {
            this.proxyObject.addParm(request, com.pelsavia.bo.common.PRequest.class);
            this.proxyObject.addParm(priv, String.class);
            this.proxyObject.addParm(wbsObjoId, String.class);
            this.proxyObject.executeMethod("userHasPrivOnWbs");
            
            return (boolean) this.proxyObject.getResult();
        }
    }

    public boolean userHasPrivilegesOnWbs(com.pelsavia.bo.common.PRequest request, java.lang.String wbsObjoId, java.util.List<java.lang.String> privNames) {
        if (proxyManager.isInProcess()) {
            return ((com.pelsavia.bo.remotable.PrivilegeHdlr) RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID())).userHasPrivilegesOnWbs(request, wbsObjoId, privNames);
        }
        else {
            // The order is request, wbs ID, then the privilege names. This differs from
            // userHasPrivOnWbs, where the privilege comes before the wbs ID.
            this.proxyObject.addParm(request, com.pelsavia.bo.common.PRequest.class);
            this.proxyObject.addParm(wbsObjoId, String.class);
            // The List interface does not extend Serializable, so the cast is needed to compile. A
            // list whose class is not Serializable throws ClassCastException here, after the
            // request and wbs ID have already been added. The type is still declared as
            // java.util.List to match the server parameter.
            this.proxyObject.addParm((Serializable) privNames, java.util.List.class);
            this.proxyObject.executeMethod("userHasPrivilegesOnWbs");
            
            return (boolean) this.proxyObject.getResult();
        }
    }

    public java.util.Map<java.lang.String,java.lang.Boolean> userHasPrivOnWbsList(com.pelsavia.bo.common.PRequest request, java.util.List<java.lang.String> privs, java.util.List<java.lang.String> wbsObjoIds) {
        if (proxyManager.isInProcess()) {
            return ((com.pelsavia.bo.remotable.PrivilegeHdlr) RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID())).userHasPrivOnWbsList(request, privs, wbsObjoIds);
        }
        else {
            this.proxyObject.addParm(request, com.pelsavia.bo.common.PRequest.class);
            // Both lists get the same Serializable cast. If either cast fails, the request
            // parameter has already been added to the proxy.
            this.proxyObject.addParm((Serializable) privs, java.util.List.class);
            this.proxyObject.addParm((Serializable) wbsObjoIds, java.util.List.class);
            this.proxyObject.executeMethod("userHasPrivOnWbsList");
            
            // The generic cast checks only that the result is a Map. A wrong key or value type
            // shows up later, when an entry is read.
            return (java.util.Map<java.lang.String,java.lang.Boolean>) this.proxyObject.getResult();
        }
    }

    /**
     * The object ID comes before the privilege here, the reverse of userHasPrivOnWbs. The addParm
     * lines must keep this method's own order.
     */
    public boolean userHasPrivOnProject(com.pelsavia.bo.common.PRequest request, java.lang.String projjectObjectId, java.lang.String priv) {
        if (proxyManager.isInProcess()) {
            return ((com.pelsavia.bo.remotable.PrivilegeHdlr) RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID())).userHasPrivOnProject(request, projjectObjectId, priv);
        }
        else {
            this.proxyObject.addParm(request, com.pelsavia.bo.common.PRequest.class);
            this.proxyObject.addParm(projjectObjectId, String.class);
            this.proxyObject.addParm(priv, String.class);
            this.proxyObject.executeMethod("userHasPrivOnProject");
            
            return (boolean) this.proxyObject.getResult();
        }
    }

    public boolean userHasProjectPrivilege(com.pelsavia.bo.common.PRequest request, java.lang.String wbsObjectId) {
        if (proxyManager.isInProcess()) {
            return ((com.pelsavia.bo.remotable.PrivilegeHdlr) RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID())).userHasProjectPrivilege(request, wbsObjectId);
        }
        else {
            this.proxyObject.addParm(request, com.pelsavia.bo.common.PRequest.class);
            this.proxyObject.addParm(wbsObjectId, String.class);
            this.proxyObject.executeMethod("userHasProjectPrivilege");
            
            return (boolean) this.proxyObject.getResult();
        }
    }

    public boolean canUserSeeWbs(com.pelsavia.bo.common.PRequest request, java.lang.String wbsObject) {
        if (proxyManager.isInProcess()) {
            return ((com.pelsavia.bo.remotable.PrivilegeHdlr) RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID())).canUserSeeWbs(request, wbsObject);
        }
        else {
            this.proxyObject.addParm(request, com.pelsavia.bo.common.PRequest.class);
            this.proxyObject.addParm(wbsObject, String.class);
            this.proxyObject.executeMethod("canUserSeeWbs");
            
            return (boolean) this.proxyObject.getResult();
        }
    }

    public boolean userHasObsAccess(com.pelsavia.bo.common.PRequest request, java.lang.String obsObjoId) {
        if (proxyManager.isInProcess()) {
            return ((com.pelsavia.bo.remotable.PrivilegeHdlr) RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID())).userHasObsAccess(request, obsObjoId);
        }
        else {
            this.proxyObject.addParm(request, com.pelsavia.bo.common.PRequest.class);
            this.proxyObject.addParm(obsObjoId, String.class);
            this.proxyObject.executeMethod("userHasObsAccess");
            
            return (boolean) this.proxyObject.getResult();
        }
    }

    public boolean userHasAnyObsAccess(com.pelsavia.bo.common.PRequest request) {
        if (proxyManager.isInProcess()) {
            return ((com.pelsavia.bo.remotable.PrivilegeHdlr) RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID())).userHasAnyObsAccess(request);
        }
        else {
            // The request is the only parameter, so the one-argument server method is the one run.
            this.proxyObject.addParm(request, com.pelsavia.bo.common.PRequest.class);
            this.proxyObject.executeMethod("userHasAnyObsAccess");
            
            return (boolean) this.proxyObject.getResult();
        }
    }

    public java.util.Collection<java.lang.String> getUserPrivOnWbs(com.pelsavia.bo.common.PRequest request, java.lang.String wbsObjoId) {
        if (proxyManager.isInProcess()) {
            return ((com.pelsavia.bo.remotable.PrivilegeHdlr) RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID())).getUserPrivOnWbs(request, wbsObjoId);
        }
        else {
            this.proxyObject.addParm(request, com.pelsavia.bo.common.PRequest.class);
            this.proxyObject.addParm(wbsObjoId, String.class);
            this.proxyObject.executeMethod("getUserPrivOnWbs");
            
            // Unchecked cast: only the Collection type is verified, so a non-String element fails
            // later, when it is read as a String.
            return (java.util.Collection<java.lang.String>) this.proxyObject.getResult();
        }
    }

    public boolean getUserIsProjectSuperUser(com.pelsavia.bo.common.PRequest request, java.lang.String objoWBSId) {
        if (proxyManager.isInProcess()) {
            return ((com.pelsavia.bo.remotable.PrivilegeHdlr) RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID())).getUserIsProjectSuperUser(request, objoWBSId);
        }
        else {
            this.proxyObject.addParm(request, com.pelsavia.bo.common.PRequest.class);
            this.proxyObject.addParm(objoWBSId, String.class);
            this.proxyObject.executeMethod("getUserIsProjectSuperUser");
            
            return (boolean) this.proxyObject.getResult();
        }
    }

    public boolean userHasCodePriv(com.pelsavia.bo.common.PRequest request, java.lang.String privCodeName, java.lang.Class<? extends com.pelsavia.bo.base.server.BusinessObject> boClass, com.pelsavia.common.value.ObjectId objectId) {
        if (proxyManager.isInProcess()) {
            return ((com.pelsavia.bo.remotable.PrivilegeHdlr) RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID())).userHasCodePriv(request, privCodeName, boClass, objectId);
        }
        else {
            this.proxyObject.addParm(request, com.pelsavia.bo.common.PRequest.class);
            this.proxyObject.addParm(privCodeName, String.class);
            // Declared as java.lang.Class whatever BusinessObject subclass is passed, so the
            // server is matched on the raw Class parameter type.
            this.proxyObject.addParm(boClass, java.lang.Class.class);
            this.proxyObject.addParm(objectId, com.pelsavia.common.value.ObjectId.class);
            this.proxyObject.executeMethod("userHasCodePriv");
            
            return (boolean) this.proxyObject.getResult();
        }
    }

    public boolean isUserSuperUser(com.pelsavia.bo.common.PRequest request) {
        if (proxyManager.isInProcess()) {
            return ((com.pelsavia.bo.remotable.PrivilegeHdlr) RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID())).isUserSuperUser(request);
        }
        else {
            this.proxyObject.addParm(request, com.pelsavia.bo.common.PRequest.class);
            this.proxyObject.executeMethod("isUserSuperUser");
            
            return (boolean) this.proxyObject.getResult();
        }
    }

    public java.util.Collection<java.lang.String> getRootWbsIdsForUser(com.pelsavia.bo.common.PRequest request) {
        if (proxyManager.isInProcess()) {
            return ((com.pelsavia.bo.remotable.PrivilegeHdlr) RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID())).getRootWbsIdsForUser(request);
        }
        else {
            this.proxyObject.addParm(request, com.pelsavia.bo.common.PRequest.class);
            this.proxyObject.executeMethod("getRootWbsIdsForUser");
            
            return (java.util.Collection<java.lang.String>) this.proxyObject.getResult();
        }
    }

    public java.lang.String filterWbsIdList(com.pelsavia.bo.common.PRequest request, java.lang.String delimitedWbsObjoIds, boolean[] restrictProjectOnly) {
        if (proxyManager.isInProcess()) {
            // In process, the server receives the caller's own boolean array, so any element it
            // sets is visible to the caller after the return.
            return ((com.pelsavia.bo.remotable.PrivilegeHdlr) RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID())).filterWbsIdList(request, delimitedWbsObjoIds, restrictProjectOnly);
        }
        else {
            this.proxyObject.addParm(request, com.pelsavia.bo.common.PRequest.class);
            this.proxyObject.addParm(delimitedWbsObjoIds, String.class);
            // Declared as boolean[] so the server method is matched by its array parameter type.
            this.proxyObject.addParm(restrictProjectOnly, boolean[].class);
            this.proxyObject.executeMethod("filterWbsIdList");
            
            // Remotely, only the returned String is read; nothing here copies values back into
            // restrictProjectOnly.
            return (java.lang.String) this.proxyObject.getResult();
        }
    }

    protected void finalize() throws java.lang.Throwable {
        if (proxyManager.isInProcess()) {
            // Runs on garbage collection. In process, the server object is removed from the object
            // state under this proxy's ID; otherwise the proxy runs the server finalizer.
            // Object.finalize is called last.
            RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().removeObject(this.proxyObject.getID());
        }
        else {
            this.proxyObject.executeFinalizer();
        }
        super.finalize();
    }

    public PrivilegeHdlr() {
        // Creates the server PrivilegeHdlr through the proxy. Every instance method depends on
        // this, since each one addresses the server object by the proxy's ID.
        this.proxyObject.executeConstructor("com.pelsavia.bo.remotable.PrivilegeHdlr");
    }

}
