package com.taldevia.applicationfrontend.model.field;

import java.io.Serializable;

/**
 * Stand-in for the framework's FrontEndModelField: one field of an entity as the frontend sees
 * it. Its kind is a value of a Java type (Double, String, Color...), a link to another entity
 * (kept as that entity's id) or a relation to child entities.
 */
public class FrontEndModelField implements Serializable {
	private static final long serialVersionUID = 1L;

	public enum Kind { VALUE, LINK, CHILDREN }

	private final String name;
	private final Kind kind;
	private final Class<?> type;
	private final String propertyName;
	private final String targetEntity;
	private final MetaField field;
	/** For a relation, the field of the child that links to the parent; for a parent link, the parent's relation. */
	private String oppositeField;

	/**
	 * @param aType the value type (for a link, Integer)
	 * @param aPropertyName the backend's property name (camel case)
	 * @param aTargetEntity the linked entity, or the child entity of a relation; null for values
	 */
	public FrontEndModelField(final String aName, final Kind aKind, final Class<?> aType, final String aPropertyName, final String aTargetEntity, final boolean isEditable) {
		this.name = aName;
		this.kind = aKind;
		this.type = aType;
		this.propertyName = aPropertyName;
		this.targetEntity = aTargetEntity;
		this.field = new MetaField(new FieldProperties(new RightProperties(isEditable)));
	}

	public MetaField getField() {
		return field;
	}

	public String getName() {
		return name;
	}

	public boolean isLink() {
		return kind == Kind.LINK;
	}

	public boolean isChildren() {
		return kind == Kind.CHILDREN;
	}

	public Class<?> getType() {
		return type;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public String getTargetEntity() {
		return targetEntity;
	}

	public String getOppositeField() {
		return oppositeField;
	}

	public void setOppositeField(final String anOppositeField) {
		this.oppositeField = anOppositeField;
	}

	/**
	 * A link to the parent that holds this entity in one of its relations.
	 */
	public boolean isParentLink() {
		return kind == Kind.LINK && oppositeField != null;
	}
}
