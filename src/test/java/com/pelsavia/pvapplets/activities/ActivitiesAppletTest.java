/*
 * Checks two things. ActivitiesApplet, started with the web-client session parameters, sends a
 * loadData call whose first parameter is an ActivitiesDataLoader. In a tree whose nodes carry no
 * WBS, NavigateWbsHelper finds no next WBS node.
 */
package com.pelsavia.pvapplets.activities;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

import com.pelsavia.guisupport.activities.data.ActivitiesDataLoader;
import com.pelsavia.infr.q.AbstractQProxyObject;
import com.pelsavia.pvapplets.AppletRun;
import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;

public class ActivitiesAppletTest {
    @After
    public void close() throws Exception {
        AppletRun.closeWindows();
    }

    @Test
    public void activitiesStartAndAskTheServerForTheirData() throws Throwable {
        // session() points ServerURL at /p6 of the local port, which reads each request and closes
        // the connection without a reply.
        AppletRun run = AppletRun.start(ActivitiesApplet.class.getName(), AppletRun.session());
        // The request is taken before finish, so it may arrive while init or start is still
        // running.
        AppletRun.Request request = AppletRun.next("/p6");
        run.finish();
        assertNotNull("no request", request);
        // The body is deserialised back into the remote call the applet sent.
        AbstractQProxyObject call = request.readCall();
        assertEquals("loadData", call.getMethodName());
        assertTrue(call.getParameterList().get(0) instanceof ActivitiesDataLoader);
    }

    @Test
    public void nextWbsIsNoneInATreeWithoutWbs() {
        // All three nodes have a null user object, so no node stands for a WBS. root holds band,
        // and band holds activity.
        ActivityGanttTreeNode root = new ActivityGanttTreeNode(null);
        ActivityGanttTreeNode band = new ActivityGanttTreeNode(null);
        ActivityGanttTreeNode activity = new ActivityGanttTreeNode(null);
        root.add(band);
        band.add(activity);
        // The helper is built with null, and a null result means there is no next WBS node.
        assertNull(new NavigateWbsHelper(null).getNextNode(activity));
    }
}
