package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.UserDefinedValueUpdateDef;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.FormattedDouble;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.enm.ApprovalStatus;
import com.pelsavia.integration.client.bo.enm.UDFDataType;
import com.pelsavia.integration.client.bo.enm.UDFIndicator;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.UserDefinedValueUpdateExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Business object for a requested change to a user-defined field value. Each data kind (text, RAG
 * indicator, start and end dates, code id, number, integer, cost) has a Pending and an Override
 * value, and the object also holds approval status, users and dates. Every accessor addresses its
 * field by one of the int index constants at the end of the class. Those numbers are not
 * contiguous: 2, 4, 26 to 28 and 31 are not used here. A new field therefore needs its own
 * constant, a getter, and an entry in allFields and in any other name list that applies.
 */
public class UserDefinedValueUpdate extends BusinessObject
{
	/**
	 * Gets the value of the <b>ChangeSetObjectId</b> field.
	 * @return the Object Id.
	 */
	public ObjectId getChangeSetObjectId()
		throws BusinessObjectException
	{
		return getObjectId4(_CHANGE_SET_OBJECT_ID);
	}

	/**
	 * Sets the value of the <b>ChangeSetObjectId</b> field.
	 * @param objChangeSetObjectId the Object Id.
	 */
	public void setChangeSetObjectId(ObjectId objChangeSetObjectId)
		throws BusinessObjectException
	{
		// Null is refused because ChangeSetObjectId is one of the three names in
		// requiredCreateFields. The setters for UDFTypeObjectId and ForeignObjectId below make the
		// same check, so no required create field can be cleared through its setter.
		if (objChangeSetObjectId == null)
		{
			throw new InvalidValueException("Field \"ChangeSetObjectId\" in UserDefinedValueUpdate may not be set to null.");
		}

		setObjectIdField(_CHANGE_SET_OBJECT_ID, objChangeSetObjectId);
	}

	/**
	 * Gets the value of the <b>UDFTypeObjectId</b> field.
	 * @return the Object Id.
	 */
	public ObjectId getUDFTypeObjectId()
		throws BusinessObjectException
	{
		return getObjectId4(_UDF_TYPE_OBJECT_ID);
	}

	/**
	 * Sets the value of the <b>UDFTypeObjectId</b> field.
	 * @param objUDFTypeObjectId the Object Id.
	 */
	public void setUDFTypeObjectId(ObjectId objUDFTypeObjectId)
		throws BusinessObjectException
	{
		if (objUDFTypeObjectId == null)
		{
			throw new InvalidValueException("Field \"UDFTypeObjectId\" in UserDefinedValueUpdate may not be set to null.");
		}

		setObjectIdField(_UDF_TYPE_OBJECT_ID, objUDFTypeObjectId);
	}

	/**
	 * Gets the value of the <b>ForeignObjectId</b> field.
	 * @return the Object Id.
	 */
	public ObjectId getForeignObjectId()
		throws BusinessObjectException
	{
		return getObjectId4(_FOREIGN_OBJECT_ID);
	}

	/**
	 * Sets the value of the <b>ForeignObjectId</b> field.
	 * @param objForeignObjectId the Object Id.
	 */
	public void setForeignObjectId(ObjectId objForeignObjectId)
		throws BusinessObjectException
	{
		if (objForeignObjectId == null)
		{
			throw new InvalidValueException("Field \"ForeignObjectId\" in UserDefinedValueUpdate may not be set to null.");
		}

		setObjectIdField(_FOREIGN_OBJECT_ID, objForeignObjectId);
	}

	/**
	 * Gets the value of the <b>UDFDataType</b> field.
	 * @return the UDFDataType Enumeration.
	 */
	public UDFDataType getUDFDataType()
		throws BusinessObjectException
	{
		// UDFDataType has a getter only and is absent from writableFields. The stored string is
		// mapped through UDFDataType.getUDFDataType with no fallback, unlike getStatus.
		String sType = getFieldStringValue(_UDF_DATA_TYPE);
		UDFDataType type = UDFDataType.getUDFDataType(sType);
		return type;
	}

	/**
	 * Gets the value of the <b>ProjectObjectId</b> field.
	 * @return the Object Id.
	 */
	public ObjectId getProjectObjectId()
		throws BusinessObjectException
	{
		// ProjectObjectId, Date and RequestUserObjectId are also read-only: they are in allFields
		// but not in writableFields, and no setter exists for them.
		return getObjectId4(_PROJECT_OBJECT_ID);
	}

	/**
	 * Gets the value of the <b>Date</b> field.
	 * @return the date.
	 */
	public Date getDate()
		throws BusinessObjectException
	{
		return getDate2(_DATE);
	}

	/**
	 * Gets the value of the <b>Status</b> field.
	 * @see ApprovalStatus
	 * @return the ApprovalStatus Enumeration.
	 */
	public ApprovalStatus getStatus()
		throws BusinessObjectException
	{
		String sType = getFieldStringValue(_STATUS);
		ApprovalStatus type = ApprovalStatus.getApprovalStatus(sType);
		// An unset value and the NULL constant are both reported as PENDING. An object whose
		// status was never set therefore reads as pending.
		if (type == null || type.equals(ApprovalStatus.NULL))
		{
			return ApprovalStatus.getApprovalStatus("PENDING");
		}
		else
		{
			return type;
		}
	}

	/**
	 * Sets the value of the <b>Status</b> field.
	 * @see ApprovalStatus
	 * @param enm the ApprovalStatus Enumeration.
	 */
	public void setStatus(ApprovalStatus enm)
		throws BusinessObjectException
	{
		// Both a Java null and ApprovalStatus.NULL are refused, matching the getter, which treats
		// the two alike. A status can only be replaced by another real value.
		if (enm == null || enm == ApprovalStatus.NULL)
		{
			throw new InvalidValueException("Field \"Status\" in UserDefinedValueUpdate may not be set to null.");
		}
		setStringField(_STATUS, enm.getValue());
	}

