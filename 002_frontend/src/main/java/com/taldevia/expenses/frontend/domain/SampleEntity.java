/*
 * Wraps a frontend entity of type "sample" that holds one field of each supported value kind:
 * boolean, three date fields, file data, BigDecimal, double, integer, long, color, email and
 * several strings. Each field has one boxed or object getter and setter that use the typed data
 * accessor matching that kind under a fixed lowercase key. Numeric fields also get primitive,
 * default-taking and BigDecimal overloads, which convert and then delegate to that single storage
 * pair. Creating a new instance goes through the current session's data manager.
 */
package com.taldevia.expenses.frontend.domain;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationfrontend.wicket.domain.WicketFrontendEntityWrapper;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.applicationuiwicket.session.WicketSession;
import com.taldevia.datatype.color.Color;
import com.taldevia.datatype.email.Email;
import com.taldevia.datatype.filedata.FileData;
import com.taldevia.datatype.url.Url;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@AnnotationGeneratedClass
@SuppressWarnings("javadoc")
public class SampleEntity extends WicketFrontendEntityWrapper {

	private static final long serialVersionUID = 1L;

	/**
	 * Needs an active WicketSession to create the new "sample" record; failures propagate as
	 * Exception.
	 */
	public	SampleEntity () throws Exception {

		super(WicketSession.getSession().getDataManager().create("sample"));

	}

	public	SampleEntity (FrontendEntity anEntity) {

		super(anEntity);

	}

	/**
	 * A null input gives null instead of an empty list; wrapping keeps input order and does not
	 * skip null elements.
	 */
	public	static	List	<SampleEntity> buildList (FrontendEntity [] anEntities) {

		if	(anEntities != null) {

			List	<SampleEntity> aWrappers = new ArrayList	<SampleEntity> ();

			for	(int i = 0; i < anEntities.length; i++) {

				aWrappers.add(new SampleEntity(anEntities [i]));

			}

			return aWrappers;

		}

		return null;

	}

	/**
	 * The result has exactly the input's length; a null input gives null.
	 */
	public	static	SampleEntity [] buildArray (FrontendEntity [] anEntities) {

		if	(anEntities != null) {

			SampleEntity [] aWrappers = new SampleEntity [anEntities.length];

			for	(int i = 0; i < anEntities.length; i++) {

				aWrappers [i] = new SampleEntity(anEntities [i]);

			}

			return aWrappers;

		}

		return null;

	}

	/**
	 * When the flag is unset, the caller's default is returned, e.g. false for
	 * isBOOLEAN_booleanPrimitive(false).
	 */
	public	boolean	isBOOLEAN_booleanPrimitive (boolean aDefaultValue) {

		Boolean	aValue = isBOOLEAN_boolean();

		if	(aValue != null) {

			return	aValue;

		}

		return	aDefaultValue;

	}

	public	void		setBOOLEAN_boolean (boolean aBOOLEAN_boolean) {

		this.setBOOLEAN_boolean(Boolean.valueOf(aBOOLEAN_boolean));

	}

	public	void		setBOOLEAN_boolean (Boolean aBOOLEAN_boolean) {

		entity.getData().setBoolean("boolean_boolean", aBOOLEAN_boolean);

	}

	public	Boolean isBOOLEAN_boolean () {

		return	entity.getData().getBoolean("boolean_boolean");

	}

	/**
	 * The date, time and timestamp fields all hold java.util.Date and use the same setDate call;
	 * only the key differs.
	 */
	public	void		setDATE_date (Date aDATE_date) {

		entity.getData().setDate("date_date", aDATE_date);

	}

	public	Date getDATE_date () {

		return	entity.getData().getDate("date_date");

	}

	public	void		setDATE_time (Date aDATE_time) {

		entity.getData().setDate("date_time", aDATE_time);

	}

	public	Date getDATE_time () {

		return	entity.getData().getDate("date_time");

	}

	public	void		setDATE_timestamp (Date aDATE_timestamp) {

		entity.getData().setDate("date_timestamp", aDATE_timestamp);

	}

	public	Date getDATE_timestamp () {

		return	entity.getData().getDate("date_timestamp");

	}

	/**
	 * File data is handed to the data store as the FileData object itself.
	 */
	public	void		setFILEDATA_filedata (FileData aFILEDATA_filedata) {

		entity.getData().setFileData("filedata_filedata", aFILEDATA_filedata);

	}

	public	FileData getFILEDATA_filedata () {

		return	entity.getData().getFileData("filedata_filedata");

	}

	/**
	 * There is no BigDecimal.valueOf(int), so the int widens to long, giving scale 0: 5 is stored
	 * as 5.
	 */
	public	void		setNUMBER_bigdecimal (int aNUMBER_bigdecimal) {

		this.setNUMBER_bigdecimal(BigDecimal.valueOf(aNUMBER_bigdecimal));

	}

