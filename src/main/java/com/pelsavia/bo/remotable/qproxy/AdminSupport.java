/*
 * Stands in for the server AdminSupport object, forwarding its database list, login check and
 * login label text. Each instance owns one proxy object. The constructor has that proxy create the
 * server object. Each method then either fetches that object by the proxy's ID from the in-process
 * object state, or sends the method name and arguments through the proxy and casts the result it
 * returns.
 */
package com.pelsavia.bo.remotable.qproxy;

import com.pelsavia.infr.q.QProxyObject;
import com.pelsavia.infr.q.RemoteQManagerFactory;
import com.pelsavia.infr.q.QProxyContext;

public class AdminSupport {

    // In-process calls go straight to the server object; otherwise they are sent through the proxy object.
    private static QProxyContext proxyManager = QProxyContext.getInstance();
    /**
     * Created by the field initializer, which runs before the constructor body, so the proxy
     * exists when executeConstructor is called. Its ID keys every in-process lookup and the
     * cleanup in finalize.
     */
    private QProxyObject proxyObject = proxyManager.createProxyObject();
    
    public java.util.Collection<java.util.Map<java.lang.String,java.lang.String>> getDBList() {
        if (proxyManager.isInProcess()) {
            // The server class has this same simple name in another package, hence the fully
            // qualified cast.
            return ((com.pelsavia.bo.remotable.AdminSupport) RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID())).getDBList();
        }
        else {
            this.proxyObject.executeMethod("getDBList");
            
            return (java.util.Collection<java.util.Map<java.lang.String,java.lang.String>>) this.proxyObject.getResult();
        }
    }

    public boolean verifyLogin(java.lang.String userName, java.lang.String password) {
        if (proxyManager.isInProcess()) {
            return ((com.pelsavia.bo.remotable.AdminSupport) RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID())).verifyLogin(userName, password);
        }
        else {
            // Parameters are added in the server method's order, each with its declared type,
            // since executeMethod is given only the method name.
            this.proxyObject.addParm(userName, String.class);
            this.proxyObject.addParm(password, String.class);
            this.proxyObject.executeMethod("verifyLogin");
            
            // The Object result is unboxed through Boolean, so a null result throws
            // NullPointerException here.
            return (boolean) this.proxyObject.getResult();
        }
    }

    public java.lang.String getDBLoginLabelText() {
        if (proxyManager.isInProcess()) {
            return ((com.pelsavia.bo.remotable.AdminSupport) RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID())).getDBLoginLabelText();
        }
        else {
            this.proxyObject.executeMethod("getDBLoginLabelText");
            
            return (java.lang.String) this.proxyObject.getResult();
        }
    }

    protected void finalize() throws java.lang.Throwable {
        if (proxyManager.isInProcess()) {
            RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().removeObject(this.proxyObject.getID());
        }
        else {
            this.proxyObject.executeFinalizer();
        }
        super.finalize();
    }

    public AdminSupport() {
        this.proxyObject.executeConstructor("com.pelsavia.bo.remotable.AdminSupport");
    }

}
