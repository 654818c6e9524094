/*
 * Configures funding source import: a record matches when its project and funding source ids both
 * agree, and the database search is limited to the current project.
 */
package com.pelsavia.integration.client.xml.xmlimporter.rules;

import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.MatchingImporter;

/**
 * Matches on ProjectObjectId and FundingSourceObjectId.
 */
public class FundingSourceImporter extends MatchingImporter
{
	public FundingSourceImporter(ImportContext context) throws XMLImporterException
	{
		super(context);
		configureMatcher(
				"<MatchRule>" +
				"<And>" +
				"<Field>ProjectObjectId</Field>" +
				"<Field>FundingSourceObjectId</Field>" +
				"</And>" +
				"</MatchRule>");
	}

	/**
	 * {@inheritDoc}}
	 */
	@Override
	public String buildFilterKey(Node node) throws XMLImporterException
	{
                // The returned id is not used here; the where-clause depends only on the project.
                getParentObjectId(node, "FundingSource", "FundingSourceObjectId");

                // For example, a project with database id 42 gives "ProjectObjectId = 42".
                String whereClause = "ProjectObjectId = " + context.getProjectDbId();
    		return whereClause;
	}

}
