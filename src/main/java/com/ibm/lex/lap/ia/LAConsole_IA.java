package com.ibm.lex.lap.ia;

import com.ibm.lex.lap.lapimport.LAPConstants;
import com.ibm.lex.lap.lapimport.LocaleManager;
import com.ibm.lex.lap.lapimport.PageableTextConsole;
import com.ibm.lex.lap.lapimport.ResourceManager;
import com.zerog.ia.api.pub.ConsoleUtils;
import com.zerog.ia.api.pub.CustomCodeConsoleAction;
import com.zerog.ia.api.pub.CustomError;
import com.zerog.ia.api.pub.PreviousRequestException;

import java.awt.print.PrinterJob;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.text.BreakIterator;
import java.util.Locale;
import java.util.Vector;
import java.util.regex.PatternSyntaxException;

public class LAConsole_IA extends CustomCodeConsoleAction {

    private static final String copyright_notice = "Licensed Materials"
    + " - Property of Example (c) Copyright Example"
    + " Corp. 2006, 2008."
    + "  All Rights Reserved."
    + " US Government Users Restricted Rights"
    + " - Use, duplication or disclosure restricted"
    + " by GSA ADP Schedule Contract with Example"
    + " Corp.";

    private LocaleManager localeManager;
    private ResourceManager resourceManager;

    private int linesPerPage = 24;
    private int lineWidth = 80;

    public boolean setup() {
        return true;
    }

    public void executeConsoleAction() throws PreviousRequestException {

        if (System.getProperty("debug") != null)
        	Debug.enableOutput(System.getProperty("debug_filename"));
        

        Debug.println("LAP executeConsoleAction start");
        Debug.println("LAP version : 1.5.0-fp2");

        // check for language set override
        String langSet = getLanguageSetOverride();
        if (langSet != null) {
            // An unsupported language set is only logged, and the default set stays in effect.
            if (LocaleManager.setSupportedLanguages(langSet)) {
                Debug.println("LAP using language set : " + langSet);
            } else {
                Debug.println("LAP unsupported language set : " + langSet
                        + ", using default");
            }
        }

        String localeString = consoleProxy.substitute("$INSTALLER_LOCALE$");
        Debug.println("LAP InstallerLocaleString : " +
        		((localeString == null) ? "<null>" : localeString));
        
        // get the installer locale from InstallAnywhere
        Locale systemLocale = LocaleManager.parseLocale(localeString);
        Debug.println("LAP InstallerLocale : " +
        		((systemLocale == null) ? "<null>" : systemLocale.toString()));

        localeManager = new LocaleManager(systemLocale);
        // ResourceManager takes the LocaleManager, so the locale must be settled first.
        resourceManager = new ResourceManager(localeManager);

        Debug.println("LAP system locale: " + Locale.getDefault());
        Debug.println("LAP using locale: " + localeManager.getCurrentLocale());
        Debug.println("LAP locale for installer output: " +
        		localeManager.getLocaleForInstallerOutput().toString());
        
        // check for alternative license file path
        String alternateLicensePath = getExternalLicensePath();
        if (alternateLicensePath != null && alternateLicensePath.length() > 0)
        Debug.println("Using external license files, path="
                + alternateLicensePath);

        // validate to make sure we have all the files we need
        String[] missingFiles = getMissingLicenseFiles();
        // Every supported locale must have both LA_ and LI_ files before anything is shown. If any
        // is missing, the installation aborts with code 11.
        if (missingFiles.length > 0) {
            ConsoleUtils utils = (ConsoleUtils) consoleProxy
                    .getService(ConsoleUtils.class);

            if (alternateLicensePath != null && alternateLicensePath.length() > 0) {
                utils.wprintln("Missing external license files, path="
                        + alternateLicensePath);
            }

            for (int i = 0; i < missingFiles.length; i++) {
                utils.wprintln("Missing license file " + missingFiles[i]);
            }

            abortInstallation(LAPConstants.RC_LICENSE_INPUT_ERROR);
            return;
        }

        int licenseCode = displayLA();
        // displayLA only returns 1 (accept) or 2 (decline), so default is not reached from it. The
        // codes are remapped here to 0 = accepted and 1 = declined.
        switch (licenseCode) {
        case 1:
            licenseCode = LAPConstants.ACCEPTED;
            break;
        case 2:
            licenseCode = LAPConstants.DECLINED;
            // Declining asks InstallAnywhere to abort with return code 3.
            abortInstallation(LAPConstants.RC_DECLINED);
            break;

        default:
            licenseCode = LAPConstants.ACCEPTED;
            break;
        }

        boolean laAccepted = (licenseCode == LAPConstants.ACCEPTED);

        // set the $LICENSE_ACCEPTED$ variable based on the user's response
        consoleProxy.setVariable("$LICENSE_ACCEPTED$", laAccepted ? "TRUE"
                : "FALSE");

        // record the $LICENSE_ACCEPTED$ variable for response file replay
        try {
            Debug.println("Trying to add LAP replay variable (replayVariableService)");

            // The replay service is looked up by name and called reflectively. If the class or
            // method is absent, the exception or Error is caught, and only response-file recording
            // is skipped. The accept variable is already set.
            Class replayVar = Class
                    .forName("com.zerog.ia.api.pub.ReplayVariableService");
            Object replayService = consoleProxy.getService(replayVar);

            if (replayService != null) {
                Method register = replayVar.getMethod("register", new Class[] {
                        String.class, String.class });

                if (register != null) {
                    register.invoke(replayService, new Object[] {
                            "$LICENSE_ACCEPTED$",
                            getInstallerOutputText("response_file_msg") });
                }
            }
        } catch (Exception e) {
        	Debug.printException(e);
        } catch (Error e) {
        }

    }// end executeConsoleAction

