/*
 * Decides whether the version column of the EXP schema being upgraded is Unicode and records a
 * data-file suffix under UNICODE_KEY. process exits early for other suites, then builds the SQL
 * Server version query from the schema description. isVersionFieldUnicode runs that query on a
 * connection it opens from the administrative connection string and inspects the first column's
 * type. A query failure is logged and treated as non-Unicode, and unProcess clears the key.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.ProductSuiteType;
import com.pelsavia.database.common.SchemaType;
import com.pelsavia.database.common.ServerType;
import com.pelsavia.database.common.connection.DatabaseConnection;
import com.pelsavia.database.common.job.ValueNotFound;
import com.pelsavia.database.common.locale.StringLocalizer;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.ConnectionClass;
import com.pelsavia.database.tools.dbmt.DBMTException;
import com.pelsavia.database.tools.dbmti.ApplicationContextLogic;
import com.pelsavia.database.tools.dbmti.actions.ConnectionNotFoundException;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;
import com.pelsavia.database.tools.dbmti.actions.WizardRunner;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Determines the version number data type and stores it in the JobProperties.
 * 
 */
public class SetSSUpgradeExpUseUnicode implements TransitionMap.TransitionOperation
{

  /**
   * Passed to InstallSuitePropertyAction.getSchemaInfo to find the schema description that
   * supplies the version query.
   */
  private final ApplicationContextLogic m_context;

  public SetSSUpgradeExpUseUnicode(ApplicationContextLogic context)
  {
    m_context = context;
  }

  @Override
  public String process(WizardRunner runner,
                        WizardInteractorData data,
                        String currentPageId,
                        JobProperties jobProperties) throws InteractorDataError,
                                                            ValueNotFound,
                                                            ConnectionNotFoundException,
                                                            DBMTException
  {
    Object suiteType = jobProperties.getJobProperty(InstallSuiteOptionKeys.PRODUCT_SUITE_KEY);
    // Only the EXP suite gets a suffix; for other suites UNICODE_KEY is left as it is and null is
    // returned.
    if (suiteType != ProductSuiteType.EXP)
      return null;

    SchemaType expSchema = (SchemaType)jobProperties.getJobProperty(InstallSuiteOptionKeys.PRODUCT_UPGRADE_KEY);
    // Chains the schema info lookup, the product schema selection and the SQL Server variant of
    // the version query for the schema being upgraded.
    String m_versionQry = InstallSuitePropertyAction.getProductSchema(InstallSuitePropertyAction.getSchemaInfo(m_context,
                                                                                                               jobProperties,
                                                                                                               expSchema,
                                                                                                               (ProductSuiteType)suiteType),
                                                                      expSchema).getVersionQuery(ServerType.SQLSERVER);
    // The administrative connection arrives as a config string, and isVersionFieldUnicode opens
    // and closes its own connection from it.
    boolean unicodeVersionField = isVersionFieldUnicode(jobProperties.getConnection(ConnectionClass.ADMINISTRATIVE), m_versionQry);    
    jobProperties.setJobProperty(InstallSuitePropertyAction.UNICODE_KEY, getUseUnicodeDataSuffix(unicodeVersionField));    
    
    return null;
  }


  /**
   * Inspects only the type name of column 1 in the result metadata, reading no rows. The check
   * ignores case, so NVARCHAR matches while varchar or nchar do not.
   */
  private boolean isVersionFieldUnicode(String config, String qry)
  {
    boolean rv = false;
    DatabaseConnection conn = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;

    try
    {
      conn = new DatabaseConnection(config);
      stmt = conn.getConnection().prepareStatement(qry);
      stmt.execute();
      // If the statement produced no result set, rs is null and the metadata call throws, which
      // the catch turns into false.
      rs = stmt.getResultSet();
      String columnType = rs.getMetaData().getColumnTypeName(1);
      DBMTLogger.info(Channel.DEV, "The VERSION column has type " + columnType);
      
      if (columnType.equalsIgnoreCase("nvarchar"))
      {
        rv = true;
      }        
    }
    catch (Exception e)
    {
      // The message names the database, or uses an empty string when the connection was never
      // created.
      DBMTLogger.error(Channel.USER,
                       StringLocalizer.get("dbmt.error.schematypecannotbedetermined",
                                           new String[]
                                           {conn == null ? "" : conn.getDatabase()}), e);
      e.printStackTrace();
      rv = false;
    }
    finally
    {
      closeDBResources(conn, stmt, rs);
    }
    return rv;
  }  
  
  /**
   * Closes the result set, then the statement, then the connection. Each SQLException is
   * swallowed, so one failed close does not skip the rest.
   */
  private void closeDBResources(DatabaseConnection conn, PreparedStatement stmt, ResultSet rs)

  {
    if (rs != null)
    {
      try
      {
        rs.close();
      }
      catch (SQLException ignore)
      {

      }

    }
    if (stmt != null)
    {
      try
      {
        stmt.close();
      }
      catch (SQLException ignore)
      {

      }
    }
    if (conn != null)
    {
      try
      {
        conn.close();
      }
      catch (SQLException ignore)
      {

      }
    }

  }  
  
  /**
   * Gets the suffix used when choosing the data files to load.
   * 
   * @param isUnicode <code>true</code> if the version column is of a Unicode type
   * @return <code>"_nvarchar"</code> if the version column is Unicode, <code>""</code> otherwise
   */
  private String getUseUnicodeDataSuffix(boolean isUnicode)
  {
    return (isUnicode) ? "_nvarchar" : "";
  }

@Override
public void unProcess(WizardRunner runner, JobProperties jobProperties)
		throws InteractorDataError {

	// Clears the suffix that process may have stored.
	jobProperties.clearJobProperty(InstallSuitePropertyAction.UNICODE_KEY);
	
}

}
