/*
 * Maps one record per supported datatype to the T_SAMPLE table and to a "sample" XML element. It
 * holds one field for each of a boolean, three dates, file data spread over two columns, four
 * numeric types and string-based color, email, password, text, textarea and URL values. The date,
 * Double, email and URL fields become XML attributes through their adapters. Each numeric field
 * has overloaded setters that convert their argument and end in the single setter that assigns the
 * field. Numeric getters return the wrapper, a primitive with a fallback, or a BigDecimal.
 */
package com.taldevia.expenses.backend.domain;

import com.taldevia.applicationbackend.domain.BackendEntity;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.datatype.color.Color;
import com.taldevia.datatype.date.DateXmlAdapter;
import com.taldevia.datatype.email.Email;
import com.taldevia.datatype.email.EmailXmlAdapter;
import com.taldevia.datatype.filedata.FileData;
import com.taldevia.datatype.number.DoubleXmlAdapter;
import com.taldevia.datatype.url.Url;
import com.taldevia.datatype.url.UrlXmlAdapter;

import java.io.File;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.hibernate.annotations.Columns;

/**
 * Sample entity "Sample"
 */
@AnnotationGeneratedClass
@XmlRootElement(name = "sample")
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name = "sample")
@Table(name = "\"T_SAMPLE\"")
public class SampleEntity extends BackendEntity {
	// Default
	
	// serialVersionUID
	private static final long serialVersionUID =
		1L;
	
	// Field attributes
	
	// Field attribute "Boolean Boolean"
	@Column(
		name = "\"C_BOOLEAN_BOOLEAN\"",
		nullable = true,
		unique = false
	)
	private Boolean BOOLEAN_boolean = null;
	
	// Field attribute "Date Date"
	@XmlAttribute
	@XmlJavaTypeAdapter(DateXmlAdapter.class)
	@Column(
		name = "\"C_DATE_DATE\"",
		nullable = true,
		unique = false
	)
	private Date DATE_date = null;
	
	// Field attribute "Date Time"
	@XmlAttribute
	@XmlJavaTypeAdapter(DateXmlAdapter.class)
	@Column(
		name = "\"C_DATE_TIME\"",
		nullable = true,
		unique = false
	)
	private Date DATE_time = null;
	
	// Field attribute "Date Timestamp"
	@XmlAttribute
	@XmlJavaTypeAdapter(DateXmlAdapter.class)
	@Column(
		name = "\"C_DATE_TIMESTAMP\"",
		nullable = true,
		unique = false
	)
	private Date DATE_timestamp = null;
	
	// Field attribute "FileData Filedata"
	@Columns(
		columns = {
			@Column(
				name = "\"C_FILEDATA_FILEDATA_EXTENSION\""
			),
			@Column(
				name = "\"C_FILEDATA_FILEDATA_DATA\"",
				length = Integer.MAX_VALUE
			)
		}
	)
	private FileData FILEDATA_filedata = null;
	
	// Field attribute "Number BigDecimal"
	@Column(
		name = "\"C_NUMBER_BIGDECIMAL\"",
		nullable = true,
		unique = false
	)
	private BigDecimal NUMBER_bigdecimal = null;
	
	// Field attribute "Number Double"
	@XmlAttribute
	@XmlJavaTypeAdapter(DoubleXmlAdapter.class)
	@Column(
		name = "\"C_NUMBER_DOUBLE\"",
		nullable = true,
		unique = false
	)
	private Double NUMBER_double = null;
	
	// Field attribute "Number Integer"
	@Column(
		name = "\"C_NUMBER_INTEGER\"",
		nullable = true,
		unique = false
	)
	private Integer NUMBER_integer = null;
	
	// Field attribute "Number Long"
	@Column(
		name = "\"C_NUMBER_LONG\"",
		nullable = true,
		unique = false
	)
	private Long NUMBER_long = null;
	
