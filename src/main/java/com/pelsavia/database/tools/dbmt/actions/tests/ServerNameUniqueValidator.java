package com.pelsavia.database.tools.dbmt.actions.tests;

import com.pelsavia.database.common.locale.StringLocalizer;
import com.pelsavia.database.tools.dbmt.gui.dialogs.DialogInteractor;
import com.pelsavia.database.tools.dbmti.ServerInfo;

import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JTextField;

/**
 * A Validator for checking if the names entered in A NEW server is not the same as the ones entered earlier
 */
public class ServerNameUniqueValidator 
  implements DialogInteractor.Validator
{
   
  /**
   * The existing servers are copied into this list at construction, so servers added later are not
   * seen.
   */
  Collection<ServerInfo> m_serverIterator = new ArrayList<ServerInfo>();

  JTextField m_name;

  /**
  * Ctor
  * @param name - TextField for the name
  * @param serverInfoIterator - previously created server info
  */
  public ServerNameUniqueValidator(
    JTextField name,
    Iterable<ServerInfo> serverInfoIterator)
  {
    m_name = name;

    for (ServerInfo serverInfo : serverInfoIterator)
    {
      // Copying lets a single-pass Iterable be checked on every isValid call.
      m_serverIterator.add(serverInfo);
    }

  }

  /**
   * Only the typed name is trimmed before an exact, case-sensitive match, so "Srv" and "srv" count
   * as different names.
   */
  public boolean
  isValid()
  {
    //taking into account the leading and trailing whitespaces
    for (ServerInfo existingServers : m_serverIterator)
      if (existingServers.getName().equals(m_name.getText().trim()))
        return false;

    return true;
  }

  public String
  reason()
  {
    return StringLocalizer.get("dbmt.interactor.addserver.serveralreadyadded");
  }

}
