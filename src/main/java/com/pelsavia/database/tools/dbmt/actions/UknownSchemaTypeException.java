/*
 * Reports a schema type name that was not recognized, through the DBMTException message hooks: an
 * English text, a localization key and a one-element parameter array, each built from the stored
 * name.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.tools.dbmt.DBMTException;

/**
 * Exception indicating an unknown schema type.
 */
public final class UknownSchemaTypeException extends DBMTException
{
  private static final long serialVersionUID = 4895975075096214576L;

  private final String m_string;
  
  /**
   * Package-private, so only classes in this package can raise it.
   */
  UknownSchemaTypeException(String string)
  {
    m_string = string;
  }

  @Override
  protected String getEnglishMessage()
  {
    return "Unknown Schema Type: " + m_string;
  }

  @Override
  protected String getMessageKey()
  {
    return "dmbt.job.unknowns.schema";
  }

  @Override
  protected String[] getMessageParams()
  {
    return new String[]{m_string};
  }
}
