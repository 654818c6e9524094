/*
 * Checks that FolderId keeps the key it is given and rejects a null key with an
 * IllegalArgumentException whose message is "Key cannot be null".
 */
package com.pelsavia.integration.collab;

import org.junit.Assert;
import org.junit.Test;

public class FolderIdTest
{
	public static final String TEST_ID = "Test Folder ID";

	@Test
	public void testValidFolderId () throws Exception
	{
		FolderId id = new FolderId( TEST_ID );

		Assert.assertEquals( "Check if folder ID key is properly initialized", id.getKey(), TEST_ID );
	}

	@Test
	public void testInvalidFolderId () throws Exception
	{
		try
		{
			new FolderId( null );
			// Reached only if the constructor accepts null, which fails the test.
			Assert.fail( "Attempt to invalidly initialize folder ID with null key" );
		}
		catch ( IllegalArgumentException e )
		{
			Assert.assertEquals( "Check exception message", e.getMessage(), "Key cannot be null" );
		}
	}

}
