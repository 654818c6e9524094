/*
 * Configures code value import: a file record matches a stored one only when both its code type id
 * and its value agree, and the search covers every stored code value without a filter.
 */
package com.pelsavia.integration.client.xml.xmlimporter.rules;

import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.BusinessObjectImporter;

/**
 * Matching rules for CodeValue.
 * CodeValue are only matched on CodeTypeObjectId/CodeValue pairs.
 */
public class CodeValueImporter extends BusinessObjectImporter
{
	public CodeValueImporter(ImportContext context) throws XMLImporterException
	{
		super(context);
		// Requiring both fields keeps equal values under different code types apart.
		configureMatcher(
				"<MatchRule>" +
				"<And>" +
				"<Field>CodeTypeObjectId</Field>" +
				"<Field>CodeValue</Field>" +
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
		// An empty where-clause puts no limit on the database search.
		return whereClause;
	}

}
