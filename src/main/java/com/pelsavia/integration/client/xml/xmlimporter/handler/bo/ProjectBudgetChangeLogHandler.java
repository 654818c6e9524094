/*
 * Imports budget change log entries. The constructor installs a match rule keyed on project, WBS
 * and change number, and getFilterKey narrows database candidates to the current project.
 * preMatchRefineImportOption prepares the node's WBSObjectId before the inherited option
 * refinement runs.
 */
package com.pelsavia.integration.client.xml.xmlimporter.handler.bo;

import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.handler.DefaultProcessor;

/**
 * ProjectBudgetChangeLogHandler
 */
public class ProjectBudgetChangeLogHandler extends DefaultProcessor
{
    /**
     * ProjectBudgetChangeLogHandler
     * @param context ImportContext
     * @throws XMLImporterException
     */
    public ProjectBudgetChangeLogHandler(ImportContext context)
        throws XMLImporterException
    {
        super(context);

        // All three fields sit under And, so a file entry pairs with a database entry only when
        // ProjectObjectId, WBSObjectId and ChangeNumber all agree; two entries differing only by
        // change number stay distinct.
        String xml = "<MatchRule><And><Field>ProjectObjectId</Field><Field>WBSObjectId</Field><Field>ChangeNumber</Field></And></MatchRule>";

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
        String k1 = "ProjectObjectId = " + m_context.getProjectDbId();
        return k1;
    }

    /**
     *
     * @param importOption ImportOption
     * @param fileNode Node
     * @return ImportOption
     * @throws XMLImporterException
     * @throws XMLProcessingException
     */
    public ImportOption preMatchRefineImportOption(ImportOption importOption,
                                                   Node fileNode)
        throws XMLImporterException,
               XMLProcessingException
    {
        // Runs before the base call so the WBS field is already handled when the option is refined
        // and later used in matching.
        preprocessWBSObjectId(fileNode, "WBSObjectId");

        return super.preMatchRefineImportOption(importOption, fileNode);
    }
}
