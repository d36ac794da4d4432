// Stands in for the host installer runtime.
package unnamed;

public class ErrorLog
{
	public static void logError(String message)
	{
		System.err.println(message);
	}
}
