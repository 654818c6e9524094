/*
 * Checks FolderProperties against six fixed property keys. setUp builds one instance with the
 * no-argument constructor and one from an empty map. The tests compare these with each other or
 * with a fully populated instance that initVP builds on demand. The key constants and m_validKeys
 * together are the contract the class under test must match, so adding or renaming a key means
 * updating both.
 */
package com.pelsavia.integration.collab;

import com.pelsavia.common.value.ObjectId;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class FolderPropertiesTest {
	
	/**
	 * Embedded properties set for the FolderProperties class.
	 */
	private static final String PROPKEY_ID_FOLDER = "FolderId";
	private static final String PROPKEY_ID_PARENT = "ParentFolderId";
	private static final String PROPKEY_CHILDREN_COUNT = "NumberOfChildren";
	private static final String PROPKEY_NAME = "Name";
	private static final String PROPKEY_SECURITY_POLICY = "SecurityPolicy";
	private static final String PROPKEY_OBJECTID_CREATED_BY = "CreatedByLogonName";
	/**
	 * Used for the folder ID. Its upper-cased form gives the parent ID, so the two IDs differ
	 * because this string holds lowercase letters.
	 */
	private static final String TEST_FOLDER_ID = "Folder ID makes sense only to iManage";
	
	private FolderProperties m_defaultVP;
	private FolderProperties m_initEmptyVP;
	/**
	 * Stays null until initVP runs. JUnit 4 makes a new test instance per test method, so each
	 * test starts with it unset.
	 */
	private FolderProperties m_initVP;
	private Set m_validKeys;
	
	@Before
	public void setUp() throws Exception
	{
		try
		{
			m_defaultVP = new FolderProperties();
			Map prop1 = new HashMap();
			m_initEmptyVP = new FolderProperties( prop1 );
			
			m_validKeys = new HashSet();
			m_validKeys.add( PROPKEY_ID_FOLDER );
			m_validKeys.add( PROPKEY_ID_PARENT );
			m_validKeys.add( PROPKEY_CHILDREN_COUNT );
			m_validKeys.add( PROPKEY_NAME );
			m_validKeys.add( PROPKEY_SECURITY_POLICY );
			m_validKeys.add( PROPKEY_OBJECTID_CREATED_BY );
		}
		catch ( Exception e )
		{
			// Prints the cause before rethrowing so a setup failure shows in console output, and
			// the rethrow still fails the test.
			System.out.println( "EXCEPTION IN SETUP: " + e.getMessage() );
			throw e;
		}
		
	}
	
	@Test
	public void testValidKeySet() throws Exception
	{
		Set validKeys = m_defaultVP.validKeySet();
		
		// Equal sizes plus the containment loop below prove the sets are identical. A set holds no
		// duplicates, so six expected keys all found in a six-element set leave no room for an
		// extra key.
		Assert.assertEquals( "Number of valid keys", m_validKeys.size(), validKeys.size() );
		
		Iterator itKeys = m_validKeys.iterator();
		
		while ( itKeys.hasNext() )
		{
			String sKey = (String)itKeys.next();
			Assert.assertTrue( "Check for key: " + sKey, validKeys.contains( sKey ) );
		} // while
	}
	
	private void initVP()
		throws Exception
	{
		// Repeated calls within one test reuse the same instance.
		if ( m_initVP != null )
		{
			return;
		}
		
		Map prop2 = new HashMap();
		prop2.put( PROPKEY_ID_FOLDER, new FolderId( TEST_FOLDER_ID ) );
		prop2.put( PROPKEY_ID_PARENT, new FolderId( TEST_FOLDER_ID.toUpperCase() ) );
		prop2.put( PROPKEY_CHILDREN_COUNT, new Integer( 1000 ) );
		prop2.put( PROPKEY_NAME, "A few of my favorite things" );
		prop2.put( PROPKEY_SECURITY_POLICY, "Needs more salsa" );
		prop2.put( PROPKEY_OBJECTID_CREATED_BY, new ObjectId( 500 ) );
		
		m_initVP = new FolderProperties( prop2 );
	}
	
	@Test
	public void testGetId() throws Exception
	{
		// Neither instance holds a folder ID entry, so both must report null rather than throw.
		Assert.assertNull( "Check default ID is null", m_defaultVP.getId() );
		Assert.assertNull( "Check empty ID is null", m_initEmptyVP.getId() );
		
		initVP();
		
		// A new FolderId is compared, not the one stored in the map, so this passes only if
		// FolderId compares by key.
		Assert.assertEquals( "Check init for valid ID", new FolderId( TEST_FOLDER_ID ), m_initVP.getId() );
	}
	
	@Test
	public void testEquals() throws Exception
	{
		Assert.assertTrue( "Check equals on two empty properties", m_defaultVP.equals( m_initEmptyVP ) );
		
		initVP();
		
		Assert.assertFalse( "Check equals on one empty properties", m_initVP.equals( m_initEmptyVP ) );
	}
	
	@Test
	public void testHashCode() throws Exception
	{
		// Zero is rejected even for empty instances, and an empty java.util.Map itself hashes to
		// zero.
		Assert.assertTrue( "Check default for non-zero hashcode", m_defaultVP.hashCode() != 0 );
		Assert.assertTrue( "Check empty for non-zero hashcode", m_initEmptyVP.hashCode() != 0 );
		
		initVP();
		
		Assert.assertTrue( "Check init for non-zero hashcode", m_initVP.hashCode() != 0 );
	}
	
	@Test
	public void testGetPropertyType() throws Exception
	{
		initVP();
		
		// Expected type names are simple class names such as FolderId or Integer, compared as
		// strings.
		Assert.assertEquals( "Check type of PROPKEY_ID_FOLDER", m_initVP.getPropertyType( PROPKEY_ID_FOLDER ),
							 FolderId.class.getSimpleName() );
		Assert.assertEquals( "Check type of PROPKEY_ID_PARENT", m_initVP.getPropertyType( PROPKEY_ID_PARENT ),
				FolderId.class.getSimpleName() );
		Assert.assertEquals( "Check type of PROPKEY_CHILDREN_COUNT", m_initVP.getPropertyType( PROPKEY_CHILDREN_COUNT ),
				Integer.class.getSimpleName() );
		Assert.assertEquals( "Check type of PROPKEY_NAME", m_initVP.getPropertyType( PROPKEY_NAME ),
				String.class.getSimpleName() );
		Assert.assertEquals( "Check type of PROPKEY_SECURITY_POLICY", m_initVP.getPropertyType( PROPKEY_SECURITY_POLICY ),
				String.class.getSimpleName() );
		Assert.assertEquals( "Check type of PROPKEY_OBJECTID_CREATED_BY", m_initVP.getPropertyType( PROPKEY_OBJECTID_CREATED_BY ),
				ObjectId.class.getSimpleName() );
	}
}
