package com.pelsavia.bo.events;

import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.schema.def.BaselineProjectDef;
import com.pelsavia.bo.schema.def.EPSDef;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.def.WBSDef;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Percent;
import com.pelsavia.common.value.PrmNull;
import com.pelsavia.common.value.Unit;
import com.pelsavia.common.value.UnitsPerTime;
import com.pelsavia.common.value.ValueObjectException;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetMetaData;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
* <b> Note: This class is for internal use only.</b> This class is used for managing fields in business object data object. A row set holds one or more business objects. Holds
* fields of a single business object. The business object properties resides in the prm tables.
*/

public class MessageObject
{
	/**
	 * Name of the BO represented by this object (e.g. "Project", "User", etc.).
	 */
	private final String boName;

	/**
	 * BusinessObjectDef for the BO represented by this object.
	 */
	private final BusinessObjectDef boDef;

	/**
	 * BO-specific BusinessObjectDef, set only when <code>boDef</code> is the P/WBS definition and the BO
	 * is a Project, BaselineProject, WBS or EPS; otherwise <code>null</code>.
	 */
	private final BusinessObjectDef typedDef;

	/**
	 * The row set containing the data for the BO.
	 */
	private final PrmRowSet rowSet;

	/**
	 * The index of the row in <code>rowSet</code> holding this BO. The row set is positioned to this
	 * row before each access. (If <code>rowSet</code> is null, then the value of <code>rowIndex</code>
	 * is not valid and should be ignored.)
	 */
	private final int rowIndex;

	/**
	 * @param boName
	 *            the name of the BO.
	 * @param boDef
	 *            the BusinessObjectDef.
	 * @param rowSet
	 *            the row set containing the data.
	 * @param iIndex
	 *            the index of the row currently being operated on.
	 */
	protected MessageObject(String boName, BusinessObjectDef boDef, PrmRowSet rowSet, int iIndex)
	{
		this.boName = boName;
		this.boDef = boDef;
		this.rowSet = rowSet;
		this.rowIndex = iIndex;

		// Only for the _P/WBS_ BOs, try to retrieve a BO-specific definition.
		if (boDef != ProjwbsDef.PROJWBS_DEF)
		{
			this.typedDef = null;
		}
		else if ("Project".equals(boName))
		{
			this.typedDef = ProjectDef.PROJECT_DEF;
		}
		else if ("BaselineProject".equals(boName))
		{
			this.typedDef = BaselineProjectDef.BASELINEPROJECT_DEF;
		}
		else if ("WBS".equals(boName))
		{
			this.typedDef = WBSDef.WBS_DEF;
		}
		else if ("EPS".equals(boName))
		{
			this.typedDef = EPSDef.EPS_DEF;
		}
		else
		{
			this.typedDef = null;
		}
	}

	/**
	 * Returns an array of fields in this business object . Use this function to find out what data has
	 * been loaded in this business object.
	 *
	 * @return a list of fields in this business object.
	 *
	 * @see #isFieldLoaded(String)
	 */
	public String[] getLoadedFields()
		throws MessageObjectException
	{
		try
		{
			// The column names come from the row set metadata, so they are SQL column names rather
			// than integration field names. Columns are 1-based, so column i goes to slot i - 1.
			// Without a row set this call throws NullPointerException.
			PrmRowSetMetaData mdata = (PrmRowSetMetaData) rowSet.getMetaData();
			int iColCount = mdata.getColumnCount();
			String[] sColName = new String[iColCount];
			for (int iColIndex = 1; iColIndex <= iColCount; iColIndex++)
			{
				sColName[iColIndex - 1] = mdata.getColumnName(iColIndex);
			}
			return sColName;
		}
		catch (PrmRowSetException prse)
		{
			throw new MessageObjectException(prse.getMessage(), prse);
		}
	}

	/**
	 * Returns true if the field identified by <code>fieldId</code> is null. A not-null enum
	 * field is never reported as null.
	 *
	 * @param    fieldId    the business object field type.
	 *
	 * @return				whether the field is <code>null</code>
	 *
	 * @exception	FieldNotLoadedException		if the field is not loaded
	 * @exception	InvalidFieldException		if the field is invalid
	 *
	 * @see #isFieldLoaded(int)
	 */
	public boolean isNull(int fieldId)
		throws FieldNotLoadedException, InvalidFieldException, MessageObjectException
	{
		// This throws FieldNotLoadedException when no row set exists, before the field definition
		// is looked up.
		requireRowSet();

		try
		{
			FieldDef fldDef = boDef.findField(fieldId);

			// enum field type
			if (fldDef.isNotNull() && boDef.getFieldType(fieldId) == FieldType.ENUM)
			{
				return false;
			}
			else
			{
				String fieldName = getFieldName(fieldId);

				// The cursor must be on this object's row before the column is read; the row set
				// may be shared with other objects.
				rowSet.absolute(rowIndex);

				requireFieldLoaded(fieldId);

				Object obj = rowSet.getObject(fieldName);

				return (obj == null || obj == PrmNull.NULL);
			}
		}
		catch (PrmRowSetException prse)
		{
			throw new MessageObjectException(prse.getMessage(), prse);
		}
	}

	/**
	 * @return	The {@link BusinessObjectDef BusinessObjectDef} for the BO represented by this object.
	 *
	 * @see #resolveDef()
	 */
	protected BusinessObjectDef getBoDef()
	{
		return this.boDef;
	}