	// Field attribute "String Color"
	@Column(
		name = "\"C_STRING_COLOR\"",
		nullable = true,
		unique = false
	)
	private Color STRING_color = null;
	
	// Field attribute "String Email"
	@XmlAttribute
	@XmlJavaTypeAdapter(EmailXmlAdapter.class)
	@Column(
		name = "\"C_STRING_EMAIL\"",
		nullable = true,
		unique = false
	)
	private Email STRING_email = null;
	
	// Field attribute "String Password"
	@Column(
		name = "\"C_STRING_PASSWORD\"",
		nullable = true,
		unique = false
	)
	private String STRING_password = null;
	
	// Field attribute "String Text"
	@Column(
		name = "\"C_STRING_TEXT\"",
		nullable = true,
		unique = false
	)
	private String STRING_text = null;
	
	// Field attribute "String Textarea"
	@Column(
		name = "\"C_STRING_TEXTAREA\"",
		nullable = true,
		unique = false
	)
	private String STRING_textarea = null;
	
	// Field attribute "String URL"
	@XmlAttribute
	@XmlJavaTypeAdapter(UrlXmlAdapter.class)
	@Column(
		name = "\"C_STRING_URL\"",
		nullable = true,
		unique = false
	)
	private Url STRING_url = null;
	
	// Constructors
	
	// SampleEntity
	public SampleEntity() throws Exception {
		// Sets no fields of its own, so all fields start as null.
		super();
	}
	
	// Getters / Setters
	
	// EntityName
	@Override
	public final String getEntityName() {
		// Same text as the @Entity name; final, so subclasses cannot change it.
		return(
			"sample"
		);
	}
	
	// BOOLEAN Boolean
	
	public boolean isBOOLEAN_booleanPrimitive(
		boolean aDefaultValue
	) {
		// Returns the default only when nothing is stored: a null field with default true gives
		// true.
		Boolean aValue =
			isBOOLEAN_boolean();
		
		if(
			aValue != null
		) {
			return(
				aValue.booleanValue()
			);
		}
		return(
			aDefaultValue
		);
	}
	
	public void setBOOLEAN_boolean(
		boolean aBOOLEAN_boolean
	) {
		// Boxes and delegates so the Boolean overload holds the only assignment.
		setBOOLEAN_boolean(
			Boolean.valueOf(
				aBOOLEAN_boolean
			)
		);
	}
	
	public void setBOOLEAN_boolean(
		Boolean aBOOLEAN_boolean
	) {
		BOOLEAN_boolean = aBOOLEAN_boolean;
	}
	
	public Boolean isBOOLEAN_boolean() {
		return(
			BOOLEAN_boolean
		);
	}
	
	// DATE Date
	
	public void setDATE_date(
		Date aDATE_date
	) {
		// Stores the caller's Date reference itself, so later changes made to that Date object by
		// the caller are seen through this entity.
		DATE_date = aDATE_date;
	}
	
	public Date getDATE_date() {
		return(
			DATE_date
		);
	}
	
	// DATE Time
	
	public void setDATE_time(
		Date aDATE_time
	) {
		// Same reference assignment as the plain date field, but into the C_DATE_TIME column.
		DATE_time = aDATE_time;
	}
	
	public Date getDATE_time() {
		return(
			DATE_time
		);
	}
	
	// DATE Timestamp
	
	public void setDATE_timestamp(
		Date aDATE_timestamp
	) {
		DATE_timestamp = aDATE_timestamp;
	}
	
	public Date getDATE_timestamp() {
		return(
			DATE_timestamp
		);
	}
	
	// FILEDATA Filedata
	
	public void setFILEDATA_filedata(
		File aFILEDATA_filedata
	) throws Exception {
		// Builds the FileData first, so if its constructor throws, the exception propagates and
		// the current value stays in place.
		setFILEDATA_filedata(
			new FileData(
				aFILEDATA_filedata
			)
		);
	}
	