    // returns: 1=accept 2=decline
    protected int displayLA() throws PreviousRequestException {

        ConsoleUtils utils = (ConsoleUtils) consoleProxy
                .getService(ConsoleUtils.class);

        Locale locale = localeManager.getCurrentLocale();
        String localePrintMessage = getCLIMessage();
        String[] laText = breakText(lineWidth, 4, getTextLines(locale), locale);
        int totalLines = laText.length;
        int currline = 0; // the current line of the license agreement
        // Rows taken by the wrapped menu prompt plus one blank row. The text page gets what is
        // left of linesPerPage after these rows and one more. For example, a 3-line prompt gives
        // 24 - 4 - 1 = 19 license lines per page.
        int promptRows = breakText(lineWidth, 4, localePrintMessage, locale).length + 1;
        int LALinesPerPage = linesPerPage - promptRows - 1;

        Debug.println("LALinesPerPage : " + Integer.toString(LALinesPerPage));

        int resp = -1;

        while (resp != 1 && resp != 2) {
            while (currline < totalLines && resp != 1 && resp != 2) {
                utils.wprintln(" ");
                utils.wprintln(" ");

                // display another page of text
                for (int i = currline; i < (currline + LALinesPerPage); i++) {
                    if (i < totalLines) {
                        utils.wprintln(laText[i]);
                    }// end if
                }// end for
                    // display the menu of options
                resp = -1;
                // Prompts until the answer is one the switch below handles. -1 stands for an
                // unrecognized or already-handled answer, so it re-prompts without paging.
                while (resp != 0 && resp != 1 && resp != 2 && resp != 99
                        && resp != 3 && resp != 4 && resp != 5) {
                    utils.wprintln(" ");
                    // LA options are Accept, Cancel, More (and Previous if has
                    // previous, Next if has next)

                    resp = getInput(utils, localePrintMessage);
                    utils.wprintln(" ");

                    // Printing does not change the page. The response is reset so the same page's
                    // menu is shown again.
                    if (resp == 3) {
                        doPrint(utils);
                        resp = -1;
                    }

                    // Option 4 only counts when a third-party license file exists. Otherwise it is
                    // treated as unrecognized.
                    if (resp == 4) {
                        if (isNonIBMTextAvailable()) {
                            // text is there, keep everything as is
                        } else {
                            // revert the response to be unrecognized
                            resp = -1;
                        }
                    }

                    // Option 5 only counts when more than one viewing locale is available.
                    if (resp == 5) {
                        if (!localeManager.isMultiLocale()) {
                            // revert the response to be unrecognized
                            resp = -1;
                        }
                    }

                }// end while for input
                switch (resp) {
                // empty input: display next page of text
                case (0):
                    if (currline < totalLines) {
                        // currline may go past totalLines. That ends the paging loop and leads to
                        // the final accept prompt.
                        currline = currline + LALinesPerPage;
                    }// end if
                    break;
                // change license text viewing language
                case (5): {
                    // Swapping the locale changes both the license text and the menu prompt. The
                    // wrapped text, the page size and the position are all recomputed, and viewing
                    // restarts at the top.
                    localeManager.doSwapLocales();
                    locale = localeManager.getCurrentLocale();

                    localePrintMessage = getCLIMessage();
                    laText = breakText(lineWidth, 4, getTextLines(locale),
                            locale);
                    totalLines = laText.length;
                    currline = 0;
                    promptRows = breakText(lineWidth, 4, localePrintMessage,
                            locale).length + 1;
                    LALinesPerPage = linesPerPage - promptRows - 1;

                    Debug.println("LALinesPerPage : " + Integer.toString(LALinesPerPage));

                    // Keeps both loops running, so the new locale's first page is shown.
                    resp = -1;
                    break;
                }
                // decline
                case (2): {
                    resp = confirmDecline();
                    break;

                }
                // display previous page of text
                case (99): {
                    if (currline == 0) {
                        // do nothing. it is already at the top.
                    } else {
                        // Going back past the first page clamps to line 0.
                        currline = currline - LALinesPerPage;
                        if (currline < 0) {
                            currline = 0;
                        }// end if
                    }// end if
                    break;
                }
                // display NON-IBM license
                case (4): {
                    // There is no break after this case, so once the third-party text has been
                    // shown, control falls into default and the license page advances.
                    if (isNonIBMTextAvailable()) {
                        doNonIBMDisplay(utils);
                    }// end if
                }
                // display next page of text
                default: {
                    if (currline < totalLines) {
                        currline = currline + LALinesPerPage;
                    }// end if
                    break;
                }
                }// end switch

            }// end display LA menu for this locale while loop
            // All text has been paged through without a decision. From here only accept or decline
            // is taken, and empty input (0) re-prompts.
            if (resp != 1 && resp != 2) {	// not accept or decline. we exhausted license agreement text for display purposes
            	String localAccPrintmsg = resourceManager.getText("cliaccmsg").replace('\n',' ').trim();

                while (resp != 1 && resp != 2) {

                    resp = getInput(utils, localAccPrintmsg);
                }// end while loop for accept phrase

                switch (resp) {
                case (2): {
                    resp = confirmDecline();
                    // A decline that is not confirmed restarts the display from the first page.
                    // resp is 0, so the outer loop continues.
                    if (resp == 0) {
                        currline = 0;
                    }// end if
                    break;
                }
                }// end switch
            }// end if checker to see if we exhausted the display
        }// end overall while loop for accept or decline

        return resp;

    }// end displayLA

