/*
 * When a watched field changes, fills the port and user fields with the defaults of the selected
 * server type. A field is replaced when it is blank or when it holds some server type's default,
 * while a custom value is kept. The server type is read from the first two radio buttons of the
 * enum field's binding, and data errors are logged to the user channel.
 */
package com.pelsavia.database.tools.dbmt.gui.util;

import com.pelsavia.database.common.ServerType;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmt.gui.dialogs.LayoutContext;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;

import javax.swing.JComponent;
import javax.swing.JRadioButton;

public class SetDefaultDatabaseValuesAction
  implements ValueChangedListener
{
  private final LayoutContext m_context;
  private final String m_enumFieldName;
  private final String m_userFieldName;
  private final String m_portFieldName;
  
  public SetDefaultDatabaseValuesAction(LayoutContext context, String enumFieldName, String userFieldName, String portFieldName)
  {
    this.m_context = context;
    
    this.m_enumFieldName = enumFieldName;
    this.m_userFieldName = userFieldName;
    this.m_portFieldName = portFieldName;
  }
  
  /**
   * Needs at least two JRadioButton components, index 0 for Oracle and 1 for SQL Server; neither
   * selected gives null, and both selected gives SQL Server because it is checked last.
   */
  private ServerType getSelectedServerType(LayoutContext context, String enumFieldName)
  {
    JComponent[] radios = context.getBinding(enumFieldName).getComponents();
    
    ServerType selected = null;
    if (((JRadioButton)radios[0]).isSelected()) {
      selected = ServerType.ORACLE;
    }
    if (((JRadioButton)radios[1]).isSelected()) {
      selected = ServerType.SQLSERVER;
    }
    return selected;
  }
  
  public void onValueChanged(String changedFieldId)
  {
    try
    {
      Object portData = this.m_context.getValue(this.m_portFieldName);
      String port = portData == null ? "" : portData.toString();
      
      Object userData = this.m_context.getValue(this.m_userFieldName);
      // The user value is trimmed but the port is not, so a port with spaces never matches a
      // default and is kept.
      String user = userData == null ? "" : userData.toString().trim();
      
      ServerType source = getSelectedServerType(this.m_context, this.m_enumFieldName);
      if (source == null) {
        // Without a selected type no defaults can be chosen, so nothing changes.
        return;
      }
      // The flags stop the loop from rewriting a field that was just filled from blank.
      boolean foundUser = false;boolean foundPort = false;
      if (port.equals(""))
      {
        this.m_context.getBinding(this.m_portFieldName).setComponentData(Integer.toString(source.getDefaultPortNumber()));
        foundPort = true;
      }
      if (user.equals(""))
      {
        this.m_context.getBinding(this.m_userFieldName).setComponentData(source.getAdministratorName());
        foundUser = true;
      }
      // Example: switching to SQLSERVER while the port holds ORACLE's default matches ORACLE here
      // and replaces the port with SQLSERVER's default; a port matching no type's default is left
      // alone.
      for (ServerType t : ServerType.values())
      {
        if ((!foundPort) && (Integer.toString(t.getDefaultPortNumber()).equals(port))) {
          this.m_context.getBinding(this.m_portFieldName).setComponentData(Integer.toString(source.getDefaultPortNumber()));
        }
        if ((!foundUser) && (t.getAdministratorName().equals(user))) {
          this.m_context.getBinding(this.m_userFieldName).setComponentData(source.getAdministratorName());
        }
      }
    }
    catch (InteractorDataError e)
    {
      DBMTLogger.error(Channel.USER, e.getLocalizedMessage());
    }
  }
}
