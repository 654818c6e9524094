/*
 * Supplies what a grouped table needs from its data source. It can load all its business objects,
 * a chosen set by id, or the children of one object. It also gives the object definition,
 * user-defined field definitions, the grouping and sorting definition, and a group column helper.
 * It has several column lists, including the displayable ones with their labels and those that
 * rollups depend on, and it saves column widths back.
 */
package com.pelsavia.guisupport.pvapplets.pmapp.common;

import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.groupandsort.GroupColumnHelper;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.UDFFieldDefs;
import com.pelsavia.common.groupandsort.GroupSortDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.guisupport.pvapplets.widgets.treetable.columns.FieldColumn;

import java.util.Collection;
import java.util.List;

/**
 * Loads the rows of a grouped table (a scorecard or statistics view) and describes its columns,
 * grouping and rollups.
 */
public interface GroupedTableDataLoader
{
    BusinessObject[] loadObjects();

    BusinessObject[] loadObjects(Collection<String> objectIds);

    BusinessObject[] loadChildren(ObjectId objectId);

    BusinessObjectDef getBODef();

    UDFFieldDefs getUdfFieldDefs();

    GroupSortDef getGroupSortDef();

    GroupColumnHelper getGroupColumnHelper();

    List<String> getColumns();

    List<String> getRawColumnList();

    List<FieldColumn> getFieldColumns();

    List<String> getDisplayableColumns();

    List<String> getDisplayableColumnLabels();

    List<String> getRollupDependentColumns();

    void saveColumnWidths(int[] widths);
}
