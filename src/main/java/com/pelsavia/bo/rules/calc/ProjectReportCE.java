/*
 * Attaches saved report job details to project report rows. calc_ReportJobRef loads, in one query,
 * the report jobs of the current user for one project through the ReportJob DAO. It indexes them
 * by report id, and each row whose report id matches gets a ReportJobValue and, when known, the
 * job's last run date. fillReportJobValue copies job attributes into the value object, turning the
 * job status and recurrence schedule into localized descriptions.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.schema.def.ProjectReportDef;
import com.pelsavia.bo.schema.fieldcalc.ProjectReportFieldCalc;
import com.pelsavia.bo.schema.server.ReportJob;
import com.pelsavia.common.value.ReportJobValue;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.IOException;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class ProjectReportCE extends CalculateEngineImpl
{
  static
  {
    CalculateEngineImpl.initFieldDefs(ProjectReportDef.PROJECTREPORT_DEF);
  }
  
  public ProjectReportCE(LDBEngine ldbEngine)
  {
    super(ldbEngine, ProjectReportDef.PROJECTREPORT_DEF);
  }
  
  @Override
  public void dispatch(String field, PrmRowSet rowSet, Map<String, Integer> fieldColMap) throws IOException, PhoenixException, SQLException {
    ProjectReportFieldCalc.calculateField(this, field, rowSet, fieldColMap);
  }
  


  /**
   * Does nothing on an empty row set, and leaves rows with no matching job unchanged.
   */
  public void calc_ReportJobRef(PrmRowSet rowSet, Map<String, Integer> fieldColMap)
    throws SQLException, PrmRowSetException, PhoenixException
  {
    if (!rowSet.first()) {
      return;
    }
    int colIdx_reportId = findColumnId("ReportId", fieldColMap);
    int colIdx_projectId = findColumnId("ProjectId", fieldColMap);
    int colIdx_jobRef = findColumnId("ReportJobRef", fieldColMap);
    int colIdx_lastRunDate = findColumnId("LastRunDate", fieldColMap);
    
    // The project id comes from the first row only, so all rows are treated as belonging to that
    // one project.
    int projectId = rowSet.getInt(colIdx_projectId);
    
    StringBuilder sql = new StringBuilder();
    String selectColumns = "JobId,ReportId,ReportFilterId,ReportFilterType,ReportType,ReportName,GlobalFlag,ProjectId,ReportState,JobType,JobStatus,LastRunDate,LastErrorDescription,JobRecurringType,SubmittedDate,RecurrenceScheduleType";
    
    String where = "";
    // The filter keeps the transaction user's non-personal jobs whose filter is the PROJECT type
    // and whose filter id is this project, sorted by report name.
    sql.append(" UserId=").append(ldbEngine.getPTransaction().getUserId().toString());
    sql.append(" AND ReportFilterType='PROJECT'");
    sql.append(" AND ReportFilterId=").append(projectId);
    sql.append(" AND PersonalWSFlag='N'");
    sql.append(" ORDER BY ReportName ASC");
    where = sql.toString();
    
    // Only the listed columns are loaded, so job getters outside that list should not be relied
    // on.
    ReportJob[] jobs = ServerDAOFactory.getInstance().getDAO(ReportJob.class).load(ldbEngine.getPTransaction(), selectColumns, where);
    // A null or empty result skips the row pass completely.
    if ((jobs != null) && (jobs.length > 0)) {
      Map jobMap = new HashMap();
      for (int i = 0; i < jobs.length; i++) {
        // Keys are report ids as strings to match rowSet.getString below; if two jobs share a
        // report id, the later one in name order replaces the earlier.
        jobMap.put(jobs[i].getReportId().toString(), jobs[i]);
      }
      
      rowSet.beforeFirst();
      while (rowSet.next()) {
        String reportId = rowSet.getString(colIdx_reportId);
        if (jobMap.containsKey(reportId)) {
          ReportJobValue jobValue = new ReportJobValue();
          fillReportJobValue(jobValue, (ReportJob)jobMap.get(reportId));
          rowSet.updateObject(colIdx_jobRef, jobValue);
          // The date column is written only when the job has a last run date, so a null date keeps
          // the row's existing value.
          if (((ReportJob)jobMap.get(reportId)).getLastRunDate() != null) {
            rowSet.updateObject(colIdx_lastRunDate, ((ReportJob)jobMap.get(reportId)).getLastRunDate());
          }
        }
      }
    }
  }
  
  /**
   * Status and recurrence schedule are stored as descriptions localized by the transaction's
   * string localizer; the other fields are stored through toString, and optional fields are
   * skipped when null.
   */
  private void fillReportJobValue(ReportJobValue prmObj, ReportJob rptJob) throws PhoenixException {
    prmObj.setJobId(rptJob.getJobId().toString());
    prmObj.setReportFilterId(rptJob.getReportFilterId().toString());
    prmObj.setReportState(rptJob.getReportState().toString());
    prmObj.setJobType(rptJob.getJobType().toString());
    prmObj.setJobStatus(rptJob.getJobStatus().getDescription(ldbEngine.getPTransaction().getStringLocalizer()));
    if (rptJob.getLastRunDate() != null) {
      prmObj.setLastRunDate(rptJob.getLastRunDate().toString());
    }
    if (rptJob.getLastErrorDescription() != null) {
      prmObj.setLastErrorDescription(rptJob.getLastErrorDescription());
    }
    prmObj.setJobRecurringType(rptJob.getJobRecurringType().toString());
    prmObj.setRecurrenceScheduleType(rptJob.getRecurrenceScheduleType().getDescription(ldbEngine.getPTransaction().getStringLocalizer()));
  }
}
