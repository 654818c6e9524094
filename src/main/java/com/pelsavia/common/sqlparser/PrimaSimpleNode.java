package com.pelsavia.common.sqlparser;

import com.pelsavia.PrimaveraException;

import java.util.Collection;

/**
 * PrimaSimpleNode is used as the base node class.
 */
public class PrimaSimpleNode extends SimpleNode {
  protected boolean parenthesized;

  /**
   * @param filterObj Filter
   * @param i int
   */
  public PrimaSimpleNode(Filter filterObj, int i) {
    super(filterObj, i);
  }

  /**
   * @param i int
   */
  public PrimaSimpleNode(int i) {
    super(i);
  }

  public String toString() {
    // Yields the node type name, then the value in brackets and " ()" when parenthesized.
    String retval = NodeTypes.NODE_TYPE_NAMES[id] +
        (value != null ? " [" + value + "]" : "");
    if (parenthesized) {
      retval += " ()";
    }
    return retval;
  }

  /**
   * This toString is to differentiate from toSQl.
   * @param prefix String
   * @return String
   */
  public String toString(String prefix) {
    return prefix + toString();
  }

  public void setValue(String val) {
    value = val;
  }

  public void setHasParenthesis() {
    parenthesized = true;
  }

  public void appendChild(Node2 n) {
    jjtAddChild(n, jjtGetNumChildren());
  }

  public String toSQL(){
    SQLStrategyFactory factory = new SQLStrategyFactory();
    // A new factory is built per call; the strategy is chosen by the node's runtime class.
    return factory.getStrategy(this).toSQL();
  }

  /* Override this method if you want to customize how the node dumps out its children. */

  public void dump(String prefix) {
    System.out.println(toString(prefix));
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        SimpleNode n = (SimpleNode) children[i];
        if (n != null) {
          n.dump(prefix + " ");
        }
      }
    }
  }

  /**
   * Method findColRefs returns all the column names used in this filter.
   *
   * @param names Collection
   */
  public void findColRefs(Collection<String> names) {
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        PrimaSimpleNode n = (PrimaSimpleNode) children[i];
        // Column references are leaves here, so their children are not searched.
        if (n instanceof ASTColRef) {
          names.add((String) n.value);
        }
        else if (n != null) {
          n.findColRefs(names);
        }
      }
    }
  }

  /**
   * Translates all column references into database columns using the passed
   * ColTranslator functor. This method also translates enumerated values if
   * the column being compared is an enumerated field.
   *
   * @param ct ColTranslator
   */
  public void fixupNames(ColTranslator ct) throws PrimaveraException {
    int i;

    if (children != null) {
      for (i = 0; i < children.length; ++i) {
        PrimaSimpleNode n = (PrimaSimpleNode) children[i];
        if (n instanceof ASTColRef ||
            n instanceof ASTPrimaTranslatableColumn) {

          // Translate any enumerated values
          if (ct.isEnumField( (String) n.value)) {
            translateEnumField(ct, (String) n.value, n);
          }

          n.setValue(ct.translate( (String) n.value));
        } else if (n instanceof TranslateParentNode) {
          // This node is a special case; n is actually the child of this
          // node and we want to replace this node's child with the
          // translated node
          PrimaSimpleNode currentParent = (PrimaSimpleNode) n.parent;
          // The parent's whole subtree is replaced by the translated node, so the loop stops at
          // once.
          SimpleNode newNode = ct.translate(currentParent);

          // Remove all my children
          currentParent.children = null;
          // Add the new lhs
          currentParent.appendChild(newNode);
          // Remaining siblings are not visited after this replacement.
          return;
        } else if (n != null) {
          n.fixupNames(ct);
        }
      }
    }
  }

  /**
   * Method translateEnumField
   *
   * @param ct ColTranslator
   * @param fieldName String
   * @param node PrimaSimpleNode
   */
  private void translateEnumField(ColTranslator ct, String fieldName,
                                  PrimaSimpleNode node) throws
      PrimaveraException {
    // Walks up to the nearest NOT expression; with none, no literal is translated.
    while (node != null && ! (node instanceof ASTNotExpr)) {
      node = (PrimaSimpleNode) node.parent;
    }

    if (node != null) {
      // Every literal under that NOT expression is translated against this one field, not just the
      // sibling of the column.
      node.translateEnumLiterals(ct, fieldName);
    }
  }

  /**
   * Method translateEnumLiterals
   *
   * @param ct ColTranslator
   * @param fieldName String
   */
  private void translateEnumLiterals(ColTranslator ct, String fieldName) throws
      PrimaveraException {
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        PrimaSimpleNode n = (PrimaSimpleNode) children[i];
        if (n instanceof ASTLiteral) {
          // This needs to translate the enum value
          n.setValue(ct.translateEnumValue(fieldName, (String) n.value));
        }
        else if (n != null) {
          n.translateEnumLiterals(ct, fieldName);
        }
      }
    }
  }

  /**
   * Returns the value object, which in the case of the lexical analyser is the
   * text associated with a token.
   */
  public String getValue() {
    return (String) value;
  }

  public int getId() {
    return id;
  }
}
