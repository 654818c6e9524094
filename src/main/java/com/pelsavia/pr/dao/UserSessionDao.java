/*
 * User session data access through the generic get, list, save and delete operations.
 */
package com.pelsavia.pr.dao;

public interface UserSessionDao extends GenericDao {
}