    private void doNonIBMDisplay(ConsoleUtils utils) {
        boolean hasNext = true;

        // Third-party text is wrapped with English break rules whatever the current locale.
        String[] laText = breakText(lineWidth, 4, getNonIBMText(), Locale.ENGLISH);
        int totalLines = laText.length;
        int currLine = -1;

        while (hasNext) {
            // Shows linesPerPage - 2 lines per screen, for example 22 of 24, leaving rows for the
            // blank line and the prompt.
            for (int i = 1; i < linesPerPage - 1; i++) {
                if (++currLine < totalLines) {
                    utils.wprintln(laText[currLine]);
                } else {
                    hasNext = false;
                }
            }
            utils.wprintln(" ");

            try {
                if (hasNext) {
                    String msg = "-- More, \"q\" to quit --";
                    // Only "q" (either case) stops paging. Any other input shows the next screen.
                    hasNext = !utils.promptAndGetValue(msg, false).equalsIgnoreCase("Q");
                }
                else {
                    utils.promptAndGetValue("-- End --", false);
                }
            } catch (Exception e) {}
        }
    }

    private String[] breakText(int width, int offset, String[] totalText,
            Locale myLocale) {

        StringBuffer indent = new StringBuffer("");

        boolean hasEOL = false;

        String line_sep = System.getProperty("line.separator");

        for (int ii = 0; ii < offset; ii++) {
            indent.append(" ");
        }

        // Leaves room for the indent and a margin. With width 80 and offset 4, each wrapped line
        // holds 71 columns of text after the 4-space indent.
        int consoleWidth = width - offset - 5;// because we only assumed offset
                                                // number of spaces at the
                                                // beginning, not in the rest of
                                                // the lines
        if (totalText == null) {
            // A null array gives null, not an empty array.
            return null;
        }
        Vector breaktext = new Vector();
        for (int a = 0; a < totalText.length; a++) {
            // get the text line to break up
            String line_to_break = totalText[a];

            // locale-specific break
            BreakIterator fitter = BreakIterator.getLineInstance(myLocale);
            // A null entry is wrapped as a single space, so it still yields one indented line.
            if (line_to_break == null) {
                line_to_break = " ";
            }
            fitter.setText(line_to_break);
            int start = fitter.first();
            int end = fitter.next();
            while (end != BreakIterator.DONE) {
                try {
                    String segment = line_to_break.substring(start, end);
                    // A segment that contains a line end must end the output line even when it
                    // fits, so license paragraphs keep their breaks.
                    if (segment.indexOf('\n') != -1
                            || segment.endsWith(line_sep)) {
                        hasEOL = true;
                    } else {
                        hasEOL = false;
                    }
                } catch (Exception ignored) {
                }

                if (getDisplayWidth(line_to_break.substring(start, end)) > consoleWidth) {
                    // Moves back one boundary so the emitted line ends at the last break that
                    // still fits. The next() at the bottom of the loop moves the iterator forward
                    // again.
                    end = fitter.previous();
                    // The segment is wider than the console and there is no earlier break point.
                    // Stepping back landed on start, so the line is cut hard at consoleWidth
                    // characters. That count is in characters, not display columns.
                    if (end == start) {
                        end = start + consoleWidth;
                        if (end > line_to_break.length()) {
                            end = line_to_break.length(); // ok, we're at the end
                                                            // of a line, so we
                                                            // don't have to care
                                                            // that much
                        }// end inner if to make sure the break location doesn't
                            // exceed the width of the line
                    }// ensuring that we have at least consolewidth number of
                        // characters for each break line
                    try {
                        // get next break position starting from start of line,
                        // n.b., substring does NOT include last character
                        breaktext.addElement(indent.toString()
                                + line_to_break.substring(start, end).replace(
                                        '\n', ' ').replace('\r', ' ').trim());
                        // reset line, n.b., we've taken care of all the other
                        // indices
                        start = end;
                    } catch (StringIndexOutOfBoundsException e) {
                        // we have exhausted the line
                        break;
                    }// end inner try catch clause
                } else {
                    // a line end inside the segment forces a break
                    if (hasEOL) {
                        breaktext.addElement(indent.toString()
                                + line_to_break.substring(start, end).replace(
                                        '\n', ' ').replace('\r', ' ').trim());
                        start = end;
                    }
                }// end if statement that checks against consolewidth

                end = fitter.next();
            }// end while loop for fitting LA text to the length of the console
                // window

            // add the remaining text of the line
            breaktext.addElement(indent.toString()
                    + line_to_break.substring(start, line_to_break.length()));

        }// for loop for max lines in a language

        // put all the stuff in a string array
        breaktext.trimToSize();
        String[] broken = new String[breaktext.size()];
        breaktext.copyInto(broken);
        return broken;
    }// private method breakText

