/*
 * Maps one expense type to the T_EXPENSETYPE table through JPA and to an "expenseType" XML element
 * through JAXB field access. It holds a Boolean flag, a name, four nullable Double amounts
 * (annual, mensual, nominal and number), and eagerly loaded many-to-one links to a category and an
 * owning user. Each Double has the same set of accessors. Setters taking double or BigDecimal all
 * end in the Double setter, which is the only place the field is assigned. Getters return the raw
 * Double, a primitive with a caller-chosen fallback, or a BigDecimal built from the stored double.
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

/**
 * ExpenseType entity "ExpenseType"
 */
@AnnotationGeneratedClass
@XmlRootElement(name = "expenseType")
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name = "expenseType")
@Table(name = "\"T_EXPENSETYPE\"")
public class ExpenseTypeEntity extends BackendEntity {
	// Default
	
	// serialVersionUID
	private static final long serialVersionUID =
		1L;
	
	// Field attributes
	
	// Field attribute "Active"
	@Column(
		name = "\"C_ACTIVE\"",
		nullable = true,
		unique = false
	)
	private Boolean active = null;
	
	// Field attribute "AnnualAmount"
	@XmlAttribute
	@XmlJavaTypeAdapter(DoubleXmlAdapter.class)
	@Column(
		name = "\"C_ANNUALAMOUNT\"",
		nullable = true,
		unique = false
	)
	private Double annualAmount = null;
	
	// Field attribute "MensualAmount"
	@XmlAttribute
	@XmlJavaTypeAdapter(DoubleXmlAdapter.class)
	@Column(
		name = "\"C_MENSUALAMOUNT\"",
		nullable = true,
		unique = false
	)
	private Double mensualAmount = null;
	
	// Field attribute "Name"
	@Column(
		name = "\"C_NAME\"",
		nullable = true,
		unique = false
	)
	private String name = null;
	
	// Field attribute "Nominal"
	@XmlAttribute
	@XmlJavaTypeAdapter(DoubleXmlAdapter.class)
	@Column(
		name = "\"C_NOMINAL\"",
		nullable = true,
		unique = false
	)
	private Double nominal = null;
	
	// Field attribute "Number"
	@XmlAttribute
	@XmlJavaTypeAdapter(DoubleXmlAdapter.class)
	@Column(
		name = "\"C_NUMBER\"",
		nullable = true,
		unique = false
	)
	private Double number = null;
	
	// Field reference
	
	// Field reference "Category"
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(
		name = "\"C_FOREIGNCATEGORY\""
	)
	private ExpenseTypeCategoryEntity foreignCategory = null;
	
	// Field backreference
	
	// Field backreference "Owner"
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(
		name = "\"C_OWNER\""
	)
	private UserEntity owner = null;
	
	// Constructors
	
	// ExpenseTypeEntity
	public ExpenseTypeEntity() throws Exception {
		// Sets no fields of its own, so every attribute and reference starts as null; the declared
		// Exception comes from the BackendEntity constructor signature and callers must handle it.
		super();
	}
	
	// Getters / Setters
	
	// EntityName
	@Override
	public final String getEntityName() {
		// Matches the @Entity name "expenseType"; being final, subclasses cannot report a
		// different name.
		return(
			"expenseType"
		);
	}
	
	// Active
	
