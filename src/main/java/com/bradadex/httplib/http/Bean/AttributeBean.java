/*
 * Holds one product attribute: its name, slug, position, visibility flags and option values.
 */
package com.bradadex.httplib.http.Bean;

import java.util.List;

public class AttributeBean extends BaseBean {

    public String name;
    public String slug;
    public int position;
    public boolean visible;
    public boolean variation;
    public List<String> options;

}
