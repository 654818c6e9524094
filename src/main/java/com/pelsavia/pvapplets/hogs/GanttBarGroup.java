package com.pelsavia.pvapplets.hogs;

import com.pelsavia.guisupport.util.XMLUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.tree.TreePath;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * The GanttBarGroup class is used by the GanttChart class to maintain information about a group of bars.
 * This info includes the name of the bar grouping, the bars contained in this grouping, the subsequent
 * bar group children, the bar groups ancestors, and other variables.
 *
 * @see GanttChart
 */
public class GanttBarGroup
{
    protected String m_key;
    private GanttBarGroup m_parent; //parent element (for tree)
    private String m_name;
    /**
     * Both lists are filled only through addBar and addBarGroup, which also set the parent link.
     */
    private List<GanttElement> m_bars;
    private List<GanttBarGroup> m_subBars;
    private boolean m_bExpanded;    //is group expanded (drawn in tree)
    /**
     * Once true, loadData returns at once and does not fetch again.
     */
    private boolean m_bLoaded;      //has the group been loaded (sub-bars and data)

	/**
	 * GanttBarGroup takes a name, key, expansion value, and parameter
	 * for a parent GanttBarGroup. All of the parameters are stored in the
	 * respective member variables.
	 */
    public GanttBarGroup(String name, String key, boolean expanded, GanttBarGroup parent)
    {
        m_key = key;
        m_name = name;
        m_bars = new Vector<GanttElement>();
        m_subBars = new Vector<GanttBarGroup>();
        m_bExpanded = expanded;
        m_parent = parent;
    }

	/**
	 * GanttBarGroup is a constructor leading to GanttBarGroup(name, key, expanded, parent)
	 */
    public GanttBarGroup(String name, String key, boolean expanded)
    {
        this(name, key, expanded, null);
    }

	/**
	 * GanttBarGroup is a constructor leading to GanttBarGroup(name, key, expanded, parent)
	 */
    public GanttBarGroup(String name, boolean expanded)
    {
        this(name, null, expanded, null);
    }

	/**
	 * GanttBarGroup is a constructor leading to GanttBarGroup(name, key, expanded, parent)
	 */
    public GanttBarGroup(String name)
    {
        this(name, null, false, null);
    }

	/**
	 * isAncestor checks if the parameter is this group or one of its ancestors
	 */
    public boolean isAncestor(GanttBarGroup group)
    {
        // Walks this group and then each parent to the root; this group itself counts as its own
        // ancestor.
        List<GanttBarGroup> v = new Vector<GanttBarGroup>();
        getPedigree(v);
        Iterator<GanttBarGroup> it = v.iterator();
        while(it.hasNext())
            if(it.next() == group)
                return true;
        return false;
    }

	/**
	 * getBarAt returns the bar at the given index in m_bars
	 */
    public GanttElement getBarAt(int index)
    {
        return m_bars.get(index);
    }

	/**
	 * getBarCount returns the size of m_bars as an integer
	 */
    public int getBarCount()
    {
        return m_bars.size();
    }

	/**
	 * getBarElements returns a new iterator of the GanttBars m_bars
	 */
    public Iterator<GanttElement> getBarElements()
    {
        return m_bars.iterator();
    }

	/**
	 * getChildAt is a simple method that returns the specified child
	 * whose index lies at the given parameter.
	 */
    public GanttBarGroup getChildAt(int index)
    {
        return m_subBars.get(index);
    }

	/**
	 * getChildCount returns the number of sub-groups in m_subBars.
	 */
    public int getChildCount()
    {
        return m_subBars.size();
    }

	/**
	 * setExpanded sets m_bExpanded. When the group is loaded and
	 * is being expanded, all of its direct sub-groups are collapsed.
	 */
    public void setExpanded(boolean b)
    {
        m_bExpanded = b;

        // Subgroups are only collapsed once the group is loaded; expanding an unloaded group
        // leaves them as they are.
        if(m_bLoaded && b)
        {
            Iterator<GanttBarGroup> sub = m_subBars.iterator();
            while(sub.hasNext())
            {
                GanttBarGroup group = sub.next();
				group.setExpanded(false);
            }
        }
    }