	public	void		setNUMBER_bigdecimal (double aNUMBER_bigdecimal) {

		// BigDecimal.valueOf(double) goes through the double's decimal string, so 0.1 is stored as
		// 0.1 and 2.0 as 2.0, with scale 1.
		this.setNUMBER_bigdecimal(BigDecimal.valueOf(aNUMBER_bigdecimal));

	}

	public	void		setNUMBER_bigdecimal (long aNUMBER_bigdecimal) {

		this.setNUMBER_bigdecimal(BigDecimal.valueOf(aNUMBER_bigdecimal));

	}

	/**
	 * A non-null value is unboxed and sent to the int overload; null clears the field.
	 */
	public	void		setNUMBER_bigdecimal (Integer aNUMBER_bigdecimal) {

		if	(aNUMBER_bigdecimal != null) {

			this.setNUMBER_bigdecimal(aNUMBER_bigdecimal.intValue());

		} else {

			// The cast selects the BigDecimal overload, because a bare null would match the
			// Integer, Double, Long and BigDecimal setters alike.
			this.setNUMBER_bigdecimal((BigDecimal)null);

		}

	}

	public	void		setNUMBER_bigdecimal (Double aNUMBER_bigdecimal) {

		if	(aNUMBER_bigdecimal != null) {

			this.setNUMBER_bigdecimal(aNUMBER_bigdecimal.doubleValue());

		} else {

			this.setNUMBER_bigdecimal((BigDecimal)null);

		}

	}

	public	void		setNUMBER_bigdecimal (Long aNUMBER_bigdecimal) {

		if	(aNUMBER_bigdecimal != null) {

			this.setNUMBER_bigdecimal(aNUMBER_bigdecimal.longValue());

		} else {

			this.setNUMBER_bigdecimal((BigDecimal)null);

		}

	}

	/**
	 * Every setNUMBER_bigdecimal overload ends here, so this is the only place that writes
	 * "number_bigdecimal".
	 */
	public	void		setNUMBER_bigdecimal (BigDecimal aNUMBER_bigdecimal) {

		entity.getData().setBigDecimal("number_bigdecimal", aNUMBER_bigdecimal);

	}

	public	BigDecimal getNUMBER_bigdecimal () {

		return	entity.getData().getBigDecimal("number_bigdecimal");

	}

	public	double	getNUMBER_doublePrimitive (double aDefaultValue) {

		Double	aValue = getNUMBER_double();

		if	(aValue != null) {

			return	aValue;

		}

		return	aDefaultValue;

	}

	public	void		setNUMBER_double (double aNUMBER_double) {

		this.setNUMBER_double(Double.valueOf(aNUMBER_double));

	}

	/**
	 * A null BigDecimal clears the field; other values are narrowed to double and lose digits
	 * beyond its precision.
	 */
	public	void		setNUMBER_double (BigDecimal aNUMBER_double) {

		if	(aNUMBER_double != null) {

			this.setNUMBER_double(aNUMBER_double.doubleValue());

		} else {

			this.setNUMBER_double((Double)null);

		}

	}

	/**
	 * Returns null when the field is unset; otherwise converts through the double's decimal
	 * string.
	 */
	public	BigDecimal	getNUMBER_doubleBigDecimal () {

		Double	aNUMBER_double = getNUMBER_double();

		if	(aNUMBER_double != null) {

			return	BigDecimal.valueOf(aNUMBER_double.doubleValue());

		}

		return null;

	}

	/**
	 * Never returns null; an unset field yields BigDecimal.valueOf(aDefaultValue).
	 */
	public	BigDecimal	getNUMBER_doubleBigDecimal (double aDefaultValue) {

		Double	aNUMBER_double = getNUMBER_double();

		if	(aNUMBER_double != null) {

			return	BigDecimal.valueOf(aNUMBER_double.doubleValue());

		}

		return	BigDecimal.valueOf(aDefaultValue);

	}

	public	void		setNUMBER_double (Double aNUMBER_double) {

		entity.getData().setDouble("number_double", aNUMBER_double);

	}

	public	Double getNUMBER_double () {

		return	entity.getData().getDouble("number_double");

	}

	/**
	 * Returns the stored integer, or aDefaultValue when "number_integer" is unset.
	 */
	public	int	getNUMBER_integerPrimitive (int aDefaultValue) {

		Integer	aValue = getNUMBER_integer();

		if	(aValue != null) {

			return	aValue;

		}

		return	aDefaultValue;

	}

	public	void		setNUMBER_integer (int aNUMBER_integer) {

		this.setNUMBER_integer(Integer.valueOf(aNUMBER_integer));

	}

