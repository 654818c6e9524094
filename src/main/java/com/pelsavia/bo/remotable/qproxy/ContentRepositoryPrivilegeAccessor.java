/*
 * Forwards user access checks on wbs items, projects and OBS entries to a server
 * ContentRepositoryPrivilegeAccessor object, and returns each answer as a boolean. The constructor
 * has this instance's proxy create that server object. Each check then either looks the object up
 * by the proxy's ID in the in-process state and calls it, or queues the arguments on the proxy,
 * runs the method by name and unboxes the result.
 */
package com.pelsavia.bo.remotable.qproxy;

import com.pelsavia.infr.q.QProxyObject;
import com.pelsavia.infr.q.RemoteQManagerFactory;
import com.pelsavia.infr.q.QProxyContext;

public class ContentRepositoryPrivilegeAccessor {

    // In-process calls go straight to the server object; otherwise they are sent through the proxy object.
    private static QProxyContext proxyManager = QProxyContext.getInstance();
    /**
     * Created before the constructor body runs. Its ID is the key under which the in-process state
     * holds this instance's server object.
     */
    private QProxyObject proxyObject = proxyManager.createProxyObject();
    
    public boolean isUserInvitedToWbs(com.pelsavia.bo.common.PRequest request, java.lang.String userId, java.lang.String wbsId) {
        if (proxyManager.isInProcess()) {
            // In process, the request object and strings are passed by reference straight to the
            // server object, with no trip through the proxy.
            return ((com.pelsavia.bo.remotable.ContentRepositoryPrivilegeAccessor) RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID())).isUserInvitedToWbs(request, userId, wbsId);
        }
        else {
            // The addParm calls must follow the server method's parameter order and types, because
            // executeMethod receives only the name. The request goes first, declared as PRequest.
            this.proxyObject.addParm(request, com.pelsavia.bo.common.PRequest.class);
            this.proxyObject.addParm(userId, String.class);
            this.proxyObject.addParm(wbsId, String.class);
            this.proxyObject.executeMethod("isUserInvitedToWbs");
            
            // A null result from the proxy would throw NullPointerException when unboxed to
            // boolean.
            return (boolean) this.proxyObject.getResult();
        }
    }

    public boolean userHasPrivOnProject(com.pelsavia.bo.common.PRequest request, java.lang.String projectId, java.lang.String userId, java.lang.String objoId) {
        if (proxyManager.isInProcess()) {
            return ((com.pelsavia.bo.remotable.ContentRepositoryPrivilegeAccessor) RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID())).userHasPrivOnProject(request, projectId, userId, objoId);
        }
        else {
            // Here the project ID precedes the user ID, whereas isUserInvitedToWbs sends the user
            // ID first. Swapping these lines would hand the server the wrong values.
            this.proxyObject.addParm(request, com.pelsavia.bo.common.PRequest.class);
            this.proxyObject.addParm(projectId, String.class);
            this.proxyObject.addParm(userId, String.class);
            this.proxyObject.addParm(objoId, String.class);
            this.proxyObject.executeMethod("userHasPrivOnProject");
            
            return (boolean) this.proxyObject.getResult();
        }
    }

    public boolean isUserTeamMemberofWbs(com.pelsavia.bo.common.PRequest request, java.lang.String wbsObjoId, java.lang.String projectId) {
        if (proxyManager.isInProcess()) {
            return ((com.pelsavia.bo.remotable.ContentRepositoryPrivilegeAccessor) RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID())).isUserTeamMemberofWbs(request, wbsObjoId, projectId);
        }
        else {
            this.proxyObject.addParm(request, com.pelsavia.bo.common.PRequest.class);
            this.proxyObject.addParm(wbsObjoId, String.class);
            this.proxyObject.addParm(projectId, String.class);
            this.proxyObject.executeMethod("isUserTeamMemberofWbs");
            
            return (boolean) this.proxyObject.getResult();
        }
    }

    public boolean userHasObsAccess(com.pelsavia.bo.common.PRequest request, java.lang.String userObjoId, java.lang.String obsObjoId) {
        if (proxyManager.isInProcess()) {
            return ((com.pelsavia.bo.remotable.ContentRepositoryPrivilegeAccessor) RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID())).userHasObsAccess(request, userObjoId, obsObjoId);
        }
        else {
            this.proxyObject.addParm(request, com.pelsavia.bo.common.PRequest.class);
            this.proxyObject.addParm(userObjoId, String.class);
            this.proxyObject.addParm(obsObjoId, String.class);
            this.proxyObject.executeMethod("userHasObsAccess");
            
            return (boolean) this.proxyObject.getResult();
        }
    }

    protected void finalize() throws java.lang.Throwable {
        if (proxyManager.isInProcess()) {
            // In process, the server object is dropped from the shared object state by this
            // proxy's ID. Remotely, the proxy runs the finalizer instead. Both happen before
            // Object.finalize.
            RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().removeObject(this.proxyObject.getID());
        }
        else {
            this.proxyObject.executeFinalizer();
        }
        super.finalize();
    }

    public ContentRepositoryPrivilegeAccessor() {
        // Names the server class to instantiate; the created object is tied to this proxy's ID,
        // which every method uses.
        this.proxyObject.executeConstructor("com.pelsavia.bo.remotable.ContentRepositoryPrivilegeAccessor");
    }

}
