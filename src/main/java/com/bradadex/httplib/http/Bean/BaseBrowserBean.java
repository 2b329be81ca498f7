/*
 * Records a browsed item's id, image, time and title; the constructor stores url in featured_src.
 */
package com.bradadex.httplib.http.Bean;

public class BaseBrowserBean extends BaseBean {

    public int id;
    public String featured_src;
    public String time;
    public String title;
    public BaseBrowserBean(int id, String url, String time,String title) {
        this.id = id;
        this.featured_src = url;
        this.time = time;
        this.title = title;
    }
}
