/*
 * Dispatches UI view calculated fields by name. The UI view definition gives the id, and the
 * switch calls the CE method for IsDefault, Dashboards, GroupCalc or Users with the row set and
 * field-to-column map. Ids outside these four cases are ignored.
 */
package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.UIViewCE;
import com.pelsavia.bo.schema.def.UIViewDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class UIViewFieldCalc 
{

    public static void applyCalc(UIViewCE ce, String fieldName, PrmRowSet prs, Map<String,Integer> fieldColMap)
        throws IOException, PhoenixException, SQLException
    {
        int fieldId = UIViewDef.UIVIEW_DEF.getFieldId(fieldName);

        switch(fieldId)
        {
            case UIViewDef.ID_IsDefault :
            {
                ce.calc_IsDefault(prs, fieldColMap);
                break;
            }
            case UIViewDef.ID_Dashboards :
            {
                ce.calc_Dashboards(prs, fieldColMap);
                break;
            }
            // This GroupCalc id comes from UIViewDef and is matched only in this class, not by the
            // activity view dispatcher's case of the same name.
            case UIViewDef.ID_GroupCalc :
            {
                ce.calc_GroupCalc(prs, fieldColMap);
                break;
            }
            case UIViewDef.ID_Users :
            {
                ce.calc_Users(prs, fieldColMap);
                break;
            }
        }

    }

}