    private String[] breakText(int width, int offset, String totalText,
            Locale myLocale) {
        String[] oneLine = new String[1];
        
        try {
            oneLine[0] = totalText;
            return breakText(width, offset, oneLine, myLocale);
        } catch (PatternSyntaxException e) {
            // If wrapping throws PatternSyntaxException, the text is returned as one unwrapped
            // element.
            return oneLine;
        }
    }

    // returns: 0=continue, 1=accept, 2=decline
    private int confirmDecline() {
        ConsoleUtils utils = (ConsoleUtils) consoleProxy
                .getService(ConsoleUtils.class);

        String confirmMessage = resourceManager.getText("clicfmmsg");

        int response = -1;

        while (response != 0 && response != 1 && response != 2) {
            // A request to go back is ignored here. The user must answer 0, 1 or 2 to leave the
            // confirmation.
            try {
                String phrase = confirmMessage.replace('\n', ' ').trim();
                response = getInput(utils, phrase);
            } catch (PreviousRequestException e) {
                // ignore and prompt again
            }
        }// end while loop
        return response;
    }// end confirmDecline

    // returns the full menu message + content based on one or multiple locale
    // we are dealing with
    private String getCLIMessage() {
        StringBuffer resp = null;
        try {
            if (localeManager.isMultiLocale()) {

                if (isNonIBMTextAvailable()) {
                    resp = new StringBuffer(resourceManager.getText("clicontmsg_nonibm"));
                } else {
                    resp = new StringBuffer(resourceManager.getText("clicontmsg"));
                }
                Debug.println(resp.toString());

                // replace the word "REPLACEWITHLANG" with the localized name of
                // the alternate viewing language
    			Debug.println("REPLACEWITHLANG");
                // The multi-locale prompt must contain the REPLACEWITHLANG placeholder. It is
                // replaced by the name of the alternate language, taken from language.toggle in
                // the view-in locale. If the placeholder is absent, replace throws and the catch
                // leaves the unsubstituted text in resp.
                resp = resp.replace(resp.indexOf("REPLACEWITHLANG"), resp
                        .indexOf("REPLACEWITHLANG")
                        + "REPLACEWITHLANG".length(), resourceManager.getText(
                        "language.toggle", localeManager.getViewInLocale()));
            } else {
                if (isNonIBMTextAvailable()) {
                    resp = new StringBuffer(resourceManager
                            .getText("clicontmsgengonlynonibm"));
                } else {
                    resp = new StringBuffer(resourceManager
                            .getText("clicontmsgengonly"));
                }
            }
        } catch (Exception e) {
			Debug.println("debug print bug");
            Debug.printException(e);
        }

        return resp.toString();
    }// end getCLIMessage

