/*
 * Persists and XML-binds one amount tied to a contributor, an expense type and an owning user,
 * each loaded eagerly through its own foreign-key column. The amount has the same nullable Double
 * accessor family as in ContributorEntity: the double and BigDecimal setters funnel into the
 * Double setter, and the getters convert on read with an optional default.
 */
package com.taldevia.expenses.backend.domain;

import com.taldevia.applicationbackend.domain.BackendEntity;
import com.taldevia.applicationbackend.domain.BackendUserEntity;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.datatype.number.DoubleXmlAdapter;

import java.math.BigDecimal;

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
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@AnnotationGeneratedClass
@XmlRootElement(name = "contributorExpense")
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name = "contributorExpense")
@Table(name = "\"T_CONTRIBUTOREXPENSE\"")
public class ContributorExpenseEntity extends BackendEntity {

	private static final long serialVersionUID = 1L;

	@XmlAttribute
	@XmlJavaTypeAdapter(DoubleXmlAdapter.class)
	@Column(name = "\"C_AMOUNT\"", nullable = true, unique = false)
	private Double amount = null;

	/**
	 * This side owns C_FOREIGNCONTRIBUTOR. ContributorEntity keeps no collection of these rows, so
	 * the link is set only here.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "\"C_FOREIGNCONTRIBUTOR\"")
	private ContributorEntity foreignContributor = null;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "\"C_FOREIGNEXPENSETYPE\"")
	private ExpenseTypeEntity foreignExpenseType = null;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "\"C_OWNER\"")
	private UserEntity owner = null;

	public ContributorExpenseEntity() throws Exception {
		super();
	}

	@Override
	public final String getEntityName() {
		return "contributorExpense";
	}

	/**
	 * Returns the stored amount when present, otherwise aDefaultValue. For example, null with
	 * default 0.0 gives 0.0.
	 */
	public double getAmountPrimitive(double aDefaultValue) {
		Double aValue = getAmount();
		if (aValue != null) {
			return aValue.doubleValue();
		}
		return aDefaultValue;
	}

	public void setAmount(double anAmount) {
		setAmount(Double.valueOf(anAmount));
	}

	/**
	 * Converts through doubleValue, so precision beyond a double is lost. The cast on null picks
	 * the Double overload.
	 */
	public void setAmount(BigDecimal anAmount) {
		if (anAmount != null) {
			setAmount(anAmount.doubleValue());
		} else {
			setAmount((Double) null);
		}
	}

	/**
	 * Formats through Double.toString, so a stored 0.1 returns 0.1. NaN or infinity throws
	 * NumberFormatException.
	 */
	public BigDecimal getAmountBigDecimal() {
		Double anAmount = getAmount();
		if (anAmount != null) {
			return BigDecimal.valueOf(anAmount.doubleValue());
		}
		return null;
	}

	public BigDecimal getAmountBigDecimal(double aDefaultValue) {
		Double anAmount = getAmount();
		if (anAmount != null) {
			return BigDecimal.valueOf(anAmount.doubleValue());
		}
		return BigDecimal.valueOf(aDefaultValue);
	}

	public void setAmount(Double anAmount) {
		amount = anAmount;
	}

	public Double getAmount() {
		return amount;
	}

	public ContributorEntity getForeignContributor() {
		return foreignContributor;
	}

	public void setForeignContributor(ContributorEntity aForeignContributor) {
		foreignContributor = aForeignContributor;
	}

	public ExpenseTypeEntity getForeignExpenseType() {
		return foreignExpenseType;
	}

	public void setForeignExpenseType(ExpenseTypeEntity aForeignExpenseType) {
		foreignExpenseType = aForeignExpenseType;
	}

	public UserEntity getOwner() {
		return owner;
	}

	/**
	 * A user that is not a UserEntity throws ClassCastException. Null clears the owner.
	 */
	public void setOwner(BackendUserEntity anOwner) {
		owner = (UserEntity) anOwner;
	}

}
