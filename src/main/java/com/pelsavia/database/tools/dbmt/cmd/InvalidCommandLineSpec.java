/*
 * An exception for a malformed command-line specification, carrying only a message.
 */
package com.pelsavia.database.tools.dbmt.cmd;

public class InvalidCommandLineSpec extends CommandLineException
{
	private static final long serialVersionUID = -6879056532538202124L;

	public InvalidCommandLineSpec(String msg)
	{
	    super(msg);
	}
}
