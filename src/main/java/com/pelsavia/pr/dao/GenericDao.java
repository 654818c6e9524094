/*
 * Base contract all these DAO interfaces extend: fetch by id, list, save and delete untyped
 * entities.
 */
package com.pelsavia.pr.dao;

import java.io.Serializable;
import java.util.List;

public interface GenericDao {
	Object get(Serializable entityId);
	List getList();
	Object save(Object entity);
	void delete(Serializable id);
}
