/*
 * Configures an importer that matches records on Name alone and searches every stored record,
 * since its filter key is an empty where-clause.
 */
package com.pelsavia.integration.client.xml.xmlimporter.rules;

import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.BusinessObjectImporter;

public class NameMatchImporter extends BusinessObjectImporter
{
	public NameMatchImporter(ImportContext context) throws XMLImporterException
	{
		super(context);
		// A single-field rule, so two records with the same Name count as a match.
		configureMatcher("<MatchRule><Field>Name</Field></MatchRule>");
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
