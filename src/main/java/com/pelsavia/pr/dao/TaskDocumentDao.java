/*
 * Task document data access returning a document summary for one task.
 */
package com.pelsavia.pr.dao;

import java.util.List;

public interface TaskDocumentDao extends GenericDao {

	public List getDocumentSummary ( Integer taskId );

}
