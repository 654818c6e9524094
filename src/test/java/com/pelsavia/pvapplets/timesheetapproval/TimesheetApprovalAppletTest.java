/*
 * Starts TimesheetApprovalApplet with its server base URL pointing at AppletRun's /p6 address. It
 * then checks that the first request carries a TimesheetDataLoader as its first parameter and that
 * the applet's class name does not appear in the request body.
 */
package com.pelsavia.pvapplets.timesheetapproval;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

import com.pelsavia.pvapplets.AppletRun;
import com.pelsavia.pvapplets.timesheetapproval.data.TimesheetDataLoader;

public class TimesheetApprovalAppletTest {
    @After
    public void close() throws Exception {
        AppletRun.closeWindows();
    }

    @Test
    public void timesheetApprovalStartsAndSendsItsLoaderWithoutTheApplet() throws Throwable {
        AppletRun run = AppletRun.start(TimesheetApprovalApplet.class.getName(),
            AppletRun.session("server_baseurl=" + AppletRun.url("/p6")));
        AppletRun.Request request = AppletRun.next("/p6");
        run.finish();
        assertNotNull("no request", request);
        assertTrue(request.readCall().getParameterList().get(0) instanceof TimesheetDataLoader);
        // ISO-8859-1 maps every byte to exactly one char, so searching the decoded body finds the
        // class name wherever its bytes appear.
        assertFalse("the applet went with the request",
            new String(request.body, "ISO-8859-1").contains(TimesheetApprovalApplet.class.getName()));
    }
}
