/*
 * Currency data access through the generic get, list, save and delete operations.
 */
package com.pelsavia.pr.dao;

public interface CurrencyDao extends GenericDao {
}
