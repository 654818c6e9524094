package com.pelsavia.pr.dao;

/** DAO for OBS entries. */
public interface ObsDao extends GenericDao {
}
