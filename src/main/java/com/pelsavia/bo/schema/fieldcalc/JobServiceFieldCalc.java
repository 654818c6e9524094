/*
 * Resolves a field name via JobServiceDef and calls JobServiceCE to compute either the
 * recurring-data field or the job-data field from the row set and field map; no other field is
 * handled.
 */
package com.pelsavia.bo.schema.fieldcalc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.rules.calc.JobServiceCE;
import com.pelsavia.bo.schema.def.JobServiceDef;
import com.pelsavia.infr.db.PrmRowSet;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

public class JobServiceFieldCalc
{
  public static void calculateField(JobServiceCE ce, String fieldName, final PrmRowSet prs,
    final Map<String, Integer> fieldColMap)
    throws IOException, PhoenixException, SQLException
  {
    final int fieldId = JobServiceDef.JOBSERVICE_DEF.getFieldId(fieldName);


    // Only one of the two calc methods runs per call, since each case ends in break.
    switch (fieldId)
    {
      case JobServiceDef.ID_RecurringDataParsed: {
        ce.calc_RecurringDataParsed(prs, fieldColMap);
        break;
      }

      case JobServiceDef.ID_JobDataParsed: {
        ce.calc_JobDataParsed(prs, fieldColMap);
        break;
      }

    }
  }
}
