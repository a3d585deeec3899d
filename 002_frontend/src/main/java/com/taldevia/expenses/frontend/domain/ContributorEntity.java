/*
 * Wraps a generic frontend entity of type "contributor" and exposes its stored fields as typed
 * Java accessors. Each numeric field is a nullable Double kept in the entity's data under a fixed
 * lowercase key. Primitive and BigDecimal overloads convert values and then funnel into one Double
 * getter and one Double setter per field, so each field has a single point of storage. The owner
 * is stored only as an integer id and is resolved to a "user" entity through the session's data
 * manager on every read. Child personal expenses are queried by relation name, and the static
 * builders wrap raw entity arrays returned by the data manager.
 */
package com.taldevia.expenses.frontend.domain;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationfrontend.wicket.domain.WicketFrontendEntityWrapper;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.applicationuiwicket.session.WicketSession;
import com.taldevia.datatype.color.Color;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@AnnotationGeneratedClass
public class ContributorEntity extends WicketFrontendEntityWrapper {
	private static final long serialVersionUID = 1L;
	
	
  /**
   * Asks the current session's data manager to create a new "contributor" entity and wraps it. Any
   * failure from the session or the data manager propagates as the declared Exception.
   */
  public ContributorEntity() throws Exception {
    super(WicketSession.getSession().getDataManager().create("contributor"));
  }
  
	/**
	 * Wraps an existing entity without a lookup; every accessor below reads and writes through the
	 * wrapped entity's data.
	 */
	public ContributorEntity(FrontendEntity anEntity) {
    super(anEntity);
	}
	
	/**
	 * Returns null, not an empty list, when given null, so callers must check for null. An empty
	 * array yields an empty list. Otherwise there is one wrapper per element, in the same order.
	 */
	public static List<ContributorEntity> buildList(FrontendEntity[] anEntities) {
	  if (anEntities != null) {
	    List<ContributorEntity> aWrappers = new ArrayList<ContributorEntity>();
	    for (int i = 0; i < anEntities.length; i++) {
	      aWrappers.add(new ContributorEntity(anEntities[i]));
	    }
	    return aWrappers;
	  }
	  return null;
	}
	
	/**
	 * Array counterpart of buildList: null in gives null out, and the result has the input's
	 * length with index i wrapping anEntities[i].
	 */
	public static ContributorEntity[] buildArray(FrontendEntity[] anEntities) {
	  if (anEntities != null) {
	    ContributorEntity[] aWrappers = new ContributorEntity[anEntities.length];
	    for (int i = 0; i < anEntities.length; i++) {
	      aWrappers[i] = new ContributorEntity(anEntities[i]);
	    }
	    return aWrappers;
	  }
	  return null;
	}
	
  
		  
  
  
  /**
   * Returns the default only when the field is unset: unset with default 0.0 gives 0.0, while a
   * stored 42000.0 gives 42000.0 and the default is ignored.
   */
  public double getAnnualGrossSalaryPrimitive(double aDefaultValue) {
    Double aValue = getAnnualGrossSalary();
    if (aValue != null)
      return aValue.doubleValue();
    return aDefaultValue;
  }
  
	/**
	 * Boxes the value and delegates, so primitive writes reach the same key as Double writes.
	 */
	public void setAnnualGrossSalary(double anAnnualGrossSalary) {
    setAnnualGrossSalary(Double.valueOf(anAnnualGrossSalary));
	}
	  
  /**
   * Converts through doubleValue, which can round: BigDecimal("0.1") is stored as the nearest
   * double. The (Double) cast on null is required, because a bare null would be ambiguous between
   * the Double and BigDecimal overloads.
   */
  public void setAnnualGrossSalary(BigDecimal anAnnualGrossSalary) {
    if (anAnnualGrossSalary != null)
      setAnnualGrossSalary(anAnnualGrossSalary.doubleValue());
    else
      setAnnualGrossSalary((Double) null);
  }
  
  /**
   * BigDecimal.valueOf goes through Double.toString, so a stored 1234.5 becomes 1234.5 with scale
   * 1 rather than the full binary expansion. Returns null when the field is unset.
   */
  public BigDecimal getAnnualGrossSalaryBigDecimal() {
    Double anAnnualGrossSalary = getAnnualGrossSalary();
    if (anAnnualGrossSalary != null)
      return BigDecimal.valueOf(anAnnualGrossSalary.doubleValue());
    return null;
  }
  
