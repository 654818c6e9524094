/*
 * Gives DocumentStatusCode the generic operations, and overrides getList only to cache the
 * inherited select-all query under the timedCache model.
 */
package com.pelsavia.pr.dao.impl;

import com.pelsavia.pr.model.DocumentStatusCode;

import java.util.List;

import org.springmodules.cache.annotations.Cacheable;

public class DocumentStatusCodeDaoImpl extends GenericDaoImpl {

    public DocumentStatusCodeDaoImpl() {
        super(DocumentStatusCode.class);
    }

    @Override
    @Cacheable(modelId = "timedCache")
    public List getList() {
        return super.getList();
    }

}
