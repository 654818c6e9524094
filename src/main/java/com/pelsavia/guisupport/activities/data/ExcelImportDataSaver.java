/*
 * Imports activities from the first sheet of a binary Excel workbook, which arrives on the data
 * store as bytes, and creates one new activity per data row under a given project WBS. updateStore
 * runs saveObjects. saveObjects reads the header row into column names and skips the second row. A
 * first pass over the data rows gathers the calendar, resource and activity code names in use, and
 * the matching reference objects are then loaded into the store in bulk. A second pass builds each
 * activity from project defaults and converts each cell by its field type, resolving names to ids
 * against the loaded objects. Problems become localized messages in an error list that updateStore
 * always publishes on the store, so one bad cell or row does not abort the import.
 */
package com.pelsavia.guisupport.activities.data;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.EnumInfo;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.UDFFieldDefs;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Activity;
import com.pelsavia.bo.schema.client.ActivityCode;
import com.pelsavia.bo.schema.client.BOCalendar;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.client.Resource;
import com.pelsavia.bo.schema.def.ActivityCodeDef;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.BOCalendarDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.common.StrUtil;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.util.EncodingUtil;
import com.pelsavia.common.value.InvalidYesNoException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.enm.CalendarType;
import com.pelsavia.enm.ResourceType;
import com.pelsavia.guisupport.remoting.AbstractTransactionHandlingDataSaver;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.sql.Types;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * Holds per-import state in instance fields: saveObjects fills the column classifications and
 * collected values, and the helper methods read them, so the helpers only work after saveObjects
 * has parsed the header.
 */
public class ExcelImportDataSaver extends AbstractTransactionHandlingDataSaver
{

    private static final long serialVersionUID = -5254828803527293599L;

    /**
     * Store property key under which the caller passes the workbook bytes; the value is cast to
     * byte[].
     */
    public static final String EXCEL_STREAM = "excelStream";

    /**
     * Store property key under which updateStore publishes the list of error messages.
     */
    public static final String ERROR_LOG = "errorLog";

    /**
     * Store property key for a map from the WBS text typed in a cell to a WBS id; when the
     * property is absent an empty map is used, so every WBS cell is then reported as a dictionary
     * error.
     */
    public static final String WBS_PATH_MAP = "wbsPathMap";

    /**
     * Matches activity code columns after colons are replaced, for example ActivityCodeType_5 or
     * ProjectActivityCodeTypeId_12; the number after the underscore is the code type id used to
     * load and match codes.
     */
    public static final String ACTIVITY_CODE_FIELD_PATTERN = "((ActivityCodeType)|(EPSActivityCodeType)|(ProjectActivityCodeType))(Id)?_[0-9]+";
    /**
     * Matches UDF columns such as UDF_3 or UDFTypeId_3, which is what a header UDF:3 becomes after
     * the colon swap.
     */
    public static final String UDF_PATTERN = "((UDF)|(UDFTypeId))_[0-9]+";

    // Error message keys
    private static Map<String,String> errorMessageKeys = new HashMap<String,String>();
    static{
        // Maps each error type passed to addError to its localization key; addError looks the key
        // up by type, so a new error type needs an entry here.
        errorMessageKeys.put("dateError", "gantt.import.err.date");
        errorMessageKeys.put("enumError", "gantt.import.err.enm");
        errorMessageKeys.put("dictError", "gantt.import.err.dict");
        errorMessageKeys.put("generalError", "gantt.import.err.general");
        errorMessageKeys.put("readOnlyError", "gantt.import.err.readonly");
        errorMessageKeys.put("saveError", "gantt.import.err.activity");
        errorMessageKeys.put("requiredError", "gantt.import.err.required");
    }


    /**
     * Field definitions for the UDF and code columns, attached to every new activity so
     * setActivityValue can resolve the field types of those columns.
     */
    private UDFFieldDefs udfFieldDefs;

    /**
     * Names passed as load fields when fetching UDF field definitions; a code column adds both its
     * own name and its Id form.
     */
    private Set<String> udfColumnNames = new HashSet<String>();
    /**
     * Keyed by column index as a string; each set gathers the distinct non-empty cell texts of
     * that column across all data rows, so that only the referenced objects are loaded.
     */
    private Map<String, Set<String>> calendarColumnValues = new HashMap<String, Set<String>>();
    private Map<String, Set<String>> resourceColumnValues = new HashMap<String, Set<String>>();
    private Map<String, Set<String>> codeColumnValues = new HashMap<String, Set<String>>();

