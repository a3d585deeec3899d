package com.taldevia.applicationbackend.json;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Stand-in for the framework's EntityList: a list of entities, written in JSON as an array.
 */
public class EntityList<T> implements Iterable<T> {
	private final List<T> list;

	@JsonCreator(mode = JsonCreator.Mode.DELEGATING)
	public EntityList(final List<T> aList) {
		this.list = aList == null ? new ArrayList<>() : aList;
	}

	@JsonValue
	public List<T> getList() {
		return list;
	}

	@Override
	public Iterator<T> iterator() {
		return list.iterator();
	}
}
