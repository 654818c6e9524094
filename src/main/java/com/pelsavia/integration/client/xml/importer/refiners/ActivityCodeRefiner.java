/*
 * Supplies ParentObjectId as the parent field name for the inherited hierarchy refining.
 */
package com.pelsavia.integration.client.xml.importer.refiners;

public class ActivityCodeRefiner extends HierarchyRefiner
{
   @Override
   String getParentFieldName()
   {
      return "ParentObjectId";
   }
}
