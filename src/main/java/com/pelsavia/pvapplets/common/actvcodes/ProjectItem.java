/*
 * Adapts a Projwbs record to the Item interface, reading the display name, project id, WBS id,
 * icon and search terms from it. Lookups that throw PhoenixException fall back to an empty string,
 * an empty array or null instead of propagating. Equality, hashing and ordering all go through
 * getIdentifier, so two items wrapping records with the same project id are equal and sort
 * together.
 */
package com.pelsavia.pvapplets.common.actvcodes;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.guisupport.common.Item;
import com.pelsavia.guisupport.util.IconFactory;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;

import java.io.Serializable;
import java.util.Map;

import javax.swing.Icon;

public class ProjectItem implements Item {
	private static final long serialVersionUID = 2309670709773218180L;


	private final Projwbs m_projwbs;
	private Icon m_icon;
	
	public ProjectItem(Projwbs projwbs) {
		m_projwbs = projwbs;
	}

	public String getDisplayValue() {
		try {
			return m_projwbs.getRawString(ProjwbsDef.FLD_Name);
		} catch (PhoenixException pe) {
		}
		return "";
	}
	
	public String getDisplayId() {
		try {
			return m_projwbs.getProjectId();
		} catch (PhoenixException pe) {
		}
		return "";
	}
	
	/**
	 * The icon is resolved once and cached. If resolution throws, m_icon stays null, null is
	 * returned, and the lookup is tried again on the next call.
	 */
	public Icon getIcon() {
		try {
			if ( m_icon == null) {
				m_icon = ImageIconFactory.getInstance().getImageIcon(IconFactory
						.getInstance().getProjwbsIcon(m_projwbs));
			}
		} catch (Exception ex) {
		}
		return m_icon;
	}

	/**
	 * Returns the short name first, then the full name, or an empty array when either lookup
	 * fails.
	 */
	public String[] getSearchTerms() {
		try {
			String[] terms = new String[2];
			terms[0] = m_projwbs.getShortName();
			terms[1] = m_projwbs.getName();
			return terms;
		} catch (PhoenixException ex) {
			ex.printStackTrace();
		}
		return new String[0];
	}

	public String getIdentifier() {
		try {
			return m_projwbs.getProjectId();
		} catch (PhoenixException ex) {
			ex.printStackTrace();
		}
		return null;
	}

	public String getWbsId() {
		try {
			return m_projwbs.getRawString(ProjwbsDef.FLD_WbsId);
		} catch (PhoenixException pe) {
		}
		return "";
	}
	
	public Map<String, Serializable> getProperties() {
		return null;
	}

	public boolean isSelectable() {
		return true;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object o) {
		if(o instanceof ProjectItem) {
			return this.getIdentifier().equals(((Item)o).getIdentifier());
		}
		return false;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		return this.getIdentifier().hashCode();
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return this.getDisplayValue();
	}

	/* (non-Javadoc)
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	@Override
	public int compareTo(Item item) {
		// An Item of any other type compares as 0, so it is ranked equal to every project item.
		if(item instanceof ProjectItem) {
			return this.getIdentifier().compareTo(item.getIdentifier());
		}
		return 0;
	}
}
