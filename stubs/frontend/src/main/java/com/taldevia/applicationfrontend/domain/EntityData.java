package com.taldevia.applicationfrontend.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import com.taldevia.datatype.color.Color;
import com.taldevia.datatype.email.Email;
import com.taldevia.datatype.filedata.FileData;
import com.taldevia.datatype.url.Url;

/**
 * Stand-in for the framework's entity data: the values of one entity keyed by lower-cased
 * property names, with typed accessors. A linked entity is kept as its id (Integer). Null means
 * unset; setting null clears the value. Any setter marks the data modified until it is saved.
 */
public class EntityData implements Serializable {
	private static final long serialVersionUID = 1L;

	private final Map<String, Object> values = new LinkedHashMap<>();
	private boolean modified;

	public Map<String, Object> getValues() {
		return values;
	}

	public boolean isModified() {
		return modified;
	}

	public void setModified(final boolean isModified) {
		this.modified = isModified;
	}

	/**
	 * Replaces the given values (read from the backend) without marking the data modified.
	 */
	public void load(final Map<String, Object> aValues) {
		values.putAll(aValues);
	}

	public Object getValue(final String aKey) {
		return values.get(aKey);
	}

	public void setValue(final String aKey, final Object aValue) {
		values.put(aKey, aValue);
		modified = true;
	}

	public String getString(final String aKey) {
		final Object aValue = values.get(aKey);
		return aValue == null ? null : aValue.toString();
	}

	public void setString(final String aKey, final String aValue) {
		setValue(aKey, aValue);
	}

	public Integer getInteger(final String aKey) {
		final Object aValue = values.get(aKey);
		if (aValue instanceof Number) {
			return ((Number) aValue).intValue();
		}
		return aValue == null ? null : Integer.valueOf(aValue.toString());
	}

	public void setInteger(final String aKey, final Integer aValue) {
		setValue(aKey, aValue);
	}

	public Long getLong(final String aKey) {
		final Object aValue = values.get(aKey);
		if (aValue instanceof Number) {
			return ((Number) aValue).longValue();
		}
		return aValue == null ? null : Long.valueOf(aValue.toString());
	}

	public void setLong(final String aKey, final Long aValue) {
		setValue(aKey, aValue);
	}

	public Double getDouble(final String aKey) {
		final Object aValue = values.get(aKey);
		if (aValue instanceof Number) {
			return ((Number) aValue).doubleValue();
		}
		return aValue == null ? null : Double.valueOf(aValue.toString());
	}

	public void setDouble(final String aKey, final Double aValue) {
		setValue(aKey, aValue);
	}

	public BigDecimal getBigDecimal(final String aKey) {
		final Object aValue = values.get(aKey);
		if (aValue instanceof BigDecimal) {
			return (BigDecimal) aValue;
		}
		return aValue == null ? null : new BigDecimal(aValue.toString());
	}

	public void setBigDecimal(final String aKey, final BigDecimal aValue) {
		setValue(aKey, aValue);
	}

	public Boolean getBoolean(final String aKey) {
		final Object aValue = values.get(aKey);
		if (aValue instanceof Boolean) {
			return (Boolean) aValue;
		}
		return aValue == null ? null : Boolean.valueOf(aValue.toString());
	}

	public void setBoolean(final String aKey, final Boolean aValue) {
		setValue(aKey, aValue);
	}

	public Date getDate(final String aKey) {
		return (Date) values.get(aKey);
	}

	public void setDate(final String aKey, final Date aValue) {
		setValue(aKey, aValue);
	}

	public Color getColor(final String aKey) {
		final Object aValue = values.get(aKey);
		if (aValue instanceof Color) {
			return (Color) aValue;
		}
		return aValue == null ? null : new Color(aValue.toString());
	}

	public void setColor(final String aKey, final Color aValue) {
		setValue(aKey, aValue);
	}

	public Email getEmail(final String aKey) {
		final Object aValue = values.get(aKey);
		if (aValue instanceof Email) {
			return (Email) aValue;
		}
		return aValue == null ? null : new Email(aValue.toString());
	}

	public void setEmail(final String aKey, final Email aValue) {
		setValue(aKey, aValue);
	}

	public Url getUrl(final String aKey) {
		final Object aValue = values.get(aKey);
		if (aValue instanceof Url) {
			return (Url) aValue;
		}
		return aValue == null ? null : new Url(aValue.toString());
	}

	public void setUrl(final String aKey, final Url aValue) {
		setValue(aKey, aValue);
	}

	public FileData getFileData(final String aKey) {
		return (FileData) values.get(aKey);
	}

	public void setFileData(final String aKey, final FileData aValue) {
		setValue(aKey, aValue);
	}
}
