/*
 * Imports project code types, matched by Name alone, with database candidates chosen by a prefix
 * filter built from the Name field. After matching, the inherited node refinement runs first and
 * the code-type refinement second. When converting for an update, IsSecureCode is merged from the
 * database node onto the file node after the base conversion step.
 */
package com.pelsavia.integration.client.xml.xmlimporter.handler.bo;

import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.handler.DefaultProcessor;
import com.pelsavia.integration.client.xml.xmlimporter.match.Match;

/**
 * ProjectCodeTypeHandler
 */
public class ProjectCodeTypeHandler extends DefaultProcessor
{
    /**
     * ProjectCodeTypeHandler
     * @param context ImportContext
     * @throws XMLImporterException
     */
    public ProjectCodeTypeHandler(ImportContext context)
        throws XMLImporterException
    {
        super(context);

        // Name is the only field, so a code type renamed in the file does not match its existing
        // row.
        String xml = "<MatchRule><Field>Name</Field></MatchRule>";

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
        return getPrefixFilter(fileNode, "Name");
    }

    /**
     *
     * @param match Match
     * @param importOption ImportOption
     * @param fileNode Node
     * @param fileNodeIsNew boolean
     * @throws XMLImporterException
     */
    public void postMatchRefineNode(Match match,
                                    ImportOption importOption,
                                    Node fileNode,
                                    boolean fileNodeIsNew)
        throws XMLImporterException,
               XMLProcessingException
    {
        // Base refinement runs first, so postMatchRefineNodeCodeType works on the node as the
        // default processor left it.
        super.postMatchRefineNode(match, importOption, fileNode, fileNodeIsNew);

        postMatchRefineNodeCodeType(match,
                                    importOption,
                                    fileNode,
                                    fileNodeIsNew);
    }

    /**
     *
     * @param fileNode Node
     * @param dbNode Node
     * @param updatedBO BusinessObject
     * @throws XMLImporterException
     */
    public void postConvertForUpdate(Node fileNode,
                                     Node dbNode,
                                     BusinessObject updatedBO)
        throws XMLImporterException,
               XMLProcessingException
    {
        super.postConvertForUpdate(fileNode, dbNode, updatedBO);

        // Called after the base conversion; dbNode is passed before fileNode, the same order
        // ProjectHandler uses when it takes fields from the database node onto the file node.
        mergeFieldToNode("IsSecureCode", dbNode, fileNode);
    }
}