    private void doPrint(ConsoleUtils utils) {

        // check for printer services
        try {
            // getPrintService is called reflectively. A null service means no printer, so the user
            // is told and nothing is printed.
            PrinterJob pjob = PrinterJob.getPrinterJob();
            Method method = pjob.getClass().getMethod("getPrintService");

            if (method != null) {
                if (method.invoke(pjob) == null) {
                    utils.wprintln(resourceManager.getText("printing_error_no_printers"));
                    return;
                }
            }
        } catch (Exception e) {
            // must be in some kind of headless mode
        }

        try {
            String[] outtext = getTextLinesPrint(localeManager.getCurrentLocale());

            PageableTextConsole printable = new PageableTextConsole(
                    outtext, localeManager.getCurrentLocale());

            printable.print();
        } // print API errors may occur, i.e. no printers available
        catch (Exception ex) {
            utils.wprintln(ex.getMessage());
            utils.wprintln(resourceManager.getText("print_error_msg_key_a"));
        }
    }// end doPrint

    private int getInput(ConsoleUtils utils, String[] resid)
            throws PreviousRequestException {

        StringBuffer prompt = new StringBuffer("");
        // The parts are joined with no separator, then newlines become spaces, so the prompt
        // prints as one line.
        for (int i = 0; i < resid.length; i++) {
            prompt.append(resid[i]);
        }
        String resource = prompt.toString().replace('\n', ' ')
                .trim();

        return getInput(utils, resource);

    }// end getInput for String[]

    private int getInput(ConsoleUtils utils, String resource)
            throws PreviousRequestException {

        int intchoice = -1;
        String choice = utils.promptAndGetValue(resource, false);

        // Empty input maps to 0, which the menu treats as "next page".
        if (choice.length() == 0) {
            return 0;
        }// end if

        try {
            // Non-numeric input maps to -1, which every caller treats as unrecognized.
            // PreviousRequestException from the prompt is passed on to the caller.
            intchoice = Integer.parseInt(choice);
        } catch (NumberFormatException nfe) {
            intchoice = -1;
        }

        return intchoice;

    }// end getInput

    private boolean isNonIBMTextAvailable() {
        URL non_ibm = getLicenseFile("non_ibm_license");
        return (non_ibm != null);
    }

    private String getNonIBMText() {
        StringBuffer resp = null;
        try {
            URL non_ibm = getLicenseFile("non_ibm_license");
            resp = new StringBuffer(getTextLines(non_ibm));
        } catch (Exception fnf) {
            resp = new StringBuffer("Could not load file.");
        }

        return resp.toString();
    }

