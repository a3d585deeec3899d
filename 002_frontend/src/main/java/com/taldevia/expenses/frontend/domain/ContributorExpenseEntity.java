/*
 * Wraps a generic frontend entity of type "contributorexpense" and exposes its fields through
 * typed accessors. It holds one amount, kept as a nullable Double under key "amount". It also
 * holds three references stored as integer ids: a contributor, an expense type and an owning user.
 * Each reference is resolved through the session's data manager when read, and only the id is
 * written when set.
 */
package com.taldevia.expenses.frontend.domain;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationfrontend.wicket.domain.WicketFrontendEntityWrapper;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.applicationuiwicket.session.WicketSession;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@AnnotationGeneratedClass
public class ContributorExpenseEntity extends WicketFrontendEntityWrapper {
	private static final long serialVersionUID = 1L;
	
	
  /**
   * Creates a new "contributorexpense" entity through the current session's data manager; any
   * failure propagates as the declared Exception.
   */
  public ContributorExpenseEntity() throws Exception {
    super(WicketSession.getSession().getDataManager().create("contributorexpense"));
  }
  
	public ContributorExpenseEntity(FrontendEntity anEntity) {
    super(anEntity);
	}
	
	/**
	 * Returns null for a null array, an empty list for an empty array, and otherwise one wrapper
	 * per element in input order.
	 */
	public static List<ContributorExpenseEntity> buildList(FrontendEntity[] anEntities) {
	  if (anEntities != null) {
	    List<ContributorExpenseEntity> aWrappers = new ArrayList<ContributorExpenseEntity>();
	    for (int i = 0; i < anEntities.length; i++) {
	      aWrappers.add(new ContributorExpenseEntity(anEntities[i]));
	    }
	    return aWrappers;
	  }
	  return null;
	}
	
	/**
	 * Array counterpart of buildList, with the same null rule; the result has the same length as
	 * the input.
	 */
	public static ContributorExpenseEntity[] buildArray(FrontendEntity[] anEntities) {
	  if (anEntities != null) {
	    ContributorExpenseEntity[] aWrappers = new ContributorExpenseEntity[anEntities.length];
	    for (int i = 0; i < anEntities.length; i++) {
	      aWrappers[i] = new ContributorExpenseEntity(anEntities[i]);
	    }
	    return aWrappers;
	  }
	  return null;
	}
	
  
		  
  
  
  /**
   * An unset amount returns the given default, so unset with 0.0 gives 0.0, while a stored 12.5
   * gives 12.5.
   */
  public double getAmountPrimitive(double aDefaultValue) {
    Double aValue = getAmount();
    if (aValue != null)
      return aValue.doubleValue();
    return aDefaultValue;
  }
  
	public void setAmount(double anAmount) {
    setAmount(Double.valueOf(anAmount));
	}
	  
  /**
   * Rounds through doubleValue; the (Double) cast on null selects the Double overload, which a
   * bare null could not.
   */
  public void setAmount(BigDecimal anAmount) {
    if (anAmount != null)
      setAmount(anAmount.doubleValue());
    else
      setAmount((Double) null);
  }
  
  /**
   * Converts through Double.toString, so a stored 12.5 becomes 12.5 with scale 1. Returns null
   * when the amount is unset.
   */
  public BigDecimal getAmountBigDecimal() {
    Double anAmount = getAmount();
    if (anAmount != null)
      return BigDecimal.valueOf(anAmount.doubleValue());
    return null;
  }
  
  public BigDecimal getAmountBigDecimal(double aDefaultValue) {
    Double anAmount = getAmount();
    if (anAmount != null)
      return BigDecimal.valueOf(anAmount.doubleValue());
    return BigDecimal.valueOf(aDefaultValue);
  }
  
	public void setAmount(Double anAmount) {
		entity.getData().setDouble("amount", anAmount);
	}
	  
  public Double getAmount() {
		return entity.getData().getDouble("amount");
	}
  
		  
  
  /**
   * Wraps the resolved entity as a ContributorEntity; returns null when no id is stored or the
   * lookup finds nothing.
   */
  public ContributorEntity getForeignContributorEntity() throws Exception {
    FrontendEntity anEntity = getForeignContributor();
    if (anEntity != null)
      return new ContributorEntity(anEntity);
    return null;
  }  
  
  public void setForeignContributorEntity(ContributorEntity aForeignContributor) {
    if (aForeignContributor != null)
      setForeignContributor(aForeignContributor.getEntity());
    else
      setForeignContributor(null);
  }
  
  /**
   * Looks up the stored id as type "contributor" on every call; nothing is cached.
   */
  public FrontendEntity getForeignContributor() throws Exception {
    Integer anEntityId = getForeignContributorId();
    if (anEntityId != null) {
      return WicketSession.getSession().getDataManager().get("contributor", anEntityId);
    }
    return null;
  }
  
