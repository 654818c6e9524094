/*
 * Imports resource code values, matching on code type, parent value and code value together.
 * Candidate database records are narrowed to the code type that the node's CodeTypeObjectId
 * resolves to through getParentObjectId.
 */
package com.pelsavia.integration.client.xml.xmlimporter.rules;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.ParentFirstImporter;

/**
 * The ResourceCodeValueImporter
 */
public class ResourceCodeValueImporter  extends ParentFirstImporter
{
    //----------------------------------------------------------
    //  Construction
    //----------------------------------------------------------

    public ResourceCodeValueImporter(ImportContext context) 
        throws XMLImporterException
    {
        super(context);

        // All three fields must match, so the same code value under different parents or code
        // types stays distinct.
        configureMatcher(
            "<MatchRule>" +
                "<And>" +
                   "<Field>CodeTypeObjectId</Field>" +
                   "<Field>ParentObjectId</Field>" +
                   "<Field>CodeValue</Field>" +
                "</And>" +
            "</MatchRule>");
    }


    /**
     * Returns the filtering value for this class by filtering on 
     * CodeTypeObjectId
     * @param node 
     * @return the filter value.
     */
    @Override
    public String buildFilterKey(Node node)
        throws XMLImporterException
    {
        // The node's CodeTypeObjectId is resolved as a ResourceCodeType reference to the database
        // id used in the filter.
        ObjectId dbCodeTypeObjectId = getParentObjectId(
            node, "ResourceCodeType", "CodeTypeObjectId");

        // For a code type whose database id is 311 the key reads CodeTypeObjectId = 311, so only
        // values of that code type are loaded as candidates.
        return "CodeTypeObjectId = " + dbCodeTypeObjectId.toString();
    }
}
