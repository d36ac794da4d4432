// Stands in for the host installer runtime: a scroll pane whose border can be taken away.
package unnamed;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.UIManager;

public class ScrollPanel extends JScrollPane
{
	public void setBorderless(boolean borderless)
	{
		setBorder(borderless ? BorderFactory.createEmptyBorder() : UIManager.getBorder("ScrollPane.border"));
	}
}
