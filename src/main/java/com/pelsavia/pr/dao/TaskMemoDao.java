/*
 * Task memo data access listing the memos of one task.
 */
package com.pelsavia.pr.dao;

import java.util.Collection;

public interface TaskMemoDao extends GenericDao {

	public Collection getTaskMemos(int taskObjId);
}
