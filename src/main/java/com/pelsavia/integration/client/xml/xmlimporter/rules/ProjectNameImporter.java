package com.pelsavia.integration.client.xml.xmlimporter.rules;

import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.BusinessObjectImporter;

public class ProjectNameImporter extends BusinessObjectImporter
{
	public ProjectNameImporter(ImportContext context) throws XMLImporterException
	{
		super(context);
		// Matches on name within one project.
		configureMatcher(
				"<MatchRule>" +
				"<And>" +
				"<Field>ProjectObjectId</Field>" +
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
		// Candidates are limited to the target project.
		String whereClause = "ProjectObjectId = " + context.getProjectDbId();
		return whereClause;
	}
}