	/**
	 * Gets the value of the <b>OverrideUdfText</b> field.
	 * @return the String value.
	 */
	public String getOverrideUdfText()
		throws BusinessObjectException
	{
		return getFieldStringValue(_OVERRIDE_UDF_TEXT);
	}

	/**
	 * Sets the value of the <b>OverrideUdfText</b> field.
	 * @param strOverrideUdfText the String value.
	 */
	public void setOverrideUdfText(String strOverrideUdfText)
		throws BusinessObjectException
	{
		// The limit is 255 by String.length(), which counts UTF-16 code units: 255 characters pass
		// and 256 throw. Null is not checked and is stored as given. PendingUdfText and
		// ApprovalUserName use the same limit.
		if (strOverrideUdfText != null && strOverrideUdfText.length() > 255)
		{
			throw new InvalidValueException("Field \"OverrideUdfText\" in UserDefinedValueUpdate may not contain more than 255 characters.");
		}
		setStringField(_OVERRIDE_UDF_TEXT, strOverrideUdfText);
	}

	/**
	 * Gets the value of the <b>OverrideUDFRAGType</b> field.
	 * @return the UDFIndicator Enumeration.
	 */
	public UDFIndicator getOverrideUDFRAGType()
		throws BusinessObjectException
	{
		// Unlike setStatus, the RAG indicator setters accept a null enum and store a null string
		// for it. No fallback is applied when the value is read back.
		String sType = getFieldStringValue(_OVERRIDE_U_D_F_R_A_G_TYPE);
		return UDFIndicator.getUDFIndicator(sType);
	}

	/**
	 * Sets the value of the <b>OverrideUDFRAGType</b> field.
	 * @param enm the UDFIndicator Enumeration.
	 */
	public void setOverrideUDFRAGType(UDFIndicator enm)
		throws BusinessObjectException
	{		setStringField(_OVERRIDE_U_D_F_R_A_G_TYPE, (enm == null ? (String)null : enm.getValue()));
	}

	/**
	 * Gets the value of the <b>PendingUdfText</b> field.
	 * @return the String value.
	 */
	public String getPendingUdfText()
		throws BusinessObjectException
	{
		return getFieldStringValue(_PENDING_UDF_TEXT);
	}

	/**
	 * Sets the value of the <b>PendingUdfText</b> field.
	 * @param strPendingUdfText the String value.
	 */
	public void setPendingUdfText(String strPendingUdfText)
		throws BusinessObjectException
	{
		if (strPendingUdfText != null && strPendingUdfText.length() > 255)
		{
			throw new InvalidValueException("Field \"PendingUdfText\" in UserDefinedValueUpdate may not contain more than 255 characters.");
		}
		setStringField(_PENDING_UDF_TEXT, strPendingUdfText);
	}

	/**
	 * Gets the value of the <b>PendingUDFRAGType</b> field.
	 * @return the UDFIndicator Enumeration.
	 */
	public UDFIndicator getPendingUDFRAGType()
		throws BusinessObjectException
	{
		String sType = getFieldStringValue(_PENDING_U_D_F_R_A_G_TYPE);
		return UDFIndicator.getUDFIndicator(sType);
	}

	/**
	 * Sets the value of the <b>PendingUDFRAGType</b> field.
	 * @param enm the UDFIndicator Enumeration.
	 */
	public void setPendingUDFRAGType(UDFIndicator enm)
		throws BusinessObjectException
	{		setStringField(_PENDING_U_D_F_R_A_G_TYPE, (enm == null ? (String)null : enm.getValue()));
	}

	/**
	 * Gets the value of the <b>OverrideUdfStartDate</b> field.
	 * @return the BeginDate.
	 */
	public BeginDate getOverrideUdfStartDate()
		throws BusinessObjectException
	{
		// Start dates are typed BeginDate and end dates EndDate. Neither setter checks for null,
		// and a start date is not compared with the matching end date here.
		return getBeginDate(_OVERRIDE_UDF_START_DATE);
	}

	/**
	 * Sets the value of the <b>OverrideUdfStartDate</b> field.
	 * @param datOverrideUdfStartDate the BeginDate.
	 */
	public void setOverrideUdfStartDate(BeginDate datOverrideUdfStartDate)
		throws BusinessObjectException
	{
		setBeginDateField(_OVERRIDE_UDF_START_DATE, datOverrideUdfStartDate);
	}

	/**
	 * Gets the value of the <b>PendingUdfStartDate</b> field.
	 * @return the BeginDate.
	 */
	public BeginDate getPendingUdfStartDate()
		throws BusinessObjectException
	{
		return getBeginDate(_PENDING_UDF_START_DATE);
	}

	/**
	 * Sets the value of the <b>PendingUdfStartDate</b> field.
	 * @param datPendingUdfStartDate the BeginDate.
	 */
	public void setPendingUdfStartDate(BeginDate datPendingUdfStartDate)
		throws BusinessObjectException
	{
		setBeginDateField(_PENDING_UDF_START_DATE, datPendingUdfStartDate);
	}

	/**
	 * Gets the value of the <b>OverrideUdfEndDate</b> field.
	 * @return the EndDate.
	 */
	public EndDate getOverrideUdfEndDate()
		throws BusinessObjectException
	{
		return getEndDate2(_OVERRIDE_UDF_END_DATE);
	}

	/**
	 * Sets the value of the <b>OverrideUdfEndDate</b> field.
	 * @param datOverrideUdfEndDate the EndDate.
	 */
	public void setOverrideUdfEndDate(EndDate datOverrideUdfEndDate)
		throws BusinessObjectException
	{
		setEndDateField(_OVERRIDE_UDF_END_DATE, datOverrideUdfEndDate);
	}

