/*
 * Hosts `FormulaApp` as an applet: `init` builds it from the applet parameters and places its GUI
 * in the content pane, and each public method forwards to it. `stop` drops the reference.
 */
package com.pelsavia.pvapplets.common.formula;

import com.pelsavia.pvapplets.common.pmapp.AppletBase;

import java.awt.BorderLayout;
import java.awt.Container;

/**
 * Applet hosting the formula editor.
 */
public class FormulaApplet extends AppletBase {

   //
   // Private members
   //
   private static final long serialVersionUID = -3880893209780638543L;
   private FormulaApp m_app;

   @Override
   public void init() {
      // `m_params`, inherited and passed to `FormulaApp` below, is read after the base
      // initialization.
      super.init();

      // Instantiate the client in memory and initialize it using the parameters
      m_app = new FormulaApp(m_params);

      // Must follow the construction of `m_app`, since it calls `getGUIComponent` on it.
      initLayout();
   }

   private void initLayout() {
      // Set the layout
      Container cp = getContentPane();
      cp.setLayout(new BorderLayout());

      // Add the formula editor component
      cp.add(m_app.getGUIComponent(), BorderLayout.CENTER);
   }

   public void setDataType(String dataType) {
      m_app.setDataType(dataType);
   }

   public void loadFields(String udfTypeId) {
      m_app.loadFields(udfTypeId);
   }

   public void setFormula(String formula) {
      m_app.setFormula(formula);
   }

   public String getFormula() {
      return m_app.getFormula();
   }

   public String validateFormula() {
      return m_app.validateFormula();
   }

   public String getInternalFormula() {
      return m_app.getInternalFormula();
   }

   @Override
   public void setEnabled(boolean b) {
      m_app.setEnabled(b);
   }

   @Override
   public void stop() {
      // Releases the editor; only a later `init` builds a new one.
      m_app = null;
   }
}
