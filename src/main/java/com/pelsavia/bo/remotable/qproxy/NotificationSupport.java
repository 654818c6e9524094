/*
 * Forwards the no-argument request for notification options to a server NotificationSupport object
 * created by this instance's constructor. In process, the object is fetched by the proxy's ID and
 * called directly. Otherwise, the method is run by name through the proxy and the result is cast
 * to NotificationOptions.
 */
package com.pelsavia.bo.remotable.qproxy;

import com.pelsavia.infr.q.QProxyObject;
import com.pelsavia.infr.q.RemoteQManagerFactory;
import com.pelsavia.infr.q.QProxyContext;

public class NotificationSupport {

    // In-process calls go straight to the server object; otherwise they are sent through the proxy object.
    private static QProxyContext proxyManager = QProxyContext.getInstance();
    private QProxyObject proxyObject = proxyManager.createProxyObject();
    
    public com.pelsavia.bo.common.NotificationOptions getNotificationOptions() {
        if (proxyManager.isInProcess()) {
            return ((com.pelsavia.bo.remotable.NotificationSupport) RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID())).getNotificationOptions();
        }
        else {
            this.proxyObject.executeMethod("getNotificationOptions");
            
            return (com.pelsavia.bo.common.NotificationOptions) this.proxyObject.getResult();
        }
    }

    protected void finalize() throws java.lang.Throwable {
        if (proxyManager.isInProcess()) {
            // Releases the server object tied to this proxy's ID: locally by removing it from the
            // object state, remotely through the proxy's finalizer.
            RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().removeObject(this.proxyObject.getID());
        }
        else {
            this.proxyObject.executeFinalizer();
        }
        super.finalize();
    }

    public NotificationSupport() {
        this.proxyObject.executeConstructor("com.pelsavia.bo.remotable.NotificationSupport");
    }

}
