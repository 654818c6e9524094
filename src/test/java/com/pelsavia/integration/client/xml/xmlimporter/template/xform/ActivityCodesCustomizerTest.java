/*
 * Runs ActivityCodesCustomizer on small files opened through XPathReaderWriter and checks the XML
 * it edits. Splitting an EPS code type must give each project its own value copies with that
 * project's id. Demoting into a project that already has a code type but no values must add both
 * the type and its values. A rename must find a type whose name holds an apostrophe.
 */
package com.pelsavia.integration.client.xml.xmlimporter.template.xform;

import static org.junit.Assert.*;

import com.pelsavia.common.importtemplate.ActivityCodeCustomization;
import com.pelsavia.common.importtemplate.enm.ImportCustomAction;
import com.pelsavia.common.importtemplate.enm.Scope;

import java.io.*;
import java.util.Collections;

import javax.xml.xpath.XPathConstants;

import org.junit.Test;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ActivityCodesCustomizerTest {
    /**
     * EPS-scope type 10, named Phase and referred to by projects 1 and 2, with values A (100) and
     * B (101) whose ProjectObjectId is empty.
     */
    static final String EPS_TYPE = "<ActivityCodeType><ObjectId>10</ObjectId><Name>Phase</Name><Scope>EPS</Scope>"
        + "<EPSObjectId>5</EPSObjectId><ProjectObjectId/><RefProjectObjectIds>1,2</RefProjectObjectIds></ActivityCodeType>"
        + "<ActivityCode><ObjectId>100</ObjectId><CodeTypeObjectId>10</CodeTypeObjectId><CodeValue>A</CodeValue><ProjectObjectId/></ActivityCode>"
        + "<ActivityCode><ObjectId>101</ObjectId><CodeTypeObjectId>10</CodeTypeObjectId><CodeValue>B</CodeValue><ProjectObjectId/></ActivityCode>";

    /**
     * Adds one activity whose ObjectId is id followed by 0, so 10 for project 1, assigned value
     * 100 of type 10.
     */
    static String project(String id, String children) {
        return "<Project><ObjectId>" + id + "</ObjectId>" + children
            + "<Activity><ObjectId>" + id + "0</ObjectId><Code><TypeObjectId>10</TypeObjectId><ValueObjectId>100</ValueObjectId></Code></Activity></Project>";
    }

    /**
     * Wraps body in an APIBusinessObjects root, writes it to a temp file and opens it for the
     * customizer to edit.
     */
    static XPathReaderWriter reader(String body) throws IOException {
        File f = File.createTempFile("codes", ".xml");
        f.deleteOnExit();
        Writer w = new OutputStreamWriter(new FileOutputStream(f), "UTF-8");
        w.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?><APIBusinessObjects>" + body + "</APIBusinessObjects>");
        w.close();
        return new XPathReaderWriter(f);
    }

    static ActivityCodeCustomization action(String name, ImportCustomAction action, String renameTo) {
        ActivityCodeCustomization acc = new ActivityCodeCustomization();
        acc.setActivityCodeName(name);
        acc.setScope(Scope.EPS);
        acc.setAction(action);
        acc.setRenameTo(renameTo);
        return acc;
    }

    @Test
    public void epsCodeTypeSplitGivesEveryValueCopyItsOwnProjectId() throws Exception {
        XPathReaderWriter xml = reader(EPS_TYPE + project("1", "") + project("2", ""));
        new ActivityCodesCustomizer(xml).doEPSAChandling();
        for (String p : new String[] {"1", "2"}) {
            NodeList ids = (NodeList) xml.read("/APIBusinessObjects/Project[ObjectId='" + p + "']/ActivityCode/ProjectObjectId",
                XPathConstants.NODESET);
            // A and B are copied into each project, and every copy must carry that project's id,
            // not an empty one or the other project's id.
            assertEquals(2, ids.getLength());
            for (int i = 0; i < ids.getLength(); i++)
                assertEquals("project " + p, p, ids.item(i).getTextContent());
        }
    }

    @Test
    public void demoteIntoProjectWithCodeTypesButNoCodeValues() throws Exception {
        // The project's own type means it already has code types while it still has no
        // ActivityCode elements.
        String ownType = "<ActivityCodeType><ObjectId>20</ObjectId><Name>Area</Name><Scope>Project</Scope></ActivityCodeType>";
        XPathReaderWriter xml = reader(EPS_TYPE + project("1", ownType));
        new ActivityCodesCustomizer(xml).doCodesCustomization(
            Collections.singletonList(action("Phase", ImportCustomAction.DEMOTE, null)));
        NodeList values = (NodeList) xml.read("/APIBusinessObjects/Project/ActivityCode/CodeValue", XPathConstants.NODESET);
        assertEquals(2, values.getLength());
        assertEquals("A", values.item(0).getTextContent());
        // Demotion moves type 10 itself under the project, next to its values.
        assertNotNull(xml.read("/APIBusinessObjects/Project/ActivityCodeType[ObjectId='10']", XPathConstants.NODE));
    }

    @Test
    public void codeTypeNameWithApostropheIsRenamed() throws Exception {
        XPathReaderWriter xml = reader(EPS_TYPE.replace("<Name>Phase</Name>", "<Name>Owner's Phase</Name>"));
        new ActivityCodesCustomizer(xml).doCodesCustomization(
            Collections.singletonList(action("Owner's Phase", ImportCustomAction.USE, "Phase")));
        Node name = (Node) xml.read("/APIBusinessObjects/ActivityCodeType/Name", XPathConstants.NODE);
        assertEquals("Phase", name.getTextContent());
    }
}