	/**
	 * Returns the appropriate {@link BusinessObjectDef BusinessObjectDef} for the BO represented by this
	 * MessageObject instance.
	 *
	 * @return	The BO-specific definition if there is one, otherwise the general
	 *			{@link BusinessObjectDef BusinessObjectDef}.
	 *
	 * @see #getBoDef()
	 */
	protected BusinessObjectDef resolveDef()
	{
		return (this.typedDef != null) ? this.typedDef : this.boDef;
	}

	/**
	 * Returns the name of the BO represented by this object.
	 *
	 * @return	The name of the BO represented by this object.
	 */
	protected String getBoName()
	{
		return this.boName;
	}

	/**
	 * Convenience method for converting a {@link FieldDef field ID} to the corresponding SQL
	 * column name for fields contained in this MessageObject.
	 *
	 * @param	fieldId		An integration field ID
	 *
	 * @return	A SQL column name corresponding to the given field ID
	 */
	protected String getFieldName(int fieldId)
	{
		// Always resolved through boDef, even when a BO-specific definition exists.
		return this.boDef.getFieldName(fieldId);
	}

	/**
	 * Returns the object id that contains the appropriate data for this object. If this object has
	 * no loaded fields, a null object is returned.
	 */
	public ObjectId getObjectId()
		throws MessageObjectException
	{
		try
		{
			ObjectId objectId = null;

			if (rowSet != null)
			{
				List<Object> keyValues = null;
				int[] iKeyFieldId = boDef.getKeyFieldIds();
				int columnIndex;
				String fieldName;

				rowSet.absolute(rowIndex);

				// go thru the primary keys and place the needed information in the keyValues list.
				keyValues = new ArrayList<Object>();
				for (int element : iKeyFieldId)
				{
					fieldName = getFieldName(element);
					columnIndex = rowSet.getColumnIndex(fieldName);
					// A column index of 0 means the key column is not in the row set. Without
					// every key column no ObjectId can be built, so null is returned rather than a
					// partial key.
					if (columnIndex > 0)
					{
						// Only date/timestamp and integer keys are supported. The key values are
						// collected in key-field order, so a two-part integer key such as (12, 7)
						// yields an ObjectId over the list [12, 7].
						switch (boDef.getFieldSQLType(element))
						{
							case Types.DATE:
							case Types.TIMESTAMP:
								keyValues.add(rowSet.getDate(columnIndex));
								break;
							case Types.INTEGER:
								keyValues.add(rowSet.getInt(columnIndex));
								break;
							default:
								throw new MessageObjectException("unsupported primary key type found. fieldId: " + element + " FieldSQLType: "
										+ boDef.getFieldSQLType(element) + " boName: " + boDef.getBOName());
						}
					}
					else
					{
						// if one of the keybased field is not set, cant obtain the object id.
						return null;
					}
				}
				// Reached only when every key column was present. With no row set, objectId stays
				// null.
				objectId = new ObjectId(keyValues);
			}
			return objectId;
		}
		catch (PrmRowSetException prse)
		{
			throw new MessageObjectException(prse.getMessage(), prse);
		}
	}

	/**
	 * Returns whether the given field is present in this object.
	 *
	 * @param   sFieldName the field name to check.
	 *
	 * @return	true if the field has been loaded in this business object.
	 *
	 * @see #getLoadedFields()
	 */
	public boolean isFieldLoaded(String sFieldName)
		throws MessageObjectException
	{
		// A column index of 0 from the row set means the column is absent. Without a row set, no
		// field counts as loaded.
		if (rowSet == null)
		{
			return false;
		}
		else if (rowSet.getColumnIndex(sFieldName) == 0)
		{
			return false;
		}

		return true;
	}

	/**
	 * Returns true if the given field has been loaded into this business object.
	 *
	 * @param    fieldId		field to check.
	 *
	 * @return	whether the field has been loaded in this object.
	 *
	 * @see #isNull(int)
	 */
	public boolean isFieldLoaded(int fieldId)
		throws MessageObjectException
	{
		if (rowSet == null)
		{
			return false;
		}
		else
		{
			String fieldName = getFieldName(fieldId);

			// The ID is first mapped to the column name through boDef, not through the BO-specific
			// definition.
			if (rowSet.getColumnIndex(fieldName) == 0)
			{
				return false;
			}
		}

		return true;
	}

	/**
	 * Helper method to make sure that the given field is loaded. If it is not, a
	 * {@link FieldNotLoadedException} is thrown.
	 *
	 * @param	iColIndex		ID of the field to check.
	 *
	 * @throws	FieldNotLoadedException		If the column doesn't exist in the row set.
	 */
	private void requireFieldLoaded(int iColIndex)
		throws MessageObjectException
	{
		// This maps the field ID to a column name through boDef, and the error message uses the
		// integration field name.
		if (!isFieldIdLoaded(iColIndex))
		{
			throw new FieldNotLoadedException("Field " + boDef.getIntegrationFieldName(iColIndex) + " has not been loaded or set.");
		}
	}

	/**
	 * Helper method to make sure that the given field is loaded. If it is not, a
	 * {@link FieldNotLoadedException} is thrown.
	 *
	 * @param	strCol		Name of the field to check.
	 *
	 * @throws	FieldNotLoadedException		If the column doesn't exist in the row set.
	 */
	private void requireFieldLoaded(String strCol)
		throws MessageObjectException
	{
		if (!isColumnLoaded(strCol))
		{
			throw new FieldNotLoadedException("Field " + strCol + " has not been loaded or set.");
		}
	}

