/*
 * Task step data access listing the steps of one task.
 */
package com.pelsavia.pr.dao;

import java.util.List;

public interface TaskProcDao extends GenericDao {

	public List getTaskProcs(int taskObjId);
}
