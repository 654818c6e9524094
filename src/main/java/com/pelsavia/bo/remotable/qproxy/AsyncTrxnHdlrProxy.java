/*
 * Forwards calls to AsyncTrxnHdlr in one of two ways. It either calls that class directly or goes
 * through a QProxyObject made by a factory that is looked up once when the class loads. The static
 * direct flag chooses the path. The proxy path adds parameters in order, names the target class
 * and method, then reads back a result or an exception.
 */
package com.pelsavia.bo.remotable.qproxy;

public class AsyncTrxnHdlrProxy
{

    public static void startHandler() {
        if (direct)
            com.pelsavia.bo.remotable.AsyncTrxnHdlr.start();
        else {
            // Each call builds its own proxy object rather than reusing the instance field.
            com.pelsavia.infr.q.QProxyObject proxyObject = qProxyFactory.createQProxyObject();
            proxyObject.executeStaticMethod("com.pelsavia.bo.remotable.AsyncTrxnHdlr", "start");
        }
    }
    /**
     * There is no direct branch here: even in direct mode the call goes through a proxy object
     * marked asynchronous, and whatever getResult returns is handed back unchecked.
     */
    public static java.lang.Object processTransaction(com.pelsavia.infr.threadpool.AsyncExecutable asyncTrxn, java.lang.Integer priority, com.pelsavia.infr.queue.AsyncQ asyncQ) {
        com.pelsavia.infr.q.QProxyObject proxyObject = qProxyFactory.createQProxyObject();
        proxyObject.setAsynchronous(true);
        // The cast throws ClassCastException when the transaction is not Serializable.
        proxyObject.addParm((java.io.Serializable)asyncTrxn, com.pelsavia.infr.threadpool.AsyncExecutable.class);
        proxyObject.addParm(priority, java.lang.Integer.class);
        proxyObject.addParm(asyncQ, com.pelsavia.infr.queue.AsyncQ.class);
        proxyObject.executeStaticMethod("com.pelsavia.bo.remotable.AsyncTrxnHdlr", "processTransaction");

        return proxyObject.getResult();
    }
    public static java.lang.Object asyncResults(com.pelsavia.bo.common.AsyncCookie acookie) throws java.lang.Exception {
        if (direct)
            return com.pelsavia.bo.remotable.AsyncTrxnHdlr.asyncResults(acookie);
        com.pelsavia.infr.q.QProxyObject proxyObject = qProxyFactory.createQProxyObject();
        proxyObject.addParm(acookie, com.pelsavia.bo.common.AsyncCookie.class);
        proxyObject.executeStaticMethod("com.pelsavia.bo.remotable.AsyncTrxnHdlr", "asyncResults");

        // An exception reported by the proxied call is rethrown as is, since this method declares
        // Exception.
        java.lang.Exception appEx = proxyObject.getException();
        if (appEx != null) {
            if (appEx instanceof java.lang.RuntimeException)
                throw (java.lang.RuntimeException)appEx;
            else
                throw appEx;
        }

        return proxyObject.getResult();
    }

    @Override
    protected void finalize() throws java.lang.Throwable {
        proxyObject.executeFinalizer();
        super.finalize();
    }


    private static com.pelsavia.infr.q.QProxyObjectFactory qProxyFactory;
    private static boolean direct;
    private com.pelsavia.infr.q.QProxyObject proxyObject;


    static {
        // Runs once when the class initializes, so the direct flag stays fixed for the life of the
        // class.
        qProxyFactory = com.pelsavia.infr.SysServicesFactory.getSysServices().getQProxyObjectFactory();
        direct = qProxyFactory.getQProxyName().equals("DirectQProxyObject");
    }
    /**
     * Each instance gets its own proxy object bound to a newly constructed AsyncTrxnHdlr, and
     * finalize later runs the proxied finalizer on it; this happens even in direct mode.
     */
    public AsyncTrxnHdlrProxy() {
        proxyObject = qProxyFactory.createQProxyObject();
        proxyObject.executeConstructor("com.pelsavia.bo.remotable.AsyncTrxnHdlr");
    }

}
