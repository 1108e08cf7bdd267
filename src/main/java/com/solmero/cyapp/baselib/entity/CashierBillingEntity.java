/*
 * Mutable data holder for one cashier billing order: each private field is read and written only
 * through its matching getter and setter, with no validation, conversion or cross-field logic.
 * Most fields are typed as Object, so they start as null and can hold values of any runtime type,
 * while the int fields start at 0. Nothing ties related fields together, so callers that change an
 * amount, status or time must update any dependent fields themselves.
 */
package com.solmero.cyapp.baselib.entity;

public class CashierBillingEntity {

    /**
     * Primitive id; an instance that was never given one reports 0, which cannot be told apart
     * from a real id of 0.
     */
    private int id;
    /**
     * Object-typed fields such as this one start as null and accept any value, so readers must
     * check the runtime type before casting.
     */
    private Object customerId;
    private Object customerName;
    private String orderNo;
    private Object deskId;
    private Object deskCode;
    private Object roomName;
    /**
     * Creation time is stored as raw text; no parsing or format check happens here.
     */
    private String createTime;
    private Object roomId;
    /**
     * The four amount fields (total, discount, paid, received) are independent Objects; setting
     * one does not recompute or check the others.
     */
    private Object totalAmount;
    private Object discountAmount;
    private Object payType;
    private Object payTime;
    private Object payAmount;
    private Object receiptsAmount;
    private Object discountType;
    private Object transactionInfo;
    private Object numOfMeals;
    private Object numOfDish;
    private Object remark;
    private String orderSource;
    /**
     * Status, freeze, cart and due-to-desk values are plain ints rather than enums or booleans, so
     * any int is accepted and an unset value reads 0.
     */
    private int orderStatus;
    private int isFreeze;
    /**
     * Cashier id is a primitive while cashierName is an Object, so an order can carry id 0 with a
     * null name.
     */
    private int cashierId;
    private Object cashierName;
    private Object duration;
    private Object mealTime;
    private Object mealDate;
    private Object orderPerson;
    /**
     * phone, telephone and vipPhone are separate fields; setting one leaves the others untouched.
     */
    private Object phone;
    private Object telephone;
    private int isDueToDesk;
    private Object dueTime;
    private Object orderTokichen;
    private Object tempNotServing;
    private int isCart;
    private Object vipPhone;
    /**
     * isVip is an Object unlike the int flags, so it can be null as well as hold a value of any
     * type.
     */
    private Object isVip;
    private Object vipId;
    private Object ids;
    private Object temp;

    /**
     * Returns the stored primitive directly, so it never returns null.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the stored reference as is; the result may be null or of any type set earlier.
     */
    public Object getCustomerId() {
        return customerId;
    }

    /**
     * Overwrites the field with no null or type check; null is accepted.
     */
    public void setCustomerId(Object customerId) {
        this.customerId = customerId;
    }

    public Object getCustomerName() {
        return customerName;
    }

