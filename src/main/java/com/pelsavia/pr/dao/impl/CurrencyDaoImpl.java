/*
 * Binds the generic get, list, save and delete operations to the Currency entity.
 */
package com.pelsavia.pr.dao.impl;

import com.pelsavia.pr.dao.CurrencyDao;
import com.pelsavia.pr.model.Currency;

public class CurrencyDaoImpl extends GenericDaoImpl implements CurrencyDao {

    public CurrencyDaoImpl() {
        super(Currency.class);
    }
}
