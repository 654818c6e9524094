/*
 * Relationship data access listing a project's relationships by task as successor or as
 * predecessor.
 */
package com.pelsavia.pr.dao;

import java.util.List;

public interface RelationshipDao extends GenericDao {

	public List getRelationshipsWhereTaskIsSucc(int projObjId);
	
	public List getRelationshipWhereTaskIsPred(int projObjId);
}
