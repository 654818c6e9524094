/*
 * Identifiable sub-node whose parent must be a PropertyRoot; it adds no behaviour beyond that type
 * constraint.
 */
package com.pelsavia.database.tools.dbmt.xml.util;

import org.xml.sax.Attributes;

public abstract class TranslatedDecoratedSubNode<T extends PropertyRoot>
  extends IdentifiableSubNode<T>
{
  public TranslatedDecoratedSubNode(T parent, String elemName,
    Attributes attributes)
  {
    super(parent, elemName, attributes);
  }
}