    /**
     * Code type ids taken from the code column names; all codes of these types are loaded.
     */
    private Set<String> codeTypeIds = new HashSet<String>();

    /**
     * Limits calendars to global ones or to project calendars of the import project;
     * loadReferenceData binds the project id to the ?.
     */
    private final String calendarFilter = "(("+BOCalendarDef.FLD_CalendarType+" = '"+CalendarType.GLOBAL.toString()+"')"
        + " OR ("+BOCalendarDef.FLD_CalendarType+" = '"+CalendarType.PROJECT.toString()+"' AND "+BOCalendarDef.FLD_ProjectId+" = ?))";
    /**
     * Limits the resource lookup to labor resources.
     */
    private final String resourceFilter = "(" + ResourceDef.FLD_ResourceType + " = '"+ResourceType.LABOR.toString()+"')";

    /**
     * Fields fetched for reference objects; they include the match field and the id field that
     * setLinkedValue reads.
     */
    private final String[] calendarLoadFields =
    {
        BOCalendarDef.FLD_CalendarName, BOCalendarDef.FLD_CalendarId,
        BOCalendarDef.FLD_CalendarType, BOCalendarDef.FLD_ProjectId
    };

    private final String[] resourceLoadFields =
    {
        ResourceDef.FLD_ResourceId, ResourceDef.FLD_ResourceShortName, ResourceDef.FLD_ResourceType
    };

    private final String[] activityCodeLoadFields =
    {
        ActivityCodeDef.FLD_ActivityCodeTypeId, ActivityCodeDef.FLD_ShortName, ActivityCodeDef.FLD_ActivityCodeId
    };

    /**
     * Messages gathered during the import; updateStore stores this list under ERROR_LOG.
     */
    private List<String> errors = new ArrayList<String>();
    private Map<String,String> wbsPathMap;
    private Set<String> editableFields;
    private String projectWbsId;

    /**
     * Code and UDF columns that may not be set, even though their names match the patterns.
     */
    private Set<String> notEditableCodesAndUDFs;

    /**
     * editableFields lists the standard columns that may be set; projectWbsId is the string form
     * of the object id of the WBS the new activities go under.
     */
    public ExcelImportDataSaver(Set<String> editableFields, String projectWbsId, Set<String> notEditableCodesAndUDFs)
    {
        this.editableFields = editableFields;
        this.projectWbsId = projectWbsId;
        this.notEditableCodesAndUDFs = notEditableCodesAndUDFs;
    }