	public boolean isActivePrimitive(
		boolean aDefaultValue
	) {
		// Null means the flag was never set: with active null, isActivePrimitive(false) returns
		// false, while with Boolean.TRUE stored it returns true whatever the default.
		Boolean aValue =
			isActive();
		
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
	
	public void setActive(
		boolean anActive
	) {
		// Boxes the primitive and routes through the Boolean overload, so every write to the flag
		// ends in the same single assignment.
		setActive(
			Boolean.valueOf(
				anActive
			)
		);
	}
	
	public void setActive(
		Boolean anActive
	) {
		active = anActive;
	}
	
	public Boolean isActive() {
		return(
			active
		);
	}
	
	// AnnualAmount
	
	public double getAnnualAmountPrimitive(
		double aDefaultValue
	) {
		// The caller's default applies only when nothing is stored: annualAmount null with default
		// 0.0 gives 0.0, and a stored 1200.5 gives 1200.5.
		Double aValue =
			getAnnualAmount();
		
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
	
	public void setAnnualAmount(
		double anAnnualAmount
	) {
		setAnnualAmount(
			Double.valueOf(
				anAnnualAmount
			)
		);
	}
	
	public void setAnnualAmount(
		BigDecimal anAnnualAmount
	) {
		// The null check keeps doubleValue() from throwing NullPointerException, and the (Double)
		// cast is required because a bare null would match both the Double and BigDecimal
		// overloads and fail to compile.
		if(
			anAnnualAmount != null
		) {
			// Precision can be lost here, since doubleValue() rounds to the nearest double; a
			// BigDecimal with many significant digits does not read back unchanged.
			setAnnualAmount(
				anAnnualAmount.doubleValue()
			);
		} else {
			setAnnualAmount(
				(Double) null
			);
		}
	}
	
	/**
	 * BigDecimal.valueOf(double) goes through Double.toString, so a stored 1200.5 becomes 1200.5
	 * rather than a long binary expansion; an unset amount gives null.
	 */
	public BigDecimal getAnnualAmountBigDecimal() {
		Double anAnnualAmount =
			getAnnualAmount();
		
		if(
			anAnnualAmount != null
		) {
			return(
				BigDecimal.valueOf(
					anAnnualAmount.doubleValue()
				)
			);
		}
		return(
			null
		);
	}
	
	/**
	 * Unlike the no-argument version this never returns null: with nothing stored and default 0,
	 * the result is BigDecimal 0.0, with scale 1.
	 */
	public BigDecimal getAnnualAmountBigDecimal(
		double aDefaultValue
	) {
		Double anAnnualAmount =
			getAnnualAmount();
		
		if(
			anAnnualAmount != null
		) {
			return(
				BigDecimal.valueOf(
					anAnnualAmount.doubleValue()
				)
			);
		}
		return(
			BigDecimal.valueOf(
				aDefaultValue
			)
		);
	}
	
	public void setAnnualAmount(
		Double anAnnualAmount
	) {
		// Plain assignment with no checks, so negative values, NaN or infinities are stored as
		// given.
		annualAmount = anAnnualAmount;
	}
	
	public Double getAnnualAmount() {
		return(
			annualAmount
		);
	}
	
	// Category
	
	public ExpenseTypeCategoryEntity getForeignCategory() {
		return(
			foreignCategory
		);
	}
	
	public void setForeignCategory(
		ExpenseTypeCategoryEntity aForeignCategory
	) {
		// Setting null removes the link, and the C_FOREIGNCATEGORY join column is written as null
		// when the entity is saved.
		foreignCategory = aForeignCategory;
	}
	
	// MensualAmount
	
	public double getMensualAmountPrimitive(
		double aDefaultValue
	) {
		// Same fallback rule as the annual amount, applied to mensualAmount.
		Double aValue =
			getMensualAmount();
		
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
	
	public void setMensualAmount(
		double aMensualAmount
	) {
		setMensualAmount(
			Double.valueOf(
				aMensualAmount
			)
		);
	}
	
	public void setMensualAmount(
		BigDecimal aMensualAmount
	) {
		// Same null guard and overload-selecting cast as the annual amount setter.
		if(
			aMensualAmount != null
		) {
			setMensualAmount(
				aMensualAmount.doubleValue()
			);
		} else {
			setMensualAmount(
				(Double) null
			);
		}
	}
	
	public BigDecimal getMensualAmountBigDecimal() {
		Double aMensualAmount =
			getMensualAmount();
		
		if(
			aMensualAmount != null
		) {
			return(
				BigDecimal.valueOf(
					aMensualAmount.doubleValue()
				)
			);
		}
		return(
			null
		);
	}
	
	public BigDecimal getMensualAmountBigDecimal(
		double aDefaultValue
	) {
		Double aMensualAmount =
			getMensualAmount();
		
		if(
			aMensualAmount != null
		) {
			return(
				BigDecimal.valueOf(
					aMensualAmount.doubleValue()
				)
			);
		}
		return(
			BigDecimal.valueOf(
				aDefaultValue
			)
		);
	}
	
	public void setMensualAmount(
		Double aMensualAmount
	) {
		mensualAmount = aMensualAmount;
	}
	
	public Double getMensualAmount() {
		return(
			mensualAmount
		);
	}
	
	// Name
	
	public void setName(
		String aName
	) {
		name = aName;
	}
	
	public String getName() {
		return(
			name
		);
	}
	
	// Nominal
	
	public double getNominalPrimitive(
		double aDefaultValue
	) {
		// Returns the fallback only when nominal is null; a stored 0.0 is returned as 0.0.
		Double aValue =
			getNominal();
		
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
	
	public void setNominal(
		double aNominal
	) {
		setNominal(
			Double.valueOf(
				aNominal
			)
		);
	}
	
	public void setNominal(
		BigDecimal aNominal
	) {
		// The null check and the (Double) cast are needed for the same reasons as in the other
		// BigDecimal setters.
		if(
			aNominal != null
		) {
			setNominal(
				aNominal.doubleValue()
			);
		} else {
			setNominal(
				(Double) null
			);
		}
	}
	
	public BigDecimal getNominalBigDecimal() {
		Double aNominal =
			getNominal();
		
		if(
			aNominal != null
		) {
			return(
				BigDecimal.valueOf(
					aNominal.doubleValue()
				)
			);
		}
		return(
			null
		);
	}
	
	public BigDecimal getNominalBigDecimal(
		double aDefaultValue
	) {
		Double aNominal =
			getNominal();
		
		if(
			aNominal != null
		) {
			return(
				BigDecimal.valueOf(
					aNominal.doubleValue()
				)
			);
		}
		return(
			BigDecimal.valueOf(
				aDefaultValue
			)
		);
	}
	
	public void setNominal(
		Double aNominal
	) {
		nominal = aNominal;
	}
	
	public Double getNominal() {
		return(
			nominal
		);
	}
	
	// Number
	
	public double getNumberPrimitive(
		double aDefaultValue
	) {
		Double aValue =
			getNumber();
		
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
	
	public void setNumber(
		double aNumber
	) {
		setNumber(
			Double.valueOf(
				aNumber
			)
		);
	}
	
	public void setNumber(
		BigDecimal aNumber
	) {
		// A null BigDecimal clears the number; any other value is narrowed to a double before it
		// is stored.
		if(
			aNumber != null
		) {
			setNumber(
				aNumber.doubleValue()
			);
		} else {
			setNumber(
				(Double) null
			);
		}
	}
	
	public BigDecimal getNumberBigDecimal() {
		Double aNumber =
			getNumber();
		
		if(
			aNumber != null
		) {
			return(
				BigDecimal.valueOf(
					aNumber.doubleValue()
				)
			);
		}
		return(
			null
		);
	}
	
	public BigDecimal getNumberBigDecimal(
		double aDefaultValue
	) {
		Double aNumber =
			getNumber();
		
		if(
			aNumber != null
		) {
			return(
				BigDecimal.valueOf(
					aNumber.doubleValue()
				)
			);
		}
		return(
			BigDecimal.valueOf(
				aDefaultValue
			)
		);
	}
	
	public void setNumber(
		Double aNumber
	) {
		number = aNumber;
	}
	
	public Double getNumber() {
		return(
			number
		);
	}
	
	// Owner
	
	public UserEntity getOwner() {
		return(
			owner
		);
	}
	
	public void setOwner(
		BackendUserEntity anOwner
	) {
		// Takes the base type BackendUserEntity but casts it to UserEntity, so any other subtype
		// throws ClassCastException; null passes the cast and clears the owner.
		owner = (UserEntity) anOwner;
	}
}
