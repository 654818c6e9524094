package com.pelsavia.bo.base.util;

import com.pelsavia.common.Base64Coder;

import java.io.UnsupportedEncodingException;

public class Base64URLEncoder
{
	public static final String B64ENCODED_PREFIX = "b64e";

	public static String encode(String value)
	{
		// Can't have null or empty string or string starting with prefix already
		if (value == null || value.length() == 0 || value.startsWith(B64ENCODED_PREFIX))
		{
			// A value that already starts with the prefix is returned unchanged, so encoding twice
			// gives the same result as encoding once.
			return value;
		}
		try
		{
			byte bytes[] = value.getBytes("UTF-8");
			return new StringBuffer(B64ENCODED_PREFIX).append(Base64Coder.encode(bytes)).toString();
		}
		catch (UnsupportedEncodingException e)
		{
		}
		// Reached only if UTF-8 is unsupported, which the Java platform requires every runtime to
		// support.
		return "";
	}

	public static String decode(String value)
	{
		// Can't have null or empty string or string not starting with prefix
		if (value == null || value.length() == 0 || !value.startsWith(B64ENCODED_PREFIX))
		{
			return value;
		}
		try
		{
			// Holds only the characters after the prefix, which are what gets decoded.
			char[] chars = new char[value.length()-B64ENCODED_PREFIX.length()];
			value.getChars(B64ENCODED_PREFIX.length(), value.length(), chars, 0);
			
			byte[] bytes = Base64Coder.decode(chars);
			
			return new String(bytes, "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
		}
		return "";
	}
}