	public void setFILEDATA_filedata(
		String aFILEDATA_filedataExtension,
		byte[] aFILEDATA_filedataData
	) throws Exception {
		// Pairs the extension with the raw bytes in one FileData before delegating; a failure in
		// its constructor leaves the field unchanged.
		setFILEDATA_filedata(
			new FileData(
				aFILEDATA_filedataExtension,
				aFILEDATA_filedataData
			)
		);
	}
	
	public void setFILEDATA_filedata(
		FileData aFILEDATA_filedata
	) {
		// The value spans two columns, one for the extension and one for the data, which is
		// declared with length Integer.MAX_VALUE.
		FILEDATA_filedata = aFILEDATA_filedata;
	}
	
	public FileData getFILEDATA_filedata() {
		return(
			FILEDATA_filedata
		);
	}
	
	// NUMBER BigDecimal
	
	public void setNUMBER_bigdecimal(
		int aNUMBER_bigdecimal
	) {
		// The conversion from int is exact with scale 0: 7 becomes BigDecimal 7.
		setNUMBER_bigdecimal(
			BigDecimal.valueOf(
				aNUMBER_bigdecimal
			)
		);
	}
	
	public void setNUMBER_bigdecimal(
		double aNUMBER_bigdecimal
	) {
		// Goes through Double.toString, so 0.1 becomes 0.1 but 2.0 keeps scale 1, and BigDecimal
		// 2.0 is not equals() to BigDecimal 2, though compareTo reports them equal.
		setNUMBER_bigdecimal(
			BigDecimal.valueOf(
				aNUMBER_bigdecimal
			)
		);
	}
	
	public void setNUMBER_bigdecimal(
		long aNUMBER_bigdecimal
	) {
		// Exact for every long value, with scale 0.
		setNUMBER_bigdecimal(
			BigDecimal.valueOf(
				aNUMBER_bigdecimal
			)
		);
	}
	
	public void setNUMBER_bigdecimal(
		Integer aNUMBER_bigdecimal
	) {
		// The null check stops intValue() from throwing, and the (BigDecimal) cast picks one
		// overload out of several reference-type candidates.
		if(
			aNUMBER_bigdecimal != null
		) {
			// An int argument is an exact match for the int overload, so this call does not
			// recurse back into the Integer overload.
			setNUMBER_bigdecimal(
				aNUMBER_bigdecimal.intValue()
			);
		} else {
			setNUMBER_bigdecimal(
				(BigDecimal) null
			);
		}
	}
	
	public void setNUMBER_bigdecimal(
		Double aNUMBER_bigdecimal
	) {
		if(
			aNUMBER_bigdecimal != null
		) {
			// doubleValue() selects the primitive double overload, so the Double.toString-based
			// conversion applies.
			setNUMBER_bigdecimal(
				aNUMBER_bigdecimal.doubleValue()
			);
		} else {
			setNUMBER_bigdecimal(
				(BigDecimal) null
			);
		}
	}
	
	public void setNUMBER_bigdecimal(
		Long aNUMBER_bigdecimal
	) {
		if(
			aNUMBER_bigdecimal != null
		) {
			// Unwrapping with longValue() sends the call to the exact long overload.
			setNUMBER_bigdecimal(
				aNUMBER_bigdecimal.longValue()
			);
		} else {
			setNUMBER_bigdecimal(
				(BigDecimal) null
			);
		}
	}
	
	public void setNUMBER_bigdecimal(
		BigDecimal aNUMBER_bigdecimal
	) {
		// The only place NUMBER_bigdecimal is assigned; every overload above ends here.
		NUMBER_bigdecimal = aNUMBER_bigdecimal;
	}
	
	public BigDecimal getNUMBER_bigdecimal() {
		return(
			NUMBER_bigdecimal
		);
	}
	
	// NUMBER Double
	
