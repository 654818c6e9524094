/*
 * Configures project issue import. An issue matches a stored one when its WBS id, activity id and
 * Name all agree, and the database search is limited to the current project. Validation first
 * drops an unresolved WBS reference and then defers to the superclass. Matching follows the
 * superclass and then refuses any issue that would be newly created while it carries a project
 * threshold id, logging why. The threshold id field is removed in removeIgnoredFields.
 */
package com.pelsavia.integration.client.xml.xmlimporter.rules;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.ObjectLogFormatter;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.BusinessObjectImporter;
import com.pelsavia.integration.client.xml.xmlimporter.nodes.NodeAccess;

import java.text.MessageFormat;

public class ProjectIssueImporter extends BusinessObjectImporter
{
	public ProjectIssueImporter(ImportContext context) throws XMLImporterException
	{
		super(context);
		// All three fields must agree, so issues with the same Name under different activities
		// stay separate.
		configureMatcher(
				"<MatchRule>" +
				"<And>" +
				"<Field>WBSObjectId</Field>" +
				"<Field>ActivityObjectId</Field>" +
				"<Field>Name</Field>" +
				"</And>" +
				"</MatchRule>");
	}

	/**
	 * {@inheritDoc}}
	 */
	@Override
	public String buildFilterKey(Node node) throws XMLImporterException
	{
		// For example, a project with database id 42 gives "ProjectObjectId = 42".
		String whereClause = "ProjectObjectId = " + context.getProjectDbId();
		return whereClause;
	}

	@Override
	public ImportOption validateReferences(ImportOption importOption, Node node) throws XMLImporterException, XMLProcessingException
	{
		// Done before the superclass validation, so that validation sees the node without a WBS
		// reference that could not be resolved.
		removeUnresolvedWbs(node, "WBSObjectId");
		
		
		return super.validateReferences(importOption, node);
	}
	
	@Override
	public ImportOption processMatch(NodeAccess match, ImportOption importOption, Node node) 
	throws XMLImporterException, XMLProcessingException
	{
		importOption = super.processMatch(match, importOption, node);

		if (ImportOption.DO_NOT_IMPORT == importOption)
			return importOption;
		
		// After the early return above the first test always holds, so the threshold check runs
		// only when nothing matched or the option is to create new.
		if (importOption != ImportOption.DO_NOT_IMPORT 
				&& (match == null || importOption == ImportOption.CREATE_NEW))
		{
			// Issues generated from a threshold are not created.
			ObjectId thresholdId = ObjectId.fromString(node.getValue("ProjectThresholdObjectId"));
			if (thresholdId != null)
			{
				String msg = MessageFormat.format("{0} is not imported as it is a generated ProjectIssue.", ObjectLogFormatter.describe(node, context.getBOHelper()));
				logger.config(msg);
				// Overrides whatever option the superclass chose, so the issue is skipped rather
				// than created.
				return ImportOption.DO_NOT_IMPORT;
			}
		}
	
		// Matched issues that are updated or kept reach this point whether or not they carry a
		// threshold id.
		return importOption;

	}
	
	
	@Override
	public void removeIgnoredFields(NodeAccess match, ImportOption importOption, Node node, boolean isRoot) throws XMLImporterException, XMLProcessingException
	{
		super.removeIgnoredFields(match, importOption, node, isRoot);
		// Removed from every node passed here, after the threshold id has already been read in
		// processMatch.
		node.removeField("ProjectThresholdObjectId");
	}
}
