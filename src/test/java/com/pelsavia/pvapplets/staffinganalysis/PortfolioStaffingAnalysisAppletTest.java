package com.pelsavia.pvapplets.staffinganalysis;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

import com.pelsavia.pvapplets.AppletRun;

/**
 * Starts PortfolioStaffingAnalysisApplet with an empty Variant parameter and checks that its first
 * call to the /p6 server is loadAppletInitBOs.
 */
public class PortfolioStaffingAnalysisAppletTest {
    @After
    public void close() throws Exception {
        // Closes the windows this test opened, so none are left for later tests.
        AppletRun.closeWindows();
    }

    @Test
    public void staffingAnalysisStartsAndAsksTheServerForItsPreferences() throws Throwable {
        AppletRun run = AppletRun.start(PortfolioStaffingAnalysisApplet.class.getName(), AppletRun.session("Variant="));
        AppletRun.Request request = AppletRun.next("/p6");
        run.finish();
        assertNotNull("no request", request);
        assertEquals("loadAppletInitBOs", request.readCall().getMethodName());
    }
}
