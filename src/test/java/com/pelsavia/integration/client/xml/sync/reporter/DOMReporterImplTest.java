/*
 * Reports the created WBS built by ReporterImplTest to DOMReporterImpl and checks that the
 * generated DOM holds the database-assigned id 4711 as the text of its first RealObjectId element.
 */
package com.pelsavia.integration.client.xml.sync.reporter;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.junit.Test;

public class DOMReporterImplTest {
    @Test
    public void createdObjectIsReportedWithItsRealObjectId() {
        DOMReporterImpl reporter = new DOMReporterImpl();
        reporter.report(Collections.singletonList(ReporterImplTest.createdWbs()));
        assertEquals("4711", reporter.generateDOMResponse()
            .getElementsByTagName("RealObjectId").item(0).getTextContent());
    }
}
