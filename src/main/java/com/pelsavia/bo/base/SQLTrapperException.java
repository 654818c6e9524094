package com.pelsavia.bo.base;

import com.pelsavia.PhoenixException;

/**
 * <code>SQLTrapperException</code> defines the exception thrown for SQL related
 * errors.
 */
class SQLTrapperException extends PhoenixException {
	/**
	 * Fixed so serialized instances stay compatible while the fields are unchanged.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Creates the exception with the given message.
	 */
	SQLTrapperException(String msg) {
		// The message is passed to PhoenixException unchanged.
		super(msg);
	}
}