	/**
	 * Gets the value of the <b>PendingUdfEndDate</b> field.
	 * @return the EndDate.
	 */
	public EndDate getPendingUdfEndDate()
		throws BusinessObjectException
	{
		return getEndDate2(_PENDING_UDF_END_DATE);
	}

	/**
	 * Sets the value of the <b>PendingUdfEndDate</b> field.
	 * @param datPendingUdfEndDate the EndDate.
	 */
	public void setPendingUdfEndDate(EndDate datPendingUdfEndDate)
		throws BusinessObjectException
	{
		setEndDateField(_PENDING_UDF_END_DATE, datPendingUdfEndDate);
	}

	/**
	 * Gets the value of the <b>OverrideUdfCodeId</b> field.
	 * <p>
	 * <b>Minimum Value:</b> 0.0
	 * <p>
	 * @return the Unit.
	 */
	public Unit getOverrideUdfCodeId()
		throws BusinessObjectException
	{
		return getUnit(_OVERRIDE_UDF_CODE_ID);
	}

	/**
	 * Sets the value of the <b>OverrideUdfCodeId</b> field.
	 * <p>
	 * <b>Minimum Value:</b> 0.0
	 * <p>
	 * @param dimeOverrideUdfCodeId the Unit.
	 */
	public void setOverrideUdfCodeId(Unit dimeOverrideUdfCodeId)
		throws BusinessObjectException
	{
		// A null code id passes; any other value must be at least 0.0 by doubleValue(). For
		// example, -0.5 throws, while 0.0 and -0.0 both pass because -0.0 < 0.0 is false.
		if (dimeOverrideUdfCodeId != null && dimeOverrideUdfCodeId.doubleValue() < 0.0D)
		{
			throw new InvalidValueException("Value for field \"OverrideUdfCodeId\" in UserDefinedValueUpdate may not be set to less than 0.");
		}

		setUnitField(_OVERRIDE_UDF_CODE_ID, dimeOverrideUdfCodeId);
	}

	/**
	 * Gets the value of the <b>PendingUdfCodeId</b> field.
	 * <p>
	 * <b>Minimum Value:</b> 0.0
	 * <p>
	 * @return the Unit.
	 */
	public Unit getPendingUdfCodeId()
		throws BusinessObjectException
	{
		return getUnit(_PENDING_UDF_CODE_ID);
	}

	/**
	 * Sets the value of the <b>PendingUdfCodeId</b> field.
	 * <p>
	 * <b>Minimum Value:</b> 0.0
	 * <p>
	 * @param dimePendingUdfCodeId the Unit.
	 */
	public void setPendingUdfCodeId(Unit dimePendingUdfCodeId)
		throws BusinessObjectException
	{
		if (dimePendingUdfCodeId != null && dimePendingUdfCodeId.doubleValue() < 0.0D)
		{
			throw new InvalidValueException("Value for field \"PendingUdfCodeId\" in UserDefinedValueUpdate may not be set to less than 0.");
		}

		setUnitField(_PENDING_UDF_CODE_ID, dimePendingUdfCodeId);
	}

	/**
	 * Gets the value of the <b>OverrideUdfNumber</b> field.
	 * <p>
	 * <b>Minimum Value:</b> -1.0E12
	 * <p>
	 * <b>Maximum Value:</b> 1.0E12
	 * <p>
	 * @return the double value, or 0.0 if not set.
	 */
	public double getOverrideUdfNumber()
		throws BusinessObjectException
	{
		// An unset number reads as 0.0, so through this getter a stored zero and a missing value
		// look the same. PendingUdfNumber behaves the same way.
		FormattedDouble fdOverrideUdfNumber = getFormattedDouble(_OVERRIDE_UDF_NUMBER);
		return (fdOverrideUdfNumber == null ? 0.0d : fdOverrideUdfNumber.doubleValue());
	}

	/**
	 * Sets the value of the <b>OverrideUdfNumber</b> field.
	 * <p>
	 * <b>Minimum Value:</b> -1.0E12
	 * <p>
	 * <b>Maximum Value:</b> 1.0E12
	 * <p>
	 * @param dblOverrideUdfNumber the double value.
	 */
	public void setOverrideUdfNumber(double dblOverrideUdfNumber)
		throws BusinessObjectException
	{
		// Both bounds are inclusive: -1.0E12 and 1.0E12 are accepted, 1.0E12 + 1 is rejected, and
		// so are both infinities. Because the parameter is a primitive double, this setter cannot
		// clear the field to null.
		if (dblOverrideUdfNumber < -1000000000000.0D)
		{
			throw new InvalidValueException("Value for field \"OverrideUdfNumber\" in UserDefinedValueUpdate may not be set to less than -1.0E12.");
		}
		if (dblOverrideUdfNumber > 1000000000000.0D)
		{
			throw new InvalidValueException("Value for field \"OverrideUdfNumber\" in UserDefinedValueUpdate may not be set to greater than 1.0E12.");
		}
		setFormattedDoubleField(_OVERRIDE_UDF_NUMBER, new FormattedDouble(dblOverrideUdfNumber));
	}

	/**
	 * Gets the value of the <b>PendingUdfNumber</b> field.
	 * <p>
	 * <b>Minimum Value:</b> -1.0E12
	 * <p>
	 * <b>Maximum Value:</b> 1.0E12
	 * <p>
	 * @return the double value, or 0.0 if not set.
	 */
	public double getPendingUdfNumber()
		throws BusinessObjectException
	{
		FormattedDouble fdPendingUdfNumber = getFormattedDouble(_PENDING_UDF_NUMBER);
		return (fdPendingUdfNumber == null ? 0.0d : fdPendingUdfNumber.doubleValue());
	}

