/*
 * Shared base for grouped-table loaders that keeps the column lists, group and sort settings, and
 * project code ids that a subclass fills in. It also works out which extra fields must be loaded
 * for rollup calculations. Each displayable column is looked up through getBODef, and its
 * comma-separated dependent field names are followed recursively into rollupDependentColumns.
 * getRollupDependentColumns then returns the displayable columns followed by those dependents, and
 * the other list getters hand back the live lists.
 */
package com.pelsavia.guisupport.pvapplets.pmapp.common;

import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.groupandsort.GroupColumnHelper;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.common.groupandsort.GroupSortDef;
import com.pelsavia.guisupport.pvapplets.widgets.treetable.columns.FieldColumn;
import com.pelsavia.guisupport.pvapplets.widgets.treetable.columns.GenericFieldColumn;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class AbstractGroupedTableDataLoader implements GroupedTableDataLoader {
  protected GroupColumnHelper groupColumnHelper;
  protected List<String> columns = new ArrayList<String>();
  protected List<String> displayableColumnLabels;
  protected List<String> displayableColumns = new ArrayList<String>();
  protected List<String> rollupDependentColumns = new ArrayList<String>();
  protected PSessionCommands sessionCommands;
  protected GroupSortDef groupSortDef;
  protected Set<String> projectCodeIds = new HashSet<String>();

  /**
   * Appends value only if it is not already present; a null list is ignored.
   */
  protected void addIfAbsent(List<String> list, String value) {
    if (list == null) {
      return;
    }

    if (! list.contains(value)) {
      list.add(value);
    }
  }

  /**
   * Appends each element of list to target in order, skipping any already in target, including
   * ones added earlier in this loop; contains makes this quadratic in size.
   */
  protected static <T> void mergeUnique(List<T> target, List<T> list) {
    if (list == null) {
      return;
    }

    for (Iterator<T> it = list.iterator(); it.hasNext();) {
      T obj = it.next();

      if (! target.contains(obj)) {
        target.add(obj);
      }
    }
  }

  @Override
  public List<String> getRollupDependentColumns() {
    if (rollupDependentColumns == null) {
      collectRollupFields();
    }

    // Builds a new list on each call, e.g. displayable [A, B] and rollup dependents [B, C] give
    // [A, B, C].
    List<String> result = new ArrayList<String>(displayableColumns);
    mergeUnique(result, rollupDependentColumns);

    return result;
  }

  protected void collectRollupFields() {
    for (Iterator<String> it = displayableColumns.iterator(); it.hasNext();) {
      String fieldName = it.next();
      addRollupCalcField(fieldName);
    }
  }

  protected void addRollupCalcField(String fieldName) {
    FieldDef fieldDef = getBODef().findField(fieldName);

    // Fields that are not rollup calculations, or are unknown to the def, add nothing.
    if (fieldDef != null && fieldDef.isRollupCalc()) {
      addDependentFields(rollupDependentColumns, fieldDef);
    }
  }

  @Override
  public void saveColumnWidths(int[] widths) {
    // do nothing
  }

  // Recursively adds the rollup dependent fields of the given field.
  private void addDependentFields(List<String> columns,
      FieldDef fieldDef) {
    if (fieldDef == null) {
      return;
    }

    String dependentFields = fieldDef.getRollupDependentFieldNames();
    if (dependentFields == null) {
      return;
    }

    String[] fieldNames = dependentFields.split(",");
    BusinessObjectDef boDef = getBODef();

    for (int i = 0; i < fieldNames.length; i++) {
      String fieldName = fieldNames[i].trim();
      // A name unknown to the def gets a null def, which stops the recursion but the name is still
      // added.
      fieldDef = boDef.findField(fieldName);
      // Recursing before adding puts a field's own dependents ahead of it, e.g. X depending on Y
      // depending on Z yields [Z, Y].
      addDependentFields(columns, fieldDef);

      if (! columns.contains(fieldName)) {
        columns.add(fieldName);
      }
    }
  }

  @Override
  public GroupSortDef getGroupSortDef() {
    return groupSortDef;
  }

  @Override
  public GroupColumnHelper getGroupColumnHelper() {
    return groupColumnHelper;
  }

  @Override
  public List<String> getColumns() {
    return columns;
  }

  @Override
  public List<String> getRawColumnList() {
    return new ArrayList<String>();
  }

  @Override
  public List<FieldColumn> getFieldColumns() {
    List<FieldColumn> fieldColumns = new ArrayList<FieldColumn>(displayableColumns.size());

    // displayableColumnLabels starts null and must be set by a subclass with at least as many
    // entries as displayableColumns, because labels are matched by index.
    for (int i = 0; i < displayableColumns.size(); i++) {
      fieldColumns.add(new GenericFieldColumn(displayableColumns.get(i), displayableColumnLabels.get(i)));
    }

    return fieldColumns;
  }

  @Override
  public List<String> getDisplayableColumns() {
    return displayableColumns;
  }

  @Override
  public List<String> getDisplayableColumnLabels() {
    return displayableColumnLabels;
  }

  public Set<String> getProjectCodeIds(){
    return projectCodeIds;
  }

}