    @Override
    protected void saveObjects(RemoteDataStore store, RemoteTXId txId) throws PhoenixException, RemoteDataException
    {

        try
        {

            PSessionCommands session = store.getSession();

            StringLocalizer stringLocalizer = session.getStringLocalizer();

            byte[] excelStream = (byte[]) store.getProperty(EXCEL_STREAM);

            ByteArrayInputStream bis = new ByteArrayInputStream(excelStream);

            POIFSFileSystem poifs = new POIFSFileSystem(bis);

            // Parses the bytes with POI's HSSF classes, so only the binary .xls format is read,
            // and only its first sheet is used.
            Workbook wb = new HSSFWorkbook(poifs);

            Sheet sheet0 = wb.getSheetAt(0);

            Set<Activity> activities = new HashSet<Activity>();

            Iterator<Row> iterator = sheet0.rowIterator();

            List<String> columnNames = new ArrayList<String>();

            // Read headers
            Row headerRow = iterator.next();
            // Header cells become column names; a name's position in this list is used as its cell
            // index in every data row.
            Iterator<Cell> cells = headerRow.cellIterator();
            while(cells.hasNext())
            {

                Cell cell = cells.next();
                String columnValue = cell.getRichStringCellValue().toString().trim();
                columnValue = columnValue.replace(':', '_'); // Replace colon with underscore making it valid java field name

                // UDF and code columns are recorded so their field definitions can be loaded
                // before any activity is created.
                if(isUdfColumn(columnValue))
                {
                    udfColumnNames.add(columnValue);
                }
                else if(isActivityCodeColumn(columnValue))
                {
                    udfColumnNames.add(columnValue);  // adding  to udfs to make sure udfFieldDefs are loaded to load the code fields
                    // The Id form, for example ActivityCodeTypeId_5 for ActivityCodeType_5, is the
                    // field that receives the resolved code id.
                    udfColumnNames.add(toActivityCodeIdColumn(columnValue)); 
                }

                columnNames.add(columnValue);
            }

            // Skip enum descriptions
            iterator.next();

            // Look up parent project wbs
            Projwbs projectWbs = store.getBusinessObject(Projwbs.class, ObjectId.fromString(projectWbsId));

            // Unchecked cast of the caller-supplied map; a value missing from it cannot be
            // resolved to a WBS.
            wbsPathMap = (Map<String,String>) store.getProperty(WBS_PATH_MAP);

            if(wbsPathMap == null)
            {
                wbsPathMap = new HashMap<String,String>();
            }

            // load the field defs for the udf and code columns
            if(udfColumnNames.size() > 0)
            {
                // Loaded once for the whole sheet and shared by every activity built below.
                udfFieldDefs = loadUdfFieldDefs(session);
            }
            else
            {
                udfFieldDefs = new UDFFieldDefs();
            }

            // Must run before the first pass, because the column value maps only collect the
            // columns registered here.
            initColumnMaps(columnNames);

            // data rows

            readDataRows(sheet0.rowIterator());

            // Runs after the first pass so that one query per reference type covers every name
            // used in the sheet; setLinkedValue later searches only what this step put in the
            // store.
            loadReferenceData(store, projectWbs);

            // Second pass, continuing on the original iterator from the row after the enum
            // descriptions.
            while(iterator.hasNext())
            {
                // Read the data row
                Row dataRow = iterator.next();
                try
                {
                    // A row with neither an activity code nor a name is skipped and reported with
                    // its 1-based row number.
                    if(rowHasActivityKey(columnNames, dataRow))
                    {
                        Activity currActivity = createActivity(projectWbs, session, stringLocalizer);

                        // read each cell
                        for(int c=0; c<columnNames.size(); c++)
                        {
                            Cell cell = dataRow.getCell(c);
                            String key = columnNames.get(c);

                            // Each cell reports its own failure and the remaining cells are still
                            // applied, so an activity with some bad cells is still saved, keeping
                            // defaults for those fields.
                            setActivityValue(currActivity, cell, key,stringLocalizer, store);
                        }
                        activities.add(currActivity);
                    }
                    else
                    {
                        addError(store.getSession().getStringLocalizer(),"requiredError", new Object[]{}, "", dataRow.getRowNum());
                    }
                }
                catch(PhoenixException e)
                {
                    // A failure while creating the activity only prints the trace; that row is
                    // left out and gets no entry in the error list.
                    e.printStackTrace();
                }
            }

            // save data

            saveActivities(activities);

        }
        catch (IOException e)
        {
            // A workbook that cannot be read ends the import, with the IO message as the only
            // error.
            errors.add(e.getMessage());
        }
    }

    /**
     * A row counts as an activity when the code column or the name column exists and holds
     * non-empty text.
     */
    protected boolean rowHasActivityKey(List<String> columnNames, Row dataRow)
    {
        return hasCellValue(dataRow,columnNames.indexOf(ActivityDef.FLD_ActivityCode) ) || hasCellValue(dataRow,columnNames.indexOf(ActivityDef.FLD_ActivityName) );
    }

