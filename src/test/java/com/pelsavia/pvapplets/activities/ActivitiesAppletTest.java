package com.pelsavia.pvapplets.activities;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

import com.pelsavia.guisupport.activities.data.ActivitiesDataLoader;
import com.pelsavia.infr.q.AbstractQProxyObject;
import com.pelsavia.pvapplets.AppletRun;

public class ActivitiesAppletTest {
    @After
    public void close() throws Exception {
        AppletRun.closeWindows();
    }

    @Test
    public void activitiesStartAndAskTheServerForTheirData() throws Throwable {
        AppletRun run = AppletRun.start(ActivitiesApplet.class.getName(), AppletRun.session());
        AppletRun.Request request = AppletRun.next("/p6");
        run.finish();
        assertNotNull("no request", request);
        AbstractQProxyObject call = request.readCall();
        assertEquals("loadData", call.getMethodName());
        assertTrue(call.getParameterList().get(0) instanceof ActivitiesDataLoader);
    }
}
