package com.pelsavia.bo.base.groupsort;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.defs.BODefFactory;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.HQueryDef;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.groupandsort.GroupSortDef;
import com.pelsavia.common.groupandsort.GroupSpec;
import com.pelsavia.common.groupandsort.SortSpec;
import com.pelsavia.infr.db.SQLConnectionPoolMgr;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Contains the GroupSortDef and produces the SQL needed to query a datasource using that definition.
 */
public class GroupSortQuery {
  /** Token for cost privilege decoding. */
  public static final String PRIV_DECODE_TOKEN = "COST_PRIV_DECODE";

  /** Field used to order hierarchical groups by their level. */
  protected final static String GROUP_LEVEL_FIELD = HQueryDef.HQUERY_DEF.getFieldName(HQueryDef.ID_OrderByValue);

  /** The GroupSortDef backing this GroupSortQuery. */
  protected GroupSortDef groupSort;

  /**
   * Creates a new GroupSortQuery object.
   * 
   * @param gsDef The GroupSortDef to back this query.
   */
  public GroupSortQuery(GroupSortDef gsDef) {
    this.groupSort = gsDef;
  }

  /**
   * Add a field to the given list, if the field has not been added already.
   * 
   * @param fields The list of fields to add this one to.
   * @param name The name of the column to add.
   */
  private void addField(List<String> fields, String name) {
    // Null or empty names are dropped. The list keeps first-seen order and contains no duplicates,
    // which fixes the column order of the SELECT.
    if (null != name && 0 < name.length()) {
      if (!fields.contains(name)) {
        fields.add(name);
      }
    }
  }

  /**
   * Getter for the GroupSortDef that backs this query.
   * 
   * @return The GroupSortDef backing this query.
   */
  public GroupSortDef getGroupSort() {
    return groupSort;
  }

  /**
   * Construct the list of fields that need to be selected to get all the data for group and sort.
   * o Base key fields o Group id field o Group display field o Group short name field o Group long name
   * field o Group sort fields o Column fields o Sort fields
   * 
   * @return A comma (and space) separated list of all fields required for selection.
   */
  public String buildSelectFields() {
    // get key field names
    String[] keys = BODefFactory.getBODef(groupSort.getObjectName()).getKeyFieldNames();
    List<String> fields = new ArrayList<String>();

    // add key
    for (int k = 0; k < keys.length; ++k) {
      addField(fields, keys[k]);
    }

    // create list of columns used to group
    int hasHierarchy = 0;
    // A group with toLevel n covers itself and the next n-1 group specs, which are skipped. For
    // example, toLevel 3 consumes this spec plus two more.
    for (GroupSpec gs : groupSort.getGroupFields()) {
      if (hasHierarchy > 0) {
        --hasHierarchy;
        continue;
      }
      if (0 < gs.getToLevel()) {
        // skip the remaining levels of the hierarchy
        hasHierarchy = gs.getToLevel() - 1;
        // For a hierarchical group whose id field contains ':', nothing from this spec is
        // selected: no id, display, name or sort fields.
        if (-1 != gs.getIdField().indexOf(':')) {
          // id fields containing ':' are not selected directly
          continue;
        }
      }
      addField(fields, gs.getIdField());

      String display = gs.getDisplayField();
      String shortName = gs.getShortNameField();
      String longName = gs.getLongNameField();
      // Unlike the name fields, the sort array is not null-checked, so getSortField must never
      // return null here.
      String[] sort = gs.getSortField();

      if (null != display) {
        addField(fields, display);
      }
      if (null != shortName) {
        addField(fields, shortName);
      }
      if (null != longName) {
        addField(fields, longName);
      }
      for (int i = 0; i < sort.length; ++i) {
        addField(fields, sort[i]);
      }
    }

    // add column fields
    String[] columns = groupSort.getColumnFields();
    for (String element : columns) {
      addField(fields, element);
    }

    // add sort fields
    SortSpec[] sortFields = groupSort.getSortFields();
    for (SortSpec element : sortFields) {
      addField(fields, element.getField());
    }

    // create comma separated list
    StringBuilder sb = new StringBuilder(50);
    for (Iterator<String> iter = fields.iterator(); iter.hasNext();) {
      sb.append(iter.next());
      if (iter.hasNext()) {
        sb.append(", ");
      }
    }

    return sb.toString();
  }

