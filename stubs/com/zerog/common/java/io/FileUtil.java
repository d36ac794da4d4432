// Stands in for the host installer runtime.
package com.zerog.common.java.io;

public class FileUtil
{
	/**
	 * True when the path holds a character Windows forbids in a file or folder name, or a ':'
	 * anywhere but right after a leading drive letter.
	 */
	public static boolean isInvalidFileFolderPath(String path)
	{
		for (int i = 0; i < path.length(); i++)
		{
			char c = path.charAt(i);
			if (c < ' ' || "<>\"|?*".indexOf(c) >= 0 || (c == ':' && (i != 1 || !Character.isLetter(path.charAt(0)))))
			{
				return true;
			}
		}
		return false;
	}
}
