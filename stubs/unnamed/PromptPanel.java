// Stands in for the host installer runtime: shows a panel's prompt, read-only and word-wrapped.
package unnamed;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import com.zerog.ia.installer.util.VariableFacade;

public class PromptPanel extends JPanel
{
	private final VariableFacade	variableFacade;
	private final TextComponent		text;
	private final JScrollPane		scrollPane	= new JScrollPane();

	public PromptPanel(VariableFacade variableFacade, int layout)
	{
		this(variableFacade, layout, layout == UIConstants.FIXED_HEIGHT_LAYOUT);
	}

	public PromptPanel(VariableFacade variableFacade, int layout, boolean fixedHeight)
	{
		super(new BorderLayout());
		this.variableFacade = variableFacade;
		JTextArea area = new JTextArea();
		area.setLineWrap(true);
		area.setWrapStyleWord(true);
		area.setEditable(false);
		area.setOpaque(false);
		if (fixedHeight)
		{
			// A fixed-height prompt keeps three rows.
			area.setRows(3);
		}
		text = new TextComponent(area);
		text.setOpaque(false);
		add(text);
		add(scrollPane, BorderLayout.EAST);
	}

	/**
	 * Shows the text with its variables substituted.
	 */
	public void setText(String value)
	{
		text.setText(variableFacade.substitute(value));
	}

	public String getText()
	{
		return text.getText();
	}

	public void setEditable(boolean editable)
	{
		text.getTextArea().setEditable(editable);
	}

	@Override
	public void setFont(Font font)
	{
		super.setFont(font);
		// Swing sets the font while the panel is built, before the text exists.
		if (text != null)
		{
			text.getTextArea().setFont(font);
		}
	}

	public void setLabelId(String id)
	{
		setName(id);
	}

	public TextComponent getTextComponent()
	{
		return text;
	}

	public JScrollPane getScrollPane()
	{
		return scrollPane;
	}
}
