package com.pelsavia.database.tools.dbmt.cmd;

import com.pelsavia.database.common.connection.DatabaseConnection;
import com.pelsavia.database.common.locale.StringLocalizer;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.ConnectionClass;
import com.pelsavia.database.tools.dbmt.dbservers.oracle.OracleLogic;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

import java.util.HashSet;

public class TemporaryTablespaceName implements FieldProcessor
{

  /**
   * @{inheritDoc
   */
  @Override
  public String processFieldData(WizardInteractorData inputFields, String value, JobProperties jobProperties)
      throws Exception
  {
    String firstTablespace;

    //the set of the current temporary tablespaces
    HashSet<String> temporaryTablespaces = new HashSet<String>();

    //get the set of temporary tablespaces from sysadmin connection
    DatabaseConnection sysadmin = new DatabaseConnection(jobProperties.getConnection(ConnectionClass.SYSADMIN));
    // The set is filled in full before the connection is closed, so it is still usable afterwards.
    try
    {
      temporaryTablespaces.addAll(OracleLogic.getTemporaryTablespaces(sysadmin));
    }
    finally
    {
      sysadmin.close();
    }

    //if there are no tablespaces, there is nothing to choose from
    if(temporaryTablespaces.isEmpty())
    {
      // Failing here stops any fallback when the server has no temporary tablespace to offer.
      throw new Exception(StringLocalizer.get("dbmt.error.no.temp.tablespaces"));
    }

    //If the tablespace is valid, return it.
    if(temporaryTablespaces.contains(value))
    {
      // The match is exact and case-sensitive against the names returned by the server.
      return value;
    }

    //extract the first elem of the set
    firstTablespace = temporaryTablespaces.iterator().next();
    DBMTLogger.warn(Channel.USER, StringLocalizer.get("dbmt.error.using.temp.tablespaces",new String[]{firstTablespace}));
    return firstTablespace;
  }

  /**
   * @{inheritDoc
   */
  @Override
  public boolean validateValue(String value)
  {
    return true;
  }

}
