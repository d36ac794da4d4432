// Stands in for the host installer runtime.
package com.zerog.common.java.lang;

import java.awt.FontMetrics;

import javax.swing.JTextArea;

public class StringUtil
{
	/**
	 * How many rows the area's text takes when word-wrapped at the width in the area's font.
	 */
	public static int getLineCount(JTextArea area, int width)
	{
		FontMetrics metrics = area.getFontMetrics(area.getFont());
		int space = metrics.charWidth(' ');
		int rows = 0;
		for (String paragraph : area.getText().split("\n", -1))
		{
			rows++;
			int lineWidth = 0;
			for (String word : paragraph.split(" "))
			{
				int wordWidth = metrics.stringWidth(word);
				if (lineWidth > 0 && lineWidth + space + wordWidth > width)
				{
					rows++;
					lineWidth = 0;
				}
				lineWidth += (lineWidth > 0 ? space : 0) + wordWidth;
			}
		}
		return rows;
	}
}
