/*
 * Starts ScorecardApplet under AppletRun with image path and background colour parameters. The
 * first test checks that the first server call carries a StatisticsDataLoader as its first
 * parameter. The second checks that after a stop and start on the event thread the applet's
 * content pane is still attached and non-empty.
 */
package com.pelsavia.pvapplets.projstat;

import static org.junit.Assert.*;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import com.pelsavia.guisupport.pvapplets.scorecard.statistics.data.StatisticsDataLoader;
import com.pelsavia.pvapplets.AppletRun;

public class ScorecardAppletTest {
    /**
     * Closes the windows AppletRun opened, so one test's frames do not carry into the next.
     */
    @After
    public void close() throws Exception {
        AppletRun.closeWindows();
    }

    @Test
    public void scorecardStartsAndSendsItsLoaderWithoutTheApplet() throws Throwable {
        AppletRun run = AppletRun.start(ScorecardApplet.class.getName(),
            AppletRun.session("IMAGESPATH=/p6/images/", "BackgroundColor=FFFFFF"));
        // Takes the next request made to the /p6 path before finish; a null here means no request
        // was seen, which the assertion below reports as no request.
        AppletRun.Request request = AppletRun.next("/p6");
        run.finish();
        assertNotNull("no request", request);
        // The decoded call's first parameter must be a StatisticsDataLoader instance.
        assertTrue(request.readCall().getParameterList().get(0) instanceof StatisticsDataLoader);
    }

    @Test
    public void scorecardComesBackWhenTheBrowserStartsItAgain() throws Throwable {
        AppletRun.start(ScorecardApplet.class.getName(),
            AppletRun.session("IMAGESPATH=/p6/images/", "BackgroundColor=FFFFFF")).finish();
        // Fetches the ScorecardApplet instance that AppletRun left showing after the first start
        // finished.
        final ScorecardApplet applet = AppletRun.shown(ScorecardApplet.class);
        SwingUtilities.invokeAndWait(() -> {
            applet.stop();
            applet.start();
        });
        // After the stop and start, the content pane must still sit inside the applet and hold at
        // least one component.
        assertTrue(SwingUtilities.isDescendingFrom(applet.getContentPane(), applet));
        assertTrue(applet.getContentPane().getComponentCount() > 0);
    }
}
