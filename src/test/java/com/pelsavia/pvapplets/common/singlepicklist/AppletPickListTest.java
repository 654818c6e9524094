/*
 * Starts AppletPickList with its codebase on the local port and checks that it fetches its tree
 * with a GET request whose query carries requestPrefix.
 */
package com.pelsavia.pvapplets.common.singlepicklist;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

import com.pelsavia.pvapplets.AppletRun;

public class AppletPickListTest {
    @After
    public void close() throws Exception {
        AppletRun.closeWindows();
    }

    @Test
    public void pickListStartsAndAsksThePageServerForItsTree() throws Throwable {
        AppletRun run = AppletRun.start(AppletPickList.class.getName(), "codebase=" + AppletRun.url("/p6/"),
            "LANGUAGE=en", "TREEDATA_URL=/p6/treedata", "TYPE_INFO=project=project.gif", "IMAGE_URL=/p6/images/",
            "SELECTABLE_TYPES=project");
        // The "?" in the prefix matches only tree requests that have a query string.
        AppletRun.Request request = AppletRun.next("/p6/treedata?");
        run.finish();
        assertNotNull("no request", request);
        assertEquals("GET", request.method);
        // The path is passed as the message, so a failure shows the query the applet actually
        // sent.
        assertTrue(request.path, request.path.contains("requestPrefix="));
    }
}
