package com.pelsavia.database.tools.dbmti.actions;

/**
 * Defines a single value within the job properties that this action definition
 * represents.
 * 
 */
public class ValueDef {
  /**
   * @param fieldLocation the locale key value pair for this field.
   * @param fieldPrefix the locale key value pair for this field.
   * @param fieldId the identifier for this field.
   * @param typeDef the type definition.
   */
  public ValueDef(String fieldLocation, String fieldPrefix, String fieldId,
                  TypeDef typeDef)
  {
    // No default value, so this definition is required.
    this(fieldLocation, fieldPrefix, fieldId, typeDef, null);
  }
  
  public ValueDef(String fieldLocation, String fieldPrefix, String fieldId,
      TypeDef typeDef, String defaultValue)
  {
    m_typeDef = typeDef;
    m_fieldLocation = fieldLocation;
    m_fieldPrefix = fieldPrefix;
    m_fieldId = fieldId;
    m_defaultValue = defaultValue;
  }

  /**
   * Copy with a new id and default, keeping location, prefix and type; the new default decides
   * whether the copy is required.
   */
  public ValueDef remapToId(String id, String defaultValue) {
    return new ValueDef(m_fieldLocation, m_fieldPrefix, id, m_typeDef, defaultValue);
  }

  /**
   * Create a new ValueDef that is a remaped mirror of this with a new id.
   * @param id the new id of the value.
   * @return a new value definition with remapped id.
   */
  public ValueDef remapToId(String id) {
    return remapToId(id, m_defaultValue);
  }

  /**
   * Create a new ValueDef which a different location root.
   * @param propRoot the new root to locate properties at.
   * @return a new value definition with the new location root.
   */
  public ValueDef remapToProperty(String propRoot) {
    // Same id and default, so required() is unchanged.
    return new ValueDef(propRoot, m_fieldPrefix, m_fieldId, m_typeDef, m_defaultValue);
  }

  /**
   * Is this value required by the job.
   * @return true if the value is required.
   */
  public final boolean required() {
    // A value is optional exactly when a default exists; an empty string default still counts as a
    // default.
    return m_defaultValue == null;
  }

  /**
   * Get the key locale value for this value definition to be used as
   * a description.
   * @return a key used in the locale file determined from the field
   * location, field prefix and field identifier.
   */
  public final String getDescKey() {
    // Locale keys are location.prefix.id plus a suffix, e.g. "db", "conn", "host" gives
    // "db.conn.host.desc"; name and mnemonic keys differ only in the suffix.
    return m_fieldLocation + "." + m_fieldPrefix + "." + m_fieldId + ".desc";
  }
  /**
   * Get the key locale value for this value definition.  This value can
   * be used as a name of this value.
   * @return a key used in the locale file determined from the field
   * location, field prefix and field identifier.
   */
  public final String getNameKey() {
    return m_fieldLocation + "." + m_fieldPrefix + "." + m_fieldId + ".name";
  }

  /**
   * Get the validation to be applied to values defined by this object.
   * @return the type definition for this value.
   */
  public final TypeDef getTypeDef() {
    return m_typeDef;
  }
  
  public final String getDefaultValue() {
    return m_defaultValue;
  }

  /**
   * Get the locale string key for the mnemonic of this value.
   * @return a key used to look up the mnemonic in the resource bundles.
   */
  public final String getMnemonicKey() {
    return m_fieldLocation + "." + m_fieldPrefix + "." + m_fieldId + ".mnemonic";
  }
  
  private TypeDef m_typeDef;
  
  private final String m_fieldLocation;
  
  private final String m_fieldPrefix;
  
  private final String m_fieldId;
  
  private final String m_defaultValue;
}
