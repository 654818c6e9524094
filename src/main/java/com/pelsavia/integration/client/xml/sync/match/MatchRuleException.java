package com.pelsavia.integration.client.xml.sync.match;

import com.pelsavia.integration.client.xml.sync.SyncRuntimeException;

/**
 * A MatchRuleException is thrown when there is an error within the
 * match rule components.
 *
 */
public class MatchRuleException
  extends SyncRuntimeException
{
  /**
   * Creates a new MatchRuleException.
   * 
   * @param strMessage the exception message.
   * @param thE the parent exception.
   */
  public MatchRuleException(String strMessage, Throwable thE)
  {
    // Runtime exception, so rule parsing and building need not declare it.
    super(strMessage, thE);
  }

  /**
   * Creates a new MatchRuleException.
   * 
   * @param strMessage the exception message.
   */
  public MatchRuleException(String strMessage)
  {
    // Used for rule errors with no underlying cause, such as an unknown element name.
    super(strMessage);
  }
}
