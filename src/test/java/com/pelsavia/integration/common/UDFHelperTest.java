/*
 * Checks that UDFHelper.extractUDFValueBusinessObjects turns a wide row set into one value row per
 * row and UDF column. The input has a foreign key column and two number columns, named UDFNumber$7
 * and UDFNumber$8. Each output row is printed as key:number=value, and the whole listing is
 * compared against one expected string.
 */
package com.pelsavia.integration.common;

import static org.junit.Assert.assertEquals;

import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.bo.schema.def.UserDefinedFieldValueDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.sql.Types;

import org.junit.Test;

public class UDFHelperTest {
    /** Two projects with two number UDFs give four value rows, each with its own type and value. */
    @Test
    public void everyRowAndColumnGetsItsOwnValueRow() throws Exception {
        ProjectDef def = ProjectDef.PROJECT_DEF;
        PrmRowSet in = new PrmRowSet();
        in.appendField(def.getForeignKeyFieldName(), Types.INTEGER);
        in.appendField("UDFNumber$7", Types.DOUBLE);
        in.appendField("UDFNumber$8", Types.DOUBLE);
        // Each cell holds row*10 plus the number in its column name, so a swapped row or column
        // shows up in the output. For example, row 2 under UDFNumber$8 holds 28.
        for (int r = 1; r <= 2; r++) {
            in.addNew();
            // Column 1 is the foreign key, so the column indices here start at 1.
            in.setColumnValue(1, r, Integer.valueOf(r));
            in.setColumnValue(2, r, Double.valueOf(r * 10 + 7));
            in.setColumnValue(3, r, Double.valueOf(r * 10 + 8));
        }

        PrmRowSet out = UDFHelper.extractUDFValueBusinessObjects(in, def);

        UserDefinedFieldValueDef udfv = UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF;
        StringBuilder rows = new StringBuilder();
        // The cursor is rewound so that the loop below reads the output rows from the first one.
        out.beforeFirst();
        while (out.next()) {
            // The expected string shows what each field holds: field 1 is the source row's key,
            // field 0 is the number from the column name, and field 5 is the value. For example,
            // "2:8=28.0" comes from row 2, column UDFNumber$8.
            rows.append(out.getObject(udfv.getFieldName(1))).append(':')
                .append(out.getObject(udfv.getFieldName(0))).append('=')
                .append(out.getObject(udfv.getFieldName(5))).append(' ');
        }
        assertEquals("1:7=17.0 1:8=18.0 2:7=27.0 2:8=28.0 ", rows.toString());
    }
}