	private boolean isFieldIdLoaded(int fieldId)
		throws MessageObjectException
	{
		String strColName = getFieldName(fieldId);

		return isColumnLoaded(strColName);
	}

	/**
	 * Helper method to check if the field is loaded or not.
	 *
	 * @param	strCol			The field to check.
	 *
	 * @return				true if the field is loaded, false otherwise.
	 *
	 * @throws	MessageObjectException		If an error occurs while working with the row set.
	 */
	private boolean isColumnLoaded(String strCol)
		throws MessageObjectException
	{
		if (rowSet == null)
		{
			return false;
		}
		else if (rowSet.getColumnIndex(strCol) == 0)
		{
			return false;
		}

		return true;
	}

	/**
	 * Overrides equals().  Tests that the object is the same type and has all the same key field values.
	 *
	 * @param obj the object to check for equality.
	 *
	 * @return boolean whether the object is equal or not.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (obj == null)
		{
			return false;
		}

		if (!(obj instanceof MessageObject))
		{
			return false;
		}

		MessageObject bo = (MessageObject) obj;

		// If they are not the same boType, they are not equal.
		if (boDef != bo.boDef)
		{
			return false;
		}

		// If their keylengths are not the same, they cannot be equal.
		int[] iKeyFieldIds = boDef.getKeyFieldIds();

		if (iKeyFieldIds.length != bo.boDef.getKeyFieldIds().length)
		{
			return false;
		}

		// Finally, let's compare key values.
		for (int keyFieldId : iKeyFieldIds)
		{
			try
			{
				// Key values are compared through getInt, which maps a SQL null to 0. A null key
				// therefore compares equal to a key of 0.
				if (getInt(keyFieldId) != bo.getInt(keyFieldId))
				{
					return false;
				}
			}
			catch (Exception e)
			{
				// Any read failure, such as an unloaded key column or a missing row set, makes the
				// objects unequal instead of propagating.
				return false;
			}
		}
		return true;
	}

	/**
	 * Overrides hashCode().  Make a hashCode that xors all the key fields together.
	 *
	 * @return	int the hashCode value
	 */
	@Override
	public int hashCode()
	{
		int hCode = 0;
		try
		{
			int[] iKeyFieldIds = boDef.getKeyFieldIds();

			for (int keyFieldId : iKeyFieldIds)
			{
				// The key values are XORed. For example, keys 5 and 3 give 5 ^ 3 = 6, and a null
				// key contributes 0.
				hCode ^= getInt(keyFieldId);
			}
		}
		catch (MessageObjectException e)
		{
			// If a key cannot be read, the hash falls back to the BO name, so all such objects of
			// one type share a hash.
			hCode = getBoName().hashCode();
		}

		return hCode;
	}

	/**
	 * Gets the time in milliseconds from the given java.util.Date.
	 *
	 * @param date the java.util.Date to get the milliseconds from.
	 *
	 * @return	long the time in milliseconds.
	 */
	private long toMillis(Date date)
	{
		return date.getTime();
	}

	/**
	 * Gets the UnitsPerTime representation of the corresponding field. See {@link #getInt(String) getInt}
	 * for details on how the SQL null value is handled.
	 *
	 * @param int field ID.
	 *
	 * @return UnitsPerTime representation of the corresponding field
	 *
	 * @see	#getUnitsPerTime(String)
	 */
	protected UnitsPerTime getUnitsPerTime(int fieldId)
		throws MessageObjectException
	{
		return getUnitsPerTime(getFieldName(fieldId));
	}

	/**
	 * Gets the UnitsPerTime representation of the corresponding field. See {@link #getInt(String) getInt}
	 * for details on how the SQL null value is handled.
	 *
	 * @param String field (database) name.
	 *
	 * @return UnitsPerTime representation of the corresponding field
	 */
	protected UnitsPerTime getUnitsPerTime(String strFieldName)
		throws MessageObjectException
	{
		requireRowSet();
		try
		{
			Object obj = fetchValue(strFieldName);

			if (obj == null || obj == PrmNull.NULL)
			{
				return null;
			}
			else
			{
				return new UnitsPerTime(rowSet.getDouble(strFieldName));
			}
		}
		catch (PrmRowSetException prse)
		{
			throw new MessageObjectException(prse.getMessage(), prse);
		}
	}

	/**
	 * Gets the java.util.Date representation of the corresponding field. See {@link #getInt(String) getInt}
	 * for details on how the SQL null value is handled.
	 *
	 * @param int field ID.
	 *
	 * @return java.util.Date representation of the corresponding field
	 *
	 * @see	#getDate(String)
	 */
	protected Date getDate(int fieldId)
		throws MessageObjectException
	{
		return getDate(getFieldName(fieldId));
	}

	/**
	 * Gets the java.util.Date representation of the corresponding field. See {@link #getInt(String) getInt}
	 * for details on how the SQL null value is handled.
	 *
	 * @param String field (database) name.
	 *
	 * @return java.util.Date representation of the corresponding field
	 */
	protected Date getDate(String strFieldName)
		throws MessageObjectException
	{
		requireRowSet();
		try
		{
			Object obj = fetchValue(strFieldName);

			if (obj == null || obj == PrmNull.NULL)
			{
				return null;
			}
			else
			{
				// The stored value is cast without conversion, so a Timestamp column comes back as
				// the Timestamp itself, which is a subclass of Date.
				return (Date) obj;
			}
		}
		catch (PrmRowSetException prse)
		{
			throw new MessageObjectException(prse.getMessage(), prse);
		}
	}

