/*
 * Starts ReportHelper with its codebase on the local port and checks that it requests the report
 * data path, query included, exactly as given.
 */
package com.pelsavia.pvapplets.common.report;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

import com.pelsavia.pvapplets.AppletRun;

public class ReportHelperTest {
    @After
    public void close() throws Exception {
        AppletRun.closeWindows();
    }

    @Test
    public void reportHelperAsksThePageServerForTheReport() throws Throwable {
        // REPORTDATAURL is a bare path, and the request arrives at that path on the codebase's
        // host and port.
        AppletRun run = AppletRun.start(ReportHelper.class.getName(), "codebase=" + AppletRun.url("/p6/"),
            "LANGUAGE=en", "DISPLAYTYPE=html", "REPORTDATAURL=/p6/reportdata?id=1");
        AppletRun.Request request = AppletRun.next("/p6/reportdata");
        run.finish();
        assertNotNull("no request", request);
        // request.path includes the query, so "?id=1" must come through unchanged.
        assertEquals("/p6/reportdata?id=1", request.path);
    }
}
