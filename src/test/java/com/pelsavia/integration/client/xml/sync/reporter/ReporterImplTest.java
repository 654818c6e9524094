/*
 * Builds a ControlObject for a WBS that a request asks to create and pairs it with the database
 * node that carries the new ObjectId. It then checks that ReporterImpl's string response shows
 * that id as RealObjectId. DOMReporterImplTest reuses the same fixture.
 */
package com.pelsavia.integration.client.xml.sync.reporter;

import static org.junit.Assert.assertTrue;

import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.io.NodeImpl;
import com.pelsavia.integration.client.xml.sync.def.ControlObject;

import java.util.Collections;

import org.junit.Test;

public class ReporterImplTest {
    /** A created object: the request carries no ObjectId, the database node carries the new one. */
    static ControlObject createdWbs() {
        Node request = new NodeImpl("WBS");
        request.setAttribute("action", "create");
        request.setValue("Name", "W1");
        Node db = new NodeImpl("WBS");
        db.setValue("ObjectId", "4711");
        ControlObject cobj = new ControlObject(request);
        // 4711 exists only on the database node, so the reporter has to take RealObjectId from
        // there and not from the request.
        cobj.setDbNode(db);
        return cobj;
    }

    @Test
    public void createdObjectIsReportedWithItsRealObjectId() {
        ReporterImpl reporter = new ReporterImpl();
        reporter.report(Collections.singletonList(createdWbs()));
        String response = reporter.generateStringResponse();
        assertTrue(response, response.contains("<RealObjectId>4711</RealObjectId>"));
    }
}
