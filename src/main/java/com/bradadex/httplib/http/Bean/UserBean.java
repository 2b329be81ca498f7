/*
 * Holds a customer profile: id, email, names, username, role, order count, total spent as a
 * string, and avatar.
 */
package com.bradadex.httplib.http.Bean;

public class UserBean extends BaseBean {

    public int id;
    public String email;
    public String first_name;
    public String last_name;
    public String username;
    public String role;
    public int orders_count;
    public String total_spent;
    public String avatar_url;

}
