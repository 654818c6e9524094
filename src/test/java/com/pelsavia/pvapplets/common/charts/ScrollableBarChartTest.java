/*
 * Starts ScrollableBarChart with its data URL on the local port, which closes requests without a
 * reply. The test checks that the chart then shows with no datasets and no buckets.
 */
package com.pelsavia.pvapplets.common.charts;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

import com.pelsavia.pvapplets.AppletRun;

public class ScrollableBarChartTest {
    @After
    public void close() throws Exception {
        AppletRun.closeWindows();
    }

    @Test
    public void chartStartsEmptyWhenItsDataCannotBeHad() throws Throwable {
        // The data URL is a full address on the local port, so the request can be matched by its
        // path.
        AppletRun run = AppletRun.start(ScrollableBarChart.class.getName(), "dataURL=" + AppletRun.url("/p6/chartdata"),
            "pColorPalette=TH_PRIMARY");
        AppletRun.Request request = AppletRun.next("/p6/chartdata");
        run.finish();
        assertNotNull("no request", request);
        ScrollableBarChart chart = AppletRun.shown(ScrollableBarChart.class);
        // Failing to load the data leaves an empty dataset array and a bucket count of 0.
        assertEquals(0, chart.m_datasets.length);
        assertEquals(0, chart.m_bucketCount);
    }
}
