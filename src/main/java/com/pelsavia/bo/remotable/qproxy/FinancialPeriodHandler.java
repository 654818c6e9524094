/*
 * Forwards the static financial-period lookup to the server FinancialPeriodHandler and returns its
 * row set. In process it calls the server class directly. Otherwise it builds a proxy for the
 * call, runs the static method by class and method name, and rethrows any exception the proxy
 * reports before casting the result. Instances also own a proxy that the constructor uses to
 * create a server object and the finalizer releases.
 */
package com.pelsavia.bo.remotable.qproxy;

import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.q.QProxyObject;
import com.pelsavia.infr.q.RemoteQManagerFactory;
import com.pelsavia.infr.q.QProxyContext;

public class FinancialPeriodHandler {

    // In-process calls go straight to the server class; otherwise they are sent through a proxy object.
    private static QProxyContext proxyManager = QProxyContext.getInstance();
    private QProxyObject proxyObject = proxyManager.createProxyObject();
    
    public static PrmRowSet getFinancialPeriods(com.pelsavia.bo.common.PRequest request) throws com.pelsavia.PhoenixException {
        if (proxyManager.isInProcess()) {
            return com.pelsavia.bo.remotable.FinancialPeriodHandler.getFinancialPeriods(request);
        }
        else {
            // A local proxy, because a static method cannot reach the instance field; it shadows
            // that field's name.
            QProxyObject proxyObject;
            proxyObject = proxyManager.createProxyObject();

            proxyObject.addParm(request, com.pelsavia.bo.common.PRequest.class);
            proxyObject.executeStaticMethod("com.pelsavia.bo.remotable.FinancialPeriodHandler", "getFinancialPeriods");

            Exception exception = proxyObject.getException();
            if (exception != null) {
                // PhoenixException and unchecked exceptions are rethrown unchanged. Any other
                // exception is wrapped, as this method declares only PhoenixException.
                if (exception instanceof com.pelsavia.PhoenixException) throw (com.pelsavia.PhoenixException) exception;
                if (exception instanceof java.lang.RuntimeException) throw (java.lang.RuntimeException) exception;

                throw new java.lang.reflect.UndeclaredThrowableException(exception);
            }

            return (PrmRowSet) proxyObject.getResult();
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

    public FinancialPeriodHandler() {
        this.proxyObject.executeConstructor("com.pelsavia.bo.remotable.FinancialPeriodHandler");
    }

}
