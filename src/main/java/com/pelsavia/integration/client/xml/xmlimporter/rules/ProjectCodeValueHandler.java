package com.pelsavia.integration.client.xml.xmlimporter.rules;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.ParentFirstImporter;

/*
 * Override the method used to determine what key to use for filtering the download of the database nodes for this object.
 */
public class ProjectCodeValueHandler extends ParentFirstImporter
{
	//~ Constructors ------------------------------------------------------------------------------------------------------------
	
	/**
	 * Constructor.
	 * 
	 * @param ic the context for this import type
	 * @throws XMLImporterException if there are problems configuring the parent
	 */
	public ProjectCodeValueHandler(ImportContext ic) throws XMLImporterException
	{
		// Unlike activity code values, matching here also includes CodeTypeObjectId besides
		// ParentObjectId and CodeValue.
		super(ic);
		// define rule to filter project codes using compound matching rule: CodeTypeObjectId, ParentObjectId and CodeValue value
		configureMatcher("<MatchRule><And><Field>CodeTypeObjectId</Field><Field>ParentObjectId</Field><Field>CodeValue</Field></And></MatchRule>");
	}

	//~ Methods -----------------------------------------------------------------------------------------------------------------

	/**
	 * Generate the filter for the <code>getDatabaseNodes</code> query. The filter key will be the 
	 * CodeTypeObjectId = value. 
	 * 
     * @param fileNode the waiting-to-be-processed file node
	 * @return the filter clause for the <code>getDatabaseNodes</code> query
     * @throws XMLImporterException if there are problems getting the filterKey
	 */
	@Override
	public String buildFilterKey(Node fileNode) throws XMLImporterException
	{
		// The ProjectCodeType parent must resolve to a database ObjectId before the filter can be
		// built.
		ObjectId dbCTObjectId = getParentObjectId(fileNode, "ProjectCodeType", "CodeTypeObjectId");
		
		// Example: a code type ObjectId of 7 gives "CodeTypeObjectId = 7".
		return "CodeTypeObjectId = " + dbCTObjectId.toString();
 	}
}
