/*
 * User column data access that lists the columns of one table by name.
 */
package com.pelsavia.pr.dao;

import java.util.List;

public interface UserColumnDao extends GenericDao {

	public List getUserColumnsByTableName( String tableName );
}