	/**
	 * isExpanded returns the boolean value of
	 * m_bExpanded
	 */
    public boolean isExpanded()
    {
        return m_bExpanded;
    }

	/**
	 * getExpandedBarCount returns the number of bars in this group plus,
	 * if this group is expanded, the expanded bar counts of its sub-groups.
	 */
    public int getExpandedBarCount()
    {
        Iterator<GanttBarGroup> subs = getSubElements();
        int iTotal = m_bars.size();

        // A collapsed group still counts its own bars but none of its subgroups'.
        if(!m_bExpanded)
            return iTotal;
        while(subs.hasNext())
        {
            iTotal += subs.next().getExpandedBarCount();
        }
        return iTotal;
    }

	/**
	 * getExpandedBarGroupCount returns 1 for this group plus, if this group
	 * is expanded, the expanded group counts of its sub-groups.
	 */
    public int getExpandedBarGroupCount()
	{
		Iterator<GanttBarGroup> subs = getSubElements();
		// This group always counts as one, expanded or not.
		int iTotal = 1;

		if(!m_bExpanded)
			return iTotal;
		while(subs.hasNext())
		{
			iTotal += subs.next().getExpandedBarGroupCount();
		}
		return iTotal;
	}

	/**
	 * getIndexOfChild returns the index of the given
	 * GanttBarGroup in the collection m_subBars.
	 */
    public int getIndexOfChild(GanttBarGroup child)
    {
        // Returns -1 when the group is not a direct child; identity follows the default equals.
        return m_subBars.indexOf(child);
	}

	/**
	 * setKey is a mutator for the String variable m_key
	 */
    public void setKey(String key)
    {
        m_key = key;
    }

	/**
	 * getKey returns the value of the String m_key
	 */
    public String getKey()
    {
        return m_key;
    }

	/**
	 * setLoaded method takes the value of the boolean
	 * loaded and assigns it to the boolean variable m_bLoaded
	 */
    public void setLoaded(boolean loaded)
    {
        m_bLoaded = loaded;
    }

	/**
	 * isLoaded simply returns
	 * the boolean value of m_bLoaded
	 */
    public boolean isLoaded()
    {
        return m_bLoaded;
    }

	/**
	 * setParent assigns the given
	 * parameter to the variable, m_parent
	 */
    public void setParent(GanttBarGroup parent)
    {
        m_parent = parent;
    }

	/**
	 * getParent returns the value of the GanttBarGroup
	 * m_parent.
	 */
    public GanttBarGroup getParent()
    {
        return m_parent;
    }

	/**
	 * getPath returns a TreePath from the root down through
	 * this group's ancestors to this group.
	 */
    public TreePath getPath()
    {
        List<GanttBarGroup> pathv = new ArrayList<GanttBarGroup>();
        getPedigree(pathv);
        // The pedigree ends at the root, so it is reversed into root-first order.
        Collections.reverse(pathv);
        return new TreePath(pathv.toArray(new GanttBarGroup[0]));
    }

	/**
	 * getSubElements returns an iterator over
	 * the m_subBars collection.
	 */
    public Iterator<GanttBarGroup> getSubElements()
    {
        return m_subBars.iterator();
    }

	/**
	 * getTotalBarCount returns the number of bars in this group and
	 * all of its sub-groups, regardless of their expanded state.
	 */
    public int getTotalBarCount()
    {
        Iterator<GanttBarGroup> subs = getSubElements();
        int iTotal = m_bars.size();
        while(subs.hasNext())
            iTotal += subs.next().getTotalBarCount();
        return iTotal;
    }

	/**
	 * addBar adds the given bar to m_bars and makes this group its parent,
	 * given the parameter is not null.
	 */
    public void addBar(GanttElement ge)
    {
        if(ge != null)
        {
            m_bars.add(ge);
            ge.setParent(this);
        }
    }