  /**
   * Keeps only getEntityId() of the given entity; passing null clears the reference.
   */
  public void setForeignContributor(FrontendEntity aForeignContributor) {
    if (aForeignContributor != null)
      setForeignContributorId(aForeignContributor.getEntityId());
    else
      setForeignContributorId(null);
  }
  
	public Integer getForeignContributorId() {
		return entity.getData().getInteger("foreigncontributor");
	}
	  
  public void setForeignContributorId(Integer aForeignContributor) {
		entity.getData().setInteger("foreigncontributor", aForeignContributor);
	}
  
  /**
   * When the id is unset, the Integer default is unboxed, so a null default throws
   * NullPointerException.
   */
  public int getForeignContributorIdPrimitive(Integer aDefaultValue) {
    Integer aValue = getForeignContributorId();
    if (aValue != null)
      return aValue.intValue();
    return aDefaultValue;
  }
  
  public void setForeignContributorId(int aForeignContributor) {
    setForeignContributorId(Integer.valueOf(aForeignContributor));
	}
  
		  
  
  /**
   * Same resolution chain as the contributor reference, but against type "expensetype" and key
   * "foreignexpensetype".
   */
  public ExpenseTypeEntity getForeignExpenseTypeEntity() throws Exception {
    FrontendEntity anEntity = getForeignExpenseType();
    if (anEntity != null)
      return new ExpenseTypeEntity(anEntity);
    return null;
  }  
  
  public void setForeignExpenseTypeEntity(ExpenseTypeEntity aForeignExpenseType) {
    if (aForeignExpenseType != null)
      setForeignExpenseType(aForeignExpenseType.getEntity());
    else
      setForeignExpenseType(null);
  }
  
  /**
   * Resolves the stored expense-type id on each call; it returns null when no id is stored.
   */
  public FrontendEntity getForeignExpenseType() throws Exception {
    Integer anEntityId = getForeignExpenseTypeId();
    if (anEntityId != null) {
      return WicketSession.getSession().getDataManager().get("expensetype", anEntityId);
    }
    return null;
  }
  
  public void setForeignExpenseType(FrontendEntity aForeignExpenseType) {
    if (aForeignExpenseType != null)
      setForeignExpenseTypeId(aForeignExpenseType.getEntityId());
    else
      setForeignExpenseTypeId(null);
  }
  
	public Integer getForeignExpenseTypeId() {
		return entity.getData().getInteger("foreignexpensetype");
	}
	  
  public void setForeignExpenseTypeId(Integer aForeignExpenseType) {
		entity.getData().setInteger("foreignexpensetype", aForeignExpenseType);
	}
  
  public int getForeignExpenseTypeIdPrimitive(Integer aDefaultValue) {
    Integer aValue = getForeignExpenseTypeId();
    if (aValue != null)
      return aValue.intValue();
    return aDefaultValue;
  }
  
  public void setForeignExpenseTypeId(int aForeignExpenseType) {
    setForeignExpenseTypeId(Integer.valueOf(aForeignExpenseType));
	}
  
		  
  
  
  /**
   * The owner is handled exactly as in ContributorEntity: an id under key "owner", resolved as
   * type "user".
   */
  public UserEntity getOwnerEntity() throws Exception {
    FrontendEntity anEntity = getOwner();
    if (anEntity != null)
      return new UserEntity(anEntity);
    return null;
  }  
  
  public void setOwnerEntity(UserEntity anOwner) {
    if (anOwner != null)
      setOwner(anOwner.getEntity());
    else
      setOwner(null);
  }
  
  /**
   * Looks up the stored owner id as type "user" on every call.
   */
  public FrontendEntity getOwner() throws Exception {
    Integer anEntityId = getOwnerId();
    if (anEntityId != null) {
      return WicketSession.getSession().getDataManager().get("user", anEntityId);
    }
    return null;
  }
  
  public void setOwner(FrontendEntity anOwner) {
    if (anOwner != null)
      setOwnerId(anOwner.getEntityId());
    else
      setOwnerId(null);
  }
  
	public Integer getOwnerId() {
		return entity.getData().getInteger("owner");
	}
	  
  public void setOwnerId(Integer anOwner) {
		entity.getData().setInteger("owner", anOwner);
	}
  
  /**
   * Unboxes the default when the id is unset, so the default must be non-null in that case.
   */
  public int getOwnerIdPrimitive(Integer aDefaultValue) {
    Integer aValue = getOwnerId();
    if (aValue != null)
      return aValue.intValue();
    return aDefaultValue;
  }
  
  public void setOwnerId(int anOwner) {
    setOwnerId(Integer.valueOf(anOwner));
	}
  
		  
  
  
  
}