	/**
	 * Gets the BeginDate representation of the corresponding field. See {@link #getInt(String) getInt}
	 * for details on how the SQL null value is handled.
	 *
	 * @param int field ID.
	 *
	 * @return BeginDate representation of the corresponding field
	 *
	 * @see	#getBeginDate(String)
	 */
	protected BeginDate getBeginDate(int fieldId)
		throws MessageObjectException
	{
		return getBeginDate(getFieldName(fieldId));
	}

	/**
	 * Gets the BeginDate representation of the corresponding field. See {@link #getInt(String) getInt}
	 * for details on how the SQL null value is handled.
	 *
	 * @param String field (database) name.
	 *
	 * @return BeginDate representation of the corresponding field.
	 */
	protected BeginDate getBeginDate(String strFieldName)
		throws MessageObjectException
	{
		requireRowSet();
		try
		{
			Object obj = fetchValue(strFieldName);
			if (obj == null || obj == PrmNull.NULL)
			{
				return null;
			}
			else
			{
				// The BeginDate is built from the instant's milliseconds; an object that is not a
				// Date fails here with ClassCastException.
				return new BeginDate(toMillis((Date) obj));
			}
		}
		catch (PrmRowSetException prse)
		{
			throw new MessageObjectException(prse.getMessage(), prse);
		}
	}

	/**
	 * Gets the EndDate representation of the corresponding field. See {@link #getInt(String) getInt}
	 * for details on how the SQL null value is handled.
	 *
	 * @param int field ID.
	 *
	 * @return EndDate representation of the corresponding field.
	 *
	 * @see	#getEndDate(String)
	 */
	protected EndDate getEndDate(int fieldId)
		throws MessageObjectException
	{
		return getEndDate(getFieldName(fieldId));
	}

	/**
	 * Gets the EndDate representation of the corresponding field. See {@link #getInt(String) getInt}
	 * for details on how the SQL null value is handled.
	 *
	 * @param String field (database) name.
	 *
	 * @return EndDate representation of the corresponding field.
	 */
	protected EndDate getEndDate(String strFieldName)
		throws MessageObjectException
	{
		requireRowSet();

		try
		{
			Object obj = fetchValue(strFieldName);
			if (obj == null || obj == PrmNull.NULL)
			{
				return null;
			}
			else
			{
				java.util.Date dateValue = null;

				EndDate endDate = null;

				// The value is read a second time through getObject after fetchValue. The result
				// stays null only if that second read returns null.
				dateValue = (java.util.Date) rowSet.getObject(strFieldName);

				if (dateValue != null)
				{
					endDate = new EndDate(toMillis(dateValue));
				}

				return endDate;
			}
		}
		catch (PrmRowSetException prse)
		{
			throw new MessageObjectException(prse.getMessage(), prse);
		}
	}

	/**
	 * Gets the Boolean representation of the corresponding field. See {@link #getInt(String) getInt}
	 * for details on how the SQL null value is handled.
	 *
	 * @param int field ID.
	 *
	 * @return Boolean representation of the corresponding field.
	 *
	 * @see	#getBoolean(String)
	 */
	protected Boolean getBoolean(int fieldId)
		throws MessageObjectException
	{
		return getBoolean(getFieldName(fieldId));
	}

	/**
	 * Gets the Boolean representation of the corresponding field. The field value is converted
	 * through {@link YesNo}; a value that maps to no YesNo gives false. See {@link #getInt(String)}
	 * for details on how the SQL null value is handled.
	 *
	 * @param String field (database) name.
	 *
	 * @return Boolean representation of the corresponding field.
	 */
	protected Boolean getBoolean(String strFieldName)
		throws MessageObjectException
	{
		requireRowSet();
		try
		{
			Object obj = fetchValue(strFieldName);

			if (obj == null || obj == PrmNull.NULL)
			{
				return null;
			}
			else
			{
				YesNo yesNo = YesNo.getYesNo(rowSet.getString(strFieldName));

				// A non-null value that no YesNo matches is reported as FALSE rather than null or
				// an error.
				return (yesNo == null) ? Boolean.FALSE : yesNo.getBoolean();
			}
		}
		catch (PrmRowSetException prse)
		{
			throw new MessageObjectException(prse.getMessage(), prse);
		}
		catch (ValueObjectException e) {
			throw new MessageObjectException(e.getMessage(), e);
		}
	}

	/**
	 * Gets the Duration representation of the corresponding field. See {@link #getInt(String) getInt}
	 * for details on how the SQL null value is handled.
	 *
	 * @param int field ID.
	 *
	 * @return Duration representation of the corresponding field.
	 *
	 * @see	#getDuration(String)
	 */
	protected Duration getDuration(int fieldId)
		throws MessageObjectException
	{
		return getDuration(getFieldName(fieldId));
	}

