// Stands in for the host installer runtime: a panel around a text component.
package unnamed;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.text.JTextComponent;

public class TextComponent extends JPanel implements FormComponent
{
	protected final JTextComponent	text;

	public TextComponent(JTextComponent text)
	{
		super(new BorderLayout());
		this.text = text;
		add(text);
	}

	public String getText()
	{
		return text.getText();
	}

	public void setText(String value)
	{
		text.setText(value);
	}

	public JTextArea getTextArea()
	{
		return (JTextArea) text;
	}
}
