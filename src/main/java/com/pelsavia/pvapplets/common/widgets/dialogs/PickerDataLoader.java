/*
 * Loads business objects of one type from the server into a new data store, selecting them by a
 * parent id field and an optional extra filter. load opens a session from the stored properties,
 * builds the where clause and field list, fetches through the client DAO and wraps the result in a
 * DefaultRemoteDataStore. Top-level Resource loads are a special case: if the session user is
 * linked to exactly one resource, only that resource is returned, as a root.
 */
package com.pelsavia.pvapplets.common.widgets.dialogs;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Resource;
import com.pelsavia.bo.schema.client.ResourceSecurity;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.bo.schema.def.RolesDef;
import com.pelsavia.common.StrUtil;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataLoader;

import java.sql.Types;
import java.util.Arrays;
import java.util.Properties;

public class PickerDataLoader extends AbstractRemoteDataLoader
{
  static final long serialVersionUID = 9091408475752744682L;

  private final Properties m_Properties;
  private final Class<? extends BusinessObject> m_type;
  /**
   * Column holding the parent id; it must not be null, and an empty value means the load has no
   * parent filter.
   */
  private final String m_parentIdField;
  /**
   * Field names, joined into a comma-separated list for each DAO load.
   */
  private final String[] m_loadFields;
  /**
   * Parent id as a string; null asks for top-level rows, and any other value must parse as an
   * integer because it is bound as INTEGER.
   */
  private final String m_parentId;
  /**
   * Extra where clause ANDed with the parent filter; null or empty adds nothing.
   */
  private final String m_auxFilter;

  public PickerDataLoader( Properties properties,
    Class<? extends BusinessObject> type, String idField, String parentIdField,
    String[] loadFields, String parentId, String auxFilter )
  {
    super();
    m_Properties = properties;
    m_type = type;
    m_parentIdField = parentIdField;
    m_loadFields = loadFields;
    m_parentId = parentId;
    m_auxFilter = auxFilter;
  }

  public RemoteDataStore load() throws RemoteDataException
  {
    try
    {
      PSessionCommands commands = createSession( m_Properties );

      // The resource shortcut applies only to top-level loads of Resource.
      if ( m_parentId == null && Resource.class.equals( m_type ) )
      {

        // I am looking for the Resource this User is associated with, if any. If I have it,
        // all associated Resources must be tagged with a null 'parentId'

        PRequestOptions options = new PRequestOptions();
        // Bound to the placeholder in the UserId filter below.
        options.addBindParam( Types.INTEGER, commands.getUserId() );
        ResourceSecurity[] securitys = ClientDAOFactory.getInstance().getDAO(
          ResourceSecurity.class ).load( commands, "ResourceId", "UserId = ?",
          options );

        // With zero or several linked resources, the code falls through to the normal top-level
        // load.
        if ( securitys.length == 1 )
        {
          // The same options object is reused, so the user id bind is removed before the resource
          // id is bound.
          options.removeBindParams();
          options.addBindParam( Types.INTEGER,
            Integer.valueOf( securitys[0].getResourceId() ) );
          BusinessObject[] objects = ClientDAOFactory.getInstance().getDAO(
            Resource.class ).load( commands,
            StrUtil.collectionToCSV( Arrays.asList( m_loadFields ) ),
            "ResourceId = ?", options );

          if ( objects.length == 1 )
          {
            ((Resource) objects[0]).setParentResourceId( null );
          }

          // If the resource load returns no row, an empty store is returned here rather than
          // falling back to the normal load.
          DefaultRemoteDataStore store = new DefaultRemoteDataStore();
          store.addBusinessObjects( objects );

          return store;
        }
      }

      final BusinessObject[] objects;
      // Example: parent id 42 with aux filter X gives X and (parent field = ?) with 42 bound. A
      // null parent id gives X and (parent field is null) with no bind.
      if ( m_parentIdField.length() > 0 )
      {
        PRequestOptions options = new PRequestOptions();

        final String filter;
        if ( m_parentId == null )
        {
          filter = m_parentIdField + " is null";
        }
        else
        {
          filter = m_parentIdField + " = ?";
          options.addBindParam( Types.INTEGER, Integer
            .valueOf( m_parentId ) );
        }

        final String filterWithType;
        if ( null != m_auxFilter && m_auxFilter.length() > 0 )
        {
          filterWithType = m_auxFilter + " and (" + filter + ")";
        }
        else
        {
          filterWithType = filter;
        }

        final String orderFields;
        // Resource and role levels are sorted by SequenceNum, appended as an order by to the where
        // text; other parent fields get no order by.
        if ( m_parentIdField.equals( ResourceDef.FLD_ParentResourceId )
             || m_parentIdField.equals( RolesDef.FLD_ParentRoleId ) )
        {
          orderFields = filterWithType + " order by SequenceNum";
        }
        else
        {
          orderFields = filterWithType;
        }

        objects = ClientDAOFactory.getInstance().getDAO( m_type ).load(
          commands,
          StrUtil.collectionToCSV( Arrays.asList( m_loadFields ) ),
          orderFields, options );
      }
      else
      {
        // Without a parent field, the aux filter alone is the clause and no bind options are
        // passed.
        objects = ClientDAOFactory.getInstance().getDAO( m_type ).load(
          commands,
          StrUtil.collectionToCSV( Arrays.asList( m_loadFields ) ),
          m_auxFilter );
      }

      DefaultRemoteDataStore store = new DefaultRemoteDataStore();
      store.addBusinessObjects( objects );

      return store;
    }
    catch ( PhoenixException e )
    {
      // Only PhoenixException is wrapped here; a non-numeric parent id makes Integer.valueOf throw
      // NumberFormatException, which is not caught.
      throw new RemoteDataException(
        "Unable to load data for " + m_type.getSimpleName() + " with parent "
          + m_parentId, e );
    }
  }
}
