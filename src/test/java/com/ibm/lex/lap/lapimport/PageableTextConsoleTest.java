/*
 * Prints a twelve-word line and a null line into an image through a page format with a narrow
 * imageable area, and checks that the text wraps within the width and spills onto a second page.
 */
package com.ibm.lex.lap.lapimport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.util.Locale;

import org.junit.Test;

public class PageableTextConsoleTest {

    BufferedImage image = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);

    /** The rightmost column the page drew into, -1 for none. */
    int rightmostInk() {
        // Scans the columns from the right; any pixel other than the image's initial black counts
        // as ink.
        for (int x = image.getWidth() - 1; x >= 0; x--) {
            for (int y = 0; y < image.getHeight(); y++) {
                if (image.getRGB(x, y) != 0xFF000000) {
                    return x;
                }
            }
        }
        return -1;
    }

    @Test
    public void linesAreWrappedToTheWidthAndLaidOutPageAfterPage() throws Exception {
        Paper paper = new Paper();
        paper.setSize(300, 200);
        // a column 100 wide and three rows high
        paper.setImageableArea(10, 10, 100, 40);
        PageFormat format = new PageFormat();
        format.setPaper(paper);
        String words = "one two three four five six seven eight nine ten eleven twelve";
        Printable console = new PageableTextConsole(new String[] { words, null }, Locale.ENGLISH);

        assertEquals(Printable.PAGE_EXISTS, console.print(image.getGraphics(), format, 0));
        assertTrue(rightmostInk() > 50);
        // The area ends at x 110 (10 plus 100), so the wrapped rows stay inside it.
        assertTrue(rightmostInk() < 110);
        // unwrapped, the two lines would fit on the first page
        image = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
        // A fresh image, so that page 1's ink is measured alone.
        assertEquals(Printable.PAGE_EXISTS, console.print(image.getGraphics(), format, 1));
        assertTrue(rightmostInk() < 110);
        // Page 5 starts past the last row, so print answers NO_SUCH_PAGE.
        assertEquals(Printable.NO_SUCH_PAGE, console.print(image.getGraphics(), format, 5));
    }
}
