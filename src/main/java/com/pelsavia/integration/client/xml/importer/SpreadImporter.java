/*
 * A stub helper named Spread whose only associated class name is Spread itself.
 */
package com.pelsavia.integration.client.xml.importer;

class SpreadImporter extends StubBOHelper
{
  public 
  SpreadImporter ()
  {
    super("Spread");
  }
  
  @Override
  public  boolean
  isAssociatedClass (
    String className)
  {
    // Calling equals on the literal makes a null name return false.
    return "Spread".equals(className);
  }
}
