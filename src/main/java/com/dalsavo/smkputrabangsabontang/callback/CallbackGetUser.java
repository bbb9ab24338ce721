/*
 * Response body for get_conf: status, message and the User configuration.
 */
package com.dalsavo.smkputrabangsabontang.callback;

import com.dalsavo.smkputrabangsabontang.models.User;

public class CallbackGetUser {

    public String status = "";
    public String message = "";
    public User user = null;

}
