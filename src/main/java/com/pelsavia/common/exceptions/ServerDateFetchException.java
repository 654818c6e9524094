package com.pelsavia.common.exceptions;

import com.pelsavia.PhoenixException;

/**
 * Thrown if the server's current date cannot be fetched.
 */
public class ServerDateFetchException
   extends PhoenixException
{
   // prevents warning
   static final long serialVersionUID = 6343853052242329463L;

   /**
    * Keeps the original exception as the cause so the failure reason survives.
    */
   public ServerDateFetchException(int messageID, Exception originalException)
   {
      super(messageID, originalException);
   }

   public ServerDateFetchException(String message, Exception originalException)
   {
      super(message, originalException);
   }
}