	/**
	 * Gets the Duration representation of the corresponding field. See {@link #getInt(String) getInt}
	 * for details on how the SQL null value is handled.
	 *
	 * @param String field (database) name.
	 *
	 * @return Duration representation of the corresponding field.
	 */
	protected Duration getDuration(String strFieldName)
		throws MessageObjectException
	{
		requireRowSet();
		try
		{
			Object obj = fetchValue(strFieldName);
			if (obj == null || obj == PrmNull.NULL)
			{
				return null;
			}
			else
			{
				return new Duration(rowSet.getDouble(strFieldName));
			}
		}
		catch (PrmRowSetException prse)
		{
			throw new MessageObjectException(prse.getMessage(), prse);
		}
	}

	/**
	 * Gets the Unit representation of the corresponding field. See {@link #getInt(String) getInt}
	 * for details on how the SQL null value is handled.
	 *
	 * @param int field ID.
	 *
	 * @return Unit representation of the corresponding field.
	 *
	 * @see	#getUnit(String)
	 */
	protected Unit getUnit(int fieldId)
		throws MessageObjectException
	{
		return getUnit(getFieldName(fieldId));
	}

	/**
	 * Gets the Unit representation of the corresponding field. See {@link #getInt(String) getInt}
	 * for details on how the SQL null value is handled.
	 *
	 * @param String field (database) name.
	 *
	 * @return Unit representation of the corresponding field.
	 */
	protected Unit getUnit(String strFieldName)
		throws MessageObjectException
	{
		requireRowSet();
		try
		{
			Object obj = fetchValue(strFieldName);

			if (obj == null || obj == PrmNull.NULL)
			{
				return null;
			}
			else
			{
				return new Unit(rowSet.getDouble(strFieldName));
			}
		}
		catch (PrmRowSetException prse)
		{
			throw new MessageObjectException(prse.getMessage(), prse);
		}
	}

	/**
	 * Returns the Cost value of the field referred by fieldId.
	 *
	 * @param int field ID.
	 *
	 * @return Cost the corresponding field.
	 *
	 * @see	#getCost(String)
	 */
	protected Cost getCost(int fieldId)
		throws MessageObjectException
	{
		return getCost(getFieldName(fieldId));
	}

	/**
	 * Returns the Cost value of the column referred by strFieldName.
	 *
	 * @param String field (database) name.
	 *
	 * @return Cost the corresponding field.
	 */
	protected Cost getCost(String strFieldName)
		throws MessageObjectException
	{
		requireRowSet();
		try
		{
			Object obj = fetchValue(strFieldName);
			if (obj == null || obj == PrmNull.NULL)
			{
				return null;
			}
			else
			{
				double dCost = rowSet.getDouble(strFieldName);
				// A NaN stored as a cost is reported the same way as a SQL null.
				if (Double.isNaN(dCost))
				{
					// NaN costs are treated as null.
					return null;
				}
				else
				{
					return new Cost(dCost);
				}
			}
		}
		catch (PrmRowSetException prse)
		{
			throw new MessageObjectException(prse.getMessage(), prse);
		}
	}

	/**
	 * Gets the Percent representation of the corresponding field. See {@link #getInt(String) getInt}
	 * for details on how the SQL null value is handled.
	 *
	 * @param int field ID.
	 *
	 * @return Percent representation of the corresponding field.
	 *
	 * @see	#getPercent(String)
	 */
	protected Percent getPercent(int fieldId)
		throws MessageObjectException
	{
		return getPercent(getFieldName(fieldId));
	}

	/**
	 * Gets the Percent representation of the corresponding field. See {@link #getInt(String) getInt}
	 * for details on how the SQL null value is handled.
	 *
	 * @param String field (database) name.
	 *
	 * @return Percent representation of the corresponding field.
	 */
	protected Percent getPercent(String strFieldName)
		throws MessageObjectException
	{
		requireRowSet();
		try
		{
			Object obj = fetchValue(strFieldName);

			if (obj == null || obj == PrmNull.NULL)
			{
				return null;
			}
			else
			{
				return new Percent(rowSet.getDouble(strFieldName));
			}
		}
		catch (PrmRowSetException prse)
		{
			throw new MessageObjectException(prse.getMessage(), prse);
		}
	}

	/**
	 * Gets the ObjectId representation of the corresponding field. See {@link #getInt(String) getInt}
	 * for details on how the SQL null value is handled.
	 *
	 * @param int field ID.
	 *
	 * @return ObjectId representation of the corresponding field.
	 *
	 * @see	#getObjectId(String)
	 */
	protected ObjectId getObjectId(int fieldId)
		throws MessageObjectException
	{
		return getObjectId(getFieldName(fieldId));
	}

	/**
	 * Gets the ObjectId representation of the corresponding field. See {@link #getInt(String) getInt}
	 * for details on how the SQL null value is handled.
	 *
	 * @param String field (database) name.
	 *
	 * @return ObjectId the corresponding field.
	 */
	protected ObjectId getObjectId(String strFieldName)
		throws MessageObjectException
	{
		requireRowSet();
		try
		{
			Object obj = fetchValue(strFieldName);

			if (obj == null || obj == PrmNull.NULL)
			{
				return null;
			}
			else
			{
				// The column is read as an int and wrapped as a single-value ObjectId.
				return new ObjectId(rowSet.getInt(strFieldName));
			}
		}
		catch (PrmRowSetException prse)
		{
			throw new MessageObjectException(prse.getMessage(), prse);
		}
	}

	/**
	 * Gets the String representation of the corresponding field. See {@link #getInt(String) getInt}
	 * for details on how the SQL null value is handled.
	 *
	 * @param int field ID.
	 *
	 * @return String representation of the corresponding field.
	 *
	 * @see	#getString(String)
	 */
	protected String getString(int fieldId)
		throws MessageObjectException
	{
		return getString(getFieldName(fieldId));
	}

