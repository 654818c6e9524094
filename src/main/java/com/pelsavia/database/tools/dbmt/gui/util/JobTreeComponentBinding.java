/*
 * Shows a job tree field in a scrolling JTree backed by a JobTreeModel built from the field's
 * JobTreeTypeDef. Every tree model event is reported to change listeners as a change of this
 * field. No string data passes through the binding; callers reach the tree's state through
 * getModel.
 */
package com.pelsavia.database.tools.dbmt.gui.util;

import com.pelsavia.database.tools.dbmti.actions.InteractorData;
import com.pelsavia.database.tools.dbmti.actions.JobTreeTypeDef;
import com.pelsavia.database.tools.dbmti.actions.TypeDef;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

/**
 * JobTree component binding. 
 */
public class JobTreeComponentBinding extends ComponentBinding {
		private final JTree m_tree = new JTree();
		private final JScrollPane m_scrollPane = new JScrollPane(m_tree);
		private final String m_fieldId;
		private final JobTreeModel m_model;
		
		public JobTreeComponentBinding(InteractorData ieData, String field) {
			super(ieData, field);
			
			m_tree.setBackground(m_scrollPane.getBackground());
			m_tree.setRootVisible(false);
			// Example: a font height of 16 gives rows of 24 pixels, and a height of 15 gives 22
			// because the cast truncates 22.5.
			m_tree.setRowHeight((int)(m_tree.getFontMetrics(m_tree.getFont()).getHeight()*1.5));
			m_tree.setExpandsSelectedPaths(true);
			
			TypeDef def = ieData.getDef().getTypeDef(field);
			
			if(def instanceof JobTreeTypeDef) {
				JobTreeTypeDef jdef = (JobTreeTypeDef)def;
				// Registering the model as a listener on the type def lets later changes to the
				// type def reach the tree.
				m_model = new JobTreeModel(jdef);	
				m_tree.setModel(m_model);
				//Make changes to the model show up without the tree losing state.
				jdef.addListener(m_model);
			} else {
				m_model = null;
			}
			
			m_tree.setCellRenderer(m_model.getRenderer());
			
			m_fieldId = field;
		}
		
		public void addChangeListener(ValueChangedListener listener) {
			final ValueChangedListener lListener = listener;
			// Attaches to the model the tree holds at call time, which is m_model once the
			// constructor has built one.
			m_tree.getModel().addTreeModelListener(new TreeModelListener() {
				public void treeNodesChanged(TreeModelEvent e) {
					lListener.onValueChanged(m_fieldId);
				}

				public void treeNodesInserted(TreeModelEvent e) {
					lListener.onValueChanged(m_fieldId);
				}

				public void treeNodesRemoved(TreeModelEvent e) {
					lListener.onValueChanged(m_fieldId);
				}
				
				public void treeStructureChanged(TreeModelEvent e) {
					lListener.onValueChanged(m_fieldId);
				}
			});
		}
		
		/**
		 * Because this returns null, the listener added in bindToField sets the field value to
		 * null on each tree model change.
		 */
		public String getComponentData() {
			return null;
		}

		public JComponent[] getComponents() {
			return new JComponent[] { m_scrollPane };
		}

		public void setComponentData(String password) {
			
		}

		/**
		 * Null when the field's type def is not a JobTreeTypeDef.
		 */
		public final JobTreeModel getModel() {
			return m_model;	
		}
	}
