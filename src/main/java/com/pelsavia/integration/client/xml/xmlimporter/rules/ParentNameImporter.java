package com.pelsavia.integration.client.xml.xmlimporter.rules;

import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.ParentFirstImporter;

public class ParentNameImporter extends ParentFirstImporter
{
	public ParentNameImporter(ImportContext context) throws XMLImporterException
	{
		super(context);
		// Requires the same parent, then either the same Id or the same Name.
		configureMatcher(
				"<MatchRule>" +
				"<And>" +
				"<Field>ParentObjectId</Field>" +
				"<Or>" +
				"<Field>Id</Field>" +
				"<Field>Name</Field>" +
				"</Or>" +
				"</And>" +
				"</MatchRule>");
	}

	/**
	 * {@inheritDoc}}
	 */
	@Override
	public String buildFilterKey(Node node) throws XMLImporterException
	{
		// Import all data.
		String whereClause = "";
		return whereClause;
	}

	/**
	 * Because a match may have been made on only one of Id or Name, the other can differ from the
	 * database.
	 */
	@Override
	public boolean isUpdateRequired(Node fileNode, Node dbNode)
			throws XMLImporterException, XMLProcessingException
	{
		// -------------------------------------------------------------
		// Copy Id and Name from the database node into the file node,
		// so that they do not count as a difference requiring an update.
		// -------------------------------------------------------------
		fileNode.setValue("Id", dbNode.getValue("Id"));
		fileNode.setValue("Name", dbNode.getValue("Name"));
		// Copying both values first means a differing Id or Name alone never triggers an update.
		return super.isUpdateRequired(fileNode, dbNode);
	}
}
