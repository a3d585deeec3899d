package com.taldevia.util.file;

/**
 * Stand-in for the framework's FileUtil.
 */
public class FileUtil {
	/**
	 * The text after the last dot, lower-cased ("report.PDF" gives "pdf"); a name without a dot
	 * is taken as the extension itself ("pdf" gives "pdf").
	 */
	public static String getFileExtension(final String aName) {
		return aName.substring(aName.lastIndexOf('.') + 1).toLowerCase();
	}
}
