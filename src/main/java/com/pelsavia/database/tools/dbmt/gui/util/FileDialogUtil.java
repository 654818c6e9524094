package com.pelsavia.database.tools.dbmt.gui.util;

import java.awt.Component;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class FileDialogUtil {
	private static final FileDialogUtil s_inst = new FileDialogUtil();
	/**
	 * Maps a field path to the absolute path of the last directory used; access is through the
	 * synchronized static methods.
	 */
	private final Map<String, String> m_lastDirectoryMap = new HashMap<String, String>(); 
	private FileDialogAsynchInstance m_TSChooser;
	
	public static class FileRequest {
		private final List<String> m_filterPatterns = new ArrayList<String>();
		private int m_selectioMode = JFileChooser.FILES_ONLY;
		private File m_currentDirectory;
		private boolean m_multiSelection;
		private String m_title;
		
		/**
		 * @return the currentDirectory
		 */
		public final File getCurrentDirectory() {
			return m_currentDirectory;
		}
		/**
		 * @param currentDirectory the currentDirectory to set
		 */
		public final void setCurrentDirectory(File currentDirectory) {
			m_currentDirectory = currentDirectory;
		}
		/**
		 * @return the filterPatterns
		 */
		public final Iterable<String> getFilterPatterns() {
			return m_filterPatterns;
		}
		/**
		 * @param filterPattern the filterPattern to set
		 */
		public final void addFilterPattern(String filterPattern) {
			m_filterPatterns.add(filterPattern);
		}
		/**
		 * @return the multiSelection
		 */
		public final boolean isMultiSelection() {
			return m_multiSelection;
		}
		/**
		 * @param multiSelection the multiSelection to set
		 */
		public final void setMultiSelection(boolean multiSelection) {
			m_multiSelection = multiSelection;
		}
		/**
		 * @return the selectioMode
		 */
		public final int getSelectioMode() {
			return m_selectioMode;
		}
		/**
		 * @param selectioMode the selectioMode to set
		 */
		public final void setSelectioMode(int selectioMode) {
			m_selectioMode = selectioMode;
		}
		
		/**
		 * Title for the chooser.  
		 * This is used as the "name" of the displayed javax.swing.JFileChooser.
		 * 
		 * @return The title for the displayed dialog.
		 */
		public String getTitle() {
			return m_title;
		}
		/**
		 * @param title the title to set
		 */
		public final void setTitle(String title) {
			m_title = title;
		}
	}
	
	private FileDialogUtil() {
		super();
	}
	
	public static FileDialogUtil inst() {
		return s_inst;
	}

	private final class FileDialogAsynchInstance {
		private JFileChooser	m_chooser	= null;

		/**
		 * Ctor 
		 * no args - get things ready
		 */
		public FileDialogAsynchInstance() {
			tsInitialize();
		}

		/**
		 * Initialize.
		 */
		private final void tsInitialize() {
			System.out.println("Starting async_initializer ()");
			System.out.println("Finishing async_initializer ()");
		}

	
		/**
		 *  Cheap and easy - Call and watch new Chooser Come up. 
		 * 
		 * @param request Object with information about how the dialog should look
		 * @param anchor Component that the chooser should be anchored to. 
		 * @param fieldPath Path to the field.  used to lookup the most recently used directory
		 * @return The file selected by the user
		 */
		public File request(final FileRequest request
			, final Component anchor
			, final String fieldPath) {

			// The chooser is created lazily, once, under the instance lock.
			synchronized (this){
			if (m_chooser == null)	m_chooser = new JFileChooser();
			}

			JFileChooser chooser = this.m_chooser;
	        File ret = null;  
	        
			//Set selection mode from the request
			chooser.setFileSelectionMode(request.getSelectioMode());
			chooser.setName(request.getTitle());
			chooser.setMultiSelectionEnabled(false);
			chooser.setCurrentDirectory(FileDialogUtil.getMostRecentDirectory(fieldPath));
	        
	        switch (chooser.showOpenDialog(anchor)) {
				case JFileChooser.ERROR_OPTION:
					JOptionPane.showMessageDialog(anchor, "An error occured");
					break;
					
				case JFileChooser.APPROVE_OPTION:
					break;
					
				default:
					return null;
			}
	        // Only a single file is returned, since multi selection is switched off above.
	        ret = this.m_chooser.getSelectedFile();  //Can only handle one file
	        
			return ret;
		}		
	}

	/**
	 * Gets the set of values for the lastDirectoryMap
	 */
	public static synchronized Set<Map.Entry<String,String>> getEntrySet() {
		// Returns the live entry view of the map, so later changes show through; the lock covers
		// only this call.
		return FileDialogUtil.inst().m_lastDirectoryMap.entrySet();
	}

	/**
	 * Gets the most recent directory information for the field selected
	 */
	public static synchronized File getMostRecentDirectory(String fieldLabel) {
		String dirString = FileDialogUtil.inst().m_lastDirectoryMap.get(fieldLabel);
		if(dirString != null) {
			return new File(dirString);
		}
		// With no directory recorded, this falls back to the process working directory.
		return new File(".");
	}

	/**
	 * Sets the most recent directory information for a label
	 */
	public static synchronized void setMostRecentDirectory(String fieldLabel, File newDirectory) {
		// For a file, its parent is stored; a file with no parent path leaves null here and
		// throws.
		if(!newDirectory.isDirectory()) {
			newDirectory = newDirectory.getParentFile();
		}
		FileDialogUtil.inst().m_lastDirectoryMap.put(fieldLabel, newDirectory.getAbsolutePath());
	}

	public final void init() {
		// Essentially a no-op to ensure that the constructor gets called		
	}

	/**
	 * Creates one if one is not already created.  
	 * Then calls FileDialogAsynchInstance.request ().
	 * @param request information about how the dialog should look
	 * @param anchor component that the chooser is anchored to
	 * @param fieldPath path to the field, used to look up the most recently used directory
	 * @return The file selected by the user
	 */
	public synchronized File request(final FileRequest request
		, final Component anchor
		, final String fieldPath) {
		
		// One async instance is created lazily and reused; the synchronized method serializes the
		// requests.
		if (m_TSChooser == null) m_TSChooser = this.new FileDialogAsynchInstance();	
		return m_TSChooser.request(request, anchor, fieldPath);
	}
}
