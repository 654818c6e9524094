/*
 * Configures an importer that matches records on Id alone and searches every stored record without
 * a filter. Each of its four hook overrides only calls the superclass version and returns what it
 * returns, so the behaviour is the inherited one apart from the match rule and the empty filter.
 */
package com.pelsavia.integration.client.xml.xmlimporter.rules;

import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.BusinessObjectImporter;
import com.pelsavia.integration.client.xml.xmlimporter.nodes.NodeAccess;

public class IdMatchImporter extends BusinessObjectImporter
{
	public IdMatchImporter(ImportContext context) throws XMLImporterException
	{
		super(context);
		// A single field with no And or Or, so equal Id values are enough for a match.
		configureMatcher(
				"<MatchRule>" +
				"<Field>Id</Field>" +
				"</MatchRule>");
	}

	/**
	 * {@inheritDoc}}
	 */
	@Override
	public String buildFilterKey(Node node) throws XMLImporterException
	{
		// Import all
		String whereClause = "";
		// An empty where-clause puts no limit on the database search.
		return whereClause;
	}

	@Override
	public ImportOption validateReferences(ImportOption importOption, Node node) throws XMLImporterException, XMLProcessingException
	{
	    // The superclass result is returned unchanged.
	    importOption = super.validateReferences(importOption, node);
	    return importOption;
	}
	
	
	@Override
	public ImportOption processMatch(NodeAccess match, ImportOption importOption, Node node) 
	throws XMLImporterException, XMLProcessingException
	{
		// The superclass result is returned unchanged.
		importOption = super.processMatch(match, importOption, node);
		return importOption;
	}

	
	@Override
	public void removeUnresolvedReferences(ImportOption importOption, Node node) throws XMLImporterException, XMLProcessingException
	{
		// Only delegates; no fields are removed here.
		super.removeUnresolvedReferences(importOption, node);
	}
	
	@Override
	public void removeIgnoredFields(NodeAccess match, ImportOption importOption, Node node, boolean isRoot) throws XMLImporterException, XMLProcessingException
	{
		// Only delegates; no extra fields are ignored.
		super.removeIgnoredFields(match, importOption, node, isRoot);
				
	}

}