  /**
   * Same conversion as the one-argument form, but an unset field yields the default as a
   * BigDecimal, so this method never returns null.
   */
  public BigDecimal getAnnualGrossSalaryBigDecimal(double aDefaultValue) {
    Double anAnnualGrossSalary = getAnnualGrossSalary();
    if (anAnnualGrossSalary != null)
      return BigDecimal.valueOf(anAnnualGrossSalary.doubleValue());
    return BigDecimal.valueOf(aDefaultValue);
  }
  
	/**
	 * The only write to key "annualgrosssalary"; every overload ends here, and a null argument is
	 * handed to the data unchanged.
	 */
	public void setAnnualGrossSalary(Double anAnnualGrossSalary) {
		entity.getData().setDouble("annualgrosssalary", anAnnualGrossSalary);
	}
	  
  /**
   * The only read of this field; it returns null when the field is unset, and every derived getter
   * checks for that.
   */
  public Double getAnnualGrossSalary() {
		return entity.getData().getDouble("annualgrosssalary");
	}
  
		  
  
  
  /**
   * Net-salary accessors repeat the gross-salary pattern exactly, under key "annualnetsalary".
   */
  public double getAnnualNetSalaryPrimitive(double aDefaultValue) {
    Double aValue = getAnnualNetSalary();
    if (aValue != null)
      return aValue.doubleValue();
    return aDefaultValue;
  }
  
	public void setAnnualNetSalary(double anAnnualNetSalary) {
    setAnnualNetSalary(Double.valueOf(anAnnualNetSalary));
	}
	  
  public void setAnnualNetSalary(BigDecimal anAnnualNetSalary) {
    if (anAnnualNetSalary != null)
      setAnnualNetSalary(anAnnualNetSalary.doubleValue());
    else
      setAnnualNetSalary((Double) null);
  }
  
  public BigDecimal getAnnualNetSalaryBigDecimal() {
    Double anAnnualNetSalary = getAnnualNetSalary();
    if (anAnnualNetSalary != null)
      return BigDecimal.valueOf(anAnnualNetSalary.doubleValue());
    return null;
  }
  
  public BigDecimal getAnnualNetSalaryBigDecimal(double aDefaultValue) {
    Double anAnnualNetSalary = getAnnualNetSalary();
    if (anAnnualNetSalary != null)
      return BigDecimal.valueOf(anAnnualNetSalary.doubleValue());
    return BigDecimal.valueOf(aDefaultValue);
  }
  
	/**
	 * Every net-salary overload ends in this write.
	 */
	public void setAnnualNetSalary(Double anAnnualNetSalary) {
		entity.getData().setDouble("annualnetsalary", anAnnualNetSalary);
	}
	  
  public Double getAnnualNetSalary() {
		return entity.getData().getDouble("annualnetsalary");
	}
  
		  
  
  /**
   * Runs a fresh data-manager query on every call, identified by this entity's getId() and the
   * relation name. Nothing is cached, so repeated calls repeat the query.
   */
  public FrontendEntity[] getChildContributorPersonalExpenses() throws Exception {
		return WicketSession.getSession().getDataManager().getChilds("contributor", getId(), "childcontributorpersonalexpenses");
	}
  
  /**
   * Wraps the queried child entities with the personal-expense wrapper's array builder.
   */
  public ContributorPersonalExpenseEntity[] getChildContributorPersonalExpensesEntities() throws Exception {
		return ContributorPersonalExpenseEntity.buildArray(getChildContributorPersonalExpenses());
	}
  
		  
  
	/**
	 * The color is stored through the data's color setter under key "color".
	 */
	public void setColor(Color aColor) {
		entity.getData().setColor("color", aColor);
	}
	  	  		  
  public Color getColor() {
		return entity.getData().getColor("color");
	}
  
  
  
  
  
  
  
		  
  
  
  /**
   * Monthly gross salary follows the same nullable-Double pattern, under key "mensualgrosssalary".
   */
  public double getMensualGrossSalaryPrimitive(double aDefaultValue) {
    Double aValue = getMensualGrossSalary();
    if (aValue != null)
      return aValue.doubleValue();
    return aDefaultValue;
  }
  
