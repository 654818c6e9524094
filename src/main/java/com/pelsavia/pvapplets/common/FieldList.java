package com.pelsavia.pvapplets.common;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.guisupport.common.Item;
import com.pelsavia.guisupport.common.ItemImpl;
import com.pelsavia.pvapplets.common.picklist.UnMoveableItem;
import com.pelsavia.pvapplets.common.widgets.AbstractTableHeaderCellRenderer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.event.TableColumnModelListener;
import javax.swing.table.TableColumn;

/**
 * Tracks which fields can appear as table columns, the business object each field belongs to, its
 * logical type, its localized header and its column width. Widths are saved and loaded as
 * "field!!width" entries.
 */
public abstract class FieldList implements TableColumnModelListener
{
  /**
   * Separates the field name from its width in stored entries, for example "Name!!150".
   */
  public static final String FIELD_WIDTH_DELIMETER = "!!";
  protected static final Integer DEFAULT_COLUMN_WIDTH = Integer.valueOf(100);
  private final List<String> m_fieldNameList = new ArrayList<String>();
  private final Map<String, String> m_fieldBoMap = new HashMap<String, String>();
  private final Map<String, Integer> m_fieldTypeMap = new HashMap<String, Integer>();
  /**
   * Maps a localized header to its field name. Two fields with the same localized text overwrite
   * each other here.
   */
  protected final Map<String, String> m_fieldNameHeaderValueMap = new HashMap<String, String>();
  private final StringLocalizer m_stringLocalizer;
  protected final Map<String, Integer> m_fieldColumnWidthMap = new HashMap<String, Integer>();
  protected List<String> m_defaultFields;
  protected boolean m_isColumnWidthChanged;
  protected List<String> m_currentSelectedFields = new ArrayList<String>();

  public FieldList(StringLocalizer stringLocalizer)
  {
    m_stringLocalizer = stringLocalizer;
  }

  /**
   * Builds the defaults lazily. Fields must already be added, or the defaults will be incomplete.
   */
  public List<String> getDefaultFields()
  {
    if (m_defaultFields == null)
    {
      initDefaultFields();
    }
    return m_defaultFields;
  }

  /**
   * Over ridden to simple initiate the list of default fields for this view. You
   * <strong>must</strong> have already called {@link #addFieldDef(FieldDef, String, int)}
   * for this method to work properly.
   */
  public abstract void initDefaultFields();

  /**
   * Add a column to the list
   * @param fieldDef
   * @param boName
   */
  public void addFieldDef(FieldDef fieldDef, String boName)
  {
    addFieldDef(fieldDef, boName, DEFAULT_COLUMN_WIDTH.intValue());
  }


  /**
   * Add a column with a specific width
   * @param fieldDef
   * @param boName
   * @param columnWidth
   */
  protected void addFieldDef(
    FieldDef fieldDef,
    String boName,
    int columnWidth)
  {
    String fieldName = fieldDef.getName();
    m_fieldNameList.add(fieldName);
    m_fieldBoMap.put(fieldName, boName);
    m_fieldTypeMap.put(fieldName, fieldDef.getLogicalType());
    m_fieldColumnWidthMap.put(fieldName, Integer.valueOf(columnWidth));

    // Without a localizer no header mapping is kept, so lookups from a header value return null.
    if (m_stringLocalizer != null)
    {
      m_fieldNameHeaderValueMap.put(getLocalizedFieldName(fieldName), fieldName);
    }
  }

  /**
   * Get the business object name that has this field
   * @param fieldName
   * @return The business object name.
   */
  public String getBoName(String fieldName)
  {
    return m_fieldBoMap.get(fieldName);
  }

  /**
   * @param fieldName
   * @return The width of the column for the field
   */
  public int getColumnWidthForField(String fieldName)
  {
    Integer width = m_fieldColumnWidthMap.get(fieldName);
    // Fields with no stored width, including a null field name, get 100.
    return null != width ? width.intValue() : DEFAULT_COLUMN_WIDTH.intValue();
  }

  public List<Item> getSelectedColumns(List<String> columnsList, Set<String> unMoveableColumns)
  {
    List<Item> selectedItems = new ArrayList<Item>();

    if (columnsList != null)
    {
      Iterator<String> iter = columnsList.iterator();
      while (iter.hasNext())
      {
        String boFieldName = iter.next();
        String lookUpKey = getLocalizationKey(boFieldName);
        Item newItem = null;

        // Columns named in unMoveableColumns become UnMoveableItem; every other column is a normal
        // item. unMoveableColumns must not be null.
        if (unMoveableColumns.contains(boFieldName))
        {
          newItem = new UnMoveableItem(boFieldName, m_stringLocalizer.getLocalString(lookUpKey));
        }
        else
          newItem = new ItemImpl(boFieldName, m_stringLocalizer.getLocalString(lookUpKey));
        selectedItems.add(newItem);
      }
    }
    return selectedItems;
  }

  protected List<Item> buildColumnGroup(Set<String> excludedBoFields)
  {
    List<Item> items = new ArrayList<Item>();
    for (String fieldName : m_fieldNameList)
    {
      String lookUpKey = getLocalizationKey(fieldName);
      String localizedColumn = m_stringLocalizer.getLocalString(lookUpKey);
      if (!excludedBoFields.contains(fieldName))
      {
        items.add(new ItemImpl(fieldName, localizedColumn));
      }
    }
    return items;
  }


