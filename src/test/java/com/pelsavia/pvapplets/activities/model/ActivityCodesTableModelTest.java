/*
 * Builds an ActivityCodesTableModel with one short-name column and one row holding a non-secure
 * code. It then checks that the row's first cell is editable.
 */
package com.pelsavia.pvapplets.activities.model;

import static org.junit.Assert.*;

import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;

import com.pelsavia.bo.schema.client.ActivityActivityCode;
import com.pelsavia.bo.schema.def.ActivityActivityCodeDef;
import com.pelsavia.guisupport.pvapplets.widgets.treetable.columns.FieldColumn;
import com.pelsavia.pvapplets.common.widgets.table.BOTableRowImpl;

public class ActivityCodesTableModelTest
{
    @Test
    public void anOrdinaryCodeIsEditableWhenEditingIsAllowed() throws Exception
    {
        // The column is tied to the short name field, and only the methods shown here are
        // overridden.
        FieldColumn shortName = new FieldColumn() {
            public String getFieldName() { return ActivityActivityCodeDef.FLD_ShortName; }
            public String getHeaderValue() { return "Code"; }
            public Class<?> getColumnClass() { return String.class; }
        };
        ActivityActivityCode code = new ActivityActivityCode(null);
        // The values are set as raw strings: code type 7 and secure flag "N".
        code.setRawValue(ActivityActivityCodeDef.FLD_ActivityCodeTypeId, "7");
        code.setRawValue(ActivityActivityCodeDef.FLD_SecureCodeFlag, "N");
        BOTableRowImpl row = new BOTableRowImpl();
        row.setBusinessObject(code);
        // The test expects the cell to be editable when the model is built with these flags and an
        // empty string set.
        ActivityCodesTableModel model = new ActivityCodesTableModel(Collections.singletonList(shortName), null,
            true, new HashSet<String>(), false);
        model.addTableRow(row);

        // Row 0, column 0 is the short-name cell of the only row added.
        assertTrue(model.isCellEditable(0, 0));
    }
}
