package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.ActivityCodeUpdateDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.enm.ApprovalStatus;
import com.pelsavia.integration.client.xml.xmlexporter.objects.ActivityCodeUpdateExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

/**
 * This is a class representing a project-specific activity code proposed change object.
 */
public class ActivityCodeUpdate
    extends BusinessObject
{
    // **************************************************************************
    // Fields
    // **************************************************************************
    /**
     * ChangeSet object ID that this proposed activity code update belongs to.
     * <p>
     * javaTypeName: ObjectId, javaType: com.pelsavia.common.value.ObjectId,
     * defaultValue: N/A,
     * maxLength: N/A, precision: N/A, scale: N/A, reference: N/A.
     * This field is required when creating a new ActivityCodeUpdate object.
     * This field is writable and may be set after the business object has been created.
     */
    public ObjectId getChangeSetObjectId()
        throws BusinessObjectException
    {
        // Each getter and its setter use the same fixed storage index. The indexes used are not
        // contiguous, so check the index a field uses before adding or moving one.
        return getObjectId4(0);
    }

    public void setChangeSetObjectId(ObjectId val)
        throws BusinessObjectException
    {
        // Null is rejected before storing because this field is required on create. A failed set
        // leaves the earlier value in place.
        if (val == null)
            throw new InvalidValueException("Field \"ChangeSetObjectId\" in ActivityCodeUpdate may not be set to null.");
        setObjectIdField(0, val);
    }
    /**
     * Project object ID that this proposed activity code update belongs to.
     * <p>
     * javaTypeName: ObjectId, javaType: com.pelsavia.common.value.ObjectId,
     * defaultValue: N/A,
     * maxLength: N/A, precision: N/A, scale: N/A, reference: N/A.
     * This field is read-only and may not be set.
     */
    public ObjectId getProjectObjectId()
        throws BusinessObjectException
    {
        // Read-only: no setter exists, and the field is absent from writableFields.
        return getObjectId4(1);
    }
    /**
     * Activity code type Id.
     * <p>
     * javaTypeName: ObjectId, javaType: com.pelsavia.common.value.ObjectId,
     * defaultValue: N/A,
     * maxLength: N/A, precision: N/A, scale: N/A, reference: N/A.
     * This field is required when creating a new ActivityCodeUpdate object.
     * This field is writable and may be set after the business object has been created.
     */
    public ObjectId getActivityCodeTypeObjectId()
        throws BusinessObjectException
    {
        return getObjectId4(2);
    }

    public void setActivityCodeTypeObjectId(ObjectId val)
        throws BusinessObjectException
    {
        // Null is rejected before storing, as this is a required create field.
        if (val == null)
            throw new InvalidValueException("Field \"ActivityCodeTypeObjectId\" in ActivityCodeUpdate may not be set to null.");
        setObjectIdField(2, val);
    }
    /**
     * Date that this proposed activity code update was created.
     * <p>
     * javaTypeName: Date, javaType: java.util.Date,
     * defaultValue: null, maxLength: N/A,
     * precision: N/A, scale: N/A, reference: N/A.
     * This field is read-only and may not be set.
     */
    public java.util.Date getDate()
        throws BusinessObjectException
    {
        return getDate2(4);
    }
    /**
     * Approval Status.
     * <p>
     * javaTypeName: ApprovalStatus, javaType: com.pelsavia.integration.client.bo.enm.ApprovalStatus,
     * defaultValue: PENDING, maxLength: N/A,
     * precision: N/A, scale: N/A, reference: N/A.
     * This field is writable and may be set after the business object has been created.
     */
    public ApprovalStatus getStatus()
        throws BusinessObjectException
    {
        // Status is stored as its string value and mapped back on each read.
        String dbStatus = getFieldStringValue(5);
        ApprovalStatus status = ApprovalStatus.getApprovalStatus(dbStatus);
        // A status that cannot be mapped, or one that maps to NULL, reads as PENDING, the
        // documented default. An object whose status was never stored therefore reports PENDING
        // instead of null.
        if (status == null || status.equals(ApprovalStatus.NULL))
            return ApprovalStatus.getApprovalStatus("PENDING");
        else
            return status;
    }

    public void setStatus(ApprovalStatus val)
        throws BusinessObjectException
    {
        // Null and NULL are both refused. Any status written through this setter is therefore a
        // real value from val.getValue().
        if (val == null || val == ApprovalStatus.NULL)
            throw new InvalidValueException("Field \"Status\" in ActivityCodeUpdate may not be set to null.");
        setStringField(5, val.getValue());
    }
    /**
     * Object ID of activity code value being overridden by the proposed activity code update.
     * <p>
     * javaTypeName: ObjectId, javaType: com.pelsavia.common.value.ObjectId,
     * defaultValue: N/A,
     * maxLength: N/A, precision: N/A, scale: N/A, reference: N/A.
     * This field is writable and may be set after the business object has been created.
     */
    public ObjectId getOverrideActivityCodeId()
        throws BusinessObjectException
    {
        return getObjectId4(6);
    }

    public void setOverrideActivityCodeId(ObjectId val)
        throws BusinessObjectException
    {
        // There is no null check, so passing null clears the override link.
        setObjectIdField(6, val);
    }
    /**
     * Object ID of a new activity code value requested through the proposed activity code update. 
     * <p>
     * javaTypeName: ObjectId, javaType: com.pelsavia.common.value.ObjectId,
     * defaultValue: N/A,
     * maxLength: N/A, precision: N/A, scale: N/A, reference: N/A.
     * This field is writable and may be set after the business object has been created.
     */
    public ObjectId getPendingActivityCodeId()
        throws BusinessObjectException
    {
        return getObjectId4(7);
    }

    public void setPendingActivityCodeId(ObjectId val)
        throws BusinessObjectException
    {
        // There is no null check, so null clears the pending link.
        setObjectIdField(7, val);
    }
    /**
     * Object ID of the user who created the proposed change.
     * <p>
     * javaTypeName: ObjectId, javaType: com.pelsavia.common.value.ObjectId,
     * defaultValue: N/A,
     * maxLength: N/A, precision: N/A, scale: N/A, reference: N/A.
     * This field is read-only and may not be set.
     */
    public ObjectId getRequestUserObjectId()
        throws BusinessObjectException
    {
        return getObjectId4(8);
    }
    /**
     * Activity Object ID associated with the proposed change.
     * <p>
     * javaTypeName: ObjectId, javaType: com.pelsavia.common.value.ObjectId,
     * defaultValue: N/A,
     * maxLength: N/A, precision: N/A, scale: N/A, reference: N/A.
     * This field is required when creating a new ActivityCodeUpdate object.
     * This field is writable and may be set after the business object has been created.
     */
    public ObjectId getActivityObjectId()
        throws BusinessObjectException
    {
        return getObjectId4(9);
    }

    public void setActivityObjectId(ObjectId val)
        throws BusinessObjectException
    {
        // Null is rejected before storing, as this is a required create field.
        if (val == null)
            throw new InvalidValueException("Field \"ActivityObjectId\" in ActivityCodeUpdate may not be set to null.");
        setObjectIdField(9, val);
    }
    /**
     * The Object ID of the user approving the change.
     * <p>
     * javaTypeName: ObjectId, javaType: com.pelsavia.common.value.ObjectId,
     * defaultValue: N/A,
     * maxLength: N/A, precision: N/A, scale: N/A, reference: N/A.
     * This field is writable and may be set after the business object has been created.
     */
    public ObjectId getApprovalUserObjectId()
        throws BusinessObjectException
    {
        return getObjectId4(13);
    }

    public void setApprovalUserObjectId(ObjectId val)
        throws BusinessObjectException
    {
        // There is no null check, so null clears the approving user.
        setObjectIdField(13, val);
    }
    /**
     * The name of the user approving the change.
     * <p>
     * javaTypeName: String, javaType: java.lang.String,
     * defaultValue: N/A, maxLength: 255,
     * precision: N/A, scale: N/A, reference: N/A.
     * This field is writable and may be set after the business object has been created.
     */
    public String getApprovalUserName()
        throws BusinessObjectException
    {
        return getFieldStringValue(15);
    }

    public void setApprovalUserName(String val)
        throws BusinessObjectException
    {
        // Null passes, and so do exactly 255 characters. 256 characters throws before anything is
        // stored.
        if (val != null && val.length() > 255)
            throw new InvalidValueException("Field \"ApprovalUserName\" in ActivityCodeUpdate may not contain more than 255 characters.");
        setStringField(15, val);
    }
    /**
     * The date of approval for the change.
     * <p>
     * javaTypeName: Date, javaType: java.util.Date,
     * defaultValue: null, maxLength: N/A,
     * precision: N/A, scale: N/A, reference: N/A.
     * This field is writable and may be set after the business object has been created.
     */
    public java.util.Date getApprovalDate()
        throws BusinessObjectException
    {
        return getDate2(17);
    }

    public void setApprovalDate(java.util.Date val)
        throws BusinessObjectException
    {
        setDateField(17, val);
    }
    /**
     * The date change set was held for.
     * <p>
     * javaTypeName: Date, javaType: java.util.Date,
     * defaultValue: null, maxLength: N/A,
     * precision: N/A, scale: N/A, reference: N/A.
     * This field is writable and may be set after the business object has been created.
     */
    public java.util.Date getHeldDate()
        throws BusinessObjectException
    {
        return getDate2(19);
    }

    public void setHeldDate(java.util.Date val)
        throws BusinessObjectException
    {
        setDateField(19, val);
    }
    /**
     * The name of the activity code type.
     * <p>
     * javaTypeName: String, javaType: java.lang.String,
     * defaultValue: N/A, maxLength: 40,
     * precision: N/A, scale: N/A, reference: N/A.
     * This field is writable and may be set after the business object has been created.
     */
    public String getActivityCodeType()
        throws BusinessObjectException
    {
        return getFieldStringValue(21);
    }

    public void setActivityCodeType(String val)
        throws BusinessObjectException
    {
        // The limit is 40 characters. Null passes, and 41 characters throws before storing.
        if (val != null && val.length() > 40)
            throw new InvalidValueException("Field \"ActivityCodeType\" in ActivityCodeUpdate may not contain more than 40 characters.");
        setStringField(21, val);
    }
    /**
     * The name of the activity code value being requested through the proposed activity code update.
     * <p>
     * javaTypeName: String, javaType: java.lang.String,
     * defaultValue: N/A, maxLength: 120,
     * precision: N/A, scale: N/A, reference: N/A.
     * This field is writable and may be set after the business object has been created.
     */
    public String getPendingActivityCodeName()
        throws BusinessObjectException
    {
        return getFieldStringValue(22);
    }

    public void setPendingActivityCodeName(String val)
        throws BusinessObjectException
    {
        // The limit is 120 characters. Null passes, and 121 characters throws before storing.
        if (val != null && val.length() > 120)
            throw new InvalidValueException("Field \"PendingActivityCodeName\" in ActivityCodeUpdate may not contain more than 120 characters.");
        setStringField(22, val);
    }
    /**
     * The name of the activity code value being overridden by the proposed activity code update.
     * <p>
     * javaTypeName: String, javaType: java.lang.String,
     * defaultValue: N/A, maxLength: 120,
     * precision: N/A, scale: N/A, reference: N/A.
     * This field is writable and may be set after the business object has been created.
     */
    public String getOverrideActivityCodeName()
        throws BusinessObjectException
    {
        return getFieldStringValue(23);
    }

    public void setOverrideActivityCodeName(String val)
        throws BusinessObjectException
    {
        // The same 120-character limit as the pending name. Null passes.
        if (val != null && val.length() > 120)
            throw new InvalidValueException("Field \"OverrideActivityCodeName\" in ActivityCodeUpdate may not contain more than 120 characters.");
        setStringField(23, val);
    }

    // **************************************************************************
    // Required Fields
    // **************************************************************************
    private static final String[] requiredCreateFields =
    {
        "ActivityCodeTypeObjectId",
        "ActivityObjectId",
        "ChangeSetObjectId",
    };

    public static String[] getRequiredCreateFields()
    {
        // This returns a copy, so callers cannot alter the shared static array. The other array
        // getters below follow the same pattern.
        int iSize = requiredCreateFields.length;
        String[] result = new String[iSize];
        System.arraycopy(requiredCreateFields, 0, result, 0, iSize);
        return result;
    }

    // **************************************************************************
    // Filterable Fields
    // **************************************************************************
    private static final String[] filterableFields =
    {
        "ActivityCodeType",
        "ActivityCodeTypeObjectId",
        "ActivityObjectId",
        "ApprovalDate",
        "ApprovalUserName",
        "ApprovalUserObjectId",
        "ChangeSetObjectId",
        "Date",
        "HeldDate",
        "OverrideActivityCodeId",
        "PendingActivityCodeId",
        "ProjectObjectId",
        "RequestUserObjectId",
        "Status",
    };

    public static String[] getFilterableFields()
    {
        // Filterable fields are every field except the two activity code names.
        int iSize = filterableFields.length;
        String[] result = new String[iSize];
        System.arraycopy(filterableFields, 0, result, 0, iSize);
        return result;
    }

    // **************************************************************************
    // Internal Default Load Fields
    // **************************************************************************
    private static final String[] internalDefaultLoadFields =
    {
        "ActivityCodeTypeObjectId",
        "ActivityObjectId",
        "ApprovalUserObjectId",
        "ChangeSetObjectId",
        "ProjectObjectId",
    };

    public static String[] getInternalDefaultLoadFields()
    {
        // These five ObjectId fields are what the load methods pass as the internal default load
        // fields.
        int iSize = internalDefaultLoadFields.length;
        String[] result = new String[iSize];
        System.arraycopy(internalDefaultLoadFields, 0, result, 0, iSize);
        return result;
    }

    // **************************************************************************
    // All Fields
    // **************************************************************************
    private static final String[] allFields =
    {
        "ActivityCodeType",
        "ActivityCodeTypeObjectId",
        "ActivityObjectId",
        "ApprovalDate",
        "ApprovalUserName",
        "ApprovalUserObjectId",
        "ChangeSetObjectId",
        "Date",
        "HeldDate",
        "OverrideActivityCodeId",
        "OverrideActivityCodeName",
        "PendingActivityCodeId",
        "PendingActivityCodeName",
        "ProjectObjectId",
        "RequestUserObjectId",
        "Status",
    };

    public static String[] getAllFields()
    {
        int iSize = allFields.length;
        String[] result = new String[iSize];
        System.arraycopy(allFields, 0, result, 0, iSize);
        return result;
    }

    /**
     * This set is filled once from allFields in the static block below. That block relies on
     * allFields being declared above it, since static initializers run in textual order.
     */
    private static final java.util.Set<String> allFieldsSet = new java.util.HashSet<String>();

    static
    {
        for (int i = 0; i < allFields.length; i++)
            allFieldsSet.add(allFields[i]);
    }

    // **************************************************************************
    // Internal All Fields
    // **************************************************************************
    protected static java.util.Set<String> getAllFieldsSet()
    {
        // The shared set itself is returned, not a copy. Changing it changes it for every caller.
        return allFieldsSet;
    }

    public static String[] getInternalAllFields()
    {
        // Internal all fields are the same as all fields, returned as a fresh copy.
        return getAllFields();
    }

    public static java.util.Set<String> getInternalAllFieldsSet()
    {
        return getAllFieldsSet();
    }

    // **************************************************************************
    // Writable Fields
    // **************************************************************************
    private static final String[] writableFields =
    {
        "ActivityCodeType",
        "ActivityCodeTypeObjectId",
        "ActivityObjectId",
        "ApprovalDate",
        "ApprovalUserName",
        "ApprovalUserObjectId",
        "ChangeSetObjectId",
        "HeldDate",
        "OverrideActivityCodeId",
        "OverrideActivityCodeName",
        "PendingActivityCodeId",
        "PendingActivityCodeName",
        "Status",
    };

    public static String[] getWritableFields()
    {
        // Writable fields are all fields except Date, ProjectObjectId and RequestUserObjectId, the
        // three without setters.
        int iSize = writableFields.length;
        String[] result = new String[iSize];
        System.arraycopy(writableFields, 0, result, 0, iSize);
        return result;
    }

    // **************************************************************************
    // Default XML Export Fields
    // Deprecated.
    // **************************************************************************
    private static final String[] defaultXmlExportFields =
    {
        "ActivityCodeType",
        "ActivityCodeTypeObjectId",
        "ActivityObjectId",
        "ApprovalDate",
        "ApprovalUserName",
        "ApprovalUserObjectId",
        "ChangeSetObjectId",
        "Date",
        "HeldDate",
        "OverrideActivityCodeId",
        "OverrideActivityCodeName",
        "PendingActivityCodeId",
        "PendingActivityCodeName",
        "ProjectObjectId",
        "RequestUserObjectId",
        "Status",
    };

    /**
     * Gets the default list of fields available for export to XML
     * for a {@linkplain BusinessObject}.
     */
    @Deprecated
    public static String[] getDefaultXMLExportFields()
    {
        // This has the same contents as allFields and is kept only for the deprecated getter.
        int iSize = defaultXmlExportFields.length;
        String[] result = new String[iSize];
        System.arraycopy(defaultXmlExportFields, 0, result, 0, iSize);
        return result;
    }

    // **************************************************************************
    // Minimum XML Export Fields
    // **************************************************************************
    private static final String[] minimumXmlExportFields =
    {
        "ActivityCodeTypeObjectId",
        "ActivityObjectId",
        "ApprovalUserObjectId",
        "ChangeSetObjectId",
        "ProjectObjectId",
    };

    /**
     * Gets the minimum required list of fields available for export to XML
     * for a {@linkplain BusinessObject}.
     */
    public static String[] getMinimumXMLExportFields()
    {
        // This list matches internalDefaultLoadFields, five ObjectId fields.
        int iSize = minimumXmlExportFields.length;
        String[] result = new String[iSize];
        System.arraycopy(minimumXmlExportFields, 0, result, 0, iSize);
        return result;
    }

    // **************************************************************************
    // String representation utility
    // **************************************************************************
    @Override
    public String toString()
    {
		// The text is the XML export of this object, indented with tabs, using the platform line
		// separator and UTF-8.
		String strNewline = System.getProperty("line.separator");
		String strIndent = "\t";
		String strEncoding = "UTF-8";

		java.io.StringWriter sw = new java.io.StringWriter();
		java.io.PrintWriter pw = new java.io.PrintWriter(sw);
		
		ActivityCodeUpdateExporter businessObjectExporter =
			new ActivityCodeUpdateExporter(
				session,
				new XMLFormatter(strIndent, strNewline, strEncoding));
		
		java.util.Set<String> hsFields = new java.util.HashSet<String>();

		// Only loaded fields are exported, so an object loaded with few fields prints only those.
		String[] fields = getLoadedFieldNames2();
		for (int j = 0; j < fields.length; j++)
			hsFields.add(fields[j]);
			
		// Export errors are swallowed, so toString never throws from here. On failure it returns
		// whatever was written before the error, which may be empty.
		try
		{
			businessObjectExporter.export(pw, this, hsFields);
		}
		catch (Exception e)
		{
			// export errors are ignored
		}
		// The flush makes buffered output reach the StringWriter before it is read.
		pw.flush();
		
		return sw.toString();
    }

    // **************************************************************************
    // Methods
    // **************************************************************************
    /**
     * Constructs an ActivityCodeUpdate object.
     */
    public ActivityCodeUpdate(Session session)
    {
        super(session, ActivityCodeUpdateDef.ACTIVITYCODEUPDATE_DEF);
    }

    public ActivityCodeUpdate(
        Session session,
        ObjectId objectId)
        throws BusinessObjectException
    {
        super(session, ActivityCodeUpdateDef.ACTIVITYCODEUPDATE_DEF, objectId);
    }

    public ActivityCodeUpdate(
        Session session,
        PrmRowSet rowSet,
        int iIndex)
        throws BusinessObjectException
    {
        super(session, ActivityCodeUpdateDef.ACTIVITYCODEUPDATE_DEF, rowSet, iIndex);
    }

    public ObjectId create()
        throws ServerException, NetworkException, BusinessObjectException
    {
        // A fresh copy of the three required field names is passed along with the create.
        return super.createObject(getRequiredCreateFields());
    }

    public static ObjectId[] create(
        Session session,
        ActivityCodeUpdate[] objects)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The batch create uses the same required field list as the single create.
        return createObjects(session, getRequiredCreateFields(), objects);
    }

    public static ActivityCodeUpdate load(
        Session session,
        String[] fields,
        ObjectId objectId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The default load fields and the all-fields set go in alongside the caller's fields. The
        // cast matches the definition passed in.
        return (ActivityCodeUpdate)loadObject(session, 
            ActivityCodeUpdateDef.ACTIVITYCODEUPDATE_DEF, 
            getInternalDefaultLoadFields(), 
            fields, 
            objectId, 
            getInternalAllFieldsSet(), 
            null, 
            null);
    }
    
    public static BOIterator<ActivityCodeUpdate> load(
        Session session,
        String[] fields,
        ObjectId[] objectIds)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The multi-id load takes the same field arguments as the single-id load.
        return loadObjects(session, ActivityCodeUpdateDef.ACTIVITYCODEUPDATE_DEF, 
            getInternalDefaultLoadFields(), 
            fields, 
            objectIds, 
            getInternalAllFieldsSet(), null, null);
    }
    
    @Override
    public void update()
        throws ServerException, NetworkException, BusinessObjectException
    {
        // This only calls the inherited update.
        super.update();
    }

    public static void update(
        Session session,
        ActivityCodeUpdate[] boArr)
        throws ServerException, NetworkException, BusinessObjectException
    {
        BusinessObject.updateObjects(session, boArr);
    }

    @Override
    public void delete()
        throws ServerException, NetworkException, BusinessObjectException
    {
        // This only calls the inherited delete.
        super.delete();
    }

    public static void delete(
        Session session,
        ActivityCodeUpdate[] boArr)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Batch delete passes null as the third argument.
        BusinessObject.deleteObjects(session, boArr, null);
    }
}
