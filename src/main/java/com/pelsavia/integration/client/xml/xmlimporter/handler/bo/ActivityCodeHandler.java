package com.pelsavia.integration.client.xml.xmlimporter.handler.bo;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.handler.HierarchyProcessor;

/*
 * Helper class to handle the ActivityCode import.
 * 
 * Note: importing ActivityCode has a dependency on related ActivityCodeType.
 *       ActivityCodeType should be construct accordingly before importing 
 *       ActivityCode, otherwise an exception will be thrown.
 */
public class ActivityCodeHandler extends HierarchyProcessor
{
    
    
    public ActivityCodeHandler(ImportContext context) throws XMLImporterException
    {
        super(context);
        // A code is matched by its parent code together with its value, so equal values under
        // different parents stay distinct records.
        createMatcher("<MatchRule><And><Field>ParentObjectId</Field><Field>CodeValue</Field></And></MatchRule>");        
    }
    
    
    public String getFilterKey(Node fileNode) throws XMLImporterException
    {
        // need dbCodeTypeOid to build the filter
        ObjectId dbCodeTypeObjectId = verifyParentNotNull(fileNode, "ActivityCodeType", "CodeTypeObjectId");
        // The filter loads only codes of the resolved database code type, not the type id from the
        // file.
        return "CodeTypeObjectId = " + dbCodeTypeObjectId.toString();
    }
    
    
    public ImportOption preMatchRefineImportOption(ImportOption importOption, Node fileNode) throws XMLImporterException, XMLProcessingException
    {
        // Hierarchy refinement runs before the base refinement, so the base sees the option
        // already adjusted for the parent chain.
        importOption = refineImportOptionHierarchy(importOption, fileNode);
        importOption = super.preMatchRefineImportOption(importOption, fileNode);
        return importOption;
    }
}
