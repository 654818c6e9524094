/*
 * Configures how activity records from the file are matched and trimmed before import. A file
 * activity matches a stored one only when both ProjectObjectId and Id agree, and the database
 * search is limited to the current project. Before a record is written, the hooks remove the
 * primary resource and start/finish fields, let the tracker built in the constructor drop the
 * fields it handles, and pass three groups of schedule fields to an inherited helper. After a
 * matched record is created, Status and Type are copied between the database and file nodes. Each
 * hook runs the superclass version first and then adds its own steps.
 */
package com.pelsavia.integration.client.xml.xmlimporter.rules;

import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.ActivityResourceTracker;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.BusinessObjectImporter;
import com.pelsavia.integration.client.xml.xmlimporter.nodes.NodeAccess;

public class ActivityImporter extends BusinessObjectImporter
{
	public ActivityImporter(ImportContext context) throws XMLImporterException
	{
		super(context);
		// And means both fields must agree, so the same Id in another project is not a match.
		configureMatcher(
				"<MatchRule>" +
				"<And>" +
				"<Field>ProjectObjectId</Field>" +
				"<Field>Id</Field>" +
				"</And>" +
				"</MatchRule>");

		// Built once per importer and kept in the field, so the resource types recorded on the
		// next line are ready for every later removeIgnoredFields call.
		fundingImporter = new ActivityResourceTracker(context);
		fundingImporter.recordResourceTypes();
	}

	/**
	 * {@inheritDoc}}
	 */
	@Override
	public String buildFilterKey(Node node) throws XMLImporterException
	{
		// The key is a where-clause on the project's database id: an id of 42 gives
		// "ProjectObjectId = 42", so only that project's activities are candidates.
		String whereClause = "ProjectObjectId = " + context.getProjectDbId();
		return whereClause;
	}

	@Override
	public void removeUnresolvedReferences(ImportOption importOption, Node node) throws XMLImporterException, XMLProcessingException
	{
		super.removeUnresolvedReferences(importOption, node);

		// Removed for every node, whatever the import option.
		node.removeField("PrimaryResourceObjectId");

		node.removeField("StartDate");
		node.removeField("FinishDate");
	}

	@Override
	public void removeIgnoredFields(NodeAccess match, ImportOption importOption, Node node, boolean isRoot) throws XMLImporterException, XMLProcessingException
	{
		super.removeIgnoredFields(match, importOption, node, isRoot);

		fundingImporter.removeTrackedFields(node);

		// The same inherited helper handles the planned, remaining early and actual field groups
		// in turn.
		removeDerivedFinish(node, "PlannedStartDate", "PlannedDuration", "PlannedFinishDate");
		removeDerivedFinish(node, "RemainingEarlyStartDate", "RemainingDuration", "RemainingEarlyFinishDate");
		removeDerivedFinish(node, "ActualStartDate", "ActualFinishDate", "ActualDuration");
		// Runs last, after the date groups above have been handled.
		removeEmptyFields(node, remainingDateFields);
	}

	// Copy Status and Type between the database node and the file node.
	@Override
	public void afterMatchedCreate(Node fileNode, Node dbNode, BusinessObject newBO) throws XMLImporterException, XMLProcessingException
	{
		super.afterMatchedCreate(fileNode, dbNode, newBO);
		
		copyFieldFromDb("Status", dbNode, fileNode);
		copyFieldFromDb("Type", dbNode, fileNode);
	}

	/**
	 * Static, so all instances share one array that holds one field name.
	 */
	private static String[] remainingDateFields = new String[]{"RemainingEarlyFinishDate"};

	ActivityResourceTracker fundingImporter;
}