  /**
   * Constructs a space prepended ORDER BY clause. All specs containing hierarchy
   * information in them will automatically order by their group level. Additionally, all sort spec passed into the
   * GroupSortDef will be appended to the end of the list. All fields will have an explicit ASC or DESC clause.
   * 
   * @param objectDef The definition of the queried business object.
   * @param dbType The database type: Oracle wraps with a decode expression, SQL Server with CASE.
   * @return An ORDER BY clause, or an empty string if no field is being ordered on.
   */
  public String buildOrderBy(BusinessObjectDef objectDef, int dbType)
      throws PhoenixException {
    StringBuilder finalOrderBy = new StringBuilder(50);
    Set<String> fieldsAdded = new HashSet<String>();
    int hasHierarchy = 0;

    // get field sort order and fix separators in them
    for (GroupSpec group : groupSort.getGroupFields()) {
      if (0 < hasHierarchy) {
        --hasHierarchy;
        continue;
      }
      // The same skipping of n-1 following specs as in buildSelectFields applies here. A hierarchy
      // is ordered only by the group level field, not by its own sort fields.
      hasHierarchy = group.getToLevel();
      if (0 < hasHierarchy) {
        --hasHierarchy;
        // append the level group field if it has not yet been appended
        String[] groups = new String[] { GROUP_LEVEL_FIELD };
        appendOrderFields(finalOrderBy, fieldsAdded, groups, group.isAscending(), objectDef, dbType);
      } else {
        appendOrderFields(finalOrderBy, fieldsAdded, group.getSortField(), group.isAscending(),
            objectDef, dbType);
      }
    }

    // if there are no sort fields, return now
    if (0 == groupSort.getSortFields().length) {
      return finalOrderBy.toString();
    }

    // add sort fields
    for (SortSpec sort : groupSort.getSortFields()) {
      // The ':' in a field name is replaced with '_' to match the column alias used in the query.
      // Dedupe works on that converted name, and appendOrderFields also records converted names,
      // so duplicates are caught in either form.
      String oColName = sort.getField().replace(':', '_').intern();
      if (fieldsAdded.add(oColName)) {
        if (0 < finalOrderBy.length()) {
          finalOrderBy.append(", ");
        } else {
          finalOrderBy.append(" ORDER BY ");
        }
        finalOrderBy.append(oColName).append(" ").append(sort.isAscending() ? "ASC" : "DESC");
      }
    }

    return finalOrderBy.toString();
  }

  /**
   * Go through the list of fields and properly format.
   * 
   * @param sb The StringBuilder to append the list of ordered fields to.
   * @param fields The list of fields that have already been added.
   * @param orderList The list of fields to append to the string builder.
   * @param asc Whether the fields are ordered ascending (ASC) or descending (DESC).
   * @param objectDef The definition of the queried business object.
   * @param dbType The database type passed on to wrapWbsColumn.
   */
  private void appendOrderFields(StringBuilder sb, Set<String> fields, String[] orderList,
      boolean asc, BusinessObjectDef objectDef, int dbType) throws PhoenixException {
    if (null == sb || null == fields || null == orderList || 0 == orderList.length) {
      return; // nothing to do
    }
    for (int i = 0; i < orderList.length; ++i) {
      // The raw name is recorded first and the converted name afterward (681). A later raw name
      // containing ':' is still appended once, because its raw form is what gets checked.
      if (fields.add(orderList[i].intern())) { // If set already contains this field, don't re-add
        if (0 == sb.length()) {
          sb.append(" ORDER BY ");
        } else {
          sb.append(", ");
        }
        // Wrapping applies only at privilege check level 2 and only to cost fields, so
        // ordering then treats restricted WBS values as null.
        if (groupSort.getPrivilegeCheckLevel() == 2
            && objectDef.getFieldType(orderList[i]) == FieldType.COST) {
          sb.append(wrapWbsColumn(orderList[i].replace(':', '_'), dbType));
          sb.append(" ").append(asc ? "ASC" : "DESC");
        } else {
          sb.append(orderList[i].replace(':', '_')).append(" ");
          sb.append(asc ? "ASC" : "DESC");
        }
        fields.add(orderList[i].replace(':', '_'));
      }
    }
  }

