// Stands in for the host installer runtime: gives the host the buttons it lays out right to left.
package unnamed;

import java.util.List;

public interface BidiButtonProvider
{
	void provideBidiButtons(List buttonList);
}
