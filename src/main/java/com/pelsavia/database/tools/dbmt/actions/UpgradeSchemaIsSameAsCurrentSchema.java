/*
 * Exception for an upgrade whose target schema version equals the current one; its localized
 * message fills a single template parameter with the stored version string.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.locale.StringLocalizer;

public class UpgradeSchemaIsSameAsCurrentSchema extends Exception
{
  private static final long serialVersionUID = 6845540378763253458L;

  private final String m_schemaVersion;
  
  public UpgradeSchemaIsSameAsCurrentSchema(String schemaVersion)
  {
    m_schemaVersion = schemaVersion;
  }
  
  @Override
  public String getLocalizedMessage()
  {
    return 
      StringLocalizer.get(
        "dbmt.error.install.upgradeversionsame",
        new String[]{
          m_schemaVersion
        }
      );
  }
}
