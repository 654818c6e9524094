/*
 * Checks that VersionId keeps the key it was built with and rejects a null key with
 * IllegalArgumentException.
 */
package com.pelsavia.integration.collab;

import org.junit.Assert;
import org.junit.Test;

public class VersionIdTest {

	public static final String TEST_ID = "Test Version ID";
	
	@Test
	public void testValidVersionId() throws Exception 
	{
		VersionId id = new VersionId( TEST_ID );
		
		Assert.assertEquals( "Check if version ID key is properly initialized", id.getKey(), TEST_ID );
	}
	
	@Test
	public void testInvalidVersionId() throws Exception
	{
		try
		{
			new VersionId( null );
			// Assert.fail throws an AssertionError, which the handler below does not catch, so a
			// constructor that accepts null fails the test.
			Assert.fail( "Attempt to invalidly initialize version ID with null key" );
		}
		catch ( IllegalArgumentException e )
		{
			Assert.assertEquals( "Check exception message", e.getMessage(), "Key cannot be null" );
		} // catch
	}

}
