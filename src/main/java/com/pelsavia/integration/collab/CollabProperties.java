package com.pelsavia.integration.collab;

import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 *  This is a base class for common properties that apply to both DocumentProperties
 *  and VersionProperties.
 *
 */

public abstract class CollabProperties implements Serializable, Map
{
  /**
   * The raw Map interface is used. Each key's value type comes from the subclass's type map.
   */
  static final long serialVersionUID = -3141569918332702721L;

  private static final String MESSAGE_WRONGTYPE = "Value is of the wrong type";

   /**
   * A Key for a String representation of the Collaboration Activity that created or last modified the object.
   */
  public static final String PROPKEY_ACTIVITY = "Activity";

  /**
   * A Key for a boolean representation of the Checked Out status of the object.
   */
  public static final String PROPKEY_IS_CHECKED_OUT = "CheckedOut";

  /**
   * A Key for the integer count of the children for this Folder.
   */
  public static final String PROPKEY_CHILDREN_COUNT = "NumberOfChildren";

  /**
   * A Key for a String representation of a Comment that could possibly
   * have been entered during the Collaboration action that created, or
   * modified the  object.
   */
  public static final String PROPKEY_COMMENT = "Comment";

  /**
   * A Key for a Date in Java Date format of the Collaboration Date that the Collaboration action
   * occurred on the object.
   */
  public static final String PROPKEY_DATE = "Date";

  /**
   * A Key for a  Date in Java Date format of the date that the object was Checked Out.
   */
  public static final String PROPKEY_DATE_CHECKED_OUT = "CheckedOutDate";

  /**
   * A Key for a  Date in Java Date format of the date that the object was Created.
   */
  public static final String PROPKEY_DATE_CREATED = "CreatedDate";

  /**
   * A Key for a  Date in Java Date format of the date that the object was Last Modified.
   */
  public static final String PROPKEY_DATE_MODIFIED = "ModifiedDate";

  /**
   * A Key for a String representation of the Description property.
   */
  public static final String PROPKEY_DESCRIPTION = "Description";

  /**
   * A Key for a String representation of the File Extension of the object.
   */
  public static final String PROPKEY_FILE_EXTENSION = "FileExtension";

  /**
   * A Key for the <code>DocumentId</code> of the object.
   */
  public static final String PROPKEY_ID_DOCUMENT = "DocumentId";

  /**
   * A key for the <code>FolderId</code> of the object.
   */
  public static final String PROPKEY_ID_FOLDER = "FolderId";

  /**
   * A key for the <code>FolderId</code> of the parent "Folder" that the
   * document is inside.
   */
  public static final String PROPKEY_ID_PARENT = "ParentFolderId";

  /**
   * A Key for the <code>VersionId</code> of the object.
   */
  public static final String PROPKEY_ID_VERSION = "VersionId";

  /**
   * A Key for a boolean representation of a flag that indicates if this is the latest
   * version.
   */
  public static final String PROPKEY_IS_LATEST_VERSION = "IsLatest";

  /**
   * A Key for a boolean representation of a flag that indicates if this is currently
   * under review or not.
   */
  public static final String PROPKEY_IS_UNDER_REVIEW = "IsUnderReview";

  /**
   * A Key for a String representation of the Name property for the object.
   */
  public static final String PROPKEY_NAME = "Name";

  /**
   * A Key for am ObjectId representing the User that checked out the object
   */
  public static final String PROPKEY_OBJECTID_CHECKED_OUT_BY = "CheckedOutByObjectId";

  /**
   * A Key for an ObjectId representing the Document that the object is a "version"
   * of .
   */
  public static final String PROPKEY_OBJECTID_DOCUMENT = "DocumentObjectId";

  /**
   * A Key for an ObjectId representing the User that modified the object.
   */
  public static final String PROPKEY_OBJECTID_MODIFIED_BY =
      "ModifiedByObjectId";

  /**
   * A Key for an ObjectId representing the Project that the object is associated with.
   */
  public static final String PROPKEY_OBJECTID_PROJECT = "ProjectObjectId";

