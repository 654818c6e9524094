package com.pelsavia.integration.client.xml.sync.match;

import com.pelsavia.integration.client.xml.sync.SyncRuntimeException;

/**
 * A MatchException is thrown when there is an error within the
 * match components.
 *
 */
public class MatchException 
  extends SyncRuntimeException
{
  /**
   * Creates a new MatchException.
   * 
   * @param strMessage the exception message.
   * @param thE the parent exception.
   */
  public MatchException(String strMessage, Throwable thE)
  {
    // Runtime exception, so match code can throw it without declaring it.
    super(strMessage, thE);
  }

  /**
   * Creates a new MatchException.
   * 
   * @param strMessage the exception message.
   */
  public MatchException(String strMessage)
  {
    // For errors raised without an underlying cause.
    super(strMessage);
  }
}
