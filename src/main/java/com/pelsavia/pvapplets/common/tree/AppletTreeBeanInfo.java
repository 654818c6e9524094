/*
 * Gives bean introspection a descriptor for the tree applet class.
 */
package com.pelsavia.pvapplets.common.tree;

import java.beans.BeanDescriptor;
import java.beans.SimpleBeanInfo;

public class AppletTreeBeanInfo extends SimpleBeanInfo {
  public BeanDescriptor getBeanDescriptor()  {
    return new BeanDescriptor(AppletTree.class);
  }
}
