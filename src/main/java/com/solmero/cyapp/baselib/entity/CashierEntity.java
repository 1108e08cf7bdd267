/*
 * Mutable holder for one dish category record, exposing each private field through a getter and
 * setter with no validation or derived values; int fields read 0 and Object fields read null until
 * set.
 */
package com.solmero.cyapp.baselib.entity;

public class CashierEntity {

    /**
     * id and cateId are separate ints; nothing here keeps them equal or links them.
     */
    private int id;
    private String dishCateName;
    private String cateCode;
    /**
     * The parent is described by a String code plus an Object-typed id and name, so the id and
     * name may be null or of any runtime type.
     */
    private String parentCateCode;
    private Object parentCateId;
    private Object parentCateName;
    private int cateId;
    private int saleAmtToOtherCate;
    /**
     * The three take-percent values are independent ints with no checks or link between them; each
     * reads 0 until set.
     */
    private int takePercentType;
    private int takePercentAmt;
    private int takePercentPercent;
    private String remark;
    private int categoryType;
    /**
     * seq is an Object, so sorting by it needs a type check by the caller.
     */
    private Object seq;

    public String getDishCateName() {
        return dishCateName;
    }

    public void setDishCateName(String dishCateName) {
        this.dishCateName = dishCateName;
    }

    public String getParentCateCode() {
        return parentCateCode;
    }

    public void setParentCateCode(String parentCateCode) {
        this.parentCateCode = parentCateCode;
    }

    /**
     * Returns the stored reference as is, possibly null.
     */
    public Object getParentCateId() {
        return parentCateId;
    }

    public void setParentCateId(Object parentCateId) {
        this.parentCateId = parentCateId;
    }

    public Object getParentCateName() {
        return parentCateName;
    }

    public void setParentCateName(Object parentCateName) {
        this.parentCateName = parentCateName;
    }

    public int getCateId() {
        return cateId;
    }

    public void setCateId(int cateId) {
        this.cateId = cateId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCateCode() {
        return cateCode;
    }

    public void setCateCode(String cateCode) {
        this.cateCode = cateCode;
    }

    public int getSaleAmtToOtherCate() {
        return saleAmtToOtherCate;
    }

    /**
     * Stores any int; negative values are not rejected.
     */
    public void setSaleAmtToOtherCate(int saleAmtToOtherCate) {
        this.saleAmtToOtherCate = saleAmtToOtherCate;
    }

    public int getTakePercentType() {
        return takePercentType;
    }

    public void setTakePercentType(int takePercentType) {
        this.takePercentType = takePercentType;
    }

    public int getTakePercentAmt() {
        return takePercentAmt;
    }

    public void setTakePercentAmt(int takePercentAmt) {
        this.takePercentAmt = takePercentAmt;
    }

    public int getTakePercentPercent() {
        return takePercentPercent;
    }

    public void setTakePercentPercent(int takePercentPercent) {
        this.takePercentPercent = takePercentPercent;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }

    public Object getSeq() {
        return seq;
    }

    public void setSeq(Object seq) {
        this.seq = seq;
    }
}
