/*
 * An item that loads its own child items, so items can form a tree.
 */
package com.pelsavia.guisupport.common;

import java.util.List;

public interface ItemGroup extends Item
{
    List<Item> loadChildren();
}
