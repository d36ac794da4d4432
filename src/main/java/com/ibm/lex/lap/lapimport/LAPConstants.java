package com.ibm.lex.lap.lapimport;

import java.util.Locale;

/*
* Constants used for LAP execution.
*
*/
public interface LAPConstants
{
  public static final String copyright_notice =
    "Licensed Materials - Property of Example Corp. (c) Copyright Example Corp. 2006, 2015. " +
    " All Rights Reserved. US Government Users Restricted Rights - " +
    "Use, duplication or disclosure restricted by GSA ADP Schedule " +
    "Contract with Example Corp.";

  // Release version of LAP.
  public static final String VERSION = "1.5.0-fp2";
  
  /**
   * The bundle names below repeat this package as separate literals, so a rename must change all
   * three.
   */
  public static final String PACKAGE_NAME = "com.ibm.lex.lap.res";
  
  // Win style for SWT applications. Win style 1 = SWT.NONE = default for SWT applications
  public static final String WIN_STYLE = "1";

  // Would have to make sure this font is available on all platforms.
  public static final String FONT_NAME = "SanSerif";
  
  // This prefix is used to display help messages to the user on
  // a different window in various different languages.
  public static final String LANGUAGE_PREFIX = "View in ";

  // LAP Files required for execution
  public static final String ICON_FILE_NAME = "icon.gif";
  public static final String LOGO_FILE_NAME = "logo.gif";
  public static final String RES_BUNDLE_NAME = "com.ibm.lex.lap.res.LapResource";
  public static final String ENCODING_BUNDLE_NAME = "com.ibm.lex.lap.res.Encoding";
  
  // For missing Resource bundle
  public static final String STATUS_FILE_NAME = "status.dat";
  public static final String STATUS_PROPERTY = "Status";

  // LAP can display the License Agreement in different languages
  // but the output should be Unicode.
  // When the user decides to save a Language Agreement, it should
  // be saved in Unicode so it can be read properly if converted from
  // one platform to another
  public static final Locale DEFAULT_LOCALE = Locale.ENGLISH;
  /**
   * As a Java charset name this resolves to UTF-16, so text written with it starts with a
   * byte-order mark.
   */
  public static final String LA_ENCODING = "Unicode";

  // Prefix used to build default names for Certificate and License
  // Agreement exports
  public static final String LA_PREFIX = "LA";
  public static final String LI_PREFIX = "LI";
  public static final int SHORT_FILE_NAME_LENGTH = 8;

  public static final String LA_EXPORT_DIRECTORY = "license";
  public static final String LA_EXPORT_EXTENSION = ".txt";

  // LAP Window Constraints

  public static final int LAP_WIDTH = 500;
  public static final int LAP_HEIGHT = 400;
  public static final int MESSAGE_WIDTH = 380;
  public static final int MESSAGE_HEIGHT = 280;
  public static final int SCREEN_HEIGHT =  340;
  public static final int SCREEN_WIDTH =  600;
 
  /**
   * The trailing slash lets file names be appended directly.
   */
  public static final String LAFILESPREFIX ="lafiles/";
 
  //Message and return codes
  public static final int ACCEPTED  = 0;    // Return code if he accepts license agr
  public static final int DECLINED  = 1;    // Return code if he declines or doesn't accept license agreement
  /**
   * This is a separate code from DECLINED, and the two values differ, 3 against 1.
   */
  public static final int RC_DECLINED = 3;
  public static final int RC_LICENSE_INPUT_ERROR = 11;

  //Debug Variable
  public static final String DEBUG_PROPERTYNAME="debug";
  public static final String DEBUGFILE_PROPERTYNAME="debug_filename";

  //LAP Notices File Name
  public static final String NOTICESFILENAME="notices";
  public static final String NONIBMFILENAME="non_ibm_license";

  //instalanywhere defined variables
  //variable in the LAP.ini file to tell where the non external help files are located in the install image
  public static final String IA_LAHOME_VARNAME="LA_Home";
  //variable in the LAP.ini file to tell where the external help files are located on the system
  public static final String IA_LAEXTERNALHOME_VARNAME="LA_ExternalHome";

  //Names of the language sets
  public static final String LANGUAGE_SET_3_NAME = "3";
  public static final String LANGUAGE_SET_4_NAME = "4";
  public static final String LANGUAGE_SET_5_NAME = "5";

  /**
   * Refers to the set 5 name constant, so renaming that constant also changes the default.
   */
  public static final String DEFAULT_LANGUAGE_SET = LANGUAGE_SET_5_NAME;

  /**
   * This and the other primitive and String constants here are copied into calling classes when
   * they compile, so changing a value needs those classes recompiled too.
   */
  public static final boolean ALLOW_LANGUAGE_SET_OVERRIDE = true;  //whether or not we allow users to override the language set
  public static final String LANGUAGE_SET_OVERRIDE_VARNAME = "LAP.LanguageSet";
  /**
   * Holds sets 3 and 4 only, so the default set 5 is not among the override values.
   */
  public static final String[] OVERRIDE_LANGUAGE_SETS = {LANGUAGE_SET_3_NAME,LANGUAGE_SET_4_NAME};
}