	public double getNUMBER_doublePrimitive(
		double aDefaultValue
	) {
		// Returns the default only for null; a stored NaN is returned as NaN.
		Double aValue =
			getNUMBER_double();
		
		if(
			aValue != null
		) {
			return(
				aValue.doubleValue()
			);
		}
		return(
			aDefaultValue
		);
	}
	
	public void setNUMBER_double(
		double aNUMBER_double
	) {
		setNUMBER_double(
			Double.valueOf(
				aNUMBER_double
			)
		);
	}
	
	public void setNUMBER_double(
		BigDecimal aNUMBER_double
	) {
		if(
			aNUMBER_double != null
		) {
			// Rounds to the nearest double, so BigDecimal digits beyond double precision are lost.
			setNUMBER_double(
				aNUMBER_double.doubleValue()
			);
		} else {
			setNUMBER_double(
				(Double) null
			);
		}
	}
	
	/**
	 * A null Double gives null; otherwise the result is built from the double's shortest decimal
	 * string.
	 */
	public BigDecimal getNUMBER_doubleBigDecimal() {
		Double aNUMBER_double =
			getNUMBER_double();
		
		if(
			aNUMBER_double != null
		) {
			return(
				BigDecimal.valueOf(
					aNUMBER_double.doubleValue()
				)
			);
		}
		return(
			null
		);
	}
	
	/**
	 * Never returns null; with nothing stored and default 1.5 the result is 1.5.
	 */
	public BigDecimal getNUMBER_doubleBigDecimal(
		double aDefaultValue
	) {
		Double aNUMBER_double =
			getNUMBER_double();
		
		if(
			aNUMBER_double != null
		) {
			return(
				BigDecimal.valueOf(
					aNUMBER_double.doubleValue()
				)
			);
		}
		return(
			BigDecimal.valueOf(
				aDefaultValue
			)
		);
	}
	
	public void setNUMBER_double(
		Double aNUMBER_double
	) {
		NUMBER_double = aNUMBER_double;
	}
	
	public Double getNUMBER_double() {
		return(
			NUMBER_double
		);
	}
	
	// NUMBER Integer
	
	public int getNUMBER_integerPrimitive(
		int aDefaultValue
	) {
		Integer aValue =
			getNUMBER_integer();
		
		if(
			aValue != null
		) {
			return(
				aValue.intValue()
			);
		}
		return(
			aDefaultValue
		);
	}
	
	public void setNUMBER_integer(
		int aNUMBER_integer
	) {
		setNUMBER_integer(
			Integer.valueOf(
				aNUMBER_integer
			)
		);
	}
	
	public void setNUMBER_integer(
		BigDecimal aNUMBER_integer
	) {
		if(
			aNUMBER_integer != null
		) {
			// BigDecimal.intValue() drops the fraction and keeps only the low 32 bits when the
			// value is too large: 3.9 stores 3, and 4294967301 stores 5.
			setNUMBER_integer(
				aNUMBER_integer.intValue()
			);
		} else {
			setNUMBER_integer(
				(Integer) null
			);
		}
	}
	
	public BigDecimal getNUMBER_integerBigDecimal() {
		Integer aNUMBER_integer =
			getNUMBER_integer();
		
		if(
			aNUMBER_integer != null
		) {
			// The conversion from int is exact with scale 0.
			return(
				BigDecimal.valueOf(
					aNUMBER_integer.intValue()
				)
			);
		}
		return(
			null
		);
	}
	
	public BigDecimal getNUMBER_integerBigDecimal(
		int aDefaultValue
	) {
		// Never returns null, because a missing value falls back to the int default.
		Integer aNUMBER_integer =
			getNUMBER_integer();
		
		if(
			aNUMBER_integer != null
		) {
			return(
				BigDecimal.valueOf(
					aNUMBER_integer.intValue()
				)
			);
		}
		return(
			BigDecimal.valueOf(
				aDefaultValue
			)
		);
	}
	
