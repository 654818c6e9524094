/*
 * Checks that CoalesceService, coalescing under a name that nothing registered, does not switch
 * the current job to asynchronous. Dynamic proxies implement the settings manager, system services
 * and queue job, and any setAsynchronous call on them is recorded in a field.
 */
package com.pelsavia.infr.srvcs;

import static org.junit.Assert.assertFalse;

import com.pelsavia.infr.SysServiceable;
import com.pelsavia.infr.SysServicesFactory;
import com.pelsavia.infr.admin.AdminMgrImpl;
import com.pelsavia.infr.admin.SettingsManager;
import com.pelsavia.infr.queue.QProxyObject;

import java.lang.reflect.Proxy;

import org.junit.Test;

public class CoalesceServiceTest {
    /**
     * Holds the last value passed to setAsynchronous on any proxy; it stays false if that method
     * is never called.
     */
    private boolean asynchronous;

    /**
     * Builds a proxy for any interface. getCfgMgr and getCurrentThreadJob return further proxies,
     * getIntSetting returns its second argument, setAsynchronous records its flag, and every other
     * call returns null.
     */
    private <T> T stub(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, m, args) -> {
            switch (m.getName()) {
            case "getCfgMgr": return stub(SettingsManager.class);
            case "getCurrentThreadJob": return stub(QProxyObject.class);
            case "getIntSetting": return args[1];
            case "setAsynchronous": asynchronous = (Boolean) args[0]; return null;
            default: return null;
            }
        }));
    }

    @Test
    public void jobForUnregisteredPenIsLeftToBeAnswered() {
        AdminMgrImpl admin = new AdminMgrImpl();
        admin.setSettingsManager(stub(SettingsManager.class));
        // The settings manager is set before init.
        admin.init();
        // Installs the proxy as the global system services that CoalesceService uses for this
        // call.
        SysServicesFactory.setSysServices(stub(SysServiceable.class));
        try {
            CoalesceService.getInstance("coalesceTest").coalesce("missing", "key");
            assertFalse(asynchronous);
        } finally {
            // Resets the global services and destroys the admin even if the assertion fails, so no
            // later test sees them.
            SysServicesFactory.setSysServices(null);
            admin.destroy();
        }
    }
}
