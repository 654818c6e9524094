/*
 * Tells HierarchyRefiner that the parent link is held in the ParentObjectId field.
 */
package com.pelsavia.integration.client.xml.importer.refiners;

public class ResourceRefiner extends HierarchyRefiner
{
    @Override
    String getParentFieldName()
    {
        return "ParentObjectId";
    }
    
}
