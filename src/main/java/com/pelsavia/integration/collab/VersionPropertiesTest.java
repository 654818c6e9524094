/*
 * Checks VersionProperties against its thirteen keys. setUp builds one instance from each
 * constructor plus the expected key set, and initVP lazily builds an instance holding a value for
 * every key. The tests compare key sets, the version ID lookup, equality, hash codes and the type
 * name reported for each key. Expected type names mirror the strings in VersionProperties' static
 * type map, so a change to either side must be made in both.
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

public class VersionPropertiesTest {

	/**
	 * Embedded properties set for the VersionProperties class.
	 */
	private static final String PROPKEY_ID_VERSION = "VersionId";
	private static final String PROPKEY_ID_DOCUMENT = "DocumentId";
	private static final String PROPKEY_CHECKED_OUT = "CheckedOut";
	private static final String PROPKEY_OBJECTID_CHECKED_OUT_BY = "CheckedOutByObjectId";
	private static final String PROPKEY_DATE_CHECKED_OUT = "CheckedOutDate";
	private static final String PROPKEY_COMMENT = "Comment";
	private static final String PROPKEY_SIZE = "Size";
	private static final String PROPKEY_VERSION_NUMBER = "VersionNumber";
	private static final String PROPKEY_IS_LATEST_VERSION = "IsLatest";
	private static final String PROPKEY_IS_UNDER_REVIEW = "IsUnderReview";
	private static final String PROPKEY_OBJECTID_MODIFIED_BY = "ModifiedByObjectId";
	private static final String PROPKEY_DATE_CREATED = "CreatedDate";
	private static final String PROPKEY_DATE_MODIFIED = "ModifiedDate";
	/**
	 * Stored under VersionId by initVP, and testGetId rebuilds an ID from it to compare by value.
	 */
	private static final String TEST_VERSION_ID = "VersionId only has meaning to iManage";
	
	private VersionProperties m_defaultVP;
	private VersionProperties m_initEmptyVP;
	/**
	 * Null until initVP runs in the current test.
	 */
	private VersionProperties m_initVP;
	/**
	 * Holds thirteen expected keys, matching the entries VersionProperties adds to s_validkeys.
	 */
	private Set m_validKeys;
	
	@Before
	public void setUp() throws Exception
	{
		try
		{
			m_defaultVP = new VersionProperties();
			Map prop1 = new HashMap();
			m_initEmptyVP = new VersionProperties( prop1 );
			
			m_validKeys = new HashSet();
			m_validKeys.add( PROPKEY_ID_VERSION );
			m_validKeys.add( PROPKEY_ID_DOCUMENT );
			m_validKeys.add( PROPKEY_CHECKED_OUT );
			m_validKeys.add( PROPKEY_OBJECTID_CHECKED_OUT_BY );
			m_validKeys.add( PROPKEY_DATE_CHECKED_OUT );
			m_validKeys.add( PROPKEY_COMMENT );
			m_validKeys.add( PROPKEY_SIZE );
			m_validKeys.add( PROPKEY_VERSION_NUMBER );
			m_validKeys.add( PROPKEY_IS_LATEST_VERSION );
			m_validKeys.add( PROPKEY_IS_UNDER_REVIEW );
			m_validKeys.add( PROPKEY_OBJECTID_MODIFIED_BY );
			m_validKeys.add( PROPKEY_DATE_CREATED );
			m_validKeys.add( PROPKEY_DATE_MODIFIED );
			
		}
		catch ( Exception e )
		{
			// Logs the message and rethrows so the setup failure still fails the test.
			System.out.println( "EXCEPTION IN SETUP: " + e.getMessage() );
			throw e;
		}
	}
	
	@Test
	public void testValidKeySet() throws Exception
	{
		Set validKeys = m_defaultVP.validKeySet();
		
		// Both sides hold thirteen keys, and together with the containment loop, equal sizes rule
		// out any extra or missing key.
		Assert.assertEquals( "Number of valid keys", validKeys.size(), m_validKeys.size() );
		
		Iterator itKeys = m_validKeys.iterator();
		
		while ( itKeys.hasNext() )
		{
			String sKey = (String)itKeys.next();
			Assert.assertTrue( "Check for key: " + sKey, validKeys.contains( sKey ) );
		} // while
	}
	
	private void initVP() throws Exception
	{
		// Skips rebuilding when an earlier call in the same test already made it.
		if ( m_initVP != null )
		{
			return;
		}
		
		Map prop2 = new HashMap();
		// Each value's runtime class matches the type name testGetPropertyType expects for its
		// key, for example Long for Size and Boolean for the three flags.
		prop2.put( PROPKEY_ID_VERSION, new VersionId( TEST_VERSION_ID ) );
		prop2.put( PROPKEY_ID_DOCUMENT, new DocumentId( "DocumentId only has meaning to iManage" ) );
		prop2.put( PROPKEY_CHECKED_OUT, Boolean.TRUE );
		prop2.put( PROPKEY_OBJECTID_CHECKED_OUT_BY, new ObjectId( 100 ) );
		// The three dates all take the current time. No test compares them, so differences from
		// run to run do not matter.
		prop2.put( PROPKEY_DATE_CHECKED_OUT, new Date() );
		prop2.put( PROPKEY_COMMENT, "Test comment" );
		prop2.put( PROPKEY_SIZE, new Long( 65535 ) );
		prop2.put( PROPKEY_VERSION_NUMBER, new Integer( 3 ) );
		prop2.put( PROPKEY_IS_LATEST_VERSION, Boolean.FALSE );
		prop2.put( PROPKEY_IS_UNDER_REVIEW, Boolean.FALSE );
		prop2.put( PROPKEY_OBJECTID_MODIFIED_BY, new ObjectId( 200 ) );
		prop2.put( PROPKEY_DATE_CREATED, new Date() );
		prop2.put( PROPKEY_DATE_MODIFIED, new Date() );
		
		m_initVP = new VersionProperties( prop2 );
	}
	
	@Test
	public void testGetId() throws Exception
	{
		// getId reads the VersionId entry and casts it, so with no such entry the default and
		// empty instances both return null.
		Assert.assertNull( "Check default ID is null", m_defaultVP.getId() );
		Assert.assertNull( "Check empty ID is null", m_initEmptyVP.getId() );
		
		initVP();
		
		// A fresh VersionId with the same key is compared, so this relies on VersionId equality by
		// key rather than by identity.
		Assert.assertEquals( "Check init for valid ID", new VersionId( TEST_VERSION_ID ), m_initVP.getId() );
	}
	
	@Test
	public void testEquals() throws Exception
	{
		// Both constructors must give equal instances when no properties are set.
		Assert.assertTrue( "Check equals on two empty properties", m_defaultVP.equals( m_initEmptyVP ) );
		
		initVP();
		
		// Both instances share a class, so only the stored values can make them differ.
		Assert.assertFalse( "Check equals on one empty properties", m_initVP.equals( m_initEmptyVP ) );
	}
	
	@Test
	public void testHashCode() throws Exception
	{
		// Zero is rejected for empty instances as well as populated ones.
		Assert.assertTrue( "Check default for non-zero hashcode", m_defaultVP.hashCode() != 0 );
		Assert.assertTrue( "Check empty for non-zero hashcode", m_initEmptyVP.hashCode() != 0 );
		
		initVP();
		
		Assert.assertTrue( "Check init for non-zero hashcode", m_initVP.hashCode() != 0 );
	}
	
	@Test
	public void testGetPropertyType() throws Exception
	{
		initVP();
		
		Assert.assertEquals( "Check type of PROPKEY_ID_VERSION", m_initVP.getPropertyType( PROPKEY_ID_VERSION ),
							 VersionId.class.getSimpleName() );
		Assert.assertEquals( "Check type of PROPKEY_ID_DOCUMENT", m_initVP.getPropertyType( PROPKEY_ID_DOCUMENT ),
							 DocumentId.class.getSimpleName() );
		Assert.assertEquals( "Check type of PROPKEY_IS_CHECKED_OUT", m_initVP.getPropertyType( PROPKEY_CHECKED_OUT ),
							 Boolean.class.getSimpleName() );
		Assert.assertEquals( "Check type of PROPKEY_OBJECTID_CHECKED_OUT_BY", m_initVP.getPropertyType( PROPKEY_OBJECTID_CHECKED_OUT_BY ),
							 ObjectId.class.getSimpleName() );
		// Date-typed keys are expected as the qualified name java.util.Date, matching
		// VersionProperties' type map, while the other keys use simple class names.
		Assert.assertEquals( "Check type of PROPKEY_DATE_CHECKED_OUT", m_initVP.getPropertyType( PROPKEY_DATE_CHECKED_OUT ),
							 "java.util.Date" );
		Assert.assertEquals( "Check type of PROPKEY_COMMENT", m_initVP.getPropertyType( PROPKEY_COMMENT ),
							 String.class.getSimpleName() );
		Assert.assertEquals( "Check type of PROPKEY_SIZE", m_initVP.getPropertyType( PROPKEY_SIZE ),
							 Long.class.getSimpleName() );
		Assert.assertEquals( "Check type of PROPKEY_VERSION_NUMBER", m_initVP.getPropertyType( PROPKEY_VERSION_NUMBER ),
							 Integer.class.getSimpleName() );
		Assert.assertEquals( "Check type of PROPKEY_IS_LATEST_VERSION", m_initVP.getPropertyType( PROPKEY_IS_LATEST_VERSION ),
							 Boolean.class.getSimpleName() );
		Assert.assertEquals( "Check type of PROPKEY_IS_UNDER_REVIEW", m_initVP.getPropertyType( PROPKEY_IS_UNDER_REVIEW ),
							 Boolean.class.getSimpleName() );
		Assert.assertEquals( "Check type of PROPKEY_OBJECTID_MODIFIED_BY", m_initVP.getPropertyType( PROPKEY_OBJECTID_MODIFIED_BY ),
							 ObjectId.class.getSimpleName() );
		Assert.assertEquals( "Check type of PROPKEY_DATE_CREATED", m_initVP.getPropertyType( PROPKEY_DATE_CREATED ),
							 "java.util.Date" );
		Assert.assertEquals( "Check type of PROPKEY_DATE_MODIFIED", m_initVP.getPropertyType( PROPKEY_DATE_MODIFIED ),
							 "java.util.Date" );
	}
}
