package com.xm.ark.base.services.function;

/**
 * Plain stand-in for the maker's SDK (ad and billing, not rebuilt): the in-app purchase's order.
 */
public interface FunctionInnerBuy {
    class OrderConfig {
        private int commodityNum;
        private String commodityID;

        public void setCommodityNum(int commodityNum) {
            this.commodityNum = commodityNum;
        }

        public void setCommodityID(String commodityID) {
            this.commodityID = commodityID;
        }
    }
}
