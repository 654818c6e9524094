package com.pelsavia.integration.client.xml.xmlimporter.rules;

import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.BusinessObjectImporter;

/**
 * Override the method used to determine what key to use for filtering the download of the database nodes for this object.
 * Additionally, handle the WBSObjectId reference before the references are validated.
 * 
 */
public class ThresholdHandler extends BusinessObjectImporter
{
	public ThresholdHandler(ImportContext ic) throws XMLImporterException
	{
		// All six fields must agree for a threshold to match, so changing either threshold bound
		// in the file yields a new object rather than an update.
		super(ic);
		// define rule to filter thresholds using: ProjectObjectId, WBSObjectId, ThresholdParameterObjectId, DetailToMonitor, 
		// LowerThreshold and UpperThreshold 
		configureMatcher("<MatchRule><And><Field>ProjectObjectId</Field><Field>WBSObjectId</Field>" +
				"<Field>ThresholdParameterObjectId</Field><Field>DetailToMonitor</Field><Field>LowerThreshold</Field>" +
				"<Field>UpperThreshold</Field></And></MatchRule>");
	}
	
	/**
	 * Generate the filter for the <code>getDatabaseNodes</code> query. The filter key will be the ProjectObjectId = value.
	 * The ThresholdParameter parent reference is resolved first.
	 * 
     * @param fileNode the waiting-to-be-processed <code>node</code>
	 * @return the filter clause for the <code>getDatabaseNodes</code> query
     * @throws XMLImporterException if there are problems getting the filterKey
	 */
	@Override
	public String buildFilterKey(Node fileNode)
	     throws XMLImporterException 
	{
		// the returned ObjectId is not needed here
		getParentObjectId(fileNode, "ThresholdParameter", "ThresholdParameterObjectId");		
		
		// The filter is limited to the current project; the ThresholdParameter lookup above is
		// called only for its side effect on the reference.
		return "ProjectObjectId = " + context.getProjectDbId();
 	}


    /**
     * Handle the WBSObjectId reference, then validate the remaining references.
     *
     * @param importOption the current ImportOption
     * @param node the current Node
     * @return the ImportOption resulting from the base class validation
     * @throws XMLImporterException if there are problems configuring the parent
     * @throws XMLProcessingException if there are problems getting the parent ObjectId
     */
	@Override
	public ImportOption validateReferences(ImportOption importOption, Node node) throws XMLImporterException, XMLProcessingException
	{
    	// The WBSObjectId reference is handled before base validation so the base validation sees
    	// the adjusted value; the return value is not used.
    	removeUnresolvedWbs(node, "WBSObjectId");

		return super.validateReferences(importOption, node);
	}
}
