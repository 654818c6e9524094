/*
 * Maps a field name to its ProjectReportDef id and, for the report job reference field, lets the
 * supplied ProjectReportCE compute it from the row set and field map.
 */
package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.ProjectReportCE;
import com.pelsavia.bo.schema.def.ProjectReportDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class ProjectReportFieldCalc
{
  public static void calculateField(ProjectReportCE ce, String fieldName, final PrmRowSet prs,
    final Map<String, Integer> fieldColMap)
    throws IOException, PhoenixException, SQLException
  {
    final int fieldId = ProjectReportDef.PROJECTREPORT_DEF.getFieldId(fieldName);


    // Unlisted ids pass through the switch without a call.
    switch (fieldId)
    {
      case ProjectReportDef.ID_ReportJobRef: {
        ce.calc_ReportJobRef(prs, fieldColMap);
        break;
      }

    }
  }
}
