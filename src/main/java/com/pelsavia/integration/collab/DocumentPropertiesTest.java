/*
 * Unit tests for DocumentProperties that check its key set, the DocumentId it returns, equality,
 * hash codes and the type name reported for each property. setUp builds two empty instances before
 * each test, one through the no-argument constructor and one from an empty map, while initDP
 * builds a fully populated instance only for the tests that call it. The expected key names are
 * repeated here as constants, so adding or renaming a key in DocumentProperties means updating
 * both these constants and the set filled in setUp.
 */
package com.pelsavia.integration.collab;

import com.pelsavia.common.value.ObjectId;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class DocumentPropertiesTest
{
	/**
	 * Each constant must match the key string used in DocumentProperties exactly, since properties
	 * are looked up by string.
	 */
	private static final String PROPKEY_ID_DOCUMENT = "DocumentId";
	private static final String PROPKEY_ID_FOLDER = "FolderId";
	private static final String PROPKEY_TITLE = "Title";
	private static final String PROPKEY_DESCRIPTION = "Description";
	private static final String PROPKEY_OBJECTID_MODIFIED_BY = "ModifiedByObjectId";
	private static final String PROPKEY_DATE_CREATED = "CreatedDate";
	private static final String PROPKEY_DATE_MODIFIED = "ModifiedDate";
	private static final String PROPKEY_OBJECTID_DOCUMENT = "DocumentObjectId";
	private static final String PROPKEY_OBJECTID_PROJECT = "ProjectObjectId";
	private static final String PROPKEY_IS_CHECKED_OUT = "CheckedOut";
	private static final String PROPKEY_VERSION_NUMBER = "VersionNumber";
  private static final String PROPKEY_SECURITY_POLICY = "SecurityPolicy";

	private static final String TEST_FOLDER_ID = "Folder ID makes sense only to iManage";
	private static final String TEST_DOCUMENT_ID = "Document ID makes sense only to iManage";

	private DocumentProperties m_defaultDP;
	private DocumentProperties m_initEmptyDP;
	private DocumentProperties m_initDP;
	/**
	 * Expected keys; testValidKeySet compares this set against validKeySet by both size and
	 * membership.
	 */
	private Set<String> m_validKeys;

	@Before
	public void setUp() throws Exception
	{
		// A failure here is printed and then rethrown, so the test still fails rather than running
		// with null fields.
		try
		{
			m_defaultDP = new DocumentProperties();
			Map prop1 = new HashMap();
			m_initEmptyDP = new DocumentProperties( prop1 );

			m_validKeys = new HashSet<String>();
			m_validKeys.add( PROPKEY_ID_DOCUMENT );
			m_validKeys.add( PROPKEY_ID_FOLDER );
			m_validKeys.add( PROPKEY_TITLE );
			m_validKeys.add( PROPKEY_DESCRIPTION );
			m_validKeys.add( PROPKEY_OBJECTID_MODIFIED_BY );
			m_validKeys.add( PROPKEY_DATE_CREATED );
			m_validKeys.add( PROPKEY_DATE_MODIFIED );
			m_validKeys.add( PROPKEY_OBJECTID_DOCUMENT );
			m_validKeys.add( PROPKEY_OBJECTID_PROJECT );
			m_validKeys.add( PROPKEY_IS_CHECKED_OUT );
			m_validKeys.add( PROPKEY_VERSION_NUMBER );
	    m_validKeys.add( PROPKEY_SECURITY_POLICY );
		}
		catch ( Exception e )
		{
			System.out.println( "EXCEPTION IN SETUP: " + e.getMessage() );
			throw e;
		}
	}

	@Test
	public void testValidKeySet() throws Exception
	{
		Set validKeys = m_defaultDP.validKeySet();

		// Equal sizes plus the membership loop below mean the two sets hold exactly the same keys;
		// with 12 expected keys, a 13th key added to DocumentProperties fails this size check even
		// though every expected key is found.
		Assert.assertEquals( "Number of valid keys", validKeys.size(), m_validKeys.size() );

		Iterator itKeys = m_validKeys.iterator();
		while ( itKeys.hasNext() )
		{
			String sKey = (String)itKeys.next();
			Assert.assertTrue( "Check for key: " + sKey, validKeys.contains( sKey ) );
		}
	}

	/**
	 * Builds m_initDP on the first call only; JUnit creates a new test instance for each test
	 * method, so the null check only skips work when one test calls this more than once.
	 */
	private void initDP() throws Exception
	{
		if ( null != m_initDP )
		{
			return;
		}

		Map<String, Object> prop2 = new HashMap<String, Object>();
		prop2.put( PROPKEY_ID_DOCUMENT, new DocumentId( TEST_DOCUMENT_ID ) );
		prop2.put( PROPKEY_ID_FOLDER, new FolderId( TEST_FOLDER_ID ) );
		prop2.put( PROPKEY_TITLE, "Mr. Brown Can Moo, Can You" );
		prop2.put( PROPKEY_DESCRIPTION, "Hears an introduction for babies to the wonderful mishmash world of sounds. Listen to the cow's MOO, the frying eggs' SIZZLE, and the thunder's BOOM BOOM BOOM. There are plenty of noises for everyone!" );
		prop2.put( PROPKEY_OBJECTID_MODIFIED_BY, new ObjectId( 5000 ) );
		// The two dates come from separate calls and may differ by milliseconds; no test compares
		// their values.
		prop2.put( PROPKEY_DATE_CREATED, new Date() );
		prop2.put( PROPKEY_DATE_MODIFIED, new Date() );
		prop2.put( PROPKEY_OBJECTID_DOCUMENT, new ObjectId( 2222 ) );
		prop2.put( PROPKEY_OBJECTID_PROJECT, new ObjectId( 20 ) );
		prop2.put( PROPKEY_IS_CHECKED_OUT, Boolean.FALSE );
		prop2.put( PROPKEY_VERSION_NUMBER, new Integer( 3 ) );
    // Stored as a plain String, matching the String type declared for this key.
    prop2.put( PROPKEY_SECURITY_POLICY, "Needs more salsa." );

		m_initDP = new DocumentProperties( prop2 );
	}

	@Test
	public void testGetId() throws Exception
	{
		// getId casts whatever is stored under DocumentId, so a map without that key yields null.
		Assert.assertNull( "Check default ID is null", m_defaultDP.getId() );
		Assert.assertNull( "Check empty ID is null", m_initEmptyDP.getId() );

		initDP();
		// A new DocumentId is compared, so this check depends on DocumentId comparing by key
		// rather than by identity.
		Assert.assertEquals( "Check init for valid ID", new DocumentId( TEST_DOCUMENT_ID ), m_initDP.getId() );
	}

	@Test
	public void testEquals() throws Exception
	{
		// The two instances are built differently but both hold no entries, so they must compare
		// equal.
		Assert.assertTrue( "Check equals on two empty properties", m_defaultDP.equals( m_initEmptyDP ) );

		initDP();
		Assert.assertFalse( "Check equals on one empty properties", m_initDP.equals( m_initEmptyDP ) );
	}

	@Test
	public void testHashCode() throws Exception
	{
		// Even an instance with no properties must produce a non-zero hash code.
		Assert.assertTrue( "Check default for non-zero hashcode", m_defaultDP.hashCode() != 0 );
		Assert.assertTrue( "Check empty for non-zero hashcode", m_initEmptyDP.hashCode() != 0 );

		initDP();
		Assert.assertTrue( "Check init for non-zero hashcode", m_initDP.hashCode() != 0 );
	}

	@Test
	public void testGetPropertyType () throws Exception
	{
		initDP();

		// Expected names are simple class names, which match the strings DocumentProperties stores
		// in its type map for these keys.
		Assert.assertEquals( "Check type of PROPKEY_ID_DOCUMENT", m_initDP.getPropertyType( PROPKEY_ID_DOCUMENT),
			DocumentId.class.getSimpleName() );
		Assert.assertEquals( "Check type of PROPKEY_ID_FOLDER", m_initDP.getPropertyType( PROPKEY_ID_FOLDER),
			FolderId.class.getSimpleName() );
		Assert.assertEquals( "Check type of PROPKEY_TITLE", m_initDP.getPropertyType( PROPKEY_TITLE), String.class.getSimpleName() );
		Assert.assertEquals( "Check type of PROPKEY_DESCRIPTION", m_initDP.getPropertyType( PROPKEY_DESCRIPTION),
			String.class.getSimpleName() );
		Assert.assertEquals( "Check type of PROPKEY_OBJECTID_MODIFIED_BY", m_initDP.getPropertyType( PROPKEY_OBJECTID_MODIFIED_BY),
			ObjectId.class.getSimpleName() );
		// Unlike the other keys, both dates are stored in the type map under the fully qualified
		// name, so the literal is compared instead of a simple class name.
		Assert.assertEquals( "Check type of PROPKEY_DATE_CREATED", m_initDP.getPropertyType( PROPKEY_DATE_CREATED),
			"java.util.Date" );
		Assert.assertEquals( "Check type of PROPKEY_DATE_MODIFIED", m_initDP.getPropertyType( PROPKEY_DATE_MODIFIED),
			"java.util.Date" );
		Assert.assertEquals( "Check type of PROPKEY_OBJECTID_DOCUMENT", m_initDP.getPropertyType( PROPKEY_OBJECTID_DOCUMENT),
			ObjectId.class.getSimpleName() );
		Assert.assertEquals( "Check type of PROPKEY_OBJECTID_PROJECT", m_initDP.getPropertyType( PROPKEY_OBJECTID_PROJECT),
			ObjectId.class.getSimpleName() );
		Assert.assertEquals( "Check type of PROPKEY_IS_CHECKED_OUT", m_initDP.getPropertyType( PROPKEY_IS_CHECKED_OUT),
			Boolean.class.getSimpleName() );
		Assert.assertEquals( "Check type of PROPKEY_VERSION_NUMBER", m_initDP.getPropertyType( PROPKEY_VERSION_NUMBER),
			Integer.class.getSimpleName() );
    Assert.assertEquals( "Check type of PROPKEY_SECURITY_POLICY", m_initDP.getPropertyType( PROPKEY_SECURITY_POLICY),
			String.class.getSimpleName() );
	}
}
