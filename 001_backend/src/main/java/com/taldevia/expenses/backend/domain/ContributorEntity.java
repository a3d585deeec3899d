/*
 * Persists and XML-binds one contributor: nullable Double salary, percentage and remainder
 * figures, a name and a color, an owning user, and the personal expense rows that belong to it.
 * Every Double field has the same accessor family. A Double setter is the only write to the field,
 * and a double setter and a BigDecimal setter both funnel into it. A primitive getter falls back
 * to a caller default on null, and two BigDecimal getters read through the Double getter. Child
 * expenses are changed only through this class: createChildContributorPersonalExpensesItem links
 * both sides, removeChildContributorPersonalExpensesItem drops a child by id, and the getters hand
 * out copies.
 */
package com.taldevia.expenses.backend.domain;

import com.taldevia.applicationbackend.domain.BackendEntity;
import com.taldevia.applicationbackend.domain.BackendUserEntity;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.datatype.color.Color;
import com.taldevia.datatype.number.DoubleXmlAdapter;
import com.taldevia.datatype.util.checker.IntegerChecker;
import com.taldevia.util.Util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * JPA and JAXB share the same fields. The quoted table and column names keep their exact
 * upper-case identifiers in SQL. With FIELD access, JAXB reads the fields directly rather than the
 * getters, so the BigDecimal and primitive conversions below never reach the XML.
 */
@AnnotationGeneratedClass
@XmlRootElement(name = "contributor")
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name = "contributor")
@Table(name = "\"T_CONTRIBUTOR\"", uniqueConstraints = @UniqueConstraint(columnNames = {}))
public class ContributorEntity extends BackendEntity {

	private static final long serialVersionUID = 1L;

	// Null means the figure is not set. As an XML attribute, a null value is left out of the
	// output rather than written empty.
	@XmlAttribute
	@XmlJavaTypeAdapter(DoubleXmlAdapter.class)
	@Column(name = "\"C_ANNUALGROSSSALARY\"", nullable = true, unique = false)
	private Double annualGrossSalary = null;

	@XmlAttribute
	@XmlJavaTypeAdapter(DoubleXmlAdapter.class)
	@Column(name = "\"C_ANNUALNETSALARY\"", nullable = true, unique = false)
	private Double annualNetSalary = null;

	// Has no @XmlAttribute, so FIELD access binds it as a child element instead of an attribute.
	@Column(name = "\"C_COLOR\"", nullable = true, unique = false)
	private Color color = null;

	@XmlAttribute
	@XmlJavaTypeAdapter(DoubleXmlAdapter.class)
	@Column(name = "\"C_MENSUALGROSSSALARY\"", nullable = true, unique = false)
	private Double mensualGrossSalary = null;

	@XmlAttribute
	@XmlJavaTypeAdapter(DoubleXmlAdapter.class)
	@Column(name = "\"C_MENSUALNETSALARY\"", nullable = true, unique = false)
	private Double mensualNetSalary = null;

	@XmlAttribute
	@XmlJavaTypeAdapter(DoubleXmlAdapter.class)
	@Column(name = "\"C_MENSUALNETSALARYAFTERTAX\"", nullable = true, unique = false)
	private Double mensualNetSalaryAfterTax = null;

	// Like color, this is bound as a child element, not an attribute.
	@Column(name = "\"C_NAME\"", nullable = true, unique = false)
	private String name = null;

	@XmlAttribute
	@XmlJavaTypeAdapter(DoubleXmlAdapter.class)
	@Column(name = "\"C_PERCENTAGEFROMTOTAL\"", nullable = true, unique = false)
	private Double percentageFromTotal = null;

	@XmlAttribute
	@XmlJavaTypeAdapter(DoubleXmlAdapter.class)
	@Column(name = "\"C_RESTAFTERMAISON\"", nullable = true, unique = false)
	private Double restAfterMaison = null;

	@XmlAttribute
	@XmlJavaTypeAdapter(DoubleXmlAdapter.class)
	@Column(name = "\"C_RESTAFTERPERSONAL\"", nullable = true, unique = false)
	private Double restAfterPersonal = null;

	// mappedBy makes ContributorPersonalExpenseEntity.parentContributor the owning side, so adding
	// a child to this set alone does not fill its foreign key. CascadeType.ALL saves and deletes
	// children with the contributor. orphanRemoval deletes a child once it leaves this set. EAGER
	// loads them together with the contributor. The set is created once here, and the shown
	// methods only clear and refill it, never replace it.
	@XmlElementWrapper(name = "childContributorPersonalExpenses")
	@XmlElement(name = "contributorPersonalExpense")
	@OneToMany(mappedBy = "parentContributor", cascade = CascadeType.ALL, orphanRemoval = true, fetch = FetchType.EAGER)
	private Set<ContributorPersonalExpenseEntity> childContributorPersonalExpenses = new HashSet<ContributorPersonalExpenseEntity>();

