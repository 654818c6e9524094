/*
 * User-defined field value data access listing values for one task.
 */
package com.pelsavia.pr.dao;

import java.util.List;

public interface UDFValueDao extends GenericDao {

	public List getTaskUDFValues(int taskObjId);
}
