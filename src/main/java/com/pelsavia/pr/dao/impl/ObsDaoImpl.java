/*
 * Binds the generic get, list, save and delete operations to the Obs entity.
 */
package com.pelsavia.pr.dao.impl;

import com.pelsavia.pr.dao.ObsDao;
import com.pelsavia.pr.model.Obs;

public class ObsDaoImpl extends GenericDaoImpl implements ObsDao {

    public ObsDaoImpl() {
        super(Obs.class);
    }
}
