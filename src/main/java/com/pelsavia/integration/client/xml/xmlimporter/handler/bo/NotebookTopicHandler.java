/*
 * Imports notebook topics, matched on Name alone, and keeps an import from narrowing where a topic
 * is available. Four flags drive the rules: AvailableForEPS, AvailableForProject, AvailableForWBS
 * and AvailableForActivity. An update drops any flag the file sets to 0. An existing topic marked
 * Keep Existing becomes Do Not Import when the file turns on a flag that is off in the database.
 * After a security refusal, the stored option is chosen by the same widening test.
 */
package com.pelsavia.integration.client.xml.xmlimporter.handler.bo;

import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.LogHelper;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.handler.DefaultProcessor;
import com.pelsavia.integration.client.xml.xmlimporter.match.Match;

import java.text.MessageFormat;
import java.util.logging.Level;

public class NotebookTopicHandler extends DefaultProcessor
{
    public NotebookTopicHandler(ImportContext context) throws XMLImporterException
    {
        super(context);
        
        // Name is the only match field, so topics with the same Name in the file and the database
        // pair up.
        String matchRule = "<MatchRule><Field>Name</Field></MatchRule>";
        
        createMatcher(matchRule);
    }

    public String getFilterKey(Node node) throws XMLImporterException
    {
        //Null filter to avoid find a match to tree nodes from different trees
        return "";
    }
    
    /**
     * After an update is refused for security, the stored option for this object decides the
     * outcome: Do Not Import if the file asks for any flag to be on that is off in the database,
     * otherwise Keep Existing.
     */
    public void postUpdateSecurityFailure(Node fileNode, Node dbNode)
            throws XMLImporterException, XMLProcessingException
    {
        // The superclass handling runs first; the option chosen below is then recorded for this
        // object.
        super.postUpdateSecurityFailure(fileNode, dbNode);

        // The helper supplies the class name and the way to read the file node's object id for the
        // stored option.
        InternalBOHelper<? extends BusinessObject> boHelper = m_context.getBOHelper();

        // Do not import if any 'AvailableFor...' field is being switched to TRUE,
        // otherwise keep the existing object
        if (   (!isTrue(dbNode.getValue("AvailableForActivity"))
                    && isTrue(fileNode.getValue("AvailableForActivity")))
             || (!isTrue(dbNode.getValue("AvailableForEPS")) 
                    && isTrue(fileNode.getValue("AvailableForEPS")))
             || (!isTrue(dbNode.getValue("AvailableForProject"))
                    && isTrue(fileNode.getValue("AvailableForProject")))
             || (!isTrue(dbNode.getValue("AvailableForWBS"))
                    && isTrue(fileNode.getValue("AvailableForWBS"))) )
        {
            // Stored under the class name and the file node's object id.
            m_context.getObjectStore().setOption(boHelper.getClassName(),
                    fileNode.getObjectIdObject(boHelper), ImportOption.DO_NOT_IMPORT);
        }
        else
        {
            // When no flag is being switched on, Keep Existing is stored instead.
            m_context.getObjectStore().setOption(boHelper.getClassName(),
                    fileNode.getObjectIdObject(boHelper), ImportOption.KEEP_EXISTING);
        }
    }

