/*
 * Imports project notes, matching each on WBS and notebook topic within the current project.
 * Before matching, the WBS id is prepared and the inherited option refinement runs. The note is
 * then dropped unless its notebook topic allows the scope the note would have: WBS scope when its
 * WBS id maps to a new id in the lookup, project scope otherwise. Skipped notes are logged at
 * CONFIG level and returned as DO_NOT_IMPORT.
 */
package com.pelsavia.integration.client.xml.xmlimporter.handler.bo;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.LogHelper;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.reference.ReferenceContainer2;
import com.pelsavia.integration.client.xml.xmlimporter.handler.DefaultProcessor;

import java.text.MessageFormat;
import java.util.logging.Level;

/**
 * ProjectNote handler.
 */
public class ProjectNoteHandler extends DefaultProcessor
{
    /**
     * Constructor.
     * @param context ImportContext
     * @throws XMLImporterException
     */
    public ProjectNoteHandler(ImportContext context)
        throws XMLImporterException
    {
        super(context);

        // Both ids are under And, so a file note pairs with a database note only when both its WBS
        // and its topic agree.
        String xml = "<MatchRule><And><Field>WBSObjectId</Field>" +
                     "<Field>NotebookTopicObjectId</Field></And></MatchRule>";

        createMatcher(xml);
    }

    /**
     * Overridden to get filter to use when querying data in DB.
     * @param fileNode Node - ProjectNote node
     * @return String filter
     * @throws XMLImporterException
     */
    public String getFilterKey(Node fileNode)
        throws XMLImporterException
    {
        String k1;

        //ProjectObjectId can only be current project
        k1 = "ProjectObjectId = " + m_context.getProjectDbId();

        return k1;
    }


    /**
     * Overridden to handle ProjectNote element for the situation
     * where NotebookTopic does not allow scope of project or wbs.
     * @param importOption ImportOption
     * @param fileNode Node
     * @return ImportOption the import option.
     * @throws XMLImporterException
     */
    public ImportOption preMatchRefineImportOption(ImportOption importOption,
                                                   Node fileNode)
        throws XMLImporterException,
               XMLProcessingException
    {
        preprocessWBSObjectId(fileNode, "WBSObjectId");

        ImportOption result = super.preMatchRefineImportOption(importOption,
                                                               fileNode);
        // The scope check is skipped when the base refinement already chose DO_NOT_IMPORT, so a
        // skipped note never needs its topic looked up.
        if (result != ImportOption.DO_NOT_IMPORT)
        {
            ReferenceContainer2 rcontainer = m_context.getDbLookup();

            // The topic is looked up by its old file id through the same lookup container that
            // maps the WBS ids below.
            Node topicNode =
                rcontainer.getNodeByOldId("NotebookTopic",
                                   ObjectId.fromString(fileNode.getValue("NotebookTopicObjectId")));

            ObjectId wbsOid = rcontainer.getNewId("WBS",
                                                     ObjectId.fromString(fileNode.getValue("WBSObjectId")));

            String scopeAvaible;
            // A non-null mapping marks a WBS-level note. For example, a note whose WBSObjectId
            // maps to a new WBS id is checked against AvailableForWBS, while one with no mapping
            // is checked against AvailableForProject.
            if (wbsOid != null)
            {
                scopeAvaible = topicNode.getValue("AvailableForWBS");
            }
            else
            {
                scopeAvaible = topicNode.getValue("AvailableForProject");
            }

            // isTrue judges the raw flag text; if the chosen flag is not true, the note is skipped
            // rather than failing the import.
            if (!isTrue(scopeAvaible))
            {
                String msg =
                    MessageFormat.format("{0} is not imported as NotebookTopic scope is insufficient.",
                                         LogHelper.getDescriptor(fileNode,
                                                                 m_context.getBOHelper()));

                m_logger.log(Level.CONFIG, msg);

                return ImportOption.DO_NOT_IMPORT;
            }
        }

        return result;
    }


}