	public void setNUMBER_integer(
		Integer aNUMBER_integer
	) {
		NUMBER_integer = aNUMBER_integer;
	}
	
	public Integer getNUMBER_integer() {
		return(
			NUMBER_integer
		);
	}
	
	// NUMBER Long
	
	public long getNUMBER_longPrimitive(
		long aDefaultValue
	) {
		Long aValue =
			getNUMBER_long();
		
		if(
			aValue != null
		) {
			return(
				aValue.longValue()
			);
		}
		// A null field yields the caller's default, as with the other primitive getters.
		return(
			aDefaultValue
		);
	}
	
	public void setNUMBER_long(
		long aNUMBER_long
	) {
		setNUMBER_long(
			Long.valueOf(
				aNUMBER_long
			)
		);
	}
	
	public void setNUMBER_long(
		BigDecimal aNUMBER_long
	) {
		if(
			aNUMBER_long != null
		) {
			// longValue() likewise truncates the fraction and keeps only the low 64 bits of values
			// beyond the long range.
			setNUMBER_long(
				aNUMBER_long.longValue()
			);
		} else {
			setNUMBER_long(
				(Long) null
			);
		}
	}
	
	public BigDecimal getNUMBER_longBigDecimal() {
		Long aNUMBER_long =
			getNUMBER_long();
		
		if(
			aNUMBER_long != null
		) {
			// Exact conversion with scale 0; an unset field gives null.
			return(
				BigDecimal.valueOf(
					aNUMBER_long.longValue()
				)
			);
		}
		return(
			null
		);
	}
	
	public BigDecimal getNUMBER_longBigDecimal(
		long aDefaultValue
	) {
		Long aNUMBER_long =
			getNUMBER_long();
		
		if(
			aNUMBER_long != null
		) {
			return(
				BigDecimal.valueOf(
					aNUMBER_long.longValue()
				)
			);
		}
		return(
			BigDecimal.valueOf(
				aDefaultValue
			)
		);
	}
	
	public void setNUMBER_long(
		Long aNUMBER_long
	) {
		NUMBER_long = aNUMBER_long;
	}
	
	public Long getNUMBER_long() {
		return(
			NUMBER_long
		);
	}
	
	// STRING Color
	
	public void setSTRING_color(
		Color aSTRING_color
	) {
		// Color is stored through its column mapping with no conversion in this class.
		STRING_color = aSTRING_color;
	}
	
	public Color getSTRING_color() {
		return(
			STRING_color
		);
	}
	
	// STRING Email
	
	public void setSTRING_email(
		Email aSTRING_email
	) {
		// Unlike Color, Email is written as an XML attribute through EmailXmlAdapter.
		STRING_email = aSTRING_email;
	}
	
	public Email getSTRING_email() {
		return(
			STRING_email
		);
	}
	
	// STRING Password
	
	public void setSTRING_password(
		String aSTRING_password
	) {
		STRING_password = aSTRING_password;
	}
	
	public String getSTRING_password() {
		return(
			STRING_password
		);
	}
	
	// STRING Text
	
	public void setSTRING_text(
		String aSTRING_text
	) {
		// No length is given on the column, so the JPA default column length applies.
		STRING_text = aSTRING_text;
	}
	
	public String getSTRING_text() {
		return(
			STRING_text
		);
	}
	
	// STRING Textarea
	
	public void setSTRING_textarea(
		String aSTRING_textarea
	) {
		// Mapped exactly like the text field, so both share the default column length.
		STRING_textarea = aSTRING_textarea;
	}
	
	public String getSTRING_textarea() {
		return(
			STRING_textarea
		);
	}
	
	// STRING URL
	
	public void setSTRING_url(
		Url aSTRING_url
	) {
		// Written as an XML attribute through UrlXmlAdapter; null clears it.
		STRING_url = aSTRING_url;
	}
	
	public Url getSTRING_url() {
		return(
			STRING_url
		);
	}
}
