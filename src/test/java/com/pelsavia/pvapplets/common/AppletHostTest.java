/*
 * Runs AppletHost.main with DateControl and one parameter. It checks that a visible frame titled
 * with the class's simple name holds an active applet that can read the parameter and has child
 * components.
 */
package com.pelsavia.pvapplets.common;

import static org.junit.Assert.*;

import java.applet.Applet;
import java.awt.Frame;

import org.junit.Test;

import com.pelsavia.pvapplets.common.calendar.DateControl;

public class AppletHostTest {
    @Test
    public void hostShowsTheAppletInAFrameWithItsParameters() throws Exception {
        // The frame is looked for as soon as main returns, so the test relies on main having shown
        // it by then.
        AppletHost.main(new String[] {DateControl.class.getName(), "LANGUAGE=en"});
        Frame shown = null;
        // When several frames match, the last visible one wins.
        for (Frame f : Frame.getFrames())
            if (f.isVisible() && "DateControl".equals(f.getTitle()))
                shown = f;
        assertNotNull(shown);
        // The applet must be the first component of the JFrame's content pane.
        Applet applet = (Applet) ((javax.swing.JFrame) shown).getContentPane().getComponent(0);
        assertEquals("en", applet.getParameter("LANGUAGE"));
        assertTrue(applet.isActive());
        assertTrue(applet.getComponentCount() > 0);
        // The frame is disposed so that it does not stay behind for later tests.
        shown.dispose();
    }
}
