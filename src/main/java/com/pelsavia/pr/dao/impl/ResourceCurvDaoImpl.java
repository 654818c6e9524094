/*
 * Binds the generic get, list, save and delete operations to the ResourceCurv entity.
 */
package com.pelsavia.pr.dao.impl;

import com.pelsavia.pr.dao.ResourceCurvDao;
import com.pelsavia.pr.model.ResourceCurv;

public class ResourceCurvDaoImpl extends GenericDaoImpl implements ResourceCurvDao {

    public ResourceCurvDaoImpl() {
        super(ResourceCurv.class);
    }

}
