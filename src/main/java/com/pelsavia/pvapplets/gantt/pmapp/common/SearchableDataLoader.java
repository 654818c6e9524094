package com.pelsavia.pvapplets.gantt.pmapp.common;

import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.defs.BusinessObjectDef;

/**
 * An interface to define a searchable data source. This will load objects based on a
 * search string
 */
public interface SearchableDataLoader {

    /**
     * Definition of the business object type this loader searches.
     */
    public BusinessObjectDef getBODef();

    /**
     * Returns objects whose field at fieldPath matches the query.
     */
    public BusinessObject[] loadObjectsThatMatch(String query, String fieldPath);

    public BusinessObject[] loadObjectsThatStartWith(String query, String fieldPath);
}
