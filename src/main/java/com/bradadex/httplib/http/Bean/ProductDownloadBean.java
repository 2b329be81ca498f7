/*
 * Describes one downloadable file attached to a product: its id, name and file location.
 */
package com.bradadex.httplib.http.Bean;

public class ProductDownloadBean extends BaseBean {
    public String id;
    public String name;
    public String file;
}
