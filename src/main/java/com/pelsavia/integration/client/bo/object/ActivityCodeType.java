/*
 * Client-side business object for one activity code type record, described by ActivityCodeTypeDef.
 * Its typed getters and setters read and write fixed field slots by index, and setters check
 * values before storing them. Static create, load, update and delete methods pass this type's
 * definition, field lists or object arrays to the shared BusinessObject routines. Instance query
 * methods fetch related activity codes and code assignments by pairing this object's ObjectId with
 * a link field on the other record. Fixed static field-name lists are handed out as fresh copies.
 * toString renders the loaded fields through the XML exporter.
 */
package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.ActivityActivityCodeDef;
import com.pelsavia.bo.schema.def.ActivityCodeDef;
import com.pelsavia.bo.schema.def.ActivityCodeTypeDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidFieldException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.enm.ActivityCodeTypeScope;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ActivityCodeTypeExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class ActivityCodeType extends BusinessObject
{
    /**
     * The three constructors differ only in where the data comes from: nothing, an ObjectId, or
     * row iIndex of an already fetched row set. Each passes the same ACTIVITYCODETYPE_DEF
     * definition to the base class.
     */
    public ActivityCodeType(Session session)
    {
        super(session, ActivityCodeTypeDef.ACTIVITYCODETYPE_DEF);
    }

    public ActivityCodeType(Session session, ObjectId objId)
        throws BusinessObjectException
    {
        super(session, ActivityCodeTypeDef.ACTIVITYCODETYPE_DEF, objId);
    }

    public ActivityCodeType(Session session, PrmRowSet rowSet, int iIndex)
        throws BusinessObjectException
    {
        super(session, ActivityCodeTypeDef.ACTIVITYCODETYPE_DEF, rowSet,
            iIndex);
    }

    /**
     * Passes a fresh copy of the required-create list to the base create routine. That list holds
     * only Name.
     */
    public ObjectId create()
        throws ServerException, NetworkException, BusinessObjectException
    {
        return super.createObject(getRequiredCreateFields());
    }

    /**
     * Batch form of create: the whole array goes to the shared routine in one call, with the same
     * required-field list, and one ObjectId comes back per element in the result array.
     */
    public static ObjectId[]
    create(Session session, ActivityCodeType[] activityCodeTypes)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return (BusinessObject.createObjects(session,
            getRequiredCreateFields(), activityCodeTypes));
    }

    /**
     * Besides the caller's fields, this passes the internal default load fields (EPSObjectId,
     * ObjectId, ProjectObjectId, Scope) and the set of all known field names. The two trailing
     * arguments are left null.
     */
    public static ActivityCodeType
    load(Session session, String[] fields, ObjectId objId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return (ActivityCodeType)BusinessObject.loadObject(session,
            ActivityCodeTypeDef.ACTIVITYCODETYPE_DEF,
            getInternalDefaultLoadFields(), fields, objId,
            getInternalAllFieldsSet(), null, null);
    }

    /**
     * Same arguments as the single-object load, but takes an array of ObjectIds and returns an
     * iterator rather than one cast object.
     */
    public static BOIterator<ActivityCodeType>
    load(Session session, String[] fields, ObjectId[] objIds)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return (BusinessObject.loadObjects(session,
            ActivityCodeTypeDef.ACTIVITYCODETYPE_DEF,
            getInternalDefaultLoadFields(), fields, objIds,
            getInternalAllFieldsSet(), null, null));
    }

    /**
     * Only delegates to the base class. The batch form below hands the array to updateObjects.
     */
    @Override
    public void update()
        throws ServerException, NetworkException, BusinessObjectException
    {
        super.update();
    }

    public static void
    update(Session session, ActivityCodeType[] activityCodeTypes)
        throws ServerException, NetworkException, BusinessObjectException
    {
        BusinessObject.updateObjects(session, activityCodeTypes);
    }

    @Override
    public void delete()
        throws ServerException, NetworkException, BusinessObjectException
    {
        super.delete();
    }

    /**
     * Deletes all given objects through deleteObjects, passing null as its third argument.
     */
    public static void
    delete(Session session, ActivityCodeType[] activityCodeTypes)
        throws ServerException, NetworkException, BusinessObjectException
    {
        BusinessObject.deleteObjects(session, activityCodeTypes, null);
    }

    /**
     * Fetches top-level codes of this type. The fixed filter keeps only codes whose ParentObjectId
     * is NULL, and the order-by is empty. The two one-element arrays pair this object's ObjectId
     * with each code's CodeTypeObjectId field.
     */
    public BOIterator<ActivityCode>
    loadRootActivityCodes(String[] fields)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return queryWithAddOns(
            ActivityCodeDef.ACTIVITYCODE_DEF,
            ActivityCode.getInternalDefaultLoadFields(),
            fields,
            "ParentObjectId is NULL",
            "",
            new String[]{"ObjectId"},
            new String[]{"CodeTypeObjectId"},
            ActivityCode.getInternalAllFieldsSet(),
            null,null);
    }

    /**
     * Like loadRootActivityCodes, but the caller supplies the where clause and order-by, so child
     * codes are included unless the caller filters them out.
     */
    public BOIterator<ActivityCode> loadAllActivityCodes(String[] fields,
                                                         String sWhereClause,
                                                         String sOrderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return queryWithAddOns(
            ActivityCodeDef.ACTIVITYCODE_DEF,
            ActivityCode.getInternalDefaultLoadFields(),
            fields,
            sWhereClause,
            sOrderBy,
            new String[]{"ObjectId"},
            new String[]{"CodeTypeObjectId"},
            ActivityCode.getInternalAllFieldsSet(),
            null,null);
    }


    /**
     * Queries assignment records rather than codes. The link field on the assignment side is
     * ActivityCodeTypeObjectId, while this object still supplies its ObjectId.
     */
    public BOIterator<ActivityCodeAssignment>
    loadActivityCodeAssignments(
        String[] fields, String sWhereClause, String sOrderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return queryWithAddOns(
            ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_DEF,
            ActivityCodeAssignment.getInternalDefaultLoadFields(),
            fields,
            sWhereClause,
            sOrderBy,
            new String[]{"ObjectId"},
            new String[]{"ActivityCodeTypeObjectId"},
            ActivityCodeAssignment.getInternalAllFieldsSet(),
            null,null);
    }


    // deprecated methods
    @Deprecated public static String
    getCodeValueObjectIdFieldName(ObjectId codeTypeObjectId)
    {
        // The deprecated static helpers only forward to the same-named BusinessObject statics and
        // add no behaviour.
        return BusinessObject.getCodeValueObjectIdFieldName(codeTypeObjectId);
    }

    /**
     * Instance form: it may throw BusinessObjectException, while the static form above declares no
     * checked exception.
     */
    @Override
    @Deprecated public String getCodeValueObjectIdFieldName()
        throws BusinessObjectException
    {
        return super.getCodeValueObjectIdFieldName();
    }

    @Deprecated public static String
    getCodeValueFieldName(ObjectId codeTypeObjectId)
    {
        return BusinessObject.getCodeValueFieldName(codeTypeObjectId);
    }

    @Override
    @Deprecated public String getCodeValueFieldName()
        throws BusinessObjectException
    {
        return super.getCodeValueFieldName();
    }

    /**
     * The parse helpers throw InvalidFieldException when the base routine rejects the field name.
     */
    @Deprecated public static ObjectId
    parseCodeValueObjectIdFieldName(String sFieldName)
        throws InvalidFieldException
    {
        return BusinessObject.parseCodeValueObjectIdFieldName(sFieldName);
    }

    @Deprecated public static ObjectId
    parseCodeValueFieldName(String sFieldName)
        throws InvalidFieldException
    {
        return BusinessObject.parseCodeValueFieldName(sFieldName);
    }


    // field access methods
    @Override
    public ObjectId getObjectId()
        throws BusinessObjectException
    {        
       // Accessors use fixed slot indexes: 0 ObjectId, 1 ProjectObjectId, 2 EPSObjectId, 3 Name, 5
       // SequenceNumber, 6 Length, 7 IsSecureCode, 8 Scope, 9 to 12 creation and update audit
       // data, 13 IsBaseline. No accessor here uses slot 4.
       return getObjectId4(0);
    }

    @Override
    public void setObjectId(ObjectId objectId)
        throws BusinessObjectException
    {
        // A null ObjectId is rejected here, before the slot is touched, so the stored value is
        // left unchanged.
        if (objectId == null)
        {
            throw new InvalidValueException("Field \"ObjectId\" in " +
                "ActivityCodeType may not be set to null.");
        }
        
        setObjectIdField(0, objectId);
    }

    public ObjectId getProjectObjectId()
        throws BusinessObjectException
    {        
       return getObjectId4(1);
    }

    public void setProjectObjectId(ObjectId projectObjectId)
        throws BusinessObjectException
    {
        // Unlike setObjectId, this setter and setEPSObjectId pass null straight through, so both
        // links can be cleared.
        setObjectIdField(1, projectObjectId);
    }

    public ObjectId getEPSObjectId()
        throws BusinessObjectException
    {        
       return getObjectId4(2);
    }

    public void setEPSObjectId(ObjectId epsObjectId)
        throws BusinessObjectException
    {
        setObjectIdField(2, epsObjectId);
    }

    public String getName()
        throws BusinessObjectException
    {        
        return getFieldStringValue(3);
    }

    public void setName(String name)
        throws BusinessObjectException
    {
        // Checks run in this order: null, then more than 40 characters, then blank. For example, a
        // 41-character name fails the second check. Three spaces pass the length check but trim to
        // zero and are rejected. The untrimmed string is stored, so " A " keeps its spaces.
        if (name == null)
        {
            throw new InvalidValueException("Field \"Name\" in " +
                "ActivityCodeType may not be set to null.");
        }

        if (name.length() > 40)
        {
            throw new InvalidValueException("Field \"Name\" in " +
                "ActivityCodeType may not contain more than 40 characters.");
        }

        if (name.trim().length() ==  0)
        {
            throw new InvalidValueException("Field \"Name\" in " +
                "ActivityCodeType may not be of zero length.");
        }

        setStringField(3, name);
    }

    public int getSequenceNumber()
        throws BusinessObjectException
    {        
        // SequenceNumber is read through getFieldIdValue and returned as a plain int. Its setter
        // has no range check.
        return getFieldIdValue(5);
    }

    public void setSequenceNumber(int sequenceNumber)
        throws BusinessObjectException
    {
        setIntField(5, sequenceNumber);
    }

    public int getLength()
        throws BusinessObjectException
    {        
        return getFieldIdValue(6);
    }

    public void setLength(int length)
        throws BusinessObjectException
    {
        // Accepts 1 to 20 inclusive. For example, 0 fails the first check, 21 fails the second,
        // and 20 is stored.
        if (length < 1)
        {
            throw new InvalidValueException("Value for field \"Length\" in " +
                "ActivityCodeType may not be set to less than 1.");
        }

        if (length > 20)
        {
            throw new InvalidValueException("Value for field \"Length\" in " +
                "ActivityCodeType may not be set to greater than 20.");
        }

        setIntField(6, length);
    }

    public boolean getIsSecureCode()
        throws BusinessObjectException
    {
        // The YesNo value can carry a null Boolean when the field is unset. That case is reported
        // as false rather than passed on to the caller.
        Boolean value = getYesNo(7).getBoolean();

        if (value == null)
        {
            return false;
        }

        return value.booleanValue();
    }

    public void setIsSecureCode(boolean isSecureCode)
        throws BusinessObjectException
    {
        // The boolean is converted to a YesNo before storing, so this setter never stores an unset
        // value.
        setYesNoField(7, YesNo.getYesNo(isSecureCode));
    }

    public ActivityCodeTypeScope getScope()
        throws BusinessObjectException
    {
        // The stored string is mapped back to the enum. The fallback below covers both a string
        // with no matching constant and the NULL constant.
        String sType = getFieldStringValue(8);
        ActivityCodeTypeScope r = ActivityCodeTypeScope.
            getActivityCodeTypeScope(sType);

        // An unset Scope is reported as AS_Global.
        if ( r==null || r.equals(ActivityCodeTypeScope.NULL) )
        {
            r = ActivityCodeTypeScope.getActivityCodeTypeScope("AS_Global");
        }

        return r;
    }

    public void setScope(ActivityCodeTypeScope enm)
        throws BusinessObjectException
    {
        // Both a null reference and the NULL constant are refused, so Scope cannot be cleared
        // through this setter. Only the enum's string value is stored.
        if (enm == null || enm == ActivityCodeTypeScope.NULL)
        {
            throw new InvalidValueException("Field \"Scope\" in " +
                "ActivityCodeType may not be set to null.");
        }

        setStringField(8, enm.getValue());
    }

    public Date getCreateDate()
        throws BusinessObjectException
    {        
        // The dates, audit users and IsBaseline have getters but no setters, and they are absent
        // from writableFields.
        return getDate2(9);
    }

    public Date getLastUpdateDate()
        throws BusinessObjectException
    {        
        return getDate2(10);
    }

    public String getCreateUser()
        throws BusinessObjectException
    {        
        return getFieldStringValue(11);
    }

    public String getLastUpdateUser()
        throws BusinessObjectException
    {        
        return getFieldStringValue(12);
    }

    public boolean getIsBaseline()
        throws BusinessObjectException
    {
        // Same handling as getIsSecureCode: an unset YesNo reads as false.
        Boolean value = getYesNo(13).getBoolean();

        if (value == null)
        {
            return false;
        }

        return value.booleanValue();
    }


    // static field related methods

    private static final String[] requiredCreateFields =
    {
        "Name",
    };

    /**
     * Returns a new array on every call, so changing the returned array leaves the static list
     * intact. The other public list getters below follow the same pattern.
     */
    public static String[] getRequiredCreateFields()
    {
        int iNumFields = requiredCreateFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(requiredCreateFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Every name in allFields except EPSObjectId, so EPSObjectId is the one field not listed as
     * filterable.
     */
    private static final String[] filterableFields =
    {
        "CreateDate",
        "CreateUser",
        "IsBaseline",
        "IsSecureCode",
        "LastUpdateDate",
        "LastUpdateUser",
        "Length",
        "Name",
        "ObjectId",
        "ProjectObjectId",
        "Scope",
        "SequenceNumber",
    };

    public static String[] getFilterableFields()
    {
        int iNumFields = filterableFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * These four fields are passed to every load and query as the internal defaults, alongside
     * whatever fields the caller asks for.
     */
    private static final String[] internalDefaultLoadFields =
    {
        "EPSObjectId",
        "ObjectId",
        "ProjectObjectId",
        "Scope",
    };

    public static String[] getInternalDefaultLoadFields()
    {
        int iNumFields = internalDefaultLoadFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(internalDefaultLoadFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Thirteen names, in alphabetical order. It is the source for allFieldsSet and
     * getInternalAllFields.
     */
    private static final String[] allFields =
    {
        "CreateDate",
        "CreateUser",
        "EPSObjectId",
        "IsBaseline",
        "IsSecureCode",
        "LastUpdateDate",
        "LastUpdateUser",
        "Length",
        "Name",
        "ObjectId",
        "ProjectObjectId",
        "Scope",
        "SequenceNumber",
    };

    public static String[] getAllFields()
    {
        int iNumFields = allFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(allFields, 0, fields, 0, iNumFields);
        return fields;
    }

    private static final Set<String> allFieldsSet;

    /**
     * Runs once when the class is loaded, so allFieldsSet holds exactly the names in allFields
     * from the first use onward.
     */
    static
    {
        allFieldsSet = new HashSet<String>();
        
        for (int index=0; index<allFields.length; index++)
        {
            allFieldsSet.add(allFields[index]);
        }
    }

    /**
     * Unlike the array getters, this returns the shared set itself rather than a copy. Anything
     * that changes it changes the set passed to every later load.
     */
    protected static Set<String> getAllFieldsSet()
    {
        return(allFieldsSet);
    }

    /**
     * Both internal getters are aliases: one returns the copied array, the other the shared set.
     */
    public static String[] getInternalAllFields()
    {
        return getAllFields();
    }

    public static Set<String> getInternalAllFieldsSet()
    {
        return getAllFieldsSet();
    }

    /**
     * Lists the fields that have setters in this class. It leaves out the audit fields and
     * IsBaseline.
     */
    private static final String[] writableFields =
    {
        "EPSObjectId",
        "IsSecureCode",
        "Length",
        "Name",
        "ObjectId",
        "ProjectObjectId",
        "Scope",
        "SequenceNumber",
    };

    public static String[] getWritableFields()
    {
        int iNumFields = writableFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(writableFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Holds the same thirteen names as allFields, so a default export writes every field.
     */
    private static final String[] defaultXmlExportFields =
    {
        "CreateDate",
        "CreateUser",
        "EPSObjectId",
        "IsBaseline",
        "IsSecureCode",
        "LastUpdateDate",
        "LastUpdateUser",
        "Length",
        "Name",
        "ObjectId",
        "ProjectObjectId",
        "Scope",
        "SequenceNumber",
    };

    public static String[] getDefaultXMLExportFields()
    {
        int iNumFields = defaultXmlExportFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(defaultXmlExportFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * The smallest export keeps the identity and link fields plus Name.
     */
    private static final String[] minimumXmlExportFields =
    {
        "EPSObjectId",
        "Name",
        "ObjectId",
        "ProjectObjectId",
    };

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
        // The exporter is built with a tab indent, the platform line separator and a UTF-8
        // encoding label. Only fields currently loaded on this object are written.
        String separator = System.getProperty("line.separator");
        String spacing = "\t";
        String encoding = "UTF-8";

        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        ActivityCodeTypeExporter activitycodetypeExporter = new ActivityCodeTypeExporter(this.session,new XMLFormatter(spacing,separator,encoding));
        Set<String> hsFields = new HashSet<String>();
        String[] fields = getLoadedFieldNames2();
        for (int i=0; i<fields.length; i++)
            hsFields.add(fields[i]);


        // Any exception from the exporter is caught and dropped, so the result holds whatever text
        // was written before the failure, possibly an empty string.
        try
        {
        activitycodetypeExporter.writeObject(pw,this,hsFields);
        }
        catch (Exception e)
        {}

        // Flushing before reading the StringWriter makes sure all printed text is included in the
        // returned string.
        pw.flush();
        
        return sw.toString();
    }
}
