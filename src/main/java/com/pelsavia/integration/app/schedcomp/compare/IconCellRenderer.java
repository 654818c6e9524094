package com.pelsavia.integration.app.schedcomp.compare;

import com.pelsavia.integration.app.common.AppContextHolder;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;

/**
 * Renders every list cell as the default label plus one shared icon; the cell text still comes
 * from the value's toString().
 */
class IconCellRenderer extends DefaultListCellRenderer {
	
	/**
	 * Loaded once per class from the application base directory; every renderer instance shares
	 * this single icon.
	 */
	private static ImageIcon icon = new ImageIcon(AppContextHolder.getInstance().getImagesLocation() + "/baseline.gif");

	public IconCellRenderer() {
	}
	
	
	/**
	 * Return the component that has been configured to display the specifed
	 * value.
	 *
	 * @param list The JList we're painting.
	 * @param value The value returned by list.getModel().getElementAt(index).
	 * @param index The cells index.
	 * @param isSelected True if the specified cell was selected.
	 * @param cellHasFocus True if the specified cell has the focus.
	 * @return A component whose paint() method will render the specified value.
	 *
	 * @see JList
	 * @see ListSelectionModel
	 * @see ListModel 
	 */
	@Override
	public Component getListCellRendererComponent(JList list, Object value, 
		int index, boolean isSelected, boolean cellHasFocus) {
	  // Get the renderer component from parent class
		JLabel label = (JLabel)super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus); 
		
		// Every item shows the same baseline icon
		label.setIcon(icon);
		// Return the modified component
		return label;
	}

}