    private String getTextLines(Locale myLocale) {
    	Debug.println("In getTextLines, Locale: " + myLocale.toString());
        String lAgreementName = "LA_" + myLocale.toString();
        String lInfoName = "LI_" + myLocale.toString();

        try {
            // The information file (LI_) comes before the agreement (LA_), joined by one newline.
            // Names are the prefix plus Locale.toString().
            URL lInfo = getLicenseFile(lInfoName);

            if (lInfo == null) {
                // A missing file or a read error is returned as the text itself. The user then
                // sees the message in place of the license instead of an exception.
                return "Missing license file : " + lInfoName;
            }

            StringBuffer result = new StringBuffer(getTextLines(lInfo));

            URL lDeclaration = getLicenseFile(lAgreementName);

            if (lDeclaration == null) {
                return "Missing license file : " + lAgreementName;
            }

            result.append("\n" + getTextLines(lDeclaration));

            return result.toString();

        } catch (Exception e) {
            return "License text could not be loaded - " + e.toString();
        }

    }

    private String getTextLines(URL licenseFileURL) throws IOException {
        Debug.println("LAP opening URL=" + licenseFileURL.getPath());

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        StringBuffer lAgreement = new StringBuffer("");

        InputStream is = licenseFileURL.openStream();
        if (is != null) {
            byte[] buffer = new byte[1024];
            int count = 0;
            while ((count = is.read(buffer)) > 0) {
                bos.write(buffer, 0, count);
            }
            is.close();

            byte[] bytes = bos.toByteArray();
            if (bytes != null) {
                ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
                // The license files are decoded with the JDK charset name "Unicode" (UTF-16).
                // Files in any other encoding would show as wrong characters.
                BufferedReader abreader = new BufferedReader(
                        new InputStreamReader(bais, "Unicode"));
                Vector chunks = new Vector(1);
                // The char buffer is sized to the byte count. UTF-16 yields at most one char per
                // two bytes, so this is always large enough for the whole file.
                char[] chars = new char[bytes.length];
                int charsread = -1;

                while ((charsread = abreader.read(chars)) > -1) {
                    String chunk = new String(chars, 0, charsread);
                    // Carriage returns become spaces, so CRLF files leave no stray control
                    // characters in the wrapped text.
                    chunk = chunk.replace('\r', ' ');
                    chunks.addElement(chunk);
                }

                bais.close();
                abreader.close();
                chunks.trimToSize();
                for (int j = 0; j < chunks.size(); j++) {
                    lAgreement.append(chunks.elementAt(j) + "\n");
                }
            }
        }
        return lAgreement.toString();
    }

    private String[] getTextLinesPrint(Locale myLocale) throws IOException {
    	Debug.println("In getTextLinesPrint, Locale: " + myLocale.toString());
    	
        String infofile = "LI_" + myLocale.toString();
        String licenseagreement = "LA_" + myLocale.toString();
        URL inf = getLicenseFile(infofile);
        URL lag = getLicenseFile(licenseagreement);

        Vector lagreement = new Vector();

        // The printed copy is the info text, a blank line, then the agreement. The third-party
        // text follows after another blank line when present.
        InputStream nis = inf.openStream();
        BufferedReader nbreader = new BufferedReader(new InputStreamReader(nis,
                "Unicode"));
        // ready() governs reading, so lines are taken only while the reader reports buffered data.
        while (nbreader.ready()) {
            lagreement.addElement(nbreader.readLine());
        }
        nbreader.close();
        nis.close();

        // add a blank line between the license information and the agreement
        lagreement.addElement(new String());

        nis = lag.openStream();
        nbreader = new BufferedReader(new InputStreamReader(nis, "Unicode"));
        while (nbreader.ready()) {
            lagreement.addElement(nbreader.readLine());
        }
        nbreader.close();
        nis.close();

        if (isNonIBMTextAvailable()) {

            lagreement.addElement(new String());
            InputStream nbis = getLicenseFile("non_ibm_license").openStream();
            BufferedReader nonibmreader = new BufferedReader(
                    new InputStreamReader(nbis, "Unicode"));
            while (nonibmreader.ready()) {
                lagreement.addElement(nonibmreader.readLine());
            }
            nonibmreader.close();
            nbis.close();
        }

        lagreement.trimToSize();// save on memory
        String[] completeLicense = new String[lagreement.size()];
        lagreement.copyInto(completeLicense);
        return completeLicense;
    }// getTextLinesPrint