    public void setCustomerName(Object customerName) {
        this.customerName = customerName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Object getDeskId() {
        return deskId;
    }

    public void setDeskId(Object deskId) {
        this.deskId = deskId;
    }

    public Object getDeskCode() {
        return deskCode;
    }

    public void setDeskCode(Object deskCode) {
        this.deskCode = deskCode;
    }

    public Object getRoomName() {
        return roomName;
    }

    public void setRoomName(Object roomName) {
        this.roomName = roomName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Object getRoomId() {
        return roomId;
    }

    public void setRoomId(Object roomId) {
        this.roomId = roomId;
    }

    /**
     * Returns whatever object was last stored; reading an amount as a number needs an instanceof
     * check and a cast by the caller.
     */
    public Object getTotalAmount() {
        return totalAmount;
    }

    /**
     * Stores the value as given; discountAmount, payAmount and receiptsAmount are left unchanged.
     */
    public void setTotalAmount(Object totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Object getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(Object discountAmount) {
        this.discountAmount = discountAmount;
    }

    public Object getPayType() {
        return payType;
    }

    public void setPayType(Object payType) {
        this.payType = payType;
    }

    public Object getPayTime() {
        return payTime;
    }

    public void setPayTime(Object payTime) {
        this.payTime = payTime;
    }

    public Object getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(Object payAmount) {
        this.payAmount = payAmount;
    }

    public Object getReceiptsAmount() {
        return receiptsAmount;
    }

    public void setReceiptsAmount(Object receiptsAmount) {
        this.receiptsAmount = receiptsAmount;
    }

    public Object getDiscountType() {
        return discountType;
    }

    public void setDiscountType(Object discountType) {
        this.discountType = discountType;
    }

    public Object getTransactionInfo() {
        return transactionInfo;
    }

    public void setTransactionInfo(Object transactionInfo) {
        this.transactionInfo = transactionInfo;
    }

    public Object getNumOfMeals() {
        return numOfMeals;
    }

    public void setNumOfMeals(Object numOfMeals) {
        this.numOfMeals = numOfMeals;
    }

    public Object getNumOfDish() {
        return numOfDish;
    }

    public void setNumOfDish(Object numOfDish) {
        this.numOfDish = numOfDish;
    }

    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    /**
     * Returns the int status as stored; the class defines no named constants for its values.
     */
    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getIsFreeze() {
        return isFreeze;
    }

    /**
     * Any int is accepted; no range check limits the flag to 0 or 1.
     */
    public void setIsFreeze(int isFreeze) {
        this.isFreeze = isFreeze;
    }

    public int getCashierId() {
        return cashierId;
    }

    public void setCashierId(int cashierId) {
        this.cashierId = cashierId;
    }

    public Object getCashierName() {
        return cashierName;
    }

    public void setCashierName(Object cashierName) {
        this.cashierName = cashierName;
    }

    public Object getDuration() {
        return duration;
    }

    public void setDuration(Object duration) {
        this.duration = duration;
    }

    public Object getMealTime() {
        return mealTime;
    }

    public void setMealTime(Object mealTime) {
        this.mealTime = mealTime;
    }

    public Object getMealDate() {
        return mealDate;
    }

    public void setMealDate(Object mealDate) {
        this.mealDate = mealDate;
    }

    public Object getOrderPerson() {
        return orderPerson;
    }

    public void setOrderPerson(Object orderPerson) {
        this.orderPerson = orderPerson;
    }

    public Object getPhone() {
        return phone;
    }

    public void setPhone(Object phone) {
        this.phone = phone;
    }

    public Object getTelephone() {
        return telephone;
    }

    public void setTelephone(Object telephone) {
        this.telephone = telephone;
    }

    public int getIsDueToDesk() {
        return isDueToDesk;
    }

    public void setIsDueToDesk(int isDueToDesk) {
        this.isDueToDesk = isDueToDesk;
    }

    public Object getDueTime() {
        return dueTime;
    }

    public void setDueTime(Object dueTime) {
        this.dueTime = dueTime;
    }

    public Object getOrderTokichen() {
        return orderTokichen;
    }

    public void setOrderTokichen(Object orderTokichen) {
        this.orderTokichen = orderTokichen;
    }

    public Object getTempNotServing() {
        return tempNotServing;
    }

    public void setTempNotServing(Object tempNotServing) {
        this.tempNotServing = tempNotServing;
    }

    public int getIsCart() {
        return isCart;
    }

    public void setIsCart(int isCart) {
        this.isCart = isCart;
    }

    public Object getVipPhone() {
        return vipPhone;
    }

    public void setVipPhone(Object vipPhone) {
        this.vipPhone = vipPhone;
    }

    public Object getIsVip() {
        return isVip;
    }

    /**
     * Accepts any object or null, so callers reading isVip back must handle both.
     */
    public void setIsVip(Object isVip) {
        this.isVip = isVip;
    }

    public Object getVipId() {
        return vipId;
    }

    public void setVipId(Object vipId) {
        this.vipId = vipId;
    }

    public Object getIds() {
        return ids;
    }

    /**
     * ids is a single Object field; a list or array stored here is kept by reference, so later
     * changes to it show through getIds.
     */
    public void setIds(Object ids) {
        this.ids = ids;
    }

    public Object getTemp() {
        return temp;
    }

    public void setTemp(Object temp) {
        this.temp = temp;
    }
}
