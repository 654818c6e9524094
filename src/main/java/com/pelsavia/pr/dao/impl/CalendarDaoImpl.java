/*
 * Looks up the one calendar whose default flag is 'Y', using the entity manager inherited from
 * GenericDaoImpl, and caches the answer under the timedCache model.
 */
package com.pelsavia.pr.dao.impl;

import com.pelsavia.pr.dao.CalendarDao;
import com.pelsavia.pr.model.Calendar;

import javax.persistence.Query;

import org.springmodules.cache.annotations.Cacheable;

public class CalendarDaoImpl extends GenericDaoImpl implements CalendarDao {

    public CalendarDaoImpl() {
        super(Calendar.class);
    }

    @Override
    @Cacheable(modelId = "timedCache")
    public Calendar loadDefaultGlobalCalendar() {
        StringBuilder sb = new StringBuilder(64);
        sb.append("select c from Calendar c ");
        sb.append("where c.defaultFlag = ?1");

        Query q = getEntityManager().createQuery(sb.toString());
        // The flag is bound as a char, not a String. getSingleResult throws when no calendar, or
        // more than one, is flagged as the default.
        q.setParameter(1, 'Y');

        Calendar calendar = (Calendar) q.getSingleResult();

        return calendar;
    }

}
