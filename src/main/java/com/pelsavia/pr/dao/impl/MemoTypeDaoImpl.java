/*
 * Binds the generic get, list, save and delete operations to the MemoType entity.
 */
package com.pelsavia.pr.dao.impl;

import com.pelsavia.pr.dao.MemoTypeDao;
import com.pelsavia.pr.model.MemoType;

public class MemoTypeDaoImpl extends GenericDaoImpl implements MemoTypeDao

{

    public MemoTypeDaoImpl() {
        super(MemoType.class);
    }
}
