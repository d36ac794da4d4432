// Stands in for the host installer runtime.
package unnamed;

import java.awt.Window;

import com.zerog.ui.gui.iStandardDialog;

public class DialogFactory
{
	public static iStandardDialog createDialog(Window parent, String title, String label, String message)
	{
		return new iStandardDialog(parent, title, label, message);
	}
}
