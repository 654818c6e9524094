package com.pelsavia.bo.base.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.base.BODefaults;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.BOMarker;
import com.pelsavia.bo.base.BusinessRuleException;
import com.pelsavia.bo.base.IconManager;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.SimpleFormatter;
import com.pelsavia.bo.common.CalendarAwareFormatter;
import com.pelsavia.bo.common.EnumInfo;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.common.UserFormatter;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.DynamicBusinessObjectDef;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.def.ActivityExpenseDef;
import com.pelsavia.bo.schema.def.BOCalendarDef;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.bo.support.Formatter;
import com.pelsavia.bo.support.InvalidNumberFormatException;
import com.pelsavia.bo.support.ValueTooLargeException;
import com.pelsavia.common.Base64Coder;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.bo.HoursPerPeriod;
import com.pelsavia.common.bo.HoursPerPeriodImpl;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.util.TextUtils;
import com.pelsavia.common.util.XmlUtil;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.Filter;
import com.pelsavia.common.value.FormattedDouble;
import com.pelsavia.common.value.FormattedSpread;
import com.pelsavia.common.value.InvalidYesNoException;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Percent;
import com.pelsavia.common.value.PrmNull;
import com.pelsavia.common.value.PrmTimestamp;
import com.pelsavia.common.value.PrmTimestampWithConstraint;
import com.pelsavia.common.value.ReportJobValue;
import com.pelsavia.common.value.SearchTemplate;
import com.pelsavia.common.value.Spread;
import com.pelsavia.common.value.StrCostPerUnit;
import com.pelsavia.common.value.Unit;
import com.pelsavia.common.value.UnitsPerTime;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.common.value.spread.BaseSpread;
import com.pelsavia.enm.ResourceType;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetMetaData;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.Vector;