	/**
	 * addBarGroup adds the given GanttBarGroup bg to the m_subBars collection
	 * and makes this group its parent, given the parameter is not null.
	 */
    public void addBarGroup(GanttBarGroup bg)
    {
        if(bg != null)
        {
            m_subBars.add(bg);
            bg.setParent(this);
		}
    }

	/**
	 * addExpandedSubs adds this group's bar list to v and, if this group
	 * is expanded, recurses into its sub-groups.
	 */
    public void addExpandedSubs(List<List<GanttElement>> v)
    {
        // The live bar list is added, not a copy, so later changes show up in v. Lists come in
        // display order: parent before its expanded subgroups.
        v.add(m_bars);
        if(m_bExpanded)
        {
            Iterator<GanttBarGroup> subs = getSubElements();
            while(subs.hasNext())
                subs.next().addExpandedSubs(v);
        }
    }

	/**
	 * loadData fetches this group's Gantt data from the Gantt data URL of the
	 * SpreadData, using this group's key, and parses it unless already loaded.
	 */
    public void loadData(SpreadData data)
    {
        // Already loaded groups skip the fetch, and nothing here sets the loaded flag.
        if(isLoaded())
            return;

        GanttNodeHandler ghn = new GanttNodeHandler(this, data);
        BufferedReader br = null;
        try
        {
        	// build the query string with the group key
            String ganttDataURL = data.getGanttDataURL();
            // With no data URL or no key nothing is fetched and the group stays unloaded, so a
            // later call tries again.
            if (ganttDataURL == null || ganttDataURL.trim().length() == 0 || m_key == null || m_key.trim().length() == 0)
            	return;
            // start the query string, or append to an existing one
            if (ganttDataURL.indexOf('?') == -1)
            	ganttDataURL += "?";
            else
            	ganttDataURL += "&";
            // The key is appended as it stands, without URL encoding.
            ganttDataURL += "key=" + m_key;
            URL url = new URL(ganttDataURL);

            SAXParser p = XMLUtil.newClientSAXParser();

            StringBuilder sb = new StringBuilder(2048);
            int bytesRead = 0;
            // The response is read as UTF-8 whatever encoding the server declares.
            br = new BufferedReader(
            		new InputStreamReader(url.openStream(), "UTF-8")
            		);
            char[] bytes = new char[2048];
            while((bytesRead = br.read(bytes)) != -1)
            	sb.append(bytes, 0, bytesRead);
            br.close();
	        String xml = sb.toString().trim();
            // An empty or blank response is not parsed, which leaves the group untouched.
            if (xml.length() > 0)
            {
	            StringReader reader = new StringReader(xml);
	            // Any errors are printed and swallowed, so callers get no sign that the load
	            // failed.
	            p.parse(new InputSource(reader), ghn);
            }
        }
        catch(SAXException e)
        {
            System.out.println("caught SAXException");
            e.printStackTrace();
            if(e.getException() != null)
                e.getException().printStackTrace();
            return;
        }
        catch(ParserConfigurationException e)
        {
            System.out.println("caught ParserConfigurationException creating new parser");
            e.printStackTrace();
            return;
        }
        catch(MalformedURLException e)
        {
            System.out.println("caught MalformedURLException creating new parser");
            e.printStackTrace();
            return;
        }
        catch(Exception e)
        {
            System.out.println("Caught an exception reading new GanttNodeData");
            e.printStackTrace();
            return;
        }
        finally
        {
        	// Closes the reader even when reading failed partway; a second close after the normal
        	// path is harmless.
        	try
        	{
        		if (br != null)
        			br.close();
        	}
        	catch (IOException e)
        	{
        		e.printStackTrace();
        	}
        }
    }

	/**
	 * toString returns the value of the String m_name
	 * to be interpreted for textual output.
	 */
    @Override
	public String toString()
    {
        return m_name;
    }

	/**
	 * getPedigree adds this group to v, then recurses
	 * through the parents up to the root.
	 */
    private void getPedigree(List<GanttBarGroup> v)
    {
        // Adds this group first and then each parent, so the list ends at the root.
        v.add(this);
        if(m_parent != null)
            m_parent.getPedigree(v);
    }
}
