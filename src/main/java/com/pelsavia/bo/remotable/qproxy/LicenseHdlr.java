/*
 * Forwards static license operations to the server LicenseHdlr class: listing licensed products,
 * fetching a permanent license and updating a license. In process, each method calls the server
 * method directly. Otherwise, each builds its own proxy, adds the arguments in the server method's
 * order and types, and runs the method by class and method name. Only getPermanentLicense reads
 * the proxy's exception before casting the result.
 */
package com.pelsavia.bo.remotable.qproxy;

import com.pelsavia.infr.q.QProxyObject;
import com.pelsavia.infr.q.RemoteQManagerFactory;
import com.pelsavia.infr.q.QProxyContext;

public class LicenseHdlr {

    // In-process calls go straight to the server class; otherwise they are sent through a proxy object.
    private static QProxyContext proxyManager = QProxyContext.getInstance();
    /**
     * Used only by the constructor and finalizer; the static methods each build their own proxy.
     */
    private QProxyObject proxyObject = proxyManager.createProxyObject();
    
    public static java.util.Set<com.pelsavia.infr.srvcs.LicenseType> getLicensedProducts(java.lang.String src, int loginType) {
        if (proxyManager.isInProcess()) {
            return com.pelsavia.bo.remotable.LicenseHdlr.getLicensedProducts(src, loginType);
        }
        else {
            QProxyObject proxyObject;
            // A separate proxy for this call, since a static method cannot use the instance field.
            proxyObject = proxyManager.createProxyObject();

            proxyObject.addParm(src, String.class);
            // Integer.TYPE declares the argument as primitive int, matching the server method's
            // int parameter rather than Integer.
            proxyObject.addParm(loginType, Integer.TYPE);
            proxyObject.executeStaticMethod("com.pelsavia.bo.remotable.LicenseHdlr", "getLicensedProducts");

            return (java.util.Set<com.pelsavia.infr.srvcs.LicenseType>) proxyObject.getResult();
        }
    }

    public static com.pelsavia.infr.srvcs.License getPermanentLicense(java.lang.String src, int loginType, com.pelsavia.infr.srvcs.LicenseType licenseType, java.lang.String licenseKey) throws com.pelsavia.PhoenixException {
        if (proxyManager.isInProcess()) {
            return com.pelsavia.bo.remotable.LicenseHdlr.getPermanentLicense(src, loginType, licenseType, licenseKey);
        }
        else {
            QProxyObject proxyObject;
            proxyObject = proxyManager.createProxyObject();

            proxyObject.addParm(src, String.class);
            proxyObject.addParm(loginType, Integer.TYPE);
            proxyObject.addParm(licenseType, com.pelsavia.infr.srvcs.LicenseType.class);
            proxyObject.addParm(licenseKey, String.class);
            proxyObject.executeStaticMethod("com.pelsavia.bo.remotable.LicenseHdlr", "getPermanentLicense");

            Exception exception = proxyObject.getException();
            if (exception != null) {
                // PhoenixException is tested first, then RuntimeException; each is rethrown as is.
                // Any other exception is wrapped in UndeclaredThrowableException, because this
                // signature cannot throw it.
                if (exception instanceof com.pelsavia.PhoenixException) throw (com.pelsavia.PhoenixException) exception;
                if (exception instanceof java.lang.RuntimeException) throw (java.lang.RuntimeException) exception;

                throw new java.lang.reflect.UndeclaredThrowableException(exception);
            }

            return (com.pelsavia.infr.srvcs.License) proxyObject.getResult();
        }
    }

    public static com.pelsavia.infr.srvcs.License updateLicense(java.lang.String type, com.pelsavia.infr.srvcs.License license, int numProducts, com.pelsavia.infr.srvcs.LicenseType licenseType, java.lang.String licenseKey) {
        if (proxyManager.isInProcess()) {
            return com.pelsavia.bo.remotable.LicenseHdlr.updateLicense(type, license, numProducts, licenseType, licenseKey);
        }
        else {
            QProxyObject proxyObject;
            proxyObject = proxyManager.createProxyObject();

            // The five parameters go in exactly the server method's order: type, license, product
            // count, license type, then key.
            proxyObject.addParm(type, String.class);
            proxyObject.addParm(license, com.pelsavia.infr.srvcs.License.class);
            proxyObject.addParm(numProducts, Integer.TYPE);
            proxyObject.addParm(licenseType, com.pelsavia.infr.srvcs.LicenseType.class);
            proxyObject.addParm(licenseKey, String.class);
            proxyObject.executeStaticMethod("com.pelsavia.bo.remotable.LicenseHdlr", "updateLicense");

            return (com.pelsavia.infr.srvcs.License) proxyObject.getResult();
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

    public LicenseHdlr() {
        this.proxyObject.executeConstructor("com.pelsavia.bo.remotable.LicenseHdlr");
    }

}
