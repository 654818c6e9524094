package com.pelsavia.common.exceptions;

import com.pelsavia.PhoenixException;

/**
 * Exception thrown when a lease cannot be obtained upon request within the allowed
 * amount of time.
 *
 */
public class LeaseRequestWaitTimeoutException
   extends PhoenixException
{
   // prevents warning
   static final long serialVersionUID = -4482954161916034781L;

   /**
   * Creates the exception for the given message id and extra information.
   */
   public LeaseRequestWaitTimeoutException(int messageID, String info)
   {
      // The info string is passed on as the optional argument of the message.
      super(messageID, info);
   }

   public LeaseRequestWaitTimeoutException(String message)
   {
      super(message);
   }
}
