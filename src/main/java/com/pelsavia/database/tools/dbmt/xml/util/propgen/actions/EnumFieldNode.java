package com.pelsavia.database.tools.dbmt.xml.util.propgen.actions;

import com.pelsavia.database.tools.dbmt.xml.util.SubNodeAdapter;
import com.pelsavia.database.tools.dbmt.xml.util.propgen.FieldContainer;

import org.xml.sax.Attributes;

/**
 *
 *         <enum id="RENAME_ALGORITHM" mnemonic="A" title="Algorithm: ">
              <value id="PREFIX" mnemonic="P" title="Prefix Only"/>
              <value id="CODIFY" mnemonic="C" title="Codify"/>
              <value id="OSQUAH" mnemonic="O" title="Squash"/>
              <value id="MATH" mnemonic="M" title="Math"/>
            </enum>
 * 
 *
 */
public class EnumFieldNode extends SimpleFieldNode
{
  /**
   * Reads an "enum" or "select" field, whose "value" children each get their own properties.
   */
  public EnumFieldNode(FieldContainer parent, Attributes attr)
  {
    super(parent, "enum", attr);
  }

  //=== SimpleFieldNode === 
  public SubNodeAdapter nextNode(String name, Attributes attr)
  {
    if (name.equals("value"))
    {
      // Any other child tag falls through to SimpleFieldNode, which ignores it.
      return new EnumValueNode(this, attr);
    }
    return super.nextNode(name, attr);
  }

}
