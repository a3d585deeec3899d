package com.taldevia.applicationui.component.model;

import java.io.Serializable;

/**
 * Stand-in for the framework's ObjectModel: a value read (and written) on demand, which may fail.
 */
public interface ObjectModel<T> extends Serializable {
	T getObject() throws Exception;

	void setObject(T aValue) throws Exception;
}
