/*
 * Wraps one expense type category record and exposes its color, name and owning user as typed
 * accessors over keyed values in the wrapped entity. The color is read and written as a Color
 * object under "color". The owner is stored only as an integer id under "owner". getOwner and
 * getOwnerEntity resolve that id as a "user" record through the current session on every call. The
 * owner setters reduce an entity back to its id.
 */
package com.taldevia.expenses.frontend.domain;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationfrontend.wicket.domain.WicketFrontendEntityWrapper;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.applicationuiwicket.session.WicketSession;
import com.taldevia.datatype.color.Color;

import java.util.ArrayList;
import java.util.List;

@AnnotationGeneratedClass
public class ExpenseTypeCategoryEntity extends WicketFrontendEntityWrapper {

    private static final long serialVersionUID = 1L;

    /**
     * Asks the current session's data manager for a new "expensetypecategory" record. This needs a
     * live Wicket session and passes on any exception that create throws.
     */
    public ExpenseTypeCategoryEntity() throws Exception {
        super(WicketSession.getSession().getDataManager().create("expensetypecategory"));
    }

    public ExpenseTypeCategoryEntity(FrontendEntity anEntity) {
        super(anEntity);
    }

    /**
     * Wraps each element in order. A null array gives null rather than an empty list, and an empty
     * array gives an empty list.
     */
    public static List<ExpenseTypeCategoryEntity> buildList(FrontendEntity[] anEntities) {
        if (anEntities != null) {
            List<ExpenseTypeCategoryEntity> aWrappers = new ArrayList<>();
            for (int i = 0; i < anEntities.length; i++) {
                aWrappers.add(new ExpenseTypeCategoryEntity(anEntities[i]));
            }
            return aWrappers;
        }
        return null;
    }

    /**
     * Works the same way as buildList but fills an array of the same length, index for index. A
     * null array again gives null.
     */
    public static ExpenseTypeCategoryEntity[] buildArray(FrontendEntity[] anEntities) {
        if (anEntities != null) {
            ExpenseTypeCategoryEntity[] aWrappers = new ExpenseTypeCategoryEntity[anEntities.length];
            for (int i = 0; i < anEntities.length; i++) {
                aWrappers[i] = new ExpenseTypeCategoryEntity(anEntities[i]);
            }
            return aWrappers;
        }
        return null;
    }

    /**
     * Stores the Color object itself under "color" through the data's own color setter, not as a
     * string.
     */
    public void setColor(Color aColor) {
        this.entity.getData().setColor("color", aColor);
    }

    public Color getColor() {
        return this.entity.getData().getColor("color");
    }

    public void setName(String aName) {
        this.entity.getData().setString("name", aName);
    }

    public String getName() {
        return this.entity.getData().getString("name");
    }

    /**
     * Wraps whatever getOwner resolves in a UserEntity. A missing owner id stays null rather than
     * becoming an empty wrapper.
     */
    public UserEntity getOwnerEntity() throws Exception {
        FrontendEntity anEntity = getOwner();
        if (anEntity != null) {
            return new UserEntity(anEntity);
        } else {
            return null;
        }
    }

    /**
     * Only the underlying entity's id is kept, and passing null clears the owner link.
     */
    public void setOwnerEntity(UserEntity anOwner) {
        if (anOwner != null) {
            setOwner(anOwner.getEntity());
        } else {
            setOwner(null);
        }
    }

    /**
     * Returns null without a lookup when no owner id is stored. Otherwise it fetches the "user"
     * record by id from the session's data manager each time.
     */
    public FrontendEntity getOwner() throws Exception {
        Integer anEntityId = getOwnerId();
        if (anEntityId != null) {
            return WicketSession.getSession().getDataManager().get("user", anEntityId);
        } else {
            return null;
        }
    }

    public void setOwner(FrontendEntity anOwner) {
        if (anOwner != null) {
            setOwnerId(anOwner.getEntityId());
        } else {
            setOwnerId(null);
        }
    }

    public Integer getOwnerId() {
        return this.entity.getData().getInteger("owner");
    }

    public void setOwnerId(Integer anOwner) {
        this.entity.getData().setInteger("owner", anOwner);
    }

    /**
     * The Integer default is unboxed to int on return. If no owner is stored and aDefaultValue is
     * null, this throws NullPointerException.
     */
    public int getOwnerIdPrimitive(Integer aDefaultValue) {
        Integer aValue = getOwnerId();
        return aValue != null ? aValue : aDefaultValue;
    }

    public void setOwnerId(int anOwner) {
        setOwnerId(Integer.valueOf(anOwner));
    }
}
