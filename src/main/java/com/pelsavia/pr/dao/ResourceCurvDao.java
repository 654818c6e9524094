/*
 * Resource curve data access through the generic get, list, save and delete operations.
 */
package com.pelsavia.pr.dao;

public interface ResourceCurvDao extends GenericDao {
}
