package com.taldevia.expenses.backend.domain;

import com.taldevia.applicationbackend.domain.BackendEntity;
import com.taldevia.applicationbackend.domain.BackendUserEntity;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.datatype.date.DateXmlAdapter;
import com.taldevia.datatype.number.DoubleXmlAdapter;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Common implementation for {@link ExpenseEntity}
 */
@AnnotationGeneratedClass
@XmlRootElement(name = "expense")
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name = "expense")
@Table(name = "\"T_EXPENSE\"", uniqueConstraints = @UniqueConstraint(columnNames = {}))
public class ExpenseEntity extends BackendEntity {

	private static final long serialVersionUID = 1L;

	// amount, date, soldeAfter and soldeBefore are XML attributes through their adapters. The
	// remaining fields are marshalled as elements.
	@XmlAttribute
	@XmlJavaTypeAdapter(DoubleXmlAdapter.class)
	@Column(name = "\"C_AMOUNT\"", nullable = true, unique = false)
	private Double amount = null;

	@XmlAttribute
	@XmlJavaTypeAdapter(DateXmlAdapter.class)
	@Column(name = "\"C_DATE\"", nullable = true, unique = false)
	private Date date = null;

	@Column(name = "\"C_DETAIL\"", nullable = true, unique = false)
	private String detail = null;

	@Column(name = "\"C_IDENTIFIER\"", nullable = true, unique = false)
	private String identifier = null;

	@Column(name = "\"C_LABEL\"", nullable = true, unique = false)
	private String label = null;

	@XmlAttribute
	@XmlJavaTypeAdapter(DoubleXmlAdapter.class)
	@Column(name = "\"C_SOLDEAFTER\"", nullable = true, unique = false)
	private Double soldeAfter = null;

	@XmlAttribute
	@XmlJavaTypeAdapter(DoubleXmlAdapter.class)
	@Column(name = "\"C_SOLDEBEFORE\"", nullable = true, unique = false)
	private Double soldeBefore = null;

	// Stored by constant name, so renaming CREDIT or DEBIT leaves existing rows unreadable. When
	// type is null, both isType_CREDIT and isType_DEBIT return false.
	@Column(name = "\"C_TYPE\"", nullable = true, unique = false)
	@Enumerated(EnumType.STRING)
	private ExpenseEntity_Type type = null;