  /**
   * A Key for an ObjectId representing the User that created the object.
   */
  public static final String PROPKEY_OBJECTID_USER = "UserObjectId";

  /**
   * A Key for the security policy of this document.
   */
  public static final String PROPKEY_SECURITY_POLICY  = "SecurityPolicy";

  /**
   * A Key for a String representing the created by login name for the document.
   */
  public static final String PROPKEY_OBJECTID_CREATED_BY  = "CreatedByLogonName";

  /**
   * A Key for the size of the document.
   */
  public static final String PROPKEY_SIZE  = "Size";

  /**
   * A Key for an String representation of the optional Title property for the object.
   */
  public static final String PROPKEY_TITLE = "Title";

  /**
   * A Key for an Integer representation of the Version Number for the object.
   */
  public static final String PROPKEY_VERSION_NUMBER = "VersionNumber";

  public static final String KEYTYPE_DOCUMENTID = "DocumentId";
  public static final String KEYTYPE_VERSIONID = "VersionId";
  public static final String KEYTYPE_FOLDERID = "FolderId";
  public static final String KEYTYPE_BOOLEAN = "Boolean";
  public static final String KEYTYPE_DATE = "java.util.Date";
  public static final String KEYTYPE_INTEGER = "Integer";
  public static final String KEYTYPE_LONG = "Long";
  public static final String KEYTYPE_OBJECTID = "ObjectId";
  public static final String KEYTYPE_STRING = "String";

  protected Map m_properties;

  /**
   * Records every key that passes through put, including the initial load in the constructor. Only
   * resetKeyChanges clears it, so right after construction every initial key counts as changed.
   */
  private Set s_ChangedKeys = new HashSet();

  /**
   * Each initial entry goes through put, so it gets the same key and type checks as later writes.
   * The writable check does not block these entries because no key is stored yet. Since put calls
   * the abstract key-set and type-map methods, subclasses must answer them before their own
   * constructor body has run.
   */
  protected CollabProperties(Map prop)
  {
    if (prop == null)
      throw new IllegalArgumentException("Map may not be null in CollabProperties.");

    // A LinkedHashMap keeps the source map's iteration order for entrySet and toString.
    m_properties = new LinkedHashMap();
    for (Iterator it = prop.entrySet().iterator(); it.hasNext(); ) {
      Map.Entry entry = (Map.Entry) it.next();
      this.put(entry.getKey(), entry.getValue());
    }
  }

  /**
   * Return a Set containing the valid keys for a Properties collection.
   */
  public abstract Set validKeySet();

  /**
   * Return a Set containing the writable keys for a Properties collection.
   */
  protected abstract Set writableKeySet();

  /**
   * Return a Set containing keys that have changed.
   */
  protected Set getChangedKeys()
  {
    // This is a read-only view of the live set, so later puts show up in it.
    return (Collections.unmodifiableSet(s_ChangedKeys));
  }

  /**
   * Returns {@code true} if this map contains no key-value mappings.
   *
   * @return {@code true} if this map contains no key-value mappings
   */
  public boolean isEmpty()
  {
    return m_properties.isEmpty();
  }

  /**
   * Gets the value for the specified key, cast as a Java boolean.
   * @param key key Property key. key must be one of the public key
   *  string constants.
   */
  public boolean getPropertyAsBoolean(String key)
  {
    if (key == null)
      throw new IllegalArgumentException("Key may not be null.");

    if (!isValidKeyType(key, KEYTYPE_BOOLEAN))
      throw new IllegalArgumentException("The key " + key + " is not a Boolean value");

    // An unknown key throws from getPropertyType. A valid Boolean key with no value stored gives
    // null, and unboxing it throws NullPointerException.
    return ((Boolean)this.get(key)).booleanValue();
  }

  /**
   * Gets the value for the specified key, cast as a Date.
   * @param key Property key - key must be one of the public key string constants
   */
  public Date getPropertyAsDate(String key)
  {
    if (key == null)
      throw new IllegalArgumentException("Key may not be null.");

    if (!isValidKeyType(key, KEYTYPE_DATE))
      throw new IllegalArgumentException("The key " + key + " is not a Date value");

    // Returns the same Date object that was stored, so changing it changes the stored value.
    return (Date)get(key);
  }