	public void setMensualGrossSalary(double aMensualGrossSalary) {
    setMensualGrossSalary(Double.valueOf(aMensualGrossSalary));
	}
	  
  public void setMensualGrossSalary(BigDecimal aMensualGrossSalary) {
    if (aMensualGrossSalary != null)
      setMensualGrossSalary(aMensualGrossSalary.doubleValue());
    else
      setMensualGrossSalary((Double) null);
  }
  
  public BigDecimal getMensualGrossSalaryBigDecimal() {
    Double aMensualGrossSalary = getMensualGrossSalary();
    if (aMensualGrossSalary != null)
      return BigDecimal.valueOf(aMensualGrossSalary.doubleValue());
    return null;
  }
  
  public BigDecimal getMensualGrossSalaryBigDecimal(double aDefaultValue) {
    Double aMensualGrossSalary = getMensualGrossSalary();
    if (aMensualGrossSalary != null)
      return BigDecimal.valueOf(aMensualGrossSalary.doubleValue());
    return BigDecimal.valueOf(aDefaultValue);
  }
  
	/**
	 * Every monthly-gross overload ends in this write.
	 */
	public void setMensualGrossSalary(Double aMensualGrossSalary) {
		entity.getData().setDouble("mensualgrosssalary", aMensualGrossSalary);
	}
	  
  public Double getMensualGrossSalary() {
		return entity.getData().getDouble("mensualgrosssalary");
	}
  
		  
  
  
  /**
   * Monthly net salary uses key "mensualnetsalary"; it is stored independently of the annual and
   * gross values, and nothing here derives one from another.
   */
  public double getMensualNetSalaryPrimitive(double aDefaultValue) {
    Double aValue = getMensualNetSalary();
    if (aValue != null)
      return aValue.doubleValue();
    return aDefaultValue;
  }
  
	public void setMensualNetSalary(double aMensualNetSalary) {
    setMensualNetSalary(Double.valueOf(aMensualNetSalary));
	}
	  
  public void setMensualNetSalary(BigDecimal aMensualNetSalary) {
    if (aMensualNetSalary != null)
      setMensualNetSalary(aMensualNetSalary.doubleValue());
    else
      setMensualNetSalary((Double) null);
  }
  
  public BigDecimal getMensualNetSalaryBigDecimal() {
    Double aMensualNetSalary = getMensualNetSalary();
    if (aMensualNetSalary != null)
      return BigDecimal.valueOf(aMensualNetSalary.doubleValue());
    return null;
  }
  
  public BigDecimal getMensualNetSalaryBigDecimal(double aDefaultValue) {
    Double aMensualNetSalary = getMensualNetSalary();
    if (aMensualNetSalary != null)
      return BigDecimal.valueOf(aMensualNetSalary.doubleValue());
    return BigDecimal.valueOf(aDefaultValue);
  }
  
	public void setMensualNetSalary(Double aMensualNetSalary) {
		entity.getData().setDouble("mensualnetsalary", aMensualNetSalary);
	}
	  
  public Double getMensualNetSalary() {
		return entity.getData().getDouble("mensualnetsalary");
	}
  
		  
  
  /**
   * Monthly net after tax uses key "mensualnetsalaryaftertax"; all its overloads follow the same
   * null and default rules as the other numeric fields.
   */
  public double getMensualNetSalaryAfterTaxPrimitive(double aDefaultValue) {
    Double aValue = getMensualNetSalaryAfterTax();
    if (aValue != null)
      return aValue.doubleValue();
    return aDefaultValue;
  }
  
	public void setMensualNetSalaryAfterTax(double aMensualNetSalaryAfterTax) {
    setMensualNetSalaryAfterTax(Double.valueOf(aMensualNetSalaryAfterTax));
	}
	  
  public void setMensualNetSalaryAfterTax(BigDecimal aMensualNetSalaryAfterTax) {
    if (aMensualNetSalaryAfterTax != null)
      setMensualNetSalaryAfterTax(aMensualNetSalaryAfterTax.doubleValue());
    else
      setMensualNetSalaryAfterTax((Double) null);
  }
  
