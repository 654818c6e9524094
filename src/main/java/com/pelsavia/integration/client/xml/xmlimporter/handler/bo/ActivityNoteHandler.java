/*
 * Imports activity notes within the current project, matched on activity and notebook topic. Both
 * references must resolve before a filter is built. The import option is lowered to DO_NOT_IMPORT
 * when the referenced topic is not marked as available for activities.
 */
package com.pelsavia.integration.client.xml.xmlimporter.handler.bo;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.LogHelper;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.handler.DefaultProcessor;

import java.text.MessageFormat;
import java.util.logging.Level;

/**
 * 
 * Helper class to handle ActivityNote import. 
 *
 */
public class ActivityNoteHandler extends DefaultProcessor
{   
   
	public ActivityNoteHandler(ImportContext context) throws XMLImporterException
	{
		super(context);
		// At most one note per activity and topic pair is matched.
		createMatcher("<MatchRule><And><Field>ActivityObjectId</Field><Field>NotebookTopicObjectId</Field></And></MatchRule>");
	}
	
	
	public String getFilterKey(Node fileNode) throws XMLImporterException
	{
		// the referenced Activity and NotebookTopic must be resolved
	    verifyParentNotNull(fileNode, "Activity", "ActivityObjectId");  
	    verifyParentNotNull(fileNode, "NotebookTopic", "NotebookTopicObjectId"); 

	    // Both verifyParentNotNull calls only guard; the filter restricts candidates to the
	    // current project, and the match rule narrows them further.
	    return "ProjectObjectId = " + m_context.getProjectDbId();
	}   

   
	public ImportOption preMatchRefineImportOption(ImportOption importOption, Node fileNode) throws XMLImporterException, XMLProcessingException
	{
		// The base refinement runs first, and its result is checked below.
		importOption = super.preMatchRefineImportOption(importOption, fileNode);
		// Skips the topic lookup when the record is already excluded.
		if (importOption != ImportOption.DO_NOT_IMPORT)
		{
			// if the notebook topic refered to is not applicable for activity, skip it here.
			Node topicNode = m_context.getDbLookup().getNodeByOldId("NotebookTopic", 
					ObjectId.fromString(fileNode.getValue("NotebookTopicObjectId")));
	        String scopeAvaible = topicNode.getValue("AvailableForActivity");
	        // Any AvailableForActivity value that isTrue rejects makes the note be skipped, with a
	        // CONFIG log entry.
	        if (!isTrue(scopeAvaible))
	        {
	            String msg = MessageFormat.format("{0} is not imported as NotebookTopic scope is insufficient.", 
	            		LogHelper.getDescriptor(fileNode, m_context.getBOHelper()));
	            m_logger.log(Level.CONFIG, msg);
	            return ImportOption.DO_NOT_IMPORT;
	        }
		}
   
		return importOption;
	}
}
