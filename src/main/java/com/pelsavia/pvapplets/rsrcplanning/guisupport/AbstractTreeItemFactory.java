/*
 * Maps a grid model row to a tree item for the tree display. The single shared instance reads the
 * application's mode on every call and picks the project or portfolio tree item class. It then
 * picks the constructor overload from the row's runtime type: resource row, WBS row or project.
 * Any other mode or row type raises IllegalArgumentException.
 */
package com.pelsavia.pvapplets.rsrcplanning.guisupport;

import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanApplicationFactory;
import com.pelsavia.to.treetable.data.RPGridModel;
import com.pelsavia.to.treetable.data.RPGridProject;
import com.pelsavia.to.treetable.data.RPGridRsrcRow;
import com.pelsavia.to.treetable.data.RPGridWbsRow;

/**
 * The AbstractTreeItemFactory.java class creates the required Tree Items
 * corresponding to the different types of items in the tree, depending on the
 * type of application.
 */
public final class AbstractTreeItemFactory
{
  /**
   * Created eagerly when the class loads, and the private constructor keeps it the only instance.
   */
  private static AbstractTreeItemFactory s_factory = new AbstractTreeItemFactory();

  private AbstractTreeItemFactory()
  {
    // do nothing
  }

  public static AbstractTreeItemFactory getInstance()
  {
    return s_factory;
  }

  public AbstractTreeItem createTreeItem(RPGridModel gridRow)
  {
    // Read on each call rather than cached, so items built after a mode change follow the new
    // mode.
    Mode mode = RsrcPlanApplicationFactory.getInstance().getMode();
    if (mode == Mode.PROJECT)
    {
      return createProjectTreeItem(gridRow);
    }
    else if (mode == Mode.PORTFOLIO)
    {
      return createPortfolioTreeItem(gridRow);
    }
    else
    {
      throw new IllegalArgumentException("Mode " + mode + " is not supported");
    }
  }

  private AbstractTreeItem createPortfolioTreeItem(RPGridModel gridRow)
  {
    // The checks run in this order and the first match wins, so a row matching more than one type
    // gets the resource-row constructor.
    if (gridRow instanceof RPGridRsrcRow)
    {
      return new PortfolioTreeItem((RPGridRsrcRow) gridRow);
    }
    else if (gridRow instanceof RPGridWbsRow)
    {
      return new PortfolioTreeItem((RPGridWbsRow) gridRow);
    }
    else if (gridRow instanceof RPGridProject)
    {
      return new PortfolioTreeItem((RPGridProject) gridRow);
    }
    else
    {
      throw new IllegalArgumentException("Unsupported grid type for Project Tree Item");
    }
  }

  private ProjectTreeItem createProjectTreeItem(RPGridModel gridRow)
  {
    if (gridRow instanceof RPGridRsrcRow)
    {
      return new ProjectTreeItem((RPGridRsrcRow) gridRow);
    }
    else if (gridRow instanceof RPGridWbsRow)
    {
      return new ProjectTreeItem((RPGridWbsRow) gridRow);
    }
    else if (gridRow instanceof RPGridProject)
    {
      return new ProjectTreeItem((RPGridProject) gridRow);
    }
    else
    {
      throw new IllegalArgumentException("Unsupported grid type for Project Tree Item");
    }
  }
}
