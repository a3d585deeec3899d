package com.taldevia.expenses.backend.domain;

import com.taldevia.applicationbackend.domain.BackendEntity;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.datatype.date.DateXmlAdapter;
import com.taldevia.datatype.number.DoubleXmlAdapter;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Common implementation for {@link ContributorPersonalExpenseEntity}
 */
@AnnotationGeneratedClass
@XmlRootElement(name = "contributorPersonalExpense")
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name = "contributorPersonalExpense")
@Table(name = "\"T_CONTRIBUTORPERSONALEXPENSE\"")
public class ContributorPersonalExpenseEntity extends BackendEntity {

	/**
	 * Bump this when the serialized form of the class changes incompatibly, since instances
	 * written with 1L will then fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	@XmlAttribute
	@XmlJavaTypeAdapter(DoubleXmlAdapter.class)
	@Column(name = "\"C_AMOUNT\"", nullable = true, unique = false)
	private Double amount = null;

	@XmlAttribute
	@XmlJavaTypeAdapter(DateXmlAdapter.class)
	@Column(name = "\"C_DATE\"", nullable = true, unique = false)
	private Date date = null;

	@Column(name = "\"C_NAME\"", nullable = true, unique = false)
	private String name = null;

	/**
	 * Boxed so the column can hold null as a state distinct from false. isReservePrimitive maps
	 * that null to a default chosen by the caller.
	 */
	@Column(name = "\"C_RESERVE\"", nullable = true, unique = false)
	private Boolean reserve = null;

	/**
	 * Left out of XML output. The eager fetch still loads the contributor whenever this expense is
	 * loaded.
	 */
	@XmlTransient
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "\"C_PARENTCONTRIBUTOR\"")
	private ContributorEntity parentContributor = null;

	/**
	 * Constructor
	 * 
	 * @throws Exception
	 */
	public ContributorPersonalExpenseEntity() throws Exception {

		super();
	}

	@Override
	public final String getEntityName() {

		return "contributorPersonalExpense";
	}

	/**
	 * Get unboxed property {@link ContributorPersonalExpenseEntity#amount}. Primitive
	 * values never return null
	 * 
	 * @param aDefaultValueWhenNull
	 * @return primitive amount
	 */
	public double getAmountPrimitive(double aDefaultValueWhenNull) {

		Double aValue = this.getAmount();
		// With a default of 0, a stored 0 and a missing amount return the same value.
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

		// doubleValue may round. A BigDecimal of 0.10000000000000000001 is stored as 0.1, and
		// magnitudes beyond double range become infinity.
		if (anAmount != null) {
			setAmount(anAmount.doubleValue());
		} else {
			// The cast selects setAmount(Double); a bare null would be ambiguous between the
			// Double and BigDecimal overloads.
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
			// valueOf goes through Double.toString, so a stored 0.1 comes back as 0.1 rather than
			// its full binary expansion.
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
		return BigDecimal.valueOf(aDefaultValueWhenNull);
	}

	/**
	 * Set property {@link ContributorPersonalExpenseEntity#amount}. Use
	 * {@link #getAmount()} to get the raw value, use
	 * {@link #setAmount(double)} to set a non null value
	 * 
	 * @param anAmount
	 */
	public void setAmount(Double anAmount) {

		this.amount = anAmount;
	}

	/**
	 * Get property {@link ContributorPersonalExpenseEntity#amount}
	 * 
	 * @return amount
	 */
	public Double getAmount() {

		return amount;
	}

	/**
	 * Set property {@link ContributorPersonalExpenseEntity#date}. Use
	 * {@link #getDate()} to get the raw value, use
	 * {@link #setDate(Date)} to set a non null value
	 * 
	 * @param aDate
	 */
	public void setDate(Date aDate) {

		this.date = aDate;
	}

	/**
	 * Get property {@link ContributorPersonalExpenseEntity#date}
	 * 
	 * @return date
	 */
	public Date getDate() {

		return date;
	}

	/**
	 * Set property {@link ContributorPersonalExpenseEntity#name}. Use
	 * {@link #getName()} to get the raw value, use
	 * {@link #setName(String)} to set a non null value
	 * 
	 * @param aName
	 */
	public void setName(String aName) {

		this.name = aName;
	}

	/**
	 * Get property {@link ContributorPersonalExpenseEntity#name}
	 * 
	 * @return name
	 */
	public String getName() {

		return name;
	}

	/**
	 * Get property {@link ContributorPersonalExpenseEntity#parentContributor}
	 * 
	 * @return parentContributor
	 */
	public ContributorEntity getParentContributor() {

		return parentContributor;
	}

	/**
	 * Set parent contributor
	 * 
	 * @param aParentContributor
	 */
	public void setParentContributor(ContributorEntity aParentContributor) {

		this.parentContributor = aParentContributor;
	}

	/**
	 * Get unboxed property {@link ContributorPersonalExpenseEntity#reserve}.
	 * Primitive values never return null
	 * 
	 * @param aDefaultValueWhenNull
	 * @return primitive reserve
	 */
	public boolean isReservePrimitive(boolean aDefaultValueWhenNull) {

		Boolean aValue = this.isReserve();
		if (aValue != null) {
			return aValue;
		}
		return aDefaultValueWhenNull;
	}

	/**
	 * Set reserve discarding any class type information
	 * 
	 * @param aReserve
	 */
	public void setReserve(boolean aReserve) {

		setReserve(Boolean.valueOf(aReserve));
	}

	/**
	 * Set property {@link ContributorPersonalExpenseEntity#reserve}. Use
	 * {@link #isReserve()} to get the raw value, use
	 * {@link #setReserve(boolean)} to set a non null value
	 * 
	 * @param aReserve
	 */
	public void setReserve(Boolean aReserve) {

		this.reserve = aReserve;
	}

	/**
	 * Get property {@link ContributorPersonalExpenseEntity#reserve}
	 * 
	 * @return reserve
	 */
	public Boolean isReserve() {

		return reserve;
	}

}
