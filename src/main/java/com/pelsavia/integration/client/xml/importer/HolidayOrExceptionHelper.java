/*
 * Helper for HolidayOrException nodes that reports every field as writable, so none are skipped.
 */
package com.pelsavia.integration.client.xml.importer;

class HolidayOrExceptionHelper extends DefaultHelper
{  
  
  public HolidayOrExceptionHelper()
  {
    super("HolidayOrException");
  }
  
  public boolean isWritableField(String nodeName)
  {
    return true;
  }
}
