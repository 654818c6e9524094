package com.pelsavia.database.tools.dbmt;

/**
 * This exception is used when an attribute is required, but not found
 * in a given menu On an XML menu element.
 */
public class MissingRequiredAttributeException extends Exception
{
	/**
	 * Automatically Generated Serial Version UID
	 */
	private static final long serialVersionUID = 7915579531156255350L;
	
	/**
	 * Holds the name of the attribute that was missing; the exception has no message text of its
	 * own.
	 */
	private final String m_attribute;

	/**
	 * Returns an accessor method for attribute
	 * @return attribute
	 */
	public final String getAttribute()
	{
		return m_attribute;
	}

	/**
	 * Constructor
	 * @param pAttr
	 */
	public MissingRequiredAttributeException(
		final String pAttr)
	{
		m_attribute = pAttr;
	}
}
