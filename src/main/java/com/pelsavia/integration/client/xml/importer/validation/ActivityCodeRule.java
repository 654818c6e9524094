/*
 * Supplies "ParentObjectId" as the field name used by the inherited ParentReferenceValidator
 * logic.
 */
package com.pelsavia.integration.client.xml.importer.validation;

public class ActivityCodeRule extends ParentReferenceValidator
{
   String getFieldName()
   {
      return "ParentObjectId";
   }
}
