package com.pelsavia.bo.defs;

import java.io.Serializable;

/**
 * fieldIds holds the scope field ids first and the sequence number field id last, e.g. {3, 7, 12}
 * gives scope {3, 7} and sequence field 12.
 */
public class SequenceNumberDef implements Serializable
{
	private BusinessObjectDef boDef;
	private int[] fieldIds;

	public SequenceNumberDef(BusinessObjectDef boDef,
							 int[] fieldIds)
	{
		this.boDef = boDef;
		this.fieldIds = fieldIds;
	}

	/**
	 * The bo to which this SequenceNumberDef is
	 * attached.
	 *
	 * @return
	 */
	public BusinessObjectDef getBODef()
	{
		return boDef;
	}

    /**
     * Returns the internal array itself, so changes by the caller alter this definition.
     */
    public int[] getFieldIds() {
        return fieldIds;
    }

    /**
	 * The field id of the sequence number's field.
	 *
	 * @return
	 */
	public int getSequenceNumberFieldId()
	{
		// An empty fieldIds array throws ArrayIndexOutOfBoundsException here.
		return fieldIds[fieldIds.length - 1];
	}

	/**
	 * The number of scope fields involved with the sequence number
	 * (all fields except the sequence number field itself).
	 *
	 * @return
	 */
	public int getScopeFieldNumber()
	{
		return fieldIds.length - 1;
	}

	/**
	 * The field ids of the fields to which the sequence number
	 * is scoped (null if sequence number is table-scoped
	 * and does not have a uniqueness scope). The sequence number
	 * field itself is not included.
	 *
	 * @return
	 */
	public int[] getScopeFieldIds()
	{
		// With no scope fields this returns null, not an empty array.
		if (fieldIds.length <= 1)
			return null;

		int[] ids = new int[fieldIds.length - 1];

		System.arraycopy(fieldIds, 0, ids, 0, fieldIds.length - 1);

		return ids;
	}

	/**
	 * A comma-separated list of all the fields to which the sequence number
	 * is scoped (or an empty string if sequence number is table-scoped and
	 * does not have a scope).
	 *
	 * @return
	 */
	public String getScopeFields()
	{
		if (fieldIds.length <= 1)
			return "";

		StringBuilder sb = new StringBuilder(32);
		for (int i = 0; i < fieldIds.length - 1; i++)
		{
			if (i > 0)
				sb.append(',');
			// Names come from boDef, so boDef must not be null when scope fields exist.
			sb.append(boDef.getPhysicalFieldName(fieldIds[i]));
		}

		return sb.toString();
	}
}