  /**
   * Gets the value for the specified key, cast as an Integer.
   * @param key Property key. Key must be one of the public key
   *  string constants.
   */
  public int getPropertyAsInteger(String key)
  {
    if (key == null)
      throw new IllegalArgumentException("Key may not be null.");

    if (!isValidKeyType(key, KEYTYPE_INTEGER))
      throw new IllegalArgumentException("The key " + key + " is not an Integer value");

    // A valid Integer key with no value stored gives null, and unboxing it throws
    // NullPointerException.
    return ( (Integer) get(key)).intValue();
  }

  /**
   * Gets the value for the specified key, cast as a String.
   * @param key - key must be one of the public key string constants
   */
  public String getPropertyAsString(String key)
  {
    if (key == null)
      throw new IllegalArgumentException("Key may not be null.");

    if (!isValidKeyType(key, KEYTYPE_STRING))
      throw new IllegalArgumentException("The key " + key + " is not a String value");

    return (String)get(key);
  }

  /**
   * Gets the value for the specified key, cast as a long.
   * @param key Property key. key must be one of the public key
   *  string constants.
   */
  public long getPropertyAsLong(String key)
  {
    if (key == null)
      throw new IllegalArgumentException("Key may not be null.");

    if (!isValidKeyType(key, KEYTYPE_LONG))
      throw new IllegalArgumentException("The key " + key + " is not a Long value");

    // As with the integer getter, a missing value makes the unboxing throw NullPointerException.
    return ( (Long) get(key)).longValue();
  }
  /**
   * Gets the value for the specified key, cast as an
   * <code>ObjectId</code>.
   * @param key Property key - key must be one of the public key string constants
   */
  public ObjectId getPropertyAsObjectId(String key)
  {
    if (key == null)
      throw new IllegalArgumentException("Key may not be null.");

    if (!isValidKeyType(key, KEYTYPE_OBJECTID))
      throw new IllegalArgumentException("The key " + key + " is not an ObjectId value");

    return (ObjectId)get(key);
  }

  /**
   * Indicates which type is used for the value with the given key.
   * @param key Must be a valid key for this class
   * @return a string representing the datatype of the value with the given key.
   */
  public String getPropertyType(String key)
  {
    // An unknown key throws here instead of returning null, so callers never receive a null type.
    String sType;
    if (key == null)
      throw new IllegalArgumentException("Key may not be null.");

    Map propertyTypeMap = getPropertyTypeMap();

    sType = (String)propertyTypeMap.get(key);
    if (sType == null)
      throw new IllegalArgumentException(key + " is not a valid key for this class.");

    return sType;
  }

  /**
   * Return a map of valid property string names and their associated types.
   * @return A map containing property string names and their associated
   * types. Keys in the map are the same strings that are valid keys
   * in the properties object and values are the KEYTYPE_ constants of the
   * value type associated with the key.
   */
  protected abstract Map getPropertyTypeMap();

  /**
   * Removes all properties from this CollabProperties object. This
   * functionality is only provided to satisfy the Map interface.
   * This method is not supported on a Properties object.
   */
  public void clear()
  {
    throw new UnsupportedOperationException(
        "Clear method is not supported for this class.");
  }

  /**
   * contains the given key.
   *
   *  @param  key  key whose presence in this map is to be tested.
   *  @return true if this map contains a mapping for the
   *          specified key.
   */
  public boolean containsKey(Object key)
  {
    // A null key throws instead of returning false. Keys are not checked against validKeySet, so
    // an unknown key just returns false.
    if (key == null)
      throw new IllegalArgumentException("Key parameter may not be null.");

    return m_properties.containsKey(key);
  }

  /**
   * method returns true if this map maps one or more keys to the
   * specified value.
   *
   * @param value value whose presence in this map is to be tested.
   * @return true if this map maps one or more keys to the
   * specified value.
   */
  public boolean containsValue(Object value)
  {
    return m_properties.containsValue(value);
  }

  public Set entrySet()
  {
    return Collections.unmodifiableSet(m_properties.entrySet());
  }