	/**
	 * Gets the String representation of the corresponding field. See {@link #getInt(String) getInt}
	 * for details on how the SQL null value is handled.
	 *
	 * @param String field (database) name.
	 *
	 * @return String representation of the corresponding field.
	 */
	protected String getString(String strFieldName)
		throws MessageObjectException
	{
		requireRowSet();
		try
		{
			Object obj = fetchValue(strFieldName);
			if (obj == null || obj == PrmNull.NULL)
			{
				return null;
			}
			else
			{
				return rowSet.getString(strFieldName);
			}
		}
		catch (PrmRowSetException prse)
		{
			throw new MessageObjectException(prse.getMessage(), prse);
		}
	}

	/**
	 * Gets the boolean representation of the corresponding field. A field is converted to
	 * a boolean by looking at the first character of the field value. If it is 'Y', 'y', 'T'
	 * or 't', then true is considered. Otherwise, false is returned. See {@link #getInt(String)}
	 * for details on how the SQL null value is handled.
	 *
	 * @param int field ID.
	 *
	 * @return boolean representation of the corresponding field.
	 *
	 * @see	#isYes(String)
	 */
	protected boolean isYes(int fieldId)
		throws MessageObjectException
	{
		return isYes(getFieldName(fieldId));
	}

	/**
	 * Gets the boolean representation of the corresponding field. A field is converted to
	 * a boolean by looking at the first character of the field value. If it is 'Y', 'y', 'T'
	 * or 't', then true is considered. Otherwise, false is returned. See {@link #getInt(String)}
	 * for details on how the SQL null value is handled.
	 *
	 * @param String field (database) name.
	 *
	 * @return boolean the corresponding field.
	 */
	protected boolean isYes(String strFieldName)
		throws MessageObjectException
	{
		String sChkValue;

		requireRowSet();
		try
		{
			Object obj = fetchValue(strFieldName);

			if (obj == null || obj == PrmNull.NULL)
			{
				// Unlike getBoolean, a SQL null here yields false, not null.
				return false;
			}

			sChkValue = rowSet.getString(strFieldName);
			// getObject was not null, yet getString may still return null, so this is checked
			// separately to avoid a NullPointerException below.
			if ((sChkValue == null))
			{
				return false;
			}

			// The test is on the first character only after upper-casing. For example, "yes", "Y",
			// "true" and "T" give true, while "N", "false" and "" give false. The
			// equalsIgnoreCase("true") test is already covered by the "T" prefix.
			if (sChkValue.toUpperCase().startsWith("Y") || sChkValue.equalsIgnoreCase("true") || sChkValue.toUpperCase().startsWith("T"))
			{
				return true;
			}

			return false;
		}
		catch (PrmRowSetException prse)
		{
			throw new MessageObjectException(prse.getMessage(), prse);
		}
	}

	/**
	 * Gets the int representation of the corresponding field. See {@link #getInt(String) getInt}
	 * for details on how the SQL null value is handled.
	 *
	 * @param int field ID.
	 *
	 * @return int, or 0 if the field is null.
	 *
	 * @see	#getInt(String)
	 */
	protected int getInt(int fieldId)
		throws MessageObjectException
	{
		return getInt(getFieldName(fieldId));
	}

	/**
	 * Returns the int value of the column referred by strFieldName. The following table specifies how
	 * SQL null values are handled.
	 * <table BORDER COLS=2 WIDTH="100%" >
	 * <tr><td><b>Data Type</b></td><td><b>SQL NULL Value</b></td></tr>
	 * <tr><td><code>boolean</code></td><td><code>false</code></td></tr>
	 * <tr><td><code>double</code></td><td>a numeric zero (0)</td></tr>
	 * <tr><td><code>int</code></td><td>a numeric zero (0)</td></tr>
	 * <tr><td><code>long</code></td><td>a numeric zero (0)</td></tr>
	 * <tr><td><code>Boolean</code></td><td><code>null</code></td></tr>
	 * <tr><td><code>String</code></td><td><code>null</code></td></tr>
	 * <tr><td><code>ObjectId</code></td><td><code>null</code></td></tr>
	 * <tr><td><code>Date</code></td><td><code>null</code></td></tr>
	 * <tr><td><code>BeginDate</code></td><td><code>null</code></td></tr>
	 * <tr><td><code>EndDate</code></td><td><code>null</code></td></tr>
	 * <tr><td><code>UnitsPerTime</code></td><td><code>null</code></td></tr>
	 * <tr><td><code>Duration</code></td><td><code>null</code></td></tr>
	 * <tr><td><code>Unit</code></td><td><code>null</code></td></tr>
	 * <tr><td><code>Cost</code></td><td><code>null</code></td></tr>
	 * <tr><td><code>Percent</code></td><td><code>null</code></td></tr>
	 * </table>
	 *
	 * @param String field (database) name.
	 *
	 * @return int the corresponding field.
	 */
	protected int getInt(String strFieldName)
		throws MessageObjectException
	{
		requireRowSet();
		try
		{
			Object obj = fetchValue(strFieldName);
			if (obj == null || obj == PrmNull.NULL)
			{
				// A SQL null returns 0, so callers cannot tell a null from a stored 0 without
				// calling isNull.
				return 0;
			}
			else
			{
				return rowSet.getInt(strFieldName);
			}
		}
		catch (PrmRowSetException prse)
		{
			throw new MessageObjectException(prse.getMessage(), prse);
		}
	}

