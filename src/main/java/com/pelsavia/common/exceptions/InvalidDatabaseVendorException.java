package com.pelsavia.common.exceptions;

import com.pelsavia.PhoenixException;

/**
 * Thrown when an invalid database vendor is specified.
 */
public class InvalidDatabaseVendorException
   extends PhoenixException
{
   // prevents warning
   static final long serialVersionUID = -7145231076677999034L;

   /**
   * Creates the exception for the given message id.
   */
   public InvalidDatabaseVendorException(int messageID)
   {
      // The message id is handed to the base class, which resolves the text.
      super(messageID);
   }

   public InvalidDatabaseVendorException(String message)
   {
      super(message);
   }
}
