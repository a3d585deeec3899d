package com.taldevia.applicationfrontend.data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationfrontend.model.FrontEndModel;
import com.taldevia.applicationfrontend.model.FrontEndModelEntity;
import com.taldevia.applicationfrontend.model.field.FrontEndModelField;
import com.taldevia.datatype.color.Color;
import com.taldevia.datatype.date.DateXmlAdapter;
import com.taldevia.datatype.email.Email;
import com.taldevia.datatype.filedata.FileData;
import com.taldevia.datatype.url.Url;

/**
 * Stand-in for the framework's data manager of a session: reads and writes entities through the
 * backend's REST API (/api/ENTITY/...) with the session's token.
 * <p>
 * Within a session one (entity, id) is one FrontendEntity instance: a read refreshes the instance
 * already held, unless it has changes not yet saved, which are kept.
 */
public class DataManager implements Serializable {
	private static final long serialVersionUID = 1L;

	/** Per entity, the backend's property names keyed by their lower-cased form. */
	private static final Map<String, Map<String, String>> PROPERTY_NAMES = new ConcurrentHashMap<>();

	private final String token;
	private final Map<String, FrontendEntity> entities = new HashMap<>();

	/**
	 * @param aToken the token of the signed-in user; null allows the public (facade) reads only
	 */
	public DataManager(final String aToken) {
		this.token = aToken;
	}

	/**
	 * A new, unsaved entity as the backend makes it (GET /api/E/new); its id is null until saved.
	 */
	public FrontendEntity create(final String anEntityName) throws Exception {
		final FrontendEntity anEntity = new FrontendEntity(anEntityName);
		final JsonNode aJson = client().get(token, "api", anEntityName, "new");
		if (aJson != null && aJson.isObject()) {
			anEntity.getData().load(fromJson(anEntityName, aJson));
		}
		anEntity.getData().getValues().remove(FrontendEntity.FIELD_ID);
		return anEntity;
	}

	/**
	 * The entity, or null when none has this id.
	 */
	public synchronized FrontendEntity get(final String anEntityName, final Integer anId) throws Exception {
		if (anId == null) {
			return null;
		}
		final JsonNode aJson = client().get(token, "api", anEntityName, String.valueOf(anId));
		return aJson != null && aJson.isObject() ? merge(anEntityName, aJson) : null;
	}

	/**
	 * Every entity the backend gives to the signed-in user; never null.
	 */
	public synchronized FrontendEntity[] getAll(final String anEntityName) throws Exception {
		return mergeAll(anEntityName, client().get(token, "api", anEntityName, "all"));
	}

	/**
	 * The entity whose fields have the given values (paired by position), or null. One field is
	 * asked of the backend's lookup (/api/E/FIELD/VALUE); otherwise, or when the backend has no such
	 * lookup, the children of the parent named among the fields, or all entities, are filtered.
	 */
	public synchronized FrontendEntity getUnique(final String anEntityName, final String[] aFields, final Object[] aValues) throws Exception {
		if (aFields.length == 1 && aValues[0] != null) {
			try {
				final JsonNode aJson = client().get(token, "api", anEntityName, aFields[0], String.valueOf(aValues[0]));
				return aJson != null && aJson.isObject() ? merge(anEntityName, aJson) : null;
			} catch (final BackendException e) {
				if (e.isAuthenticationError()) {
					throw e;
				}
			}
		}
		FrontendEntity[] aCandidates = null;
		for (int i = 0; i < aFields.length && aCandidates == null; i++) {
			final FrontEndModelField aField = FrontEndModel.getInstance().getField(anEntityName, aFields[i]);
			if (aField.isParentLink() && aValues[i] != null) {
				aCandidates = getChilds(aField.getTargetEntity(), Integer.valueOf(aValues[i].toString()), aField.getOppositeField());
			}
		}
		if (aCandidates == null) {
			aCandidates = getAll(anEntityName);
		}
		for (final FrontendEntity aCandidate : aCandidates) {
			boolean isMatching = true;
			for (int i = 0; i < aFields.length; i++) {
				final Object aValue = aCandidate.getData().getValue(aFields[i]);
				isMatching &= Objects.equals(aValue == null ? null : aValue.toString(), aValues[i] == null ? null : aValues[i].toString());
			}
			if (isMatching) {
				return aCandidate;
			}
		}
		return null;
	}

	/**
	 * The children of a parent in one of its relations (/api/CHILD/all/PARENTFIELD/ID).
	 */
	public synchronized FrontendEntity[] getChilds(final String aParentEntityName, final Integer aParentId, final String aRelation) throws Exception {
		final FrontEndModelField aField = FrontEndModel.getInstance().getField(aParentEntityName, aRelation);
		if (!aField.isChildren() || aField.getOppositeField() == null) {
			throw new Exception(aParentEntityName + "." + aRelation + " is not a relation to child entities");
		}
		if (aParentId == null) {
			return new FrontendEntity[0];
		}
		return mergeAll(aField.getTargetEntity(), client().get(token, "api", aField.getTargetEntity(), "all", aField.getOppositeField(), String.valueOf(aParentId)));
	}