	/**
	 * Sets the value of the <b>PendingUdfNumber</b> field.
	 * <p>
	 * <b>Minimum Value:</b> -1.0E12
	 * <p>
	 * <b>Maximum Value:</b> 1.0E12
	 * <p>
	 * @param dblPendingUdfNumber the double value.
	 */
	public void setPendingUdfNumber(double dblPendingUdfNumber)
		throws BusinessObjectException
	{
		if (dblPendingUdfNumber < -1000000000000.0D)
		{
			throw new InvalidValueException("Value for field \"PendingUdfNumber\" in UserDefinedValueUpdate may not be set to less than -1.0E12.");
		}
		if (dblPendingUdfNumber > 1000000000000.0D)
		{
			throw new InvalidValueException("Value for field \"PendingUdfNumber\" in UserDefinedValueUpdate may not be set to greater than 1.0E12.");
		}
		setFormattedDoubleField(_PENDING_UDF_NUMBER, new FormattedDouble(dblPendingUdfNumber));
	}

	/**
	 * Gets the value of the <b>OverrideUdfInteger</b> field.
	 * @return the int value.
	 */
	public int getOverrideUdfInteger()
		throws BusinessObjectException
	{
		// The integer and cost setters have no range or null checks. Any int, and any Cost
		// including null, is stored as given.
		return getFieldIntValue(_OVERRIDE_UDF_INTEGER);
	}

	/**
	 * Sets the value of the <b>OverrideUdfInteger</b> field.
	 * @param intOverrideUdfInteger the int value.
	 */
	public void setOverrideUdfInteger(int intOverrideUdfInteger)
		throws BusinessObjectException
	{
		setIntField(_OVERRIDE_UDF_INTEGER, intOverrideUdfInteger);
	}

	/**
	 * Gets the value of the <b>PendingUdfInteger</b> field.
	 * @return the int value.
	 */
	public int getPendingUdfInteger()
		throws BusinessObjectException
	{
		return getFieldIntValue(_PENDING_UDF_INTEGER);
	}

	/**
	 * Sets the value of the <b>PendingUdfInteger</b> field.
	 * @param intPendingUdfInteger the int value.
	 */
	public void setPendingUdfInteger(int intPendingUdfInteger)
		throws BusinessObjectException
	{
		setIntField(_PENDING_UDF_INTEGER, intPendingUdfInteger);
	}

	/**
	 * Gets the value of the <b>OverrideUdfCost</b> field.
	 * @return the Cost.
	 */
	public Cost getOverrideUdfCost()
		throws BusinessObjectException
	{
		return getCost2(_OVERRIDE_UDF_COST);
	}

	/**
	 * Sets the value of the <b>OverrideUdfCost</b> field.
	 * @param curOverrideUdfCost the Cost.
	 */
	public void setOverrideUdfCost(Cost curOverrideUdfCost)
		throws BusinessObjectException
	{
		setCostField(_OVERRIDE_UDF_COST, curOverrideUdfCost);
	}

	/**
	 * Gets the value of the <b>PendingUdfCost</b> field.
	 * @return the Cost.
	 */
	public Cost getPendingUdfCost()
		throws BusinessObjectException
	{
		return getCost2(_PENDING_UDF_COST);
	}

	/**
	 * Sets the value of the <b>PendingUdfCost</b> field.
	 * @param curPendingUdfCost the Cost.
	 */
	public void setPendingUdfCost(Cost curPendingUdfCost)
		throws BusinessObjectException
	{
		setCostField(_PENDING_UDF_COST, curPendingUdfCost);
	}

	/**
	 * Gets the value of the <b>RequestUserObjectId</b> field.
	 * @return the Object Id.
	 */
	public ObjectId getRequestUserObjectId()
		throws BusinessObjectException
	{
		// RequestUserObjectId has no setter, while ApprovalUserObjectId, ApprovalDate and HeldDate
		// do. None of those three setters checks its argument.
		return getObjectId4(_REQUEST_USER_OBJECT_ID);
	}

	/**
	 * Gets the value of the <b>ApprovalUserObjectId</b> field.
	 * @return the Object Id.
	 */
	public ObjectId getApprovalUserObjectId()
		throws BusinessObjectException
	{
		return getObjectId4(_APPROVAL_USER_OBJECT_ID);
	}

	/**
	 * Sets the value of the <b>ApprovalUserObjectId</b> field.
	 * @param objApprovalUserObjectId the Object Id.
	 */
	public void setApprovalUserObjectId(ObjectId objApprovalUserObjectId)
		throws BusinessObjectException
	{		setObjectIdField(_APPROVAL_USER_OBJECT_ID, objApprovalUserObjectId);
	}

	/**
	 * Gets the value of the <b>ApprovalUserName</b> field.
	 * @return the String value.
	 */
	public String getApprovalUserName()
		throws BusinessObjectException
	{
		return getFieldStringValue(_APPROVAL_USER_NAME);
	}

	/**
	 * Sets the value of the <b>ApprovalUserName</b> field.
	 * @param strApprovalUserName the String value.
	 */
	public void setApprovalUserName(String strApprovalUserName)
		throws BusinessObjectException
	{
		if (strApprovalUserName != null && strApprovalUserName.length() > 255)
		{
			throw new InvalidValueException("Field \"ApprovalUserName\" in UserDefinedValueUpdate may not contain more than 255 characters.");
		}
		setStringField(_APPROVAL_USER_NAME, strApprovalUserName);
	}

	/**
	 * Gets the value of the <b>ApprovalDate</b> field.
	 * @return the date.
	 */
	public Date getApprovalDate()
		throws BusinessObjectException
	{
		return getDate2(_APPROVAL_DATE);
	}

	/**
	 * Sets the value of the <b>ApprovalDate</b> field.
	 * @param datApprovalDate the date.
	 */
	public void setApprovalDate(Date datApprovalDate)
		throws BusinessObjectException
	{		setDateField(_APPROVAL_DATE, datApprovalDate);
	}

	/**
	 * Gets the value of the <b>HeldDate</b> field.
	 * @return the date.
	 */
	public Date getHeldDate()
		throws BusinessObjectException
	{
		return getDate2(_HELD_DATE);
	}