  /**
   * Compares the specified object with this object for equality. Returns
   * <tt>true</tt> if the given object is also a <code>CollabProperties</code>
   * holding the same keys mapped to equal values.
   *
   * @param o object to be compared for equality with this map.
   * @return <code>true</code> if the specified object is equal to this map.
   *
   */
  public boolean equals(Object o)
  {
      // Only the stored maps are compared, so instances of different subclasses with the same
      // entries are equal. Keys are cast to String.
      if (o != null && o instanceof CollabProperties)
      {
          Set set1 = m_properties.keySet();
          Set set2 = ((CollabProperties) o).m_properties.keySet();
          if (set1.size() != set2.size()) return false;

          for (Iterator it = set1.iterator(); it.hasNext(); ) {

             String key = (String)it.next();
             if (!set2.contains(key)) return false;

             Object o1 = m_properties.get(key);
             Object o2 = ((CollabProperties) o).m_properties.get(key);
             // A null value matches only a null value.
             if (o1!=o2 && (o1==null || !o1.equals(o2))) return false;
          }
          return true;
      }
      return false;
  }

  public Object get(Object key)
  {
    if (key == null)
      throw new IllegalArgumentException("Key parameter may not be null.");

    // Test against all the valid keys. If not in here, throw exception.
    if (!validKeySet().contains(key))
      throw new IllegalArgumentException(
          "Key parameter is not a valid key: " + key);

    // A valid key that was never set returns null, the same as a key explicitly set to null.
    return m_properties.get(key);
  }

  /**
   * Iterates the valid keys rather than the stored ones, and XORs the hashes of the stored values.
   */
  public int hashCode()
  {
    int iHashCode = 0;
    int iKeyHashCode = 0;
    Set keys = validKeySet();
    for (Iterator itKeys = keys.iterator(); itKeys.hasNext(); )
    {
      String sKey = (String)itKeys.next();
      iKeyHashCode ^= sKey.hashCode();

      Object value = m_properties.get(sKey);
      if (value != null)
      {
        iHashCode ^= value.hashCode();
      }
    }
    // If the value hashes cancel out, for example two values hashing to 5 and 5, or if all values
    // are null, the XOR of the key names is returned instead.
    if (iHashCode == 0)
    {
      return iKeyHashCode;
    }

    return iHashCode;
  }

  public Set keySet()
  {
    return Collections.unmodifiableSet(m_properties.keySet());
  }

  /**
   * Checks run in this order: null key, valid key, writability, then type. A key not stored yet
   * may always be set once. After that, only keys in writableKeySet can be replaced. A null value
   * is accepted for any type.
   */
  public Object put(Object key, Object value)
  {
    if (key == null)
      throw new IllegalArgumentException("Key parameter may not be null.");

    // Test against all the valid keys. If not in here, throw exception.
    if (!validKeySet().contains(key))
      throw new IllegalArgumentException(key + " is not a valid key for this class.");

    // A key that is already set and not writable is read-only.
    if (m_properties.containsKey(key) && !writableKeySet().contains(key)) // read only cases.
      throw new IllegalArgumentException(
          key + " is not a writable key for this class.");

    String type = getPropertyType( (String) key);
    if (type == null)
      throw new IllegalStateException("Cannot find type for key: " + key);
    else if (value != null)
    {
      if (type.equals(KEYTYPE_STRING) && !(value instanceof String))
        throw new IllegalArgumentException("Value is of the wrong type for key value " + key);
      else if (type.equals(KEYTYPE_DOCUMENTID)
               && !(value instanceof DocumentId))
        throw new IllegalArgumentException("Value is of the wrong type for key value " + key);
      else if (type.equals(KEYTYPE_FOLDERID) && !(value instanceof FolderId))
        throw new IllegalArgumentException("Value is of the wrong type for key value " + key);
      else if (type.equals(KEYTYPE_VERSIONID)
               && !(value instanceof VersionId))
        throw new IllegalArgumentException("Value is of the wrong type for key value " + key);
      else if (type.equals(KEYTYPE_OBJECTID) && !(value instanceof ObjectId))
        throw new IllegalArgumentException("Value is of the wrong type for key value " + key);
      else if (type.equals(KEYTYPE_INTEGER) && !(value instanceof Integer))
        throw new IllegalArgumentException("Value is of the wrong type for key value " + key);
      else if (type.equals(KEYTYPE_LONG) && !(value instanceof Long))
        throw new IllegalArgumentException("Value is of the wrong type for key value " + key);
      else if (type.equals(KEYTYPE_DATE) && !(value instanceof Date))
        throw new IllegalArgumentException("Value is of the wrong type for key value " + key);
      else if (type.equals(KEYTYPE_BOOLEAN) && !(value instanceof Boolean))
        throw new IllegalArgumentException("Value is of the wrong type for key value " + key);
    }

    // The key is marked as changed even when the new value equals the old one.
    s_ChangedKeys.add(key);
    // both key and value are OK, return the previous value.
    return m_properties.put(key, value);
  }

