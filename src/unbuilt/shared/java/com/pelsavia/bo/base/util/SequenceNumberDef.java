package com.pelsavia.bo.base.util;

import com.pelsavia.bo.base.BusinessObjectDef;

import java.io.Serializable;

/**
 * Class that holds the definition of a sequence number of a Business Object.
 * 
 * This is used only for internal use of the BO Framework. 
 */
public class SequenceNumberDef 
  implements Serializable 
{
  /**
   * Constructor. This constructor should only be called by 
   * the #BusinessObjectDef class.
   *  
   * @param boDef the Business Object Definition.
   * @param fieldIds an array of integer fields, representing the scope
   *                 fields, then the sequence number field.
   */
  public SequenceNumberDef(BusinessObjectDef boDef, int[] fieldIds)
  {
    // The array is kept as given, not copied, so later changes by the caller show through here; it
    // needs at least one element, the last being the sequence number field.
    m_boDef = boDef;
    m_fieldIds = fieldIds;
  }

  /**
   * @return the #BusinessObjectDef instance.
   */
  public BusinessObjectDef getBODef()
  {
    return m_boDef;
  }

  /**
   * returns an array of integer fields, representing the scope
   * fields, then the sequence number field. For example, this returns 
   * for Activity an array like, &#123;2,1&#125; (PROJECT_OBJECT_ID,
   * ACTIVITY_OBJECT_ID).
   * 
   * @return the fields array.
   */
  public int[] getFieldIds()
  {
    return m_fieldIds;
  }

  /**
   * returns the sequence number field id (last field in the fields array).
   * 
   * @return the sequence number field id (last field in the fields array).
   */
  public int getSequenceNumberFieldId()
  {
    // An empty array throws ArrayIndexOutOfBoundsException here; with {2,1} this returns 1.
    return m_fieldIds[m_fieldIds.length -1];
  }
  
  /**
   * 
   * returns the number of fields that represent the scope. 
   * For example, for DocumentSection sequence number, the
   * number of scope fields is 1 (PARENT_OBJECT_ID). For 
   * activity, the number of scope fields is 1 PROJECT_OBJECT_ID.
   * 
   * @return the number of scope fields.
   */
  public int getScopeFieldNumber()
  {
    // Returns -1 for an empty array and 0 when there is only the sequence field.
    return m_fieldIds.length - 1;
    
  }
  
  /**
   * returns an array of all the parent fields. For example, 
   * for DocumentSection sequence number, the parent fields 
   * is [PARENT_OBJECT_ID]. For activity, the parent fields 
   * is [PROJECT_OBJECT_ID].
   *  
   * @return the array of parent fields.
   */
  public int[] getScopeFieldIds()
  {
    int[] scopeFieldIds = null;
    // With only the sequence field there is no scope, and this returns null rather than an empty
    // array.
    if (m_fieldIds.length > 1)
    {
      scopeFieldIds = new int[m_fieldIds.length -1];
      // A copy, so changing the result does not alter this definition; {2,1} gives {2}.
      System.arraycopy(m_fieldIds, 0, scopeFieldIds, 0, m_fieldIds.length -1);
    }
    return scopeFieldIds;
  }
  
  /**
   * returns a string of all the parent fields physical names. 
   * For example, for activity, this returns PROJECT_OBJECT_ID, 
   * and for document section, this returns PARENT_OBJECT_ID.
   * 
   * @return the string of scope fields physical names.
   */
  public String getScopeFields()
  {
    // No scope fields gives an empty string, not null.
    String ret = "";
    if (m_fieldIds.length > 1)
    {
      StringBuilder sb = new StringBuilder(32);

      for (int i=0; i<m_fieldIds.length -1; i++)
      {
        // The comma goes before every name but the first, with no space, e.g. "A,B".
        if (i > 0) 
        {  
          sb.append(',');
        }
        sb.append(m_boDef.getPhysicalFieldName(m_fieldIds[i]));
      }
      ret = sb.toString();
    }
    return ret;
  }

  private BusinessObjectDef m_boDef;
  private int[] m_fieldIds;
  static final long serialVersionUID = -5507475090378256008L;
}
