/*
 * Passes the name ResourceRequests to the StubBOHelper constructor and treats only the singular
 * class name ResourceRequest as associated.
 */
package com.pelsavia.integration.client.xml.importer;

class ResourceRequestsImporter extends StubBOHelper
{
  public 
  ResourceRequestsImporter ()
  {
    super("ResourceRequests");
  }
  
  @Override
  public boolean
  isAssociatedClass (
    String className)
  {
    // An exact, case-sensitive match, so null or the plural ResourceRequests returns false.
    if ("ResourceRequest".equals(className))
      return true;
    else
      return false;
  }
}
