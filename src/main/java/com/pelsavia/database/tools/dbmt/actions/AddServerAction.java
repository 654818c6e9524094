/*
 * Handles the add-server dialog by turning its fields into one server description and registering
 * it with the application. The "vendor" field selects Oracle or SQL Server; display name, host
 * name and, for Oracle, instance build the server info. The port and login are then set on it. An
 * unrecognized vendor ends the action without adding anything.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.ServerType;
import com.pelsavia.database.tools.dbmt.BaseServerInfo;
import com.pelsavia.database.tools.dbmt.dbservers.mssql.MSSqlServerInfo;
import com.pelsavia.database.tools.dbmt.dbservers.oracle.OracleServerInfo;
import com.pelsavia.database.tools.dbmti.ApplicationContextLogic;
import com.pelsavia.database.tools.dbmti.ServerInfo;
import com.pelsavia.database.tools.dbmti.actions.DialogActionOperation;
import com.pelsavia.database.tools.dbmti.actions.InteractorData;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;

import java.util.ArrayList;
import java.util.List;

public class AddServerAction extends DialogActionOperation<ApplicationContextLogic>
{
   public AddServerAction(ApplicationContextLogic contextLogic)
   {
      super(contextLogic);
   }
   
   public void performDialogAction(InteractorData data) throws InteractorDataError
   {
      List<ServerInfo> serverList = new ArrayList<ServerInfo>();
      
      // The vendor string is matched case-insensitively, so "Oracle", "ORACLE" or "oracle" all
      // select Oracle.
      ServerType vendorType = getType(data.getString("vendor"));
      
      BaseServerInfo serverInfo = null;
      
      // Returning here means an unknown vendor silently adds no server.
      if (vendorType == null) return;
      serverInfo = createServerInfo(vendorType, data);

      if (serverInfo == null) return;
      // Integer.parseInt throws NumberFormatException for a non-numeric port such as "abc"; it is
      // not converted to InteractorDataError.
      serverInfo.setPort(Integer.parseInt(data.getString("port")));
      serverInfo.setUsername(data.getString("login"));
      
      serverList.add(serverInfo);      
      
      // The application receives a list, even though this dialog only ever adds one server.
      contextLogic().getApp().addServers(serverList);
   }

   /**
    * SQL Server entries need only display name and host; Oracle entries also take the "instance"
    * field. Any other type yields null.
    */
   private BaseServerInfo createServerInfo(ServerType serverType, InteractorData data) throws InteractorDataError
   {
      if (serverType == ServerType.SQLSERVER)
      {
         return new MSSqlServerInfo(data.getString("display"),
                                    data.getString("hostname"));
      }
      else
      if (serverType == ServerType.ORACLE)
      {
         return new OracleServerInfo(data.getString("display"),
                                     data.getString("hostname"),
                                     data.getString("instance"));
      }
      
      return null;
   }
   
   /**
    * Maps "oracle" to ORACLE and "mssql" to SQLSERVER, ignoring case, so "MsSql" gives SQLSERVER;
    * anything else returns null.
    */
   private ServerType getType(String typeString)
   {
      if (typeString.toUpperCase().equals("ORACLE"))
      {
         return ServerType.ORACLE;
      }
      
      if (typeString.toUpperCase().equals("MSSQL"))
      {
         return ServerType.SQLSERVER;
      }
      
      return null;
   }
}