	/**
	 * All entities of the backend's public facade (/api/facade/E/all), read without the token.
	 */
	public FrontendEntity[] getAllFacade(final String anEntityName) throws Exception {
		final JsonNode aJson = client().get(null, "api", "facade", anEntityName, "all");
		final List<FrontendEntity> aResult = new ArrayList<>();
		if (aJson != null) {
			for (final JsonNode anElement : aJson) {
				aResult.add(build(anEntityName, anElement));
			}
		}
		return aResult.toArray(new FrontendEntity[0]);
	}

	public FrontendEntity getFacade(final String anEntityName, final Integer anId) throws Exception {
		final JsonNode aJson = anId == null ? null : client().get(null, "api", "facade", anEntityName, String.valueOf(anId));
		return aJson != null && aJson.isObject() ? build(anEntityName, aJson) : null;
	}

	/**
	 * Stores the entity (POST /api/E/add); a new entity gets its id. The relations the backend
	 * holds are sent back with it, so that saving a parent keeps its children.
	 */
	public synchronized void save(final FrontendEntity anEntity) throws Exception {
		final String anEntityName = anEntity.getEntityName();
		final FrontEndModelEntity aModel = FrontEndModel.getInstance().getEntity(anEntityName);
		final ObjectNode aBody = toJson(anEntity);
		if (anEntity.getEntityId() != null) {
			copyRelations(aModel, anEntity.getEntityId(), aBody);
		}
		final JsonNode anAnswer = client().post(token, aBody, "api", anEntityName, "add");
		final JsonNode anId = anAnswer == null ? null : anAnswer.path("values").get("id");
		if (anId == null || anId.isNull()) {
			throw new Exception("The backend did not give the id of the saved " + anEntityName);
		}
		saved(anEntity, Integer.valueOf(anId.asText()));
	}

	private void saved(final FrontendEntity anEntity, final Integer anId) {
		anEntity.getData().getValues().put(FrontendEntity.FIELD_ID, anId);
		anEntity.getData().setModified(false);
		entities.put(anEntity.getEntityName() + "#" + anId, anEntity);
	}

	/**
	 * Puts into aBody the relations (arrays of children) of the entity as the backend holds them.
	 */
	private void copyRelations(final FrontEndModelEntity aModel, final Integer anId, final ObjectNode aBody) throws Exception {
		boolean hasRelations = false;
		for (final FrontEndModelField aField : aModel.getFields()) {
			hasRelations |= aField.isChildren();
		}
		if (!hasRelations) {
			return;
		}
		final JsonNode aCurrent = client().get(token, "api", aModel.getName(), String.valueOf(anId));
		if (aCurrent == null) {
			return;
		}
		for (final Iterator<Map.Entry<String, JsonNode>> aProperties = aCurrent.fields(); aProperties.hasNext();) {
			final Map.Entry<String, JsonNode> aProperty = aProperties.next();
			final FrontEndModelField aField = aModel.getField(aProperty.getKey().toLowerCase());
			if (aField != null && aField.isChildren()) {
				aBody.set(aProperty.getKey(), aProperty.getValue());
			}
		}
	}

	private FrontendEntity[] mergeAll(final String anEntityName, final JsonNode aJson) throws Exception {
		final List<FrontendEntity> aResult = new ArrayList<>();
		if (aJson != null) {
			for (final JsonNode anElement : aJson) {
				aResult.add(merge(anEntityName, anElement));
			}
		}
		return aResult.toArray(new FrontendEntity[0]);
	}

	/**
	 * The session's instance of the entity, refreshed with the JSON unless it has unsaved changes.
	 */
	private FrontendEntity merge(final String anEntityName, final JsonNode aJson) throws Exception {
		final Map<String, Object> aValues = fromJson(anEntityName, aJson);
		final Integer anId = (Integer) aValues.get(FrontendEntity.FIELD_ID);
		if (anId == null) {
			return build(anEntityName, aJson);
		}
		final String aKey = anEntityName + "#" + anId;
		FrontendEntity anEntity = entities.get(aKey);
		if (anEntity == null) {
			anEntity = new FrontendEntity(anEntityName);
			entities.put(aKey, anEntity);
			anEntity.getData().load(aValues);
		} else if (!anEntity.getData().isModified()) {
			anEntity.getData().load(aValues);
		}
		return anEntity;
	}

	private FrontendEntity build(final String anEntityName, final JsonNode aJson) throws Exception {
		final FrontendEntity anEntity = new FrontendEntity(anEntityName);
		anEntity.getData().load(fromJson(anEntityName, aJson));
		return anEntity;
	}

