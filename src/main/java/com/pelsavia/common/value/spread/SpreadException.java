package com.pelsavia.common.value.spread;

import com.pelsavia.common.value.ValueObjectException;

/**
 * Exceptions of this type thrown by the Spread object at runtime when illegal
 * values are added to or retrieved from the collection.
 *
 */
public class SpreadException extends ValueObjectException {

	private static final long serialVersionUID = 1054607068740701974L;

	/**
	 * Base type for spread errors; catching it also catches the four more specific spread
	 * exceptions.
	 */
	public SpreadException(String strMessage)
	{
		super(strMessage);
	}

}
