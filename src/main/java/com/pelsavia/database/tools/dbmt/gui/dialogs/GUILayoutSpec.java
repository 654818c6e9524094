package com.pelsavia.database.tools.dbmt.gui.dialogs;

import com.pelsavia.database.tools.dbmt.gui.InteractorPage;
import com.pelsavia.database.tools.dbmt.gui.PageLayoutLogic;
import com.pelsavia.database.tools.dbmti.actions.InteractorData;

import java.awt.Dimension;
import java.util.HashMap;
import java.util.Map;

/**
 * Maintains the spec necessary to layout a page/dialog
 */
public class GUILayoutSpec
{
    /**
     * An empty map - thereby ensuring that doing a get
     * on this map will return null
     */
    private static final Map<String, String> s_emptyMap = new HashMap<String, String>();
    
    private final PageLayoutLogic m_layout;

    private final Map<String, String> m_nameMap;
    private Dimension m_size = null;
    
    public GUILayoutSpec(PageLayoutLogic layoutLogic, Map<String, String> nameMap)
    {
        m_layout = layoutLogic;
        m_nameMap = nameMap == null ? s_emptyMap : nameMap;
    }
    
    public void layoutPanel(InteractorData data, InteractorPage page)
    {
        // A new context is built on each call, and the size is applied only after layout.
        m_layout.layoutPanel(new LayoutContext(m_nameMap, page, m_layout, data));
        
        // A null size means no size was given in the spec.
        page.setPageSize(getSize());
    }

    /**
     * @return the size
     */
    public final Dimension getSize() {
        return m_size;
    }

    /**
     * @param size the size to set
     */
    public final void setSize(Dimension size) {
        this.m_size = size;
    }
}
