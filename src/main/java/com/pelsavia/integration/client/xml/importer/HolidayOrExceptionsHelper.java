/*
 * Helper for HolidayOrExceptions nodes that reports every field as writable, so none are skipped.
 */
package com.pelsavia.integration.client.xml.importer;

class HolidayOrExceptionsHelper extends DefaultHelper
{  
  
  public HolidayOrExceptionsHelper()
  {
    super("HolidayOrExceptions");
  }
  
  public boolean isWritableField(String nodeName)
  {
    return true;
  }
}
