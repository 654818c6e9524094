/*
 * An entry that can be shown and selected, with an identifier, icon, search terms and extra
 * properties; entries can be compared and serialized.
 */
package com.pelsavia.guisupport.common;

import java.io.Serializable;
import java.util.Map;

import javax.swing.Icon;

public interface Item extends Comparable<Item>, Serializable
{
    String getIdentifier();
    String getDisplayValue();
    boolean isSelectable();
    Icon getIcon();
    String[] getSearchTerms();
    Map<String, Serializable> getProperties();
}