	/**
	 * Sets the value of the <b>HeldDate</b> field.
	 * @param datHeldDate the date.
	 */
	public void setHeldDate(Date datHeldDate)
		throws BusinessObjectException
	{
		setDateField(_HELD_DATE, datHeldDate);
	}

	/**
	 * These names must be set before create(). Each of the three has a setter that refuses null.
	 */
	private static final String[] requiredCreateFields = 
	{
		"ChangeSetObjectId",
		"ForeignObjectId",
		"UDFTypeObjectId",
	};

	/**
	 * Gets an array of required fields for the <b>UserDefinedValueUpdate</b>
	 * create method.
	 * @return an array of String values, where each value represents a field name.
	 */
	public static String[] getRequiredCreateFields()
	{
		// A fresh copy is returned so callers cannot change the private array. Every name-list
		// getter in this class follows the same pattern.
		int iNumFields = requiredCreateFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(requiredCreateFields, 0, fields, 0, iNumFields);
		return fields;
	}

	/**
	 * Holds the same 28 names as allFields, so every readable field can be used in a filter.
	 */
	private static final String[] filterableFields = 
	{
		"ApprovalDate",
		"ApprovalUserName",
		"ApprovalUserObjectId",
		"ChangeSetObjectId",
		"Date",
		"ForeignObjectId",
		"HeldDate",
		"OverrideUDFRAGType",
		"OverrideUdfCodeId",
		"OverrideUdfCost",
		"OverrideUdfEndDate",
		"OverrideUdfInteger",
		"OverrideUdfNumber",
		"OverrideUdfStartDate",
		"OverrideUdfText",
		"PendingUDFRAGType",
		"PendingUdfCodeId",
		"PendingUdfCost",
		"PendingUdfEndDate",
		"PendingUdfInteger",
		"PendingUdfNumber",
		"PendingUdfStartDate",
		"PendingUdfText",
		"ProjectObjectId",
		"RequestUserObjectId",
		"Status",
		"UDFDataType",
		"UDFTypeObjectId",
	};

	/**
	 * Gets an array of filterable fields for the <b>UserDefinedValueUpdate</b>
	 * object.
	 * @return an array of String values, where each value represents a field name.
	 */
	public static String[] getFilterableFields()
	{
		int iNumFields = filterableFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
		return fields;
	}

	/**
	 * Holds only the five ObjectId-valued link fields. Both load methods pass this list alongside
	 * the caller's own field names.
	 */
	private static final String[] internalDefaultLoadFields = 
	{
		"ApprovalUserObjectId",
		"ChangeSetObjectId",
		"ForeignObjectId",
		"ProjectObjectId",
		"UDFTypeObjectId",
	};

	/**
	 * Gets an array of default load fields for the <b>UserDefinedValueUpdate</b>
	 * object.
	 * @return an array of String values, where each value represents a field name.
	 */
	public static String[] getInternalDefaultLoadFields()
	{
		int iNumFields = internalDefaultLoadFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(internalDefaultLoadFields, 0, fields, 0, iNumFields);
		return fields;
	}

	/**
	 * One entry per getter, 28 in all, in alphabetical order. Keep it in step with the index
	 * constants and the accessors.
	 */
	private static final String[] allFields = 
	{
		"ApprovalDate",
		"ApprovalUserName",
		"ApprovalUserObjectId",
		"ChangeSetObjectId",
		"Date",
		"ForeignObjectId",
		"HeldDate",
		"OverrideUDFRAGType",
		"OverrideUdfCodeId",
		"OverrideUdfCost",
		"OverrideUdfEndDate",
		"OverrideUdfInteger",
		"OverrideUdfNumber",
		"OverrideUdfStartDate",
		"OverrideUdfText",
		"PendingUDFRAGType",
		"PendingUdfCodeId",
		"PendingUdfCost",
		"PendingUdfEndDate",
		"PendingUdfInteger",
		"PendingUdfNumber",
		"PendingUdfStartDate",
		"PendingUdfText",
		"ProjectObjectId",
		"RequestUserObjectId",
		"Status",
		"UDFDataType",
		"UDFTypeObjectId",
	};

	/**
	 * Gets an array of all fields for the <b>UserDefinedValueUpdate</b>
	 * object.
	 * @return an array of String values, where each value represents a field name.
	 */
	public static String[] getAllFields()
	{
		int iNumFields = allFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(allFields, 0, fields, 0, iNumFields);
		return fields;
	}

	private static final Set<String> allFieldsSet = new HashSet<String>();

	/**
	 * Fills the set once when the class loads. allFields and allFieldsSet must stay declared above
	 * this block: it reads them by simple name, and Java rejects that as a forward reference
	 * otherwise.
	 */
	static
	{
		for (int i = 0; i < allFields.length; ++i)
		{
			allFieldsSet.add(allFields[i]);
		}
	}

	/**
	 * Gets a set of all fields for the <b>UserDefinedValueUpdate</b>
	 * object.
	 * @return a Set of String values, where each value represents a field name.
	 */
	protected static Set<String> getAllFieldsSet()
	{
		// Returns the shared set itself, not a copy, and both load methods receive this same
		// instance. Callers must not modify it.
		return allFieldsSet;
	}

	/**
	 * Gets an array of all fields for the <b>UserDefinedValueUpdate</b>
	 * object.
	 * @return an array of String values, where each value represents a field name.
	 */
	public static String[] getInternalAllFields()
	{
		return getAllFields();
	}

	/**
	 * Gets a set of all fields for the <b>UserDefinedValueUpdate</b>
	 * object.
	 * @return a Set of String values, where each value represents a field name.
	 */
	public static Set<String> getInternalAllFieldsSet()
	{
		return getAllFieldsSet();
	}

