/*
 * Serializable description of one required material: a title plus Integer codes for its source and
 * type.
 */
package com.bravitia.merchant.bean;

import java.io.Serializable;

public class MaterialRequirementBean implements Serializable {

    public String materialRequirementTitle;//素材要求标题
    public Integer materialSource;//素材来源
    public Integer materialRequirementType;//必传素材类型

}