  public BigDecimal getMensualNetSalaryAfterTaxBigDecimal() {
    Double aMensualNetSalaryAfterTax = getMensualNetSalaryAfterTax();
    if (aMensualNetSalaryAfterTax != null)
      return BigDecimal.valueOf(aMensualNetSalaryAfterTax.doubleValue());
    return null;
  }
  
  public BigDecimal getMensualNetSalaryAfterTaxBigDecimal(double aDefaultValue) {
    Double aMensualNetSalaryAfterTax = getMensualNetSalaryAfterTax();
    if (aMensualNetSalaryAfterTax != null)
      return BigDecimal.valueOf(aMensualNetSalaryAfterTax.doubleValue());
    return BigDecimal.valueOf(aDefaultValue);
  }
  
	public void setMensualNetSalaryAfterTax(Double aMensualNetSalaryAfterTax) {
		entity.getData().setDouble("mensualnetsalaryaftertax", aMensualNetSalaryAfterTax);
	}
	  
  public Double getMensualNetSalaryAfterTax() {
		return entity.getData().getDouble("mensualnetsalaryaftertax");
	}
  
		  
  
	/**
	 * The name is stored as a string under key "name"; no validation or trimming is done here.
	 */
	public void setName(String aName) {
		entity.getData().setString("name", aName);
	}
	  	  		  
  public String getName() {
		return entity.getData().getString("name");
	}
  
		  
  
  /**
   * Returns null both when no owner id is stored and when the lookup returns null. Otherwise the
   * resolved entity is wrapped as a user.
   */
  public UserEntity getOwnerEntity() throws Exception {
    FrontendEntity anEntity = getOwner();
    if (anEntity != null)
      return new UserEntity(anEntity);
    return null;
  }  
  
  /**
   * Delegates through setOwner to setOwnerId, so only the id of the passed user is kept, not the
   * wrapper.
   */
  public void setOwnerEntity(UserEntity anOwner) {
    if (anOwner != null)
      setOwner(anOwner.getEntity());
    else
      setOwner(null);
  }
  
  /**
   * Resolves the stored id against type "user" on each call, so a change to the id is picked up at
   * once.
   */
  public FrontendEntity getOwner() throws Exception {
    Integer anEntityId = getOwnerId();
    if (anEntityId != null) {
      return WicketSession.getSession().getDataManager().get("user", anEntityId);
    }
    return null;
  }
  
  /**
   * Stores only the entity's getEntityId(); passing null clears the reference by storing a null
   * id.
   */
  public void setOwner(FrontendEntity anOwner) {
    if (anOwner != null)
      setOwnerId(anOwner.getEntityId());
    else
      setOwnerId(null);
  }
  
	/**
	 * The raw stored owner id, null when unset; every owner accessor is built on this value.
	 */
	public Integer getOwnerId() {
		return entity.getData().getInteger("owner");
	}
	  
  public void setOwnerId(Integer anOwner) {
		entity.getData().setInteger("owner", anOwner);
	}
  
  /**
   * The default is an Integer that is unboxed when the id is unset, so a null default with an
   * unset owner throws NullPointerException. An unset owner with default 0 returns 0.
   */
  public int getOwnerIdPrimitive(Integer aDefaultValue) {
    Integer aValue = getOwnerId();
    if (aValue != null)
      return aValue.intValue();
    return aDefaultValue;
  }
  
  /**
   * Boxes the id and delegates to the Integer setter.
   */
  public void setOwnerId(int anOwner) {
    setOwnerId(Integer.valueOf(anOwner));
	}
  
		  
  
  
  /**
   * Percentage of the total, stored under "percentagefromtotal" with the same Double rules.
   * Nothing here computes it from other fields.
   */
  public double getPercentageFromTotalPrimitive(double aDefaultValue) {
    Double aValue = getPercentageFromTotal();
    if (aValue != null)
      return aValue.doubleValue();
    return aDefaultValue;
  }
  
	public void setPercentageFromTotal(double aPercentageFromTotal) {
    setPercentageFromTotal(Double.valueOf(aPercentageFromTotal));
	}
	  
  public void setPercentageFromTotal(BigDecimal aPercentageFromTotal) {
    if (aPercentageFromTotal != null)
      setPercentageFromTotal(aPercentageFromTotal.doubleValue());
    else
      setPercentageFromTotal((Double) null);
  }
  