	/**
	 * Gets the double representation of the corresponding field. See {@link #getInt(String) getInt}
	 * for details on how the SQL null value is handled.
	 *
	 * @param int field ID.
	 *
	 * @return double representation of the corresponding field.
	 *
	 * @see	#getDouble(String)
	 */
	protected double getDouble(int fieldId)
		throws MessageObjectException
	{
		return getDouble(getFieldName(fieldId));
	}

	/**
	 * Returns the double value of the column referred by strFieldName. See {@link #getInt(String) getInt}
	 * for details on how the SQL null value is handled.
	 *
	 * @param String field (database) name.
	 *
	 * @return double the corresponding field.
	 */
	protected double getDouble(String strFieldName)
		throws MessageObjectException
	{
		requireRowSet();
		try
		{
			Object obj = fetchValue(strFieldName);
			if (obj == null || obj == PrmNull.NULL)
			{
				// A SQL null returns 0.0, indistinguishable from a stored 0.0.
				return 0.0;
			}
			else
			{
				return rowSet.getDouble(strFieldName);
			}
		}
		catch (PrmRowSetException prse)
		{
			throw new MessageObjectException(prse.getMessage(), prse);
		}
	}

	/**
	 * Gets the long representation of the corresponding field. See {@link #getInt(String) getInt}
	 * for details on how the SQL null value is handled.
	 *
	 * @param int field ID.
	 *
	 * @return long representation of the corresponding field.
	 *
	 * @see	#getLong(String)
	 */
	protected long getLong(int fieldId)
		throws MessageObjectException
	{
		return getLong(getFieldName(fieldId));
	}

	/**
	 * Gets the long representation of the corresponding field. See {@link #getInt(String) getInt}
	 * for details on how the SQL null value is handled.
	 *
	 * @param String field (database) name.
	 *
	 * @return long the corresponding field.
	 */
	protected long getLong(String strFieldName)
		throws MessageObjectException
	{
		requireRowSet();
		try
		{
			Object obj = fetchValue(strFieldName);
			if (obj == null || obj == PrmNull.NULL)
			{
				// A SQL null returns 0L, indistinguishable from a stored 0.
				return 0;
			}
			else
			{
				return rowSet.getLong(strFieldName);
			}
		}
		catch (PrmRowSetException prse)
		{
			throw new MessageObjectException(prse.getMessage(), prse);
		}
	}

	/**
	 * Requires that the row set for this BO not be <code>null</code>, and thus that the BO at least
	 * contain data. If <code>rowSet</code> is <code>null</code>, a {@link FieldNotLoadedException} is
	 * thrown.
	 *
	 * @throws FieldNotLoadedException	If the row set is <code>null</code>
	 */
	private void requireRowSet()
		throws FieldNotLoadedException
	{
		// A null row set means the object holds no data at all, so rowIndex is meaningless and
		// every getter must stop here.
		if (rowSet == null)
		{
			throw new FieldNotLoadedException("No fields have been loaded or set in this business object.");
		}
	}

	/**
	 * Helper method that ensures that the given field is loaded into this BO before returning its value.
	 * Note: assumes that rowSet is non-null.
	 *
	 * @param	strFieldName				Name of the field to look in this BO for
	 *
	 * @return	The value of the field identified by strFieldName. May be a value or <code>null</code>.
	 *
	 * @throws	FieldNotLoadedException		If the field identified by strFieldName is not loaded in this BO.
	 * @throws	PrmRowSetException			If an error occurs while accessing the row set.
	 * @throws	MessageObjectException		Other problem encountered.
	 */
	private Object fetchValue(String strFieldName)
		throws PrmRowSetException, MessageObjectException
	{
		// Every read positions the shared row set to this object's row first. Several
		// MessageObjects can share one row set, so the cursor may have been moved by another
		// object since the last read.
		rowSet.absolute(rowIndex);

		// The loaded check comes after positioning and before getObject, so a missing column
		// raises FieldNotLoadedException rather than a row set error.
		requireFieldLoaded(strFieldName);

		return rowSet.getObject(strFieldName);
	}

