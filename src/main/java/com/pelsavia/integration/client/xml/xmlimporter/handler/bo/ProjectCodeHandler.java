/*
 * Imports project code values as a hierarchy, matching each on code type, parent and code value,
 * with database candidates limited to codes of the entry's own code type.
 */
package com.pelsavia.integration.client.xml.xmlimporter.handler.bo;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.handler.HierarchyProcessor;

/**
 * ProjectCodeHandler
 */
public class ProjectCodeHandler extends HierarchyProcessor
{
    /**
     * ProjectCodeHandler
     * @param context ImportContext
     * @throws XMLImporterException
     */
    public ProjectCodeHandler(ImportContext context)
        throws XMLImporterException
    {
        super(context);

        String xml = "<MatchRule>" +
                     "<And><Field>CodeTypeObjectId</Field>" +
                     "<Field>ParentObjectId</Field>" +
                     "<Field>CodeValue</Field>" +
                     "</And>" +
                     "</MatchRule>";

        createMatcher(xml);
    }

    /**
     *
     * @param fileNode Node
     * @return String
     * @throws XMLImporterException
     */
    public String getFilterKey(Node fileNode)
        throws XMLImporterException
    {
        // verifyParentNotNull is given the ProjectCodeType element and the CodeTypeObjectId field,
        // and returns the id whose string form goes into the filter; for example, an id printing
        // as 42 yields CodeTypeObjectId = 42.
        ObjectId codeTypeOid =
            verifyParentNotNull(fileNode, "ProjectCodeType", "CodeTypeObjectId");
        String k1 = "CodeTypeObjectId = " + codeTypeOid.toString();
        return k1;
    }
}