  /**
   * Entries are applied one at a time. If one fails, the earlier entries stay stored and marked as
   * changed.
   */
  public void putAll(Map t)
  {
    if (t == null)
    {
      throw new IllegalArgumentException("Map parameter may not be null.");
    }

    for (Iterator it = t.entrySet().iterator(); it.hasNext(); ) {
      Map.Entry entry = (Map.Entry) it.next();
      this.put(entry.getKey(), entry.getValue());
    }
  }

  /**
   * This method is not supported on a Properties object.
   */
  public Object remove(Object key)
  {
    // Like clear, this throws because entries can never be removed.
    throw new UnsupportedOperationException(
        "Remove method is not supported for this class.");
  }

  /**
   * Only a DocumentManager caller may clear the change record. Any other caller gets
   * IllegalAccessError, which is an Error rather than an exception.
   */
  protected void resetKeyChanges(Object caller)
  {
    if (caller instanceof DocumentManager) {
      s_ChangedKeys.clear();
    }
    else
      throw new IllegalAccessError("Caller may not reset changes");
  }

  /**
   * method returns the number of key-value mappings in this map.  If the
   * map contains more than <tt>Integer.MAX_VALUE</tt> elements, returns
   * <tt>Integer.MAX_VALUE</tt>.
   *
   * @return the number of key-value mappings in this map.
   */
  public int size()
  {
    return m_properties.size();
  }

  public String toString()
  {
    String KEY_VALUE_SEPARATOR = " = ";
    // Each entry ends with the platform line separator, including the last one. No entries give an
    // empty string.
    String lineSeparator = System.getProperty("line.separator");
    StringBuffer retval = new StringBuffer();
    for (Iterator it = entrySet().iterator(); it.hasNext(); ) {
      Map.Entry entry = (Map.Entry) it.next();
      Object key = entry.getKey();
      Object value = entry.getValue();
      retval.append(key);
      retval.append(KEY_VALUE_SEPARATOR);
      retval.append( (value == null ? "null" : value));
      retval.append(lineSeparator);
    }
    return retval.toString();
  }

  public Collection values()
  {
    return Collections.unmodifiableCollection(m_properties.values());
  }

  /**
   * Verify the following:
   * -> all keys are in the type map.
   * @return a List containing any keys that are missing from the type map.
   *     If all keys are found, the List will be empty.
   */
  protected List validateKeySets()
  {
    // Lists stored keys that have no entry in the type map. The list is empty when every key has a
    // type.
    List retval = new ArrayList();
    Set keys = keySet();
    Map typeMap = getPropertyTypeMap();
    for (Iterator it = keys.iterator(); it.hasNext(); ) {
      Object key = it.next();
      String type = (String) typeMap.get(key);
      if (type == null)
        retval.add(key);
    }

    return retval;
  }

  /**
   * An unknown key throws from getPropertyType instead of returning false.
   */
  private boolean isValidKeyType(String key, String type)
  {
    if (type == null)
      throw new IllegalArgumentException("Type parameter may not be null.");

    String expectedType = getPropertyType(key);
    if (type.equals(expectedType))
      return true;
    else
      return false;
  }

}