	/**
	 * The values of the model's fields found in the JSON, keyed by lower-cased property name; a
	 * linked entity gives its id; relations are left out.
	 */
	private Map<String, Object> fromJson(final String anEntityName, final JsonNode aJson) throws Exception {
		final FrontEndModelEntity aModel = FrontEndModel.getInstance().getEntity(anEntityName);
		final Map<String, String> aNames = PROPERTY_NAMES.computeIfAbsent(anEntityName, aName -> new ConcurrentHashMap<>());
		final Map<String, Object> aValues = new LinkedHashMap<>();
		for (final Iterator<Map.Entry<String, JsonNode>> aProperties = aJson.fields(); aProperties.hasNext();) {
			final Map.Entry<String, JsonNode> aProperty = aProperties.next();
			final String aKey = aProperty.getKey().toLowerCase();
			final FrontEndModelField aField = aModel.getField(aKey);
			if (aField != null && !aField.isChildren()) {
				aNames.put(aKey, aProperty.getKey());
				aValues.put(aKey, toValue(aField, aProperty.getValue()));
			}
		}
		return aValues;
	}

	private Object toValue(final FrontEndModelField aField, final JsonNode aNode) throws Exception {
		if (aNode == null || aNode.isNull()) {
			return null;
		}
		if (aField.isLink()) {
			final JsonNode anId = aNode.isObject() ? aNode.get("id") : aNode;
			return anId == null || anId.isNull() ? null : Integer.valueOf(anId.asText());
		}
		final Class<?> aType = aField.getType();
		if (aType == FileData.class) {
			return client().getMapper().treeToValue(aNode, FileData.class);
		}
		final String aText = aNode.isValueNode() ? aNode.asText() : aNode.toString();
		if (aType == String.class) {
			return aText;
		}
		if (aText.isEmpty()) {
			return null;
		}
		if (aType == Integer.class) {
			return Integer.valueOf(aText);
		} else if (aType == Long.class) {
			return Long.valueOf(aText);
		} else if (aType == Double.class) {
			return Double.valueOf(aText);
		} else if (aType == BigDecimal.class) {
			return new BigDecimal(aText);
		} else if (aType == Boolean.class) {
			return Boolean.valueOf(aText);
		} else if (aType == Date.class) {
			return aNode.isNumber() ? new Date(aNode.asLong()) : parseDate(aText);
		} else if (aType == Color.class) {
			return new Color(aText);
		} else if (aType == Email.class) {
			return new Email(aText);
		} else if (aType == Url.class) {
			return new Url(aText);
		}
		return aText;
	}

	/**
	 * The entity as the backend reads it: its values under the backend's property names, a link (to a
	 * parent too) as {"id": N}.
	 */
	private ObjectNode toJson(final FrontendEntity anEntity) throws Exception {
		final FrontEndModelEntity aModel = FrontEndModel.getInstance().getEntity(anEntity.getEntityName());
		final Map<String, String> aNames = PROPERTY_NAMES.getOrDefault(anEntity.getEntityName(), new HashMap<>());
		final ObjectNode aJson = client().getMapper().createObjectNode();
		for (final Map.Entry<String, Object> anEntry : anEntity.getData().getValues().entrySet()) {
			final FrontEndModelField aField = aModel.getField(anEntry.getKey());
			if (aField == null || aField.isChildren()) {
				continue;
			}
			final String aName = aNames.getOrDefault(anEntry.getKey(), aField.getPropertyName());
			final Object aValue = anEntry.getValue();
			if (aValue == null) {
				if (!FrontendEntity.FIELD_ID.equals(anEntry.getKey())) {
					aJson.putNull(aName);
				}
			} else if (aField.isLink()) {
				aJson.putObject(aName).put("id", Integer.valueOf(aValue.toString()));
			} else if (aValue instanceof Date) {
				aJson.put(aName, new DateXmlAdapter().marshal((Date) aValue));
			} else if (aValue instanceof Color) {
				aJson.put(aName, ((Color) aValue).getHexa());
			} else if (aValue instanceof Email || aValue instanceof Url) {
				aJson.put(aName, aValue.toString());
			} else {
				aJson.set(aName, client().getMapper().valueToTree(aValue));
			}
		}
		return aJson;
	}

	private static Date parseDate(final String aText) throws Exception {
		try {
			return new DateXmlAdapter().unmarshal(aText);
		} catch (final Exception e) {
			try {
				return Date.from(OffsetDateTime.parse(aText).toInstant());
			} catch (final Exception anOther) {
				return Date.from(LocalDateTime.parse(aText).atZone(ZoneId.systemDefault()).toInstant());
			}
		}
	}

	private static BackendClient client() {
		return BackendClient.getInstance();
	}
}
