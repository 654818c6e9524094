package com.pelsavia.common.exceptions;

import com.pelsavia.PhoenixException;

//////////////////////////////////////////////////////////////////////////////
/**
 * Exception for when an email message is ready to be added to the queue
 * but the queue is full.
 */
//////////////////////////////////////////////////////////////////////////////

public class MailQueueFullException extends PhoenixException
{
  /**
   * Serial version.
   */
  static final long serialVersionUID = 8766267733826932746L;


  /**
   * Create an exception that indicates that the mail queue is full
   * and that a mail message cannot be added to it.
   *
   * @param strMsg the exception message
   */
  public MailQueueFullException (String strMsg)
  {
    // Only a message is kept; a full queue is detected directly, so there is no underlying error
    // to chain.
    super (strMsg);
  }

}
