/*
 * Mutable data holder for one order record with the same field set as CashierBillingEntity:
 * private fields, each reached only through a getter and setter pair, with no validation or
 * derived values. Object-typed fields start null and accept any runtime type, int fields start at
 * 0 and String fields start null.
 */
package com.solmero.cyapp.baselib.entity;

public class OrderPlusEntity {

    /**
     * A primitive id defaults to 0, so an unset instance and one with id 0 look the same.
     */
    private int id;
    /**
     * Object-typed, like most fields here: null until set, and any value type can be stored, so
     * callers must check with instanceof before casting.
     */
    private Object customerId;
    private Object customerName;
    private String orderNo;
    private Object deskId;
    private Object deskCode;
    private Object roomName;
    /**
     * Creation time is kept as unparsed text.
     */
    private String createTime;
    private Object roomId;
    /**
     * The amount fields are unrelated storage slots; none is computed from the others, so callers
     * must keep totals and discounts consistent.
     */
    private Object totalAmount;
    private Object discountAmount;
    private Object payType;
    private Object payTime;
    private Object payAmount;
    private Object receiptsAmount;
    private Object discountType;
    private Object transactionInfo;
    /**
     * numOfMeals and numOfDish are Objects, not ints, so a count may arrive as null or as a
     * non-integer type.
     */
    private Object numOfMeals;
    private Object numOfDish;
    private Object remark;
    private String orderSource;
    /**
     * Status and the isFreeze, isDueToDesk and isCart flags are ints, accepting any value and
     * reading 0 when unset.
     */
    private int orderStatus;
    private int isFreeze;
    private int cashierId;
    private Object cashierName;
    private Object duration;
    private Object mealTime;
    private Object mealDate;
    private Object orderPerson;
    private Object phone;
    private Object telephone;
    private int isDueToDesk;
    private Object dueTime;
    private Object orderTokichen;
    private Object tempNotServing;
    private int isCart;
    private Object vipPhone;
    /**
     * isVip is an Object, so unlike the int flags it may be null.
     */
    private Object isVip;
    private Object vipId;
    /**
     * ids holds a single reference; a collection stored here is shared, not copied.
     */
    private Object ids;
    private Object temp;

    /**
     * Returns the primitive id, never null.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the stored reference unchanged; may be null.
     */
    public Object getCustomerId() {
        return customerId;
    }

    /**
     * Assigns the argument directly, null included, with no type or range check.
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
     * Returns the raw object; using it as a number needs a type check and a cast.
     */
    public Object getTotalAmount() {
        return totalAmount;
    }

    /**
     * Only totalAmount changes; the other amount fields keep their values.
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
     * Returns the int as stored; no constants in this class name the status values.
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
     * Accepts any int, not just 0 or 1.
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

    /**
     * cashierName is set independently of cashierId; nothing keeps the two in step.
     */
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

    /**
     * Only phone changes; telephone and vipPhone are separate fields.
     */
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

    /**
     * Stores the cart flag as given; a new instance reads 0.
     */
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
     * Any object or null is stored, so readers of isVip must handle both.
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
     * Stores the reference itself, so later changes to a mutable object passed in are visible
     * through getIds.
     */
    public void setIds(Object ids) {
        this.ids = ids;
    }

    public Object getTemp() {
        return temp;
    }

    /**
     * Overwrites temp; no other member of this class reads it.
     */
    public void setTemp(Object temp) {
        this.temp = temp;
    }
}
