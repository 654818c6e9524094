/*
 * Carries a project id and a financial period id and turns them into an update that records that
 * period as the project's last_fin_dates_id.
 */
package com.pelsavia.periodperformance;

import com.pelsavia.bo.base.update.DMLClause;
import com.pelsavia.services.helper.Persistable;

import java.sql.Types;

public class ProjectData implements Persistable
{
  @Override
  public DMLClause persist()
  {
    // The period id binds first for the set clause, the project id second for the where clause.
    return new DMLClause( "update project"
                        + " set last_fin_dates_id = ? where proj_id = ?",
                          new int[] {Types.INTEGER, Types.INTEGER},
                          new Object [] {lastFinancialPeriodId, projectId});
  }

  public void setProjectId(int projId)
  {
    projectId = projId;
  }

  public int getProjectId()
  {
    return projectId;
  }

  public void setFinancialPeriodId(int financialPeriodId)
  {
    lastFinancialPeriodId = financialPeriodId;
  }

  public int getFinancialPeriodId()
  {
    return lastFinancialPeriodId;
  }

  private int projectId;
  private int lastFinancialPeriodId;
}