  public BigDecimal getPercentageFromTotalBigDecimal() {
    Double aPercentageFromTotal = getPercentageFromTotal();
    if (aPercentageFromTotal != null)
      return BigDecimal.valueOf(aPercentageFromTotal.doubleValue());
    return null;
  }
  
  public BigDecimal getPercentageFromTotalBigDecimal(double aDefaultValue) {
    Double aPercentageFromTotal = getPercentageFromTotal();
    if (aPercentageFromTotal != null)
      return BigDecimal.valueOf(aPercentageFromTotal.doubleValue());
    return BigDecimal.valueOf(aDefaultValue);
  }
  
	public void setPercentageFromTotal(Double aPercentageFromTotal) {
		entity.getData().setDouble("percentagefromtotal", aPercentageFromTotal);
	}
	  
  public Double getPercentageFromTotal() {
		return entity.getData().getDouble("percentagefromtotal");
	}
  
		  
  
  /**
   * Remainder after the household expenses, stored under "restaftermaison" and only read and
   * written here.
   */
  public double getRestAfterMaisonPrimitive(double aDefaultValue) {
    Double aValue = getRestAfterMaison();
    if (aValue != null)
      return aValue.doubleValue();
    return aDefaultValue;
  }
  
	public void setRestAfterMaison(double aRestAfterMaison) {
    setRestAfterMaison(Double.valueOf(aRestAfterMaison));
	}
	  
  public void setRestAfterMaison(BigDecimal aRestAfterMaison) {
    if (aRestAfterMaison != null)
      setRestAfterMaison(aRestAfterMaison.doubleValue());
    else
      setRestAfterMaison((Double) null);
  }
  
  public BigDecimal getRestAfterMaisonBigDecimal() {
    Double aRestAfterMaison = getRestAfterMaison();
    if (aRestAfterMaison != null)
      return BigDecimal.valueOf(aRestAfterMaison.doubleValue());
    return null;
  }
  
  public BigDecimal getRestAfterMaisonBigDecimal(double aDefaultValue) {
    Double aRestAfterMaison = getRestAfterMaison();
    if (aRestAfterMaison != null)
      return BigDecimal.valueOf(aRestAfterMaison.doubleValue());
    return BigDecimal.valueOf(aDefaultValue);
  }
  
	public void setRestAfterMaison(Double aRestAfterMaison) {
		entity.getData().setDouble("restaftermaison", aRestAfterMaison);
	}
	  
  public Double getRestAfterMaison() {
		return entity.getData().getDouble("restaftermaison");
	}
  
		  
  
  /**
   * Remainder after personal expenses, under "restafterpersonal"; it is the last numeric field and
   * follows the same overload chain.
   */
  public double getRestAfterPersonalPrimitive(double aDefaultValue) {
    Double aValue = getRestAfterPersonal();
    if (aValue != null)
      return aValue.doubleValue();
    return aDefaultValue;
  }
  
	public void setRestAfterPersonal(double aRestAfterPersonal) {
    setRestAfterPersonal(Double.valueOf(aRestAfterPersonal));
	}
	  
  public void setRestAfterPersonal(BigDecimal aRestAfterPersonal) {
    if (aRestAfterPersonal != null)
      setRestAfterPersonal(aRestAfterPersonal.doubleValue());
    else
      setRestAfterPersonal((Double) null);
  }
  
  public BigDecimal getRestAfterPersonalBigDecimal() {
    Double aRestAfterPersonal = getRestAfterPersonal();
    if (aRestAfterPersonal != null)
      return BigDecimal.valueOf(aRestAfterPersonal.doubleValue());
    return null;
  }
  
  public BigDecimal getRestAfterPersonalBigDecimal(double aDefaultValue) {
    Double aRestAfterPersonal = getRestAfterPersonal();
    if (aRestAfterPersonal != null)
      return BigDecimal.valueOf(aRestAfterPersonal.doubleValue());
    return BigDecimal.valueOf(aDefaultValue);
  }
  
	/**
	 * Every personal-remainder overload ends in this write.
	 */
	public void setRestAfterPersonal(Double aRestAfterPersonal) {
		entity.getData().setDouble("restafterpersonal", aRestAfterPersonal);
	}
	  
  public Double getRestAfterPersonal() {
		return entity.getData().getDouble("restafterpersonal");
	}
  
		  
  
}
