/*
 * Shows the projects already held in a data store as a flat, single-selection list to pick one
 * from. init builds its state in a fixed order: first the title and tree settings, then the
 * groupings, the list and finally the GUI. Roots come from findRootBOs, which keeps each object
 * whose project flag is Y, so other Projwbs rows in the store are left out.
 */
package com.pelsavia.pvapplets.common.widgets.dialogs;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.common.i18n.StringLocalizer;

import java.awt.Dialog;
import java.awt.Frame;
import java.util.LinkedHashSet;
import java.util.Properties;
import java.util.Set;

/**
 * Single-selection flat list of the projects in the data store.
 */
public class ProjectPickDialog extends PickDialog
{
  private static final long serialVersionUID = -6729038407401773196L;

  /**
   * Includes the project flag that findRootBOs reads.
   */
  protected final String[] PROJECT_LOAD_FIELDS = { ProjwbsDef.FLD_WbsId,
                                                  ProjwbsDef.FLD_ProjectId,
                                                  ProjwbsDef.FLD_StatusCode,
                                                  ProjwbsDef.FLD_ProjectShortName,
                                                  ProjwbsDef.FLD_Name,
                                                  ProjwbsDef.FLD_ProjectFlag};

  public ProjectPickDialog( java.awt.Frame parentComponent )
  {
    super( parentComponent );
    setLocationRelativeTo( parentComponent );

    // Set after the base constructor, so the value is in place before init passes it to
    // generateTreeList.
    this.m_supportMultipleSelection = false;
  }

  public ProjectPickDialog( java.awt.Dialog parentComponent )
  {
    super( parentComponent );
    setLocationRelativeTo( parentComponent );
    this.m_supportMultipleSelection = false;
  }

  @Override
  public void init( String fieldType, String displayValue,
    Properties properties, RemoteDataStore dataStore, StringLocalizer localizer )
  {
    m_localizer = localizer;
    m_properties = properties;
    // The replacement/select dialog is always used on one field
    m_disposeOnOk = true;
    m_dataStore = dataStore;
    m_displaySearch = false;

    // getTitle returns fixed text, and initTree uses that text as the window title.
    String titleSearchName = getTitle();
    this.initTree( titleSearchName, m_dataStore );

    this.initGroupings( );

    generateTreeList( m_supportMultipleSelection );

    initGUI();
  }

  @Override
  public String getTitle()
  {
    return "Select a Project";
  }

  @Override
  protected void initTree( String s, RemoteDataStore dataStore )
  {
    this.setTitle( s );
    m_loadBOFields = this.PROJECT_LOAD_FIELDS;

    // Objects come only from the Projwbs entries of the given store; loading on demand is switched
    // off below.
    m_staticBOS = dataStore.getBusinessObjects( Projwbs.class );

    m_typeIdField = "";
    m_idField = ProjwbsDef.FLD_WbsId;
    m_parentField = ProjwbsDef.FLD_ParentWbsId;
    m_shortValueField = ProjwbsDef.FLD_ShortName;
    m_valueField = ProjwbsDef.FLD_Name;
    m_seqField = ProjwbsDef.FLD_SequenceNum;
    m_rootValue = "";
    m_loadOnDemand = false;
    m_isFlatList = true;

  }

  /**
   * Ignores every field parameter and the root value. It returns a LinkedHashSet, so the input
   * order is kept, and an empty set for null input.
   */
  @Override
  protected Set<? extends BusinessObject> findRootBOs( Set<? extends BusinessObject> bos,
    String parentField, String idField, String typeIdField, String typeId,
    String rootValue ) throws PhoenixException
  {
    // Every object flagged as a project is a root
    Set<BusinessObject> roots = new LinkedHashSet<BusinessObject>();

    if ( bos != null )
    {
      for ( BusinessObject bo : bos )
      {
        // The flag is compared as the exact string Y.
        if ( bo.getValue( ProjwbsDef.FLD_ProjectFlag ).equals( "Y" ) )
        {
          roots.add( bo );
        }
      }
    }

    return roots;
  }
}
