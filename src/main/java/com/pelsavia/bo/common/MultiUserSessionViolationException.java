package com.pelsavia.bo.common;

import com.pelsavia.PhoenixException;

/**
 * MultiUserSessionViolationException is to be thrown if a com.pelsavia.common.error.MultiUserSessionViolationError
 * needs to be converted to an APIError.
 *
 */
public class MultiUserSessionViolationException extends PhoenixException
{
  private static final long serialVersionUID = -1072729063216906357L;

  public MultiUserSessionViolationException(String message)
  {
    super(message);
  }

  public MultiUserSessionViolationException(String message, Throwable initCause)
  {
    super(message, initCause);
  }

  /**
   * The remote address is not set by either constructor and stays null until this is called.
   */
  public void setRemoteAddress(String remoteAddress)
  {
    m_remoteAddress = remoteAddress;
  }

  public String getRemoteAddress()
  {
    return m_remoteAddress;
  }

  private String m_remoteAddress;
}
