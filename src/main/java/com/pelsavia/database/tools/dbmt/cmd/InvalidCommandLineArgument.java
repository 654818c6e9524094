/*
 * Reports a bad command-line argument by keeping the whole argument line with the bad entry
 * marked, plus the bad entry itself.
 */
package com.pelsavia.database.tools.dbmt.cmd;

import com.pelsavia.database.tools.dbmt.DBMTException;

public class InvalidCommandLineArgument extends DBMTException
{
    private static final long serialVersionUID = 2137349110382395497L;
    private final String m_args;
    private final CommandLineActionObject m_cmdLineAction;
    private final String m_badArg;
    
    public InvalidCommandLineArgument(CommandLineActionObject cmdLineAction, String[] args, int argIndex)
      {
        m_cmdLineAction = cmdLineAction;
        // Each argument is preceded by a space and the one at argIndex is wrapped in angle
        // brackets. For example, args {"-c","x"} with argIndex 1 give " -c <x>" and badArg "x". If
        // argIndex is out of range, nothing is marked and badArg stays empty.
        StringBuffer buf = new StringBuffer();
        String badArg = ""; // guarantees this is always set
        for (int i = 0; i < args.length; i++)
          {
            buf.append(" ");
            if (i == argIndex)
              {
                buf.append("<");
                badArg = args[i];
              }
            buf.append(args[i]);
            if (i == argIndex)
              {
                buf.append(">");
              }
          }
        m_args = buf.toString();
        m_badArg = badArg;
      }
    
    public CommandLineActionObject getCmdLineAction()
      {
        return m_cmdLineAction;
      }
    
    /**
     * No English text is supplied; the message key and the two params describe the error.
     */
    @Override
    protected String getEnglishMessage()
      {
        return null;
      }
    
    @Override
    protected String getMessageKey()
      {
        return "dbmt.error.invalidcmdlineargument";
      }
    
    @Override
    protected String[] getMessageParams()
      {
        return new String[] {m_args, m_badArg};
      }
  }