    private boolean hasCellValue(Row dataRow, int columnIndex)
    {
        if(columnIndex >=0)
        {
            // RETURN_NULL_AND_BLANK gives null for cells that were never created, while blank
            // cells are returned and give empty text; both count as no value.
            Cell cell = dataRow.getCell(columnIndex, Row.RETURN_NULL_AND_BLANK);

            if(cell != null)
            {
                String value = getCellString(cell);

                if(value != null && value.length() > 0)
                {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public RemoteDataStore updateStore(RemoteDataStore store) throws RemoteDataException
    {
        try
        {
            // No transaction id is passed; saveObjects does not use it.
            saveObjects(store, null);
        }
        catch (PhoenixException pe)
        {
            // A PhoenixException escaping the import becomes one error entry instead of being
            // thrown to the caller.
            errors.add("Failed importing data"+pe.getMessage());
            return store;
        }
        finally
        {
            // Runs on every exit, including a thrown RemoteDataException, so the caller always
            // finds the error list on the store.
            store.setProperty(ERROR_LOG, (Serializable) errors);
        }

        return store;
    }

    /**
     * Takes its own iterator, so this first pass does not move the one saveObjects uses for the
     * second pass.
     */
    private void readDataRows(Iterator<Row> iterator)
    {
        iterator.next();  // skip header row
        iterator.next();  // skip enum descriptions

        while(iterator.hasNext())
        {
            Row dataRow = iterator.next();

            collectColumnValues(calendarColumnValues, dataRow);
            collectColumnValues(codeColumnValues, dataRow);
            collectColumnValues(resourceColumnValues, dataRow);
        }
    }

    private void loadReferenceData(RemoteDataStore dataStore, Projwbs parentWbs) throws PhoenixException
    {
        PRequestOptions options = new PRequestOptions();
        // Binds the project id to the single placeholder in calendarFilter.
        options.addBindParam(Types.INTEGER, parentWbs.getProjectId());

        // calendars
        loadBusinessObjects(BOCalendar.class, calendarLoadFields, BOCalendarDef.FLD_CalendarName, calendarColumnValues, dataStore, calendarFilter, options);

        // The resource filter has no placeholder, so the bound project id is removed before the
        // same options are reused.
        options.removeBindParams();

        // resources
        loadBusinessObjects(Resource.class, resourceLoadFields, ResourceDef.FLD_ResourceShortName, resourceColumnValues, dataStore, resourceFilter, options );

        // codes
        loadActivityCodes(dataStore);
    }

    private String toActivityCodeIdColumn(String actvCodeColumn)
    {
        String idColumn = actvCodeColumn;

        String[] tmp = actvCodeColumn.split("_");

        if(tmp != null && tmp.length > 1)
        {
            // For ActivityCodeType_5 the parts are ActivityCodeType and 5, giving
            // ActivityCodeTypeId_5; a name without an underscore is returned unchanged.
            idColumn = tmp[0]+"Id_"+tmp[1];
        }

        return idColumn;
    }

    private void loadActivityCodes(RemoteDataStore dataStore) throws PhoenixException
    {
        // Skipped when the sheet has no code columns.
        if(codeTypeIds.size() > 0)
        {
            // Loads every code of the referenced types, not only the short names seen in the
            // sheet.
            ActivityCode[] codes = ClientDAOFactory.getInstance().getDAO(ActivityCode.class).load(dataStore.getSession(),
                StrUtil.collectionToCSV(Arrays.asList(activityCodeLoadFields)),
                SQLStatementUtil.getKeyORClause(ActivityCodeDef.FLD_ActivityCodeTypeId, codeTypeIds));

            if(codes != null)
            {
                ((DefaultRemoteDataStore)dataStore).addBusinessObjects(codes);
            }
        }
    }

    private void loadBusinessObjects(Class<? extends BusinessObject> clz, String[] loadFields, String filterBy,
        Map<String, Set<String>> dataMap, RemoteDataStore dataStore, String additionalFilter, PRequestOptions options) throws PhoenixException
    {
        // merge all the values for the same type
        Set<String> combinedValues = new HashSet<String>();

        // Values from all columns of one kind are merged, so a name used in several columns is
        // requested once.
        for(Map.Entry<String, Set<String>> entry: dataMap.entrySet())
        {
            combinedValues.addAll(entry.getValue());
        }

        // No query is made when none of these columns has a value, and then the store holds no
        // objects of that class for setLinkedValue.
        if(combinedValues.size() > 0)
        {
            String[] values = combinedValues.toArray(new String[combinedValues.size()]);

            // The filter is an OR over the wanted names on filterBy, combined with the
            // type-specific filter through buildFilterClause.
            BusinessObject[] objs = ClientDAOFactory.getInstance().getDAO(clz).load(dataStore.getSession(),
                StrUtil.collectionToCSV(Arrays.asList(loadFields)),
                buildFilterClause(values, additionalFilter, filterBy), options);

            if(objs != null)
            {
                ((DefaultRemoteDataStore)dataStore).addBusinessObjects(objs);
            }
        }
    }

    private String buildFilterClause(String[] values, String additionalFilter, String filterBy)
    {
        StringBuilder sb = new StringBuilder();
        // For the names A and B and the filter F, the result is the OR clause for A and B followed
        // by AND F; an empty filter adds nothing.
        sb.append(SQLStatementUtil.getORClause(filterBy, values, Types.VARCHAR));
        if(additionalFilter != null && additionalFilter.length() > 0)
        {
            sb.append(" AND ").append(additionalFilter) ;
        }
        return sb.toString();
    }

    private void collectColumnValues(Map<String, Set<String>> currMap,Row dataRow)
    {
        // collect the non-empty values of each mapped column
        for(Map.Entry<String,Set<String>> entry: currMap.entrySet())
        {
            // Keys are the column indexes that initColumnMaps stored as strings.
            int col = Integer.parseInt(entry.getKey());
            Cell cell = dataRow.getCell(col);
            if(cell != null)
            {
                String value = getCellString(cell);
                if(value.length()>0)
                {
                    Set<String> values = entry.getValue();
                    values.add(value);
                }
            }
        }
    }

    protected String getCellString(Cell cell)
    {
        String value;
        // Numeric and formula cells are rendered with at most ten decimal places and no trailing
        // zeros, so 42.0 becomes 42 and 1.5 stays 1.5.
        if((cell.getCellType()==Cell.CELL_TYPE_NUMERIC) || (cell.getCellType()==Cell.CELL_TYPE_FORMULA))
        {
            try
            {
                DecimalFormat df = new DecimalFormat("0.##########");
                value = df.format(cell.getNumericCellValue());
            }
            catch(Exception e)
            {
                // A formula with a non-numeric result makes getNumericCellValue throw, and its
                // text is used instead.
                value = cell.getRichStringCellValue().toString();
            }
        }
        else
        {
            value = cell.getRichStringCellValue().toString();
        }

        return value;
    }

    private void saveActivities(Set<Activity> activities) throws PhoenixException
    {
        for(Activity activity: activities)
        {
            try
            {
                // Activities are created one at a time; a failure records a save error with the
                // activity name, and the loop goes on with the rest.
                ClientDAOFactory.getInstance().getDAO(Activity.class).createWithOptions(activity, null);
            }
            catch(PhoenixException e)
            {
                addError(activity.getPSessionCommands().getStringLocalizer(),"saveError", new Object[]{activity.getActivityName()}, e.getMessage(), null);
            }
        }

    }

    private void initColumnMaps(List<String> columnNames)
    {
        for(int i=0; i<columnNames.size(); i++)
        {
            String col = columnNames.get(i);

            // Only the calendar name, the primary resource name and the code columns refer to
            // objects that must be loaded; other columns are not registered.
            if(col.equals(ActivityDef.FLD_CalendarName))
            {
                calendarColumnValues.put(String.valueOf(i),new HashSet<String>());
            }
            else if(isActivityCodeColumn(col))
            {
                String[] tmp = col.split("_");
                // For ActivityCodeType_5 this adds 5 as a code type id to load.
                codeTypeIds.add(tmp[1]);

                codeColumnValues.put(String.valueOf(i),new HashSet<String>());
            }
            else if(col.equals(ActivityDef.FLD_PrimaryResourceName))
            {
                resourceColumnValues.put(String.valueOf(i),new HashSet<String>());
            }
        }
    }

    /**
     * Builds an unsaved activity from the project's defaults, so a column missing from the sheet
     * or failing to convert keeps these values: a localized placeholder name, an empty code, not
     * started at 0 percent, the project calendar and the project WBS.
     */
    protected Activity createActivity(Projwbs projectWbs, PSessionCommands session, StringLocalizer stringLocalizer) throws PhoenixException
    {
        Activity newActivity = new Activity(session);

        String projectWbsId  = projectWbs.getWbsId();

        newActivity.setActivityName(stringLocalizer.getLocalString("txt.new_activity"));
        newActivity.setFormatter(projectWbs.getFormatter());
        newActivity.setActivityCode("");
        newActivity.setActivityType(projectWbs.getRawString(ProjwbsDef.FLD_ProjectDefaultActivityType));
        newActivity.setDurationType((String) projectWbs.getRawValue(ProjwbsDef.FLD_ProjectDefaultDurationType));
        newActivity.setActivityStatus(ActivityStatus.NOT_STARTED.toString());
        newActivity.setPercentComplete("0");
        newActivity.setCalendarId(projectWbs.getProjectCalendarId());
        newActivity.setProjectId(projectWbs.getProjectId());
        newActivity.setWbsId(projectWbsId);
        newActivity.setWbsContextId(ObjectId.fromString(projectWbsId));
        newActivity.setPercentCompleteType(projectWbs.getRawString(ProjwbsDef.FLD_ProjectDefaultPctCptType));

        // Add udf field defs
        newActivity.getBODef().importUDFFieldDefs(udfFieldDefs);
        // The row set gets the same UDF definitions that were imported into the definition just
        // before; setActivityValue relies on them when it asks for the field type of a UDF or code
        // column.
        newActivity.getPrmRowSet().setUDFFieldDefs(udfFieldDefs);

        return newActivity;
    }

    private UDFFieldDefs loadUdfFieldDefs(PSessionCommands session) throws PhoenixException
    {
        UDFFieldDefs defs = new UDFFieldDefs();

        PRequestOptions options = new PRequestOptions();
        // The load below uses the filter 1=2, which matches no rows; it runs only so that defs is
        // filled, through this option, with the definitions of the requested UDF and code columns.
        options.setOption(PRequestOptionItem.OUTPUT_UDFFIELDDEFS, defs);

        ClientDAOFactory.getInstance().getDAO(Activity.class).load(session,
            StrUtil.collectionToCSV(udfColumnNames), "1=2", options);

        return defs;
    }

    /**
     * Converts one cell by the field type of its column. Every error is recorded and the method
     * returns normally, so the caller goes on with the next cell; field types not handled below
     * are ignored.
     */
    protected void setActivityValue(Activity activity, Cell cell, String columnName, StringLocalizer localizer, RemoteDataStore dataStore)
    {
        if(cell != null)
        {
            // check read only
            try
            {
                // Read-only errors carry no row number, so the same column is reported once for
                // each row that has a cell in it.
                if(!isEditableColumn(columnName))
                {
                    addError(dataStore.getSession().getStringLocalizer(),"readOnlyError", new Object[]{columnName}, "", null);
                    return;
                }

                int fieldType = activity.getBODef().getFieldType(columnName);

                // String fields go through applyCellValue, which resolves calendar, resource, code
                // and WBS names to ids.
                if(fieldType == FieldType.STRING)
                {
                    // looked up by value
                    String value = getCellString(cell);
                    applyCellValue(columnName, value, activity, dataStore, cell.getRowIndex());

                }
                else if( fieldType == FieldType.BEGINDATE
                    || fieldType == FieldType.ENDDATE
                    || fieldType == FieldType.DATE)
                {
                    // date cells
                    Date value;
                    try
                    {
                        // The cell must hold an Excel date; a text cell makes getDateCellValue
                        // throw, and this is reported as a date error.
                        value = cell.getDateCellValue();
                        activity.setRawValue(columnName, value);
                    }
                    catch(Exception e)
                    {
                        addError(localizer,"dateError", new Object[]{columnName},"", cell.getRowIndex());
                    }

                }
                else if(FieldType.isNumeric(fieldType))
                {
                    // The number is passed as text, formatted as in getCellString, for setValue to
                    // convert.
                    activity.setValue(columnName, getCellString(cell));
                }
                else if(fieldType == FieldType.BOOLEAN)
                {
                    // YesNo
                    YesNo yn;
                    // Accepts real boolean cells and text that YesNo understands; other text falls
                    // back to Boolean.parseBoolean, so any text other than true, ignoring case, is
                    // treated as false.
                    if(cell.getCellType()==Cell.CELL_TYPE_BOOLEAN)
                    {
                        yn = YesNo.getYesNo(cell.getBooleanCellValue());
                    }
                    else
                    {
                        String yesNo = cell.getRichStringCellValue().toString();
                        try
                        {
                            yn = YesNo.getYesNo(cell.getRichStringCellValue().toString());
                        }
                        catch(InvalidYesNoException yse)
                        {
                            yn = YesNo.getYesNo(Boolean.parseBoolean(yesNo));
                        }


                    }
                    activity.setRawValue(columnName, yn.toString());
                }
                else if(fieldType == FieldType.ENUM)
                {
                    // enum, matched by its localized description
                    String value = cell.getRichStringCellValue().toString();
                    String newValue = "";

                    FieldDef def = activity.getBODef().findField(columnName);
                    EnumInfo info = EnumInfo.forName(def.getEnumType());
                    String[] values = info.getEnumValues();
                    for(String enumValue: values)
                    {
                        // Each description is localized with the session's localizer and
                        // HTML-decoded before a case-insensitive comparison, so the sheet must use
                        // the descriptions of the importing user's language.
                        String desc = EncodingUtil.decodeHTML(info.getDescription(enumValue, localizer));

                        if(value.equalsIgnoreCase(desc))
                        {
                            newValue = enumValue;
                            break;
                        }
                    }

                    if(newValue.length() > 0)
                    {
                        activity.setRawValue(columnName, newValue);

                        // Setting the status to completed also clears the remaining dates and
                        // duration and sets percent complete.
                        if(columnName.equals(ActivityDef.FLD_ActivityStatus) && ActivityStatus.COMPLETED.toString().equals(newValue))
                        {
                            markCompleted(activity);
                        }

                    }
                    else
                    {
                        // An unmatched description leaves the activity's default value and is
                        // reported with the value and the column.
                        addError(dataStore.getSession().getStringLocalizer(),"enumError",new Object[]{value,columnName},"", cell.getRowIndex());
                    }
                }
            }
            catch(Exception e)
            {
                // Any other exception becomes a general error naming the column.
                addError(dataStore.getSession().getStringLocalizer(),"generalError",new Object[]{columnName},"", cell!= null? cell.getRowIndex() : null);
            }
        }
    }

    /**
     * Routes a text value: reference columns are resolved to ids, the WBS column is resolved
     * through the path map, and all other string columns are stored as typed.
     */
    protected void applyCellValue(String columnName, String value, Activity activity, RemoteDataStore store, int rowIndex)
    {
        try
        {
            if( columnName.equals(ActivityDef.FLD_CalendarName) )
            {
                setLinkedValue(BOCalendar.class, activity, columnName, ActivityDef.FLD_CalendarId, BOCalendarDef.FLD_CalendarId, store, value);
            }
            else if(  columnName.equals(ActivityDef.FLD_PrimaryResourceName))
            {
                setLinkedValue(Resource.class, activity, ResourceDef.FLD_ResourceShortName, ActivityDef.FLD_PrimaryResourceId, ResourceDef.FLD_ResourceId, store, value);
            }
            else if(isActivityCodeColumn(columnName))
            {
                String codeIdColumn = toActivityCodeIdColumn(columnName);
                setLinkedValue(ActivityCode.class, activity, ActivityCodeDef.FLD_ShortName, codeIdColumn, ActivityCodeDef.FLD_ActivityCodeId, store, value);
            }
            else if( columnName.equals(ActivityDef.FLD_WbsName) )
            {
                // The cell text must be a key of the WBS path map; the WBS is not looked up in the
                // store.
                String wbsId = wbsPathMap.get(value);
                if(wbsId == null)
                {
                   throw new PhoenixException("invald value");
                }
                activity.setWbsId(wbsId);
                activity.setWbsContextId(ObjectId.fromString(wbsId));
            }
            else
            {
                activity.setRawValue(columnName,  value);
            }
        }
        catch (PhoenixException e)
        {
            // Every lookup failure is reported as a dictionary error naming the value and the
            // column, and the activity keeps its earlier value.
            addError(store.getSession().getStringLocalizer(),"dictError",new Object[]{value, columnName},"",rowIndex);
        }
    }

    /**
     * Builds one message: an optional row prefix, then a lead-in chosen by argument count, then
     * the type's own message, a default note for enum and date errors, and finally the exception
     * text.
     */
    private void addError(StringLocalizer localizer, String errorType,Object[] formattedString, String exceptionMessage, Integer rowIndex)
    {
        StringBuilder error = new StringBuilder();

        if(rowIndex != null)
        {
            // POI row indexes start at 0, so the row at index 4 is reported as Row 5.
            rowIndex+=1;  // report 1-based row numbers
            error.append("Row ").append(rowIndex).append(":");
        }

        if (!(errorType.equals("saveError") || errorType.equals("requiredError")) )
        {
            // One argument (just the column) selects the no-value text, and two arguments (value
            // and column) select the value text.
            String key = formattedString.length == 1 ? "gantt.import.err.novalue" : "gantt.import.err.value";
            error.append(" ").append(localizer.getFormattedLocalString(key, formattedString));
        }
        error.append(" ").append(localizer.getFormattedLocalString(errorMessageKeys.get(errorType), formattedString));

        if(errorType.equals("enumError") || errorType.equals("dateError"))
        {
            error.append(" ").append(localizer.getLocalString("gantt.import.err.default"));
        }


        // Appended without a separator; callers pass an empty string except for save errors.
        error.append(exceptionMessage);

        errors.add(error.toString());
    }

    /**
     * Searches the store's objects of boClass for the first whose filterField text equals value,
     * ignoring case, and copies its boField value into activityField on the activity. When nothing
     * matches it throws, and applyCellValue turns that into a dictionary error.
     */
    private void setLinkedValue(Class<? extends BusinessObject> boClass, Activity activity, String filterField, String activityField, String boField, RemoteDataStore store, String value) throws PhoenixException
    {
        Set<BusinessObject> businessObjects = (Set) store.getBusinessObjects(boClass);
        boolean found = false;
        for(BusinessObject bo: businessObjects)
        {
            if( matchesValue(value, bo.getRawString(filterField), activityField, bo))
            {
                activity.setValue(activityField, bo.getValue(boField));
                found = true;
                break;
            }
        }

        if(!found)
        {
            throw new PhoenixException("invalid value");
        }
    }

    /**
     * For code columns a name match is not enough: the code's type id must also equal the number
     * in the column name, so short name X under type 5 is not taken for column
     * ActivityCodeTypeId_7. columnName here is the activity field, which for codes is the Id
     * column.
     */
    protected boolean matchesValue(String currValue, String dataStoreValue, String columnName, BusinessObject bo) throws PhoenixException
    {
        if(currValue.equalsIgnoreCase(dataStoreValue))
        {
            if(isActivityCodeColumn(columnName))
            {
                String[] tmp = columnName.split("_");
                return bo.getRawString(ActivityCodeDef.FLD_ActivityCodeTypeId).equals(tmp[1]);
            }

            return true;
        }

        return false;
    }

    protected boolean isEditableColumn(String fieldName)
    {
        // Code and UDF columns are editable unless they are listed in notEditableCodesAndUDFs;
        // standard columns, and listed code or UDF columns, must appear in editableFields.
        if( (isUdfColumn(fieldName) || isActivityCodeColumn(fieldName) ) && !notEditableCodesAndUDFs.contains(fieldName))
        {
            return true;
        }

        return editableFields.contains(fieldName);
    }

    private boolean isUdfColumn(String s)
    {
        // matches requires the whole name to fit the pattern, so UDF_3x is not a UDF column.
        return s.matches(UDF_PATTERN);
    }

    private boolean isActivityCodeColumn(String s)
    {
        return s.matches(ACTIVITY_CODE_FIELD_PATTERN);
    }

    private void markCompleted(Activity bo) throws PhoenixException
    {
        bo.setRawValue(ActivityDef.FLD_RemainingStart, null);
        bo.setRawValue(ActivityDef.FLD_RemainingFinish, null);
        bo.setRawValue(ActivityDef.FLD_RemainingDuration, null);
        // Percent complete is set as the fraction 1.0 here, while createActivity sets the text 0.
        bo.setRawValue(ActivityDef.FLD_PercentComplete, 1.0d);
    }

}
