package com.pelsavia.pvapplets.activities.dialogs;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.gantt.GanttContext;

import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

/**
 * Feedback pane whose feedback history is an HTML document. New feedback is put at the top of the
 * feedback history.
 */
public class HtmlFeedbackPane extends FeedbackPane
{
    private static final long serialVersionUID = -6268388210016588796L;

    public HtmlFeedbackPane(String title, String feedbackField,
            StringLocalizer localizer, GanttContext context)
    {
        super(title, feedbackField, localizer, context);
    }
    
    /**
     * Creates the HTML feedback pane.
     * 
     * @return an instance of the JTextPane.
     */
    @Override
    protected JTextPane createJTextPane()
    {
        JTextPane txtPane = super.createJTextPane();
        // The HTML editor kit gives an HTMLDocument, which insertNewFeedbackString casts to.
        txtPane.setContentType("text/html;charset=utf-8");
        txtPane.setEditorKit(new HTMLEditorKit());
        return txtPane;
    }
    
    /**
     * Inserts a new HTML feedback string.
     * @param userName the user to log the feedback under
     * @param text the feedback text
     */
    @Override
    protected void insertNewFeedbackString(String userName, String text)
        throws PhoenixException, BadLocationException, IOException
    {
        Calendar cal = new GregorianCalendar(Locale.getDefault());
        StringBuilder sb = new StringBuilder();
        userName = m_context.getSession().getUserObject().getUserName();
        // Date and user go in one paragraph and the text in the next; every part is escaped so
        // typed markup shows as plain text.
        sb.append("<p>");
        sb.append(
                escapeHtml(m_context.getSession().getFormatter().dateToString(cal.getTime(), true))).append(": ").append(
                escapeHtml(userName)).append("</p><p>");
        sb.append(escapeHtml(text));
        sb.append("</p>");
        
        HTMLDocument document = (HTMLDocument) m_noteHistory.getDocument();
        Element bodyElement = getBodyElement(document.getDefaultRootElement()); 
        // By inserting after start, the last added comment is inserted at the top of the history.
        if (bodyElement != null)
        {
            document.insertAfterStart(bodyElement, sb.toString());
        }
    }
    
    /*
     * Encodes plain text so that it is shown as entered in the HTML history.
     */
    private static String escapeHtml(String value)
    {
        // String.valueOf makes a null input come out as the text "null" instead of throwing.
        String s = String.valueOf(value);
        StringBuilder out = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            switch (c)
            {
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '&': out.append("&amp;"); break;
                case '"': out.append("&quot;"); break;
                case '\'': out.append("&#39;"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }

    /*
     * Parses the document to find the body element.
     */
    private Element getBodyElement(Element rootElement)
    {
        // Only the root's direct children are searched; a body nested deeper would not be found.
        for (int i = 0; i < rootElement.getElementCount(); i++)
        {
            Element e = rootElement.getElement(i);
            if (e.getName().equals(HTML.Tag.BODY.toString()))
            {
                return e;
            }
        }
        return null;
    }
}