	/**
	 * Holds 24 names: every field in allFields except Date, ProjectObjectId, RequestUserObjectId
	 * and UDFDataType, which have getters only.
	 */
	private static final String[] writableFields = 
	{
		"ApprovalDate",
		"ApprovalUserName",
		"ApprovalUserObjectId",
		"ChangeSetObjectId",
		"ForeignObjectId",
		"HeldDate",
		"OverrideUDFRAGType",
		"OverrideUdfCodeId",
		"OverrideUdfCost",
		"OverrideUdfEndDate",
		"OverrideUdfInteger",
		"OverrideUdfNumber",
		"OverrideUdfStartDate",
		"OverrideUdfText",
		"PendingUDFRAGType",
		"PendingUdfCodeId",
		"PendingUdfCost",
		"PendingUdfEndDate",
		"PendingUdfInteger",
		"PendingUdfNumber",
		"PendingUdfStartDate",
		"PendingUdfText",
		"Status",
		"UDFTypeObjectId",
	};

	/**
	 * Gets an array of writable fields for the <b>UserDefinedValueUpdate</b>
	 * object.
	 * <p>
	 * Note that there may be additional fields which may be read via
	 * <b>get</b> methods but may not be written via <b>set</b> methods.
	 * <p>
	 * @return an array of String values, where each value represents a field name.
	 */
	public static String[] getWritableFields()
	{
		int iNumFields = writableFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(writableFields, 0, fields, 0, iNumFields);
		return fields;
	}

	/**
	 * Holds the same names as allFields. minimumXmlExportFields below matches
	 * internalDefaultLoadFields.
	 */
	private static final String[] defaultXmlExportFields = 
	{
		"ApprovalDate",
		"ApprovalUserName",
		"ApprovalUserObjectId",
		"ChangeSetObjectId",
		"Date",
		"ForeignObjectId",
		"HeldDate",
		"OverrideUDFRAGType",
		"OverrideUdfCodeId",
		"OverrideUdfCost",
		"OverrideUdfEndDate",
		"OverrideUdfInteger",
		"OverrideUdfNumber",
		"OverrideUdfStartDate",
		"OverrideUdfText",
		"PendingUDFRAGType",
		"PendingUdfCodeId",
		"PendingUdfCost",
		"PendingUdfEndDate",
		"PendingUdfInteger",
		"PendingUdfNumber",
		"PendingUdfStartDate",
		"PendingUdfText",
		"ProjectObjectId",
		"RequestUserObjectId",
		"Status",
		"UDFDataType",
		"UDFTypeObjectId",
	};

	private static final String[] minimumXmlExportFields = 
	{
		"ApprovalUserObjectId",
		"ChangeSetObjectId",
		"ForeignObjectId",
		"ProjectObjectId",
		"UDFTypeObjectId",
	};

	/**
	 * Gets an array of default exportable fields for a <b>UserDefinedValueUpdate</b>
	 * object.
	 * @return an array of String values, where each value represents a field name.
	 */
	@Deprecated
	public static String[] getDefaultXMLExportFields()
	{
		int iNumFields = defaultXmlExportFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(defaultXmlExportFields, 0, fields, 0, iNumFields);
		return fields;
	}

	/**
	 * Gets an array of minimum exportable fields for a <b>UserDefinedValueUpdate</b>
	 * object.
	 * @return an array of String values, where each value represents a field name.
	 */
	public static String[] getMinimumXMLExportFields()
	{
		int iNumFields = minimumXmlExportFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(minimumXmlExportFields, 0, fields, 0, iNumFields);
		return fields;
	}

	@Override
	public String toString()
	{
		// Renders the object as export text in memory. A StringWriter holds no external resource,
		// so leaving the PrintWriter unclosed releases nothing, and the suppressed resource
		// warning has no effect.
		String newLine = System.getProperty("line.separator");
		String tab = "\t";
		String encoding = "UTF-8";
		StringWriter sw = new StringWriter();
		@SuppressWarnings("resource")
		PrintWriter pw = new PrintWriter(sw);

		UserDefinedValueUpdateExporter userdefinedvalueupdateExporter = new UserDefinedValueUpdateExporter(session, new XMLFormatter(tab, newLine, encoding));
		Set<String> hsFields = new HashSet<String>();
		// The names go into a HashSet, so any duplicate in the array is passed only once.
		String[] fields = getLoadedFieldNames2();
		for (int i = 0; i < fields.length; ++i)
		{
			hsFields.add(fields[i]);
		}

		try
		{
			userdefinedvalueupdateExporter.writeObject(pw, this, hsFields);
		}
		catch (Exception inner)
		{
			// Export errors are ignored; whatever was written so far is returned
		}

		// Flushes before reading the buffer, so text written before an ignored export failure is
		// still returned.
		pw.flush();
		return sw.toString();
	}

	/**
	 * Constructor used to initialize an object for a <i>create</i> operation.
	 * @param session the <b>Session</b> to associate with this object.
	 */
	public UserDefinedValueUpdate(Session session)
	{
		// Builds an empty object for create(). The required create fields must be set before
		// create() is called.
		super(session, UserDefinedValueUpdateDef.USERDEFINEDVALUEUPDATE_DEF);
	}

	/**
	 * Constructor used to initialize an object for a <i>load</i> operation.
	 * @param session the <b>Session</b> to associate with this object.
	 * @param caObjectId the ObjectId to associate with this object.
	 */
	public UserDefinedValueUpdate(Session session, ObjectId caObjectId)
		throws BusinessObjectException
	{
		super(session, UserDefinedValueUpdateDef.USERDEFINEDVALUEUPDATE_DEF, caObjectId);
	}

	/**
	 * Constructor used to initialize an object from a row of a row set.
	 */
	public UserDefinedValueUpdate(Session session, PrmRowSet rowSet, int iIndex)
		throws BusinessObjectException
	{
		super(session, UserDefinedValueUpdateDef.USERDEFINEDVALUEUPDATE_DEF, rowSet, iIndex);
	}

