/*
 * Checks that the baseline object filter, under a context whose product code is PCON, rejects Risk
 * and WorkProductDocuments but accepts Activities.
 */
package com.pelsavia.integration.app.updatebaseline;

import static org.junit.Assert.*;

import com.pelsavia.integration.app.common.ApplicationContext;
import com.pelsavia.integration.app.common.ApplicationContextHolder;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.junit.Test;

public class BaselineBoFilterTest {
    @Test
    public void contractorEditionLeavesOutTheObjectsItLacks() {
        ApplicationContextHolder.setContext((ApplicationContext) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] {ApplicationContext.class}, new InvocationHandler() {
                public Object invoke(Object p, Method m, Object[] a) {
                    // Only getProductCode is answered; any other context call returns null, so the
                    // filter's decision rests on the product code alone.
                    return m.getName().equals("getProductCode") ? "PCON" : null;
                }
            }));
        assertFalse(BaselineBoFilter.isSupported("Risk"));
        assertFalse(BaselineBoFilter.isSupported("WorkProductDocuments"));
        // Activities stay supported under the same code, so the filter drops only some object
        // types rather than all of them.
        assertTrue(BaselineBoFilter.isSupported("Activities"));
    }
}
