// Stands in for the host installer runtime: the path field of a chooser.
package unnamed;

import javax.swing.JTextField;

public class FileChooserField extends TextComponent
{
	private final String	defaultPath;

	public FileChooserField()
	{
		this(null);
	}

	public FileChooserField(String defaultPath)
	{
		super(new JTextField(defaultPath));
		this.defaultPath = defaultPath;
	}

	public JTextField getTextField()
	{
		return (JTextField) text;
	}

	public String getPath()
	{
		return getText();
	}

	public void setPath(String path)
	{
		setText(path);
	}

	public String getDefaultPath()
	{
		return defaultPath;
	}
}
