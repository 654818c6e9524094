package com.pelsavia.integration.client.xml.xmlimporter.rules;

import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.ParentFirstImporter;

/**
 * ParentIdNameHandler matches objects by parent and by Id or Name.
 * Override the method used to determine what key to use for filtering the download of the database nodes for this object.
 * 
 */
public class ParentIdNameHandler extends ParentFirstImporter
{
	//~ Constructors ------------------------------------------------------------------------------------------------------------
	
	/**
	 * Constructor.
	 * 
	 * @param ic the current <code>ImportContext</code>
	 * @throws XMLImporterException if there are problems configuring the <code>ParentIdNameHandler</code>
	 */
	public ParentIdNameHandler(ImportContext ic) throws XMLImporterException
	{
		// A row matches when ParentObjectId agrees and either Id or Name agrees, so renaming one
		// of the two still finds the existing object.
		super(ic);
		// define rule to filter using compound OR matching rule: ParentObjectId and Id or Name
		configureMatcher("<MatchRule><And><Field>ParentObjectId</Field><Or><Field>Id</Field><Field>Name</Field></Or></And></MatchRule>");
	}

	//~ Methods -----------------------------------------------------------------------------------------------------------------

	/**
	 * Generate the filter for the <code>getDatabaseNodes</code> query.  The filter will be empty, so that all rows
	 * are loaded.
	 * 
     * @param fileNode the waiting-to-be-processed file node
	 * @return no filter key
     * @throws XMLImporterException if there are problems getting the filter key
	 */
	@Override
	public String buildFilterKey(Node fileNode) throws XMLImporterException
	{
	    // All rows are loaded because the Or rule cannot be narrowed to a single field value.
	    return "";
	}
	
    /**
    * Validate the parent, then the remaining references.
    *
    * @param importOption the current ImportOption
    * @param node the current Node
    * @return the resulting ImportOption
    * @throws com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException if there are problems validating the parent
    * @throws XMLProcessingException if there are problems processing the node
     */
    @Override
    public ImportOption validateReferences(ImportOption importOption, Node node) throws XMLImporterException,
                                                                      XMLProcessingException
    {
        // ensure parent exists
        importOption = validateParent(importOption, node);
        
        // The parent is validated first, and its option is passed on to the base validation.
        return super.validateReferences(importOption, node);
    }

	
	/**
	 * Because a match may come through Id or Name only, the stored Id and Name replace the file
	 * values, so an update never changes either.
	 */
	@Override
	public boolean isUpdateRequired(Node fileNode, Node dbNode)
			throws XMLImporterException, XMLProcessingException 
	{
		// use the Id and Name from the matched database node
		if(dbNode != null)
		{
			fileNode.setValue("Id", dbNode.getValue("Id"));
			fileNode.setValue("Name", dbNode.getValue("Name"));
		}
		
		// The overwrite happens before the base compare, so differences in Id or Name alone do not
		// count toward an update.
		return super.isUpdateRequired(fileNode, dbNode);
	}
}
