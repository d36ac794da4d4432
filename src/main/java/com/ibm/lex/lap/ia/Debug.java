package com.ibm.lex.lap.ia;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

/**
 * Trace output of the license action. It is off until enableOutput is called.
 */
public class Debug {

    private static PrintStream output = null;

    /**
     * Turns the trace on, appended to the named file, or to standard output when the name is
     * null or empty.
     */
    public static void enableOutput(String fileName) {
        if (fileName == null || fileName.length() == 0) {
            output = System.out;
            return;
        }
        try {
            output = new PrintStream(new FileOutputStream(fileName, true), true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void println(String message) {
        if (output != null) {
            output.println(message);
        }
    }

    public static void printException(Exception e) {
        if (output != null) {
            e.printStackTrace(output);
        }
    }
}
