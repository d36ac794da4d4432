// Stands in for the host installer runtime.
package unnamed;

import java.awt.Component;
import java.awt.Window;

import javax.swing.SwingUtilities;

public class WindowUtil
{
	public static Window getParentWindow(Component component)
	{
		return component == null ? null : SwingUtilities.getWindowAncestor(component);
	}
}
