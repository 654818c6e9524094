/*
 * Starts FormulaApplet with the session parameters and checks that its first call to /p6 is
 * loadAppletInitBOs.
 */
package com.pelsavia.pvapplets.common.formula;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

import com.pelsavia.pvapplets.AppletRun;

public class FormulaAppletTest {
    @After
    public void close() throws Exception {
        AppletRun.closeWindows();
    }

    @Test
    public void formulaEditorStartsAndAsksTheServerForItsPreferences() throws Throwable {
        AppletRun run = AppletRun.start(FormulaApplet.class.getName(), AppletRun.session());
        // The request is taken before finish, because the call may be sent while init is still
        // running.
        AppletRun.Request request = AppletRun.next("/p6");
        run.finish();
        assertNotNull("no request", request);
        assertEquals("loadAppletInitBOs", request.readCall().getMethodName());
    }
}
