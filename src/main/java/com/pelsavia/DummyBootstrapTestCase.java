package com.pelsavia;

import com.pelsavia.infr.PVTestUtil;

import junit.framework.TestCase;

/**
 * A TestCase that sets up a bootstrap through {@link PVTestUtil#initDummyBREBootstrap}.
 */
public abstract class DummyBootstrapTestCase extends TestCase
{
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void setUp() throws Exception
	{
		// Each test gets a fresh bootstrap, undone in tearDown so tests do not share state.
		PVTestUtil.initDummyBREBootstrap();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void tearDown() throws Exception
	{
		// Runs even when the test fails, releasing the bootstrap set up for it.
		PVTestUtil.unInitDummyBREBootstrap();
	}

}