	/**
	 * Creates this UserDefinedValueUpdate object, checking the required create fields.
	 * @see #getRequiredCreateFields
	 * @return the ObjectId of the newly-created UserDefinedValueUpdate.
	 * @exception ServerException if a server error occurs.
	 * @exception NetworkException if a networking error occurs.
	 * @exception BusinessObjectException if a client error occurs.
	 */
	public ObjectId create()
		throws ServerException, NetworkException, BusinessObjectException
	{
		// Passes a fresh copy of the required names for the check made on create.
		return super.createObject(getRequiredCreateFields());
	}

	/**
	 * Creates multiple UserDefinedValueUpdate objects, checking the required create fields.
	 * @see #getRequiredCreateFields
	 * @param session the <b>Session</b> to create the UserDefinedValueUpdate objects in.
	 * @param objArray an array of UserDefinedValueUpdate objects to create.
	 * @return an array of ObjectIds, where each ObjectId represents a newly-created UserDefinedValueUpdate
	 * object.
	 * @exception ServerException if a server error occurs.
	 * @exception NetworkException if a networking error occurs.
	 * @exception BusinessObjectException if a client error occurs.
	 */
	public static ObjectId[] create(Session session, UserDefinedValueUpdate[] objArray)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// Batch form: every object in objArray is created in the given session against the same
		// required names.
		return BusinessObject.createObjects(
			session,
			getRequiredCreateFields(),
			objArray);
	}

	/**
	 * Convenience method for performing a query for a single UserDefinedValueUpdate object using 
	 * the UserDefinedValueUpdate's <b>ObjectId</b>  field.
	 * @param session the <b>Session</b> to load the UserDefinedValueUpdate object from.
	 * @param fields the fields to load.
	 * @param caObjectId the <b>ObjectId</b> to query against.
	 * @return the UserDefinedValueUpdate object.
	 * @exception ServerException if a server error occurs.
	 * @exception NetworkException if a networking error occurs.
	 * @exception BusinessObjectException if a client error occurs.
	 */
	public static UserDefinedValueUpdate load(Session session, String[] fields, ObjectId caObjectId)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// Both load overloads pass the same default-load list and all-fields set. Change them
		// together.
		return (UserDefinedValueUpdate)BusinessObject.loadObject(
			session,
			UserDefinedValueUpdateDef.USERDEFINEDVALUEUPDATE_DEF,
			getInternalDefaultLoadFields(),
			fields,
			caObjectId,
			getInternalAllFieldsSet(),
		null, null);
	}

	/**
	 * Convenience method for performing a query for multiple UserDefinedValueUpdate objects using 
	 * the UserDefinedValueUpdate's <b>ObjectId</b>  field.
	 * @param session the <b>Session</b> to load the UserDefinedValueUpdate objects from.
	 * @param fields the fields to load.
	 * @param objArray an array of ObjectId objects to query against.
	 * @return a <b>BOIterator</b> of UserDefinedValueUpdate objects that contains the resulting
	 * UserDefinedValueUpdate objects.
	 * @exception ServerException if a server error occurs.
	 * @exception NetworkException if a networking error occurs.
	 * @exception BusinessObjectException if a client error occurs.
	 */
	public static BOIterator<UserDefinedValueUpdate> load(Session session, String[] fields, ObjectId[] objArray)
		throws ServerException, NetworkException, BusinessObjectException
	{
		return BusinessObject.loadObjects(
			session,
			UserDefinedValueUpdateDef.USERDEFINEDVALUEUPDATE_DEF,
			getInternalDefaultLoadFields(),
			fields,
			objArray,
			getInternalAllFieldsSet(),
		null, null);
	}

	/**
	 * Updates this UserDefinedValueUpdate object.
	 * @exception ServerException if a server error occurs.
	 * @exception NetworkException if a networking error occurs.
	 * @exception BusinessObjectException if a client error occurs.
	 */
	@Override
	public void update()
		throws ServerException, NetworkException, BusinessObjectException
	{
		super.update();
	}

	/**
	 * Updates multiple UserDefinedValueUpdate objects.
	 * @param session the <b>Session</b> to update the UserDefinedValueUpdate objects in.
	 * @param objArray an array of UserDefinedValueUpdate objects to update.
	 * @exception ServerException if a server error occurs.
	 * @exception NetworkException if a networking error occurs.
	 * @exception BusinessObjectException if a client error occurs.
	 */
	public static void update(Session session, UserDefinedValueUpdate[] objArray)
		throws ServerException, NetworkException, BusinessObjectException
	{
		BusinessObject.updateObjects(
			session,
			objArray);
	}

	/**
	 * Deletes this UserDefinedValueUpdate object.
	 * @exception ServerException if a server error occurs.
	 * @exception NetworkException if a networking error occurs.
	 * @exception BusinessObjectException if a client error occurs.
	 */
	@Override
	public void delete()
		throws ServerException, NetworkException, BusinessObjectException
	{
		super.delete();
	}

	/**
	 * Deletes multiple UserDefinedValueUpdate objects.
	 * @param session the <b>Session</b> to delete the UserDefinedValueUpdate objects from.
	 * @param objArray an array of UserDefinedValueUpdate objects to delete.
	 * @exception ServerException if a server error occurs.
	 * @exception NetworkException if a networking error occurs.
	 * @exception BusinessObjectException if a client error occurs.
	 */
	public static void delete(Session session, UserDefinedValueUpdate[] objArray)
		throws ServerException, NetworkException, BusinessObjectException
	{
		BusinessObject.deleteObjects(
			session,
			objArray,
			null);
	}

	/**
	 * Index constants for field <a href="#getChangeSetObjectId()">ChangeSetObjectId</a>.
	 * @see #getChangeSetObjectId()
	 */
	public static final int _CHANGE_SET_OBJECT_ID = 0;

	/**
	 * Index constants for field <a href="#getUDFTypeObjectId()">UDFTypeObjectId</a>.
	 * @see #getUDFTypeObjectId()
	 */
	public static final int _UDF_TYPE_OBJECT_ID = 1;

	/**
	 * Index constants for field <a href="#getForeignObjectId()">ForeignObjectId</a>.
	 * @see #getForeignObjectId()
	 */
	public static final int _FOREIGN_OBJECT_ID = 3;

	/**
	 * Index constants for field <a href="#getUDFDataType()">UDFDataType</a>.
	 * @see #getUDFDataType()
	 */
	public static final int _UDF_DATA_TYPE = 5;

	/**
	 * Index constants for field <a href="#getProjectObjectId()">ProjectObjectId</a>.
	 * @see #getProjectObjectId()
	 */
	public static final int _PROJECT_OBJECT_ID = 6;

	/**
	 * Index constants for field <a href="#getDate()">Date</a>.
	 * @see #getDate()
	 */
	public static final int _DATE = 7;

	/**
	 * Index constants for field <a href="#getStatus()">Status</a>.
	 * @see #getStatus()
	 */
	public static final int _STATUS = 8;

	/**
	 * Index constants for field <a href="#getOverrideUdfText()">OverrideUdfText</a>.
	 * @see #getOverrideUdfText()
	 */
	public static final int _OVERRIDE_UDF_TEXT = 9;

	/**
	 * Index constants for field <a href="#getOverrideUDFRAGType()">OverrideUDFRAGType</a>.
	 * @see #getOverrideUDFRAGType()
	 */
	public static final int _OVERRIDE_U_D_F_R_A_G_TYPE = 10;

	/**
	 * Index constants for field <a href="#getPendingUdfText()">PendingUdfText</a>.
	 * @see #getPendingUdfText()
	 */
	public static final int _PENDING_UDF_TEXT = 11;

	/**
	 * Index constants for field <a href="#getPendingUDFRAGType()">PendingUDFRAGType</a>.
	 * @see #getPendingUDFRAGType()
	 */
	public static final int _PENDING_U_D_F_R_A_G_TYPE = 12;

	/**
	 * Index constants for field <a href="#getOverrideUdfStartDate()">OverrideUdfStartDate</a>.
	 * @see #getOverrideUdfStartDate()
	 */
	public static final int _OVERRIDE_UDF_START_DATE = 13;

	/**
	 * Index constants for field <a href="#getPendingUdfStartDate()">PendingUdfStartDate</a>.
	 * @see #getPendingUdfStartDate()
	 */
	public static final int _PENDING_UDF_START_DATE = 14;

	/**
	 * Index constants for field <a href="#getOverrideUdfEndDate()">OverrideUdfEndDate</a>.
	 * @see #getOverrideUdfEndDate()
	 */
	public static final int _OVERRIDE_UDF_END_DATE = 15;

	/**
	 * Index constants for field <a href="#getPendingUdfEndDate()">PendingUdfEndDate</a>.
	 * @see #getPendingUdfEndDate()
	 */
	public static final int _PENDING_UDF_END_DATE = 16;

	/**
	 * Index constants for field <a href="#getOverrideUdfCodeId()">OverrideUdfCodeId</a>.
	 * @see #getOverrideUdfCodeId()
	 */
	public static final int _OVERRIDE_UDF_CODE_ID = 17;

	/**
	 * Index constants for field <a href="#getPendingUdfCodeId()">PendingUdfCodeId</a>.
	 * @see #getPendingUdfCodeId()
	 */
	public static final int _PENDING_UDF_CODE_ID = 18;

	/**
	 * Index constants for field <a href="#getOverrideUdfNumber()">OverrideUdfNumber</a>.
	 * @see #getOverrideUdfNumber()
	 */
	public static final int _OVERRIDE_UDF_NUMBER = 19;

	/**
	 * Index constants for field <a href="#getPendingUdfNumber()">PendingUdfNumber</a>.
	 * @see #getPendingUdfNumber()
	 */
	public static final int _PENDING_UDF_NUMBER = 20;

	/**
	 * Index constants for field <a href="#getOverrideUdfInteger()">OverrideUdfInteger</a>.
	 * @see #getOverrideUdfInteger()
	 */
	public static final int _OVERRIDE_UDF_INTEGER = 21;

	/**
	 * Index constants for field <a href="#getPendingUdfInteger()">PendingUdfInteger</a>.
	 * @see #getPendingUdfInteger()
	 */
	public static final int _PENDING_UDF_INTEGER = 22;

	/**
	 * Index constants for field <a href="#getOverrideUdfCost()">OverrideUdfCost</a>.
	 * @see #getOverrideUdfCost()
	 */
	public static final int _OVERRIDE_UDF_COST = 23;

	/**
	 * Index constants for field <a href="#getPendingUdfCost()">PendingUdfCost</a>.
	 * @see #getPendingUdfCost()
	 */
	public static final int _PENDING_UDF_COST = 24;

	/**
	 * Index constants for field <a href="#getRequestUserObjectId()">RequestUserObjectId</a>.
	 * @see #getRequestUserObjectId()
	 */
	public static final int _REQUEST_USER_OBJECT_ID = 25;

	/**
	 * Index constants for field <a href="#getApprovalUserObjectId()">ApprovalUserObjectId</a>.
	 * @see #getApprovalUserObjectId()
	 */
	public static final int _APPROVAL_USER_OBJECT_ID = 29;

	/**
	 * Index constants for field <a href="#getApprovalUserName()">ApprovalUserName</a>.
	 * @see #getApprovalUserName()
	 */
	public static final int _APPROVAL_USER_NAME = 30;

	/**
	 * Index constants for field <a href="#getApprovalDate()">ApprovalDate</a>.
	 * @see #getApprovalDate()
	 */
	public static final int _APPROVAL_DATE = 32;

	/**
	 * Index constants for field <a href="#getHeldDate()">HeldDate</a>.
	 * @see #getHeldDate()
	 */
	public static final int _HELD_DATE = 33;

}
