/*
 * Project WBS data access that resolves node names for one id or many, and loads WBS entries for a
 * set of projects.
 */
package com.pelsavia.pr.dao;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface ProjectWBSDao extends GenericDao {

	public String loadProjectNodeName(Integer projNodeObjId);

	/**
	 * Returns a map keyed by the given node ids; the key and value types are untyped here.
	 */
	public Map loadProjectNodeNames(Collection projNodeIds);

	public List loadWBSforProjects(Collection<Object> projectIds);
}
