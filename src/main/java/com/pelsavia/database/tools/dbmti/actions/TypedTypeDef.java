package com.pelsavia.database.tools.dbmti.actions;

public abstract class TypedTypeDef<T>
implements TypeDef
{
  public TypedTypeDef(Class cls) {
    m_cls = cls;
  }

  /** {@inheritDoc} */
  @Override
  public Class getValueClass() {
    return m_cls;
  }

  /**
   * Unchecked; a wrong type only fails where the result is used as T.
   */
  @SuppressWarnings("unchecked")
  public T cast(Object obj) {
    return (T)obj;
  }

  /** {@inheritDoc} */
  @SuppressWarnings("unchecked")
  public final String getValueAsString(Object o) {
    // The cast is unchecked; a value of the wrong type fails with ClassCastException inside
    // writeValue overrides, and a null value fails in the default writeValue.
    return writeValue((T)o);
  }

  /**
   * Get the string value for this value.
   * 
   * @param value the value to get a string representation for.
   * @return a string representation of this value.
   */
  protected String writeValue(T value) {
    // Null throws NullPointerException here.
    return value.toString();
  }

  public final Object getValueFromString(String s)
  throws InvalidValueString
  {
    return readValue(s);
  }

  /**
   * Parse the given string and return a value represented in it.
   * @param value the string to get a value from.
   * @return the value from the string.
   * @throws InvalidValueString if an error occured during processing.
   */
  protected abstract T readValue(String value)
  throws InvalidValueString;

  private final Class m_cls;
}
