package com.pelsavia.pvapplets.rsrcplanning.guisupport;

import com.jidesoft.grid.TreeTable;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.editors.JMultiSpanPanel;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.renderers.RsrcPlanTreeTableUI;
import com.pelsavia.pvapplets.rsrcplanning.model.GridRow;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.Vector;

import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;
import javax.swing.text.JTextComponent;

/**
 * Tree table used for the resource planning applet.
 */
public class RsrcPlanTreeTable extends TreeTable
{
    private static final long serialVersionUID = 4203558751875738351L;

    /**
     * Constructs a RsrcPlanTreeTable
     */
    public RsrcPlanTreeTable(){
        super();
    }

    /**
     * Constructs a RsrcPlanTreeTable
     * @param numRows numRows
     * @param numColumns numColumns
     */
    public RsrcPlanTreeTable(int numRows,int numColumns){
        super(numRows,numColumns);
    }    
   
    /**
     * Constructs a RsrcPlanTreeTable
     * @param rowData rowData
     * @param columnNames columnNames 
     */
    public RsrcPlanTreeTable(Object[][] rowData,Object[] columnNames){
        super(rowData,columnNames);
    }
    
    /**
     * Constructs a RsrcPlanTreeTable
     * @param dm dm
     * @param cm cm
     * @param sm sm
     */
    public RsrcPlanTreeTable(TableModel dm,TableColumnModel cm,ListSelectionModel sm){
        super(dm,cm,sm);
    }
    
    /**
     * Constructs a RsrcPlanTreeTable
     * @param dm dm
     * @param cm cm
     */
    public RsrcPlanTreeTable(TableModel dm,TableColumnModel cm){
        super(dm,cm);
    }
    
   
    /**
     * Constructs a RsrcPlanTreeTable
     * @param dm dm
     */
    public RsrcPlanTreeTable(TableModel dm){
        super(dm);
    }
    
    /**
     * Constructs a RsrcPlanTreeTable
     * @param rowData rowData
     * @param columnNames columnNames
     */
    public RsrcPlanTreeTable(Vector<?> rowData,Vector<?> columnNames){
        // Raw casts adapt the wildcard vectors to the superclass constructor's parameter types.
        super((Vector)rowData,(Vector)columnNames);
    }
    
    /**
     * Sets the UI of the RsrcPlanTreeTable
     */
    public void updateUI()
    {
        // The superclass installs its default UI first, then it is replaced, so every look and
        // feel change ends with the custom UI.
        super.updateUI();
        setUI(new RsrcPlanTreeTableUI());
    }
    
    /**
     * Sets the row background color according to the type of the node
     * @param renderer renderer
     * @param row row
     * @param column column
     * @return renderer
     */
    public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
        Component c = super.prepareRenderer(renderer, row, column);
        // Every row from getRowAt must be a GridRow with a tree item, otherwise rendering fails.
        AbstractTreeItem currentNode = ((GridRow)getRowAt(row)).getTreeItem();
        
        Color backgroundColor = null;
        Color foregroundColor = null;
        boolean isSelected = isRowSelected(row);
        
        // Defaults used for node types other than the ones handled below.
        backgroundColor = UIManager.getColor("Viewport.background");
        foregroundColor = UIManager.getColor("Panel.foreground");
        
        Font defaultFont = c.getFont();        
                    
        // Node type chooses the colour; project and what-if project rows share the project styling, and only
        // resource rows keep the normal font weight.
        int nodeType = currentNode.getNodeType();     
        // Selection overrides the node type colours and keeps the font not bold.
        if(isSelected)
        {
            backgroundColor = UIManager.getColor("Table.selectionBackground");
            foregroundColor = UIManager.getColor("Table.selectionForeground");
        }
        
        // portfolio row
        else if(nodeType == AbstractTreeItem.NODE_TYPE_PORTFOLIO)
        {
            backgroundColor = UIConstants.PORTFOLIO_ROW_BACKGROUND_COLOR;
            // deriveFont is skipped when the renderer has no font, so a null font is passed on
            // unchanged.
            if(defaultFont != null)
                defaultFont = defaultFont.deriveFont(Font.BOLD);
        }
        
        // project rows
        else if(nodeType == AbstractTreeItem.NODE_TYPE_PROJECT || nodeType == AbstractTreeItem.NODE_TYPE_PROJECT_WHATIF)
        {
            backgroundColor = UIConstants.PROJECT_ROW_BACKGROUND_COLOR;
            if(defaultFont != null)
                defaultFont = defaultFont.deriveFont(Font.BOLD);
        }
        
        // WBS row
        else if(nodeType == AbstractTreeItem.NODE_TYPE_WBS)
        {
            backgroundColor = UIConstants.WBS_ROW_BACKGROUND_COLOR;
            if(defaultFont != null)
                defaultFont = defaultFont.deriveFont(Font.BOLD);
        }
     
        // resource row
        else if (nodeType == AbstractTreeItem.NODE_TYPE_RESOURCE)
        {
            backgroundColor = UIConstants.RESOURCE_ROW_BACKGROUND_COLOR;
        }
        
        
        // Colours are always set because renderers are shared across cells and would otherwise
        // keep the previous row's colours.
        c.setBackground(backgroundColor);
        c.setForeground(foregroundColor);
        c.setFont(defaultFont);

        return c;
    }
    
    
    public TableModel getTreeTableModel() 
    {
        return super.getTreeTableModel();
    }
         
    public JTextComponent getTextComponentForEditorComponent(Component editorComp) 
    {
        JTextComponent textComponent = null;
    
        // Multi span editors expose their inner text field so text editing reaches the editable
        // part, not the panel.
        if (editorComp instanceof JMultiSpanPanel)
            textComponent = ((JMultiSpanPanel)editorComp).getEditableField(); 
        else
            textComponent = super.getTextComponentForEditorComponent(editorComp);
        
        return textComponent;
    }      
}
