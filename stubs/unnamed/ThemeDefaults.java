// Stands in for the host installer runtime.
package unnamed;

import java.awt.Color;

import javax.swing.UIManager;

public class ThemeDefaults
{
	public static Color getDefaultBackground()
	{
		return UIManager.getColor("Panel.background");
	}
}
