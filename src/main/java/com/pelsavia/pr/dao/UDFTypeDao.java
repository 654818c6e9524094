/*
 * User-defined field type data access limited to task step types.
 */
package com.pelsavia.pr.dao;

import java.util.List;

public interface UDFTypeDao extends GenericDao {
	
	public List loadTaskProcUDFTypes();
}
