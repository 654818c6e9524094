/*
 * Declares task operations keyed by task, task-resource or WBS ids: status and summary updates
 * that return IDrStatus, memo and feedback reads and writes, searches, and lookups of assigned
 * resources and task procedures.
 */
package com.pelsavia.pr.services;

import com.pelsavia.pr.common.DataSourceException;
import com.pelsavia.pr.common.dataif.IDrStatus;
import com.pelsavia.pr.common.dataif.IDrTaskMemo;
import com.pelsavia.pr.common.dataif.IDrTaskRange;
import com.pelsavia.pr.common.dataif.IDrTaskSummary;
import com.pelsavia.pr.common.datarec.DrTaskMemo;
import com.pelsavia.pr.common.datarec.DrTaskSearchCriteria;

import java.util.List;
import java.util.Vector;

public interface TaskService extends Service {

  public IDrStatus updateTaskRsrcStatus(int taskRsrcId, boolean status);

  public void setTaskRsrcSummary(int taskRsrcId, List feedbackFlds);

  public void setTaskMemo(IDrTaskMemo drTaskMemo);

  public List doTaskSearch(DrTaskSearchCriteria searchCriteria);

  public List getResourcesAssignedToTask(int taskId, boolean showAll);

  public List getTaskDetail(int wbsId);

  public DrTaskMemo getManagerNotes(int taskId);

  public DrTaskMemo getTaskFeedback(int taskId);

  /**
   * Takes a period and a range, both IDrTaskRange; it is the only method here declaring the
   * checked DataSourceException, so callers must catch or rethrow it.
   */
  public List getTaskSummariesInRange(IDrTaskRange period, IDrTaskRange range) throws DataSourceException;

  public IDrStatus updateTaskSummary(IDrTaskSummary drUpdateSpec);

  // Retrieves a particular task summary by its id
  public IDrTaskSummary getTaskSummaryById(IDrTaskSummary summary);

  public void updateTaskFeedback(Vector udfData);

  public List getTaskProcs(int taskId);

} // TaskService
