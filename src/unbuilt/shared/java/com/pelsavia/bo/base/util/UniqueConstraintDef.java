package com.pelsavia.bo.base.util;

import com.pelsavia.bo.base.BusinessObjectDef;

import java.io.Serializable;

/**
 * Class that holds the definition of a unique constraint.
 *  
 * This is used only for internal use of the BO Framework. 
 */
public class UniqueConstraintDef 
  implements Serializable 
{

  /**
   * Constructor.  
   *  
   * Note: this constructor is used only internally by code
   * generation tools.  This is not a documented API.
   * 
   * @param boDef Business Object Definition.
   * @param fieldIds an array of integer fields, representing the scope
   *                 fields, then the unique fields.
   * @param whereClause a where clause that restricts the scope of the unique constraint 
   *                 to a subset of the owner BO objects. 
   */
  public UniqueConstraintDef(BusinessObjectDef boDef, int[] fieldIds, String whereClause)
  {
    m_boDef = boDef;
    // Stored as given, without copying; at least one element is needed for getUniqueFieldId.
    m_fieldIds = fieldIds;
    m_whereClause = whereClause;
  }

  /**
   * @return the #BusinessObjectDef instance owning this UniqueConstraint.
   */
  public BusinessObjectDef getBODef()
  {
    return m_boDef;
  }

  /**
   * returns an array of integer fields, representing the scope
   * fields, then the unique fields. For example, this returns 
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
   * Modifies the scope and unique id fields that make up this unique constraint.
   *  
   * Note: this method is used only internally by code
   * generation tools.  This is not a documented API.
   */
  public void setFieldIds(int[] fieldIds)
  {
    m_fieldIds = fieldIds;
  }

  /**
   * @return the unique field id (last field in the fields array).
   */
  public int getUniqueFieldId()
  {
    // An empty array throws ArrayIndexOutOfBoundsException.
    return m_fieldIds[m_fieldIds.length -1];
  }

  /**
   * returns an array of all the parent fields. For example, 
   * for TaskExpense Unique, the parent fields 
   * is [PROJECT_OBJECT_ID]. For activity code, the parent fields 
   * is [].
   *  
   * @return the array of parent fields.
   */
  public int[] getScopeFieldIds()
  {
    int[] parentFieldIds = null;

    // A constraint with only the unique field returns null, not the empty array the comment above
    // shows.
    if (m_fieldIds.length > 1)
    {
      parentFieldIds = new int[m_fieldIds.length -1];
      System.arraycopy(m_fieldIds, 0, parentFieldIds, 0, m_fieldIds.length -1);
    }

    return parentFieldIds;
  }

  /**
   * @return true if this UniqueConstraint definition contains the input field, false
   * otherwise.
   */
  public boolean hasField(int fieldId)
  {
    // Scope fields and the unique field are both matched.
    for (int i=0; i < m_fieldIds.length; i++)
    {
      if (m_fieldIds[i] == fieldId)
        return true;
    }

    return false;
  }

  /**
   * Get the where clause that restricts the scope of the unique constraint 
   * to a subset of the owner BO objects.
   */
  public String getWhereClause()
  {
    // The text "null" is treated the same as a missing clause, so callers only need to test for
    // null.
    if ((m_whereClause == null) || ("null".equals(m_whereClause)))
      return null;

    return m_whereClause;
  }

  private BusinessObjectDef m_boDef;
  private int[] m_fieldIds;
  private String m_whereClause;

  static final long serialVersionUID = 3922073291500758057L;
}
