package com.pelsavia.admintool;

import com.pelsavia.infr.admin.common.FolderNode;
import com.pelsavia.infr.admin.common.StringLeaf;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;

/**
 * A text document for attribute values.
 *
 */
public class ValidatedTextDocument extends DefaultStyledDocument
{
	private AdminTableHost editor;
	
	/**
	 * Creates a new instance.
	 * 
	 * @param editor		The host that supplies the node being edited.
	 */
	public ValidatedTextDocument(AdminTableHost editor)
	{
		this.editor = editor;
	}

	/**
	 * Inserts the string if the node's leaf accepts it and it fits the
	 * maximum length; otherwise beeps.
	 *
	 * @param offs The starting offset >= 0.
	 * @param str The string to insert.
	 * @param attrs The attributes for the inserted content.
	 * @exception BadLocationException  the given insert position is not a valid 
	 * 									position within the document
	 */
	@Override
	public void insertString(int offs, String str, AttributeSet attrs) throws BadLocationException
	{
		FolderNode folder = editor.getNode();
		// Input is dropped without a beep while there is no node or leaf.
		if (folder == null)
			return;
		StringLeaf leaf = folder.getLeafChild();
		if (leaf == null)
			return;
		
		String text = getText(0, getLength());
		
		int maxLength = leaf.getMaxLength();
		// A maxLength of -1 means no length limit; otherwise the length is measured by
		// ConfigNameUtils.fitsEscapedLength.
		if  (!leaf.checkInsert(text, str) ||
			 ((maxLength != -1) && !ConfigNameUtils.fitsEscapedLength(text, str, maxLength)))
		{
			Toolkit.getDefaultToolkit().beep();
		}
		else
		{
			super.insertString(offs, str, attrs);
		}
	}
}
