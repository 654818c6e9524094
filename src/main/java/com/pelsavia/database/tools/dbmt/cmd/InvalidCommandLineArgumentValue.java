/*
 * Reports a value rejected for a named argument of a command, using both a message key with params
 * and an English sentence built from the same three values.
 */
package com.pelsavia.database.tools.dbmt.cmd;

import com.pelsavia.database.tools.dbmt.DBMTException;

public class InvalidCommandLineArgumentValue extends DBMTException
  {
    private static final long serialVersionUID = -7810504287410194262L;
    private final CommandLineActionObject m_cmdLineActionObject;
    private final String m_argumentId;
    private final String m_argumentValue;

    public InvalidCommandLineArgumentValue(CommandLineActionObject cmdLineObj, String argumentId, String value)
      {
        m_cmdLineActionObject = cmdLineObj;
        m_argumentId = argumentId;
        m_argumentValue = value;
      }
    
    protected String getEnglishMessage()
      {
        // The command id comes from the stored action object, so that object must be non-null when
        // the message is built.
        return "The value " + m_argumentValue + " is not valid for the command line argument " + m_argumentId + " (for command " + m_cmdLineActionObject.getCommandId() + ")";
      }
    
    protected String getMessageKey()
      {
        return "dbmt.error.invalidcmdlineargumentvalue";
      }
    
    protected String[] getMessageParams()
      {
        return new String[] {m_cmdLineActionObject.getCommandId(), m_argumentId, m_argumentValue };
      }
    
    public CommandLineActionObject getCmdLineAction()
      {
        return m_cmdLineActionObject;
      }
  }
