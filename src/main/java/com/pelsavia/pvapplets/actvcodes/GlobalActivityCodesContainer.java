/*
 * Global-code variant of the activity code container. It loads global codes through a remote
 * request built on GlobalActivityCodesDataLoader. It sizes the tree table's columns, giving the
 * secure-code column room only for users who may view secure codes. After loading, it sets up the
 * global menu and toolbar from the root when the tree has no rows.
 */
package com.pelsavia.pvapplets.actvcodes;

import com.pelsavia.bo.actvcodes.ActvCodesPrivileges;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.guisupport.actvcodes.data.GlobalActivityCodesDataLoader;

import java.util.Properties;

import javax.swing.table.TableColumnModel;

public class GlobalActivityCodesContainer extends ActivityCodesContainer
{
  /**
   * CONSTRUCTOR
   */
  public GlobalActivityCodesContainer()
  {
    super(ActvCodeType.GLOBAL);
  }
  
  /**
   * Init column width.
   */
  @Override
  protected void initColumnWidth()
  {
    // Worked example with a parent width of 1000: the code column gets 150 and 850 remains. If
    // secure codes are visible, column 3 also takes 150, leaving 700, so columns 0 and 1 get 350
    // each. Otherwise they get 425 each.
    int totalWidth = m_treeTable.getParent().getWidth();
    
    int maxCodeColWidth=(totalWidth * 15) / 100;
    
    int secureCodeColWidth=maxCodeColWidth;
    
    int remainingWidth = totalWidth - maxCodeColWidth;

    TableColumnModel colModel = m_treeTable.getColumnModel();
    
    // The privileges object comes from the data store's "user_privileges" property, and column 3
    // is only sized when it allows viewing secure codes.
    ActvCodesPrivileges uac=(ActvCodesPrivileges) m_dataStore.getProperty("user_privileges");
    if (uac.canViewSecureCodes())
    {
      remainingWidth -= secureCodeColWidth;
      colModel.getColumn(3).setPreferredWidth(secureCodeColWidth);
    }

    colModel.getColumn(0).setPreferredWidth(remainingWidth / 2);
    colModel.getColumn(1).setPreferredWidth(remainingWidth / 2);
    colModel.getColumn(2).setPreferredWidth(maxCodeColWidth);
      
    m_treeTable.doLayout();
  }
  
  /**
   * Load data.
  * @param props
   * @return RemoteDataStore
   */
  @Override
  protected RemoteDataStore loadActivityCodeData(Properties props)
  {
    try
    {
      return RemoteRequest.loadData(new GlobalActivityCodesDataLoader(props));
    }
    catch (RemoteDataException ex)
    {
      // The checked remote failure is rethrown unchecked, keeping its message and cause.
      throw new RuntimeException(ex.getMessage(), ex);
    }
  }
  
  /**
   * After load initialize menu and toolbar for global if GlobalActivityCodes
   * tree is empty.
   */
  @Override
  protected void initAfterLoad()
  {
    // An empty tree has no rows to act on, so the global menu and toolbar are initialised from the
    // root node instead.
    if (m_treeTable.getRowCount() == 0)
    {
      initMenuAndToolbarForGlobal(m_treeTable
          .getRoot());
    } 
  }
}
