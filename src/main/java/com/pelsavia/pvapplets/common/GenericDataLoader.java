/*
 * Loads business objects from the server into a DefaultRemoteDataStore, one DAO load per business
 * object class. Callers first set each class's field list with setFieldList, and may add a raw
 * filter, per-field prefix searches and request options. load() then opens a session from the
 * properties, builds each class's filter string, loads through that class's DAO, and records the
 * loaded fields in the store. Only classes that have a field list are loaded; filters set for
 * other classes are never used.
 */
package com.pelsavia.pvapplets.common;

import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataLoader;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class GenericDataLoader extends AbstractRemoteDataLoader implements RemoteDataLoader
{
  private static final long serialVersionUID = -5646158896235409550L;

  private final Properties m_properties;

  /**
   * The key set decides which classes load() fetches; the value is the field list passed to the
   * DAO.
   */
  private final Map<Class<? extends BusinessObject>, String> m_boFieldList = new HashMap<Class<? extends BusinessObject>, String>();
  private final Map<Class<? extends BusinessObject>, String> m_boFilter = new HashMap<Class<? extends BusinessObject>, String>();
  private final Map<Class<? extends BusinessObject>, Map<String, String>> m_boFieldFilter = new HashMap<Class<? extends BusinessObject>, Map<String, String>>();

  private PRequestOptions m_pRequestOptions = new PRequestOptions();

  public GenericDataLoader(Properties properties)
  {
    m_properties = properties;
  }

  public void setFieldList(Class<? extends BusinessObject> boCls, String fields)
  {
    m_boFieldList.put(boCls, fields);
  }

  public void setFilter(Class<? extends BusinessObject> boCls, String filter)
  {
    m_boFilter.put(boCls, filter);
  }

  public void setPRequestOptions(PRequestOptions pRequestOptions)
  {
    m_pRequestOptions = pRequestOptions;
  }

  public void setFieldFilter(Class<? extends BusinessObject> boCls, String field, String value)
  {
    Map<String, String> fieldValueMap = m_boFieldFilter.get(boCls);
    if(fieldValueMap == null)
    {
      fieldValueMap = new HashMap<String, String>();
      m_boFieldFilter.put(boCls, fieldValueMap);
    }
    // A null value becomes an empty string, giving "like '%'", which matches every non-null value
    // of the field.
    if(value == null)
    {
      value = "";
    }
    fieldValueMap.put(field, value);
  }

  public RemoteDataStore load() throws RemoteDataException
  {
    try
    {
      PSessionCommands session = createSession(m_properties);
      DefaultRemoteDataStore dataStore = new DefaultRemoteDataStore(session);

      for(Map.Entry<Class<? extends BusinessObject>, String> entry : m_boFieldList.entrySet())
      {
        String filterString = null;
        Class<? extends BusinessObject> boCls = entry.getKey();
        Map<String,String> fieldValueMap = m_boFieldFilter.get(boCls);
        StringBuilder condition = new StringBuilder();

        // The per-field searches are OR-ed together. For example, name=ab and code=x give
        // "((UPPER(name) like 'AB%') or (UPPER(code) like 'X%'))"; the order of the terms follows
        // HashMap iteration.
        if (fieldValueMap != null)
        {
          int dbType = ReqMgrFactory.getReqMgr().getDBType(session.getRequest());


          condition.append("(");
          String or = "";
          for (Map.Entry<String, String> fieldValueentry : fieldValueMap.entrySet())
          {
            // The value is upper-cased to match UPPER(column), then escaped for LIKE according to
            // the database type.
            String processedSearchValue = SQLStatementUtil.escapeStringForLike(fieldValueentry.getValue().toUpperCase(), dbType);

            condition.append(or);
            or = " or ";

            condition.append("(UPPER(");
            condition.append(fieldValueentry.getKey());
            condition.append(") like '");
            condition.append(processedSearchValue);
            condition.append("%')");
          }
          condition.append(")");

          String extraFilter = m_boFilter.get(boCls);
          if (extraFilter != null && extraFilter.trim().length() > 0)
          {
            // A filter that starts with ORDER BY is appended without AND, so it sorts the results
            // instead of restricting them.
            if (extraFilter.trim().toUpperCase().startsWith("ORDER BY"))
            {
              condition.append(" ").append(extraFilter);
            }
            else
            {
              condition.append(" AND ").append(extraFilter);
            }
          }
          filterString = condition.toString();
        }
        else
        {
          // With no field searches, the raw filter is passed unchanged and may be null.
          filterString = m_boFilter.get(boCls);
        }

        BusinessObject[] bos = ClientDAOFactory.getInstance().getDAO(boCls).load(
          session, entry.getValue(), filterString, m_pRequestOptions);

        dataStore.addBusinessObjects(bos);
        dataStore.setLoadedFields(boCls, m_boFieldList.get(boCls));

        setChangedObjects(dataStore, boCls, bos);
      }

      return dataStore;
    }
    catch (Exception e)
    {
      // Any failure, including session creation, is rethrown as RemoteDataException, and the
      // partly filled store is not returned.
      throw new RemoteDataException("Unable to load Business Objects", e);
    }
  }
}
