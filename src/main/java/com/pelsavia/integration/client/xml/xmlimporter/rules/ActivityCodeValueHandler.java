package com.pelsavia.integration.client.xml.xmlimporter.rules;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.ParentFirstImporter;

/**
 * Override the method used to determine what key to use for filtering the download of the database nodes for this object.
 * Additionally ensure the parent exists before the references are validated.
 */
public class ActivityCodeValueHandler extends ParentFirstImporter
{

    public ActivityCodeValueHandler(ImportContext ic) throws XMLImporterException
    {
        // Matching uses the parent and the CodeValue together, so equal values under different
        // parents stay distinct objects.
        super(ic);
        // define rule to filter activity codes using compound matching rule: ParentObjectId and CodeValue value
        configureMatcher("<MatchRule><And><Field>ParentObjectId</Field><Field>CodeValue</Field></And></MatchRule>");
    }

    /**
     * Generate the filter for the <code>getDatabaseNodes</code> query. The filter key will be the CodeTypeObjectId = value,
     * using the database ObjectId of the parent activity code type.
     *
     * @param fileNode the waiting-to-be-processed file node
     * @return the filter clause for the <code>getDatabaseNodes</code> query
     * @throws XMLImporterException if there are problems getting the filterKey
     */
    @Override
    public String buildFilterKey(Node fileNode) throws XMLImporterException
    {
        // Resolves the parent ActivityCodeType to its database ObjectId; the filter depends on it,
        // so this must succeed before any rows can be loaded.
        ObjectId dbCTObjectId = getParentObjectId(fileNode, "ActivityCodeType", "CodeTypeObjectId");

        // Example: a parent code type with database ObjectId 42 gives the filter "CodeTypeObjectId
        // = 42", loading only values of that code type.
        return "CodeTypeObjectId = " + dbCTObjectId.toString();
    }
    
    /**
     * Validates the parent, then the remaining references.
     * 
     * @param option the <code>ImportOption</code> for objects like this parent and child
     * @param fileNode the waiting-to-be-processed file node
     * @return the resulting <code>ImportOption</code>
     * @throws XMLImporterException if there are problems validating the parent
     * @throws XMLProcessingException if there are problems finding the parent object ID
     */
    @Override
    public ImportOption validateReferences(ImportOption option, Node fileNode) throws XMLImporterException, XMLProcessingException
    {
        // ensure parent exists
    	option = validateParent(option, fileNode);

        // The parent is validated first so the base validation receives the option returned by
        // validateParent.
        return super.validateReferences(option, fileNode);
    }
}
