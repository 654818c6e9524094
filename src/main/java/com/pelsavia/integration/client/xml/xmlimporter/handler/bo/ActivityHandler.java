/*
 * Imports activities of the current project, matched on project and Id. Before matching,
 * PrimaryResourceObjectId, StartDate and FinishDate are removed. After matching, a cleaner built
 * once in the constructor adjusts the unit and duration fields, and each start/duration/finish
 * group is cleaned. An empty RemainingEarlyFinishDate is then removed. On update, Status and Type
 * come from the database record.
 */
package com.pelsavia.integration.client.xml.xmlimporter.handler.bo;

import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.handler.ActivityUnitAndDurationFieldsCleaner;
import com.pelsavia.integration.client.xml.xmlimporter.handler.DefaultProcessor;
import com.pelsavia.integration.client.xml.xmlimporter.match.Match;

/**
 * Helper class to handle the Activity import. 
 */
public class ActivityHandler extends DefaultProcessor
{
    /**
     * Fields that removeEmptyFields drops from a node when their value is empty.
     */
    private static String[] s_RemoveEmptyFields = new String[]{"RemainingEarlyFinishDate"};
    /**
     * Built once per handler and reused for every activity node.
     */
    ActivityUnitAndDurationFieldsCleaner activityFieldsCleaner;
    
   
	public ActivityHandler (ImportContext context) throws XMLImporterException
	{
	    super(context);
	    createMatcher("<MatchRule><And><Field>ProjectObjectId</Field><Field>Id</Field></And></MatchRule>");
	    activityFieldsCleaner =  new ActivityUnitAndDurationFieldsCleaner(context);
	    // Assignment information is built in the constructor, before any node is refined.
	    activityFieldsCleaner.buildResourceAssignmentInfo();
	}
	
	
    public String getFilterKey(Node fileNode) throws XMLImporterException
    {
        // No parent reference is checked here; candidates are limited only to the current project.
        return "ProjectObjectId = " + m_context.getProjectDbId();
    }
    
    
    public void preMatchRefineNode(ImportOption importOption, Node fileNode) throws XMLImporterException, XMLProcessingException
    {
        super.preMatchRefineNode(importOption, fileNode);
        
        // These fields are not imported from the file.
        fileNode.removeField("PrimaryResourceObjectId");
        fileNode.removeField("StartDate");
        fileNode.removeField("FinishDate");
    }
    
    
    /**
     * Cleans the unit, duration and date fields of the activity and removes
     * empty fields.
     */
    public void postMatchRefineNode(Match match, ImportOption importOption, Node fileNode, boolean create) throws XMLImporterException, XMLProcessingException
    {
        super.postMatchRefineNode(match, importOption, fileNode, create);
		activityFieldsCleaner.cleanActivityUnitAndDurationFields(fileNode);
	    // One call per group: planned, remaining-early and actual dates with their durations.
	    cleanActivityAssignmentDates(fileNode, "PlannedStartDate","PlannedDuration","PlannedFinishDate");
	    cleanActivityAssignmentDates(fileNode, "RemainingEarlyStartDate","RemainingDuration","RemainingEarlyFinishDate");
	    cleanActivityAssignmentDates(fileNode, "ActualStartDate","ActualFinishDate","ActualDuration");
	    // Runs last, so it sees the node as the cleaners above left it.
	    removeEmptyFields(fileNode, s_RemoveEmptyFields);
	}
	
    
    /**
     * Merges Status and Type from the database node into the file node.
     */
    public void postConvertForUpdate(Node fileNode,Node dbNode, BusinessObject newBO)throws XMLImporterException,XMLProcessingException
    {
    	super.postConvertForUpdate(fileNode, dbNode, newBO);
    	// On update, the stored Status and Type replace those from the file.
    	mergeFieldToNode("Status", dbNode, fileNode);
   	    mergeFieldToNode("Type", dbNode, fileNode);
    }
    
    
    
}
