package com.pelsavia;

import com.pelsavia.common.StrUtil;

import junit.framework.TestCase;

/**
 * Primavera JUnit TestCase. This class should form a basis for all Primavera
 * test cases, as opposed to using {@link junit.framework.TestCase} directly.
 */
public abstract class PVTestCase extends TestCase
{
	public PVTestCase()
	{
	}

	public PVTestCase(String sArg0)
	{
		super(sArg0);
	}

	public void assertEqualsIgnoreWhitespace(String s1, String s2)
	{
		// Strips whitespace from both sides first, so "a b" and "ab" compare equal.
		assertEquals(StrUtil.removeWhitespace(s1), StrUtil.removeWhitespace(s2));
	}
	
	public void assertEqualsIgnoreWhitespace(String msg, String s1, String s2)
	{
		// Same as above, with a message shown on failure.
		assertEquals(msg, StrUtil.removeWhitespace(s1), StrUtil.removeWhitespace(s2));
	}

}
