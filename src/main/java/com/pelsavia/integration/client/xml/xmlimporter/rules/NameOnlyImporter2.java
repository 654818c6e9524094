/*
 * Configures an importer that matches records on Name alone and searches every stored record
 * without a filter; its rule is the same single Name field written over several lines.
 */
package com.pelsavia.integration.client.xml.xmlimporter.rules;

import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.BusinessObjectImporter;

public class NameOnlyImporter2 extends BusinessObjectImporter
{
	public NameOnlyImporter2(ImportContext context) throws XMLImporterException
	{
		super(context);
		// With one field and no And, equal Names are enough for a match.
		configureMatcher(
				"<MatchRule>" +
				"<Field>Name</Field>" +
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
}
