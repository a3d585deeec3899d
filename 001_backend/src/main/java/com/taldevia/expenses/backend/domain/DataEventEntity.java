package com.taldevia.expenses.backend.domain;

import com.taldevia.applicationbackend.domain.BackendDataEventEntity;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.applicationmetamodel.model.entity.system.dataevent.DataEventType;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Common implementation for {@link DataEventEntity}
 */
@AnnotationGeneratedClass
@XmlRootElement(name = "dataEvent")
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name = "dataEvent")
@Table(name = "\"T_DATAEVENT\"")
public class DataEventEntity extends BackendDataEventEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * All columns of this entity are declared NOT NULL, so every field must be set before the row
	 * is written.
	 */
	@Column(name = "\"C_DATAID\"", nullable = false, unique = false)
	private Integer dataId = null;

	@Column(name = "\"C_DATANAME\"", nullable = false, unique = false)
	private String dataName = null;

	/**
	 * Unique across the table: inserting a second event with an existing key fails.
	 */
	@Column(name = "\"C_KEY\"", nullable = false, unique = true)
	private String key = null;

	/**
	 * Kept as text rather than a date type, so comparisons on it follow string rules.
	 */
	@Column(name = "\"C_TIME\"", nullable = false, unique = false)
	private String time = null;

	/**
	 * Stored by constant name. Renaming a DataEventType constant leaves existing rows unreadable;
	 * reordering constants does not.
	 */
	@Column(name = "\"C_TYPE\"", nullable = false, unique = false)
	@Enumerated(EnumType.STRING)
	private DataEventType type = null;

	/**
	 * Constructor
	 * 
	 * @throws Exception
	 */
	public DataEventEntity() throws Exception {

		super();
	}

	@Override
	public final String getEntityName() {

		return "dataEvent";
	}

	/**
	 * Get unboxed property {@link DataEventEntity#dataId}. Primitive values never
	 * return null
	 * 
	 * @param aDefaultValueWhenNull
	 * @return primitive dataId
	 */
	public int getDataIdPrimitive(int aDefaultValueWhenNull) {

		Integer aValue = this.getDataId();
		if (aValue != null) {
			return aValue;
		}
		return aDefaultValueWhenNull;
	}

	/**
	 * Set dataId discarding any class type information
	 * 
	 * @param aDataId
	 */
	public void setDataId(int aDataId) {

		setDataId(Integer.valueOf(aDataId));
	}

	/**
	 * Set dataId discarding any class type information
	 * 
	 * @param aDataId
	 */
	public void setDataId(BigDecimal aDataId) {

		if (aDataId != null) {
			// intValue drops the fraction and, out of int range, keeps only the low 32 bits: 2.9
			// becomes 2, and 2147483648 becomes -2147483648.
			setDataId(aDataId.intValue());
		} else {
			// The cast selects the Integer overload; a bare null would be ambiguous.
			setDataId((Integer) null);
		}
	}

	/**
	 * Get dataId discarding any class type information
	 * 
	 * @return dataId
	 */
	public BigDecimal getDataIdBigDecimal() {

		Integer aDataId = getDataId();
		if (aDataId != null) {
			// Exact, since every int fits in a long.
			return BigDecimal.valueOf(aDataId);
		}
		return null;
	}

	/**
	 * Get dataId discarding any class type information. Use given default value
	 * in case of null
	 * 
	 * @return dataId
	 */
	public BigDecimal getDataIdBigDecimal(int aDefaultValueWhenNull) {

		Integer aDataId = getDataId();
		if (aDataId != null) {
			return BigDecimal.valueOf(aDataId);
		}
		return BigDecimal.valueOf(aDefaultValueWhenNull);
	}

	/**
	 * Set property {@link DataEventEntity#dataId}. Use {@link #getDataId()} to
	 * get the raw value, use {@link #setDataId(int)} to set a non null value
	 * 
	 * @param aDataId
	 */
	public void setDataId(Integer aDataId) {

		this.dataId = aDataId;
	}

	/**
	 * Get property {@link DataEventEntity#dataId}
	 * 
	 * @return dataId
	 */
	public Integer getDataId() {

		return dataId;
	}

	/**
	 * Set property {@link DataEventEntity#dataName}. Use
	 * {@link #getDataName()} to get the raw value, use
	 * {@link #setDataName(String)} to set a non null value
	 * 
	 * @param aDataName
	 */
	public void setDataName(String aDataName) {

		this.dataName = aDataName;
	}

	/**
	 * Get property {@link DataEventEntity#dataName}
	 * 
	 * @return dataName
	 */
	public String getDataName() {

		return dataName;
	}

	/**
	 * Set property {@link DataEventEntity#key}. Use {@link #getKey()} to get
	 * the raw value, use {@link #setKey(String)} to set a non null value
	 * 
	 * @param aKey
	 */
	public void setKey(String aKey) {

		this.key = aKey;
	}

	/**
	 * Get property {@link DataEventEntity#key}
	 * 
	 * @return key
	 */
	public String getKey() {

		return key;
	}

	/**
	 * Set property {@link DataEventEntity#time}. Use {@link #getTime()} to get
	 * the raw value, use {@link #setTime(String)} to set a non null value
	 * 
	 * @param aTime
	 */
	public void setTime(String aTime) {

		this.time = aTime;
	}

	/**
	 * Get property {@link DataEventEntity#time}
	 * 
	 * @return time
	 */
	public String getTime() {

		return time;
	}

	/**
	 * Get property {@link DataEventEntity#type}
	 * 
	 * @return type
	 */
	public DataEventType getType() {

		return type;
	}

	/**
	 * Set property {@link DataEventEntity#type}. Use {@link #getType()} to get
	 * the raw value, use {@link #setType(DataEventType)} to set a non null
	 * value
	 * 
	 * @param aType
	 */
	public void setType(DataEventType aType) {

		this.type = aType;
	}

}
