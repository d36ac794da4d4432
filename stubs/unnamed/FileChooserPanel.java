// Stands in for the host installer runtime: a path field and a button choosing the path.
package unnamed;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;

public class FileChooserPanel extends JPanel
{
	public FileChooserPanel()
	{
		this(null, new FileChooserField(), false);
	}

	public FileChooserPanel(final Window parent, final FileChooserField field, final boolean folders)
	{
		super(new BorderLayout(5, 0));
		add(field);
		JButton choose = new JButton("Choose...");
		choose.addActionListener(e ->
		{
			JFileChooser chooser = new JFileChooser(field.getPath());
			chooser.setFileSelectionMode(folders ? JFileChooser.DIRECTORIES_ONLY : JFileChooser.FILES_ONLY);
			if (chooser.showOpenDialog(parent) == JFileChooser.APPROVE_OPTION)
			{
				field.setPath(chooser.getSelectedFile().getPath());
			}
		});
		add(choose, BorderLayout.EAST);
	}
}
