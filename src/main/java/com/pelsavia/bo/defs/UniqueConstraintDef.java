package com.pelsavia.bo.defs;

import java.io.Serializable;

public class UniqueConstraintDef implements Serializable
{
	private BusinessObjectDef boDef;
	/**
	 * The unique field id is the last element and any scope field ids come before it, e.g. {4, 9}
	 * means field 9 is unique per value of field 4.
	 */
	private int[] fieldIds;
	private String whereClause;

	public UniqueConstraintDef(BusinessObjectDef boDef,
			int[] fieldIds,
			String whereClause)
	{
		this.boDef = boDef;
		this.fieldIds = fieldIds;
		this.whereClause = whereClause;
	}

	/**
	 * The bo to which this UniqueConstraintDef is
	 * attached.
	 *
	 * @return
	 */
	public BusinessObjectDef getBODef()
	{
		return boDef;
	}

	public int[] getFieldIds()
	{
		return fieldIds;
	}

	/**
	 * The array is stored without a copy, and at least one element is expected by
	 * getUniqueFieldId.
	 */
	public void setFieldIds(int[] fieldIds)
	{
		this.fieldIds = fieldIds;
	}

	/**
	 * The field id of the field which should be
	 * unique across the scope fields. This is the
	 * last field id in the internal array.
	 *
	 * @return
	 */
	public int getUniqueFieldId()
	{
		return fieldIds[fieldIds.length - 1];
	}

	/**
	 * The field ids of the fields to which the unique
	 * constraint is scoped (null if the
	 * unique constraint is across the table and not
	 * in a scope). The field which should be unique
	 * across the scope fields is not included.
	 *
	 * @return
	 */
	public int[] getScopeFieldIds()
	{
		if(fieldIds.length <= 1)
			return null; // no scope fields

		int[] ids = new int[fieldIds.length - 1];

		System.arraycopy(fieldIds, 0, ids, 0, fieldIds.length - 1);

		return ids;
	}

	/**
	 * Checks the scope fields and the unique field alike.
	 */
	public boolean hasField(int fieldId)
	{
		for(int i = 0; i < fieldIds.length; i++)
			if(fieldIds[i] == fieldId)
				return true;

		return false;
	}

	/**
	 * In instances where table schema requires further qualification for
	 * the uniqueness, this where clause can be used to append that along
	 * with the unique constraint. Null if none.
	 * @return the where clause or null
	 */
	public String getWhereClause()
	{
		// The text "null" is treated the same as no where clause.
		if(whereClause == null || "null".equals(whereClause))
			return null;

		return whereClause;
	}
	
}