    private String getExternalLicensePath() {
        String templatePath;
        try {
            // Trimmed so that a value of only whitespace counts as unset. Any exception yields
            // null.
            templatePath = consoleProxy.substitute("$LA_ExternalHome$").trim();
        } catch (Exception e) {
            templatePath = null;
        }

        return templatePath;
    }

    private String getLanguageSetOverride() {
        String languageSet;
        try {
            languageSet = consoleProxy.substitute("$LAP.LanguageSet$").trim();
        } catch (Exception e) {
            languageSet = null;
        }

        return languageSet;
    }

    public URL getLicenseFile(String localefile) {
        URL license = null;

        String altLicenseHome = getExternalLicensePath();

        Debug.println("Getting license file : " + localefile);
        Debug.println("LA_ExternalHome : " +
        		((altLicenseHome == null) ? "<null>" : altLicenseHome));
        
        // An empty or unset external path falls back to the bundled files. The same rule applies
        // when logging at the top of executeConsoleAction.
        if (altLicenseHome != null && altLicenseHome.length() != 0) {
            File myLicense = new File(altLicenseHome + File.separator
                    + localefile);

            try {
                license = myLicense.toURI().toURL();
                // Opening and closing the stream checks that the external file exists and is
                // readable. Any failure makes the result null, which callers treat as missing.
                license.openStream().close();
            } catch (Exception e) {
                license = null;
            }

        } else // get the file from the default location
        {
            String licenseHome = consoleProxy.substitute("$LA_Home$").trim();
            
            Debug.println("LA_Home : " +
            		((licenseHome == null) ? "<null>" : licenseHome));

            // Default license files are looked up as installer resources under $LA_Home$, joined
            // with a backslash.
            license = consoleProxy.getResource(licenseHome + "\\" + localefile);
        }

        return license;
    }

    // IA abstract method
    public String getTitle() {
        return "";
    }

    /**Checks to make sure that the license files for all supported locales are present.
     * 
     * @return list of missing files
     */
    private String[] getMissingLicenseFiles() {
        Vector v = new Vector();

        Locale[] locs = LocaleManager.getSupportedLocales();

        for (int i = 0; i < locs.length; i++) {
            Locale l = locs[i];

            String filename = "LA_" + l.toString();

            if (getLicenseFile(filename) == null) {
                v.add(filename);
            }

            filename = "LI_" + l.toString();

            if (getLicenseFile(filename) == null) {
                v.add(filename);
            }
        }

        return (String[]) v.toArray(new String[] {});
    }

    /**
     * For ko, ja, zh and zh_tw, characters above 127 count as two columns. For example, two such
     * characters plus "a" measure 5. All other locales count one column per char.
     */
    private int getDisplayWidth(String s) {
        String localeName = localeManager.getCurrentLocale().toString();
        int width = 0;
        if (localeName.equalsIgnoreCase("ko") || localeName.equalsIgnoreCase("ja")
                || localeName.equalsIgnoreCase("zh") || localeName.equalsIgnoreCase("zh_tw")) {
            for (int j = 0; j < s.length(); j++) {
                width = width
                        + (s.charAt(j) > 127 ? 2 : 1);
            }
        } else {
            width = s.length();
        }
        return width;
    }

    /** Gets the text for a specific installer output key using the
     * locale that the installer wants to use for the output
     * 
     * @param key the resource key
     * @return the localized text
     */
    private String getInstallerOutputText(String key) {
        return resourceManager.getText(key, localeManager
                .getLocaleForInstallerOutput());
    }

    /** Abort the install and write log entry
     * 
     * @param code the abort return code
     */
    private void abortInstallation(int code) {
        Debug.println("LAP aborting installation, rc=" + Integer.toString(code));

        try {
            CustomError error = (CustomError) consoleProxy
                    .getService(CustomError.class);

            // The decline message is logged before the abort is requested. Logging failures are
            // swallowed so the abort always happens.
            error.appendError(getInstallerOutputText("log_decline_msg"), 96);
            error.setLogDescription(getInstallerOutputText("title") + " : ");
            error.log();
        } catch (Exception e) {
        }

        consoleProxy.abortInstallation(code);
    }

}
