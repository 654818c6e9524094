/*
 * Starts JPegMain in AppletHost against a server URL that refuses connections. The test expects
 * two message dialogs, and the second must carry the refusal.
 */
package com.pelsavia.jpeg2k;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

import com.pelsavia.pvapplets.AppletRun;

public class JPegMainTest {
    @After
    public void close() throws Exception {
        AppletRun.closeWindows();
    }

    @Test
    public void timesheetAppletLogsOnAtItsServerAndReportsTheRefusal() throws Throwable {
        // refusingUrl picks a port that was free a moment ago and is now closed, so logging on
        // fails with a refused connection.
        AppletRun run = AppletRun.start(JPegMain.class.getName(), "URL=" + AppletRun.refusingUrl("/pr"), "Language=en",
            "Country=US", "User=U", "Uid=1");
        // The first dialog is only required to appear; closing it lets the second one show.
        assertNotNull(AppletRun.closeMessageDialog());
        String failure = AppletRun.closeMessageDialog();
        assertTrue(failure, failure.contains("Connection refused"));
        // finish waits up to 60 seconds for init and start to return, and rethrows what they
        // threw.
        run.finish();
    }
}
