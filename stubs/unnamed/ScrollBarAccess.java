// Stands in for the host installer runtime.
package unnamed;

import javax.swing.JScrollBar;

public interface ScrollBarAccess
{
	JScrollBar getHorizontalScrollBar();
}