public abstract class BusinessObject implements BOMarker,
                                                Serializable, Cloneable {

    private static StdComparator    comparator = new StdComparator();
    private static final SimpleFormatter defaultFormatter =
        new SimpleFormatter();
    protected ObjectId              wbsContextId;

    protected          PSessionCommands  sessionCommands;
    protected          User              user;
    private            BitSet            modifiedFields;
    private            BusinessObjectDef boDef;
    private            Formatter         formatter;
    protected          PrmRowSet         rowSet;
    protected          int               rowIndex;
    private boolean batchMode = false;
    private PRequestOptions batchOptions;
    protected Object nullValue = null;
    /**
     * Primarily used for client code to denote not to recompute the icon values
     * even when there are any modifications in the businessObject.
     */
    private boolean usedAsReadOnly = false;
    /**
     * The computed icon value is cached.
     * By default, the icon value is recalculated only when there are any
     * modifications in the businessobject.
     */
    protected String icon = null;

    protected Object                linkedObject;


    /**
     * Constructs the business object frame and allocates the resources
     * needed to set values via <code> setXxx</code> methods. Note that
     * the object has not been persisted.
     *
     * @param session  The currently logged in user's session
     * communications layer handle, may be null.
     * @param boDef The business object definition.
     * @param objId ObjectId identifying the Business Object instance
     * (row) in the database. null if a new object.
     * @exception PhoenixException Thrown if the object id cannot be applied.
     */
    public BusinessObject(PSessionCommands session, BusinessObjectDef boDef,
                   ObjectId objId)
             throws PhoenixException {

        this.boDef = boDef;
        rowSet = null;

        modifiedFields = new BitSet();

        /*
         * The session may be null; in that case no user is set and the
         * default formatter is used.
         */
        sessionCommands = session;
        if (sessionCommands != null) {
            if (UserDef.USER_BO_NAME.equals(boDef.getBOName()))
                user = (User) this;
            else
                user = sessionCommands.getUserObject();
            formatter = sessionCommands.getFormatter();
        }
        if (formatter == null)
            formatter = defaultFormatter;

        setObjectId(objId);
    }

    /**
     * This default constructor is provided for subclasses.
     */
    protected BusinessObject() {
    }

    /**
     * Clone this businessobject; the contained PrmRowSet is copied as a
     * subset holding only the current row.
     */
    public Object clone()
             throws CloneNotSupportedException {

        try {
            BusinessObject bo = (BusinessObject) super.clone();
            bo.rowSet = bo.rowSet.subset(bo.rowIndex, bo.rowIndex + 1);
            bo.rowIndex = 1;
            bo.modifiedFields = (BitSet) bo.modifiedFields.clone();

            return bo;
        }
        catch (Exception ex) {
            CloneNotSupportedException cnse =
                new CloneNotSupportedException(
                    "BusinessObject.clone failed");
            cnse.initCause(ex);
            throw cnse;
        }
    }

    public void setBODef(BusinessObjectDef def) {
        this.boDef = def;
    }

    /**
     * Copies values from this business object into a new/different business object.
     * @param toBO  the other business object
     * @throws PhoenixException
     * @throws PrmRowSetException
     */
    public void copyValues(BusinessObject toBO)
            throws PhoenixException, PrmRowSetException {
        PrmRowSetMetaData mrd = (PrmRowSetMetaData) this.rowSet.getMetaData();
        int                 n = mrd.getColumnCount();
        int                fi = 0;
        String             cn = null;
        Object              v = null;
        int              type = 0;

        BusinessObjectDef def = toBO.getBODef();
        for (int i = 1; i <= n; i++) {
            cn = mrd.getColumnName(i);
            v = this.rowSet.getObject(this.rowIndex, cn);
            if (v == null) {
                fi   = def.getFieldId(cn);
                type = def.getFieldType(fi);
                if (type == FieldType.STRING)
                    v = "";
            }
            toBO.setRawValue(cn, v);
        }
    }

    /**
     * sets a user object for the Business Object.
     * @param user
     */
    public void setUserObject (User user) {
        this.user = user;
    }

    /**
     * Return the PrmRowSet associated with this object.
     */
    public PrmRowSet getPrmRowSet() {
        return rowSet;
    }

    public BusinessObjectDef getBODef() {
        return boDef;
    }

    public void setBOValue(PrmRowSet prmRowSet, int rowId)
        throws PhoenixException {
        rowSet = prmRowSet;
        rowIndex = rowId;
        modifiedFields = new BitSet();
    }

    public Formatter getFormatter() {
        // check if the bodef of the bo needs a calendar based formatter
        if(getBODef().getRequiresCalendar()
            && !(formatter instanceof CalendarAwareFormatter)
            && (formatter instanceof UserFormatter)) {
          UserFormatter uFormatter = (UserFormatter)formatter;
          CalendarAwareFormatter calFormatter =
                new CalendarAwareFormatter(uFormatter.getGlobalPref(),
                                           user,
                                           uFormatter.getCurrency(),
                                           getHoursPerPeriod());
           calFormatter.setLocale(formatter.getLocale());
          formatter = calFormatter;
        }

        return formatter;
    }

     /**
     * get the hours per gregorian calendar period ( day,week,month,year)
     *  to be used in formatting
     * @return HoursPerPeriod representing the values in the hours per period
     * fields in the bo, or null if they cannot be read.
     */
    public HoursPerPeriod getHoursPerPeriod() {
        try {

            getPrmRowSet().absolute(getPrmRowSetIndex());
            double dayValue   =
                        getPrmRowSet().getDouble(BOCalendarDef.FLD_HoursPerDay);
            double wkValue   =
                        getPrmRowSet().getDouble(BOCalendarDef.FLD_HoursPerWeek);
            double mValue   =
                        getPrmRowSet().getDouble(BOCalendarDef.FLD_HoursPerMonth);
            double yrValue   =
                        getPrmRowSet().getDouble(BOCalendarDef.FLD_HoursPerYear);

            return  new HoursPerPeriodImpl(dayValue,wkValue,mValue,yrValue);
        }catch(PrmRowSetException prse) {
        }
        return null;
    }

    /**
     * sets the HrsPerPeriod values in the businessObject. It is used
     * to set up complete data on the businessObject  (including the
     * formatting information) before saving it back to the database.
     * @param hrsPerPeriod HoursPerPeriod that has to be set.
     *
     */
    public void setHoursPerPeriod(HoursPerPeriod hrsPerPeriod)
        throws PhoenixException {
        //check if the bo is supposed to handle hours per period(calender) info
        if(!getBODef().getRequiresCalendar())
          throw new PhoenixException("Method not supported on business object " + getBOName());

        //if the formatter used on this bo is a simple
        //formatter, the values in the fields will not be regarded
        if(formatter instanceof SimpleFormatter) {
            return;
        }

        try {
            setDoubleField(BOCalendarDef.FLD_HoursPerDay,
                           hrsPerPeriod.getHoursPerDay());
            setDoubleField(BOCalendarDef.FLD_HoursPerWeek,
                           hrsPerPeriod.getHoursPerWeek());
            setDoubleField(BOCalendarDef.FLD_HoursPerMonth,
                           hrsPerPeriod.getHoursPerMonth());
            setDoubleField(BOCalendarDef.FLD_HoursPerYear,
                           hrsPerPeriod.getHoursPerYear());


            ( (CalendarAwareFormatter) getFormatter()).
                setHoursPerPeriod(hrsPerPeriod);
        }catch(PrmRowSetException prse) {
               prse.printStackTrace();
        }
    }

    private void setDoubleField(String field, double value)
            throws PrmRowSetException {
        if(!rowSet.columnExists(field))
          rowSet.appendField(field, Types.DOUBLE);

        rowSet.updateDouble(field, value);
    }

    /**
     * sets a formatter on the businessobject. This can also be used to set
     * a calender based formatter to the bo
     * @param formatter Formatter to be set on the bo.
     */
    public void setFormatter(Formatter formatter) {
        this.formatter = formatter;
    }

    /**
     * Return Business Object name
     */
    public String getBOName() {
        return boDef.getBOName();
    }

    /**
     * Return the Table Name for this Business Object
     */
    protected String getTableName2() {
        return boDef.getTableName();
    }

    protected String getFieldName(int fieldId) {
        return boDef.getFieldName(fieldId);
    }

    protected int getFieldSqlType(int fieldId) {
        return boDef.getFieldSQLType(fieldId);
    }

    /**
     * Return ObjectId identifying the Business Object instance.
     * This can be used as
     * the ObjectId parameter to the Business Object's get method to
     * extract the object from the database.
     */
    public ObjectId getObjectId()
        throws PhoenixException {

        try {
            ObjectId    objectId = null;

            if (rowSet != null) {
                rowSet.absolute(rowIndex);

                // Return the primary key value(s)
                int[] k = boDef.getKeyFieldIds();
                List<Object> keyValues = new ArrayList<Object>();
                for (int i = 0; i < k.length; i++) {
                    String fieldName = getFieldName(k[i]);
                    int    columnIndex = rowSet.getColumnIndex(fieldName);
                    if (columnIndex <= 0)
                        return null;

                    switch (boDef.getFieldSQLType(k[i])) {
                    case Types.DATE:
                    case Types.TIMESTAMP:
                        keyValues.add(rowSet.getDate(columnIndex));
                        break;

                    case Types.INTEGER:
                        keyValues.add(rowSet.getInt(columnIndex));
                        break;

                    default:
                        throw new PhoenixException(
                            "unsupported primary key type found. " +
                            "fieldId: " + k[i] + " " +
                            "FieldSQLType: " +
                                boDef.getFieldSQLType(k[i]) + " " +
                            "boName: " + boDef.getBOName());
                    }
                }

                objectId = new ObjectId(keyValues);
            }

            return objectId;
        }
        catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    /**
     * Sets the primary key field values from the given ObjectId.
     */
    public final void setObjectId(ObjectId objId)
        throws PhoenixException {
        // nothing to do for null objId
        if (objId == null)
            return;

        List<Object> keyValues = objId.getPrimaryKeyObjects();
        int[]        keyFieldIds = boDef.getKeyFieldIds();
        if (keyFieldIds.length != keyValues.size()) {
            throw new PhoenixException(
                "Number of key fields and key values mismatch.");
        }

        /*
         * set the primary key field values
         */
        for (int i = 0; i < keyFieldIds.length; i++) {
            Object obj = keyValues.get(i);
            String strValue = "";
            // Integer and Date key values are supported; any other
            // type is set as an empty string.
            if (obj instanceof Integer) {
                strValue = obj.toString();
            } else if (obj instanceof Date) {
                strValue = String.valueOf(((Date) obj).getTime() / 1000);
            }
            setValue(keyFieldIds[i], strValue);
        }
    }

    /**
     * Clear all field values marked read-only. This is useful when a query
     * returns extra fields that should not be written back.
     */
    public void clearReadOnlyFields()
            throws PhoenixException {

        try {
            ResultSetMetaData rsmd = rowSet.getMetaData();
            int                 columns = rsmd.getColumnCount();
            String              fieldName = null;
            int                 fieldId = -1;
            for (int i = 1; i <= columns; i++) {
                // make sure that the field exists
                fieldName = rsmd.getColumnName(i);
                fieldId = boDef.safeGetFieldId(fieldName);
                if (fieldId < 0)
                    continue;
                if (boDef.isReadOnlyField(fieldName)) {
                    setRawValue(fieldId, null);
                    clearModifiedField(fieldId);
                }
            }
        }
        catch (SQLException se) {
            throw new PhoenixException("Failed clearing read-only fields", se);
        }
    }

    /**
     * This method will provide Ids of fields that are modified
     * @return Return bitset of all modified fields.
     */
    public BitSet getModifiedFieldsIds() {
        BitSet mods = new BitSet();
        mods.or(modifiedFields);
        return mods;
    }
    
    /**
     * This method is use to set the modified fields
     * @param fields the ids of the modified fields.
     */
    public void setModifiedFieldIds(BitSet fields){
        modifiedFields.clear();
        modifiedFields.or(fields);        
    }

    /**
     * A currently internal method to set up the modified flag on a field id
     * @param field field id.
     */
    public void setModifiedField(int field) {
        modifiedFields.set(field);
        icon = null;
    }

    /**
     * A currently internal method to clear the modified flag on a field id
     * @param field field id.
     */
    public void clearModifiedField(int field) {
        modifiedFields.clear(field);
    }

    /**
     * A currently internal method to clear the modified flag on a field name
     * @param fieldName field name.
     */
    public void clearModifiedField(String fieldName) {
        int field = boDef.getFieldId(fieldName.replace(':', '_'));
        clearModifiedField(field);
    }


    /**
     * This method indicates if a field in this businessobject is
     * modified.
     * @param fldName fieldName
     * @return boolean<br>
     *    true if the field is modified else false.
     */
    public boolean isModified (String fldName) {
        int fldId = boDef.safeGetFieldId(fldName.replace(':', '_'));
        if (fldId < 0)
            return (false);
        return (modifiedFields.get(fldId));
    }

    /**
     * Clear all field values that are unmodified. This is useful
     * when preparing an object to be saved. This does not affect the modified
     * fields.
     */
    public void clearUnmodifiedFields()
            throws PhoenixException {

        try {
            ResultSetMetaData rsmd = rowSet.getMetaData();
            int                 columns = rsmd.getColumnCount();
            String              fieldName = null;
            int                 fieldId = -1;
            for (int i = 1; i <= columns; i++) {
                fieldName = rsmd.getColumnName(i);
                fieldId = boDef.safeGetFieldId(fieldName);
                if (fieldId < 0)
                    continue;
                if (!modifiedFields.get(fieldId))
                    setRawValue(fieldId, null);
            }
        }
        catch (SQLException se) {
            throw new PhoenixException("Failed to clear unmodified fields", se);
        }
    }

    /**
     * Removes (not NULLs) all fields not in the fieldSet.
     * <p>
     * IMPORTANT: Use this method with caution. A removed field is not
     * NULL, it is gone, and reading it afterwards results in an exception.
     * The key fields of the businessobject should normally be included
     * in the fieldSet.
     * @param fieldSet Set of fields to be retained in the BO
     * @throws PhoenixException
     */
    public void retainFields(Set<String> fieldSet)
            throws PhoenixException {

        try {
            BusinessObjectDef boDef = getBODef();
            ResultSetMetaData metaData = rowSet.getMetaData();
            int columns = metaData.getColumnCount();
            for (int i = columns; i > 0; i--) {
                String fieldName = metaData.getColumnName(i);
                if (!fieldSet.contains(fieldName)) {
                    int fieldId = boDef.safeGetFieldId(fieldName);
                    if (fieldId >= 0)
                        modifiedFields.clear(fieldId);
                    rowSet.removeColumn(fieldName);
                }
            }
        }
        catch (SQLException se) {
            throw new PhoenixException("Failed retaining fields: " +
                 fieldSet.toString(), se);
        }
    }


    /**
     * Remove all unmodified non-key fields of this row. If
     * financialFieldsOnly is set, only unmodified cost and formatted
     * double fields are removed.
     */
    public void removeAllUnmodifiedFields(boolean financialFieldsOnly)
            throws PhoenixException {
        try {
            ResultSetMetaData rsmd = rowSet.getMetaData();
            int                 columns = rsmd.getColumnCount();
            String              fieldName = null;
            int                 fieldId = -1;
            for (int i = columns; i > 0; i--) {
                // make sure that the field exists
                fieldName = rsmd.getColumnName(i);
                fieldId = boDef.safeGetFieldId(fieldName);
                if (fieldId < 0)
                    continue;
                if (modifiedFields.get(fieldId))
                    continue;
                if (boDef.isKeyFieldName(fieldName))
                    continue;
                if (financialFieldsOnly) {
                    int ft = boDef.getFieldType(fieldId);
                    if (ft == FieldType.COST ||
                        ft == FieldType.STRCOSTPERUNIT) {
                        rowSet.removeColumn(fieldName);
                    }
                } else {
                    rowSet.removeColumn(fieldName);
                }
            } // end for (int i = columns; i > 0; i--)
        }
        catch (SQLException se) {
            throw new PhoenixException("Failed to removed unmodified fields!",
                       se );
        }
    }

    public void clearAllModifiedFlags() {
        modifiedFields.clear();
    }

    /**
     * Sets default values injected from the database default for
     * all fields not already established from inserted data.
     * <p>
     * @param databaseBrand Name of target database.
     */
    public void injectDefaultValues(String databaseBrand)
            throws PhoenixException {
        try {
            rowSet.absolute(rowIndex);
            ResultSetMetaData rsmd = rowSet.getMetaData();
            int                 columns = rsmd.getColumnCount();
            String              fieldName = null;
            Object              defaultValue = null;
            for (int i = 1; i <= columns; i++) {
                fieldName = rsmd.getColumnName(i);
                Object value = rowSet.getObject(i);
                if (value == null) {
                    defaultValue = BODefaults.getDBDefaultValue(getBODef(),
                            databaseBrand, fieldName);
                    rowSet.setColumnValue(i, rowIndex, defaultValue);
                }
            } // end for (int i = 1; i <= columns; i++)
        }
        catch (SQLException se) {
            throw new PhoenixException("Failed to set inject values", se);
        }
    } // end injectDefaultValues()

    /**
     * Returns a comma-delimited list of the field names which exist in
     * the internal PrmRowSet and are known to the business object definition.
     */
    public String getExistingFields()
            throws PhoenixException {

        try {
            ResultSetMetaData rsmd = rowSet.getMetaData();
            int columns = rsmd.getColumnCount();
            StringBuilder sb = new StringBuilder(columns * 10);
            for (int i = 1; i <= columns; i++) {
                String fieldName = rsmd.getColumnName(i);
                if (boDef.findField(fieldName) != null) {
                    sb.append(fieldName);
                    sb.append(',');
                }
            }
            if (sb.length() <= 0)
                return ("");
            else
                return (sb.substring(0, sb.length() - 1));
        }
        catch (SQLException se) {
            throw new PhoenixException(se.getMessage(), se);
        }
    }

    /**
     * Return the Raw Boolean value for a fieldId.
     * The Boolean field cannot have a null value. If the field
     * value returned from the database is null, this method returns
     * <code>false</code>.
     * @param fieldId fieldId
     * @return Raw boolean
     */
    public boolean getRawBoolean(int fieldId)
            throws PhoenixException {
        return (getRawBoolean(getFieldName(fieldId)));
    }

    public boolean getRawBoolean(String fieldName)
            throws PhoenixException {

        try {
            rowSet.absolute(rowIndex);
            String sppt = rowSet.getString(fieldName);
            if (sppt != null)
                sppt = sppt.toUpperCase();
            return (sppt != null && (sppt.startsWith("Y") || sppt.startsWith("T")));
        }
        catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    /**
     * Return the raw int value for a fieldId.
     * Use the return of <code>getObjectOrNull()</code> to determine
     * if the value actually is null, if that is important to you.
     */
    public int getRawInt(int fieldId)
            throws PhoenixException {
        return (getRawInt(getFieldName(fieldId)));
    }

    public int getRawInt(String fieldName)
            throws PhoenixException {

        try {
            rowSet.absolute(rowIndex);
            return (rowSet.getInt(fieldName));
        }
        catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    /**
     * Return the raw double value for a fieldId.
     */
    public double getRawDouble(int fieldId)
            throws PhoenixException {
        return (getRawDouble(getFieldName(fieldId)));
    }

    public double getRawDouble(String fieldName)
            throws PhoenixException {

        try {
            rowSet.absolute(rowIndex);
            return (rowSet.getDouble(fieldName));
        }
        catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    /**
     * Return the raw String value for a fieldId.
     * @param fieldId fieldId
     */
    public String getRawString(int fieldId)
            throws PhoenixException {

        try {
            rowSet.absolute(rowIndex);
            String fieldName = getFieldName(fieldId);
            return (rowSet.getString(fieldName));
        }
        catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    /**
     * Return the raw String value for a fieldName.
     * @param fieldName
     */
    public String getRawString(String fieldName)
            throws PhoenixException {

        try {
            rowSet.absolute(rowIndex);
            return (rowSet.getString(fieldName));
        }
        catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    /**
     *  Returns the java.sql.Types field type
     */
    public int getFieldType(String fieldName)
            throws PhoenixException {

        try {
            ResultSetMetaData rsmd = rowSet.getMetaData();

            return (rsmd.getColumnType(rowSet.findColumn(fieldName)));

        }
        catch (SQLException sqle) {
            throw new PhoenixException(sqle.getMessage(), sqle);
        }
    }

    /**
     * find out whether any field of the object has been modified.
     */
    public boolean isModified() {
        return (!modifiedFields.isEmpty());
    }

    /**
     * Indicates whether this object is modified and has no object id
     * or a negative one.
     */
    public boolean isNew() {
        try {
            if (!isModified())
                return (false);
            ObjectId oid = getObjectId();
            return (oid == null ||
                    oid.toInteger() != null &&
                          oid.toInteger().intValue() < 0);
        }
        catch (PhoenixException e) {
            e.printStackTrace();
        }
        return (false);
    }

    public int getLogicalFieldType(String fieldName) {
        return boDef.getFieldType(boDef.getFieldId(fieldName));
    }

    /**
     * This method returns the Java value in the business object.<br>
     * The type of this value depends on the logical field type
     * for this field. A formatter can be used to convert this value
     * to a String value for display.
     *
     * @param fieldId  the field id.
     */
    public Object getRawValue(int fieldId)
            throws PhoenixException {

        try {
            rowSet.absolute(rowIndex);
            String fieldName = getFieldName(fieldId);
            return (rowSet.getObject(fieldName));
        }
        catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    /**
     * This method returns the Java value in the business object.<br>
     * The type of this value depends on the field's type. A formatter
     * can be used to convert this value to a String value for display.
     *
     * @param fieldName  the field name.
     */
    public Object getRawValue(String fieldName)
            throws PhoenixException {
        try {
            return rowSet.getObject(rowIndex, fieldName);
        }
        catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    /**
     * This method returns the Java value in the business object.<br>
     * The type of this value depends on the field's type.
     *
     * @param colIndex  the column index.
     */
    public Object getRawValueByColIndex(int colIndex)
            throws PhoenixException {

        try {
            return rowSet.getObject(rowIndex, colIndex);
        }
        catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    /**
     * This method returns the formatted String value in the business object
     * cache for the field at the given (zero based) column index.
     *
     * @param fieldIndex  the column index.
     */
    public String getValue(int fieldIndex)
            throws PhoenixException {

        try {
            ResultSetMetaData rsmd = rowSet.getMetaData();
            return getValue(rsmd.getColumnName(fieldIndex+1));
        }
        catch (SQLException sqle) {
            throw new PhoenixException(
                "BusinessObject.getValue() failed on field index: " + fieldIndex, sqle);
        }
    }

    /**
     * This method returns the Java String value in the business object
     * cache for the specified field, or an empty String on failure.
     *
     * @param sFieldName  the field name.
     */
    public String getFieldValue(String sFieldName) {

        String sRet = "";
        try {
            sRet = getValue(sFieldName);
        }
        catch(PhoenixException e) {
            sRet = "";
        }

        return(sRet);
    }

    /**
     * This method returns the raw (database format) Java <code>
     * String</code> value in the business object cache for the
     * specified field.
     */
    public String getRawFormattedValue(String fieldName)
            throws PhoenixException {
        return (getValue(fieldName, true));
    }

    public String getValue(String fieldName)
            throws PhoenixException {

        return(getValue(fieldName, false));
    }


    /**
     * This method returns the Java String value in the business object
     * cache for the specified field. If the field type cannot be
     * determined, the raw value's string (or an empty String) is returned.
     *
     * @param fieldName  the field name.
     * @param rawFormat  if true then we just return the raw format stored
     * in the db
     */
    public String getValue(String fieldName, boolean rawFormat)
            throws PhoenixException {

        try {

            // Common local variables
            int    index   = 0;
            int    count   = 0;
            String text    = "";
            int    fieldId;
            int    fieldType;

            try {
                fieldName = fieldName.replace(':', '_');
                rowSet.absolute(rowIndex);
                fieldId = boDef.getFieldId(fieldName);
                fieldType = boDef.getFieldType(fieldId);
            }
            catch (Exception e) {
                LogMgrRegistry.getLogger2(BusinessObject.class).error
                        ("BusinessObject.getValue"+ "  for BO "+
                         boDef.getBOName() +
                         " - error finding the fieldtype for field: " + fieldName, e);

                Object obj = rowSet.getObject(fieldName);
                return(obj != null ? obj.toString() : "");
            }

            switch (fieldType) {
            case FieldType.DATE:
                return (formatDate(fieldId));

            case FieldType.COST:
                return(formatCost(fieldId, rawFormat));

            case FieldType.UNIT:
                return(formatUnit(fieldId, rawFormat));

            case FieldType.DURATION:
                return(formatDuration(fieldId, rawFormat));

            case FieldType.DOUBLE:
                return (getStringOrEmpty(fieldId));

            case FieldType.OBJECTID:
                return (formatIntAsString(fieldId));

            case FieldType.INT:
                return (formatInt(fieldId));

            case FieldType.LONG:
                return (getStringValue(fieldId));

            case FieldType.BOOLEAN:
                // since we don't handle null for a boolean field here
                // the underlying database must provide table defaults.
                return (formatBoolean(fieldId));

            case FieldType.ENUM:
                return (formatEnum(fieldId));

            case FieldType.PERCENT:
                return (formatPercent(fieldId));

            case FieldType.UNITSPERTIME:
                return(formatUnitsPerTime(fieldId));

            case FieldType.STRCOSTPERUNIT:
                return(formatStrCostPerUnit(fieldId));

            case FieldType.BEGINDATE:
                return(formatTime(fieldId));

            case FieldType.ENDDATE:
                return(formatDateTime(fieldId));

            case FieldType.YESNO:
                return(formatYesNo(fieldId));

            case FieldType.LONGSTRING:
                return(formatLongString(fieldId));

            case FieldType.FORMATTEDDOUBLE:
                return(formatDouble(fieldId));

            case FieldType.FILTER:
                return (formatStringValue(fieldId));

            default:
                return(formatDefault(fieldId));
            }
        }
        catch (PhoenixException e) {
            throw e;
        }
        catch (Exception e) {
            // Throw the exception so that the caller can decide what to
            // do when we cannot get back a value for a field.
            throw new PhoenixException(
                "Could not get value. BusinessObject.getValue() failed on field: " + fieldName, e);
        }
    }

    /**
     * This method allows setting a value for the specified field using its id.<br>
     * @param fieldId  the field id.
     * @param value  the value.
     */
    public void setValue(int fieldId, String value)
            throws PhoenixException {

        try {
            int fieldType = 0;

            try {
                fieldType = boDef.getFieldType(fieldId);
            }
            catch (Exception e) {
                LogMgrRegistry.getLogger2(BusinessObject.class).error
                    ("BusinessObject.setValue - error finding the fieldtype for fieldId: " + fieldId, e);
            }

            // make sure the column exists in the rowset
            getOrAddColumn(fieldId);
            rowSet.absolute(rowIndex);

            switch (fieldType) {
            case FieldType.DATE:
                setDate(fieldId, value);
                break;

            case FieldType.COST:
                setCost(fieldId, value);
                break;

            case FieldType.UNIT:
                setUnit(fieldId, value);
                break;

            case FieldType.DURATION:
                setDuration(fieldId,value);
                break;

            case FieldType.DOUBLE:
                setNonNegativeValue (fieldId, value);
                break;

            case FieldType.OBJECTID:
                setId(fieldId, value);
                break;

            case FieldType.INT:
                setIntValue(fieldId, value);
                break;

            case FieldType.LONG:
                setLongValue(fieldId, value);
                break;

            case FieldType.BOOLEAN:
                setBoolean(fieldId, value);
                break;

            case FieldType.PERCENT:
                setPercent(fieldId, value);
                break;

            case FieldType.UNITSPERTIME:
                setUnitsPerTime(fieldId, value);
                break;

            case FieldType.STRCOSTPERUNIT:
                setStrCostPerUnit(fieldId, value);
                break;

            case FieldType.BEGINDATE:
                setBeginDate(fieldId, value);
                break;

            case FieldType.ENDDATE:
                setEndDate2(fieldId, value);
                break;

            case FieldType.YESNO:
                setYesNo(fieldId, value);
                break;

            case FieldType.LONGSTRING:
                setLongString(fieldId, value);
                break;

            case FieldType.FORMATTEDDOUBLE:
                setFormattedDouble(fieldId, value);
                break;

            case FieldType.FILTER:
                setFilter2(fieldId, value);
                break;

            default:
                setStringValue(fieldId, value);
                break;
            }
        }
        catch (PrmRowSetException e) {
            throw new PhoenixException(
                "BusinessObject.setValue() failed on fieldId: " + fieldId, e);
        }
        catch (PhoenixException e) {
            // pass along the field name to any exception related to the field
            handleFieldError(e, boDef.getFieldName(fieldId));
        }
    }

    /**
     * This method allows setting a value for the specified field using its name.<br>
     * @param fieldName  the field name.
     * @param value  the value.
     */
    public void setValue(String fieldName, String value)
            throws PhoenixException {

        int fieldId = boDef.getFieldId(fieldName);
        setValue(fieldId, value);
    }


    /**
     * Format a units-per-time field. The material variant of the
     * formatter is used when the row is a material resource.
     * @param fieldName Field that is a rate of some sort
     * @return String formatted rate
     * @throws PhoenixException
     */
    protected String formatUnitsPerTime(String fieldName)
            throws PhoenixException {

        try {
            rowSet.absolute(rowIndex);
            double dblValue = rowSet.getDouble(fieldName);
            if (rowSet.wasNull())
                return("");

            if (isMaterialResource())
                return getFormatter().
                    materialUnitsPerTimeToString(new UnitsPerTime(dblValue),
                                                 getLocalUnitAbbrev());
            else
                return getFormatter().unitsPerTimeToString(new UnitsPerTime(dblValue));
        }
        catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    protected String formatUnitsPerTime(int fieldId)
            throws PhoenixException {

        String fieldName = getFieldName(fieldId);
        return formatUnitsPerTime(fieldName);
    }

    /**
     * Format a cost-per-unit field. The material variant of the
     * formatter, with the local unit label, is used when the row is a
     * material resource.
     * @param fieldName Field that is a rate of some sort
     * @return String formatted rate
     * @throws PhoenixException
     */
    protected String formatStrCostPerUnit(String fieldName)
            throws PhoenixException {

        try {
            rowSet.absolute(rowIndex);
            String sppt = rowSet.getString(fieldName);
            if (rowSet.wasNull())
                return("");

            if (isMaterialResource()) {
                String sUnitAbbrev = getLocalUnitAbbrev();
                if (sUnitAbbrev.length() == 0)
                    sUnitAbbrev = sessionCommands.getStringLocalizer().getLocalString("txt.UnitLabel");

                return getFormatter().materialStrCostPerUnitToString(
                               new StrCostPerUnit(sppt),
                               sUnitAbbrev);
            } else
                return getFormatter().strCostPerUnitToString(new StrCostPerUnit(sppt));
        }
        catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    protected String formatStrCostPerUnit(int fieldId)
            throws PhoenixException {

        String fieldName = getFieldName(fieldId);
        return formatStrCostPerUnit(fieldName);
    }

    /**
     * Format a timestamp field according to the user's date/time
     * format preferences.
     *
     * @param fieldName Field containing a timestamp
     *
     * @return String formatted date
     *
     * @throws PhoenixException
     */
    protected String formatTime(String fieldName)
            throws PhoenixException {
        try {
            rowSet.absolute(rowIndex);
            Timestamp t = rowSet.getTimestamp(fieldName);
            if (rowSet.wasNull() || t == null)
                return("");

            String strTimeFormat = "0";
            String strShowMinutes = "true";
            int timeFormat = 0;
            boolean bShowMinutes = true;

            if (user != null) {
                strTimeFormat =
                    user.getRawValue(UserDef.FLD_DateTimeFormatType).toString();
                strShowMinutes = user.getDateShowMinutes();
             }

             if (strTimeFormat != null)
                 timeFormat = Integer.parseInt(strTimeFormat);

             if (strShowMinutes != null)
                 bShowMinutes = "true".equalsIgnoreCase(strShowMinutes);

             return getFormatter().
                 dateToString(t, timeFormat, bShowMinutes);
        } catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    protected String formatTime(int fieldId)
            throws PhoenixException
    {
        String fieldName = getFieldName(fieldId);
        return formatTime(fieldName);
    }

    /**
     * Format logical type FieldType.ENDDATE, end dates which may be actual dates or
     * carry constraint codes.
     *
     * @param fieldName Field containing a timestamp
     *
     * @return String formatted, possibly with a symbol on the end, or not
     *
     * @throws PhoenixException
     */
    protected String formatDateTime(String fieldName)
            throws PhoenixException
    {
        try {
            rowSet.absolute(rowIndex);
            Timestamp t = rowSet.getTimestamp(fieldName);
            if (rowSet.wasNull() || t == null)
                return("");

            String strTimeFormat = "0";
            String strShowMinutes = "true";
            int timeFormat = 0;
            boolean bShowMinutes = true;

            if (user != null) {
                strTimeFormat =
                    user.getRawValue(UserDef.FLD_DateTimeFormatType).toString();
                strShowMinutes = user.getDateShowMinutes();
             }

             if (strTimeFormat != null)
                 timeFormat = Integer.parseInt(strTimeFormat);

             if (strShowMinutes != null)
                 bShowMinutes = strShowMinutes.equalsIgnoreCase("true");

             if (t instanceof PrmTimestamp)
                 return getFormatter().
                     endActualDateToString((PrmTimestamp) t,
                                           timeFormat,
                                           bShowMinutes);
             else if (t instanceof PrmTimestampWithConstraint)
                 return getFormatter().
                     endConstraintDateToString((PrmTimestampWithConstraint) t,
                                               timeFormat,
                                               bShowMinutes);
             else
                 return getFormatter().
                     endDateToString(new EndDate(t.getTime()),
                                     timeFormat,
                                     bShowMinutes);

        } catch ( PrmRowSetException prse ) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    protected String formatDateTime(int fieldId)
            throws PhoenixException
    {
        String fieldName = getFieldName(fieldId);
        return formatDateTime(fieldName);
    }

    /**
     * Formats a logical yes/no field.
     * @param fieldName  name of the field
     * @return String formatted yes/no value
     * @throws PhoenixException
     */
    protected String formatYesNo(String fieldName)
            throws PhoenixException {

        try {
            rowSet.absolute(rowIndex);
            String sppt = rowSet.getString(fieldName);
            if (rowSet.wasNull())
                return("");

            return getFormatter().yesNoToString(YesNo.getYesNo(sppt));
        }
        catch (InvalidYesNoException e) {
            throw new PhoenixException("Invalid YesNo value", e);
        }
        catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    /**
     * Formats a logical yes/no field.
     * @param fieldId  Id of field
     * @return String formatted yes/no value
     * @throws PhoenixException
     */
    protected String formatYesNo(int fieldId)
            throws PhoenixException
    {
        String fieldName = getFieldName(fieldId);
        return formatYesNo(fieldName);
    }

    /**
     * Formats a logical longstring field.
     * @param fieldName name of the field
     * @return String formatted long string
     * @throws PhoenixException
     */
    protected String formatLongString(String fieldName)
            throws PhoenixException {
        try {
            rowSet.absolute(rowIndex);
            String sppt = rowSet.getString(fieldName);
            if (rowSet.wasNull())
                return("");

            return getFormatter().longStringToString(new LongString(sppt));
        }
        catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    /**
     * Formats a logical longstring field.
     * @param fieldId  Id of field
     * @return String formatted long string
     * @throws PhoenixException
     */
    protected String formatLongString(int fieldId)
            throws PhoenixException {

        String fieldName = getFieldName(fieldId);
        return formatLongString(fieldName);
    }

    /**
     * Return the duration field as a string.
     * @param fieldName  name of field
     * @return String formatted
     * @param doNotShowLabels a boolean indicating if we want to remove the label(units)
     * @throws PhoenixException
     */
    protected String formatDuration(String fieldName, boolean doNotShowLabels)
            throws PhoenixException {
        try {
            rowSet.absolute(rowIndex);

            if (doNotShowLabels) {
                String dString = rowSet.getString(fieldName);

                if (!rowSet.wasNull()) {
                    double d = Double.parseDouble(dString);
                    return getFormatter().durationToRawString(new Duration(d));
                } else
                    return("");
            } else {
                double d = rowSet.getDouble(fieldName);
                if (rowSet.wasNull())
                    return("");

                return getFormatter().durationToString(new Duration(d));
            }
            }
        catch(PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    /**
     * Return the duration field as a string.
     * @param fieldId  id of field
     * @return String formatted
     * @param doNotShowLabels a boolean indicating if we want to remove the label(units)
     * @throws PhoenixException
     */
    protected String formatDuration(int fieldId, boolean doNotShowLabels)
            throws PhoenixException {

        String fieldName = getFieldName(fieldId);
        return formatDuration(fieldName, doNotShowLabels);
    }

    /**
     * Return the Unit field as a string.
     */
    protected String formatUnit(String fieldName, boolean doNotShowLabels)
            throws PhoenixException {

        try {
            rowSet.absolute(rowIndex);

            if (doNotShowLabels) {
                String dString = rowSet.getString(fieldName);

                if (!rowSet.wasNull()) {
                    double d = Double.parseDouble(dString);
                    if (isMaterialResource())
                        return getFormatter().
                                   materialUnitToRawString(new Unit(d),
                                                           getLocalUnitAbbrev());
                    else
                        return getFormatter().unitToRawString(new Unit(d));
                } else
                    return("");
            } else {
                double d = rowSet.getDouble(fieldName);

                if (rowSet.wasNull())
                    return("");

                if (isMaterialResource())
                    return getFormatter().
                        materialUnitToString(new Unit(d), getLocalUnitAbbrev());
                else
                    return getFormatter().unitToString(new Unit(d));
            }
            }
        catch(PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    /**
     * Return the Unit field as a string.
     * @param fieldId id of field
     * @return String formatted
     * @param doNotShowLabels a boolean indicating if we want to remove the label(units)
     * @throws PhoenixException
     */
    protected String formatUnit(int fieldId, boolean doNotShowLabels)
            throws PhoenixException {

        String fieldName = getFieldName(fieldId);
        return formatUnit(fieldName, doNotShowLabels);
    }

    /**
     * Whether this row has a ResourceType column holding a material resource.
     * @return true for a material resource
     * @throws PhoenixException
     */
    private boolean isMaterialResource()
            throws PhoenixException {

        if (getPrmRowSet().getColumnIndex("ResourceType") > 0 &&
            ResourceType.getResourceType((String) getRawValue("ResourceType")) ==
            ResourceType.MATERIAL)
            return true;
        else
            return false;
    }

    /**
     * Returns the unit abbreviation; null here, subclasses may override.
     * @return unit abbreviation
     */

    public String getUnitAbbrev() throws PhoenixException
    {
        return(null);
    }

    /**
     * Returns the abbreviated label for the local unit.
     * @return Local unit abbreviation
     */

    public String getLocalUnitAbbrev() throws PhoenixException
    {
        try
        {
            return getUnitAbbrev();
        }
        catch(Exception e)
        {
            throw new PhoenixException("BusObjectLocalUnitAbbrev: " + e.getMessage(),e);
        }
    }


    /**
     * Returns the icon for this business object, recomputing it when
     * fields have changed.
     * @return icon name.
     */
    public String getIcon() throws PhoenixException{
        //unless the businessobject is used as read only, the icon is
        //recalculated only when there are any modifications done in the
        //businessobject.
        if((this.usedAsReadOnly && icon != null))
          return icon;

        if(!modifiedFields.isEmpty() || icon == null) {
          icon = IconManager.getIcon(this);
        }

        return icon;
    }

    /**
     * Gets the information whether bo is used as only readonly or not.
     * @return boolean
     */
    public boolean getUsedAsReadOnly() {
        return usedAsReadOnly;
    }

    /**
     * Primarily used for client code to denote not to recompute the
     * icon values even when there are any modifications in the businessObject.
     * @param usedAsReadOnly value
     */
    public void setUsedAsReadOnly(boolean usedAsReadOnly) {
        this.usedAsReadOnly = usedAsReadOnly;
    }

    /**
     * This method is used to add the icon field names into a select
     * string to calculate the icon field names.
     * @param bos String to be added the icon fieldNames
     * @return String added with icon field names.
     */
    public static String addIconFieldNames(BusinessObjectDef boDef, String bos)
        throws PhoenixException {

        return IconManager.addIconFieldNames(boDef,bos);
    }

    /**
     * Format the date field according to the formatter.
     * @param fieldName field name in BO
     * @return String date string formatted
     * @throws PhoenixException
     */
    protected String formatDate(String fieldName)
            throws PhoenixException {
        try {
            rowSet.absolute(rowIndex);
            Timestamp t = rowSet.getTimestamp(fieldName);
            if (rowSet.wasNull() || t == null)
                return("");

            return getFormatter().dateToString(t);
        } catch ( PrmRowSetException prse ) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    protected String formatDate(int fieldId)
            throws PhoenixException {

        String fieldName = getFieldName(fieldId);
        return formatDate(fieldName);
    }

    /**
     * Format the cost field as a string.
     * @param fieldId id in BO
     * @param doNotShowLabels  if true the raw cost string is returned.
     * @return String formatted according to user Pref.
     * @throws PhoenixException
     */
    protected String formatCost(int fieldId, boolean doNotShowLabels)
            throws PhoenixException {
        String fieldName = getFieldName(fieldId);
        return formatCost(fieldName, doNotShowLabels);
    }

    protected String formatCost(String fieldName, boolean doNotShowLabels)
            throws PhoenixException {
        try {
            rowSet.absolute(rowIndex);

            String dString = rowSet.getString(fieldName);
            if (rowSet.wasNull())
                return("");

            double d = Double.parseDouble(dString);
            if (doNotShowLabels)
                return getFormatter().costToRawString(new Cost(d));

            return getFormatter().costToString(new Cost(d));
        }
        catch(PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    /**
     * Format the percent field according to user preference.
     * @param fieldName field name in BO
     * @return String percent in string format.
     * @throws PhoenixException
     */
    protected String formatPercent(String fieldName)
            throws PhoenixException {

        try {
            rowSet.absolute(rowIndex);
            double dblValue = rowSet.getDouble(fieldName);
            if (rowSet.wasNull())
                return("");

            return getFormatter().percentToString(new Percent(dblValue));
        }
        catch(PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }

    }

    protected String formatPercent(int fieldId)
            throws PhoenixException {
        String fieldName = getFieldName(fieldId);
        return formatPercent(fieldName);
    }

    /**
     * Format the Double value as double in string format.
     * @param fieldId fieldid for BO
     * @return String double in string format.
     * @throws PhoenixException
     */

    protected String formatDouble(int fieldId) throws PhoenixException{
        return formatDouble(getFieldName(fieldId));
    }

    public boolean getIsFieldUDF(String fieldName)
    throws PhoenixException {
        return false;
    }

    protected String formatDouble(String fieldName)
            throws PhoenixException {

        try {
            rowSet.absolute(rowIndex);
            double dblValue = rowSet.getDouble(fieldName);
            if (rowSet.wasNull()) {
                return "";
            }

            int numDecimals = 2;
            if (ActivityExpenseDef.ACTIVITYEXPENSE_BO_NAME.equals(boDef.getBOName())
                && !getIsFieldUDF(fieldName)) {
                numDecimals = 3;
            }
            return getFormatter().formattedDoubleToString(new FormattedDouble(
                    dblValue), numDecimals);
        } catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    protected String formatDefault(int fieldId)  throws PhoenixException{
        String fieldName = getFieldName(fieldId);
        return formatString(fieldName);
    }

    /**
     * Return a specific item from the list object.
     *
     * @param   index  index of the item in the list.
     */
    protected String getListItem(int fieldId, int index)
            throws PhoenixException {
        try {
            rowSet.absolute(rowIndex);

            String fieldName = getFieldName(fieldId);
            List strings  = (List)rowSet.getObject(fieldName);
            if (strings != null && index < strings.size())
                return((String)strings.get(index) );
            else
                return(null);
        }
        catch(PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    /**
     * Format the string field as a string.
     * @param fieldName
     * @return String formatted string.
     * @throws PhoenixException
     */
    protected String formatString(String fieldName)
            throws PhoenixException {

        try {
            rowSet.absolute(rowIndex);
            return(getFormatter().stringToString(rowSet.getString(fieldName)));
        }
        catch(PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }

    }

    protected String getStringArray(String fieldName) throws PhoenixException {
        return formatString(fieldName);
    }

    protected String formatDefault(String fieldName) throws PhoenixException {
        return formatString(fieldName);
    }

    protected String formatEnum(String fieldName) throws PhoenixException {
        return formatEnum(boDef.getFieldId(fieldName));
    }

    protected String getStringValue(String fieldName) throws PhoenixException {
        return getStringValue(boDef.getFieldId(fieldName));
    }

    protected String[] getStringArray(int fieldId)
            throws PhoenixException {
        try {

          rowSet.absolute(rowIndex);
          // get the column index for this field if it is present in the resultset,
          // add a new column if this is not present.
          int column = getOrAddColumn(fieldId);
          return((String[])rowSet.getObject(column));
        }
        catch(PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }


    /**
     * Format the boolean field as a string. The field cannot be null
     * @param fieldId id for the BO
     * @return String boolean formatted as <code>"true"</code> or
     * <code>"false"</code>.
     * @throws PhoenixException
     */
    protected String formatBoolean(int fieldId)
            throws PhoenixException {

        String fieldName = getFieldName(fieldId);
        return formatBoolean(fieldName);
    }

    protected String formatBoolean(String fieldName)
            throws PhoenixException {

        try {
            rowSet.absolute(rowIndex);
            String sppt = rowSet.getString(fieldName);
            String abbrBool = "";

            if (sppt != null)
                abbrBool = sppt.toUpperCase(Locale.ENGLISH);

            if(sppt == null || !(abbrBool.startsWith("Y") || abbrBool.startsWith("T")))
                return("false");

            return("true");
        }
        catch(PrmRowSetException e) {
            throw new PhoenixException(e.getMessage(), e);
        }
    }

    /**
     * Format the enum value as a localized description.
     * @param fieldId fieldId for BO.
     * @return String formatted enum value.
     * @throws PhoenixException
     */

    protected String formatEnum(int fieldId)
            throws PhoenixException {

      try {
        rowSet.absolute(rowIndex);
        String fieldName = getFieldName(fieldId);
        String rawValue = rowSet.getString(fieldName);
        String enumName = boDef.findField(fieldName).getEnumType();

        return EnumInfo.forName(enumName).getDescription(rawValue, 
                                    sessionCommands.getStringLocalizer());
      }
      catch(PrmRowSetException prse) {
        throw new PhoenixException(prse.getMessage(), prse);
      }
    }

    /**
     * Format the int field type as string.
     * @param fieldName
     * @return String formatted int.
     * @throws PhoenixException
     */
    protected String formatInt(String fieldName)
            throws PhoenixException {

        try {
            rowSet.absolute(rowIndex);
            int value = rowSet.getInt(fieldName);
            if (rowSet.wasNull())
                return "";
            else if (value == Integer.MIN_VALUE) {
                return "-- -- --";
            } else {
                return Integer.toString(value);
            }
        }
        catch(PrmRowSetException e) {
            throw new PhoenixException(e.getMessage(), e);
        }
    }

    /**
     * Format the int value as a string.
     * @param fieldId fieldId for BO.
     * @return String formatted int value.
     * @throws PhoenixException
     */
    protected String formatInt(int fieldId)
            throws PhoenixException {
        String fieldName = getFieldName(fieldId);
        return formatInt(fieldName);
    }


    /**
     * Fetch the Object field w/o a string conversion.
     *
     * @param  fieldId  fieldId of the field.
     * @returns null if the value was null, otherwise the value itself.
     */
    protected Object getObjectOrNull(int fieldId)
            throws PhoenixException {

        String fieldName = getFieldName(fieldId);
        return getObjectOrNull(fieldName);
    }

    protected Object getObjectOrNull(String fieldName)
            throws PhoenixException {

        try {
            rowSet.absolute(rowIndex);
            Object obj = rowSet.getObject(fieldName);
            if (rowSet.wasNull())
                return(null);
            else
                return(obj);
        }
        catch(PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    /**
     * Return the string value or an empty string if the value
     * is null.  Use this instead of BusinessObject.getRawString() if
     * you don't want to deal with Java null's.
     *
     * @param fieldId
     * @return String field value
     * @throws PhoenixException
     */
    protected String getStringOrEmpty(int fieldId)
            throws PhoenixException {

        String fieldName = getFieldName(fieldId);
        return getStringOrEmpty(fieldName);
    }

    /**
     * Same as previous, but give the field name as a caller.
     */
    protected String getStringOrEmpty(String fieldName)
            throws PhoenixException {

        try {
            rowSet.absolute(rowIndex);
            String retStr = rowSet.getString(fieldName);
            return (retStr != null ? retStr : "");
        }
        catch(PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }


    /**
     * Format the int id field as a string.  If the id value
     * is null, then the field value is returned as empty string.<P>
     */
    protected String formatIntAsString(String fieldName)
            throws PhoenixException {

        try {
            rowSet.absolute(rowIndex);
            int id = rowSet.getInt(fieldName);
            if (rowSet.wasNull())
                return("");
            else
                return(String.valueOf(id));
        }
        catch(PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    protected String formatIntAsString(int fieldId)
            throws PhoenixException {
        String fieldName = getFieldName(fieldId);
        return formatIntAsString(fieldName);
    }


    /**
     * Format the int id field as a string<P>
     */
    protected String formatIdValue(String fieldName)
            throws PhoenixException {

        return formatIntAsString(fieldName);
    }

    /**
     * Return the string value of the field.
     */
    protected String getStringValue(int fieldId)
            throws PhoenixException {

        try {
            rowSet.absolute(rowIndex);
            String fieldName = getFieldName(fieldId);
            return(rowSet.getString(fieldName));
        }
        catch(PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    /**
     * Return a search template.
     */
    protected SearchTemplate getSearchTemplate2(
            String fieldName)
            throws PhoenixException {
        try {
            rowSet.absolute(rowIndex);

            return((SearchTemplate)rowSet.getObject(fieldName));
        }
        catch(PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    protected SearchTemplate getSearchTemplate(int fieldId)
            throws PhoenixException {
        String fieldName = getFieldName(fieldId);
        return getSearchTemplate2(fieldName);
    }

    /**
     * Return search template specified by index.
     *
     * @param fieldId Id of business object field.
     * @param index   index of the search template to be extracted.
     * @return the SearchTemplate, or else null.
     */
    protected SearchTemplate getSearchTemplateAt(int fieldId, int index)
            throws PhoenixException {
        try {
            rowSet.absolute(rowIndex);
            String fieldName  = getFieldName(fieldId);
            SearchTemplate[] templates = (SearchTemplate[]) rowSet.getObject(fieldName);
            if (templates == null || index >= templates.length)
                return null;
            return (templates[index]);
        } catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    /**
     * Return all the search templates in an array.
     */
    protected SearchTemplate[] getSearchTemplates(int fieldId)
            throws PhoenixException {
        try {
            rowSet.absolute(rowIndex);
            String fieldName = getFieldName(fieldId);
            return (SearchTemplate[]) rowSet.getObject(fieldName);
        } catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    /**
     * Return a spread.
     */
    protected FormattedSpread formatSpread(
            String fieldName)
            throws PhoenixException {
        try {
            rowSet.absolute(rowIndex);

            Spread sp = (Spread) rowSet.getObject(fieldName);
            if (rowSet.wasNull())
              return null;
            else
              return(new FormattedSpread(getFormatter(), sp,
                                       sp.findField(fieldName)));

        } catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    /**
     * Return a spread.
     */
    protected BaseSpread getSpread(
            String fieldName)
            throws PhoenixException {
        try {
            rowSet.absolute(rowIndex);

            return((BaseSpread)rowSet.getObject(fieldName));
        }
        catch(PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    /**
     * Return BaseSpread specified by index.
     *
     * @param fieldId Id of business object field.
     * @param index   index of the spread to be extracted.
     * @return valid BaseSpread, or else null.
     */
    protected BaseSpread getBaseSpreadAt(int fieldId, int index)
            throws PhoenixException {

        try {
            rowSet.absolute(rowIndex);
            String fieldName = getFieldName(fieldId);
            BaseSpread[] spreads = (BaseSpread[]) rowSet.getObject(fieldName);
            if (spreads == null || index >= spreads.length)
                return null;
            else
                return (spreads[index]);
        }
        catch(PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    /**
     * Return all the  BaseSpread members in an array.
     */
    protected BaseSpread[] getBaseSpreads(int fieldId)
            throws PhoenixException {

        try {
            rowSet.absolute(rowIndex);
            String fieldName = getFieldName(fieldId);
            return((BaseSpread[])rowSet.getObject(fieldName));
        }
        catch(PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    protected String formatStringValue(String fieldName)
            throws PhoenixException {

        try {
            rowSet.absolute(rowIndex);
            return(formatString(fieldName));
        }
        catch(PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    protected String formatStringValue(int fieldId)
            throws PhoenixException {
        return(formatStringValue(getFieldName(fieldId)));
    }

    protected ReportJobValue getPrmObject(String fieldName)
            throws PhoenixException {
        try {
            rowSet.absolute(rowIndex);
            return((ReportJobValue)rowSet.getObject(fieldName));
        }
        catch(PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    ////////////////////////////////////////////////////////////////////////////
    //
    // Setters
    //
    ////////////////////////////////////////////////////////////////////////////

    public void setRawValue(int fieldId, Object value)
            throws PhoenixException {
        try {
            setModifiedField(fieldId);
            // get the column index for this field if it is present in the resultset,
            // add a new column if this is not present.
            int column = getOrAddColumn(fieldId);
            rowSet.updateObject(column, value);
        }
        catch(PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    /**
     * Sets the raw value of the named field; read-only fields are not
     * flagged as modified.
     */
    public void setRawValue(String fieldName, Object value)
            throws PhoenixException {

        int fieldId = boDef.getFieldId(fieldName.replace(':', '_'));
        setRawValue(fieldId,value);
        if (boDef.isReadOnlyField(fieldName)) {
            clearModifiedField(fieldId);
        }
    }

    protected void setUnitsPerTime (int fieldId, String sValue)
            throws PhoenixException {
        try {
            setModifiedField(fieldId);
            // get the column index for this field if it is present in the resultset,
            // add a new column if this is not present.
            int column = getOrAddColumn(fieldId);
            UnitsPerTime upt = null;
            try {
                if (isMaterialResource())
                    upt = getFormatter().stringToMaterialUnitsPerTime(sValue,
                        getLocalUnitAbbrev());
                else
                    upt = getFormatter().stringToUnitsPerTime(sValue);
            }
            catch (BusinessRuleException e) {
               handleFieldRuleError(fieldId, e);
            }
            if (upt != null) {
                rowSet.updateDouble(column, upt.doubleValue());
            } else {
                rowSet.updateObject(column, nullValue);
            }
        }
        catch (PrmRowSetException prse) {
           throw new PhoenixException(prse.getMessage(), prse);
        }
        catch (PhoenixException phnxexc) {
           handleFieldError(phnxexc, boDef.getFieldName(fieldId));
        }
    }

    protected void setStrCostPerUnit (int fieldId, String sValue)
            throws PhoenixException {
        try {
            setModifiedField(fieldId);
            // get the column index for this field if it is present in the resultset,
            // add a new column if this is not present.
            int column = getOrAddColumn(fieldId);
            StrCostPerUnit scpu = null;
            try {
            if (isMaterialResource())
                scpu = getFormatter().stringToMaterialStrCostPerUnit(sValue);
            else
                scpu = getFormatter().stringToStrCostPerUnit(sValue);
            }
            catch (BusinessRuleException e) {
               handleFieldRuleError(fieldId, e);
            }
            if (scpu != null) {
                rowSet.updateString(column, scpu.toString());
            } else {
                rowSet.updateObject(column, nullValue);
            }
        }
        catch (PrmRowSetException prse) {
           throw new PhoenixException(prse.getMessage(), prse);
        }
        catch (PhoenixException phnxexc) {
           handleFieldError(phnxexc, boDef.getFieldName(fieldId));
        }
    }

    protected void setBeginDate(int fieldId, String sDate)
               throws PhoenixException {
        setModifiedField(fieldId);
        // get the column index for this field if it is present in the resultset,
        // add a new column if this is not present.
        int column = getOrAddColumn(fieldId);
        setBeginDateColumn(column, sDate);
    }

    protected void setEndDate2(int fieldId, String sDate)
               throws PhoenixException {
        setModifiedField(fieldId);
        // get the column index for this field if it is present in the resultset,
        // add a new column if this is not present.
        int column = getOrAddColumn(fieldId);
        setEndDateColumn(column, sDate);
    }

    protected void setYesNo(int fieldId, String sValue)
               throws PhoenixException {
        try {
            setModifiedField(fieldId);
            int column = getOrAddColumn(fieldId);
            YesNo yn = null;
            try {
                yn = getFormatter().stringToYesNo(sValue);
            }
            catch(BusinessRuleException e) {
              handleFieldRuleError(fieldId, e);
            }
           if(yn != null)
               rowSet.updateString(column, yn.toString());
            else
                rowSet.updateObject(column, nullValue);
        }
        catch(PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    protected void setLongString(int fieldId, String value)
            throws PhoenixException {
        try {
            setModifiedField(fieldId);
            // get the column index for this field if it is present in the resultset,
            // add a new column if this is not present.
            int column = getOrAddColumn(fieldId);
            if(value != null && !value.trim().equals("&nbsp;")) {
                LongString string = getFormatter().stringToLongString(value);
                if(string!=null)
                    rowSet.updateString(column,string.toString());
                else
                    rowSet.updateObject(column, nullValue);
            }
            else
               rowSet.updateObject(column, nullValue);//null is set, case : to setnull on field
       }
       catch(PrmRowSetException e) {
           throw new PhoenixException(e.getMessage(), e);
       }
    }

    protected void setDuration(int fieldId, String sValue)
           throws PhoenixException {
        try {
            setModifiedField(fieldId);
            int column = getOrAddColumn(fieldId);

            Duration duration = getFormatter().stringToDuration(sValue);
            if(duration != null)
               rowSet.updateDouble(column, duration.doubleValue());
            else
               rowSet.updateObject(column, nullValue);
        }
        catch (BusinessRuleException e) {
           handleFieldRuleError(fieldId, e);
        }
        catch (PrmRowSetException prse) {
           throw new PhoenixException(prse.getMessage(), prse);
        }
        catch (PhoenixException phnxexc) {
           handleFieldError(phnxexc, boDef.getFieldName(fieldId));
        }
    } // end setDuration()


    protected void setUnit(int fieldId, String sValue)
           throws PhoenixException {
       try {
           setModifiedField(fieldId);
           int column = getOrAddColumn(fieldId);
           Unit u = null;
           try {
                if (isMaterialResource())
                    u = getFormatter().stringToMaterialUnit(sValue,
                               getLocalUnitAbbrev());
                else
                    u = getFormatter().stringToUnit(sValue);
            }
            catch (BusinessRuleException e) {
               handleFieldRuleError(fieldId, e);
            }

           if(u != null)
              rowSet.updateDouble(column, u.doubleValue());
           else
              rowSet.updateObject(column, nullValue);
        }
        catch (PrmRowSetException prse) {
          throw new PhoenixException(prse.getMessage(), prse);
        }
        catch (PhoenixException phnxexc) {
          handleFieldError(phnxexc, boDef.getFieldName(fieldId));
        }
    }

    protected void setDate(int fieldId, String sDate)
               throws PhoenixException {
        try {
            setModifiedField(fieldId);
            // get the column index for this field if it is present in the resultset,
            // add a new column if this is not present.
            int column = getOrAddColumn(fieldId);

            if(sDate != null && sDate.length()!=0){
                // an all-digit value is taken as seconds since the epoch
                boolean allDigits = true;
                for (int i = 0; i < sDate.length(); i++) {
                  if ( !Character.isDigit(sDate.charAt(i)) ) {
                    allDigits = false;
                    break;
                  }
                }
                if (allDigits) {
                  long seconds = Long.parseLong(sDate);
                  long millis = seconds * 1000;
                  rowSet.updateTimestamp(column,  new Timestamp(millis));
                } else {
                  Date date = getFormatter().stringToDate(sDate);
                  if (date != null)
                    rowSet.updateTimestamp(column,  new Timestamp(date.getTime()));
                  else
                    rowSet.updateObject(column,  nullValue);
                }
                return;
            }

           rowSet.updateObject(column,  nullValue);
        }
        catch (BusinessRuleException e) {
           handleFieldRuleError(fieldId, e);
        }
        catch (PrmRowSetException prse) {
           throw new PhoenixException(prse.getMessage(), prse);
        }
    } // end setDate()

    protected void setCost(int fieldId, String sValue)
            throws PhoenixException {
        setModifiedField(fieldId);
        // get the column index for this field if it is present in the resultset,
        // add a new column if this is not present.
        int column = getOrAddColumn(fieldId);

        setCostColumn(column, sValue);

    }

    protected void setPercent(int fieldId, String sValue)
            throws PhoenixException {
        try {
            setModifiedField(fieldId);
            int column = getOrAddColumn(fieldId);
            Percent p = getFormatter().stringToPercent(sValue);
            if(p != null)
                rowSet.updateDouble(column, p.doubleValue());
             else
                rowSet.updateObject(column, nullValue);
        }
        catch (BusinessRuleException e) {
           handleFieldRuleError(fieldId, e);
        }
        catch (PrmRowSetException prse) {
           throw new PhoenixException(prse.getMessage(), prse);
        }
        catch (PhoenixException phnxexc) {
           handleFieldError(phnxexc, boDef.getFieldName(fieldId));
        }
    }

    protected void setFormattedDouble(int fieldId, String sValue)
            throws PhoenixException {
        setModifiedField(fieldId);
        // get the column index for this field if it is present in the resultset,
        // add a new column if this is not present.
        int column = getOrAddColumn(fieldId);

        setFormattedDoubleColumn(column, sValue);
    }

    protected void setStringValue(int fieldId, String sValue)
            throws PhoenixException {
        setModifiedField(fieldId);
        // get the column index for this field if it is present in the resultset,
        // add a new column if this is not present.
        int column = getOrAddColumn(fieldId);

        setStringColumn(column, sValue);
    }

    protected void setListItem(int fieldId, int index, String sValue)
            throws PhoenixException {
        try {
            setModifiedField(fieldId);
            // get the column index for this field if it is present in the resultset,
            // add a new column if this is not present.
            int column = getOrAddColumn(fieldId);
            List strings  = (List)rowSet.getObject(column);
            if (strings == null)
                strings = new Vector();

            if (index < strings.size())
                strings.set(index, sValue);
            else
                strings.add(sValue);

            rowSet.updateObject(column, strings);
        }
        catch(PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    protected void setStringArray(int fieldId, String[] sValue)
            throws PhoenixException {
        try {
            setModifiedField(fieldId);
            // get the column index for this field if it is present in the resultset,
            // add a new column if this is not present.
            int column = getOrAddColumn(fieldId);
            rowSet.updateObject(column, sValue);
        }
        catch(PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    /**
     * Sets the given value to an integer. Empty values and "null"
     * set the field to null.
     * @param fieldId
     * @param value
     * @exception PhoenixException
     */
    public void setId(int fieldId, String value)
            throws PhoenixException {

        try {
            setModifiedField(fieldId);
            // get the column index for this field if it is present in the resultset,
            // add a new column if this is not present.
            int column = getOrAddColumn(fieldId);

            if(value!= null && value.trim().length() > 0 && !value.equalsIgnoreCase("null")){
              rowSet.updateInt(column, Integer.parseInt(value));
            }
            else {
              rowSet.updateObject(column, nullValue);
            }
        }
            catch(PrmRowSetException e) {
            throw new PhoenixException(e.getMessage(), e);
        }
    }

    /**
     * Sets a boolean field, stored as Y or N according to the
     * formatter's interpretation of the given string.
     */
    protected void setBoolean(int fieldId, String value)
            throws PhoenixException {

        try {
            setModifiedField(fieldId);
            int column = getOrAddColumn(fieldId);
            // Convert the String to a Y/N
            String flag = getFormatter().stringToBoolean(value) ?
                          "Y" : "N";
            rowSet.updateString(column, flag);
        }
        catch(BusinessRuleException e) {
            handleFieldRuleError(fieldId, e);
        }
        catch(PrmRowSetException e) {
            throw new PhoenixException(e.getMessage(), e);
        }
    }

    protected void setIntValue(int fieldId, String sValue)
            throws PhoenixException {

        setModifiedField(fieldId);

        // get the column index for this field if it is present in the resultset,
        // add a new column if this is not present.
        int column = getOrAddColumn(fieldId);

        setIntColumn(column, sValue);
    }

    /**
     * Sets a double value, rejecting negative values where the field
     * does not allow them.
     *
     * @param fieldId id for the field
     * @param value value for the field
     *
     * @throws PhoenixException if the value for the field is negative and
     * restriction has been set for the field.
     */
    protected void setNonNegativeValue(int fieldId, String value)
            throws PhoenixException {
        if (!isNegativeValue(fieldId,value)) {
            setModifiedField(fieldId);
            setDoubleColumn(getOrAddColumn(fieldId), value);
        } else {
            throw new PhoenixException("Value cannot be negative");
        }
    }

    private boolean isNegativeValue(int fieldId, String value){
        FieldDef fDef = getBODef().findField(fieldId);
        if(fDef != null){
            String allowNegativeStr = getBODef().findField(fieldId).allowNegative();
            if(allowNegativeStr != null)
                return !Boolean.parseBoolean(allowNegativeStr) && value != null
                        && value.trim().length() > 0 && (Double.parseDouble(value)<0.0);
      }
        return false;
    }

    protected void setLongValue(int fieldId, String sValue)
            throws PhoenixException {
        try {
            setModifiedField(fieldId);

            // get the column index for this field if it is present in the resultset,
            // add a new column if this is not present.
            int column = getOrAddColumn(fieldId);

            if(sValue != null && sValue.length()!=0)
                 rowSet.updateLong(column,Long.parseLong(sValue));
            else
                 rowSet.updateObject(column, nullValue);
        }
        catch(PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }


    /**
     * Sets the Java value as a BaseSpread into the businessObject cache for
     * a given field.
     */
    protected void setBaseSpread (int fieldId, BaseSpread baseSpread)
            throws PhoenixException {
        try {
            setModifiedField(fieldId);

            // get the column index for this field if it is present in the resultset,
            // add a new column if this is not present.
            int column = getOrAddColumn(fieldId);
            rowSet.updateObject(column, baseSpread);
        }
        catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    protected void setPrmObject (int fieldId, ReportJobValue prmObj)
            throws PhoenixException {
        try {
            setModifiedField(fieldId);

            // get the column index for this field if it is present in the resultset,
            // add a new column if this is not present.
            int column = getOrAddColumn(fieldId);
            rowSet.updateObject(column, prmObj);
        }
        catch(PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }
   /**
    * Sets the Java value as a spread into the businessObject cache for
    * a given field.
    */
    protected void setSpread (int fieldId, Spread sp)
            throws PhoenixException {
        try {
            setModifiedField(fieldId);

            // get the column index for this field if it is present in the resultset,
            // add a new column if this is not present.
            int column = getOrAddColumn(fieldId);
            rowSet.updateObject(column, sp);
        }
        catch(PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }
   /**
    * Sets the Java value as a search template into the
    * businessObject cache for a given field.
    */
    protected void setSearchTemplate (int fieldId, SearchTemplate st)
            throws PhoenixException {
        try {
            setModifiedField(fieldId);

            // get the column index for this field if it is present in the resultset,
            // add a new column if this is not present.
            int column = getOrAddColumn(fieldId);
            rowSet.updateObject(column, st);
        }
        catch(PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    /**
     * Set a search template in the businessobject at a specific index,
     * growing the stored array when needed.
     * @param fieldId Id of field
     * @param index Index on which the search template is to be set.
     * @param st SearchTemplate to be set
     * @throws com.pelsavia.PhoenixException
     */
    protected void setSearchTemplateAt (int fieldId,
                int index, SearchTemplate st)
        throws PhoenixException {

        try {
            setModifiedField(fieldId);
            // get the column index for this field if it is present in
            // the resultset, add a new column if this is not present.
            int column = getOrAddColumn(fieldId);
            SearchTemplate[] templates = (SearchTemplate[])
                rowSet.getObject(column);

            if (templates != null) {
                if (templates.length > index) {
                    // column already contains search templates,
                    // just replace the one at this index
                    templates[index] = st;
                    rowSet.updateObject(column, templates);
                } else {
                    // column contains number of search templates
                    // less than this new index.... make a new array
                    // using the existing templates and the new one

                    SearchTemplate largerTemplates[] =
                        new SearchTemplate[index + 1];
                    System.arraycopy(templates, 0, largerTemplates, 0,
                                     templates.length);
                    largerTemplates[index] = st;
                    rowSet.updateObject(column, largerTemplates);
                }
            } else {
                // no existing search templates.... create an array with a
                // single template at this index
                templates = new SearchTemplate[index + 1];
                templates[index] = st;
                rowSet.updateObject(column, templates);
            }

        }
        catch(PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    /**
    * Sets the Java value as array of search template into the
    * businessObject cache for a given field.
    */
    protected void setSearchTemplates (int fieldId, SearchTemplate[] st)
            throws PhoenixException {
        try {
            setModifiedField(fieldId);

            // get the column index for this field if it is present in the resultset,
            // add a new column if this is not present.
            int column = getOrAddColumn(fieldId);
            rowSet.updateObject(column, st);
        }
        catch(PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    public void setObjectId(int fieldId, String sValue)
            throws PhoenixException {

          setId(fieldId, sValue);

    }

    protected void setFilter2(int fieldId, String filter) throws PhoenixException {
      try {
          setModifiedField(fieldId);
          int column = getOrAddColumn(fieldId);

          rowSet.updateObject(column, new Filter(filter));
      }
      catch(PrmRowSetException prse) {
          throw new PhoenixException(prse.getMessage(), prse);
      }
    }

    /////////////////////////////////////////////////////////////////////////
    //
    // Column-level setters working directly on the PrmRowSet
    //
    /////////////////////////////////////////////////////////////////////////

    protected void setCostColumn(int column, String sValue)
            throws PhoenixException {
        try {
            //get the correct fielddef to override the min max values.
            String fieldName = getPrmRowSet().getColumnName(column);
            FieldDef fldDef = getBODef().findField(fieldName);

            double maxValue = Cost.MAX_COST.doubleValue();
            double minValue = Cost.MIN_COST.doubleValue();
            //if the fielddef if min or max values are configured use it
            if(fldDef != null){
                if(fldDef.getMaxValue() != null)
                  maxValue = fldDef.getMaxValue().doubleValue();
                if(fldDef.getMinValue() != null)
                  minValue = fldDef.getMinValue().doubleValue();
            }

            Cost c = getFormatter().stringToCost(
                         sValue, minValue, maxValue);
            if (c != null) {
                rowSet.updateDouble(column, c.doubleValue());
            } else {
                rowSet.updateObject(column, nullValue);
            }
        } catch (BusinessRuleException e) {
           handleColumnRuleError(e, rowSet, column);
        } catch (PrmRowSetException prse) {
           throw new PhoenixException(prse.getMessage(), prse);
        } catch (PhoenixException phnxexc) {
           handleColumnError(phnxexc, rowSet, column);
        }
    }

    protected void setBeginDateColumn (int column, String sDate)
                throws PhoenixException {
        try {
            if(sDate == null || sDate.length()==0) {
               rowSet.updateObject(column, nullValue);
               return;
           }

            BeginDate date = getFormatter().stringToBeginDate(sDate);
            if(date != null)
                rowSet.updateTimestamp(column, new Timestamp(date.getTime()));
            else
                rowSet.updateObject(column, nullValue);

        }
        catch (BusinessRuleException e) {
            handleColumnRuleError(e, rowSet, column);
        }
        catch(PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    protected void setEndDateColumn(int column, String sDate)
                throws PhoenixException {
        try {
            if(sDate == null || sDate.length()==0) {
               rowSet.updateObject(column, nullValue);
               return;
           }

            EndDate date = getFormatter().stringToEndDate(sDate);
            if(date != null) {
                rowSet.updateTimestamp(column,
                    new Timestamp(date.getTime()));
            } else {
                rowSet.updateObject(column, nullValue);
            }

        }
        catch (BusinessRuleException e) {
            handleColumnRuleError(e, rowSet, column);
        }
        catch(PrmRowSetException prse) {
           throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    protected void setDoubleColumn(int column, String value)
            throws PhoenixException {
        try {
            if (value == null || value.trim().length() == 0) {
                rowSet.updateObject(column, nullValue);
            }
            else {
                boolean allowNegative = true;
                String columnName = rowSet.getColumnName(column);
                String allowNegativeStr =
                        getBODef().findField(columnName).allowNegative();
                if (allowNegativeStr != null) {
                    allowNegative = Boolean.parseBoolean(allowNegativeStr);
                }
                double parsed = Double.parseDouble(value);
                if (!allowNegative && parsed < 0.0) {
                    throw new PhoenixException("Value cannot be negative");
                }
                rowSet.updateDouble(column, parsed);
            }
        }
        catch (PrmRowSetException e) {
            throw new PhoenixException(e.getMessage(), e);
        }
    }

    protected void setFormattedDoubleColumn(int column, String sValue)
            throws PhoenixException {
        try {
            FormattedDouble fd = getFormatter().stringToFormattedDouble(sValue);
            if(fd != null)
                rowSet.updateDouble(column, fd.doubleValue());
            else
                rowSet.updateObject(column, nullValue);
        }
        catch (BusinessRuleException e) {
           handleColumnRuleError(e, rowSet, column);
        }
        catch (PrmRowSetException prse) {
           throw new PhoenixException(prse.getMessage(), prse);
        }
        catch (PhoenixException phnxexc) {
           handleColumnError(phnxexc, rowSet, column);
        }
    } // end setFormattedDoubleColumn

    protected void setIntColumn (int column, String sValue)
            throws PhoenixException {
        try {
            if(sValue != null && sValue.length()!=0) {
                rowSet.updateInt(column, Integer.parseInt(sValue));
            } else {
                rowSet.updateObject(column, nullValue);
            }
        } catch (NumberFormatException nfe) {
            InvalidNumberFormatException infe =
                new InvalidNumberFormatException(nfe.getMessage());
            handleFieldError(infe, rowSet.getColumnName(column));
        } catch (PrmRowSetException prse) {
           throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    protected void setStringColumn(int column, String sValue)
            throws PhoenixException {
        try {
            if (sValue == null)
              rowSet.updateObject(column, nullValue);
            else
              rowSet.updateString(column, TextUtils.normalize(sValue));
        }
        catch(PrmRowSetException prse) {
           throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    /**
     * Given the field id returns the index of the column in the
     * prmrowSet, creating the rowset or the column when missing.
     * @param fieldId
     * @return column index
     * @throws PhoenixException
     */
     private int getOrAddColumn(int fieldId)
                    throws PhoenixException{

        int column = 0;
        String fieldName = getFieldName(fieldId);
        try {
            if(rowSet == null) {
              rowSet = new PrmRowSet();
              rowIndex = 1;
              // add a new column
              column = rowSet.appendField(fieldName, getFieldSqlType(fieldId));
              rowSet.addNew();

            }
            else {
                column = rowSet.getColumnIndex(fieldName);
                if(column == 0)
                  // add a new column
                  column = rowSet.appendField(fieldName, getFieldSqlType(fieldId));

                rowSet.absolute(rowIndex);
            }
        } catch(PrmRowSetException e) {
                LogMgrRegistry.getLogger2(BusinessObject.class).error("Exception", e);
                throw new PhoenixException(e.getMessage(),e);
        }
        return column;
    }

    ////////////////////////////////////////////////////////////////////////////
    //
    // String representations
    //
    ////////////////////////////////////////////////////////////////////////////


    public String toString() {

        StringBuilder result = new StringBuilder(100);

        if(rowSet != null) {
            try  {
                result.append("<?xml version=\"1.0\"?>\n");
                result.append("<").append(getBOName()).append(">\n");
                String tableName = getTableName2();
                result.append("  <").append(tableName);

                ResultSetMetaData metaData = rowSet.getMetaData();
                rowSet.absolute(rowIndex);
                for (int i = 1; i <= metaData.getColumnCount(); i++) {
                    result.append(' ');
                    result.append(metaData.getColumnName(i));
                    result.append('=');
                    result.append('\"');
                    result.append(rowSet.getString(i));
                    result.append('\"');
                }
                result.append("/>\n");
                result.append("</").append(getBOName()).append(">\n");
            } catch(Exception e) {
            }
        }
        return(result.toString());
    } // end toString()

    public String toXMLString(boolean withVersion){
        StringBuilder result = new StringBuilder(100);

        if (this.rowSet != null) {
            try {
                if (withVersion) {
                    result.append("<?xml version=\"1.1\"?>\n");
                }
                result.append("<").append(getBOName()).append(">\n");
                String tableName = getTableName2();
                result.append("  <").append(tableName);
                ResultSetMetaData metaData = rowSet.getMetaData();
                rowSet.absolute(rowIndex);
                for(int i = 1; i <= metaData.getColumnCount(); i++) {
                    result.append(' ');
                    result.append(metaData.getColumnName(i));
                    result.append('=');
                    result.append('\"');
                    String         value  = null;
                    Object       valueObj = rowSet.getObject(i);
                    if (valueObj instanceof Date){
                        value = defaultFormatter.dateToString((Date)valueObj);
                    }else{
                        //serialise the other types of values,
                        //nulls are handled by that method
                        value = convertValueObjectToString(valueObj);
                    }
                    result.append(XmlUtil.escape(value));
                    result.append('\"');
                }
                result.append("/>\n");
                if (this.boDef instanceof DynamicBusinessObjectDef){
                    FieldDef[] fieldDefs =
                        ((DynamicBusinessObjectDef)boDef).exportUDFFieldDefs().getFieldDefs();
                    if (fieldDefs != null && fieldDefs.length > 0){
                        result.append("  <DynamicFields>\n");
                        for (FieldDef fieldDef : fieldDefs) {
                            result.append("    <Field");
                            result.append(" Name=\"").
                            append(fieldDef.getName()).append("\"");
                            result.append(" PhysicalName=\"").
                            append(fieldDef.getPhysicalName()).append("\"");
                            result.append(" LogicalType=\"").
                                append(fieldDef.getLogicalType()).append("\"");
                            result.append(" />\n");
                        }
                        result.append("  </DynamicFields>\n");
                    }

                }
                result.append("</").append(getBOName()).append(">\n");
            } catch(Exception e) {

            }
        }
        return(result.toString());
    }

    /**
     * Converts a string made by convertValueObjectToString back into an
     * object; "{[java]}" values are decoded and deserialized.
     */
    public Object convertValueStringToObject(String valueStr)
                                                throws IOException,
                                                   ClassNotFoundException{
        Object value = valueStr;

        if (valueStr == null || "{[null]}".equals(valueStr))
            return (null);

        if (valueStr.startsWith("{[java]}")){
          // the string is a Java serialised representation, so unfold and deserialize
            String encStr = valueStr.substring("{[java]}".length());
            byte[] data = Base64Coder.decode(encStr.toCharArray());
            ByteArrayInputStream baos = new ByteArrayInputStream(data);
            ObjectInputStream ois = new ObjectInputStream(baos);
            value = ois.readObject();
            ois.close();
        }
        //leave it to the caller now
        return(value);
    }

    public String convertValueObjectToString(Object valueObj)
                                                throws IOException{
        String value ;
        if (valueObj == null)
            value = "{[null]}";
        else if (valueObj instanceof Number || valueObj instanceof String ||
                 valueObj instanceof ObjectId || valueObj instanceof Boolean || 
                 valueObj instanceof YesNo)
            value = valueObj.toString();
        else{
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(valueObj);
            oos.close();
            value = "{[java]}"+ new String(Base64Coder.encode(baos.toByteArray()));
        }
        return(value);
    }

    /**
     * Get the start values for the previous page.
     */
    public String getPrevPageStartValues() {
        if (rowSet != null)
            return(rowSet.getPrevPageStartValues());
        return(null);
    }

    /**
     * Get the start values for the next page.
     */
    public String getNextPageStartValues() {
        if(rowSet != null)
            return(rowSet.getNextPageStartValues());
        return(null);
    }

    /**
     * Returns <code>true</code> if there are more results available
     * by fetching another page of results
     */
    public boolean hasMoreData() {
        if (rowSet != null)
            return(rowSet.hasMoreData());
        return(false);
    }

    /**
     * Set a wbs context into the BO to override the contextual wbs id
     * required by bos that are involved with wbs data.
     */
    public void setWbsContextId(ObjectId id) {
        wbsContextId = id;
    }

    /**
     * Returns Wbs context id if there is one set, or else null
     */
    public ObjectId getWbsContextId() {
        return(wbsContextId);
    }

    // ========================================================================
    // Error Handling
    // ========================================================================

    /**
     * Throws a BOFieldException with the given BusinessRuleException
     */
    protected void handleFieldRuleError(int fieldId,
            BusinessRuleException e) throws BOFieldException {
        throwFieldError(boDef.getFieldName(fieldId), e);
    }

    /**
     * Throws a BOFieldException with the given BusinessRuleException from the named column
     */
    protected void handleColumnRuleError(BusinessRuleException e, PrmRowSet rowSet,
                  int column) throws BOFieldException {

        String colName = "null";
        try {
          ResultSetMetaData rmd = rowSet.getMetaData();
          colName = rmd.getColumnName(column);
        } catch(Exception e1) {
        }

        throwFieldError(colName, e);
    }

    /**
     * Throws a BOFieldException with the given BusinessRuleException about named field.
     */
    protected void throwFieldError(String fieldName, BusinessRuleException e)
        throws BOFieldException {

        Throwable throwable = e.getOriginalException();
        String msg = null;
        if(throwable != null && throwable instanceof NumberFormatException)
           msg = sessionCommands.getStringLocalizer().getLocalString("err.invalidformat");
        else
            msg = e.getMessage();

        throw new BOFieldException(fieldName, msg);
    }

    /**
     * Passes the given PhoenixException on for the named column.
     */
    private void handleColumnError(PhoenixException e,
            PrmRowSet rowSet, int column)
            throws PhoenixException {

        String colName = "null";
        try {
          ResultSetMetaData rmd = rowSet.getMetaData();
          colName = rmd.getColumnName(column);
        } catch(Exception x) {
        }

        handleFieldError(e, colName);
    }

    /**
     * Throws an exception with a localised message for value-too-large and
     * invalid-number errors on the named field; other exceptions are rethrown.
     */
    protected void handleFieldError(PhoenixException e, String fieldName)
        throws PhoenixException {

        StringLocalizer stringLocalizer =
                                    sessionCommands.getStringLocalizer();
        String localFieldId = stringLocalizer.getLocalString("fld." +
                                         getBOName() + "." + fieldName);

        if (e instanceof ValueTooLargeException) {

            if (getIsFieldUDF(fieldName)){
                String msg = stringLocalizer.getLocalString("err.TooBigGeniric");
                throw new PhoenixException(msg);
            }else{
                String msg = stringLocalizer.
                               getFormattedLocalString("err.TooBig",
                                                  new String[]{localFieldId});                                        
                throw new BOFieldException(fieldName, msg);
            }
        }
        else if(e instanceof InvalidNumberFormatException){
            if (getIsFieldUDF(fieldName)){
                String msg = stringLocalizer.getLocalString("err.invalidformatGeneric");
                throw new PhoenixException(msg);
            }else{
              String msg = stringLocalizer.getFormattedLocalString(
                                      "err.invalidformatfor",
                                       new String[]{localFieldId});
              throw new BOFieldException(fieldName,msg);
            }
        }else {
           throw e;
        }
    }

    /**
     * Returns the user id of the user object.
     */
    public String getRequestingUserId()
            throws PhoenixException {
     return user.getUserId();
    }

    public PSessionCommands getPSessionCommands() {
        return sessionCommands;
    }
    
    /**
     * Indicates whether given field is part of the result.
     *
     * @param fieldName the name of the field of interest
     * @return true if values are present for the given field name.
     */
    public boolean fieldExists(String fieldName) {
      if (rowSet != null) {
        return rowSet.columnExists(fieldName);
      }
      return false;
    }
    /**
     * Return a comparator which can compare the given fieldName.
     * @param fieldName the name of the field of interest
     * @return comparator to compare field values.
     */
    public Comparator<?> getComparatorForField(String fieldName) {
        return getComparatorForField(boDef.getFieldId(fieldName.replace(':', '_')));
    }

    /**
     * Return a comparator which can compare the given field.
     * @param fieldId id of field of interest
     * @return comparator to compare field values.
     */
    public Comparator<?> getComparatorForField(int fieldId) {
        return getComparatorForType(boDef.getFieldType(fieldId),
                              boDef.findField(fieldId).getEnumType());
    }

    /**
     * Return the appropriate Comparator given the field type and enumType.
     * @param fieldType type as specified in field defs.
     * @param enumType logical enum selection where applicable, may be <code>
     * null</code> for all other cases.
     * @return comparator to compare field values.
     */
    protected static Comparator<?> getComparatorForType(int fieldType,
                                                String enumType) {
        Comparator<?> comparator;

        switch (fieldType) {
        case FieldType.ENUM:
            comparator = new EnumComparator(enumType);
            break;

        default:
            comparator = BusinessObject.comparator;
            break;
        }

        return comparator;
    }

    /**
     * Add a new row to the existing prmrowset and make it the current row.
     */
    public int addNew() throws  PhoenixException{

        try {
            rowIndex = rowSet.addNew();
            return rowIndex;
        } catch(Exception e){
            throw new PhoenixException(e.getMessage(),e);
        }
    }

    protected void updateWbsContext(PRequestOptions prqopts)
        throws PhoenixException {

        ReqMgrFactory.getReqMgr().updateObjectsWithWbsContext(
            sessionCommands.getRequest(prqopts), getBOName(), rowSet,
            wbsContextId);
    }
    /**
     * Method to query whether batch mode is in use or not
     * @return boolean
     */
    public boolean isBatchMode() {
        return batchMode;
    }

    /**
     * Method to set this businessobject for use in batch.
     */
    public void setBatchMode(boolean isInBatchMode) {
        this.batchMode = isInBatchMode;
        if(batchMode)
            this.nullValue = PrmNull.NULL;
        else
            this.nullValue = null;
    }

    /**
     * Keeps the request options of an update made while in batch mode.
     */
    public void setBatchOptions(PRequestOptions options) {
        this.batchOptions = options;
    }

    public int getPrmRowSetIndex() {
        return rowIndex;
    }
    
    public void setPrmRowSetIndex(int index) throws PhoenixException{
        
        try {
            if(rowSet!= null && index > 0 && index <= rowSet.size())
                rowIndex = index;  
        } catch (PrmRowSetException e) {
            throw new PhoenixException("Invalid Index : "+index);
        }
        
    }
    /**
     * Method to set linked obejct a businessobject can be linked to any other
     * object, this object can be used as per the need of the client
     * @param linkedObj
     */
    public void setLinkedObject (Object linkedObj) {
        this.linkedObject = linkedObj;
    }
    
    /**
     * Method to get linked object
     * @return Object
     */
    public Object getLinkedObject () {
        return linkedObject;
    }

    public void removeField(String field)
        throws PrmRowSetException {
        rowSet.removeColumn(field);
        modifiedFields.clear(getBODef().getFieldId(field));
    }

    private static class EnumComparator implements Comparator<String> {
        private final String[] enumValues;

        public EnumComparator(String enumName) {
            // Cache the values so we do not need to do a lookup
            // every time
            enumValues = EnumInfo.getEnumValues(enumName);
        }

        public boolean equals(String o1, String o2) {
           if (o1 == null)
             return o2 == null;
           else if (o2 == null)
              return false;
           else
              return o1.equalsIgnoreCase(o2) ? true : false;
        }

        /**
         * As we don't have the formatted value, we can't sort in format sorting order. At least we sort enums
         * according to the order in which they are defined.
        */
        public int compare(String o1, String o2) {

            if (o1 == null)
                return o2 == null ? 0 : 1;
            else if (o2 == null)
                return -1;
            else if (o1.equalsIgnoreCase(o2))
                return 0;

            for (int i = 0; i < enumValues.length; i++) {
                if (enumValues[i].equalsIgnoreCase(o1))
                    return 1;
                else if (enumValues[i].equalsIgnoreCase(o2))
                    return -1;
            }
            return 0;
        } // end compare
    }

    /**
     * Standard field comparator that treats null and NaN values as
     * missing and sorts them last.
     */
    private static class StdComparator implements Comparator {

        public boolean equals(Object o1, Object o2) {
            if (isNullValue(o1))
                return isNullValue(o2);
            else if (isNullValue(o2))
                return false;
            else
                return(o1.equals(o2));
        }

        public int compare(Object o1, Object o2) {

            if (isNullValue(o1))
                return (!isNullValue(o2)) ? 1 : 0;
           else if (isNullValue(o2))
                return -1;
          else if( o1.getClass() != o2.getClass() &&
                  ( (o1.getClass() == Double.class &&
                     o2.getClass() == Long.class) ||
                    (o1.getClass() == Long.class &&
                     o2.getClass() == Double.class) )){
                  try{
                      double d1      = Double.parseDouble(o1.toString());
                      double d2      = Double.parseDouble(o2.toString());
                                  d1 = d1-d2;
                      if(d1 < 0)
                          return -1;
                       else if(d1 > 0)
                          return 1;
                      else
                          return 0;
                   }
                   catch(NumberFormatException e){
                       return 0;
                   }
               }
               else
                   // else the objects are both non-null & non-NaN'ish
                   return ((Comparable) o1).compareTo(o2);
        }

        private static boolean isNullValue(Object o) {
              if (o == null)
                  return true;
              else if (o instanceof Double) {
                  if (((Double) o).isNaN())
                      return true;
              }
              return false;
          }
    }
}
