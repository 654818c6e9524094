/*
 * Tells HierarchyRefiner that a role's parent is named by the ParentObjectId field.
 */
package com.pelsavia.integration.client.xml.importer.refiners;

public class RoleRefiner
    extends HierarchyRefiner
{
    @Override
    String getParentFieldName()
    {
        return "ParentObjectId";
    }

}
