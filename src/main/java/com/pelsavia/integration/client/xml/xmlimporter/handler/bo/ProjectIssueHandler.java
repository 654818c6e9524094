package com.pelsavia.integration.client.xml.xmlimporter.handler.bo;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.LogHelper;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.handler.DefaultProcessor;
import com.pelsavia.integration.client.xml.xmlimporter.match.Match;

import java.text.MessageFormat;

/**
 * ProjectIssueHandler
 */
public class ProjectIssueHandler extends DefaultProcessor
{
    /**
     * ProjectIssueHandler
     * @param context ImportContext
     * @throws XMLImporterException
     */
    public ProjectIssueHandler(ImportContext context)
        throws XMLImporterException
    {
        super(context);

        // Issues match by WBS, activity and name; the project is fixed by the filter key.
        String xml = "<MatchRule>" +
                     "<And>" +
                     "<Field>WBSObjectId</Field>" +
                     "<Field>ActivityObjectId</Field>" +
                     "<Field>Name</Field>"+
                     "</And>"+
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
        String k1;

        //ProjectObjectId can only from current project
        k1 = "ProjectObjectId = " + m_context.getProjectDbId();

        return k1;
    }


    /**
     * Overridden to preprocess the WBSObjectId before refining the import option.
     * @param importOption ImportOption
     * @param fileNode Node
     * @return ImportOption
     * @throws XMLImporterException
     */
    public ImportOption preMatchRefineImportOption(ImportOption importOption,
                                                   Node fileNode)
        throws XMLImporterException,
               XMLProcessingException
    {
        preprocessWBSObjectId(fileNode, "WBSObjectId");

        return super.preMatchRefineImportOption(importOption, fileNode);
    }

    /**
     * Overridden to check for ProjectThresholdObjectId on a node that
     * would be created.
     * This would mean  ProjectIssue is generated and therefore should
     * not be imported.
     * @param match Match
     * @param importOption ImportOption
     * @param fileNode Node
     * @return ImportOption
     * @throws XMLImporterException
     */
    public ImportOption postMatchRefineImportOption(Match match,
                                                    ImportOption importOption,
                                                    Node fileNode)
        throws XMLImporterException,
               XMLProcessingException
    {
        importOption = super.postMatchRefineImportOption(match,
                                                         importOption,
                                                         fileNode);

        // Once the base has chosen DO_NOT_IMPORT, the threshold check is skipped.
        if (ImportOption.DO_NOT_IMPORT == importOption)
        {
            return importOption;
        }

        // Only an issue about to be created is checked; a file issue matching a database row may
        // still update it.
        if ( (importOption != ImportOption.DO_NOT_IMPORT) &&
             ((match == null) ||
              (importOption == ImportOption.CREATE_NEW)) )
        {
            //check ProjectThresholdObjectId on the File Node.
            ObjectId thresholdId = ObjectId.fromString(fileNode.getValue("ProjectThresholdObjectId"));
            // A threshold reference marks a generated issue, so creating it again would add a
            // duplicate.
            if (thresholdId != null)
            {
                //Since no DB match for update so create is the prescribe action, however
                //this project issue has ProjectThresholdObjectId therefore it was system generated.
                //So we reset it here.
                String msg = MessageFormat.format("{0} is not imported as it is a generated ProjectIssue.",
                                                  LogHelper.getDescriptor(fileNode, m_context.getBOHelper()));
                m_logger.config(msg);
                return ImportOption.DO_NOT_IMPORT;
            }
        }

        return importOption;
    }

    /**
     * Overridden to remove ProjectThresholdObjectId before continuing.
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
        super.postMatchRefineNode(match, importOption, fileNode, fileNodeIsNew);

        // The threshold id is removed after the option check so it is never written on create or
        // update.
        fileNode.removeField("ProjectThresholdObjectId");
    }
}
