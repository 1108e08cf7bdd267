/*
 * Serializable print data: order header strings plus a list of line items, each also Serializable.
 */
package com.solmero.cyapp.baselib.entity;

import java.io.Serializable;
import java.util.List;

public class PrinterEntity implements Serializable{
    public String orderPurchaser;
    public String orderSender;
    public String shopName;
    public String orderTime;
    public String orderTotalPrice;
    public List<OrderBean> orderBeanList;

    /**
     * Also Serializable, because serializing the outer list requires every element to be
     * serializable.
     */
    public static class OrderBean implements Serializable {
        public String orderName;
        public String numAndUnit;
        public String price;
        public String totalPrice;
        public String purchase;
    }
}
