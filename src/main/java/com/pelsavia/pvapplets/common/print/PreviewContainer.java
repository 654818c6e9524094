/*
 * Shows one PagePreview at a time, centered in a flow layout, and caches previews by page index.
 * The cache map is held only through a SoftReference, so the whole cache can be dropped when
 * memory is low, and it is never recreated afterward. Once it is gone, lookups return null or
 * false, and setPage still displays the page but stores nothing. setPage and showPage call
 * super.removeAll to swap the visible page without clearing the cache, while the overridden
 * removeAll also empties the cache.
 */
package com.pelsavia.pvapplets.common.print;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;

/**
 * <p>Title: The PreviewContainer class holds the actual pages to be printed</p>
 *
 */

class PreviewContainer extends JPanel
{
    private static final long serialVersionUID = 8720848677856241656L;
    protected static int H_GAP = 16, V_GAP = 10;
    protected SoftReference<Map<Integer, PagePreview>> m_pageCacheRef;

    public PreviewContainer()
    {
        super();
        setLayout(new FlowLayout(FlowLayout.CENTER, H_GAP, V_GAP));
        m_pageCacheRef = new SoftReference<Map<Integer, PagePreview>>(
                new HashMap<Integer, PagePreview>());
    }

    /**
     * Replaces the visible page and caches it; a preview already stored at the same index is
     * overwritten.
     */
    public void setPage(PagePreview pp, int pageIndex)
    {
        super.removeAll();
        add(pp);
        Map<Integer, PagePreview> pageCache = m_pageCacheRef.get();
        if (pageCache != null)
            pageCache.put(pageIndex, pp);
    }

    public PagePreview getPagePreview(int pageIndex)
    {
        Map<Integer, PagePreview> pageCache = m_pageCacheRef.get();
        if (pageCache != null)
            return pageCache.get(pageIndex);
        else
            return null;
    }

    /**
    * Returns true if the page exists
    */
    public boolean showPage(int pageIndex)
    {
        PagePreview pp = null;
        Map<Integer, PagePreview> pageCache = m_pageCacheRef.get();
        if (pageCache != null)
            pp = pageCache.get(pageIndex);
        if (pp != null)
        {
            super.removeAll();
            add(pp);
            return true;
        }
        return false;
    }

    public void removeAll()
    {
        super.removeAll();
        Map<Integer, PagePreview> pageCache = m_pageCacheRef.get();
        if (pageCache != null)
            pageCache.clear();
    }
    
    /**
     * Pads the visible page by both gaps on each side, so a 311 by 400 preview yields 343 by 420.
     */
    public Dimension getPreferredSize()
    {
        if (getComponentCount() == 0)
            return new Dimension(H_GAP, V_GAP);
        Dimension d = getComponent(0).getPreferredSize();
        d.height += V_GAP + V_GAP;
        d.width += H_GAP + H_GAP;
        return d;
    }
    
    /**
     * Returns the cache's live values view while the cache exists; if it has been dropped, only
     * the visible page is returned, and an empty set is returned when nothing is shown.
     */
    public Collection<PagePreview> getAllPages()
    {
        Map<Integer, PagePreview> pageCache = m_pageCacheRef.get();
        if (pageCache != null)
            return pageCache.values();
        
        if (getComponentCount() > 0)
        {
            List<PagePreview> compList = new ArrayList<PagePreview>();
            compList.add((PagePreview) getComponent(0));
            return compList;
        }
        
        return Collections.emptySet();
    }
    

}
