/*
 * Field handler for an enum element; the enum values collected by EnumFieldHolder are passed to
 * EnumTypeDef.create on each getTypeDef call.
 */
package com.pelsavia.database.tools.dbmt.xml.util.actions.nodes;

import com.pelsavia.database.tools.dbmt.xml.util.actions.AbstractFieldHolderNode;
import com.pelsavia.database.tools.dbmt.xml.util.actions.EnumFieldHolder;
import com.pelsavia.database.tools.dbmti.actions.EnumTypeDef;
import com.pelsavia.database.tools.dbmti.actions.TypeDef;

import org.xml.sax.Attributes;

public class EnumNode extends EnumFieldHolder
{

  public EnumNode(AbstractFieldHolderNode parent, Attributes attrs)
  {
    super(parent, "enum", attrs);
  }

  @Override
  public TypeDef getTypeDef()
  {
    return EnumTypeDef.create(getValues());
  }

}