	/**
	 * Fetches the value referred by fieldId, converted according to the field type.
	 *
	 * @param    fieldId    the business object field type.
	 *
	 * @return				value of the given business object field.
	 *
	 * @exception	FieldNotLoadedException		if the field is not loaded
	 * @exception	InvalidFieldException		if the field is invalid
	 * @exception	MessageObjectException 		if an error occurs
	 */
	protected Object getValue(int fieldId)
		throws MessageObjectException
	{
		requireRowSet();

		Object retVal = null;

		try
		{
			int fieldType = boDef.getFieldType(fieldId);

			// Field type 0 bypasses the typed getters: the stored object is returned as is, except
			// for PrmNull and Timestamp.
			if (fieldType == 0)
			{
				rowSet.absolute(rowIndex);

				requireFieldLoaded(fieldId);

				String strFieldName = boDef.getFieldName(fieldId);
				retVal = rowSet.getObject(strFieldName);
				if (retVal == PrmNull.NULL)
				{
					// If explicitly null, use "real" null value
					return null;
				}

				// A Timestamp is narrowed to java.sql.Date built from the same millisecond value,
				// so callers of this path never see a Timestamp.
				if (retVal != null && retVal instanceof java.sql.Timestamp)
				{
					java.sql.Timestamp ts = (java.sql.Timestamp) retVal;

					retVal = new java.sql.Date(ts.getTime());
				}

				return retVal;
			}
			else
			{
				// field type codes as defined by BusinessObjectDef
				switch (fieldType)
				{
					case FieldType.DATE:
						retVal = getDate(fieldId);
						break;
					case FieldType.COST:
						retVal = getCost(fieldId);
						break;
					case FieldType.UNIT:
						retVal = getUnit(fieldId);
						break;
					case FieldType.DURATION:
						retVal = getDuration(fieldId);
						break;
					case FieldType.DOUBLE:
						retVal = new Double(getDouble(fieldId));
						break;
					case FieldType.OBJECTID:
						retVal = getObjectId(fieldId);
						break;
					case FieldType.INT:
						retVal = getInt(fieldId);
						break;
					case FieldType.LONG:
						retVal = getLong(fieldId);
						break;
					case FieldType.BOOLEAN:
						retVal = isYes(fieldId);
						break;
					case FieldType.STRING:
						retVal = getString(fieldId);
						break;
					case FieldType.ENUM:
						retVal = getEnumDescription(fieldId);
						break;
					case FieldType.PERCENT:
						retVal = getPercent(fieldId);
						break;
					case FieldType.UNITSPERTIME:
						retVal = getUnitsPerTime(fieldId);
						break;
					case FieldType.BEGINDATE:
						retVal = getBeginDate(fieldId);
						break;
					case FieldType.ENDDATE:
						retVal = getEndDate(fieldId);
						break;
					case FieldType.YESNO:
						retVal = getBoolean(fieldId);
						break;
					case FieldType.LONGSTRING:
						retVal = getString(fieldId);
						break;

					// Unknown type codes fall back to the stored object with only PrmNull mapped
					// to null.
					default:
						retVal = getRawValue(fieldId);
				}
				return retVal;
			}
		}
		catch (Exception sqle)
		{
			throw new MessageObjectException(sqle.getMessage(), sqle);
		}
	}

	/**
	 * Looks up the integration enum class of the field by reflection and returns the description
	 * of the field's value, or of the field's default value if the value maps to no enum constant.
	 */
	private String getEnumDescription(int fieldId) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException,
			InvocationTargetException, MessageObjectException
	{
		String fieldName = this.boDef.getFieldName(fieldId);
		// The enum type is looked up on the BO-specific definition when there is one, because the
		// P/WBS definition is shared by Project, BaselineProject, WBS and EPS. The field is found
		// by column name, since field IDs may differ between the two definitions.
		BusinessObjectDef def = resolveDef();
		FieldDef fieldDef = def.findField(def.getFieldId(fieldName));

		String integrationEnumType = fieldDef.getIntegrationEnumType();
		// The enum class name is built from the field's integration enum type. That class must
		// exist in this package's enm subpackage and provide a static fromString(String) and an
		// instance getDescription(); otherwise a reflection exception propagates to the caller.
		Class enumClass = Class.forName("com.pelsavia.bo.events.enm."+integrationEnumType);

		Method fromStringMethod = enumClass.getMethod("fromString", String.class);
		// getString also enforces that the row set is present and the column is loaded, so an
		// unloaded field fails here with FieldNotLoadedException.
		Object enumValue = fromStringMethod.invoke(null, getString(fieldId));
		Method getDescriptionMethod = enumClass.getMethod("getDescription");

		if (enumValue != null)
		{
			return (String)getDescriptionMethod.invoke(enumValue);
		}

		// it is possible there is a default clause and the value is just not provided and not updated
		if (fieldDef.isNotNull() && (fieldDef.getDefaultValue() != null) && !fieldDef.getDefaultValue().isEmpty())
		{
			Object defaultEnumValue = fromStringMethod.invoke(null, fieldDef.getDefaultValue());
			if (defaultEnumValue != null)
			{
				return (String)getDescriptionMethod.invoke(defaultEnumValue);
			}
		}
		return null;
	}
	/**
	 * Fetches the raw value referred by fieldId without any conversions like date reformating etc.
	 *
	 * @param    fieldId    the business object field type.
	 *
	 * @return				value of the given business object field.
	 *
	 * @exception	FieldNotLoadedException		if the field is not loaded
	 * @exception	InvalidFieldException		if the field is invalid
	 * @exception	MessageObjectException 		if an error occurs
	 */
	protected Object getRawValue(int fieldId)
	throws MessageObjectException
	{
		requireRowSet();

		try
		{
			Object retVal;
			String strFieldName = getFieldName(fieldId);

			rowSet.absolute(rowIndex);
			requireFieldLoaded(fieldId);

			retVal = rowSet.getObject(strFieldName);
			// PrmNull is mapped to a plain null; any other value, including a Java null, is
			// returned unchanged.
			if (retVal != PrmNull.NULL)
			{
				return retVal;
			}
		}
		catch (PrmRowSetException prse)
		{
			throw new MessageObjectException(prse.getMessage(), prse);
		}

		return null;
	}

	/**
	 * @return	The {@link com.pelsavia.infr.db.PrmRowSet PrmRowSet} for this BO.
	 */
	public PrmRowSet getPrmRowSet()
	{
		return this.rowSet;
	}

	public int getPrmRowSetIndex()
	{
		return this.rowIndex;
	}
}
