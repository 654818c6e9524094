package com.pelsavia.integration.client.xml.importer;

/**
 * Provides methods to help determine who gets updated
 * when we merge UDF objects.
 *
 */
class UDFHelper extends DefaultHelper
{
  public UDFHelper()
  {
    super("UDF");
  }

  /**
   * Every field of a UDF node is treated as writable.
   */
  @Override
  public boolean isWritableField(String nodeName)
  {
    return true;
  }
}
