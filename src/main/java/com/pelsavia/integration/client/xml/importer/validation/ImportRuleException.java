/*
 * An unchecked exception for import rule failures, with an optional message.
 */
package com.pelsavia.integration.client.xml.importer.validation;

public class ImportRuleException extends RuntimeException
{
   public ImportRuleException()
   {
      super();
   }

   public ImportRuleException(String message)
   {
      super(message);
   }
}
