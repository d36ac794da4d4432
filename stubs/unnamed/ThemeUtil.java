// Stands in for the host installer runtime: the look of the installer.
package unnamed;

import java.awt.Color;

public class ThemeUtil
{
	/**
	 * Null: the theme's default.
	 */
	public static Color	background;

	public static ScrollPanel createPanel(int verticalIncrement, int horizontalIncrement)
	{
		ScrollPanel panel = new ScrollPanel();
		panel.getVerticalScrollBar().setUnitIncrement(verticalIncrement);
		panel.getHorizontalScrollBar().setUnitIncrement(horizontalIncrement);
		return panel;
	}
}
