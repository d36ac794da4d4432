// Stands in for the host installer runtime.
package unnamed;

import java.awt.Font;

import javax.swing.UIManager;

public class UIConstants
{
	public static final int	FIXED_HEIGHT_LAYOUT	= 1;
	public static Font		promptFont			= UIManager.getFont("Label.font");

	public static int getDefaultLayout()
	{
		return 0;
	}
}