	// Loaded together with the contributor. Written through the C_OWNER column.
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "\"C_OWNER\"")
	private UserEntity owner = null;

	// Declared to throw Exception, so every caller, including
	// createChildContributorPersonalExpensesItem, must handle or propagate it.
	public ContributorEntity() throws Exception {
		super();
	}

	// Returns the same name as @Entity and @XmlRootElement. Being final, subclasses cannot change
	// it.
	@Override
	public final String getEntityName() {
		return "contributor";
	}

	// Returns the stored value when present and ignores the default. For example, a stored 1200.5
	// with default 0.0 gives 1200.5, and a null gives 0.0.
	public double getAnnualGrossSalaryPrimitive(double aDefaultValue) {
		Double aValue = getAnnualGrossSalary();
		if (aValue != null) {
			return aValue.doubleValue();
		}
		return aDefaultValue;
	}

	// Boxing means this overload can never clear the field. Use the Double overload with null for
	// that.
	public void setAnnualGrossSalary(double anAnnualGrossSalary) {
		setAnnualGrossSalary(Double.valueOf(anAnnualGrossSalary));
	}

	// The value passes through doubleValue, so digits beyond double precision are lost. The
	// (Double) cast on null is needed because a bare null would be ambiguous between the Double
	// and BigDecimal overloads.
	public void setAnnualGrossSalary(BigDecimal anAnnualGrossSalary) {
		if (anAnnualGrossSalary != null) {
			setAnnualGrossSalary(anAnnualGrossSalary.doubleValue());
		} else {
			setAnnualGrossSalary((Double) null);
		}
	}

	// BigDecimal.valueOf goes through Double.toString, so a stored 0.1 comes back as 0.1 with
	// scale 1, not the long binary expansion. A stored NaN or infinity makes it throw
	// NumberFormatException.
	public BigDecimal getAnnualGrossSalaryBigDecimal() {
		Double anAnnualGrossSalary = getAnnualGrossSalary();
		if (anAnnualGrossSalary != null) {
			return BigDecimal.valueOf(anAnnualGrossSalary.doubleValue());
		}
		return null;
	}

	// With no value and default 0, the result is BigDecimal 0.0 with scale 1, because valueOf
	// formats 0.0 as "0.0".
	public BigDecimal getAnnualGrossSalaryBigDecimal(double aDefaultValue) {
		Double anAnnualGrossSalary = getAnnualGrossSalary();
		if (anAnnualGrossSalary != null) {
			return BigDecimal.valueOf(anAnnualGrossSalary.doubleValue());
		}
		return BigDecimal.valueOf(aDefaultValue);
	}

	// Every other setter for this field ends here, so a check added here covers all input paths.
	public void setAnnualGrossSalary(Double anAnnualGrossSalary) {
		annualGrossSalary = anAnnualGrossSalary;
	}

	public Double getAnnualGrossSalary() {
		return annualGrossSalary;
	}

	// Follows the same pattern as the annual gross accessors: null yields aDefaultValue.
	public double getAnnualNetSalaryPrimitive(double aDefaultValue) {
		Double aValue = getAnnualNetSalary();
		if (aValue != null) {
			return aValue.doubleValue();
		}
		return aDefaultValue;
	}

	public void setAnnualNetSalary(double anAnnualNetSalary) {
		setAnnualNetSalary(Double.valueOf(anAnnualNetSalary));
	}

	public void setAnnualNetSalary(BigDecimal anAnnualNetSalary) {
		if (anAnnualNetSalary != null) {
			setAnnualNetSalary(anAnnualNetSalary.doubleValue());
		} else {
			setAnnualNetSalary((Double) null);
		}
	}

	public BigDecimal getAnnualNetSalaryBigDecimal() {
		Double anAnnualNetSalary = getAnnualNetSalary();
		if (anAnnualNetSalary != null) {
			return BigDecimal.valueOf(anAnnualNetSalary.doubleValue());
		}
		return null;
	}

	public BigDecimal getAnnualNetSalaryBigDecimal(double aDefaultValue) {
		Double anAnnualNetSalary = getAnnualNetSalary();
		if (anAnnualNetSalary != null) {
			return BigDecimal.valueOf(anAnnualNetSalary.doubleValue());
		}
		return BigDecimal.valueOf(aDefaultValue);
	}

	public void setAnnualNetSalary(Double anAnnualNetSalary) {
		annualNetSalary = anAnnualNetSalary;
	}

	public Double getAnnualNetSalary() {
		return annualNetSalary;
	}

	// The new item is added to the set and then given this contributor as parentContributor, so
	// both the in-memory side and the owning side that writes the foreign key agree. Cascade then
	// inserts it when the contributor is saved. The caller fills in the returned item.
	public ContributorPersonalExpenseEntity createChildContributorPersonalExpensesItem() throws Exception {
		ContributorPersonalExpenseEntity anItem = new ContributorPersonalExpenseEntity();
		childContributorPersonalExpenses.add(anItem);
		anItem.setParentContributor(this);
		return anItem;
	}

	// Finds the first child whose id equals anItem's id through IntegerChecker, so a different
	// instance with the same id also matches. When nothing matches, the set is left unchanged. The
	// removed child's parentContributor is not touched.
	public void removeChildContributorPersonalExpensesItem(ContributorPersonalExpenseEntity anItem) throws Exception {
		int index = -1;
		List<ContributorPersonalExpenseEntity> aChildList;
		ContributorPersonalExpenseEntity aChild;
		if (childContributorPersonalExpenses != null) {
			// The list copy allows removal by index. HashSet order is arbitrary, but only the
			// matching position matters.
			aChildList = new ArrayList<ContributorPersonalExpenseEntity>(childContributorPersonalExpenses);
			for (int i = 0; i < aChildList.size(); i++) {
				aChild = aChildList.get(i);
				if (IntegerChecker.getInstance().isEquals(anItem.getId(), aChild.getId())) {
					index = i;
					break;
				}
			}
			if (index >= 0) {
				aChildList.remove(index);
				// Refills the same set instance instead of assigning a new one, so the persistence
				// provider keeps tracking the collection and orphanRemoval can delete the dropped
				// child.
				childContributorPersonalExpenses.clear();
				childContributorPersonalExpenses.addAll(aChildList);
			}
		}
	}

	// Copies references into the existing set, keeping the tracked instance. Null or empty input,
	// as judged by Util.isEmptyOrNull, leaves the set empty. Duplicates collapse by equals and
	// hashCode. Each child's parentContributor is left as it was.
	public void setChildContributorPersonalExpenses(Set<ContributorPersonalExpenseEntity> aChildContributorPersonalExpenses) {
		childContributorPersonalExpenses.clear();
		if (!Util.isEmptyOrNull(aChildContributorPersonalExpenses)) {
			for (ContributorPersonalExpenseEntity aChild : aChildContributorPersonalExpenses) {
				childContributorPersonalExpenses.add(aChild);
			}
		}
	}

	// Returns a copy, so adding to or removing from the result does not change this entity. Use
	// the create and remove methods instead.
	public Set<ContributorPersonalExpenseEntity> getChildContributorPersonalExpenses() {
		return new HashSet<ContributorPersonalExpenseEntity>(childContributorPersonalExpenses);
	}

	// The ids come back sorted ascending, with duplicates collapsed. A child whose id is null
	// makes TreeSet.add throw NullPointerException under natural ordering.
	public TreeSet<Integer> getChildContributorPersonalExpensesIds() {
		TreeSet<Integer> anIds;
		if (childContributorPersonalExpenses != null) {
			anIds = new TreeSet<Integer>();
			for (ContributorPersonalExpenseEntity aChild : childContributorPersonalExpenses) {
				anIds.add(aChild.getId());
			}
			return anIds;
		}
		return null;
	}

	public int getChildContributorPersonalExpensesCount() {
		return childContributorPersonalExpenses.size();
	}

	public boolean hasChildContributorPersonalExpenses() {
		return (getChildContributorPersonalExpensesCount() > 0);
	}

	public void setColor(Color aColor) {
		color = aColor;
	}

	public Color getColor() {
		return color;
	}

	// Same pattern as the other Double accessors.
	public double getMensualGrossSalaryPrimitive(double aDefaultValue) {
		Double aValue = getMensualGrossSalary();
		if (aValue != null) {
			return aValue.doubleValue();
		}
		return aDefaultValue;
	}

	public void setMensualGrossSalary(double aMensualGrossSalary) {
		setMensualGrossSalary(Double.valueOf(aMensualGrossSalary));
	}

	public void setMensualGrossSalary(BigDecimal aMensualGrossSalary) {
		if (aMensualGrossSalary != null) {
			setMensualGrossSalary(aMensualGrossSalary.doubleValue());
		} else {
			setMensualGrossSalary((Double) null);
		}
	}

	public BigDecimal getMensualGrossSalaryBigDecimal() {
		Double aMensualGrossSalary = getMensualGrossSalary();
		if (aMensualGrossSalary != null) {
			return BigDecimal.valueOf(aMensualGrossSalary.doubleValue());
		}
		return null;
	}

	public BigDecimal getMensualGrossSalaryBigDecimal(double aDefaultValue) {
		Double aMensualGrossSalary = getMensualGrossSalary();
		if (aMensualGrossSalary != null) {
			return BigDecimal.valueOf(aMensualGrossSalary.doubleValue());
		}
		return BigDecimal.valueOf(aDefaultValue);
	}

	public void setMensualGrossSalary(Double aMensualGrossSalary) {
		mensualGrossSalary = aMensualGrossSalary;
	}

	public Double getMensualGrossSalary() {
		return mensualGrossSalary;
	}

	public double getMensualNetSalaryPrimitive(double aDefaultValue) {
		Double aValue = getMensualNetSalary();
		if (aValue != null) {
			return aValue.doubleValue();
		}
		return aDefaultValue;
	}

	public void setMensualNetSalary(double aMensualNetSalary) {
		setMensualNetSalary(Double.valueOf(aMensualNetSalary));
	}

	public void setMensualNetSalary(BigDecimal aMensualNetSalary) {
		if (aMensualNetSalary != null) {
			setMensualNetSalary(aMensualNetSalary.doubleValue());
		} else {
			setMensualNetSalary((Double) null);
		}
	}

	// The same NaN and infinity rule as the other BigDecimal getters applies here.
	public BigDecimal getMensualNetSalaryBigDecimal() {
		Double aMensualNetSalary = getMensualNetSalary();
		if (aMensualNetSalary != null) {
			return BigDecimal.valueOf(aMensualNetSalary.doubleValue());
		}
		return null;
	}

	public BigDecimal getMensualNetSalaryBigDecimal(double aDefaultValue) {
		Double aMensualNetSalary = getMensualNetSalary();
		if (aMensualNetSalary != null) {
			return BigDecimal.valueOf(aMensualNetSalary.doubleValue());
		}
		return BigDecimal.valueOf(aDefaultValue);
	}

	public void setMensualNetSalary(Double aMensualNetSalary) {
		mensualNetSalary = aMensualNetSalary;
	}

	public Double getMensualNetSalary() {
		return mensualNetSalary;
	}

	public double getMensualNetSalaryAfterTaxPrimitive(double aDefaultValue) {
		Double aValue = getMensualNetSalaryAfterTax();
		if (aValue != null) {
			return aValue.doubleValue();
		}
		return aDefaultValue;
	}

	public void setMensualNetSalaryAfterTax(double aMensualNetSalaryAfterTax) {
		setMensualNetSalaryAfterTax(Double.valueOf(aMensualNetSalaryAfterTax));
	}

	public void setMensualNetSalaryAfterTax(BigDecimal aMensualNetSalaryAfterTax) {
		if (aMensualNetSalaryAfterTax != null) {
			setMensualNetSalaryAfterTax(aMensualNetSalaryAfterTax.doubleValue());
		} else {
			setMensualNetSalaryAfterTax((Double) null);
		}
	}

	public BigDecimal getMensualNetSalaryAfterTaxBigDecimal() {
		Double aMensualNetSalaryAfterTax = getMensualNetSalaryAfterTax();
		if (aMensualNetSalaryAfterTax != null) {
			return BigDecimal.valueOf(aMensualNetSalaryAfterTax.doubleValue());
		}
		return null;
	}

	public BigDecimal getMensualNetSalaryAfterTaxBigDecimal(double aDefaultValue) {
		Double aMensualNetSalaryAfterTax = getMensualNetSalaryAfterTax();
		if (aMensualNetSalaryAfterTax != null) {
			return BigDecimal.valueOf(aMensualNetSalaryAfterTax.doubleValue());
		}
		return BigDecimal.valueOf(aDefaultValue);
	}

	public void setMensualNetSalaryAfterTax(Double aMensualNetSalaryAfterTax) {
		mensualNetSalaryAfterTax = aMensualNetSalaryAfterTax;
	}

	public Double getMensualNetSalaryAfterTax() {
		return mensualNetSalaryAfterTax;
	}

	public void setName(String aName) {
		name = aName;
	}

	public String getName() {
		return name;
	}

	public UserEntity getOwner() {
		return owner;
	}

	// Takes the base user type, then casts it. A non-UserEntity argument throws
	// ClassCastException, and null clears the owner.
	public void setOwner(BackendUserEntity anOwner) {
		owner = (UserEntity) anOwner;
	}

	public double getPercentageFromTotalPrimitive(double aDefaultValue) {
		Double aValue = getPercentageFromTotal();
		if (aValue != null) {
			return aValue.doubleValue();
		}
		return aDefaultValue;
	}

	// Boxes the primitive value, so this overload never stores null.
	public void setPercentageFromTotal(double aPercentageFromTotal) {
		setPercentageFromTotal(Double.valueOf(aPercentageFromTotal));
	}

	public void setPercentageFromTotal(BigDecimal aPercentageFromTotal) {
		if (aPercentageFromTotal != null) {
			setPercentageFromTotal(aPercentageFromTotal.doubleValue());
		} else {
			setPercentageFromTotal((Double) null);
		}
	}

	public BigDecimal getPercentageFromTotalBigDecimal() {
		Double aPercentageFromTotal = getPercentageFromTotal();
		if (aPercentageFromTotal != null) {
			return BigDecimal.valueOf(aPercentageFromTotal.doubleValue());
		}
		return null;
	}

	public BigDecimal getPercentageFromTotalBigDecimal(double aDefaultValue) {
		Double aPercentageFromTotal = getPercentageFromTotal();
		if (aPercentageFromTotal != null) {
			return BigDecimal.valueOf(aPercentageFromTotal.doubleValue());
		}
		return BigDecimal.valueOf(aDefaultValue);
	}

	public void setPercentageFromTotal(Double aPercentageFromTotal) {
		percentageFromTotal = aPercentageFromTotal;
	}

	public Double getPercentageFromTotal() {
		return percentageFromTotal;
	}

	// Same pattern as the other Double accessors.
	public double getRestAfterMaisonPrimitive(double aDefaultValue) {
		Double aValue = getRestAfterMaison();
		if (aValue != null) {
			return aValue.doubleValue();
		}
		return aDefaultValue;
	}

	public void setRestAfterMaison(double aRestAfterMaison) {
		setRestAfterMaison(Double.valueOf(aRestAfterMaison));
	}

	public void setRestAfterMaison(BigDecimal aRestAfterMaison) {
		if (aRestAfterMaison != null) {
			setRestAfterMaison(aRestAfterMaison.doubleValue());
		} else {
			setRestAfterMaison((Double) null);
		}
	}

	public BigDecimal getRestAfterMaisonBigDecimal() {
		Double aRestAfterMaison = getRestAfterMaison();
		if (aRestAfterMaison != null) {
			return BigDecimal.valueOf(aRestAfterMaison.doubleValue());
		}
		return null;
	}

	public BigDecimal getRestAfterMaisonBigDecimal(double aDefaultValue) {
		Double aRestAfterMaison = getRestAfterMaison();
		if (aRestAfterMaison != null) {
			return BigDecimal.valueOf(aRestAfterMaison.doubleValue());
		}
		return BigDecimal.valueOf(aDefaultValue);
	}

	public void setRestAfterMaison(Double aRestAfterMaison) {
		restAfterMaison = aRestAfterMaison;
	}

	public Double getRestAfterMaison() {
		return restAfterMaison;
	}

	public double getRestAfterPersonalPrimitive(double aDefaultValue) {
		Double aValue = getRestAfterPersonal();
		if (aValue != null) {
			return aValue.doubleValue();
		}
		return aDefaultValue;
	}

	public void setRestAfterPersonal(double aRestAfterPersonal) {
		setRestAfterPersonal(Double.valueOf(aRestAfterPersonal));
	}

	// The value passes through doubleValue, so precision beyond a double is lost, as in the other
	// BigDecimal setters.
	public void setRestAfterPersonal(BigDecimal aRestAfterPersonal) {
		if (aRestAfterPersonal != null) {
			setRestAfterPersonal(aRestAfterPersonal.doubleValue());
		} else {
			setRestAfterPersonal((Double) null);
		}
	}

	public BigDecimal getRestAfterPersonalBigDecimal() {
		Double aRestAfterPersonal = getRestAfterPersonal();
		if (aRestAfterPersonal != null) {
			return BigDecimal.valueOf(aRestAfterPersonal.doubleValue());
		}
		return null;
	}

	public BigDecimal getRestAfterPersonalBigDecimal(double aDefaultValue) {
		Double aRestAfterPersonal = getRestAfterPersonal();
		if (aRestAfterPersonal != null) {
			return BigDecimal.valueOf(aRestAfterPersonal.doubleValue());
		}
		return BigDecimal.valueOf(aDefaultValue);
	}

	public void setRestAfterPersonal(Double aRestAfterPersonal) {
		restAfterPersonal = aRestAfterPersonal;
	}

	public Double getRestAfterPersonal() {
		return restAfterPersonal;
	}

}
