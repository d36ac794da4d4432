// Stands in for the host installer runtime.
package unnamed;

public class ToolTipSettings
{
	/**
	 * The host's setting: tool tips are on.
	 */
	public static boolean isShowToolTips()
	{
		return true;
	}
}
