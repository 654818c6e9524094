package com.pelsavia.infr.admin.common;

import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * The basic text leaf node for settings.
 */
public class StringLeaf extends AbstractNode
{
  /**
   * Maximum length of this string in characters.
   */
  int maxLength;

  /**
   * Default constructor. Used by the XML parser. Allows cloning.
   */
  public StringLeaf() 
  {
    // -1 means no length limit.
    maxLength = -1;
  }
  
  /**
   * Constructs a leaf holding the given value.
   */
  public StringLeaf(String strActualValue) 
  {
    this();
    setActualValue(strActualValue);
  }

  /**
   * A PhoenixNode can not have any children. 
   * @return False because StringNodes are never folders.
   */
  public boolean isFolder()
  {
    return false;
  }

  /**
   * You may not attempt to get the child count of a StringNode because a 
   * StringNode is not a folder and can not have any children.
   * @return 0 because this is not a folder
   */
  public int getChildCount()
  {
    return 0;
  }

  /**
   * You may not attempt to get a particular child of a StringNode because a
   * StringNode is not a folder and is traversed as a leaf.
   * @return Null because this node will never be a child
   */
  public AbstractNode getChildAt(int index)
  {
    return null;
  }

  /**
   * Clone a StringNode.
   * @return Clone of this StringNode
   * @throws CloneNotSupportedException When a StringNode can not be cloned
   */
  public Object clone() throws CloneNotSupportedException 
  {
    return super.clone();
  }
  
  /**
   * Sets the maximum length of this string. Use -1 to leave the length open.
   * @param iMaxLength Number of character this string may contain
   */
  public void setMaxLength(int iMaxLength)
  {
    maxLength = iMaxLength;
  }
  
  /**
   * Sets the maximum length of this string. Use -1 to leave the length open. 
   * @param strLength Number of characters this string may contain expressed
   *	as a string
   */
  public void setMaxLength(String strLength)
  {
    if(strLength != null) {
      try {
        setMaxLength(Integer.parseInt(strLength));
        return;
      } catch(NumberFormatException nfe) {
        // ignore silent
      }
    }
    // A missing or unparseable length removes the limit.
    setMaxLength(-1);
  }
  
  /**
   * Verifies that both the current and the candidate strings are present.
   * The maximum length is not enforced.
   * @return True if both strings are non-null, false otherwise
   */
  public boolean checkInsert(String strCurrent, String strNew)
  {
    // is it a real string
    if ((strCurrent == null) || (strNew == null)) {
      return false;
    }
    // The length limit is not checked here, so it is only carried along for the editor.
    return true;
  }
  
  /**
   * Returns the maximum allowable length of the string in this node
   * expressed as a character count.
   * @return Maximum allowable character count entered for this string
   *	in JTable UI's or -1 to note that character count is unlimited 
   */
  public int getMaxLength() 
  {
  	return maxLength;
  }

  /**
   * Default NodeType is "String"
   * @return java.lang.String
   */
  public String getType()
  {
    return "java.lang.String";
  }

  /**
   * Returns JTextField by default for editing the table cell.
   * @return New JTextField instance for table cell editing
   */
  public JComponent getCellEditor()
  {
    return new JTextField();
  }
  
}
