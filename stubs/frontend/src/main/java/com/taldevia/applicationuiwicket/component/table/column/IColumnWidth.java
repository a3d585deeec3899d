package com.taldevia.applicationuiwicket.component.table.column;

/**
 * Stand-in for the framework's IColumnWidth: a table column's width in pixels.
 */
public interface IColumnWidth {
	int getWidth();
}