  /**
   * Wrap the column in an expression that yields null for the WBS ids of the GroupSortDef.
   * 
   * @param column The column to wrap.
   * @param dbType The database type: Oracle wraps with a decode expression, SQL Server with CASE.
   * @return The wrapping expression, or the column unchanged if there are no WBS ids.
   */
  public String wrapWbsColumn(String column, int dbType) throws PhoenixException {
    String[] wbsIDs = groupSort.getWbsIds();
    if (0 == wbsIDs.length)
      return column; // no wbs ids, don't wrap

    switch (dbType) {
    case SQLConnectionPoolMgr.DBTYPE_ORACLE:
      return buildDecodeExpression(column, groupSort.getProjIdField(), wbsIDs);
    case SQLConnectionPoolMgr.DBTYPE_SQLSERVER:
      return buildCaseExpression(column, groupSort.getProjIdField(), wbsIDs);
    default:
      throw new PhoenixException("Unkown Database Type: " + dbType);
    }
  }

  /**
   * Constructs a decode expression for use with Oracle: decode(projectIDField, p1, NULL, p2, NULL, column)
   * 
   * @param column The name of the column to decode around
   * @param projectIDField ID of the project
   * @param wbsIDs List of WbsIDs for which the expression returns null.
   * @return A decode expression that will return null when projectIDField equals a WbsID in the wbsIDs array,
   *         otherwise it will return the column passed in.
   */
  public static String buildDecodeExpression(String column, String projectIDField,
      String[] wbsIDs) {
    StringBuilder decode = new StringBuilder();
    for (int i = 0; i < wbsIDs.length; ++i) {
      // Each id is followed by ",NULL,". For example, ids {5,7} on column C with project field P
      // give "decode(P,5,NULL,7,NULL,C) ". The ids are inserted as literal SQL text.
      decode.append(wbsIDs[i]).append(",NULL,");
    }
    return new StringBuilder().append("decode(").append(projectIDField).append(",")
        .append(decode.toString()).append(column).append(")").append(" ").toString();
  }

  /**
   * Constructs an inline case expression: CASE WHEN projectIDField = p1 THEN NULL
   * WHEN projectIDField = p2 THEN NULL ELSE column END.
   * 
   * @param column The name of the column to case around.
   * @param projectIDField ID of the project
   * @param wbsIDs List of WbsIDs for which the expression returns null.
   * @return A case expression that will return null when projectIDField equals a WbsID in the wbsIDs array,
   *         otherwise it will return the column passed in.
   */
  public static String buildCaseExpression(String column, String projectIDField, String[] wbsIDs) {
    StringBuilder caseExp = new StringBuilder("CASE");
    for (int i = 0; i < wbsIDs.length; ++i) {
      // Ids {5,7} give "CASE WHEN P = 5 THEN NULL WHEN P = 7 THEN NULL ELSE C END ". The trailing
      // space lets the caller's " ASC" or " DESC" follow directly.
      caseExp.append(" WHEN ").append(projectIDField).append(" = ").append(wbsIDs[i]).append(
          " THEN NULL");
    }
    caseExp.append(" ELSE ").append(column).append(" END ");
    return caseExp.toString();
  }
}
