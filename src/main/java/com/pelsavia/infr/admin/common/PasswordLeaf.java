package com.pelsavia.infr.admin.common;

import javax.swing.JComponent;
import javax.swing.JPasswordField;

/**
 * PasswordLeafs are custom PhoenixNodes that hide the user authentication
 * strings from view in the Phoenix Admin Console until the user opts to
 * view the actual characters.
 */
public class PasswordLeaf extends StringLeaf
{
  /**
   * String representation of this password value
   */
  private String plainValue;

  /**
   * Bitwise-complemented code points of each character in the string
   */
  private int[] scrambledChars;

  /**
   * Default constructor.
   */
  public PasswordLeaf() 
  {
    super();
  }

  /**
   * Constructor for a new password leaf
   * @param strActualValue Actual password
   */
  public PasswordLeaf(String strActualValue) 
  {
    super();
    obscure(strActualValue);
  }

  /**
   * Clears the plain text copy of the password
   */
  public void secureUserReadableValue() 
  {
    // After this, getUserReadableValue rebuilds the text from the scrambled array on every call.
    plainValue = null;
  }

  /**
   * Get the String representation of this password.  Secure this password
   * when it is no longer desired by calling {@link #secureUserReadableValue()}.
   * @return String representation of this password
   */
  public String getUserReadableValue()
  {
    if (plainValue == null)
      return reveal();
    return plainValue;
  }

  /**
   * Set the internal representation of the password based on a String.
   * @param strValue Set the new, plain text value of the password
   */
  public void setUserReadableValue(String strValue) 
  {
    plainValue = strValue;
    // Both copies are kept in step; a null value throws in obscure after plainValue has already
    // been set.
    obscure(strValue);
  }
  
  /**
   * Clone this leaf node performing a DEEP copy on the array of characters.
   * @return Clone of this node
   * @throws CloneNotSupportedException
   */
  public Object clone() throws CloneNotSupportedException 
  {
    PasswordLeaf clone = (PasswordLeaf) super.clone();
    // Copies the array so changing the clone's password leaves this node's unchanged; a node built
    // with the no-argument constructor has no array to copy.
    if (scrambledChars != null) {
    clone.scrambledChars = new int[scrambledChars.length];
    for(int i=0; i < scrambledChars.length; i++) {
      clone.scrambledChars[i] = scrambledChars[i];  
    }
    }
    return clone;
  }
  

  /**
   * Returns password field for display in tables.
   * @return New JPasswordField to be used as the editor for tables.
   */
  public JComponent getCellEditor()
  {
    return new JPasswordField();
  }
  
  /**
   * Scrambles this password in memory.
   * @param str String to obscure
   */
  private void obscure(String str)
  {
    char[] charArray = str.toCharArray();
    int iLength = charArray.length;
    scrambledChars = new int[iLength];
    for (int i=0; i<iLength; i++) {
      // Complementing is its own inverse, so reveal applies the same ~ and casts back to char to
      // get the text again.
      scrambledChars[i] = ~charArray[i];
    }
  }
  
  /**
   * Reveals the password stored in memory.
   * @return Password in plain text
   */
  private String reveal()
  {
    // A leaf never given a password reveals empty text.
    if (scrambledChars == null) {
      return "";
    }
    int iLength = scrambledChars.length;
    char[] charArray = new char[iLength];
    for (int i=0; i<iLength; i++) {
      charArray[i] = (char)~scrambledChars[i];
    }
    return new String(charArray);
  }
  
}
