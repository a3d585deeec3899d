package com.taldevia.excel;

/**
 * Stand-in for the framework's ExcelColumn: one named column that an ExcelDataImporter expects.
 */
public class ExcelColumn {
	private final String name;
	private final boolean optional;
	private final String defaultValue;

	/**
	 * @param aName the column name, as written in the header row
	 * @param anOptional true when the column may be absent from the sheet or empty in a line
	 * @param aKey true when the column identifies the line; the importer does not use it
	 * @param aDefaultValue the text read from an empty cell of this column, or null
	 */
	public ExcelColumn(final String aName, final boolean anOptional, final boolean aKey, final String aDefaultValue) {
		this.name = aName;
		this.optional = anOptional;
		this.defaultValue = aDefaultValue;
	}

	public String getName() {
		return name;
	}

	public boolean isOptional() {
		return optional;
	}

	public String getDefaultValue() {
		return defaultValue;
	}
}
