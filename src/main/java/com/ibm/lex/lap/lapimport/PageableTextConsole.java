package com.ibm.lex.lap.lapimport;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.text.BreakIterator;
import java.util.Locale;
import java.util.Vector;

/**
 * Prints lines of text on the default printer, each wrapped to the page's width at the locale's
 * line breaks.
 */
public class PageableTextConsole implements Printable {

    private String[] lines;
    private Locale locale;

    public PageableTextConsole(String[] lines, Locale locale) {
        this.lines = lines;
        this.locale = locale;
    }

    public void print() throws PrinterException {
        PrinterJob job = PrinterJob.getPrinterJob();
        job.setPrintable(this);
        job.print();
    }

    public int print(Graphics graphics, PageFormat pageFormat, int pageIndex) {
        graphics.setFont(new Font(LAPConstants.FONT_NAME, Font.PLAIN, 10));
        FontMetrics metrics = graphics.getFontMetrics();

        Vector rows = new Vector();
        for (int i = 0; i < lines.length; i++) {
            wrap(lines[i] == null ? "" : lines[i], metrics,
                    (int) pageFormat.getImageableWidth(), rows);
        }

        int rowsPerPage = (int) pageFormat.getImageableHeight() / metrics.getHeight();
        int first = pageIndex * rowsPerPage;
        if (first >= rows.size()) {
            return NO_SUCH_PAGE;
        }

        int x = (int) pageFormat.getImageableX();
        int y = (int) pageFormat.getImageableY() + metrics.getAscent();
        for (int i = first; i < rows.size() && i < first + rowsPerPage; i++) {
            graphics.drawString((String) rows.elementAt(i), x, y);
            y += metrics.getHeight();
        }
        return PAGE_EXISTS;
    }

    /**
     * Adds the line to rows, broken at the last line break that still fits the width. A piece
     * with no break that fits stands on a row of its own.
     */
    private void wrap(String line, FontMetrics metrics, int width, Vector rows) {
        BreakIterator breaks = BreakIterator.getLineInstance(locale);
        breaks.setText(line);
        int start = breaks.first();
        int fits = start;
        for (int end = breaks.next(); end != BreakIterator.DONE; end = breaks.next()) {
            if (fits > start
                    && metrics.stringWidth(line.substring(start, end)) > width) {
                rows.addElement(line.substring(start, fits));
                start = fits;
            }
            fits = end;
        }
        rows.addElement(line.substring(start));
    }
}
