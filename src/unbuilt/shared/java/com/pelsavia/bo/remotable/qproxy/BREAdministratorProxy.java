/*
 * Exposes configuration administration calls through two paths, chosen by a static direct flag
 * that is set once when the class loads. In direct mode each method calls a static method of
 * ConfigAdminUtil. Otherwise it builds a new QProxyObject, adds its arguments in order with their
 * declared types, and asks for the named static method of BREAdministrator. Most methods then map
 * any reported exception back onto their declared exceptions before returning the cast result.
 */
package com.pelsavia.bo.remotable.qproxy;

public class BREAdministratorProxy implements com.pelsavia.common.strcon.StringCodes
{

    /**
     * The result is cast to String[]; a result of any other type fails with ClassCastException.
     */
    public static String[] getConfigurationNames() throws java.sql.SQLException, com.pelsavia.PhoenixException {
        if (direct)
            return com.pelsavia.bo.remotable.ConfigAdminUtil.getConfigurationNames();
        com.pelsavia.infr.q.QProxyObject proxyObject = qProxyFactory.createQProxyObject();
        proxyObject.executeStaticMethod("com.pelsavia.bo.remotable.BREAdministrator", "getConfigurationNames");

        // Checked exceptions this method declares are rethrown with their own type and unchecked
        // ones as is. Anything else is wrapped in UndeclaredThrowableException so the throws
        // clause still holds: an IOException reported here arrives wrapped, because only
        // SQLException and PhoenixException are declared.
        java.lang.Exception appEx = proxyObject.getException();
        if (appEx != null) {
            if (appEx instanceof java.sql.SQLException)
                throw (java.sql.SQLException)appEx;
            else if (appEx instanceof com.pelsavia.PhoenixException)
                throw (com.pelsavia.PhoenixException)appEx;
            else if (appEx instanceof java.lang.RuntimeException)
                throw (java.lang.RuntimeException)appEx;
            else
                throw new java.lang.reflect.UndeclaredThrowableException(appEx);
        }

        return (java.lang.String[])(java.lang.String[])proxyObject.getResult();
    }
    public static com.pelsavia.infr.admin.form.FormModel getConfigurations() throws java.sql.SQLException, java.io.IOException, com.pelsavia.PhoenixException {
        if (direct)
            return com.pelsavia.bo.remotable.ConfigAdminUtil.getConfigurations();
        com.pelsavia.infr.q.QProxyObject proxyObject = qProxyFactory.createQProxyObject();
        proxyObject.executeStaticMethod("com.pelsavia.bo.remotable.BREAdministrator", "getConfigurations");

        // Same mapping as above, with IOException also passed through because this method declares
        // it.
        java.lang.Exception appEx = proxyObject.getException();
        if (appEx != null) {
            if (appEx instanceof java.sql.SQLException)
                throw (java.sql.SQLException)appEx;
            else if (appEx instanceof java.io.IOException)
                throw (java.io.IOException)appEx;
            else if (appEx instanceof com.pelsavia.PhoenixException)
                throw (com.pelsavia.PhoenixException)appEx;
            else if (appEx instanceof java.lang.RuntimeException)
                throw (java.lang.RuntimeException)appEx;
            else
                throw new java.lang.reflect.UndeclaredThrowableException(appEx);
        }

        return (com.pelsavia.infr.admin.form.FormModel)proxyObject.getResult();
    }
    /**
     * The two paths call differently named methods: getDatabases on ConfigAdminUtil directly,
     * getDBList on BREAdministrator through the proxy.
     */
    public static java.util.Collection getDBList() {
        if (direct)
            return com.pelsavia.bo.remotable.ConfigAdminUtil.getDatabases();
        com.pelsavia.infr.q.QProxyObject proxyObject = qProxyFactory.createQProxyObject();
        // This method, like the getters and verifyLogin, never reads getException, so an exception
        // reported by the proxy is not rethrown here; only getResult is read.
        proxyObject.executeStaticMethod("com.pelsavia.bo.remotable.BREAdministrator", "getDBList");

        return (java.util.Collection)proxyObject.getResult();
    }
    /**
     * Direct mode asks ConfigAdminUtil.isPrivilegedCredentials; proxy mode sends login and then pw
     * as two String parameters to BREAdministrator.verifyLogin.
     */
    public static boolean verifyLogin(java.lang.String login, java.lang.String pw) {
        if (direct)
            return com.pelsavia.bo.remotable.ConfigAdminUtil.isPrivilegedCredentials(login, pw);
        com.pelsavia.infr.q.QProxyObject proxyObject = qProxyFactory.createQProxyObject();
        proxyObject.addParm(login, java.lang.String.class);
        proxyObject.addParm(pw, java.lang.String.class);
        proxyObject.executeStaticMethod("com.pelsavia.bo.remotable.BREAdministrator", "verifyLogin");

        // The result must be a non-null Boolean: a null makes the unboxing throw
        // NullPointerException, and any other type gives ClassCastException.
        return ((java.lang.Boolean)proxyObject.getResult()).booleanValue();
    }
    /**
     * Direct mode reads getMetaJDBCUser, while the proxy path asks for getDBLoginUserText.
     */
    public static java.lang.String getDBLoginUserText() {
        if (direct)
            return com.pelsavia.bo.remotable.ConfigAdminUtil.getMetaJDBCUser();
        com.pelsavia.infr.q.QProxyObject proxyObject = qProxyFactory.createQProxyObject();
        proxyObject.executeStaticMethod("com.pelsavia.bo.remotable.BREAdministrator", "getDBLoginUserText");

        return (java.lang.String)proxyObject.getResult();
    }
    /**
     * Direct mode reads getMetaJDBCDisplayName, while the proxy path asks for getDBLoginLabelText.
     */
    public static java.lang.String getDBLoginLabelText() {
        if (direct)
            return com.pelsavia.bo.remotable.ConfigAdminUtil.getMetaJDBCDisplayName();
        com.pelsavia.infr.q.QProxyObject proxyObject = qProxyFactory.createQProxyObject();
        proxyObject.executeStaticMethod("com.pelsavia.bo.remotable.BREAdministrator", "getDBLoginLabelText");

        return (java.lang.String)proxyObject.getResult();
    }
    public static void updateConfiguration(java.lang.String configName, java.lang.String configDisplayName, java.lang.String configDesc) throws java.sql.SQLException, java.io.IOException, com.pelsavia.PhoenixException {
        // The void operations return right after the direct call, so no proxy object is created in
        // direct mode; on the proxy path they still check getException, so a reported failure is
        // thrown.
        if (direct) {
            com.pelsavia.bo.remotable.ConfigAdminUtil.updateConfiguration(configName, configDisplayName, configDesc);
            return;
        }
        com.pelsavia.infr.q.QProxyObject proxyObject = qProxyFactory.createQProxyObject();
        proxyObject.addParm(configName, java.lang.String.class);
        proxyObject.addParm(configDisplayName, java.lang.String.class);
        proxyObject.addParm(configDesc, java.lang.String.class);
        proxyObject.executeStaticMethod("com.pelsavia.bo.remotable.BREAdministrator", "updateConfiguration");

        java.lang.Exception appEx = proxyObject.getException();
        if (appEx != null) {
            if (appEx instanceof java.sql.SQLException)
                throw (java.sql.SQLException)appEx;
            else if (appEx instanceof java.io.IOException)
                throw (java.io.IOException)appEx;
            else if (appEx instanceof com.pelsavia.PhoenixException)
                throw (com.pelsavia.PhoenixException)appEx;
            else if (appEx instanceof java.lang.RuntimeException)
                throw (java.lang.RuntimeException)appEx;
            else
                throw new java.lang.reflect.UndeclaredThrowableException(appEx);
        }

    }
    public static void deleteConfigurations(java.util.List<java.lang.String> selectedConfigs) throws java.sql.SQLException, com.pelsavia.PhoenixException {
        if (direct) {
            com.pelsavia.bo.remotable.ConfigAdminUtil.deleteConfigurations(selectedConfigs);
            return;
        }
        com.pelsavia.infr.q.QProxyObject proxyObject = qProxyFactory.createQProxyObject();
        // The List is cast to Serializable before it is added, so a non-Serializable list
        // implementation fails here with ClassCastException.
        proxyObject.addParm((java.io.Serializable)selectedConfigs, java.util.List.class);
        proxyObject.executeStaticMethod("com.pelsavia.bo.remotable.BREAdministrator", "deleteConfigurations");

        java.lang.Exception appEx = proxyObject.getException();
        if (appEx != null) {
            if (appEx instanceof java.sql.SQLException)
                throw (java.sql.SQLException)appEx;
            else if (appEx instanceof com.pelsavia.PhoenixException)
                throw (com.pelsavia.PhoenixException)appEx;
            else if (appEx instanceof java.lang.RuntimeException)
                throw (java.lang.RuntimeException)appEx;
            else
                throw new java.lang.reflect.UndeclaredThrowableException(appEx);
        }

    }
    public static void testConnection(java.util.Map connectionData) throws java.sql.SQLException, com.pelsavia.PhoenixException {
        if (direct) {
            com.pelsavia.bo.remotable.ConfigAdminUtil.testConnection(connectionData);
            return;
        }
        com.pelsavia.infr.q.QProxyObject proxyObject = qProxyFactory.createQProxyObject();
        // The same Serializable cast applies to the connection Map, which is passed whole as one
        // parameter.
        proxyObject.addParm((java.io.Serializable)connectionData, java.util.Map.class);
        proxyObject.executeStaticMethod("com.pelsavia.bo.remotable.BREAdministrator", "testConnection");

        java.lang.Exception appEx = proxyObject.getException();
        if (appEx != null) {
            if (appEx instanceof java.sql.SQLException)
                throw (java.sql.SQLException)appEx;
            else if (appEx instanceof com.pelsavia.PhoenixException)
                throw (com.pelsavia.PhoenixException)appEx;
            else if (appEx instanceof java.lang.RuntimeException)
                throw (java.lang.RuntimeException)appEx;
            else
                throw new java.lang.reflect.UndeclaredThrowableException(appEx);
        }

    }
    public static void initCollabDomain(java.util.Map properties) throws com.pelsavia.PhoenixException {
        // Direct mode calls ConfigAdminUtil.createAutoConfigFile while the proxy path names
        // initCollabDomain. Only PhoenixException is declared, so an SQLException or IOException
        // from the proxy would arrive wrapped in UndeclaredThrowableException.
        if (direct) {
            com.pelsavia.bo.remotable.ConfigAdminUtil.createAutoConfigFile(properties);
            return;
        }
        com.pelsavia.infr.q.QProxyObject proxyObject = qProxyFactory.createQProxyObject();
        proxyObject.addParm((java.io.Serializable)properties, java.util.Map.class);
        proxyObject.executeStaticMethod("com.pelsavia.bo.remotable.BREAdministrator", "initCollabDomain");

        java.lang.Exception appEx = proxyObject.getException();
        if (appEx != null) {
            if (appEx instanceof com.pelsavia.PhoenixException)
                throw (com.pelsavia.PhoenixException)appEx;
            else if (appEx instanceof java.lang.RuntimeException)
                throw (java.lang.RuntimeException)appEx;
            else
                throw new java.lang.reflect.UndeclaredThrowableException(appEx);
        }

    }

    /**
     * Runs the proxied finalizer for this instance's own target before normal Object finalization;
     * the static methods never touch this field.
     */
    @Override
    protected void finalize() throws java.lang.Throwable {
        proxyObject.executeFinalizer();
        super.finalize();
    }


    private static com.pelsavia.infr.q.QProxyObjectFactory qProxyFactory;
    private static boolean direct;
    private com.pelsavia.infr.q.QProxyObject proxyObject;


    static {
        // Runs once when the class initializes, so the direct flag is fixed for the life of the
        // class; a failure here raises ExceptionInInitializerError.
        qProxyFactory = com.pelsavia.infr.SysServicesFactory.getSysServices().getQProxyObjectFactory();
        direct = qProxyFactory.getQProxyName().equals("DirectQProxyObject");
    }
    /**
     * Creating an instance constructs a BREAdministrator through the proxy even in direct mode,
     * because the constructor never checks the flag.
     */
    public BREAdministratorProxy() {
        proxyObject = qProxyFactory.createQProxyObject();
        proxyObject.executeConstructor("com.pelsavia.bo.remotable.BREAdministrator");
    }

}
