package com.pelsavia.database.tools.dbmt;

import com.pelsavia.database.common.locale.StringLocalizer;

public abstract class DBMTException extends Exception
{
	/**
	 * Localization key for the error described by this exception.
	 */
	protected abstract String getMessageKey();
	
	/**
	 * Parameters used by the error message associated with the
	 * key {@link #getMessageKey()}.
	 */
	protected abstract String[] getMessageParams();
	
	/**
	 * The default English message for this exception.
	 */
	protected abstract String getEnglishMessage();
	
	/**
	 * Both message methods are final, so subclasses supply only a key, parameters and English
	 * text; getMessage() never depends on the locale.
	 */
	@Override
	public final String getMessage()
	{
		return getEnglishMessage();
	}
	
	@Override
	public final String getLocalizedMessage()
	{
		// The parameters are passed in the order the localized message for this key expects.
		return StringLocalizer.get(getMessageKey(), getMessageParams());
	}
}
