package com.pelsavia.pvapplets.common;

/**
 * Holds a key and a label for one combo box entry. The label is what the box shows.
 */
public class ComboBoxItem
{ 
  //----------------------------------------------------------------------------
  // Public methods


  /**
   * Constructor
   * @param key     The value of the item
   * @param label   The label of the item
   */
  public ComboBoxItem(
    String key,
    String label)
  {
    m_key = key;
    m_label = label;
  }

  public String getKey()
  {
    return(m_key);
  }

  public String getLabel()
  {
    return(m_label);
  }

  /**
   * The combo box renders this value, so the label is shown rather than the key.
   */
  public String toString()
  {
    return(m_label);
  }


  //----------------------------------------------------------------------------
  // Data

  private String  m_key;
  private String  m_label;
}
