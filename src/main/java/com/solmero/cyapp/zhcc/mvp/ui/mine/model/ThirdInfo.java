/*
 * Serializable holder for one map of string parameters, set through the constructor or setter and
 * returned by reference.
 */
package com.solmero.cyapp.zhcc.mvp.ui.mine.model;

import java.io.Serializable;
import java.util.Map;

public class ThirdInfo implements Serializable {

    /**
     * Package-private. Serializing this object also needs the map it holds to be serializable.
     */
    Map<String, String> thirdPartParameter;

    public ThirdInfo(Map<String, String> thirdPartParameter) {
        this.thirdPartParameter = thirdPartParameter;
    }

    public Map<String, String> getThirdPartParameter() {
        return thirdPartParameter;
    }

    public void setThirdPartParameter(Map<String, String> thirdPartParameter) {
        this.thirdPartParameter = thirdPartParameter;
    }
}
