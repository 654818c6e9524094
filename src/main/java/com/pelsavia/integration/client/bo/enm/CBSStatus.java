/*
 * Maps CBS status codes to a fixed set of constants: lookup matches case-insensitively, and
 * anything unknown or null comes back as NULL, whose value is null and whose description is empty.
 */
package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumerated CBSStatus values of the CBS business object.
 */
public class CBSStatus
	extends EnumType
{
	/**
	 * The arrays must be declared above the constants, because static fields initialise in order
	 * and the constructor reads values.length; declared later, they would still be null and class
	 * loading would fail.
	 */
	private final static String[] values = { "Active", "Inactive" };
	private final static String[] descriptions = { "Active", "Inactive" };

	public final static CBSStatus NULL = new CBSStatus(-1);
	public final static CBSStatus ACTIVE = new CBSStatus(0);
	public final static CBSStatus INACTIVE = new CBSStatus(1);

	private static Map<String, CBSStatus> lookup = new HashMap<String, CBSStatus>();

	static
	{
		lookup.put("active", ACTIVE);
		lookup.put("inactive", INACTIVE);
	}

	private CBSStatus(int type)
	{
		if ((type >= 0) && (type < values.length))
			index = type;
	}

	@Override
	public String getValue()
	{
		return (index >= 0) ? values[index] : null;
	}

	@Override
	public String getDescription()
	{
		return (index >= 0) ? descriptions[index] : "";
	}

	public static CBSStatus getCBSStatus(String s)
	{
		CBSStatus type = (s == null) ? null : lookup.get(s.toLowerCase());
		return (type == null) ? NULL : type;
	}

	public static CBSStatus getCBSStatus(int iCBSStatus)
	{
		for (CBSStatus type : lookup.values())
			if (type.index == iCBSStatus)
				return type;
		return NULL;
	}
}
