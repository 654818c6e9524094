/*
 * Checks HistoryEventProperties, whose valid keys and type names are fixed in that class's static
 * block. setUp builds an instance from each constructor, and initHEP lazily builds one holding a
 * value for all five keys. The tests compare the key set, equality, hash codes and reported type
 * names against those expectations.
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

public class HistoryEventPropertiesTest {

	/**
	 * These five constants must match the keys added to s_validkeys in HistoryEventProperties. A
	 * key added there needs a constant here and an entry in setUp.
	 */
	public static final String PROPKEY_ID_DOCUMENT = "DocumentId";
	public static final String PROPKEY_OBJECTID_USER = "UserObjectId";
	public static final String PROPKEY_VERSION_NUMBER = "VersionNumber";
	public static final String PROPKEY_ACTIVITY = "Activity";
	public static final String PROPKEY_DATE = "Date";
	
	HistoryEventProperties m_defaultHEP;
	HistoryEventProperties m_initEmptyHEP;
	HistoryEventProperties m_initHEP;
	Set m_validKeys;
	
	@Before
	public void setUp() throws Exception
	{
		
		try
		{
			m_defaultHEP = new HistoryEventProperties();
			Map prop1 = new HashMap();
			m_initEmptyHEP = new HistoryEventProperties( prop1 );
			
			m_validKeys = new HashSet();
			m_validKeys.add( PROPKEY_ID_DOCUMENT );        
			m_validKeys.add( PROPKEY_OBJECTID_USER );
			m_validKeys.add( PROPKEY_VERSION_NUMBER );
			m_validKeys.add( PROPKEY_ACTIVITY );
			m_validKeys.add( PROPKEY_DATE );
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
		Set validKeys = m_defaultHEP.validKeySet();
		
		// Sets hold no duplicates, so equal sizes plus the loop below finding all five expected
		// keys mean both sets hold exactly the same keys.
		Assert.assertEquals( "Number of valid keys", validKeys.size(), m_validKeys.size() );
		
		Iterator itKeys = m_validKeys.iterator();
		
		while ( itKeys.hasNext() )
		{
			String sKey = (String)itKeys.next();
			Assert.assertTrue( "Check for key: " + sKey, validKeys.contains( sKey ) );
		} // while
	}
	
	private void initHEP()
		throws Exception
	{
		// Returns early when the instance is already built. Each test method runs on a fresh
		// instance, so this only reuses it across calls within one test.
		if ( m_initHEP != null )
		{
			return;
		}
		
		Map prop2 = new HashMap();
		prop2.put( PROPKEY_ID_DOCUMENT, new DocumentId( "DocumentId only has meaning to iManage" ) );
		prop2.put( PROPKEY_VERSION_NUMBER, new Integer( 20 ) );
		prop2.put( PROPKEY_OBJECTID_USER, new ObjectId( 100 ) );
		prop2.put( PROPKEY_ACTIVITY, "Checked in the document." );
		// Takes the current time, so the value differs per run, and no assertion compares it to a
		// fixed date.
		prop2.put( PROPKEY_DATE, new Date() );
		
		m_initHEP = new HistoryEventProperties( prop2 );
	}
	
	@Test
	public void testEquals() throws Exception
	{
		// An instance from the no-argument constructor must equal one built from an empty HashMap.
		Assert.assertTrue( "Check equals on two empty properties", m_defaultHEP.equals( m_initEmptyHEP ) );
		
		initHEP();
		
		// Any populated key must break equality with the empty instance.
		Assert.assertFalse( "Check equals on one empty properties", m_initHEP.equals( m_initEmptyHEP ) );
	}
	
	@Test
	public void testHashCode() throws Exception
	{
		Assert.assertTrue( "Check default for non-zero hashcode", m_defaultHEP.hashCode() != 0 );
		Assert.assertTrue( "Check empty for non-zero hashcode", m_initEmptyHEP.hashCode() != 0 );
		
		initHEP();
		
		Assert.assertTrue( "Check init for non-zero hashcode", m_initHEP.hashCode() != 0 );
	}
	
	@Test
	public void testGetPropertyType() throws Exception
	{
		initHEP();
		
		Assert.assertEquals( "Check type of PROPKEY_ID_DOCUMENT", m_initHEP.getPropertyType( PROPKEY_ID_DOCUMENT ),
							 DocumentId.class.getSimpleName() );
		Assert.assertEquals( "Check type of PROPKEY_VERSION_NUMBER", m_initHEP.getPropertyType( PROPKEY_VERSION_NUMBER ),
							 Integer.class.getSimpleName() );
		Assert.assertEquals( "Check type of PROPKEY_OBJECTID_USER", m_initHEP.getPropertyType( PROPKEY_OBJECTID_USER ),
							 ObjectId.class.getSimpleName() );
		Assert.assertEquals( "Check type of PROPKEY_ACTIVITY", m_initHEP.getPropertyType( PROPKEY_ACTIVITY ),
							 String.class.getSimpleName() );
		// Date's expected type is the qualified name, matching the java.util.Date entry in
		// HistoryEventProperties' type map, not Date.class.getSimpleName().
		Assert.assertEquals( "Check type of PROPKEY_DATE", m_initHEP.getPropertyType( PROPKEY_DATE ),
				             "java.util.Date" );
	}
}
