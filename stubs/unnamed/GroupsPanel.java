// Stands in for the host installer runtime: the panel holding the groups of a panel.
package unnamed;

import java.awt.Component;
import java.awt.Insets;

public interface GroupsPanel
{
	void add(Component component, int gridx, int gridy, int gridwidth, int gridheight, int fill, Insets insets,
			int anchor, double weightx, double weighty);
}
