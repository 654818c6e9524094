package com.pelsavia.integration.collab;

import java.io.Serializable;

/**
 * Base class for Primavera Collaboration identifiers, such as <code>DocumentId</code>, <code>FolderId</code>, and
 * <code>VersionId</code>.  This class is not meant to be instantiated directly.
 * It is subclassed by <code>DocumentId</code>, <code>FolderId</code>, and
 * <code>VersionId</code> to provide strongly typed objects for creating and working with Collaboration objects.<br>
 * <br>
 * Sample Code:<br/>
 * <pre>
 *  DocumentId docID = new DocumentId("Primavera Collaboration");
 * </pre>
 *
 */
public abstract class CollabId implements Serializable
{
  static final long serialVersionUID = 7811565086111728618L;

  private String m_key;

  /**
   * A base constructor for all <code>CollabId</code> classes.
   * @param key A string that uniquely identifies a Collaboration object.
   */
  protected CollabId(String key)
  {
    // A null key is rejected here, so equals, hashCode and toString can use the key without a null
    // check.
    if (key == null)
      throw new IllegalArgumentException("Key cannot be null");

    m_key = key;
  }

  /**
   * Get the string value of the key used to uniquely identify the
   * object.
   * @return A string that uniquely identifies a Collaboration object.
   */
  public String getKey()
  {
    return m_key;
  }

  public boolean equals(Object o)
  {
      if (o != null && o instanceof CollabId)
      {
          // Ids match only when their runtime class names match, so a DocumentId and a VersionId
          // with the same key are not equal.
          if (!this.getClass().getName().equals(o.getClass().getName()))
          {
              return false;
          }
            return getKey().equals(((CollabId) o).getKey());
      }
      return false;
  }

    public int hashCode()
    {
        // The class name is mixed into the hash so that the same key in different subclasses
        // usually hashes apart. This stays consistent with equals.
        return m_key.hashCode() ^ this.getClass().getName().hashCode();
    }
    
  /**
   * Get the string value of the key used to uniquely identify the
   * object.
   * @return A string that uniquely identifies a Collaboration object.
   */
  @Override
  public String toString()
  {
    // Only the raw key is returned, so ids of different types with the same key print the same.
    return m_key;
  }

}
