/*
 * Declares the data access contract that ServerDAOFactory hands out for one business-object type
 * T. It covers creating, updating, deleting and validating objects, several load forms, and the
 * privilege checks for create, update and delete. Implementations are bound to T through setClass,
 * as PmServerDAOFactory does right after constructing each generic ServerDAOImpl. Loads return
 * typed objects or raw PrmRowSets, and the rollup and grouped forms take extra configuration.
 */
package com.pelsavia.bo.base.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.PagingParam;
import com.pelsavia.bo.base.SpreadParam;
import com.pelsavia.bo.common.GroupInfo;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.common.groupspec.GroupingConfig;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;

/**
 * Interface for a server data access object.
 */
public interface ServerDAO<T extends BusinessObject>
{
  /**
   * Sets the business-object class the implementation works on; ServerBOCalendarDAO calls it in
   * its constructor.
   */
  void setClass(Class<T> boClass);

  ObjectId create(PTransaction txn, BusinessObject bo) throws PhoenixException;

  void update(PTransaction txn, BusinessObject bo) throws PhoenixException;

  int delete(PTransaction txn, ObjectId objId) throws PhoenixException;

  int delete(PTransaction txn, ObjectId objId, ObjectId wbsContextObjId)
    throws PhoenixException;

  int delete(PTransaction txn, ObjectId[] objIds, ObjectId wbsContextObjId)
    throws PhoenixException;

  int delete(PTransaction txn, ObjectId[] objIds) throws PhoenixException;

  T loadRollup(PTransaction txn, String boDefFields, String secondaryFields,
    Object rollupObj, String levelfields, boolean returnRollupOnly)
    throws PhoenixException;

  void validate(T object) throws PhoenixException;

  /**
   * The where string may hold ? placeholders filled in order from bindParams, as in "UserId = ?"
   * with one integer parameter in ServerBOCalendarDAO.
   */
  T[] load(PTransaction txn, String fieldList, String where,
    PrmBindParam[] bindParams) throws PhoenixException;

  T[] load(PTransaction txn, String fieldList, String where,
    PrmBindParam[] bindParams, SpreadParam spreadParam)
    throws PhoenixException;

  /**
   * Loads a single object by id; fieldList names the fields to fetch, either one field constant or
   * a comma-separated list such as "ResourceCount,CalendarType".
   */
  T load(PTransaction txn, String fieldList, ObjectId objectId)
    throws PhoenixException;

  T[] load(PTransaction txn, String fieldList, String where,
    PrmBindParam[] params, SpreadParam spreadParam, PagingParam pagingParam)
    throws PhoenixException;

  T[] load(PTransaction txn, String fieldList, String where)
    throws PhoenixException;

  public T[] loadJoinedObjects(BusinessObject parentBO, PTransaction txn,
    String fieldList, String where) throws PhoenixException;

  PrmRowSet loadPrmRowSet(PTransaction ptx, String fields, String whereClause)
    throws PhoenixException;

  PrmRowSet loadRollupPrmRowSet(PTransaction txn, String boDefFields,
    String secondaryFields, Object rollupObj, String levelfields,
    boolean returnRollupOnly) throws PhoenixException;

  PrmRowSet[] loadGroupedPrmRowSet(PTransaction txn, GroupingConfig config,
    GroupInfo[] groupInfos) throws PhoenixException;

  PrmRowSet loadGroupedObjectsPrmRowSet(PTransaction txn, GroupingConfig config)
    throws PhoenixException;

  /**
   * In ServerBOCalendarDAO a null wbsContextObjId means no project context, which changes how
   * delete and update are decided.
   */
  boolean canUserCreateBusinessObject(PRequest req, PrmRowSet prmRowSet,
    ObjectId wbsContextObjId) throws PhoenixException;

  boolean canUserDeleteBusinessObject(PRequest req, ObjectId objId,
    ObjectId wbsContextObjId) throws PhoenixException;

  /**
   * prmRowSet holds the incoming changes; ServerBOCalendarDAO checks it for a type column to see
   * whether the type is being changed.
   */
  boolean canUserUpdateBusinessObject(PRequest req, ObjectId objId,
    PrmRowSet prmRowSet, ObjectId wbsContextObjId) throws PhoenixException;
}
