/*
 * Holds one product's catalog, pricing, stock, shipping, review and download details, with its
 * attributes and download entries as nested beans.
 */
package com.bradadex.httplib.http.Bean;

import java.util.List;

public class ProductBean extends BaseBean {

    public String button_text;


    public int NetWork;
    public int PlayType;
    public String title;
    public int id;
    public String type;
    public String status;
    public boolean downloadable;
    public boolean virtual;
    public String permalink;
    public String sku;
    /**
     * Prices are kept as strings, so they must be parsed before any comparison or arithmetic, and
     * an empty or null value must be handled first.
     */
    public String price;
    public String regular_price;
    public String sale_price;
    public String price_html;
    public boolean taxable;
    public String tax_status;
    public String tax_class;
    public boolean managing_stock;
    public boolean in_stock;
    public boolean backorders_allowed;
    public boolean backordered;
    public boolean sold_individually;
    public boolean purchaseable;
    public boolean featured;
    public boolean visible;
    public String catalog_visibility;
    public boolean on_sale;
    public String product_url;

    /**
     * Declared as Object, so it takes whatever value type the source supplies.
     */
    public Object weight;
    public boolean shipping_required;
    public boolean shipping_taxable;
    public String shipping_class;

    public String short_description;
    public boolean reviews_allowed;
    public String average_rating;
    public int rating_count;

    public int parent_id;

    public int download_limit;
    public int download_expiry;
    public List<ProductDownloadBean> downloads;
    public String download_type;
    public String purchase_note;

    public String featured_src;
    public int menu_order;
    public int total_sales;

    public List<AttributeBean> attributes;
    /**
     * Starts as an empty string, not null, so an unset local path can be tested with isEmpty()
     * without a null check.
     */
    public String LocalUrl = "";

}
