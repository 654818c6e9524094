package com.pelsavia.database.tools.dbmt.gui;

import java.util.ArrayList;
import java.util.List;

/**
 * Tree of top-level menu entries; the returned list is live, so callers add entries to it
 * directly.
 */
public class MenuSpec
{
  private List<DecoratedObject> m_topLevelEntries = new ArrayList<DecoratedObject>();

  public List<DecoratedObject> getTopLevelEntries()
  {
    return m_topLevelEntries;
  }

  /**
   * Interface to a node that is mapped to a menu item
   */
  public abstract class DecoratedObject
  {
    private final String m_titleKey;
    private final String m_descKey;

    public DecoratedObject(String titleKey, String descKey)
    {
      m_titleKey = titleKey;
      m_descKey = descKey;
    }

    /**
     * @return the descKey
     */
    protected final String getDescKey()
    {
      return m_descKey;
    }

    /**
     * @return the titleKey
     */
    protected final String getTitleKey()
    {
      return m_titleKey;
    }

    /**
     * @return is this set an action object
     */
    public abstract boolean isAction();

    /**
     * @return this as an action set
     */
    public abstract DecoratedActionSet asActionSet();

    /**
     * @return this as an action object
     */
    public abstract DecoratedActionObject asAction();
  }

  /**
   * A decorated action set is a menu item that contains sub menu items
   */
  public class DecoratedActionSet
      extends DecoratedObject
  {
    private final List<DecoratedObject> m_subObjects = new ArrayList<DecoratedObject>();

    /**
     * The subObjects argument is not stored; getSubObjects starts empty and is filled through the
     * returned list.
     */
    public DecoratedActionSet(String titleKey, String descKey,
        List<DecoratedObject> subObjects)
    {
      super(titleKey, descKey);
    }

    /**
     * @return the subObjects of this set
     */
    public final List<DecoratedObject> getSubObjects()
    {
      return m_subObjects;
    }

    /* (non-Javadoc)
     * @see com.pelsavia.database.tools.dbmt.gui.MenuSpec.DecoratedObject#asAction()
     */
    @Override
    public DecoratedActionObject asAction()
    {
      return null;
    }

    /* (non-Javadoc)
     * @see com.pelsavia.database.tools.dbmt.gui.MenuSpec.DecoratedObject#asActionSet()
     */
    @Override
    public DecoratedActionSet asActionSet()
    {
      return this;
    }

    /* (non-Javadoc)
     * @see com.pelsavia.database.tools.dbmt.gui.MenuSpec.DecoratedObject#isAction()
     */
    @Override
    public boolean isAction()
    {
      return false;
    }
  }

  /**
   * Action object that can be added to a menu item.
   */
  public class DecoratedActionObject
      extends DecoratedObject
  {
    private final String m_actionPath;

    public DecoratedActionObject(String titleKey, String descKey, String actionPath)
    {
      super(titleKey, descKey);
      m_actionPath = actionPath;
    }

    /**
     * @return the actionPath
     */
    public final String getActionPath()
    {
      return m_actionPath;
    }

    @Override
    public DecoratedActionObject asAction()
    {
      return this;
    }

    @Override
    public DecoratedActionSet asActionSet()
    {
      return null;
    }

    @Override
    public boolean isAction()
    {
      return true;
    }
  }

  /**
   * Construct an object that represents an action in the menu
   * 
   * @param titleKey
   * @param descKey
   * @param actionPath
   */
  public DecoratedActionObject createDecoratedActionObject(String titleKey,
      String descKey, String actionPath)
  {
    return new DecoratedActionObject(titleKey, descKey, actionPath);
  }

  /**
   * Construct a menu item with sub menu items
   * 
   * @param titleKey
   * @param descKey
   * @param subObjects
   */
  public DecoratedActionSet createDecoratedActionSet(String titleKey,
      String descKey, List<DecoratedObject> subObjects)
  {
    return new DecoratedActionSet(titleKey, descKey, subObjects);
  }
}
