package com.pelsavia.pvapplets.rsrcplanning.guisupport;

/**
 * The Mode enum class is used to set the right mode of opration (Project/ Portfolio)
 *
 */
public enum Mode
{
  /**
   * Only these two values are handled by AbstractTreeItemFactory; a new value would make
   * createTreeItem throw.
   */
  PROJECT, PORTFOLIO;
}
