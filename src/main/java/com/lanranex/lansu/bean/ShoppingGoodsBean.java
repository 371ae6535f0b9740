package com.lanranex.lansu.bean;

import java.io.Serializable;

/**
 * Shopping cart. Only its items are used: the order screens build them from an order row and pass
 * the list to OrderFormActivity / ReturnOfGoodsActivity as a Serializable extra.
 */
public class ShoppingGoodsBean {

    public static class DataEntity {

        public static class CartEntity {

            public static class CartItemsEntity implements Serializable {
                private String thumbnail;
                private String fullName;
                private double price;
                private int quantity;

                public String getThumbnail() {
                    return thumbnail;
                }

                public void setThumbnail(String thumbnail) {
                    this.thumbnail = thumbnail;
                }

                public String getFullName() {
                    return fullName;
                }

                public void setFullName(String fullName) {
                    this.fullName = fullName;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public int getQuantity() {
                    return quantity;
                }

                public void setQuantity(int quantity) {
                    this.quantity = quantity;
                }

                /**
                 * 小计: price times quantity.
                 */
                public double getSubTotal() {
                    return price * quantity;
                }
            }
        }
    }
}
