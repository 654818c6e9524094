package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.RiskImpactDef;
import com.pelsavia.bo.schema.def.RiskMitigationImpactDef;
import com.pelsavia.bo.schema.def.RiskScoreThresholdDef;
import com.pelsavia.bo.schema.def.RiskScoreTypeDef;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.DoubleType;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Percent;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.enm.ThresholdType;
import com.pelsavia.integration.client.xml.xmlexporter.objects.XmlObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class RiskThresholdLevel extends BusinessObject
{
    /**
     * Loads the RiskThreshold object for this risk threshold level as a
     * single object.
     *
     * @param fields fields to load
     * 
     * @return  RiskThreshold object, or null if none was found.
     *
     * @exception ServerException server error
     * @exception NetworkException network error
     * @exception BusinessObjectException business object error
     */
    public RiskThreshold loadRiskThreshold(
        String[] fields
    ) throws
        ServerException,
        NetworkException,
        BusinessObjectException
    {
        // Looks up the owning risk threshold by matching this level's RiskThresholdObjectId
        // against the target's ObjectId; no where or order clause is applied.
        BOIterator<RiskThreshold> boi = queryWithAddOns(
            (BusinessObjectDef) RiskScoreTypeDef.RISKSCORETYPE_DEF,
            RiskThreshold.getInternalDefaultLoadFields(),
            fields,
            (String) null,
            (String) null,
            new String[] { "RiskThresholdObjectId" },
            new String[] { "ObjectId" },
            RiskThreshold.getInternalAllFieldsSet(),
            (PRequestOptions) null,
            (RemoteTXId) null
        );
        // Only the first match is returned; a null or empty iterator gives null instead of an
        // exception.
        if(boi != null && boi.hasNext())
        {
            return boi.next();
        }
        return null;
    }
    
    /**
     * Loads an iterator of RiskResponseActionImpact objects for this
     * RiskThresholdLevel.
     *
     * @param fields fields to load
     * @param sWhereClause where clause
     * @param sOrderBy order by clause
     *
     * @return iterator of RiskResponseActionImpact objects.
     *
     * @exception ServerException server error
     * @exception NetworkException network error
     * @exception BusinessObjectException business object error
     */
    public BOIterator<RiskResponseActionImpact> loadRiskResponseActionImpacts(
        String[] fields,
        String sWhereClause,
        String sOrderBy
    ) throws
        ServerException,
        NetworkException,
        BusinessObjectException
    {
        // Matches this level's ObjectId against each impact's RiskThresholdLevelObjectId, so every
        // returned impact refers to this level.
        return queryWithAddOns(
            (BusinessObjectDef) RiskMitigationImpactDef.RISKMITIGATIONIMPACT_DEF,
            RiskResponseActionImpact.getInternalDefaultLoadFields(),
            fields,
            sWhereClause,
            sOrderBy,
            new String[] { "ObjectId" },
            new String[] { "RiskThresholdLevelObjectId" },
            RiskResponseActionImpact.getInternalAllFieldsSet(),
            (PRequestOptions) null,
            (RemoteTXId) null
        );
    }

    /**
     * Loads an iterator of RiskImpact objects for this
     * RiskThresholdLevel.
     *
     * @param fields fields to load
     * @param sWhereClause where clause
     * @param sOrderBy order by clause
     *
     * @return iterator of RiskImpact objects.
     *
     * @exception ServerException server error
     * @exception NetworkException network error
     * @exception BusinessObjectException business object error
     */
    public BOIterator<RiskImpact> loadRiskImpacts(
        String[] fields,
        String sWhereClause,
        String sOrderBy
    ) throws
        ServerException,
        NetworkException,
        BusinessObjectException
    {
        // Same key pairing as for response action impacts: this level's ObjectId against
        // RiskThresholdLevelObjectId.
        return queryWithAddOns(
            (BusinessObjectDef) RiskImpactDef.RISKIMPACT_DEF,
            RiskImpact.getInternalDefaultLoadFields(),
            fields,
            sWhereClause,
            sOrderBy,
            new String[] { "ObjectId" },
            new String[] { "RiskThresholdLevelObjectId" },
            RiskImpact.getInternalAllFieldsSet(),
            (PRequestOptions) null,
            (RemoteTXId) null
        );
    }

    /**
     * Returns the ObjectId of this risk threshold level.
     *
     * @return risk threshold level ObjectId
     *
     * @exception BusinessObjectException
     * if the object data could not be loaded from the server, or if this
     * object was deleted.
     */
    @Override
    public ObjectId getObjectId(
    ) throws
        BusinessObjectException
    {
        // Slot 0 holds ObjectId; the slot numbers used by the getters and setters must stay in
        // step with the field positions of the business object definition.
        return getObjectId4(0);
    }

    /**
     * Sets the ObjectId of this risk threshold level.
     *
     * @param objectId
     * the ObjectId for this risk threshold level
     *
     * @exception BusinessObjectException
     * if the value is null
     */
    @Override
    public void setObjectId(
        ObjectId objectId
    ) throws
        BusinessObjectException
    {
        // ObjectId may never be null, so null is refused here before the value store is touched.
        if (objectId == null)
        {
            throw new InvalidValueException(
                "Field \"ObjectId\" in RiskThresholdLevel may not be set to " + "null."
            );
        }

        super.setObjectIdField(0, objectId);
    }

    /**
     * Returns the ObjectId of the risk threshold this level belongs to.
     *
     * @return ObjectId of the risk threshold
     *
     * @exception BusinessObjectException
     * if the object data could not be loaded from the server, or if this
     * object was deleted.
     */
    public ObjectId getRiskThresholdObjectId(
    ) throws
        BusinessObjectException
    {
        return getObjectId4(1);
    }

    /**
     * Sets the ObjectId of the risk threshold this level belongs to.
     *
     * @param riskThresholdObjectId
     * the ObjectId of the risk threshold
     *
     * @exception BusinessObjectException
     * if the value is null
     */
    public void setRiskThresholdObjectId(
        ObjectId riskThresholdObjectId
    ) throws
        BusinessObjectException
    {
        // A level must always belong to a risk threshold, so a null parent id is refused.
        if (riskThresholdObjectId == null)
        {
            throw new InvalidValueException(
                "Field \"RiskThresholdObjectId\" in RiskThresholdLevel may not "
                + "be set to null."
            );
        }

        super.setObjectIdField(1, riskThresholdObjectId);
    }

    /**
     * Returns the name of the risk threshold this level belongs to.
     *
     * @return name of the risk threshold
     *
     * @exception BusinessObjectException
     * if the object data could not be loaded from the server, or if this
     * object was deleted.
     */
    public String getRiskThresholdName(
    ) throws
        BusinessObjectException
    {
        // Read-only: RiskThresholdName is absent from the writable fields and has no setter.
        return getFieldStringValue(2);
    }

    /**
     * Returns the risk threshold level code.
     *
     * @return risk threshold level code
     *
     * @exception BusinessObjectException
     * if the object data could not be loaded from the server, or if this
     * object was deleted.
     */
    public String getCode(
    ) throws
        BusinessObjectException
    {
        return getFieldStringValue(3);
    }

    /**
     * Sets the risk threshold level code
     *
     * @param code
     * the risk threshold level code
     *
     * @exception BusinessObjectException
     * if the string value is null or longer than 10 characters
     */
    public void setCode(
        String code
    ) throws
        BusinessObjectException
    {
        // Null is checked first so that the length check below never dereferences a null code.
        if (code == null)
        {
            throw new InvalidValueException(
                "Field \"Code\" in RiskThresholdLevel may not be set to null."
            );
        }
        else if (code.length() > 10)
        {
            throw new InvalidValueException(
                "Field \"Code\" in RiskThresholdLevel may not contain more "
                    + "than 10 characters."
            );
        }

        setStringField(3, code);
    }

    /**
     * Returns the risk threshold level name.
     *
     * @return risk threshold level name
     *
     * @exception BusinessObjectException
     * if the object data could not be loaded from the server, or if this
     * object was deleted.
     */
    public String getName(
    ) throws
        BusinessObjectException
    {
        return getFieldStringValue(4);
    }

    /**
     * Sets the risk threshold level name
     *
     * @param name
     * the risk threshold level name
     *
     * @exception BusinessObjectException
     * if the string value is null or longer than 40 characters
     */
    public void setName(
        String name
    ) throws
        BusinessObjectException
    {
        if (name == null)
        {
            throw new InvalidValueException(
                "Field \"Name\" in RiskThresholdLevel may not be set to null."
            );
        }
        else if (name.length() > 40)
        {
            throw new InvalidValueException(
                "Field \"Name\" in RiskThresholdLevel may not contain more "
                    + "than 40 characters."
            );
        }

        setStringField(4, name);
    }

    /**
     * Returns the color code used to display the risk threshold level in a
     * visual format.
     *
     * @return color code used to display the risk threshold level, or 0 if
     * none is stored
     *
     * @exception BusinessObjectException
     * if the object data could not be loaded from the server, or if this
     * object was deleted.
     */
    public int getColor(
    ) throws
        BusinessObjectException
    {
        // The color is stored as a hex string in slot 5. It may or may not carry a leading "#";
        // both forms are accepted, and a missing or empty value reads as 0.
        String hexColor = getFieldStringValue(5);
        if(hexColor == null)
        {
            return 0;
        }
        
        // Only a single leading "#" is removed, so "#00ff00" and "00ff00" both give 65280.
        if(hexColor.startsWith("#"))
        {
            try
            {
                hexColor = hexColor.substring(1);
            }
            catch(IndexOutOfBoundsException e)
            {
                hexColor = "";
            }
        }
        // A value that was just "#" is empty after the substring and reads as 0, the same as no
        // value at all.
        if("".equals(hexColor))
        {
            return 0;
        }
        else
        {
            // Parses the remaining digits as base 16, so "0000ff" gives 255.
            return Integer.valueOf(hexColor,16);
        }
    }

    /**
     * Sets the color code used to display the risk threshold level in a
     * visual format. The value is stored as a six digit hex string.
     * 
     * @param color
     * color
     *
     * @exception BusinessObjectException
     * if the color is less than 0 or greater than FFFFFF hex
     */
    public void setColor(
        int color
    ) throws
        BusinessObjectException
    {
        // Negative values are rejected here; toHexString would otherwise give the eight-digit
        // two's-complement form, which would not fit the six-digit stored format.
        if(color < 0)
        {
            String err = "Value for field \"Color\" in RiskThresholdLevel may "
                    + "not be set to less than 0.";
            
            throw new InvalidValueException(err);
        }
        // The bound adds up to 0xFFFFFF, which is 16777215, the largest value that fits in six hex
        // digits.
        if(color > (0xFF << 16) + (0xFF << 8) + 0xFF)
        {
            String err = "Value for field \"Color\" in RiskThresholdLevel may "
                    + "not be set to greater than 16777215 (FFFFFF hex).";
                        
            throw new InvalidValueException(err);
        }
        
        // Left-pads the hex digits with zeros so the stored string is always six digits, for
        // example 255 becomes "0000000ff" and the last six characters give "0000ff".
        String colorString = "000000" + Integer.toHexString(color);
        // Taking the last six characters keeps the padding only where it is needed; after the
        // upper-bound check toHexString never gives more than six digits.
        colorString = colorString.substring(colorString.length() - 6);
                
        setStringField(5, colorString);
    }

    /**
     * Returns the severity level of the risk threshold level.
     *
     * @return severity level
     *
     * @exception BusinessObjectException
     * if the object data could not be loaded from the server, or if this
     * object was deleted.
     */
    public int getLevel(
    ) throws
        BusinessObjectException
    {
        return getFieldIdValue(6);
    }

    /**
     * Sets the severity level of the risk threshold level.
     * 
     * @param level
     * level, from 0 to 9
     *
     * @exception BusinessObjectException
     * if the level is less than 0 or greater than 9
     * 
     * @see #getLevel()
     */
    public void setLevel(
        int level
    ) throws
        BusinessObjectException
    {
        // The level must lie in the closed range 0 to 9; both ends are accepted.
        if(level < 0)
        {
            String err = "Value for field \"Level\" in RiskThresholdLevel may "
                    + "not be set to less than 0.";
            
            throw new InvalidValueException(err);
        }
        if(level > 9)
        {
            String err = "Value for field \"Level\" in RiskThresholdLevel may "
                    + "not be set to greater than 9.";
                        
            throw new InvalidValueException(err);
        }
        
        super.setIntField(6, level);
    }

    /**
     * Returns the range text of the risk threshold level.
     *
     * @return range text
     *
     * @exception BusinessObjectException
     * if the object data could not be loaded from the server, or if this
     * object was deleted.
     */
    public String getRange(
    ) throws
        BusinessObjectException
    {
        return getFieldStringValue(7);
    }

    /**
     * Sets the range text of the risk threshold level.
     *
     * @param range range
     *
     * @exception BusinessObjectException
     * if the range is longer than 100 characters
     * 
     * @see #getRange()
     */
    public void setRange(
        String range
    ) throws
        BusinessObjectException
    {
        // Null is allowed for Range and is passed straight to the store; only the length is
        // limited, to at most 100 characters.
        if(range != null && range.length() > 100)
        {
            throw new InvalidValueException(
                "Field \"Range\" in RiskThresholdLevel may not contain more "
                    + "than 100 characters."
            );
        }

        setStringField(7, range);
    }

    /**
     * Returns the cost range of the risk threshold level.
     *
     * @return cost range
     *
     * @exception BusinessObjectException
     * if the object data could not be loaded from the server, or if this
     * object was deleted.
     */
    public Cost getCostRange(
    ) throws
        BusinessObjectException
    {
        return getCost2(8);
    }

    /**
     * Sets the cost range of the risk threshold level.
     *
     * @param costRange
     * cost range
     *
     * @exception BusinessObjectException
     */
    public void setCostRange(
        Cost costRange
    ) throws
        BusinessObjectException
    {
        // No client-side check is done on the cost range; any value, null included, is passed to
        // the store.
        super.setCostField(8, costRange);
    }

    /**
     * Returns the schedule (duration) range of the risk threshold level.
     *
     * @return schedule range
     *
     * @exception BusinessObjectException
     * if the object data could not be loaded from the server, or if this
     * object was deleted.
     */
    public Duration getScheduleRange(
    ) throws
        BusinessObjectException
    {
        return getDuration(9);
    }

    /**
     * Sets the schedule (duration) range of the risk threshold level.
     *
     * @param scheduleRange
     * schedule range
     *
     * @exception BusinessObjectException
     */
    public void setScheduleRange(
        Duration scheduleRange
    ) throws
        BusinessObjectException
    {
        super.setDurationField(9, scheduleRange);
    }

    /**
     * Returns the tolerance range of the risk threshold level.
     *
     * @return tolerance range
     *
     * @exception BusinessObjectException
     * if the object data could not be loaded from the server, or if this
     * object was deleted.
     */
    public int getToleranceRange(
    ) throws
        BusinessObjectException
    {
        return getFieldIdValue(10);
    }

    /**
     * Sets the tolerance range of the risk threshold level.
     *
     * @param toleranceRange
     * tolerance range
     *
     * @exception BusinessObjectException
     */
    public void setToleranceRange(
        int toleranceRange
    ) throws
        BusinessObjectException
    {
        // Any int is accepted, negative values included, since no range check is made here.
        super.setIntField(10, toleranceRange);
    }

    /**
     * Returns the probability range of the risk threshold level.
     *
     * @return probability range
     *
     * @exception BusinessObjectException
     * if the object data could not be loaded from the server, or if this
     * object was deleted.
     */
    public Percent getProbabilityRange(
    ) throws
        BusinessObjectException
    {
        return getPercent(11);
    }

    /**
     * Sets the probability range of the risk threshold level.
     *
     * @param probabilityRange probability range
     *
     * @exception BusinessObjectException
     * if the value is null, negative or above 100%
     */
    public void setProbabilityRange(
        Percent probabilityRange
    ) throws
        BusinessObjectException
    {
        // Null is rejected before the range checks, which call doubleValue() on the argument.
        if (probabilityRange == null)
        {
            throw new InvalidValueException(
                "Field \"ProbabilityRange\" in RiskThresholdLevel may not be "
                + "set to null."
            );
        }

        // The lower bound is a plain comparison, so any value below zero is rejected, however
        // small.
        if (probabilityRange.doubleValue() < 0)
        {
            throw new InvalidValueException(
                "Value for field \"ProbabilityRange\" in RiskThresholdLevel "
                + "may not be set to less than 0."
            );
        }

        // The upper limit is compared through DoubleType.GT against Percent.HUNDRED_PERCENT rather
        // than with a plain ">" on the double value.
        if(DoubleType.GT(probabilityRange.doubleValue(),
                                            Percent.HUNDRED_PERCENT))
        {
            String errMsg =
                    "Percent value " + probabilityRange + " is out of range. "
                    + " The maximum allowed value is "
                    + Percent.HUNDRED_PERCENT
                    + ", which represents 100%.";

            throw new InvalidValueException(errMsg);
        }

        super.setPercentField(11, probabilityRange);
    }

    /**
     * Returns a date value indicating when the object was created.
     *
     * @return date value indicating when the object was created
     *
     * @exception BusinessObjectException
     * if the object data could not be loaded from the server, or if this
     * object was deleted.
     */
    public Date getCreateDate(
    ) throws
        BusinessObjectException
    {
        return getDate2(12);
    }

    /**
     * Returns a date value indicating the last date and time the object was
     * updated.
     *
     * @return date value indicating the last date and time the object was
     * updated
     *
     * @exception BusinessObjectException
     * if the object data could not be loaded from the server, or if this
     * object was deleted.
     */
    public Date getLastUpdateDate(
    ) throws
        BusinessObjectException
    {
        return getDate2(13);
    }

    /**
     * Returns the name of the user that created the object.
     *
     * @return name of the user that created the object
     *
     * @exception BusinessObjectException
     * if the object data could not be loaded from the server, or if this
     * object was deleted.
     */
    public String getCreateUser(
    ) throws
        BusinessObjectException
    {
        return getFieldStringValue(14);
    }

    /**
     * Returns the user name of the last user to update the object.
     *
     * @return user name of the last user to update the object
     *
     * @exception BusinessObjectException
     * if the object data could not be loaded from the server, or if this
     * object was deleted.
     */
    public String getLastUpdateUser(
    ) throws
        BusinessObjectException
    {
        return getFieldStringValue(15);
    }

    /**
     * Returns the type of threshold.
     *
     * @return type of threshold
     *
     * @exception BusinessObjectException
     * if the object data could not be loaded from the server, or if this
     * object was deleted.
     */
    public ThresholdType getThresholdType(
    ) throws
        BusinessObjectException
    {
        // The threshold type is read from slot 17 as a string and mapped to the enum by
        // ThresholdType.getThresholdType.
        String sType = getFieldStringValue(17);
        return ThresholdType.getThresholdType(sType);
    }


    /**
     * Returns an array of field names which must be set for a create()
     * call.
     *
     * @return array of field names which must be set for a create()
     * call
     */
    private static final String[] requiredCreateFields =
    {    
        "Code",
        "RiskThresholdObjectId"
    };

    /**
     * Code and RiskThresholdObjectId must be set before create(); the array is copied so callers
     * cannot change the shared list.
     */
    public static String[] getRequiredCreateFields()
    {
        final int iNumFields = requiredCreateFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(requiredCreateFields, 0, fields, 0,
                         iNumFields);
        return fields;
    }

    /**
     * Returns an array of field names for this object which are filterable.
     *
     * @return array of field names which could be used in the fields
     * parameter of the load() methods
     */
    private static final String[] filterableFields =
    {
        "Code",
        "Color",
        "CostRange",
        "CreateDate",
        "CreateUser",
        "LastUpdateDate",
        "LastUpdateUser",
        "Level",
        "Name",
        "ObjectId",
        "ProbabilityRange",
        "Range",
        "RiskThresholdName",
        "RiskThresholdObjectId",
        "ScheduleRange",
        "ThresholdType",
        "ToleranceRange"
    };

    /**
     * Returns a copy so callers cannot change the shared static array.
     */
    public static String[] getFilterableFields()
    {
        final int iNumFields = filterableFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(filterableFields, 0, fields, 0,
                         iNumFields);
        return fields;
    }

    /**
     * Returns an array of field names which would be loaded by default for
     * this BO that is being accessed from another BO.
     *
     * @return array of field names which would be loaded by default
     */
    private static final String[] internalDefaultLoadFields =
    {
        "ObjectId",
        "RiskThresholdObjectId"
    };

    public static String[] getInternalDefaultLoadFields()
    {        
        final int iNumFields = internalDefaultLoadFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(internalDefaultLoadFields, 0, fields, 0,
                         iNumFields);
        return fields;
    }

    /**
     * Returns an array of field names for this object which have data that
     * can be loaded from the Server or set on the client.
     *
     * @return array of field names which could be used in the fields
     * parameter of the load() methods
     */
    private static final String[] allFields =
    {
        "Code",
        "Color",
        "CostRange",
        "CreateDate",
        "CreateUser",
        "LastUpdateDate",
        "LastUpdateUser",
        "Level",
        "Name",
        "ObjectId",
        "ProbabilityRange",
        "Range",
        "RiskThresholdName",
        "RiskThresholdObjectId",
        "ScheduleRange",
        "ThresholdType",
        "ToleranceRange"
    };

    public static String[] getAllFields()
    {
        final int iNumFields = allFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(allFields, 0, fields, 0,
                         iNumFields);
        return fields;
    }

    /**
     * Built once from allFields when the class loads; used as the set of field names that load
     * calls accept.
     */
    private static final Set<String> allFieldsSet = new HashSet<String>();
    static
    {
        for (int i = 0; i < allFields.length; i++)
        {
            allFieldsSet.add(allFields[i]);
        }
    }

    /**
     * Returns the shared set itself, not a copy, so callers must not modify it.
     */
    protected static Set<String> getAllFieldsSet()
    {
        return allFieldsSet;
    }

    /**
     * Same contents as getAllFields(), returned as a fresh copy.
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
     * Returns an array of field names which are writable.
     *
     * @return array of writable field names
     */
    private static final String[] writableFields =
    {
        "Code",
        "Color",
        "CostRange",
        "Level",
        "Name",
        "ObjectId",
        "ProbabilityRange",
        "Range",
        "RiskThresholdObjectId",
        "ScheduleRange",
        "ToleranceRange"
    };

    /**
     * Audit fields, RiskThresholdName and ThresholdType are not in this list, so they can be read
     * but not written.
     */
    public static String[] getWritableFields()
    {
        final int iNumFields = writableFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(writableFields, 0, fields, 0,
                         iNumFields);
        return fields;
    }

    /**
     * Returns an array of fields names that by default has values that
     * are exported to XML.
     *
     * @return array of fields names that by default has values that
     * are exported to XML.
     */
    private static final String[] defaultXmlExportFields =
    {
        "Code",
        "Color",
        "CostRange",
        "CreateDate",
        "CreateUser",
        "LastUpdateDate",
        "LastUpdateUser",
        "Level",
        "Name",
        "ObjectId",
        "ProbabilityRange",
        "Range",
        "RiskThresholdName",
        "RiskThresholdObjectId",
        "ScheduleRange",
        "ThresholdType",
        "ToleranceRange"
    };

    @Deprecated
    public static String[] getDefaultXMLExportFields()
    {
        final int iNumFields = defaultXmlExportFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(defaultXmlExportFields, 0, fields, 0,
                         iNumFields);
        return fields;
    }

    /**
     * The smallest field set written to XML: the two key fields plus Code.
     */
    private static final String[] minimumXmlExportFields =
    {
        "Code",
        "ObjectId",
        "RiskThresholdObjectId"
    };

    public static String[] getMinimumXMLExportFields()
    {
        final int iNumFields = minimumXmlExportFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(minimumXmlExportFields, 0, fields, 0,
                         iNumFields);
        return fields;
    }

    @Override
    public String toString()
    {
        String separator = System.getProperty("line.separator");
        String spacing = "\t";
        String encoding = "UTF-8";

        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);

        // Formats the object as tab-indented UTF-8 XML using the platform line separator.
        XmlObjectExporter riskthresholdlevelExporter =
            new XmlObjectExporter(session,
                new XMLFormatter(spacing, separator, encoding));

       // Only fields already loaded on this object are exported, so the text never triggers a
       // further server load.
       Set<String> hsFields = new HashSet<String>();
       String[] fields = getLoadedFieldNames2();
       for (int i=0;i<fields.length;i++)
        {
            hsFields.add(fields[i]);
        }

       // Any export failure is absorbed here, so toString() never throws; the text holds whatever
       // was written before the failure.
       try
       {
           riskthresholdlevelExporter.export(pw, this, hsFields);
       }
       catch (Exception e)
       {
           ;
       }

        // Flushing pushes any text buffered in the PrintWriter into the StringWriter before it is
        // read.
        pw.flush();

        return sw.toString();
    }

    /**
     * Builds an empty level bound to the session, ready for its fields to be set and create()
     * called.
     */
    public RiskThresholdLevel(
        Session session
    )
    {
        super(session, RiskScoreThresholdDef.RISKSCORETHRESHOLD_DEF);
    }

    public RiskThresholdLevel(
        Session session,
        ObjectId id
    ) throws
        BusinessObjectException
    {
        super(session, RiskScoreThresholdDef.RISKSCORETHRESHOLD_DEF, id);
    }

    /**
     * Builds a level from row idx of a row set already fetched from the server.
     */
    public RiskThresholdLevel(
        Session session,
        PrmRowSet rowSet,
        int idx
    ) throws
        BusinessObjectException
    {
        super(session, RiskScoreThresholdDef.RISKSCORETHRESHOLD_DEF, rowSet,
              idx);
    }

    /**
     * Creates a new risk threshold level and adds it to the database.
     *
     * @return ObjectId of new risk threshold level from server
     *
     * @exception ServerException server error
     * @exception NetworkException network error
     * @exception BusinessObjectException business object error
     */
    public ObjectId create(
    ) throws
        ServerException,
        NetworkException,
        BusinessObjectException
    {
        // Fails unless every field in getRequiredCreateFields() has been set; returns the id
        // assigned by the server.
        return super.createObject(getRequiredCreateFields());
    }

    public static ObjectId[] create(
        Session session,
        RiskThresholdLevel[] threshold
    ) throws
        ServerException,
        NetworkException,
        BusinessObjectException
    {
        // Creates the whole array in one call, with each element checked against the same required
        // fields.
        return BusinessObject.createObjects(session,
                                             getRequiredCreateFields(),
                                             threshold);
    }

    public static RiskThresholdLevel load(
        Session session,
        String[] fields,
        ObjectId id
    ) throws
        ServerException,
        NetworkException,
        BusinessObjectException
    {
        // The default load fields ObjectId and RiskThresholdObjectId are merged with the requested
        // fields so the keys are always present.
        return (RiskThresholdLevel)BusinessObject.loadObject(session,
                                                   RiskScoreThresholdDef.RISKSCORETHRESHOLD_DEF,
                                                   getInternalDefaultLoadFields(),
                                                   fields,
                                                   id,
                                                   getInternalAllFieldsSet(),
                                                   null,
                                                   null);
    }

    public static BOIterator<RiskThresholdLevel> load(
        Session session,
        String[] fields,
        ObjectId[] ids
    ) throws
        ServerException,
        NetworkException,
        BusinessObjectException
    {
        return BusinessObject.loadObjects(
            session,
            RiskScoreThresholdDef.RISKSCORETHRESHOLD_DEF,
            getInternalDefaultLoadFields(),
            fields,
            ids,
            getInternalAllFieldsSet(),
            null,
            null);
    }

    @Override
    public void update(
    ) throws
        ServerException,
        NetworkException,
        BusinessObjectException
    {
        super.update();
    }

    public static void update(
        Session session,
        RiskThresholdLevel[] riskthresholdlevels
    ) throws
        ServerException,
        NetworkException,
        BusinessObjectException
    {
        BusinessObject.updateObjects(session, riskthresholdlevels);
    }

    @Override
    public void delete(
    ) throws
        ServerException,
        NetworkException,
        BusinessObjectException
    {
        super.delete();
    }

    public static void delete(
        Session session,
        RiskThresholdLevel[] riskthresholdlevels
    ) throws
        ServerException,
        NetworkException,
        BusinessObjectException
    {
        // Deletes every level in the array in a single call.
        BusinessObject.deleteObjects(session, riskthresholdlevels, null);
    }

}
