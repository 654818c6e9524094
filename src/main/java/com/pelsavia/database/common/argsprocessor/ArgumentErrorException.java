package com.pelsavia.database.common.argsprocessor;

/**
 * This exception is thrown by the methods in {@link ArgumentProcessor} to
 * indicate that a problem was encountered interpreting the arguments of a
 * program or calling work.
 *
 * @see ArgumentProcessor
 */

public class ArgumentErrorException extends RuntimeException {
    /**
     * Construct an argument error exception with the specified message.
     *
     * @param message descriptive message
     */
    public ArgumentErrorException(String message) {
        // Unchecked, so callers of the argument processor need not declare it; the message is the
        // only detail carried.
        super(message);
    }
}
