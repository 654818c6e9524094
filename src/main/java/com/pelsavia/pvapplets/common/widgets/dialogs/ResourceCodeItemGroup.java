/*
 * Tree group for resource codes that builds its child groups from either a code type or a code.
 * Each new group records its object's resource code type id in its properties. createSubItemGroup
 * resets the id, parent, name and sequence fields, then builds the child with the same dialog,
 * load fields and aux filter.
 */
package com.pelsavia.pvapplets.common.widgets.dialogs;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.client.ResourceCode;
import com.pelsavia.bo.schema.client.ResourceCodeType;
import com.pelsavia.bo.schema.def.ResourceCodeDef;

import java.util.Set;

public class ResourceCodeItemGroup extends ObjectIdItemGroup
{

  private static final long serialVersionUID = -1525411314952187652L;

  public ResourceCodeItemGroup( PickDialog pickDialog,
    Set<? extends BusinessObject> bos, BusinessObject bo, String idField,
    String parentField, String shortValueField, String valueField,
    String[] loadFields, String seqField, String auxFilter )
  {
    super( pickDialog, bos, bo, idField, parentField, shortValueField,
      valueField, loadFields, seqField, auxFilter );

    // If reading the type id fails, the error is printed and the group is still built, without
    // that property.
    try
    {
      // Store which ResourceCodeTypeId this is in order to load the codes
      getProperties().put( ResourceCodeDef.FLD_ResourceCodeTypeId,
        m_bo.getValue( ResourceCodeDef.FLD_ResourceCodeTypeId ) );
    }
    catch ( PhoenixException e )
    {
      e.printStackTrace();
    }
  }

  @Override
  protected ObjectIdItemGroup createSubItemGroup( Set<? extends BusinessObject> bos,
      BusinessObject bo)
  {
    // These assignments change this group's own fields, not only the child's.
    m_idField = ResourceCodeDef.FLD_ResourceCodeId;

    // Children of a code type are its codes, matched by type id, while children of a code are
    // matched by parent code id; any other object keeps the parent field already set.
    if ( bo instanceof ResourceCodeType )
    {
      m_parentField = ResourceCodeDef.FLD_ResourceCodeTypeId;
    }
    else if ( bo instanceof ResourceCode )
    {
      m_parentField = ResourceCodeDef.FLD_ParentResourceCodeId;
    }
    
    m_shortValueField = ResourceCodeDef.FLD_ResourceCodeShortName;
    m_valueField = ResourceCodeDef.FLD_ResourceCodeName;
    m_seqField = ResourceCodeDef.FLD_SequenceNum;

    return new ResourceCodeItemGroup( pickDialog, bos, bo, m_idField,
      m_parentField, m_shortValueField, m_valueField, m_loadBOFields,
      m_seqField, m_auxFilter );
  }

}
