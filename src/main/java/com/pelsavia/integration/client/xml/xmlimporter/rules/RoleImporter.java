/*
 * Configures role import: roles match on RoleObjectId alone and the search covers all stored roles
 * without a filter. After the superclass validation, a KEEP_EXISTING option is raised to
 * UPDATE_EXISTING when the database lookup reports a created id for the node's role, and the
 * change is logged with descriptions of both nodes.
 */
package com.pelsavia.integration.client.xml.xmlimporter.rules;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.ObjectLogFormatter;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.BusinessObjectImporter;

import java.text.MessageFormat;
import java.util.logging.Level;

public class RoleImporter extends BusinessObjectImporter
{
	public RoleImporter(ImportContext context) throws XMLImporterException
	{
		super(context);
		// A single field; the second argument is passed through to the inherited setup.
		initMatching(
				"<MatchRule>" +
				"<Field>RoleObjectId</Field>" +
				"</MatchRule>",
				true);
	}

	/**
	 * {@inheritDoc}}
	 */
	@Override
	public String buildFilterKey(Node node) throws XMLImporterException
	{
		// Import all data.
		String whereClause = "";
		// An empty where-clause puts no limit on the search.
		return whereClause;
	}
	
	// Update an existing role instead of keeping it when its Role was created.
	@Override
	public ImportOption validateReferences(ImportOption importOption, Node node) throws XMLImporterException, XMLProcessingException
	{
		importOption = super.validateReferences(importOption, node);
		// Only KEEP_EXISTING is reconsidered; every other option from the superclass is returned
		// unchanged.
		if(ImportOption.KEEP_EXISTING == importOption)
		{
			ObjectId roleObjectId = ObjectId.fromString(node.getValue("RoleObjectId"));
			// The null test on the id comes before the lookup call.
			if(roleObjectId != null && context.getDbLookup().getCreatedId( "Role", roleObjectId ) != null )
			{
				Node roleNode = context.getDbLookup().getNodeByOldId("Role", roleObjectId);
				// The role node is described with the helper fetched for "Role", the current node
				// with the context's own helper.
				logger.log(Level.INFO, MessageFormat.format( "Changing import option on {0} to update existing as {1} was created.", ObjectLogFormatter.describe(node, context.getBOHelper()), ObjectLogFormatter.describe(roleNode, (InternalBOHelper) BOHelperMap.getBOHelper("Role")) )); 
				return ImportOption.UPDATE_EXISTING;
			}
		}
		return importOption;
	}
}
