/*
 * Field handler for a bool element that takes all its setup from FieldNodeHandler and supplies
 * BooleanTypeDef.inst() as the field's type definition.
 */
package com.pelsavia.database.tools.dbmt.xml.util.actions.nodes;

import com.pelsavia.database.tools.dbmt.actions.BooleanTypeDef;
import com.pelsavia.database.tools.dbmt.xml.util.actions.AbstractFieldHolderNode;
import com.pelsavia.database.tools.dbmt.xml.util.actions.FieldNodeHandler;
import com.pelsavia.database.tools.dbmti.actions.TypeDef;

import org.xml.sax.Attributes;

public class BoolNode extends FieldNodeHandler
{

  public BoolNode(AbstractFieldHolderNode parent, Attributes attrs)
  {
    super(parent, "bool", attrs);
  }

  @Override
  public TypeDef getTypeDef()
  {
    return BooleanTypeDef.inst();
  }

}
