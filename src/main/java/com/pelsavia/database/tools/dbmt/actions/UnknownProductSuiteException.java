/*
 * Exception holding an unrecognized product-suite value: getMessage builds a fixed English text,
 * while getLocalizedMessage fills a localized template with the value as its only parameter.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.locale.StringLocalizer;

public class UnknownProductSuiteException extends Exception
{
  private static final long serialVersionUID = 8732123009839382412L;

  private final Object m_obj;
  
  public UnknownProductSuiteException(Object obj)
  {
    m_obj = obj;
  }
  
  @Override
  public String getMessage()
  {
    return "Unknown Product Suite: " + m_obj;
  }
  
  @Override
  public String getLocalizedMessage()
  {
    // A null value becomes the text "null", so the parameter array never holds null.
    return StringLocalizer.get(
      "dbmt.action.error.setavailabletablespaces.unknownproductsuite",
      new String[]{
        m_obj == null ? "null" : m_obj.toString()
      }
    );
  }
}
