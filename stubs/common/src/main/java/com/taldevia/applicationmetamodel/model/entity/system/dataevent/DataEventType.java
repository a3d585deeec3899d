package com.taldevia.applicationmetamodel.model.entity.system.dataevent;

/**
 * Stand-in for the framework's DataEventType: what happened to a piece of data.
 */
public enum DataEventType {
	CREATE, UPDATE, DELETE
}