	/**
	 * BigDecimal.intValue drops the fraction, so 7.9 stores 7. Values outside int range keep only
	 * the low-order 32 bits, as intValue defines.
	 */
	public	void		setNUMBER_integer (BigDecimal aNUMBER_integer) {

		if	(aNUMBER_integer != null) {

			this.setNUMBER_integer(aNUMBER_integer.intValue());

		} else {

			this.setNUMBER_integer((Integer)null);

		}

	}

	public	BigDecimal	getNUMBER_integerBigDecimal () {

		Integer	aNUMBER_integer = getNUMBER_integer();

		if	(aNUMBER_integer != null) {

			return	BigDecimal.valueOf(aNUMBER_integer.intValue());

		}

		return null;

	}

	/**
	 * An unset field returns the default with scale 0, e.g. 3 becomes 3.
	 */
	public	BigDecimal	getNUMBER_integerBigDecimal (int aDefaultValue) {

		Integer	aNUMBER_integer = getNUMBER_integer();

		if	(aNUMBER_integer != null) {

			return	BigDecimal.valueOf(aNUMBER_integer.intValue());

		}

		return	BigDecimal.valueOf(aDefaultValue);

	}

	public	void		setNUMBER_integer (Integer aNUMBER_integer) {

		entity.getData().setInteger("number_integer", aNUMBER_integer);

	}

	public	Integer getNUMBER_integer () {

		return	entity.getData().getInteger("number_integer");

	}

	public	long	getNUMBER_longPrimitive (long aDefaultValue) {

		Long	aValue = getNUMBER_long();

		if	(aValue != null) {

			return	aValue;

		}

		return	aDefaultValue;

	}

	public	void		setNUMBER_long (long aNUMBER_long) {

		this.setNUMBER_long(Long.valueOf(aNUMBER_long));

	}

	/**
	 * BigDecimal.longValue drops the fraction, so -2.5 stores -2. Values beyond long range keep
	 * only the low-order 64 bits.
	 */
	public	void		setNUMBER_long (BigDecimal aNUMBER_long) {

		if	(aNUMBER_long != null) {

			this.setNUMBER_long(aNUMBER_long.longValue());

		} else {

			this.setNUMBER_long((Long)null);

		}

	}

	public	BigDecimal	getNUMBER_longBigDecimal () {

		Long	aNUMBER_long = getNUMBER_long();

		if	(aNUMBER_long != null) {

			return	BigDecimal.valueOf(aNUMBER_long.longValue());

		}

		return null;

	}

	/**
	 * Never returns null; an unset field gives the default as a BigDecimal with scale 0.
	 */
	public	BigDecimal	getNUMBER_longBigDecimal (long aDefaultValue) {

		Long	aNUMBER_long = getNUMBER_long();

		if	(aNUMBER_long != null) {

			return	BigDecimal.valueOf(aNUMBER_long.longValue());

		}

		return	BigDecimal.valueOf(aDefaultValue);

	}

	public	void		setNUMBER_long (Long aNUMBER_long) {

		entity.getData().setLong("number_long", aNUMBER_long);

	}

	public	Long getNUMBER_long () {

		return	entity.getData().getLong("number_long");

	}

	/**
	 * Color, email and URL values are stored through their own typed accessors rather than as
	 * plain strings.
	 */
	public	void		setSTRING_color (Color aSTRING_color) {

		entity.getData().setColor("string_color", aSTRING_color);

	}

	public	Color getSTRING_color () {

		return	entity.getData().getColor("string_color");

	}

	public	void		setSTRING_email (Email aSTRING_email) {

		entity.getData().setEmail("string_email", aSTRING_email);

	}

	public	Email getSTRING_email () {

		return	entity.getData().getEmail("string_email");

	}

	/**
	 * Uses the same setString storage as the other text fields.
	 */
	public	void		setSTRING_password (String aSTRING_password) {

		entity.getData().setString("string_password", aSTRING_password);

	}

	public	String getSTRING_password () {

		return	entity.getData().getString("string_password");

	}

	public	void		setSTRING_text (String aSTRING_text) {

		entity.getData().setString("string_text", aSTRING_text);

	}

	public	String getSTRING_text () {

		return	entity.getData().getString("string_text");

	}

	/**
	 * Differs from string_text only by its key; both are plain strings.
	 */
	public	void		setSTRING_textarea (String aSTRING_textarea) {

		entity.getData().setString("string_textarea", aSTRING_textarea);

	}

	public	String getSTRING_textarea () {

		return	entity.getData().getString("string_textarea");

	}

	/**
	 * The URL is stored through setUrl as a Url object.
	 */
	public	void		setSTRING_url (Url aSTRING_url) {

		entity.getData().setUrl("string_url", aSTRING_url);

	}

	public	Url getSTRING_url () {

		return	entity.getData().getUrl("string_url");

	}

}
