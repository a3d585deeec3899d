package com.taldevia.applicationfrontend.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.taldevia.applicationfrontend.model.field.FrontEndModelField;

/**
 * Stand-in for the framework's model entity: the fields of one entity, in their declared order.
 */
public class FrontEndModelEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	public static final String FIELD_ID = "id";
	public static final String FIELD_CREATIONDATE = "creationdate";
	public static final String FIELD_MODIFICATIONDATE = "modificationdate";

	private final String name;
	private final Map<String, FrontEndModelField> fields = new LinkedHashMap<>();

	public FrontEndModelEntity(final String aName) {
		this.name = aName;
	}

	public String getName() {
		return name;
	}

	public void addField(final FrontEndModelField aField) {
		fields.put(aField.getName(), aField);
	}

	public FrontEndModelField getField(final String aName) {
		return fields.get(aName);
	}

	public List<FrontEndModelField> getFields() {
		return new ArrayList<>(fields.values());
	}

	/**
	 * The fields a user sees and edits: all but the id, the two dates and the relations.
	 */
	public List<FrontEndModelField> getDisplayFields() {
		final List<FrontEndModelField> aFields = new ArrayList<>();
		for (final FrontEndModelField aField : fields.values()) {
			if (!isTechnical(aField.getName()) && !aField.isChildren()) {
				aFields.add(aField);
			}
		}
		return aFields;
	}

	public static boolean isTechnical(final String aFieldName) {
		return FIELD_ID.equals(aFieldName) || FIELD_CREATIONDATE.equals(aFieldName) || FIELD_MODIFICATIONDATE.equals(aFieldName);
	}
}