  /**
   * Builds a key of the form "fld.<bo>.<field>". A field that was never added gives
   * "fld.null.<field>".
   */
  public String getLocalizationKey(String boFieldName)
  {
    String boName = getBoName(boFieldName);
    StringBuilder lookUpKey = new StringBuilder("fld.");
    lookUpKey.append(boName);
    lookUpKey.append(".");
    lookUpKey.append(boFieldName);
    return lookUpKey.toString();
  }

  public String getLocalizedFieldName(String fieldName)
  {
    return m_stringLocalizer.getLocalString(getLocalizationKey(fieldName));
  }

  public List<String> getFieldsFromItems(List<Item> listOfItems)
  {
    List<String> fields = new ArrayList<String>();
    if (listOfItems != null)
    {
      for (Item item : listOfItems)
      {
        fields.add(item.getIdentifier());
      }
    }
    return fields;
  }

  /**
   * selectionMode is not used; the result depends only on the excluded fields.
   */
  public List<Item> getAvailableColumns(int selectionMode, Set<String> excludedSelectionFields)
  {
    return buildColumnGroup(excludedSelectionFields);
  }

  public int getFieldType(String columnId)
  {
    Integer type = m_fieldTypeMap.get(columnId);
    // Falls back to type UNKNOWN when the field was never added.
    return null != type ? type.intValue() : FieldType.UNKNOWN;
  }

  public boolean getIsColumnWidthChanged()
  {
    return m_isColumnWidthChanged;
  }


  /**
   * Entries without "!!" are kept with their current width. An entry whose width does not parse
   * still adds the field and keeps the old width. Entries with more than one "!!" are skipped.
   * Selected fields are appended, so a second call adds duplicates.
   */
  public void buildSelectedColumnsFromDBString(List<String> dbValues)
  {
    for (String fieldNameColWidth : dbValues)
    {
      String[] fieldAndWidth = fieldNameColWidth.split(FIELD_WIDTH_DELIMETER);
      if (fieldAndWidth.length == 2)
      {
        String field = fieldAndWidth[0];
        String width = fieldAndWidth[1];
        m_currentSelectedFields.add(field); // Add the field for later processing
        try
        {
          m_fieldColumnWidthMap.put(field, Integer.valueOf(width));
        }
        catch (Exception e)
        {
          //Continue to next update
        }
      }
      else if (fieldAndWidth.length == 1)
      {
        String field = fieldAndWidth[0];
        m_currentSelectedFields.add(field); // Add the field for later processing
      }
    }
  }

  public String getFieldNameFromHeaderValue(String headerValue)
  {
    return m_fieldNameHeaderValueMap.get(headerValue);
  }

  /**
   * Extract all of the fields from the list that have the column width information
   * @param rawList the list of field name + width
   * @return A list of field names without the width
   */
  public List<String> stripWidthFromField(List<String> rawList)
  {
    List<String> newList = new ArrayList<String>(rawList.size());
    for (String rawValue : rawList)
    {
      newList.add(rawValue.split(FieldList.FIELD_WIDTH_DELIMETER)[0]);
    }
    return newList;
  }

  public String buildDbStringFromSelectedColumns()
  {
    return buildDbStringFromColumns(m_currentSelectedFields);
  }

  /**
   * Each entry ends with "|", for example "A!!100|B!!80|". A field with no stored width is written
   * as "null".
   */
  public String buildDbStringFromColumns(List<String> columns)
  {
    StringBuilder string = new StringBuilder();
    for (String selectedField : columns)
    {
      string.append(selectedField).append(FieldList.FIELD_WIDTH_DELIMETER).append(m_fieldColumnWidthMap.get(selectedField)).append("|");
    }
    return string.toString();
  }

  public List<String> buildFieldAndWidth(List<String> fieldNameList)
  {
    List<String> newList = new ArrayList<String>(fieldNameList.size());
    for (String fieldName : fieldNameList)
    {
      // Throws a NullPointerException for a field that has no stored width.
      newList.add(fieldName + FieldList.FIELD_WIDTH_DELIMETER + m_fieldColumnWidthMap.get(fieldName).intValue());
    }
    return newList;
  }

  /**
   * Use the column width to just updating column width without regard for new columns selected or removed.
   * @param fieldList
   */
  public void mergeColumnWidth(FieldList fieldList)
  {
    // Widths from the other list overwrite this list's widths for the same field. Field selection
    // is left unchanged.
    m_fieldColumnWidthMap.putAll(fieldList.m_fieldColumnWidthMap);
  }

  /**
   * Reset the column widths to the default, or last know column width for this column.
   * @param useFixedWidth True to give the column a fixed, non-resizable width.
   * @param col The table column that should get its width set.
   */
  public void resetColumnSettings(boolean useFixedWidth, TableColumn col)
  {
    // Fixed columns are 20 pixels wide and cannot be resized. Other columns look up their width
    // through the header text, so that text must match a localized field name.
    if (useFixedWidth)
    {
      col.setPreferredWidth(20);
      col.setWidth(20);
      col.setResizable(false);
      col.setHeaderRenderer(new AbstractTableHeaderCellRenderer());
    }
    else
    {
      String headerValue = (String) col.getHeaderValue();
      String fieldName = getFieldNameFromHeaderValue(headerValue);
      int columnWidth = getColumnWidthForField(fieldName);
      col.setPreferredWidth(columnWidth);
      col.setWidth(columnWidth);
    }
  }
}
