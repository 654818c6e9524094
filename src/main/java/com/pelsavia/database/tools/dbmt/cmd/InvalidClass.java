/*
 * An unchecked exception that carries the offending Class object and no message text.
 */
package com.pelsavia.database.tools.dbmt.cmd;

public class InvalidClass extends RuntimeException
  {
    private static final long serialVersionUID = 3004375513618474783L;
    private final Class m_class;

    public InvalidClass(Class clazz)
      {
        m_class = clazz;
      }
    public static long getSerialVersionUID()
      {
        return serialVersionUID;
      }
    public Class getInvalidClass()
      {
        return m_class;
      }
  }
