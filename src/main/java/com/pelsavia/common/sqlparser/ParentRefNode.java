package com.pelsavia.common.sqlparser;

/**
 * Node whose parent term is replaced by its translation in
 * {@link PrimaSimpleNode#fixupNames(ColTranslator)}.
 */
public class ParentRefNode extends PrimaSimpleNode
{
  public ParentRefNode(int id)
  {
    super(id);
  }
  
  public ParentRefNode(Filter filter, int id)
  {
    super(filter, id);
  }
}
