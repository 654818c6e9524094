/*
 * Turns a comma-separated list of field names into tree-table columns for the users dialogs.
 * parseSeletedColumns picks the names, falling back to DEFAULT_COLUMNS, and maps each name to a
 * localized display name. createColumns then asks a UsersColumnFactory for one column per name,
 * choosing the column type and options from the field. m_columns and m_fieldDisplayNameMap
 * accumulate across calls and are not cleared here, so a second createColumns call appends a
 * second set of columns.
 */
package com.pelsavia.pvapplets.users.helper;

import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Profile;
import com.pelsavia.bo.schema.def.ProfileDef;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.common.StrUtil;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.util.HTMLUtils;
import com.pelsavia.guisupport.pvapplets.widgets.treetable.columns.FieldColumn;
import com.pelsavia.pvapplets.users.UsersContext;
import com.pelsavia.pvapplets.users.columns.ColumnOptions;
import com.pelsavia.pvapplets.users.columns.ColumnType;
import com.pelsavia.pvapplets.users.columns.UsersColumnOptions;
import com.pelsavia.pvapplets.users.columns.factory.ColumnFactory;
import com.pelsavia.pvapplets.users.columns.factory.UsersColumnFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Helper class to create StringTable columns for Advance Users dialog and the Permission Dialog.
 * 
 * 
 */
public class ColumnHelper
{

    /**
     * Columns built so far, in display order; getColumns and createColumns return this same list.
     */
    private List<FieldColumn>     m_columns;
    /**
     * Maps each field name to its localized header text, keyed by the entries of
     * m_displayableColumns.
     */
    private Map<String, String>   m_fieldDisplayNameMap;
    private StringLocalizer       m_localizer;
    private List<String>          m_displayableColumns;

    /**
     * Used when parseSeletedColumns receives null or an empty string.
     */
    private static final String   DEFAULT_COLUMNS = "UserName,ActualName,ResourceAccessName,ProfileName,ResourceName,UserLicenses,ObsNames";

    private ColumnFactory m_factory;


    /**
     * Default COnstructor
     * 
     * @param localizer
     */
    public ColumnHelper(final StringLocalizer localizer)
    {
        m_columns = new ArrayList<FieldColumn>();
        m_fieldDisplayNameMap = new HashMap<String, String>();
        m_displayableColumns = new ArrayList<String>();
        this.m_localizer = localizer;
    }


    public List<FieldColumn> getColumns()
    {
        return m_columns;
    }


    public List<String> getDisplayableColumns()
    {
        return m_displayableColumns;
    }


    public void setDisplayableColumns(final List<String> columns)
    {
        this.m_displayableColumns = columns;
    }


    public Map<String, String> getFieldDisplayNameMap()
    {
        return m_fieldDisplayNameMap;
    }


    public void parseSeletedColumns(String columnNames)
    {
        if (columnNames == null || columnNames.length() <= 0)
            columnNames = DEFAULT_COLUMNS;
        // The parsed list replaces any previous one, but map entries left over from earlier names
        // remain.
        m_displayableColumns = StrUtil.csvToList(columnNames);
        buildFieldNameDisplayValueMap();
    }



    /**
     * Method to create String Table columns.
     * 
     * @param columnNames
     * @return UsersColumn instances based on the type of column.
     */
    public List<FieldColumn> createColumns(final String columnNames)
    {
        String displayName = "";
        this.parseSeletedColumns(columnNames);
        m_factory = new UsersColumnFactory();
        for (String colName : m_displayableColumns)
        {
            // Every name has a map entry here, because parseSeletedColumns has just built the map
            // from this same list.
            displayName = m_fieldDisplayNameMap.get(colName);
            m_columns.add(m_factory.createColumn(getColType(colName),
                createColumnOptions(colName, displayName, String.class)));
        }
        return m_columns;
    }


    /**
     * Method to build a map out seleted column name and display name.
     */
    public void buildFieldNameDisplayValueMap()
    {
        // Keys take the form fld.User.<name>; for example, ProfileName looks up
        // fld.User.ProfileName, and a repeated name overwrites its earlier entry.
        String localizerKey = "fld.User.";
        StringBuilder colKey;
        for (String colName : m_displayableColumns)
        {
            colKey = new StringBuilder();
            colKey.append(localizerKey).append(colName);
            m_fieldDisplayNameMap.put(colName, m_localizer.getLocalString(colKey.toString()));
        }
    }


    private ColumnType getColType(final String fieldName)
    {
        // The user name field becomes the tree column, the profile name field a combo box, and
        // every other field a plain string column.
        if (fieldName.equals(UserDef.FLD_UserName))
        {
            return ColumnType.TREE_COLUMN;
        }
        else if (fieldName.equals(ProfileDef.FLD_ProfileName))
        {
            return ColumnType.COMBOBOX_COLUMN;
        }
        else
        {
            return ColumnType.STRING_COLUMN;
        }
    }


    private ColumnOptions createColumnOptions(final String fieldName, final String displayName, final Class<?> type)
    {
        UsersColumnOptions options = new UsersColumnOptions(fieldName, displayName, type);
        // Only the profile name column gets a map from unescaped profile name to profile id,
        // together with the id field name that pairs with it.
        if (fieldName.equals(ProfileDef.FLD_ProfileName))
        {
            options.setComboBoxValueMap(getComboBoxData(ProfileDef.FLD_ProfileName, ProfileDef.FLD_ProfileId, Profile.class));
            options.setIdFieldName(ProfileDef.FLD_ProfileId);
        }
        return options;
    }


    private <N extends BusinessObject> Map<String, String> getComboBoxData(final String fieldName, final String fieldId,
                                                                           final Class<N> boName)
    {
        // Built from the shared users data store at the moment the columns are created, so
        // profiles added later do not appear. Two profiles with the same unescaped name collapse
        // to one entry, whichever is iterated last.
        final Map<String, String> comboBoxValueIdMap = new HashMap<String, String>();
        final RemoteDataStore store = UsersContext.getInstance().getUsersDataStore();
        // get all the businessObjects of profile from back-end store
        for (final N bo : (Set<N>) (Set) store.getBusinessObjects(boName))
        {
            comboBoxValueIdMap.put(HTMLUtils.unEscapeHtml(bo.getFieldValue(fieldName)), bo.getFieldValue(fieldId));
        }
        return comboBoxValueIdMap;
    }

}
