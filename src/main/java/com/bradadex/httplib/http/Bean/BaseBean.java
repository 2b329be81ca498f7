/*
 * Serializable root shared by the bean classes, adding one TimeBrowser string.
 */
package com.bradadex.httplib.http.Bean;

import java.io.Serializable;

public class BaseBean implements Serializable {

    public String TimeBrowser;

}
