package com.pelsavia.database.tools.dbmt.cmd;

/**
 * Raised if we cannot construct the list of actions
 */
public class UnableToInitializeCommands extends InitializationException
{
  /**
   * Fixed serial version ID for Java serialization.
   */
  private static final long serialVersionUID = -1404071528781080788L;
  private final String m_reason;

  /**
   * Keeps the reason text as given; toString prefixes it with "Unable to initialize actions: ".
   */
  public UnableToInitializeCommands(String reason)
  {
    m_reason = reason;
  }

  public UnableToInitializeCommands(Exception e)
  {
    // The reason starts with the exception's simple class name, followed by the exception's own
    // toString text.
    m_reason = e.getClass().getSimpleName() + ": " + e.toString();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String toString()
  {
    return "Unable to initialize actions: " + m_reason;
  }
}
