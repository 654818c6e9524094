/*
 * Binds the generic get, list, save and delete operations to the Document entity.
 */
package com.pelsavia.pr.dao.impl;

import com.pelsavia.pr.dao.DocumentDao;
import com.pelsavia.pr.model.Document;

public class DocumentDaoImpl extends GenericDaoImpl implements DocumentDao {

    public DocumentDaoImpl() {
        super(Document.class);
    }
}
