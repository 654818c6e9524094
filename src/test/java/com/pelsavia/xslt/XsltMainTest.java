/*
 * Runs XsltMain end to end, with the source export and the output file passed through system
 * properties. It then checks the written MS Project XML for the project title, a task with its
 * duration, a predecessor link and a resource assignment.
 */
package com.pelsavia.xslt;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class XsltMainTest {
    @Test
    public void turnsAnExportedProjectIntoMSProjectTasksLinksAndAssignments() throws Exception {
        File dir = Files.createTempDirectory("xslt").toFile();
        File src = new File(dir, "p6.xml"), target = new File(dir, "msp.xml");
        // The export holds one resource (7) and two activities: 10 with a planned duration of 16,
        // and 11. A start-to-start relationship runs from 10 to 11 with a lag of -2, and resource
        // 7 is assigned to activity 11.
        Files.write(src.toPath(), ("<APIBusinessObjects xmlns='urn:export'><Resource><ObjectId>7</ObjectId><Name>Crane</Name></Resource>"
            + "<Project><ObjectId>1</ObjectId><Id>P1</Id><Name>Bridge</Name>"
            + "<Activity><ObjectId>10</ObjectId><Name>Dig</Name><PlannedDuration>16</PlannedDuration></Activity>"
            + "<Activity><ObjectId>11</ObjectId><Name>Pour</Name></Activity>"
            + "<Relationship><PredecessorActivityObjectId>10</PredecessorActivityObjectId><SuccessorActivityObjectId>11</SuccessorActivityObjectId>"
            + "<Type>Start to Start</Type><Lag>-2</Lag></Relationship>"
            + "<ResourceAssignment><ActivityObjectId>11</ActivityObjectId><ResourceObjectId>7</ResourceObjectId></ResourceAssignment>"
            + "</Project></APIBusinessObjects>").getBytes());
        System.setProperty("primavera.xslt.sourcexml", src.getPath());
        System.setProperty("importexport.filepath", target.getPath());
        try {
            XsltMain.main(new String[0]);
        } finally {
            // The properties are cleared even on failure, so later tests in the same JVM do not
            // pick them up.
            System.clearProperty("primavera.xslt.sourcexml");
            System.clearProperty("importexport.filepath");
        }
        // Whitespace between tags is dropped so the assertions do not depend on how the output is
        // indented.
        String msp = new String(Files.readAllBytes(target.toPath()), "UTF-8").replaceAll(">\\s+<", "><");
        assertTrue(msp, msp.contains("<Name>Bridge</Name><Title>P1</Title>"));
        // Activity 10 becomes task UID 1, and a planned duration of 16 appears as 16 hours. No
        // dates were exported, so Start and Finish are empty.
        assertTrue(msp, msp.contains("<UID>1</UID><ID>1</ID><Name>Dig</Name><Start/><Finish/><Duration>PT16H0M0S</Duration></Task>"));
        // The start-to-start type maps to link type 3. The lag of -2 hours becomes -1200, because
        // LinkLag counts tenths of a minute: -2 × 60 × 10.
        assertTrue(msp, msp.contains("<PredecessorLink><PredecessorUID>1</PredecessorUID><Type>3</Type><LinkLag>-1200</LinkLag></PredecessorLink>"));
        // Resource 7 is renumbered to UID 1 and activity 11 to task UID 2, so the assignment links
        // them by the new numbers.
        assertTrue(msp, msp.contains("<Assignment><UID>1</UID><TaskUID>2</TaskUID><ResourceUID>1</ResourceUID></Assignment>"));
    }
}
