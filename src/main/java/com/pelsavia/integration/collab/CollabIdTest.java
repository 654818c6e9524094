/*
 * Unit tests for the identity rules of CollabId subclasses. setUp builds fresh ids before each
 * test, and the tests check that getKey, toString, equals and hashCode depend on both the key text
 * and the concrete class.
 */
package com.pelsavia.integration.collab;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class CollabIdTest {
  public static final String TEST_ID = "Test Collab ID";

  private CollabId m_docID;
  private CollabId m_docID2;
  private CollabId m_docID3;

  private CollabId m_verID;

  @Before
  public void setUp() throws Exception {
    m_docID = new DocumentId(TEST_ID);
    // Upper-casing the key gives the same class with a different key, because String comparison is
    // case-sensitive.
    m_docID2 = new DocumentId(TEST_ID.toUpperCase());
    // Same key and class as m_docID but a separate instance, used to show that equal ids give
    // equal hash codes.
    m_docID3 = new DocumentId(TEST_ID);
    m_verID = new VersionId(TEST_ID);
  }



  @Test
  public void testGetKey() throws Exception {
    Assert.assertEquals("Check key for proper value using getKey",
                        m_docID.getKey(), TEST_ID);
  }

  @Test
  public void testToString() throws Exception {
    Assert.assertEquals("Check key for proper value using toString",
                        m_docID.toString(), TEST_ID);
  }

  @Test
  public void testEquals() throws Exception {
    Assert.assertFalse("Two different id classes should not be equal",
                       m_docID.equals(m_verID));
    Assert.assertFalse("Same class, different keys should not be equal",
                       m_docID.equals(m_docID2));
    Assert.assertTrue("Object should equal itself", m_verID.equals(m_verID));
      Assert.assertFalse("Object should never equal null", m_docID.equals(null));
  }

  @Test
  public void testHashcode() throws Exception {
    // CollabId mixes the class name into the hash, so a DocumentId and a VersionId with the same
    // key are expected to differ.
    Assert.assertFalse("Same keys, different classes should not have same hashCode",
                       m_docID.hashCode() == m_verID.hashCode());
    Assert.assertFalse("Same class, different keys should not have same hashCode",
                       m_docID.hashCode() == m_docID2.hashCode());
    Assert.assertTrue("Same class, same keys, different instances should have same hashCode",
                      m_docID.hashCode() == m_docID3.hashCode());
  }

}
