/*
 * Wraps one data event record from the session's data manager and exposes its data id, data name,
 * key, time and type as typed accessors over keyed values in the wrapped entity. Four of these
 * values are plain strings, including time, so no date parsing happens here. The data id is the
 * only numeric value. Its primitive and BigDecimal variants all delegate to the boxed Integer
 * getter and setter.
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
public class DataEventEntity extends WicketFrontendEntityWrapper {

    private static final long serialVersionUID = 1L;

    /**
     * Asks the current session's data manager for a new "dataevent" record. This needs a live
     * Wicket session and passes on any exception that create throws.
     */
    public DataEventEntity() throws Exception {
        super(WicketSession.getSession().getDataManager().create("dataevent"));
    }

    public DataEventEntity(FrontendEntity anEntity) {
        super(anEntity);
    }

    /**
     * Wraps each element in order. A null array gives null, and an empty array gives an empty
     * list.
     */
    public static List<DataEventEntity> buildList(FrontendEntity[] anEntities) {
        if (anEntities != null) {
            List<DataEventEntity> aWrappers = new ArrayList<>();
            for (int i = 0; i < anEntities.length; i++) {
                aWrappers.add(new DataEventEntity(anEntities[i]));
            }
            return aWrappers;
        }
        return null;
    }

    public static DataEventEntity[] buildArray(FrontendEntity[] anEntities) {
        if (anEntities != null) {
            DataEventEntity[] aWrappers = new DataEventEntity[anEntities.length];
            for (int i = 0; i < anEntities.length; i++) {
                aWrappers[i] = new DataEventEntity(anEntities[i]);
            }
            return aWrappers;
        }
        return null;
    }

    /**
     * Returns aDefaultValue only when no data id is stored. For example, with nothing stored,
     * getDataIdPrimitive(-1) returns -1.
     */
    public int getDataIdPrimitive(int aDefaultValue) {
        Integer aValue = getDataId();
        return aValue != null ? aValue : aDefaultValue;
    }

    public void setDataId(int aDataId) {
        setDataId(Integer.valueOf(aDataId));
    }

    /**
     * intValue drops the fraction, and for values outside int range it keeps only the low 32 bits,
     * so 7.9 is stored as 7. The (Integer) cast picks the boxed overload, which avoids an
     * ambiguous call with null.
     */
    public void setDataId(BigDecimal aDataId) {
        if (aDataId != null) {
            setDataId(aDataId.intValue());
        } else {
            setDataId((Integer) null);
        }
    }

    public BigDecimal getDataIdBigDecimal() {
        Integer aDataId = getDataId();
        if (aDataId != null) {
            return BigDecimal.valueOf(aDataId.intValue());
        } else {
            return null;
        }
    }

    /**
     * An unset id gives BigDecimal.valueOf(aDefaultValue), so a default of 0 returns 0. A stored
     * 42 returns 42 whatever the default is.
     */
    public BigDecimal getDataIdBigDecimal(int aDefaultValue) {
        Integer aDataId = getDataId();
        if (aDataId != null) {
            return BigDecimal.valueOf(aDataId.intValue());
        } else {
            return BigDecimal.valueOf(aDefaultValue);
        }
    }

    public void setDataId(Integer aDataId) {
        this.entity.getData().setInteger("dataid", aDataId);
    }

    public Integer getDataId() {
        return this.entity.getData().getInteger("dataid");
    }

    public void setDataName(String aDataName) {
        this.entity.getData().setString("dataname", aDataName);
    }

    public String getDataName() {
        return this.entity.getData().getString("dataname");
    }

    public void setKey(String aKey) {
        this.entity.getData().setString("key", aKey);
    }

    public String getKey() {
        return this.entity.getData().getString("key");
    }

    public void setTime(String aTime) {
        this.entity.getData().setString("time", aTime);
    }

    public String getTime() {
        return this.entity.getData().getString("time");
    }

    public void setType(String aType) {
        this.entity.getData().setString("type", aType);
    }

    public String getType() {
        return this.entity.getData().getString("type");
    }
}