	// Both associations load eagerly, so reading an expense also reads its category and its owner.
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "\"C_FOREIGNCATEGORY\"")
	private ExpenseCategoryEntity foreignCategory = null;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "\"C_OWNER\"")
	private UserEntity owner = null;

	/**
	 * Constructor
	 * 
	 * @throws Exception
	 */
	public ExpenseEntity() throws Exception {

		super();
	}

	// Must match the names in @Entity and @XmlRootElement.
	@Override
	public final String getEntityName() {

		return "expense";
	}

	/**
	 * Get unboxed property {@link ExpenseEntity#amount}. Primitive values never
	 * return null
	 * 
	 * @param aDefaultValueWhenNull
	 * @return primitive amount
	 */
	public double getAmountPrimitive(double aDefaultValueWhenNull) {

		Double aValue = this.getAmount();
		// With a default of 0, a stored 0 and a missing amount cannot be told apart.
		if (aValue != null) {
			return aValue;
		}
		return aDefaultValueWhenNull;
	}

	/**
	 * Set amount discarding any class type information
	 * 
	 * @param anAmount
	 */
	public void setAmount(double anAmount) {

		setAmount(Double.valueOf(anAmount));
	}

	/**
	 * Set amount discarding any class type information
	 * 
	 * @param anAmount
	 */
	public void setAmount(BigDecimal anAmount) {

		// doubleValue may round, for example 0.10000000000000000001 is stored as 0.1. Out-of-range
		// magnitudes become infinity.
		if (anAmount != null) {
			setAmount(anAmount.doubleValue());
		} else {
			// The cast selects setAmount(Double); a bare null would be ambiguous between the
			// overloads.
			setAmount((Double) null);
		}
	}

	/**
	 * Get amount discarding any class type information
	 * 
	 * @return amount
	 */
	public BigDecimal getAmountBigDecimal() {

		Double anAmount = getAmount();
		if (anAmount != null) {
			// valueOf goes through Double.toString, so 0.1 comes back as 0.1 and not as its exact
			// binary expansion.
			return BigDecimal.valueOf(anAmount);
		}
		return null;
	}

	/**
	 * Get amount discarding any class type information. Use given default value
	 * in case of null
	 * 
	 * @return amount
	 */
	public BigDecimal getAmountBigDecimal(double aDefaultValueWhenNull) {

		Double anAmount = getAmount();
		if (anAmount != null) {
			return BigDecimal.valueOf(anAmount);
		}
		// The default also goes through Double.toString. A default of 0 yields 0.0 with scale 1,
		// which compareTo treats as zero but equals(BigDecimal.ZERO) does not.
		return BigDecimal.valueOf(aDefaultValueWhenNull);
	}

	/**
	 * Set property {@link ExpenseEntity#amount}. Use {@link #getAmount()} to
	 * get the raw value, use {@link #setAmount(double)} to set a non null value
	 * 
	 * @param anAmount
	 */
	public void setAmount(Double anAmount) {

		this.amount = anAmount;
	}

	/**
	 * Get property {@link ExpenseEntity#amount}
	 * 
	 * @return amount
	 */
	public Double getAmount() {

		return amount;
	}

	/**
	 * Set property {@link ExpenseEntity#date}. Use {@link #getDate()} to get
	 * the raw value, use {@link #setDate(Date)} to set a non null value
	 * 
	 * @param aDate
	 */
	public void setDate(Date aDate) {

		this.date = aDate;
	}

	/**
	 * Get property {@link ExpenseEntity#date}
	 * 
	 * @return date
	 */
	public Date getDate() {

		return date;
	}

	/**
	 * Set property {@link ExpenseEntity#detail}. Use {@link #getDetail()} to
	 * get the raw value, use {@link #setDetail(String)} to set a non null value
	 * 
	 * @param aDetail
	 */
	public void setDetail(String aDetail) {

		this.detail = aDetail;
	}

	/**
	 * Get property {@link ExpenseEntity#detail}
	 * 
	 * @return detail
	 */
	public String getDetail() {

		return detail;
	}

	/**
	 * Get property {@link ExpenseEntity#foreignCategory}
	 * 
	 * @return foreignCategory
	 */
	public ExpenseCategoryEntity getForeignCategory() {

		return foreignCategory;
	}

	/**
	 * Set property {@link ExpenseEntity#foreignCategory}
	 * 
	 * @param aForeignCategory
	 */
	public void setForeignCategory(ExpenseCategoryEntity aForeignCategory) {

		this.foreignCategory = aForeignCategory;
	}

	/**
	 * Set property {@link ExpenseEntity#identifier}. Use
	 * {@link #getIdentifier()} to get the raw value, use
	 * {@link #setIdentifier(String)} to set a non null value
	 * 
	 * @param anIdentifier
	 */
	public void setIdentifier(String anIdentifier) {

		this.identifier = anIdentifier;
	}

	/**
	 * Get property {@link ExpenseEntity#identifier}
	 * 
	 * @return identifier
	 */
	public String getIdentifier() {

		return identifier;
	}

	/**
	 * Set property {@link ExpenseEntity#label}. Use {@link #getLabel()} to get
	 * the raw value, use {@link #setLabel(String)} to set a non null value
	 * 
	 * @param aLabel
	 */
	public void setLabel(String aLabel) {

		this.label = aLabel;
	}

	/**
	 * Get property {@link ExpenseEntity#label}
	 * 
	 * @return label
	 */
	public String getLabel() {

		return label;
	}

	/**
	 * Get property {@link ExpenseEntity#owner}
	 * 
	 * @return owner
	 */
	public UserEntity getOwner() {

		return owner;
	}

	/**
	 * Set property {@link ExpenseEntity#owner}
	 * 
	 * @param anOwner
	 */
	public void setOwner(BackendUserEntity anOwner) {

		// Any BackendUserEntity that is not a UserEntity throws ClassCastException here; null is
		// stored as is.
		this.owner = (UserEntity) anOwner;
	}

	/**
	 * Get unboxed property {@link ExpenseEntity#soldeAfter}. Primitive values
	 * never return null
	 * 
	 * @param aDefaultValueWhenNull
	 * @return primitive soldeAfter
	 */
	public double getSoldeAfterPrimitive(double aDefaultValueWhenNull) {

		Double aValue = this.getSoldeAfter();
		if (aValue != null) {
			return aValue;
		}
		return aDefaultValueWhenNull;
	}

	/**
	 * Set soldeAfter discarding any class type information
	 * 
	 * @param aSoldeAfter
	 */
	public void setSoldeAfter(double aSoldeAfter) {

		setSoldeAfter(Double.valueOf(aSoldeAfter));
	}

	/**
	 * Set soldeAfter discarding any class type information
	 * 
	 * @param aSoldeAfter
	 */
	public void setSoldeAfter(BigDecimal aSoldeAfter) {

		// Same double conversion and rounding as setAmount(BigDecimal).
		if (aSoldeAfter != null) {
			setSoldeAfter(aSoldeAfter.doubleValue());
		} else {
			// The cast selects the Double overload; a bare null would be ambiguous.
			setSoldeAfter((Double) null);
		}
	}

	/**
	 * Get soldeAfter discarding any class type information
	 * 
	 * @return soldeAfter
	 */
	public BigDecimal getSoldeAfterBigDecimal() {

		Double aSoldeAfter = getSoldeAfter();
		if (aSoldeAfter != null) {
			return BigDecimal.valueOf(aSoldeAfter);
		}
		return null;
	}

	/**
	 * Get soldeAfter discarding any class type information. Use given default
	 * value in case of null
	 * 
	 * @return soldeAfter
	 */
	public BigDecimal getSoldeAfterBigDecimal(double aDefaultValueWhenNull) {

		Double aSoldeAfter = getSoldeAfter();
		if (aSoldeAfter != null) {
			return BigDecimal.valueOf(aSoldeAfter);
		}
		return BigDecimal.valueOf(aDefaultValueWhenNull);
	}

	/**
	 * Set property {@link ExpenseEntity#soldeAfter}. Use
	 * {@link #getSoldeAfter()} to get the raw value, use
	 * {@link #setSoldeAfter(double)} to set a non null value
	 * 
	 * @param aSoldeAfter
	 */
	public void setSoldeAfter(Double aSoldeAfter) {

		this.soldeAfter = aSoldeAfter;
	}

	/**
	 * Get property {@link ExpenseEntity#soldeAfter}
	 * 
	 * @return soldeAfter
	 */
	public Double getSoldeAfter() {

		return soldeAfter;
	}

	/**
	 * Get unboxed property {@link ExpenseEntity#soldeBefore}. Primitive values
	 * never return null
	 * 
	 * @param aDefaultValueWhenNull
	 * @return primitive soldeBefore
	 */
	public double getSoldeBeforePrimitive(double aDefaultValueWhenNull) {

		Double aValue = this.getSoldeBefore();
		if (aValue != null) {
			return aValue;
		}
		return aDefaultValueWhenNull;
	}

	/**
	 * Set soldeBefore discarding any class type information
	 * 
	 * @param aSoldeBefore
	 */
	public void setSoldeBefore(double aSoldeBefore) {

		setSoldeBefore(Double.valueOf(aSoldeBefore));
	}

	/**
	 * Set soldeBefore discarding any class type information
	 * 
	 * @param aSoldeBefore
	 */
	public void setSoldeBefore(BigDecimal aSoldeBefore) {

		if (aSoldeBefore != null) {
			setSoldeBefore(aSoldeBefore.doubleValue());
		} else {
			setSoldeBefore((Double) null);
		}
	}

	/**
	 * Get soldeBefore discarding any class type information
	 * 
	 * @return soldeBefore
	 */
	public BigDecimal getSoldeBeforeBigDecimal() {

		Double aSoldeBefore = getSoldeBefore();
		if (aSoldeBefore != null) {
			return BigDecimal.valueOf(aSoldeBefore);
		}
		return null;
	}

	/**
	 * Get soldeBefore discarding any class type information. Use given default
	 * value in case of null
	 * 
	 * @return soldeBefore
	 */
	public BigDecimal getSoldeBeforeBigDecimal(double aDefaultValueWhenNull) {

		Double aSoldeBefore = getSoldeBefore();
		if (aSoldeBefore != null) {
			return BigDecimal.valueOf(aSoldeBefore);
		}
		return BigDecimal.valueOf(aDefaultValueWhenNull);
	}

	/**
	 * Set property {@link ExpenseEntity#soldeBefore}. Use
	 * {@link #getSoldeBefore()} to get the raw value, use
	 * {@link #setSoldeBefore(double)} to set a non null value
	 * 
	 * @param aSoldeBefore
	 */
	public void setSoldeBefore(Double aSoldeBefore) {

		this.soldeBefore = aSoldeBefore;
	}

	/**
	 * Get property {@link ExpenseEntity#soldeBefore}
	 * 
	 * @return soldeBefore
	 */
	public Double getSoldeBefore() {

		return soldeBefore;
	}

	/**
	 * Get property {@link ExpenseEntity#type}
	 * 
	 * @return type
	 */
	public ExpenseEntity_Type getType() {

		return type;
	}

	/**
	 * Set property {@link ExpenseEntity#type}. Use {@link #getType()} to get
	 * the raw value, use {@link #setType(ExpenseEntity_Type)} to set a non null
	 * value
	 * 
	 * @param aType
	 */
	public void setType(ExpenseEntity_Type aType) {

		this.type = aType;
	}

	/**
	 * Check that property {@link ExpenseEntity#type} is equals to CREDIT.
	 * 
	 * @return true if type equals to CREDIT.
	 */
	public boolean isType_CREDIT() {

		// Identity comparison is valid for enum constants, and a null type simply yields false.
		return this.getType() == ExpenseEntity_Type.CREDIT;
	}

	/**
	 * Check that property {@link ExpenseEntity#type} is equals to DEBIT.
	 * 
	 * @return true if type equals to DEBIT.
	 */
	public boolean isType_DEBIT() {

		return this.getType() == ExpenseEntity_Type.DEBIT;
	}

}
