/*
 * Holds one customer download record, with the file's name and location nested in FileBean.
 */
package com.bradadex.httplib.http.Bean;

public class DownloadBean extends BaseDownLoadBean {

    public String download_id;
    public String download_url;
    public int product_id;
    public String order_key;
    public String download_name;
    public int order_id;
    public String downloads_remaining;
    public String access_expires;
    public FileBean file;

    /**
     * Non-static inner class, so creating one directly requires an enclosing DownloadBean
     * instance.
     */
    public class FileBean extends BaseBean {

        public String name;
        public String file;

    }
}
