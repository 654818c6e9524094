/*
 * Starts the staffing analysis applet to set up its remote calls, then runs CustomizeMain, clicks
 * its button and reads requests until the field query appears. The Customize dialog must be
 * showing by then.
 */
package com.pelsavia.pvapplets.staffinganalysis;

import static org.junit.Assert.*;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import com.pelsavia.pvapplets.AppletRun;

public class CustomizeMainTest {
    @After
    public void close() throws Exception {
        AppletRun.closeWindows();
    }

    @Test
    public void customizeDialogOpensAndAsksForTheUserDefinedFieldsOfItsTypes() throws Throwable {
        // the applet sets up the remote calls to its page's server; the dialog's queries go there
        AppletRun.start(PortfolioStaffingAnalysisApplet.class.getName(), AppletRun.session("Variant=")).finish();
        // Clears the applet's windows so that the shown lookups below see what CustomizeMain
        // opens.
        AppletRun.closeWindows();
        CustomizeMain.main(new String[0]);
        // The click is posted to the event thread with invokeLater, so the test thread stays free
        // to read the requests it causes.
        SwingUtilities.invokeLater(AppletRun.shown(JButton.class)::doClick);
        AppletRun.Request request;
        // Skips requests until one whose parameter list text holds the UDFDataType query; a null
        // from next ends the loop and fails the check below.
        do
            request = AppletRun.next("/p6");
        while (request != null
            && !String.valueOf(request.readCall().getParameterList()).contains("AND UDFDataType IN (?, ?, ?) ORDER BY"));
        assertNotNull("no field query", request);
        assertEquals("Customize", AppletRun.shown(JDialog.class).getTitle());
    }
}
