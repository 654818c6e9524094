package com.pelsavia.common.value.spread;

/**
 * Exceptions of this type thrown by the Spread object when a logical request is made
 * to add/persist to the Spread for an object that is not editable.
 */
public class SpreadNonEditableException extends SpreadException {

	private static final long serialVersionUID = 400406649835994872L;

	/**
	 * Thrown when a value is added to or persisted for a spread whose object is not editable.
	 */
	public SpreadNonEditableException(String strMessage)
	{
		super(strMessage);
	}
}