    /**
     * Only a Keep Existing option on a matched topic can change here, and only to Do Not Import. A
     * flag is widened when the file value parses as the integer 1 and the database value is null
     * or not true under Boolean.parseBoolean. The flags are checked in the order EPS, Project,
     * WBS, Activity, and the first widened one logs its reason and returns. For example, file
     * AvailableForProject 1 with database false gives Do Not Import with the Project message.
     */
    public ImportOption postMatchRefineImportOption(Match match, ImportOption importOption, Node node)
            throws XMLImporterException, XMLProcessingException
    {
        importOption = super.postMatchRefineImportOption(match, importOption, node);
        if (ImportOption.KEEP_EXISTING == importOption && match != null)
        {
            Node dbNode = match.getDBNode();
            if (dbNode != null)
            {
                InternalBOHelper<? extends BusinessObject> helper = m_context.getBOHelper();
                String value = node.getValue("AvailableForEPS");
                // A null or empty file value counts as no change. A value that is not an integer
                // string makes Integer.parseInt throw NumberFormatException.
                if (value != null && value.length() > 0 && Integer.parseInt(value) == 1)
                {
                    String dbValue = dbNode.getValue("AvailableForEPS");
                    // The database value is read as boolean text, so only true, ignoring case,
                    // counts as already on.
                    if (dbValue == null || !Boolean.parseBoolean(dbValue))
                    {
                        String msg = 
                            MessageFormat.format(
                                "Import Option for {0} modified from \"Keep Existing\" to \"Do Not Import\" due to widening of scope on EPS.",
                                LogHelper.getDescriptor(node, helper));
                        m_logger.log(Level.CONFIG, msg);
                        // Returning at once means at most one widening message is logged per
                        // topic.
                        return ImportOption.DO_NOT_IMPORT;
                    }
                }
    
                value = node.getValue("AvailableForProject");
                if (value != null && value.length() > 0 && Integer.parseInt(value) == 1)
                {
                    String dbValue = dbNode.getValue("AvailableForProject");
                    if (dbValue == null || !Boolean.parseBoolean(dbValue))
                    {
                        String msg = 
                            MessageFormat.format(
                                "Import Option for {0} modified from \"Keep Existing\" to \"Do Not Import\" due to widening of scope on Project.",
                                LogHelper.getDescriptor(node, helper));
                        m_logger.log(Level.CONFIG, msg);
                        return ImportOption.DO_NOT_IMPORT;
                    }
                }
    
                value = node.getValue("AvailableForWBS");
                if (value != null && value.length() > 0 && Integer.parseInt(value) == 1)
                {
                    String dbValue = dbNode.getValue("AvailableForWBS");
                    if (dbValue == null || !Boolean.parseBoolean(dbValue))
                    {
                        String msg = 
                            MessageFormat.format(
                                "Import Option for {0} modified from \"Keep Existing\" to \"Do Not Import\" due to widening of scope on WBS.",
                                LogHelper.getDescriptor(node, helper));
                        m_logger.log(Level.CONFIG, msg);
                        return ImportOption.DO_NOT_IMPORT;
                    }
                }
    
                value = node.getValue("AvailableForActivity");
                if (value != null && value.length() > 0 && Integer.parseInt(value) == 1)
                {
                    String dbValue = dbNode.getValue("AvailableForActivity");
                    if (dbValue == null || !Boolean.parseBoolean(dbValue))
                    {
                        String msg = 
                            MessageFormat.format(
                                "Import Option for {0} modified from \"Keep Existing\" to \"Do Not Import\" due to widening of scope on Activity.",
                                LogHelper.getDescriptor(node, helper));
                        m_logger.log(Level.CONFIG, msg);
                        return ImportOption.DO_NOT_IMPORT;
                    }
                }
            }
        }
        // Other options, unmatched topics and matches without a database node pass through
        // unchanged.
        return importOption;
    }
    
    /**
     * Before matching, an update drops every flag the file sets to 0, so the update cannot switch
     * a flag off. Flags set to 1 stay and are judged after matching. For example, AvailableForWBS
     * 0 with AvailableForEPS 1 leaves only AvailableForEPS on the node.
     */
    public void preMatchRefineNode(ImportOption importOption, Node node) throws XMLImporterException,
    XMLProcessingException
    {
        super.preMatchRefineNode(importOption, node);
        
        // Creates and all other options keep the four flags as sent.
        if (ImportOption.UPDATE_EXISTING == importOption)
        {
            InternalBOHelper<? extends BusinessObject> helper = m_context.getBOHelper();
            
            String value = node.getValue("AvailableForEPS");
            // Only the exact integer 0 triggers removal; a missing or empty value is left as it
            // is.
            if (value != null && value.length() > 0 && Integer.parseInt(value) == 0)
            {
                // Narrowing the EPS scope is ignored. Remove from send fields
                node.removeField("AvailableForEPS");
                m_logger.log(Level.CONFIG,
                        MessageFormat.format("Ignoring narrowing of EPS scope on {0}", LogHelper.getDescriptor(node, helper)));
            }
    
            value = node.getValue("AvailableForProject");
            if (value != null && value.length() > 0 && Integer.parseInt(value) == 0)
            {
                // Narrowing the Project scope is ignored. Remove from send fields
                node.removeField("AvailableForProject");
                m_logger.log(Level.CONFIG,
                        MessageFormat.format("Ignoring narrowing of Project scope on {0}", LogHelper.getDescriptor(node, helper)));
            }
    
            value = node.getValue("AvailableForWBS");
            if (value != null && value.length() > 0 && Integer.parseInt(value) == 0)
            {
                // Narrowing the WBS scope is ignored. Remove from send fields
                node.removeField("AvailableForWBS");
                m_logger.log(Level.CONFIG,
                        MessageFormat.format("Ignoring narrowing of WBS scope on {0}", LogHelper.getDescriptor(node, helper)));
            }
    
            value = node.getValue("AvailableForActivity");
            if (value != null && value.length() > 0 && Integer.parseInt(value) == 0)
            {
                // Narrowing the Activity scope is ignored. Remove from send fields
                node.removeField("AvailableForActivity");
                m_logger.log(Level.CONFIG,
                        MessageFormat.format("Ignoring narrowing of Activity scope on {0}", LogHelper.getDescriptor(node, helper)));
            }
        }
    }

}
