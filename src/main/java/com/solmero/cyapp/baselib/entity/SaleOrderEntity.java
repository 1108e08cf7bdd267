/*
 * Sale order with header fields and a list of per-item report rows; amounts and quantities are
 * doubles.
 */
package com.solmero.cyapp.baselib.entity;

import java.util.List;

public class SaleOrderEntity {
    public String orderSender;
    public String shopName;
    public String orderPurchaser;
    public String orderTime;
    public double orderTotalPrice;


    public List<reportBean> saleOrderReportVOS;

    public static class reportBean {
        public String skuName;
        public double salePrice;
        public double totalAmount;
        /**
         * orderNum is a String while orderNumPrint is a double, so they cannot be swapped without
         * parsing.
         */
        public String orderNum;
        public double purchaseNum;
        public double warehouseNum;
        public double orderNumPrint;
        public double deliveryNum;
        public String skuCateName;
        public String unit;
        public String specValue;

    }
}
